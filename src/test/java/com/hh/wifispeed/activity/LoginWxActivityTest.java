/*
 * Drives the WeChat sign-in flow end to end under Robolectric. A dynamic proxy implementing IWXAPI
 * is placed in MyApplication.wxApi, and the login button is pressed once before and once after
 * ticking the agreement box. The authorization reply is then fed straight into WXEntryActivity.
 * The ServerRule's server turns the reply code into a user and a token, and the test checks that
 * ConfigStore ends up holding both.
 */
package com.hh.wifispeed.activity;

import static com.hh.wifispeed.activity.WifiToolsTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.hh.wifispeed.MyApplication;
import com.hh.wifispeed.R;
import com.hh.wifispeed.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import app.ui.util.ConfigStore;
import testutil.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class LoginWxActivityTest {
    @Rule
    public ServerRule rule = new ServerRule();

    @Test
    public void wechatLoginStoresTokenAndCloses() {
        // WeChat itself is not here: the test takes its part, recording what is sent to it.
        List<BaseReq> sent = new ArrayList<>();
        // Every IWXAPI call lands in this handler, and only sendReq is recorded. Boolean methods
        // answer false and all others get null, so the list holds exactly what the activity asked
        // for.
        MyApplication.wxApi = Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class[]{IWXAPI.class}, (proxy, method, args) -> {
            if (method.getName().equals("sendReq")) {
                sent.add((BaseReq) args[0]);
            }
            return method.getReturnType() == boolean.class ? false : null;
        });
        LoginWxActivity activity = Robolectric.buildActivity(LoginWxActivity.class).setup().get();
        // Without the agreement ticked, the press must stop at a toast and send nothing.
        click(activity.findViewById(R.id.btn_weixin_login));
        assertEquals("请先勾选同意《用户协议》和《隐私政策》", ShadowToast.getTextOfLatestToast());
        assertTrue(sent.isEmpty());
        click(activity.img_check);
        click(activity.findViewById(R.id.btn_weixin_login));
        // After ticking, one SendAuth request goes out asking for the user-info scope. No token
        // exists yet because nothing has come back.
        assertEquals("snsapi_userinfo", ((SendAuth.Req) sent.get(0)).scope);
        assertNull(ConfigStore.getToken(activity));

        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-code-1";
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        // Delivers the authorization code as a WeChat reply. The entry screen closes at once, but
        // the login screen finishes only after the code has been exchanged, hence the await.
        entry.onResp(resp);
        assertTrue(entry.isFinishing());
        ServerRule.await(activity::isFinishing);
        assertEquals("登录成功！", ShadowToast.getTextOfLatestToast());
        // The server records the user each code signed in under the key "code:" plus the code, and
        // the stored token must map back to that same user.
        String userId = rule.server.logins.get("code:wx-code-1");
        assertEquals(userId, ConfigStore.getUserId(activity));
        assertEquals(userId, rule.server.tokens.get(ConfigStore.getToken(activity)));
    }
}
