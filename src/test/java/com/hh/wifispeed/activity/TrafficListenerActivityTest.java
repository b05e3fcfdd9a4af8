/*
 * Checks the traffic monitor screen against usage data served by ShadowNetworkStatsManager from
 * its static RECORDS list. record appends rows of network type, uid, time, received and sent
 * bytes, and installApp registers packages that request INTERNET under fixed uids. The first test
 * fills today and the month start with traffic, then walks the totals, per-app list, charts, speed
 * reading and repeated resumes. The second follows the permission path: phone state is requested
 * first, then usage access settings open, and data loads only after a resume with access allowed.
 * Each test clears RECORDS first because the list is static.
 */
package com.hh.wifispeed.activity;

import static com.hh.wifispeed.activity.WifiToolsTest.click;
import static com.hh.wifispeed.activity.WifiToolsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.INetworkStatsService;
import android.os.Looper;
import android.os.Process;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.wifispeed.bean.TrafficAppInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowTrafficStats;

import java.time.Duration;

import app.ui.util.MessageUtils;
import lib.wifi.app.util.NetworkStatsHelper;
import testutil.ServerRule;
import testutil.ShadowNetworkStatsManager;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowNetworkStatsManager.class, ShadowNetworkStatsManager.ShadowNetworkStats.class})
public class TrafficListenerActivityTest {
    // Network type codes written into the first column of each record.
    public static final int MOBILE = 0;
    public static final int WIFI = 1;

    // The tests pass -1 as uid for rows that belong to no installed app.
    public static void record(int type, int uid, long time, long rx, long tx) {
        ShadowNetworkStatsManager.RECORDS.add(new long[]{type, uid, time, rx, tx});
    }

    // Makes the app visible to the package manager with INTERNET requested and the given uid,
    // which the per-app records then match.
    public static void installApp(String packageName, int uid) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.requestedPermissions = new String[]{Manifest.permission.INTERNET};
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.uid = uid;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    @Test
    public void showsTotalsAppsChartsAndSpeed() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // Both READ_PHONE_STATE and usage-stats access are allowed, so the screen loads data at
        // once.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // A binder for the network stats service must exist before the stats manager can be
        // obtained. A proxy returning null for each call is enough, since the shadow answers the
        // queries.
        ShadowServiceManager.addBinderService(Context.NETWORK_STATS_SERVICE, INetworkStatsService.class,
                ReflectionHelpers.createNullProxy(INetworkStatsService.class));
        ShadowNetworkStatsManager.RECORDS.clear();
        long today = System.currentTimeMillis() - 1000;
        long monthStart = NetworkStatsHelper.getMonthStartMillis();
        record(MOBILE, -1, today, 2000, 1000);
        record(WIFI, -1, today, 6000, 4000);
        // Mobile traffic at the month start counts toward the month, and toward today only when
        // today is the first day of the month.
        record(MOBILE, -1, monthStart, 30000, 0);
        installApp("com.example.video", 20001);
        installApp("com.example.news", 20002);
        // the video app's mobile use today comes in three buckets
        record(MOBILE, 20001, today, 1000, 500);
        record(MOBILE, 20001, today, 2000, 700);
        record(MOBILE, 20001, today, 500, 300);
        record(WIFI, 20001, today, 0, 100);
        record(MOBILE, 20002, today, 0, 200);
        record(WIFI, 20002, today, 0, 900);
        ShadowTrafficStats.setTotalRxBytes(1000);

