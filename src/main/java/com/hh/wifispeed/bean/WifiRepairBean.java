/*
 * Holds one diagnosis row's state. A row starts with loading true and no value, and the screen
 * sets the value and clears loading once that row's check finishes.
 */
package com.hh.wifispeed.bean;

import java.io.Serializable;

/**
 * One network diagnosis row: icon, name, and its result once it stops loading.
 */
public class WifiRepairBean implements Serializable {

    private int resourceId;
    private String name;
    private String value;
    /**
     * True from construction until setLoading(false) is called.
     */
    private boolean loading = true;

    public WifiRepairBean(int resourceId, String name) {
        this.resourceId = resourceId;
        this.name = name;
    }

    public int getResourceId() {
        return resourceId;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }
}
