package com.hh.wifispeed.bean;

/**
 * The code WeChat hands back after the user allowed the login.
 */
public class EB_WxLoginCode {
    public final String code;

    public EB_WxLoginCode(String code) {
        this.code = code;
    }
}
