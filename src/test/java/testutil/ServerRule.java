package testutil;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.rules.ExternalResource;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import com.google.gson.JsonObject;
import com.hh.wifispeed.MyApplication;

import app.net.MainApiClient;
import app.ui.util.ConfigStore;
import app.net.WifiApiClient;
import server.ApiServer;

/**
 * Starts the API server stand-in on loopback and points both clients at it.
 */
public class ServerRule extends ExternalResource {
    public ApiServer server;

    @Override
    protected void before() throws Throwable {
        server = new ApiServer();
        System.setProperty("wifispeed.baseUrl", server.baseUrl());
        MainApiClient.instance.reset();
        WifiApiClient.instance.reset();
    }

    @Override
    protected void after() {
        server.stop();
        System.clearProperty("wifispeed.baseUrl");
    }

    /** Makes a user on the server and signs the app in as it, as a login would; gives its id. */
    public String signIn() {
        JsonObject content = server.login(new JsonObject()).getAsJsonObject("content");
        ConfigStore.prefs(MyApplication.getInstance()).edit()
                .putString("token", content.get("authorization").getAsString()).commit();
        MyApplication.setUserId(content.get("userId").getAsString());
        MainApiClient.instance.reset();
        WifiApiClient.instance.reset();
        return content.get("userId").getAsString();
    }

    /**
     * Runs the main looper, moving its clock on 10 ms a turn, until the condition holds, for at
     * most ten seconds.
     */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
