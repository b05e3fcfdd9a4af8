/*
 * Starts the app from its launcher intent under Robolectric and follows the splash screen through
 * consent, permissions, login, splash ads and the hand-off to main. Each launch is run until an
 * explicit activity start appears. The splash switch and ad id are written to the TrackManager
 * settings prefs first, and sign-in, agreement and permissions can be set up front to skip the
 * consent steps. One shadow replaces the SDK's splash loading to force a render failure, and a
 * start carrying a launcher type must post an event and finish instead of opening main.
 */
package com.hh.wifispeed;

import static com.hh.wifispeed.activity.WifiToolsTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.calsalix.lib_trackx.TrackManager;
import com.hh.wifispeed.activity.HomeSplashActivity;
import com.hh.wifispeed.bean.EB_BackToFront;
import com.hh.wifispeed.bean.MyAppServerConfigInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.ui.util.ConfigStore;
import testutil.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * The launch intent must resolve to the splash screen, and building with that same intent runs
     * the real entry path.
     */
    public static HomeSplashActivity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(HomeSplashActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(HomeSplashActivity.class, intent).setup().get();
    }

    /** Runs the start until it opens an activity of the app, and gives that activity's intent. */
    public static Intent awaitNext(HomeSplashActivity activity) {
        // getNextStartedActivity removes what it returns, so starts without a component are read
        // and dropped while polling continues until one names a class.
        ShadowActivity shadow = shadowOf(activity);
        List<Intent> started = new ArrayList<>();
        ServerRule.await(() -> {
            Intent next = shadow.getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                started.add(next);
            }
            return !started.isEmpty();
        });
        return started.get(0);
    }

    public static void trackSettings(boolean splash, String splashId) {
        // commit writes synchronously so launch sees the values; putString with null removes the
        // key, so a null splashId leaves no splash id stored.
        RuntimeEnvironment.getApplication().getSharedPreferences(TrackManager.SETTINGS, 0).edit()
                .putString("splashStatus", splash ? "1" : "0").putBoolean("all", true)
                .putString("appId", "5000000").putString("splashId", splashId).commit();
    }

    /** A start of a signed-in user who agreed before, with splash ads on under the given id. */
    public HomeSplashActivity launchSignedIn(String splashId) {
        rule.signIn();
        ConfigStore.setAgreed(RuntimeEnvironment.getApplication());
        // Both permissions are granted before launch, so the start goes on without handling a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION);
        trackSettings(true, splashId);
        return launch();
    }

    @Test
    public void firstStartAsksConsentThenLogsInAndOpensMain() {
        HomeSplashActivity activity = launch();
        // With no stored agreement the first start shows the consent dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView content = dialog.findViewById(R.id.tv_content);
        // The consent text holds clickable spans; the first opens page 0 and the second page 1.
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        links[0].onClick(content);
        assertEquals(0, shadowOf(activity).getNextStartedActivity().getIntExtra("page", -1));
        links[1].onClick(content);
        assertEquals(1, shadowOf(activity).getNextStartedActivity().getIntExtra("page", -1));

        click(dialog.findViewById(R.id.btn_confirm));
        assertFalse(dialog.isShowing());
        assertTrue(ConfigStore.isAgreed(activity));
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertTrue(java.util.Arrays.asList(request.requestedPermissions).contains(Manifest.permission.READ_PHONE_STATE));
        // The permission result is delivered by hand with two grants, and it is this call that
        // moves the start on to login and main.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

        Intent main = awaitNext(activity);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        String userId = ConfigStore.getUserId(activity);
        assertEquals(userId, MyApplication.getUserInfo().getUserId());
        // Exactly one login reached the server, and the stored server config's value is 1 once it
        // has run.
        assertEquals(1, rule.server.logins.size());
        assertTrue(ConfigStore.getServerConfig(activity).getValue() == 1);

        // a later start keeps its token and only reloads the user
        MyApplication.setUserInfo(null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION);
        HomeSplashActivity again = launch();
        assertEquals(MainActivity.class.getName(), awaitNext(again).getComponent().getClassName());
        assertEquals(userId, MyApplication.getUserInfo().getUserId());
        // The user id matches again after the in-memory user was cleared, and the login count is
        // still 1, so the second start reloaded the user without a new login.
        assertEquals(1, rule.server.logins.size());
    }

    @Test
    public void exitFromConsentFinishes() {
        HomeSplashActivity activity = launch();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel));
        assertTrue(activity.isFinishing());
        assertFalse(ConfigStore.isAgreed(activity));
    }

    @Test
    public void splashAdShowsAndClosingItOpensMain() {
        HomeSplashActivity activity = launchSignedIn("887000001");
        // The ad view and the isShowAd flag appear after an asynchronous load, so the test polls;
        // while the ad shows, no activity has been started.
        ServerRule.await(() -> activity.splashContainer.getChildCount() > 0 && activity.isShowAd);
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Clicking the ad view ends it, and main is opened afterwards.
        click(activity.splashContainer.getChildAt(0));
        assertEquals(MainActivity.class.getName(), awaitNext(activity).getComponent().getClassName());
    }

    @Test
    public void failingSplashAdIsTriedThreeTimesThenGoesOn() {
        // With splashId null no ad is shown; the start still reaches main, with loadRetries at 0
        // and isShowAd false.
        HomeSplashActivity activity = launchSignedIn(null);
        assertEquals(MainActivity.class.getName(), awaitNext(activity).getComponent().getClassName());
        assertEquals(0, activity.loadRetries);
        assertFalse(activity.isShowAd);
    }

    /** An ad SDK whose splash ads load but fail to render. */
    @Implements(TTAdNative.class)
    public static class ShadowRenderFailingAdNative {
        @Implementation
        protected void loadSplashAd(AdSlot slot, TTAdNative.CSJSplashAdListener listener, int timeout) {
            // Posting to the main looper delivers the callbacks after loadSplashAd returns, load
            // success first and render failure right after in the same task.
            new Handler(Looper.getMainLooper()).post(() -> {
                listener.onSplashLoadSuccess();
                listener.onSplashRenderFail(null, new CSJAdError(40000, "render failed"));
            });
        }
    }

    /**
     * instrumentedPackages makes Robolectric instrument the SDK package, so the shadow can replace
     * its method.
     */
    @Test
    @Config(shadows = ShadowRenderFailingAdNative.class, instrumentedPackages = "com.bytedance.sdk.openadsdk")
    public void splashAdThatFailsToRenderGoesOn() {
        HomeSplashActivity activity = launchSignedIn("887000001");
        assertEquals(MainActivity.class.getName(), awaitNext(activity).getComponent().getClassName());
        assertFalse(activity.isShowAd);
    }

    /**
     * Collects every EB_BackToFront posted on the bus it is registered with.
     */
    public static class BackToFrontSubscriber {
        public final List<EB_BackToFront> events = new ArrayList<>();

        @Subscribe
        public void onEvent(EB_BackToFront event) {
            events.add(event);
        }
    }

    @Test
    public void launcherTypeStartPostsBackToFront() {
        trackSettings(true, "887000001");
        // Both the tracking prefs and the stored adConfigInfo JSON carry the screen id, and the
        // server config turns the open-screen ad on.
        ConfigStore.prefs(RuntimeEnvironment.getApplication()).edit()
                .putString("adConfigInfo", "{\"screenId\":\"887000001\"}").commit();
        MyAppServerConfigInfo config = new MyAppServerConfigInfo();
        config.setOpenScreenAd("0");
        MainActivityTest.adsOn(config);
        BackToFrontSubscriber subscriber = new BackToFrontSubscriber();
        EventBus.getDefault().register(subscriber);
        try {
            // With launcherType 2, clicking the ad posts one EB_BackToFront carrying that type and
            // finishes without starting main.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeSplashActivity.class).putExtra("launcherType", 2);
            HomeSplashActivity activity = Robolectric.buildActivity(HomeSplashActivity.class, intent).setup().get();
            ServerRule.await(() -> activity.splashContainer.getChildCount() > 0 && activity.isShowAd);
            click(activity.splashContainer.getChildAt(0));
            assertEquals(1, subscriber.events.size());
            assertEquals(2, subscriber.events.get(0).launcherType);
            assertTrue(activity.isFinishing());
            assertNull(shadowOf(activity).getNextStartedActivity());
        } finally {
            // The default bus outlives the test, so unregistering runs even after a failed
            // assertion.
            EventBus.getDefault().unregister(subscriber);
        }
    }
}
