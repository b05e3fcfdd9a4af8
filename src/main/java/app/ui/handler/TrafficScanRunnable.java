/*
 * Builds the per-app traffic list for TrafficListenerActivity. Each installed package is checked
 * for the INTERNET permission and skipped if it runs as the system uid. Qualifying packages get
 * mobile and Wi-Fi byte totals summed by sumBuckets over a day window and a month window, both
 * ending now, and are appended to the activity's appInfos. After every package is checked, message
 * 0 goes to the activity's refreshHandler, the only signal that the list is complete.
 */
package app.ui.handler;

import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Process;
import android.util.Log;

import com.hh.wifispeed.activity.TrafficListenerActivity;
import com.hh.wifispeed.bean.TrafficAppInfo;

import java.util.List;

import app.text.StringHelper;
import app.net.client.AppInfoUtils;
import lib.wifi.app.util.NetworkStatsHelper;

public class TrafficScanRunnable implements Runnable {

    public final TrafficListenerActivity activity;

    public TrafficScanRunnable(TrafficListenerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        PackageManager packageManager = this.activity.getPackageManager();
        // Flag 0 returns packages without their permissions, which is why each one is looked up
        // again with GET_PERMISSIONS.
        List<PackageInfo> installedPackages = packageManager.getInstalledPackages(0);
        for (PackageInfo packageInfo: installedPackages) {
            try {
                String[] permissions = packageManager.getPackageInfo(packageInfo.packageName,
                                                                        PackageManager.GET_PERMISSIONS).requestedPermissions;
                // Apps that share the Android system uid, and apps that request no permissions, are
                // skipped.
                if ( (permissions != null) && (packageInfo.applicationInfo.uid != Process.SYSTEM_UID) ) {
                    StringBuilder found = StringHelper.builderOf("找到APP");
                    found.append(packageInfo.packageName);
                    Log.d("PackageInfo", found.toString());
                    // The scan stops at the first INTERNET entry through the break below, so each
                    // package adds at most one record.
                    for (String permission : permissions) {
                        if (permission.equals("android.permission.INTERNET")) {
                            StringBuilder entered = StringHelper.builderOf("进入权限APP");
                            entered.append(packageInfo.packageName);
                            Log.d("PackageInfo", entered.toString());
                            TrafficAppInfo trafficAppInfo = new TrafficAppInfo();
                            // The uid used for the stats queries comes from AppInfoUtils, while
                            // the system-uid filter above uses packageInfo's own uid.
                            ApplicationInfo appInfo = AppInfoUtils.getAppInfo(this.activity, packageInfo.packageName);
                            NetworkStatsManager statsManager = this.activity.networkStats.networkStatsManager;
                            // There are four separate queries, mobile and Wi-Fi each over the day
                            // window and the month window; window starts come from
                            // NetworkStatsHelper.
                            trafficAppInfo.mobileTrafficOfDay = sumBuckets(statsManager.queryDetailsForUid(ConnectivityManager.TYPE_MOBILE, "", NetworkStatsHelper.getDayStartMillis(), System.currentTimeMillis(), appInfo.uid));
                            trafficAppInfo.mobileTrafficOfMonth = sumBuckets(statsManager.queryDetailsForUid(ConnectivityManager.TYPE_MOBILE, "", NetworkStatsHelper.getMonthStartMillis(), System.currentTimeMillis(), appInfo.uid));
                            trafficAppInfo.wifiTrafficOfDay = sumBuckets(statsManager.queryDetailsForUid(ConnectivityManager.TYPE_WIFI, "", NetworkStatsHelper.getDayStartMillis(), System.currentTimeMillis(), appInfo.uid));
                            trafficAppInfo.wifiTrafficOfMonth = sumBuckets(statsManager.queryDetailsForUid(ConnectivityManager.TYPE_WIFI, "", NetworkStatsHelper.getMonthStartMillis(), System.currentTimeMillis(), appInfo.uid));
                            trafficAppInfo.packageName = packageInfo.packageName;
                            StringBuilder uid = StringHelper.builderOf("uid:");
                            uid.append(packageInfo.applicationInfo.uid);
                            Log.d("PackageInfo", uid.toString());
                            // The activity's list is filled in place and never cleared here, so
                            // whoever starts the scan decides whether it begins empty.
                            this.activity.appInfos.add(trafficAppInfo);
                            break;
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                // A package that cannot be looked up is logged and skipped, and the loop continues
                // with the next one.
                e.printStackTrace();
            }
        }
        // Sent even when no package qualified, so the screen refreshes with whatever appInfos
        // holds.
        this.activity.refreshHandler.sendEmptyMessage(0);
    }

    /** Bytes received and sent over all buckets of one query, as the screen's totals count them. */
    public static long sumBuckets(NetworkStats stats) {
        long total = 0;
        // A single Bucket is reused; getNextBucket overwrites it on each call and returns false
        // once the query is exhausted.
        NetworkStats.Bucket bucket = new NetworkStats.Bucket();
        while (stats.getNextBucket(bucket)) {
            // Worked case: buckets of 100 rx/20 tx and 50 rx/0 tx total 170.
            total += bucket.getRxBytes() + bucket.getTxBytes();
        }
        // The query is closed here, so the NetworkStats passed in cannot be read again by the
        // caller.
        stats.close();
        return total;
    }
}
