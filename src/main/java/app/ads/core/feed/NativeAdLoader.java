/*
 * Asks the ad SDK for a native ad under the given code id and, on load, replaces the frame's
 * content with the first ad's view; nothing happens when the config says native ads are off.
 */
package app.ads.core.feed;

import android.app.Activity;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.hh.wifispeed.bean.MyAppServerConfigInfo;

import java.util.List;

import app.common.core.init.ConfigHelper;
import app.wifi.core.manager.AppManager;

/**
 * Loads a native (feed) ad into a frame when native ads are on.
 */
public class NativeAdLoader {
    public final Activity activity;
    public TTNativeAd nativeAd;

    public NativeAdLoader(Activity activity) {
        this.activity = activity;
    }

    public void load(FrameLayout frameLayout, String codeId) {
        MyAppServerConfigInfo config = AppManager.getInstance().getConfig();
        // A null config makes apply return false, so the short circuit never calls getInfoStreamAd
        // on null; only an infoStreamAd of 0 goes on.
        if (!ConfigHelper.apply(config, null, null) || config.getInfoStreamAd() != 0) {
            return;
        }
        AdSlot slot = new AdSlot.Builder().setCodeId(codeId).build();
        TTAdSdk.getAdManager().createAdNative(activity).loadNativeAd(slot, new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> ads) {
                nativeAd = ads.get(0);
                // Clearing first means a second load replaces the earlier ad view instead of
                // stacking beside it.
                frameLayout.removeAllViews();
                frameLayout.addView(nativeAd.getAdView());
            }
        });
    }
}
