package com.hh.wifispeed.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * Ad switches from system/getSwitch. Values are kept as strings, "0" meaning on and "1" off, and
 * read as ints; a null or empty value reads as 0.
 */
public class MyAppServerConfigInfo implements Serializable {

    private String value;
    private String splashStatus;
    private String openScreenAd;
    private String insertScreenAd;
    private String infoStreamAd;
    private String videoAd;

    public static int toInt(String text) {
        return TextUtils.isEmpty(text) ? 0 : Integer.parseInt(text);
    }

    public int getValue() {
        return toInt(value);
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getSplashStatus() {
        return toInt(splashStatus);
    }

    public void setSplashStatus(String splashStatus) {
        this.splashStatus = splashStatus;
    }

    public int getOpenScreenAd() {
        return toInt(openScreenAd);
    }

    public void setOpenScreenAd(String openScreenAd) {
        this.openScreenAd = openScreenAd;
    }

    public int getInsertScreenAd() {
        return toInt(insertScreenAd);
    }

    public void setInsertScreenAd(String insertScreenAd) {
        this.insertScreenAd = insertScreenAd;
    }

    public int getInfoStreamAd() {
        return toInt(infoStreamAd);
    }

    public void setInfoStreamAd(String infoStreamAd) {
        this.infoStreamAd = infoStreamAd;
    }

    public int getVideoAd() {
        return toInt(videoAd);
    }

    public void setVideoAd(String videoAd) {
        this.videoAd = videoAd;
    }

    /**
     * Splash ads show when all ads are on and the open-screen switch is on.
     */
    public boolean canShowScreenAD() {
        return getValue() == 0 && getOpenScreenAd() == 0;
    }

    /**
     * In-app (interstitial) ads show when all ads are on and the interstitial switch is on.
     */
    public boolean canShowInnerAD() {
        return getValue() == 0 && getInsertScreenAd() == 0;
    }
}
