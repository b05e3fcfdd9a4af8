/*
 * Stand-in for the maker's tracking and ad-switch service: the channels it knows.
 */
package com.calsalix.lib_trackx;

public enum AdChannel {
    HUAWEI, VIVO, OPPO, XIAOMI
}
