/*
 * Stores the fetched user info globally and then schedules the splash activity's progressRunnable,
 * so splash progress continues only after a successful reply.
 */
package app.ui.handler;

import android.os.Handler;

import com.hh.wifispeed.MyApplication;
import com.hh.wifispeed.activity.HomeSplashActivity;
import com.hh.wifispeed.bean.UserInfo;

import app.net.interceptor.ResponseListener;

public class UserInfoListener implements ResponseListener {

    public final HomeSplashActivity activity;

    public UserInfoListener(HomeSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object object) {
        UserInfo bean = (UserInfo) object;
        MyApplication.setUserInfo(bean);
        // new Handler() binds to the calling thread's looper, and the runnable runs after a 30 ms
        // delay.
        new Handler().postDelayed(this.activity.progressRunnable, 30);
    }

    /**
     * On failure progressRunnable is not scheduled from here.
     */
    @Override
    public void onError(String code, String message, String content) {
    }
}
