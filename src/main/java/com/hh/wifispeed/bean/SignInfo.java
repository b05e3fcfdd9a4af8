package com.hh.wifispeed.bean;

import java.io.Serializable;

/**
 * One day of the sign-in week; status 0 means signed.
 */
public class SignInfo implements Serializable {
    private int signStatus;

    public int getSignStatus() {
        return signStatus;
    }
}
