/*
 * Stand-in for the ad SDK (not rebuilt here): init succeeds, a load answers through the real
 * listener calls, and an ad shows a plain placeholder view that closes on tap.
 */
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

/**
 * Splash ad over a given view: showing adds the view full-size and reports onSplashAdShow on the
 * next main-looper turn, and a tap removes the view and reports a skip close; the card, click-eye
 * and download listeners are only stored and never called.
 */
public class CSJSplashAd {
    public static final int CLOSE_TYPE_CLICK_SKIP = 1;
    public final View splashView;
    public SplashAdListener listener;
    public SplashCardListener cardListener;
    public SplashClickEyeListener clickEyeListener;
    public TTAppDownloadListener downloadListener;

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    public interface SplashCardListener {
        void onSplashCardReadyToShow(CSJSplashAd ad);

        void onSplashCardClick();

        void onSplashCardClose();
    }

    public interface SplashClickEyeListener {
        void onSplashClickEyeReadyToShow(CSJSplashAd ad);

        void onSplashClickEyeClick();

        void onSplashClickEyeClose();
    }

    public CSJSplashAd(View splashView) {
        this.splashView = splashView;
        // a tap skips the ad
        splashView.setOnClickListener(v -> {
            ((ViewGroup) v.getParent()).removeView(v);
            if (listener != null) {
                listener.onSplashAdClose(this, CLOSE_TYPE_CLICK_SKIP);
            }
        });
    }

    /** Shows the placeholder; the listener hears of it once the view is up. */
    public void showSplashView(ViewGroup container) {
        container.addView(splashView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onSplashAdShow(this);
            }
        });
    }

    public void showSplashClickEyeView(ViewGroup container) {
        container.addView(splashView);
    }

    public View getSplashView() {
        return splashView;
    }

    public int getInteractionType() {
        return 3;
    }

    public int[] getSplashClickEyeSizeToDp() {
        return null;
    }

    /**
     * Always null here, so a caller reading the shown ecpm through it gets nothing.
     */
    public MediationBaseManager getMediationManager() {
        return null;
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public void setSplashCardListener(SplashCardListener listener) {
        this.cardListener = listener;
    }

    public void setSplashClickEyeListener(SplashClickEyeListener listener) {
        this.clickEyeListener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        this.downloadListener = listener;
    }
}