        // Only create runs here, so the observer below is attached before start and resume trigger
        // any list refresh.
        ActivityController<TrafficListenerActivity> controller = Robolectric.buildActivity(TrafficListenerActivity.class).create();
        TrafficListenerActivity activity = controller.get();
        // counts list updates (each notifies twice): each resume makes one, and the scan it
        // starts one more at its end
        int[] refreshes = {0};
        activity.mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                refreshes[0]++;
            }
        });
        controller.start().postCreate(null).resume().visible();
        // Today's mobile total is 3000 from the uid -1 row plus 5000 and 200 from the two apps,
        // giving 8200. If the month started today, the 30000 row falls into the day as well,
        // giving 38200. Wi-Fi is 10000 + 100 + 900 = 11000.
        long mobileDay = monthStart >= NetworkStatsHelper.getDayStartMillis() ? 38200 : 8200;
        assertEquals(MessageUtils.formatTraffic(mobileDay), text(activity.tv_mobileNum));
        assertEquals(MessageUtils.formatTraffic(11000), text(activity.tv_wifiNum));
        assertEquals(MessageUtils.formatTraffic(mobileDay + 11000), text(activity.tv_currentTraffic));
        assertEquals(2, ((com.github.mikephil.charting.charts.LineChart) activity.lineChartOfDay).lines.size());

        // The resume's own update alone gives two notifications, so a count above two means the
        // scan has published its results.
        ServerRule.await(() -> refreshes[0] > 2);
        // The list has three items: row 0 is not an app, then news (200) comes before video.
        // Video's 5000 is its three buckets, 1500 + 2700 + 800.
        assertEquals(3, activity.mAdapter.getItemCount());
        assertEquals("com.example.news", ((TrafficAppInfo) activity.mAdapter.data.get(1)).packageName);
        assertEquals(5000, ((TrafficAppInfo) activity.mAdapter.data.get(2)).mobileTrafficOfDay);
        // Switching to Wi-Fi reorders by Wi-Fi use, so video (100) now comes before news (900).
        click(activity.tv_wifi);
        assertEquals("com.example.video", ((TrafficAppInfo) activity.mAdapter.data.get(1)).packageName);
        // The month view shows its chart and the month mobile total, 8200 + 30000 = 38200.
        click(activity.tv_month);
        assertEquals(View.VISIBLE, activity.lineChartOfMonth.getVisibility());
        assertEquals(MessageUtils.formatTraffic(38200), text(activity.tv_mobileNum));

        // Received bytes grow by 4072 - 1000 = 3072 over one second of main-looper time, which
        // reads as 3.00KB/s.
        ShadowTrafficStats.setTotalRxBytes(4072);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals("3.00KB/s", text(activity.tv_downloadSpeed));

        // coming back scans again from an empty list, each time
        for (int resume = 0; resume < 2; resume++) {
            // Each pass resets the counter and resumes. Three entries after every pass show the
            // list is rebuilt rather than appended to.
            refreshes[0] = 0;
            controller.pause().resume();
            ServerRule.await(() -> refreshes[0] > 2);
            assertEquals(3, activity.appInfos.size());
        }
    }

    @Test
    public void asksForPhoneStateThenUsageAccessAndLoadsOnReturn() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowServiceManager.addBinderService(Context.NETWORK_STATS_SERVICE, INetworkStatsService.class,
                ReflectionHelpers.createNullProxy(INetworkStatsService.class));
        ShadowNetworkStatsManager.RECORDS.clear();
        record(WIFI, -1, System.currentTimeMillis() - 1000, 6000, 4000);
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        // usage access is off until the user turns it on in settings
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_DEFAULT);
        ActivityController<TrafficListenerActivity> controller = Robolectric.buildActivity(TrafficListenerActivity.class).setup();
        TrafficListenerActivity activity = controller.get();
        assertEquals("请设置同意访问手机状态权限", ShadowToast.getTextOfLatestToast());
        assertNull(activity.networkStats);

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The permission request also started an activity. It is taken off the queue so the next
        // check sees the settings screen.
        shadowOf(activity).getNextStartedActivity(); // the permission prompt
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // Granting phone state sends the user to the usage access settings screen.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("android.settings.USAGE_ACCESS_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
        // the user grants usage access there and comes back
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // After access is allowed, a pause and resume loads data, and Wi-Fi shows 6000 + 4000 =
        // 10000.
        controller.pause().resume();
        assertEquals(MessageUtils.formatTraffic(10000), text(activity.tv_wifiNum));
    }
}
