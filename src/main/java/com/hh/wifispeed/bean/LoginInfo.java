package com.hh.wifispeed.bean;

import java.io.Serializable;

/**
 * The answer of wx/login: the session token and the user's id.
 */
public class LoginInfo implements Serializable {

    private String authorization;
    private String userId;

    public String getAuthorization() {
        return authorization;
    }

    public String getUserId() {
        return userId;
    }
}
