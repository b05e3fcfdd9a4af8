/*
 * Handles the switch-config reply during splash: it overlays the ad switches that
 * SplashTrackCallback stored in activity.serverConfig onto the server's bean, saves the result
 * through ConfigStore, and then either starts login or requests user info, depending on whether a
 * token is stored. A failed request saves a minimal fallback config and takes the same login
 * branch.
 */
package app.ui.handler;

import android.text.TextUtils;
import android.util.Log;

import com.hh.wifispeed.activity.HomeSplashActivity;
import com.hh.wifispeed.bean.MyAppServerConfigInfo;

import app.common.AppHelper;
import app.net.interceptor.ResponseListener;
import app.ui.util.ConfigStore;

public class SplashConfigListener implements ResponseListener {

    public final HomeSplashActivity activity;

    public SplashConfigListener(HomeSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object object) {
        MyAppServerConfigInfo bean = (MyAppServerConfigInfo) object;
        // When serverConfig is set, its six values replace the server's, so the tracking manager's
        // switches win over the reply.
        if (this.activity.serverConfig != null) {
            bean.setValue("" + this.activity.serverConfig.getValue());
            bean.setSplashStatus("" + this.activity.serverConfig.getSplashStatus());
            bean.setInfoStreamAd("" + this.activity.serverConfig.getInfoStreamAd());
            bean.setOpenScreenAd("" + this.activity.serverConfig.getOpenScreenAd());
            bean.setInsertScreenAd("" + this.activity.serverConfig.getInsertScreenAd());
            bean.setVideoAd("" + this.activity.serverConfig.getVideoAd());
        }
        // The merged bean is persisted before any of the branches below read settings.
        ConfigStore.saveConfig(this.activity, bean);
        Log.d("CSJSplashActivity", "设置值: " + AppHelper.toJson(bean));
        if (this.activity.serverConfig.getSplashStatus() == 1) {
            // A splash status of 1 limits the activity's maxCount to 1.
            this.activity.maxCount = 1;
        }
        // TextUtils.isEmpty treats both null and "" as no token.
        if (TextUtils.isEmpty(ConfigStore.getToken(this.activity))) {
            this.activity.ensureLogin();
        } else {
            HomeSplashActivity.requestUserInfo(this.activity);
        }
    }

    @Override
    public void onError(String code, String message, String content) {
        // The fallback config has only its value set to "1"; the other fields stay at their
        // constructed defaults.
        MyAppServerConfigInfo info = new MyAppServerConfigInfo();
        info.setValue("1");
        ConfigStore.saveConfig(this.activity, info);
        if (TextUtils.isEmpty(ConfigStore.getToken(this.activity))) {
            this.activity.ensureLogin();
        } else {
            HomeSplashActivity.requestUserInfo(this.activity);
        }

    }
}
