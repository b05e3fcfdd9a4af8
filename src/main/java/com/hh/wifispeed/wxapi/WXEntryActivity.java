/*
 * Activity that WeChat's SDK opens with its result. onCreate hands the intent to the shared
 * IWXAPI, which calls back onReq or onResp on this object. A successful SendAuth response posts
 * its code on the default EventBus, and either callback closes the activity.
 */
package com.hh.wifispeed.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.hh.wifispeed.MyApplication;
import com.hh.wifispeed.bean.EB_WxLoginCode;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives WeChat's answer; an allowed login posts its code for the login screen.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((IWXAPI) MyApplication.wxApi).handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Cancelled or denied logins, and responses of any other kind, post nothing.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(new EB_WxLoginCode(((SendAuth.Resp) resp).code));
        }
        finish();
    }
}
