package com.hh.wifispeed.bean;

import java.io.Serializable;

/**
 * One attribute of the phone: its name and value.
 */
public class PhoneAttributeColumnBean implements Serializable {
    private String name;
    private String value;

    public PhoneAttributeColumnBean(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
