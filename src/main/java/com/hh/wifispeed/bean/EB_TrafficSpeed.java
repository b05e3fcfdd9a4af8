package com.hh.wifispeed.bean;

/**
 * Bytes per second received and sent over the last interval.
 */
public class EB_TrafficSpeed {

    public long downloadSpeed;
    public long uploadSpeed;

    public EB_TrafficSpeed(long downloadSpeed, long uploadSpeed) {
        this.downloadSpeed = downloadSpeed;
        this.uploadSpeed = uploadSpeed;
    }
}
