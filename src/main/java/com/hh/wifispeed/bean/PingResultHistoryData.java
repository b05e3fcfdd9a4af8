/*
 * Serializable wrapper around a list of past ping results.
 */
package com.hh.wifispeed.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The stored ping history.
 */
public class PingResultHistoryData implements Serializable {
    /**
     * Starts null until a list is assigned.
     */
    public ArrayList<PingResultBean> beans;
}
