package com.hh.wifispeed.bean;

import java.io.Serializable;

/**
 * One ping test: the address, when it ran, packets sent and answered, and the round-trip times
 * in ms.
 */
public class PingResultBean implements Serializable {
    public String address;
    public long timestamp;
    public int sendCount;
    public int receiveCount;
    public int minSpeed;
    public int avgSpeed;
    public int maxSpeed;
}
