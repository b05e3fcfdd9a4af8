package app.ui.handler;

import android.text.TextUtils;
import android.util.Log;

import com.hh.wifispeed.activity.HomeSplashActivity;
import com.hh.wifispeed.bean.MyAppServerConfigInfo;

import app.common.AppHelper;
import app.text.StringHelper;
import app.net.interceptor.ResponseListener;
import app.ui.util.ConfigStore;

public class SplashConfigListener implements ResponseListener {

    public final HomeSplashActivity activity;

    public SplashConfigListener(HomeSplashActivity activity) {
        this.activity = activity;
    }

    /**
     * Values from the track callback replace the server's ad flags before the config is saved. The
     * locally derived switches win.
     */
    @Override
    public void onSuccess(Object object) {
        MyAppServerConfigInfo bean = (MyAppServerConfigInfo) object;
        if (this.activity.serverConfig != null) {
            // Each field is copied as text, so "" + value turns a null into "null".
            StringBuilder l_2 = StringHelper.builderOf("");
            l_2.append(this.activity.serverConfig.getValue());
            bean.setValue(l_2.toString());
            StringBuilder l_3 = StringHelper.builderOf("");
            l_3.append(this.activity.serverConfig.getSplashStatus());
            bean.setSplashStatus(l_3.toString());
            StringBuilder l_4 = StringHelper.builderOf("");
            l_4.append(this.activity.serverConfig.getInfoStreamAd());
            bean.setInfoStreamAd(l_4.toString());
            StringBuilder l_5 = StringHelper.builderOf("");
            l_5.append(this.activity.serverConfig.getOpenScreenAd());
            bean.setOpenScreenAd(l_5.toString());
            StringBuilder l_6 = StringHelper.builderOf("");
            l_6.append(this.activity.serverConfig.getInsertScreenAd());
            bean.setInsertScreenAd(l_6.toString());
            StringBuilder l_7 = StringHelper.builderOf("");
            l_7.append(this.activity.serverConfig.getVideoAd());
            bean.setVideoAd(l_7.toString());
        }
        ConfigStore.saveConfig(this.activity, bean);
        Log.d("CSJSplashActivity", "设置值: " + AppHelper.toJson(bean));
        // A splash status of 1 caps maxCount at 1.
        if (this.activity.serverConfig.getSplashStatus() == 1) {
            this.activity.maxCount = 1;
        }
        // Without a stored token the user must log in first. Otherwise user info is fetched.
        if (TextUtils.isEmpty(ConfigStore.getToken(this.activity))) {
            this.activity.ensureLogin();
        } else {
            HomeSplashActivity.requestUserInfo(this.activity);
        }
    }

    @Override
    public void onError(String code, String message, String msg) {
        // On failure a config with value "1", meaning all ads off, is saved. The launch then
        // continues down the same login or user-info path.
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
