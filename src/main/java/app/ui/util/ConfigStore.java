/*
 * Every member reaches the same private preferences file through prefs. Objects are kept as JSON
 * strings, written with AppHelper.toJson and read with AppHelper.fromJson. Writers use commit.
 * Depending on the method, readers turn a missing key into false, null, a new ADConfigInfo or an
 * empty list.
 */
package app.ui.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.hh.wifispeed.bean.ADConfigInfo;
import com.hh.wifispeed.bean.MyAppServerConfigInfo;
import com.hh.wifispeed.bean.PingResultBean;
import com.hh.wifispeed.bean.PingResultHistoryData;
import com.hh.wifispeed.bean.WifiTestRecordBean;
import com.hh.wifispeed.bean.WifiTestRecordData;

import java.util.ArrayList;

import app.common.AppHelper;

/**
 * Reads what the app keeps in the preferences file "JUZHEN_KEYBOARD_DATA".
 */
public class ConfigStore {
    public static final String FILE = "JUZHEN_KEYBOARD_DATA";

    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static String getToken(Context context) {
        // Both token and userId read null when never stored; nothing in this class writes them.
        return prefs(context).getString("token", null);
    }

    public static String getUserId(Context context) {
        return prefs(context).getString("userId", null);
    }

    public static boolean isAgreed(Context context) {
        return prefs(context).getBoolean("isAgreed", false);
    }

    public static void setAgreed(Context context) {
        // commit writes synchronously, so isAgreed reads true as soon as this returns.
        prefs(context).edit().putBoolean("isAgreed", true).commit();
    }

    public static ADConfigInfo getAdConfig(Context context) {
        ADConfigInfo info = AppHelper.fromJson(prefs(context).getString("adConfigInfo", null), ADConfigInfo.class);
        // A null parse result becomes a default ADConfigInfo, so callers such as
        // RewardAdHelper.load can call getters without a null check.
        return info == null ? new ADConfigInfo() : info;
    }

    public static MyAppServerConfigInfo getServerConfig(Context context) {
        // null until a config has been saved
        return AppHelper.fromJson(prefs(context).getString("serverConfigInfo", null), MyAppServerConfigInfo.class);
    }

    public static void saveConfig(Context context, MyAppServerConfigInfo info) {
        prefs(context).edit().putString("serverConfigInfo", AppHelper.toJson(info)).commit();
    }

    public static ArrayList<WifiTestRecordBean> getWifiRecords(Context context) {
        WifiTestRecordData data = AppHelper.fromJson(prefs(context).getString("wifiRecordHistoryData", null), WifiTestRecordData.class);
        // A null object and a null beans list both give a new empty list. Otherwise the parsed
        // list itself is returned, so changing it does not touch the stored JSON.
        return data == null || data.beans == null ? new ArrayList<>() : data.beans;
    }

    public static ArrayList<PingResultBean> getPingHistory(Context context) {
        PingResultHistoryData data = AppHelper.fromJson(prefs(context).getString("pingHistoryData", null), PingResultHistoryData.class);
        return data == null || data.beans == null ? new ArrayList<>() : data.beans;
    }
}
