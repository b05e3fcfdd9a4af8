package com.hh.wifispeed.bean;

import java.io.Serializable;

/**
 * One recorded signal reading: the WiFi name and its RSSI in dBm.
 */
public class WifiTestRecordBean implements Serializable {

    private String name;
    private int value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
