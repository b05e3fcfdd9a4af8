/*
 * Receives the OAID lookup result for the splash screen; both the error and success paths go on to
 * initTrackManager, so startup continues whether or not an id was obtained.
 */
package app.ui.handler;

import com.hh.wifispeed.MyApplication;
import com.hh.wifispeed.activity.HomeSplashActivity;

import app.oaid.OaidResultListener;

public class OaidCallback implements OaidResultListener {
    public final HomeSplashActivity activity;

    @Override
    public void onOAIDGetError(Exception exception) {
        System.out.println("oaid=============FFF");
        HomeSplashActivity.initTrackManager(activity);
    }

    @Override
    public void onOAIDGetComplete(String s) {
        System.out.println("oaid=============SSS" + s);
        // Only the success path caches the id, in the static MyApplication.userNameCache.
        MyApplication.userNameCache = s;
        HomeSplashActivity.initTrackManager(activity);
    }

    public OaidCallback(HomeSplashActivity homeSplashActivity) {
        this.activity = homeSplashActivity;
    }
}
