package com.hh.wifispeed.bean;

import java.io.Serializable;

/**
 * The battery state from the system's battery broadcast.
 */
public class EB_BatteryInfo implements Serializable {
    // percent charged
    public int level;
    // millivolts
    public int voltage;
    // degrees Celsius
    public float temperature;
    public String technology;
    public boolean charging;
}
