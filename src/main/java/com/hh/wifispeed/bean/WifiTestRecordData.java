/*
 * Wraps a list of Wi-Fi test records in a single Serializable holder. The list is null until it is
 * assigned.
 */
package com.hh.wifispeed.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class WifiTestRecordData implements Serializable {
    public ArrayList<WifiTestRecordBean> beans;
}
