/*
 * Stand-in for the maker's tracking and ad-switch service (not rebuilt here): init reports to its
 * callback with the ad switches and ad ids held in its own small settings, the preferences file
 * "trackx_settings"; ads are off unless set there.
 */
package com.calsalix.lib_trackx;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

public class TrackManager {
    public static final String SETTINGS = "trackx_settings";
    public static TrackManager instance;
    public SharedPreferences settings;
    public boolean debugMode;

    public interface OnTrackConfigCallback {
        void onFinish(boolean isSuccess);
    }

    public static class AdBean {
        public String appId;
        public String splashId;
        public String interstitialId;
        public String nativeId;
        public String rewardId;
    }

    public static TrackManager getInstance() {
        if (instance == null) {
            instance = new TrackManager();
        }
        return instance;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    /** Reads the settings and reports on the main thread. */
    public void init(Context context, AdChannel channel, OnTrackConfigCallback callback) {
        settings = context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
        new Handler(Looper.getMainLooper()).post(() -> callback.onFinish(true));
    }

    /** "1" shows the splash ad, "0" does not. */
    public String getSplashStatus() {
        return settings.getString("splashStatus", "0");
    }

    public boolean isInterstitialEnable() {
        return settings.getBoolean("interstitial", false);
    }

    public boolean isNativeEnable() {
        return settings.getBoolean("native", false);
    }

    public boolean isRewardEnable() {
        return settings.getBoolean("reward", false);
    }

    public boolean isAllEnable() {
        return settings.getBoolean("all", false);
    }

    /** The ad ids, or null when none are set. */
    public AdBean getAdBean() {
        if (!settings.contains("appId")) {
            return null;
        }
        AdBean bean = new AdBean();
        bean.appId = settings.getString("appId", null);
        bean.splashId = settings.getString("splashId", null);
        bean.interstitialId = settings.getString("interstitialId", null);
        bean.nativeId = settings.getString("nativeId", null);
        bean.rewardId = settings.getString("rewardId", null);
        return bean;
    }
}
