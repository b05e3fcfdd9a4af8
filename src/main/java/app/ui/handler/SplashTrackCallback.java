/*
 * Runs when the tracking manager finishes loading its config. It turns the manager's ad switches
 * into a fresh MyAppServerConfigInfo on the splash activity and saves the ad unit ids as JSON
 * under "adConfigInfo". When the config's value reads 0, it initialises the ad SDK once. It then
 * requests switch config 3 with a SplashConfigListener, which reads the activity.serverConfig
 * written here and copies its fields over the server's reply.
 */
package app.ui.handler;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment;
import com.hh.wifispeed.MyApplication;
import com.hh.wifispeed.activity.HomeSplashActivity;
import com.hh.wifispeed.bean.ADConfigInfo;
import com.hh.wifispeed.bean.MyAppServerConfigInfo;
import com.hh.wifispeed.R;
import com.calsalix.lib_trackx.TrackManager;

import app.common.AppHelper;
import app.ui.ad.AdInitListener;
import app.net.MainApiClient;
import app.ui.util.ConfigStore;

import java.util.HashMap;
import java.util.Objects;

public final class SplashTrackCallback implements TrackManager.OnTrackConfigCallback {
    public final HomeSplashActivity activity;

    @Override
    public final void onFinish(boolean isSuccess) {
        HomeSplashActivity activity = this.activity;
        // Fails fast with a NullPointerException if the callback was built with a null activity.
        Objects.requireNonNull(activity);
        Log.d("TAG", "广告信息:isSuccess: " + isSuccess);
        TrackManager trackManager = TrackManager.getInstance();
        // When getInstance returns null, no config is built and serverConfig keeps whatever the
        // activity already held.
        if (trackManager != null) {
            Log.d("TAG", "广告信息:trackManager.getSplashStatus(): " + trackManager.getSplashStatus());
            Log.d("TAG", "广告信息:trackManager.isInterstitialEnable(): " + trackManager.isInterstitialEnable());
            Log.d("TAG", "广告信息:trackManager.isNativeEnable(): " + trackManager.isNativeEnable());
            Log.d("TAG", "广告信息:trackManager.isRewardEnable(): " + trackManager.isRewardEnable());
            Log.d("TAG", "广告信息:trackManager.isAllEnable(): " + trackManager.isAllEnable());
            // the stored config uses "0" for an enabled ad type and "1" for a disabled one
            activity.serverConfig = new MyAppServerConfigInfo();
            // The raw splash status is stored as is; a fresh object replaces any earlier
            // serverConfig each time onFinish runs.
            activity.serverConfig.setSplashStatus(trackManager.getSplashStatus());
            // Worked case: splash status "0" gives OpenScreenAd "1", and any other status,
            // including null, gives "0", the reverse of the boolean mappings below.
            activity.serverConfig.setOpenScreenAd("0".equals(trackManager.getSplashStatus()) ? "1" : "0");
            // Each boolean switch maps true to "0" and false to "1"; for example,
            // isInterstitialEnable false stores InsertScreenAd "1".
            activity.serverConfig.setInsertScreenAd(trackManager.isInterstitialEnable() ? "0" : "1");
            activity.serverConfig.setInfoStreamAd(trackManager.isNativeEnable() ? "0" : "1");
            activity.serverConfig.setVideoAd(trackManager.isRewardEnable() ? "0" : "1");
            // The value is "0" only when isAllEnable is true, which is the case the SDK check
            // below looks for.
            activity.serverConfig.setValue((trackManager.isAllEnable() ? "0" : "1"));
            // Ad unit ids are written only when the manager has an ad bean; otherwise the stored
            // "adConfigInfo" string is left untouched.
            if (trackManager.getAdBean() != null) {
                Log.d("zyz", "广告信息:getAdBean().appId: " + trackManager.getAdBean().appId);
                Log.d("zyz", "广告信息:getAdBean().splashId: " + trackManager.getAdBean().splashId);
                Log.d("zyz", "广告信息:getAdBean().interstitialId: " + trackManager.getAdBean().interstitialId);
                Log.d("zyz", "广告信息:getAdBean().nativeId: " + trackManager.getAdBean().nativeId);
                Log.d("zyz", "广告信息:getAdBean().rewardId: " + trackManager.getAdBean().rewardId);
                ADConfigInfo adConfigInfo = new ADConfigInfo();
                adConfigInfo.setAppId(trackManager.getAdBean().appId);
                adConfigInfo.setScreenId(trackManager.getAdBean().splashId);
                adConfigInfo.setInsertId(trackManager.getAdBean().interstitialId);
                adConfigInfo.setInfoStreamId(trackManager.getAdBean().nativeId);
                adConfigInfo.setEncourageId(trackManager.getAdBean().rewardId);
                SharedPreferences.Editor editor = ConfigStore.prefs(activity).edit();
                editor.putString("adConfigInfo", AppHelper.toJson(adConfigInfo));
                // commit writes synchronously, so the ids are persisted before onFinish continues.
                editor.commit();
            }
        }
        // SDK init needs both a zero value here and the static AppHelper.sdkInitialized flag still
        // false.
        if (activity.serverConfig.getValue() == 0) {
            Context context = MyApplication.getInstance();
            if (!AppHelper.sdkInitialized) {
                // The app id comes from the stored ad config and the name from the app_name
                // resource; debug is off and mediation is on.
                TTAdConfig.Builder configBuilder = new TTAdConfig.Builder().appId(ConfigStore.getAdConfig(MyApplication.getInstance()).getAppId()).appName(context.getResources().getString(R.string.app_name)).debug(false).useMediation(true);
                MediationConfig.Builder mediationConfig = new MediationConfig.Builder();
                // Fixed segment fields and two fixed custom key/value pairs are attached to the
                // mediation config.
                MediationConfigUserInfoForSegment userInfoForSegment = new MediationConfigUserInfoForSegment();
                userInfoForSegment.setUserId("msdk-demo");
                userInfoForSegment.setGender("male");
                userInfoForSegment.setChannel("vivo");
                userInfoForSegment.setSubChannel("sub-channel-vivo");
                userInfoForSegment.setAge(999);
                userInfoForSegment.setUserValueGroup("msdk-demo-user-value-group");
                HashMap<String, String> customInfos = new HashMap<>();
                customInfos.put("aaaa", "test111");
                customInfos.put("bbbb", "test222");
                userInfoForSegment.setCustomInfos(customInfos);
                // AdInitListener receives the init outcome.
                TTAdSdk.init(context, configBuilder.setMediationConfig(mediationConfig.setMediationConfigUserInfoForSegment(userInfoForSegment).build()).build(), new AdInitListener());
                // The flag is set as soon as init is called, whatever its outcome, so repeated
                // onFinish calls never start a second init.
                AppHelper.sdkInitialized = true;
            }
        }
        // The switch request is sent on every path, including when trackManager was null or ads
        // are off.
        SplashConfigListener listener = new SplashConfigListener(activity);
        AppHelper.enqueue(MainApiClient.getApi().getSwitch(3), listener, MyAppServerConfigInfo.class);
    }

    public SplashTrackCallback(HomeSplashActivity activity) {
        this.activity = activity;
    }
}
