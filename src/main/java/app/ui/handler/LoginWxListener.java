/*
 * Completes a WeChat-style login: on success it resets the API client, stores the returned
 * authorization as the "token" preference, records the user id, toasts and closes the login
 * screen. On failure it only toasts the message and leaves the screen open.
 */
package app.ui.handler;

import android.content.Context;
import android.content.SharedPreferences;

import com.hh.wifispeed.MyApplication;
import com.hh.wifispeed.activity.LoginWxActivity;
import com.hh.wifispeed.bean.LoginInfo;

import app.net.MainApiClient;
import app.net.interceptor.ResponseListener;
import app.ui.util.ConfigStore;
import app.ui.util.MessageUtils;

public class LoginWxListener implements ResponseListener {

    public final LoginWxActivity activity;

    public LoginWxListener(LoginWxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object object) {
        LoginInfo bean = (LoginInfo) object;
        // The client is reset before the new token is written.
        MainApiClient.instance.reset();
        Context instance = MyApplication.getInstance();
        String authorization = bean.getAuthorization();
        SharedPreferences.Editor edit = ConfigStore.prefs(instance).edit();
        edit.putString("token", authorization);
        // commit writes synchronously, so the token is stored before the user id is set and the
        // activity finishes.
        edit.commit();
        MyApplication.setUserId(bean.getUserId());

        MessageUtils.showToast(this.activity, "登录成功！");
        this.activity.finish();
    }

    @Override
    public void onError(String code, String message, String content) {
        // A null message shows as the text "null" because of the string concatenation.
        MessageUtils.showToast(this.activity, message + "");
    }
}
