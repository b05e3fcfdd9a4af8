package com.hh.wifispeed;

import android.app.Application;

import com.hh.wifispeed.bean.UserInfo;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.ui.util.ConfigStore;

/**
 * The application: holds the signed-in user for the screens.
 */
public class MyApplication extends Application {
    // the WeChat app id registered for this app
    public static final String WX_APP_ID = "wx0000000000000000";
    public static MyApplication instance;
    public static String userId;
    // the device id (OAID) sent with every request
    public static String userNameCache;
    public static Object wxApi;
    public static UserInfo userInfo;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        IWXAPI api = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        api.registerApp(WX_APP_ID);
        wxApi = api;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static void setUserId(String id) {
        userId = id;
        ConfigStore.prefs(instance).edit().putString("userId", id).commit();
    }

    public static UserInfo getUserInfo() {
        return userInfo;
    }

    public static void setUserInfo(UserInfo info) {
        userInfo = info;
    }
}
