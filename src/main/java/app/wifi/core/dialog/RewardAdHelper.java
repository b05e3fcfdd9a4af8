/*
 * isOn joins ConfigHelper's ad test with the config's video switch. show either reports success at
 * once, or loads a video through load and shows it on the activity as soon as it arrives, passing
 * only its close to the listener. refresh runs the same load and ignores both results. The
 * listener field must be set before show, since the off path, a load error and a close all call
 * it.
 */
package app.wifi.core.dialog;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.hh.wifispeed.bean.MyAppServerConfigInfo;

import app.common.core.init.ConfigHelper;
import app.ui.util.ConfigStore;
import app.wifi.core.listener.AdCallback;
import app.wifi.core.manager.AppManager;

/**
 * Shows a reward video when reward ads are on, and then tells the listener it closed; with them
 * off, or when the video cannot load, the listener hears success at once.
 */
public class RewardAdHelper {
    public final Activity activity;
    public AdCallback listener;

    public RewardAdHelper(Activity activity) {
        this.activity = activity;
    }

    public boolean isOn() {
        MyAppServerConfigInfo config = AppManager.getInstance().getConfig();
        // A null config makes apply false, so getVideoAd is never called on null; only a videoAd
        // of 0 counts as on.
        return ConfigHelper.apply(config, null, null) && config.getVideoAd() == 0;
    }

    public void show() {
        if (!isOn()) {
            listener.success();
            return;
        }
        load(new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // A failed load is reported as success, so the caller goes on as if no ad were
                // due.
                listener.success();
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify) {
                    }

                    @Override
                    public void onAdClose() {
                        // Only the close reaches the listener; it hears onClose whether or not the
                        // reward was verified.
                        listener.onClose();
                    }
                });
                ad.showRewardVideoAd(activity);
            }
        });
    }

    /** Loads a fresh video ahead of the next show, when reward ads are on. */
    public void refresh() {
        if (isOn()) {
            load(new TTAdNative.RewardVideoAdListener() {
                @Override
                public void onError(int code, String message) {
                }

                @Override
                public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                }
            });
        }
    }

    public void load(TTAdNative.RewardVideoAdListener adListener) {
        // getAdConfig never returns null, so the code id comes from either a stored or a default
        // config.
        AdSlot slot = new AdSlot.Builder().setCodeId(ConfigStore.getAdConfig(activity).getEncourageId()).build();
        TTAdSdk.getAdManager().createAdNative(activity).loadRewardVideoAd(slot, adListener);
    }
}
