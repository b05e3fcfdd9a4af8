package com.hh.wifispeed.bean;

import java.io.Serializable;

/**
 * A device found on the local network: the network's name, its IP address and its device name
 * ("本机" for this device).
 */
public class ConnectDeviceBean implements Serializable {

    private String name;
    private String addressName;
    private String deviceName;

    public ConnectDeviceBean(String addressName, String deviceName) {
        this.addressName = addressName;
        this.deviceName = deviceName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddressName() {
        return addressName;
    }

    public String getDeviceName() {
        return deviceName;
    }
}
