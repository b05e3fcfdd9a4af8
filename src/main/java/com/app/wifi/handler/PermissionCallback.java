package com.app.wifi.handler;

import com.hh.wifispeed.activity.HomeSplashActivity;
import com.permission.core.request.PermissionHelper;

import app.oaid.OaidHelper;
import app.ui.handler.OaidCallback;

/**
 * After the permission step, whatever its outcome, looks up the device id.
 */
public class PermissionCallback implements PermissionHelper.PermissionListener {
    public final HomeSplashActivity activity;

    public PermissionCallback(HomeSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean allGranted) {
        OaidHelper.getOaid(activity, new OaidCallback(activity));
    }
}
