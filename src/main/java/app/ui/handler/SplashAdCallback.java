/*
 * Holds the splash click-eye controller and the loaded splash ad given at construction, for use by
 * the SplashAdManager load callback.
 */
package app.ui.handler;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.hh.wifispeed.activity.HomeSplashActivity;

import com.app.wifi.ui.SplashAdManager;

public class SplashAdCallback implements SplashAdManager.SplashAdLoadCallback {
    public final HomeSplashActivity.SplashClickEyeController listener;
    public final CSJSplashAd ad;

    public SplashAdCallback(HomeSplashActivity.SplashClickEyeController listener, CSJSplashAd ad) {
        this.listener = listener;
        this.ad = ad;
    }
}
