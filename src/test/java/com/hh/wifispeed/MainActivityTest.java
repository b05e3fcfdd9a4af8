/*
 * Runs the main screen and its four tab fragments under Robolectric and checks what each tap opens
 * by reading the intents queued on the activity's shadow. The home tab runs a timed speed test and
 * forwards battery data. With ads switched on through the stored server config, it waits for a
 * reward ad or shows a feed ad that is removed on close. The tools grid, the mine menu, the video
 * tab's embedded content and the paged guide are covered next. ServerRule supplies sign-in, the
 * server's recorded requests and a polling await for results that arrive later.
 */
package com.hh.wifispeed;

import static com.hh.wifispeed.activity.WifiToolsTest.click;
import static com.hh.wifispeed.activity.WifiToolsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.hh.wifispeed.activity.AboutUsActivity;
import com.hh.wifispeed.activity.GuideActivity;
import com.hh.wifispeed.activity.PhoneDetailsActivity;
import com.hh.wifispeed.activity.QueryPhoneActivity;
import com.hh.wifispeed.activity.SecretSettingActivity;
import com.hh.wifispeed.activity.SuggestionActivity;
import com.hh.wifispeed.activity.TestAppSpeedActivity;
import com.hh.wifispeed.activity.TestNoiceActivity;
import com.hh.wifispeed.activity.TestPingActivity;
import com.hh.wifispeed.activity.TrafficListenerActivity;
import com.hh.wifispeed.activity.VideoWithdrawActivity;
import com.hh.wifispeed.activity.WebViewActivity;
import com.hh.wifispeed.activity.WifiConnectDeviceTestActivity;
import com.hh.wifispeed.activity.WifiHealthTestActivity;
import com.hh.wifispeed.activity.WifiRepairActivity;
import com.hh.wifispeed.activity.WifiTestActivity;
import com.hh.wifispeed.bean.EB_BatteryInfo;
import com.hh.wifispeed.bean.MyAppServerConfigInfo;
import com.hh.wifispeed.fragment.FunsFragment;
import com.hh.wifispeed.fragment.HomeFragment;
import com.hh.wifispeed.fragment.MineFragment;
import com.hh.wifispeed.fragment.VideoFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import app.ui.util.ConfigStore;
import testutil.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit makes a new test instance per test, so each test gets its own rule; it supplies
     * signIn, await and the server records used below.
     */
    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * getNextStartedActivity removes the intent it returns, so each call reads the next start in
     * order; it assumes one was started and that it names a component.
     */
    public static String next(MainActivity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent.getComponent().getClassName();
    }

    public static void tap(HomeFragment home, int id) {
        home.lastClickTime = 0; // taps within 1 s of each other count once
        click(home.getView().findViewById(id));
    }

    @Test
    public void homeTestsSpeedAndOpensShortcuts() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) activity.fragments[0];
        assertFalse(home.isHidden());
        // The first tap starts the test and changes the button text; a second tap stops it and
        // resets the bar to 0.
        tap(home, R.id.ll_icon_8);
        assertEquals("停止测试", text(home.tv_start));
        // After 1 s of looper time the bar sits between 10 and 59, and the result text mirrors the
        // bar's value.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        int progress = home.progressBar.getProgress();
        assertTrue(progress >= 10 && progress < 60);
        assertEquals(String.valueOf(progress), text(home.tv_result));
        tap(home, R.id.ll_icon_8);
        assertEquals("开始测试", text(home.tv_start));
        assertEquals(0, home.progressBar.getProgress());

        // ids and screens are parallel arrays: the tap on ids[i] must open screens[i], so both
        // must change together.
        int[] ids = {R.id.img_hundredReward, R.id.ll_icon_1, R.id.ll_icon_2, R.id.ll_icon_3, R.id.rl_icon_5, R.id.rlNoiseLayout, R.id.ll_icon_6, R.id.img_icon_7, R.id.rl_icon_4};
        Class<?>[] screens = {VideoWithdrawActivity.class, WifiTestActivity.class, WifiConnectDeviceTestActivity.class,
                WifiRepairActivity.class, QueryPhoneActivity.class, TestNoiceActivity.class, TestPingActivity.class,
                WifiHealthTestActivity.class, TrafficListenerActivity.class};
        for (int i = 0; i < ids.length; i++) {
            tap(home, ids[i]);
            assertEquals(screens[i].getName(), next(activity));
        }

        // Level 45 on a scale of 50 is 90 percent, the value the details screen receives in its
        // batteryInfo extra.
        activity.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 45).putExtra(BatteryManager.EXTRA_SCALE, 50));
        // idle delivers the broadcast on the main looper before the tap reads the battery data.
        shadowOf(Looper.getMainLooper()).idle();
        tap(home, R.id.rlPhoneDetails);
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhoneDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(90, ((EB_BatteryInfo) details.getSerializableExtra("batteryInfo")).level);
    }

    /** Stores the server config with ads on and starts the ad SDK. */
    public static void adsOn(MyAppServerConfigInfo config) {
        config.setValue("0");
        ConfigStore.saveConfig(RuntimeEnvironment.getApplication(), config);
        // Each caller runs this before building the activity, so the screens set up with the
        // stored config and a started SDK.
        TTAdSdk.init(RuntimeEnvironment.getApplication(), null, new app.ui.ad.AdInitListener());
    }

    @Test
    public void homeSpeedTestWaitsForTheRewardAdWhenAdsAreOn() {
        // commit writes the adConfigInfo JSON synchronously, so it is in the prefs before the
        // screen is built.
        ConfigStore.prefs(RuntimeEnvironment.getApplication()).edit()
                .putString("adConfigInfo", "{\"encourageId\":\"945000001\"}").commit();
        MyAppServerConfigInfo config = new MyAppServerConfigInfo();
        config.setVideoAd("0");
        adsOn(config);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) activity.fragments[0];
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The ad view is appended to the activity's content root, so the child count taken before
        // the tap locates it at index before.
        int before = content.getChildCount();
        // With the reward ad on, the tap leaves the test stopped and adds one view; clicking that
        // view starts the test and removes the view.
        tap(home, R.id.ll_icon_8);
        assertEquals("开始测试", text(home.tv_start));
        assertEquals(before + 1, content.getChildCount());
        click(content.getChildAt(before));
        assertEquals("停止测试", text(home.tv_start));
        assertEquals(before, content.getChildCount());
    }

    @Test
    public void homeFeedAdIsReleasedWhenMainCloses() {
        MyAppServerConfigInfo config = new MyAppServerConfigInfo();
        config.setInfoStreamAd("0");
        adsOn(config);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        FrameLayout frame = ((HomeFragment) controller.get().fragments[0]).frameLayout;
        // The feed ad arrives later, so the test polls until the frame has a child before closing
        // the screen.
        ServerRule.await(() -> frame.getChildCount() > 0);
        // Taking the activity through pause, stop and destroy must leave the frame empty.
        controller.pause().stop().destroy();
        assertEquals(0, frame.getChildCount());
    }

    @Test
    public void funsOpensEachTool() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(activity.tabs[1]);
        FunsFragment funs = (FunsFragment) activity.fragments[1];
        assertFalse(funs.isHidden());
        RecyclerView grid = funs.gv_funs;
        // An exact 1080 px width with unspecified height lets the grid lay out every row, so a
        // view holder exists for each position clicked below.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        grid.layout(0, 0, 1080, grid.getMeasuredHeight());
        // Positions map to screens by index; positions 5 to 9 all open the same speed screen and
        // differ only in their type extra, which equals the position.
        Class<?>[] screens = {WifiTestActivity.class, WifiConnectDeviceTestActivity.class, WifiRepairActivity.class,
                TestNoiceActivity.class, QueryPhoneActivity.class, TestAppSpeedActivity.class, TestAppSpeedActivity.class,
                TestAppSpeedActivity.class, TestAppSpeedActivity.class, TestAppSpeedActivity.class, TestPingActivity.class,
                WifiHealthTestActivity.class, PhoneDetailsActivity.class};
        assertEquals(13, grid.getAdapter().getItemCount());
        for (int i = 0; i < screens.length; i++) {
            click(grid.findViewHolderForAdapterPosition(i).itemView);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            if (i >= 5 && i <= 9) {
                assertEquals(i, intent.getIntExtra("type", -1));
            }
        }
    }

    @Test
    public void mineOpensItsEntriesAndReloadsUser() {
        // signIn returns a user id; the wait holds until the app's loaded user has that same id.
        String userId = rule.signIn();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(activity.tabs[3]);
        MineFragment mine = (MineFragment) activity.fragments[3];
        ServerRule.await(() -> MyApplication.getUserInfo() != null && userId.equals(MyApplication.getUserInfo().getUserId()));
        View view = mine.getView();
        // ids and screens are parallel; the two web entries at i = 1 and 2 carry page i - 1, that
        // is 0 and 1.
        int[] ids = {R.id.menu_about_us, R.id.menu_webview_0, R.id.menu_webview_1, R.id.menu_suggestion};
        String[] screens = {AboutUsActivity.class.getName(), WebViewActivity.class.getName(), WebViewActivity.class.getName(), SuggestionActivity.class.getName()};
        for (int i = 0; i < ids.length; i++) {
            // Reset before each tap for the same reason as in tap.
            mine.lastClickTime = 0;
            click(view.findViewById(ids[i]));
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i], intent.getComponent().getClassName());
            if (i == 1 || i == 2) {
                assertEquals(i - 1, intent.getIntExtra("page", -1));
            }
        }
        // Push starts on, and one tap turns it off both on screen and in the stored pushStatus.
        assertTrue(mine.img_switch.isSelected());
        mine.lastClickTime = 0;
        click(view.findViewById(R.id.menu_push_switch));
        assertFalse(ConfigStore.prefs(activity).getBoolean("pushStatus", true));
        assertFalse(mine.img_switch.isSelected());
        click(view.findViewById(R.id.mine_menu_title));
        assertEquals(SecretSettingActivity.class.getName(), next(activity));
    }

    @Test
    public void videoShowsTheDrawWidgetOnceContentSdkIsReady() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(activity.tabs[2]);
        VideoFragment video = (VideoFragment) activity.fragments[2];
        // The widget appears later, so the test polls for it and then idles the looper so its
        // fragment is attached before the checks.
        ServerRule.await(() -> video.drawWidget != null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(video.drawWidget.getFragment().isAdded());
        ViewGroup container = video.getView().findViewById(R.id.fl_container);
        // The widget fragment's view must be the first child of the container.
        assertEquals(video.drawWidget.getFragment().getView(), container.getChildAt(0));
    }

    @Test
    public void guidePagesThenOpensMain() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = guide.viewPager;
        assertEquals(0, pager.getCurrentItem());
        // Each of the first two taps moves the pager one page; the third, on page 2, opens main
        // and finishes the guide.
        click(guide.findViewById(R.id.tv_next));
        assertEquals(1, pager.getCurrentItem());
        click(guide.findViewById(R.id.tv_next));
        assertEquals(2, pager.getCurrentItem());
        click(guide.findViewById(R.id.tv_next));
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }
}
