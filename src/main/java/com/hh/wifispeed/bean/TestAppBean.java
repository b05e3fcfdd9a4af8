/*
 * Pairs an app's icon resource ID and name with a speed text, which the constructor leaves null
 * until it is assigned.
 */
package com.hh.wifispeed.bean;

import java.io.Serializable;

public class TestAppBean implements Serializable {
    public int imageResource; // 图标资源ID
    public String name; // 应用名称
    public String speed;
    public TestAppBean(int imageResource, String name) {
        this.imageResource = imageResource;
        this.name = name;
    }

}
