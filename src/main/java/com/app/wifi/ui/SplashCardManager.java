/*
 * One shared instance holds the card's state. Each CardListener is built for one ad with its
 * activity and callback. When the SDK reports the card ready or closed, the listener sets or
 * clears the shared cardShown flag and forwards the event to the callback. Soft references let the
 * ad, the callback and the activity be collected under memory pressure, so their get may return
 * null.
 */
package com.app.wifi.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.lang.ref.SoftReference;

/**
 * Keeps the splash ad's card (the small view it leaves after the splash) and tells the splash
 * screen when the card shows and closes.
 */
public class SplashCardManager {
    public static final SplashCardManager INSTANCE = new SplashCardManager();
    /**
     * True between a ready report and a close report from any CardListener, since all of them
     * write this one field.
     */
    public boolean cardShown = false;
    public ViewGroup cardContainer;
    public SoftReference<CSJSplashAd> splashAdRef;
    public View splashView;
    public SoftReference<CardCallback> callbackRef;
    public CardListener cardListener;

    public interface CardCallback {
        void onStart();

        void onClose();
    }

    public static SplashCardManager getInstance() {
        return INSTANCE;
    }

    public static class CardListener implements CSJSplashAd.SplashCardListener {
        public final SoftReference<Activity> activityRef;
        public final CSJSplashAd ad;
        public final CardCallback callback;

        public CardListener(Activity activity, CSJSplashAd ad, CardCallback callback) {
            this.activityRef = new SoftReference<>(activity);
            this.ad = ad;
            this.callback = callback;
        }

        @Override
        public void onSplashCardReadyToShow(CSJSplashAd ad) {
            INSTANCE.cardShown = true;
            callback.onStart();
        }

        @Override
        public void onSplashCardClick() {
        }

        @Override
        public void onSplashCardClose() {
            INSTANCE.cardShown = false;
            callback.onClose();
        }
    }
}
