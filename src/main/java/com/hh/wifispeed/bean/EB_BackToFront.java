package com.hh.wifispeed.bean;

/**
 * Posted when a relaunch returns to the running task; carries how it was launched.
 */
public class EB_BackToFront {
    public final int launcherType;

    public EB_BackToFront(int launcherType) {
        this.launcherType = launcherType;
    }
}
