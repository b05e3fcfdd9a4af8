/*
 * Robolectric tests that run the app's API clients against a local server provided by ServerRule.
 * Each test enqueues a request with a listener that records the result or error, then blocks in
 * ServerRule.await until the listener reports done. login calls wxLogin, stores the returned token
 * in preferences and resets both clients; the test then expects the header interceptor to hold
 * that token. The tests check the user lookup, the sign list and a request made without a token.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hh.wifispeed.MyApplication;
import com.hh.wifispeed.bean.LoginInfo;
import com.hh.wifispeed.bean.UserInfo;

import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import app.common.AppHelper;
import app.net.client.AppInfoUtils;
import app.net.interceptor.ResponseListener;
import app.ui.util.ConfigStore;
import app.ui.util.MessageUtils;
import testutil.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    @Rule
    public ServerRule rule = new ServerRule();

    /** Collects what a request hands its listener. */
    public static class Answer implements ResponseListener {
        /**
         * Each successful result is collected, while an error keeps only the latest code and
         * message.
         */
        public final List<Object> results = new ArrayList<>();
        public String code;
        public String message;

        @Override
        public void onSuccess(Object obj) {
            results.add(obj);
        }

        @Override
        public void onError(String code, String message, String content) {
            this.code = code;
            this.message = message;
        }

        /**
         * Done once any result has arrived or an error message is set.
         */
        public boolean done() {
            return !results.isEmpty() || message != null;
        }
    }

    public LoginInfo login() {
        HashMap<String, String> params = new HashMap<>();
        params.put("channel", "" + AppInfoUtils.getChannelCode("vivo"));
        params.put("deviceId", MessageUtils.getDeviceId(MyApplication.getInstance()));
        Answer answer = new Answer();
        AppHelper.enqueue(WifiApiClient.getApi().wxLogin(AppHelper.toRequestBody(params)), answer, LoginInfo.class);
        ServerRule.await(answer::done);
        // If the login ended in an error, results is empty and this throws, failing the test here.
        LoginInfo info = (LoginInfo) answer.results.get(0);
        // commit writes synchronously, so the token is stored before the clients are reset.
        ConfigStore.prefs(MyApplication.getInstance()).edit().putString("token", info.getAuthorization()).commit();
        MainApiClient.instance.reset();
        WifiApiClient.instance.reset();
        return info;
    }

    @Test
    public void loginThenLoadUser() {
        LoginInfo info = login();
        assertNotNull(info.getUserId());

        // OkHttp logs through java.util.logging here
        StringBuilder logged = new StringBuilder();
        // Records each log message, so the test can check afterwards what was logged during the
        // user request.
        Handler handler = new Handler() {
            @Override
            public void publish(LogRecord record) {
                logged.append(record.getMessage()).append('\n');
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        Logger.getLogger(OkHttpClient.class.getName()).addHandler(handler);
        Answer answer = new Answer();
        try {
            AppHelper.getUserInfo(info.getUserId(), answer);
            ServerRule.await(answer::done);
        } finally {
            // Removed in finally so the handler does not stay attached to the logger even when the
            // wait throws.
            Logger.getLogger(OkHttpClient.class.getName()).removeHandler(handler);
        }
        assertEquals(info.getUserId(), ((UserInfo) answer.results.get(0)).getUserId());
        assertEquals(info.getAuthorization(), MainApiClient.instance.headerInterceptor.headers.get("authorization"));
        // a build that is not debuggable logs neither the token nor the answer's body
        assertFalse(logged.toString().contains(info.getAuthorization()));
        assertFalse(logged.toString().contains("currentMoney"));

        Answer unknown = new Answer();
        // An unknown id must come back through onError with the server's 404 code and its message.
        AppHelper.getUserInfo("nobody", unknown);
        ServerRule.await(unknown::done);
        assertEquals("404", unknown.code);
        assertEquals("用户不存在", unknown.message);
    }

    @Test
    public void signListArrivesAsJsonArray() throws Exception {
        LoginInfo info = login();
        JsonArray days = new JsonArray();
        // Builds two days with status 0 and 1, so index 1 must read back as 1.
        for (int status = 0; status < 2; status++) {
            JsonObject day = new JsonObject();
            day.addProperty("signStatus", status);
            days.add(day);
        }
        // The server answers this user's sign list with these days.
        rule.server.signDays.put(info.getUserId(), days);

        Answer answer = new Answer();
        AppHelper.enqueue(MainApiClient.getApi().getSignList(), answer);
        ServerRule.await(answer::done);
        // The enqueue call without a type delivers the JSON array as an org.json JSONArray.
        JSONArray list = (JSONArray) answer.results.get(0);
        assertEquals(2, list.length());
        assertEquals(1, list.getJSONObject(1).getInt("signStatus"));
    }

    @Test
    public void signListWithoutTokenIsRefused() {
        // This test does not log in, so the request is expected to fail with 401 and deliver no
        // result.
        Answer answer = new Answer();
        AppHelper.enqueue(MainApiClient.getApi().getSignList(), answer);
        ServerRule.await(answer::done);
        assertEquals("401", answer.code);
        assertTrue(answer.results.isEmpty());
    }
}
