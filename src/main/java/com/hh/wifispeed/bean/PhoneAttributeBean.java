/*
 * Groups name and value attribute rows under one icon resource and title. add appends a row and
 * returns this, so calls chain, for example new PhoneAttributeBean(icon, "CPU").add("Cores",
 * "8").add("Arch", "arm64").
 */
package com.hh.wifispeed.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A group of phone attributes with its icon and name.
 */
public class PhoneAttributeBean implements Serializable {
    private int imageResource;
    private String name;
    private ArrayList<PhoneAttributeColumnBean> columnBeans = new ArrayList<>();

    public PhoneAttributeBean(int imageResource, String name) {
        this.imageResource = imageResource;
        this.name = name;
    }

    public PhoneAttributeBean add(String name, String value) {
        columnBeans.add(new PhoneAttributeColumnBean(name, value));
        return this;
    }

    public int getImageResource() {
        return imageResource;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the live list, so changes the caller makes show up in this group.
     */
    public ArrayList<PhoneAttributeColumnBean> getColumnBeans() {
        return columnBeans;
    }
}
