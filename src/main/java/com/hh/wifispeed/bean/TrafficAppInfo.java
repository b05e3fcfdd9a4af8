/*
 * Plain public-field record of one app's package name, label and icon, plus its Wi-Fi and mobile
 * traffic totals for the month and for the day.
 */
package com.hh.wifispeed.bean;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

public class TrafficAppInfo implements Serializable {

    public String packageName;
    public String name;
    public Drawable drawable;
    public long wifiTrafficOfMonth;
    public long mobileTrafficOfMonth;
    public long wifiTrafficOfDay;
    public long mobileTrafficOfDay;
}
