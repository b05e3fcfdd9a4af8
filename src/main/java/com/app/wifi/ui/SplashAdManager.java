package com.app.wifi.ui;

import android.view.View;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.lang.ref.SoftReference;

/**
 * Keeps the splash ad shown last and where its click-eye window goes: size, side margin, bottom
 * margin, side (0 left, otherwise right) and how long the move takes.
 */
public class SplashAdManager {
    public static final SplashAdManager INSTANCE = new SplashAdManager();
    public SoftReference<CSJSplashAd> splashAdRef;
    public View splashView;
    public int[] splashViewLocation = new int[2];
    public int decorViewWidth;
    public int decorViewHeight;
    public int clickEyeViewWidth;
    public int clickEyeViewHeight;
    public int clickEyeMarginSide = 16;
    public int clickEyeMarginBottom = 100;
    public int clickEyePosition = 1;
    public int clickEyeAnimDuration = 300;
    // set once the ad's click-eye window is ready
    public boolean detailState = false;

    /** Marks what is handed the splash ad and its click-eye listener. */
    public interface SplashAdLoadCallback {
    }

    public static SplashAdManager getInstance() {
        return INSTANCE;
    }
}
