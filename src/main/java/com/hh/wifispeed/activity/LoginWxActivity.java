/*
 * Shows the WeChat login screen. The sign-in button works only while the agreement check image is
 * selected, and it then sends an OAuth request through the app's shared IWXAPI. The authorization
 * code returns as an EB_WxLoginCode event, delivered on the main thread while the activity is
 * registered with EventBus between onCreate and onDestroy. The handler exchanges the code through
 * the wxLogin endpoint, and LoginWxListener handles the LoginInfo response.
 */
package com.hh.wifispeed.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.wifispeed.MyApplication;
import com.hh.wifispeed.R;
import com.hh.wifispeed.bean.EB_WxLoginCode;
import com.hh.wifispeed.bean.LoginInfo;

import app.common.AppHelper;
import app.ui.handler.LoginWxListener;
import app.ui.util.MessageUtils;
import app.net.WifiApiClient;
import app.net.client.AppInfoUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginWxActivity extends AppCompatActivity {


    @OnClick({R.id.img_back, R.id.btn_weixin_login, R.id.tv_user_agreement, R.id.tv_user_privacy, R.id.img_check})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.tv_user_agreement:
                // Index 0 opens the user agreement page and 1 the privacy page in WebViewActivity.
                WebViewActivity.openPage(this, 0);
                break;
            case R.id.tv_user_privacy:
                WebViewActivity.openPage(this, 1);
                break;
            case R.id.img_check:
                // The check image's selected state is the only record of consent on this screen.
                img_check.setSelected(!img_check.isSelected());
                break;
            case R.id.btn_weixin_login:
                if(!img_check.isSelected()){
                    MessageUtils.showToast(this,"请先勾选同意《用户协议》和《隐私政策》");
                    return;
                }
                final SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                // The current time in milliseconds is the request's state value.
                req.state = System.currentTimeMillis() + "";
                ((IWXAPI) MyApplication.wxApi).sendReq(req);
                break;
        }
    }

    @BindView(R.id.img_check)
    public ImageView img_check;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.hide();
        }
        this.setContentView(R.layout.activity_login_wx);
        // Binding has to follow setContentView so the bound views exist.
        ButterKnife.bind(this);
        // Registering here and unregistering in onDestroy limits when login codes are received.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @SuppressLint("CheckResult")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EB_WxLoginCode message) {
        System.out.println("得到微信授权code");
        String code = message.code;
        LoginWxListener responseListener = new LoginWxListener(this);

        //执行登录
        HashMap<String, String> params = new HashMap<>();
        // Sends channel, device id and the code; the response is parsed as LoginInfo and passed to
        // LoginWxListener.
        params.put("channel", "" + AppInfoUtils.getChannelCode("vivo"));
        params.put("deviceId", MessageUtils.getDeviceId(MyApplication.getInstance()));
        params.put("code", code);
        AppHelper.enqueue(WifiApiClient.getApi().wxLogin(AppHelper.toRequestBody(params)), responseListener, LoginInfo.class);
    }



}
