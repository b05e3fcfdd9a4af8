package app.ui.handler;

import android.app.usage.NetworkStats;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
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

    /**
     * Collects today's and this month's traffic for every non-system app that requests INTERNET.
     * Only when all packages have been scanned does it send message 0 to refresh the list.
     */
    @Override
    public void run() {
        PackageManager packageManager = this.activity.getPackageManager();
        List<PackageInfo> installedPackages = packageManager.getInstalledPackages(0);
        for (PackageInfo packageInfo: installedPackages) {
            try {
                // Packages are listed with flags 0, which returns no permissions, so each package
                // is fetched again with GET_PERMISSIONS.
                String[] permissions = packageManager.getPackageInfo(packageInfo.packageName,
                                                                        PackageManager.GET_PERMISSIONS).requestedPermissions;
                // Uid 1000 is the Android system uid. Apps that share it, and apps that request no
                // permissions, are skipped.
                if ( (permissions != null) && (packageInfo.applicationInfo.uid != 1000) ) {
                    StringBuilder l = StringHelper.builderOf("找到APP");
                    l.append(packageInfo.packageName);
                    Log.d("PackageInfo", l.toString());
                    String[] strArr = permissions;
                    int i2 = permissions.length;
                    int i3 = 0;
                    while (true) {
                        if (i3 >= i2) {
                            break;
                        } else if (strArr[i3].equals("android.permission.INTERNET")) {
                            StringBuilder l2 = StringHelper.builderOf("进入权限APP");
                            l2.append(packageInfo.packageName);
                            Log.d("PackageInfo", l2.toString());
                            TrafficAppInfo trafficAppInfo = new TrafficAppInfo();
                            ApplicationInfo appInfo = AppInfoUtils.getAppInfo(this.activity, packageInfo.packageName);
                            // network type 0 is mobile, 1 is Wi-Fi
                            NetworkStatsHelper trafficStatsHelper = this.activity.networkStats;
                            int i4 = appInfo.uid;
                            // Each query covers from the start of the day or month up to now.
                            NetworkStats queryDetailsForUid = trafficStatsHelper.networkStatsManager.queryDetailsForUid(0, "", NetworkStatsHelper.getDayStartMillis(), System.currentTimeMillis(), i4);
                            trafficAppInfo.mobileTrafficOfDay = sumBuckets(queryDetailsForUid);
                            NetworkStatsHelper trafficStatsHelper2 = this.activity.networkStats;
                            int i5 = appInfo.uid;
                            NetworkStats queryDetailsForUid2 = trafficStatsHelper2.networkStatsManager.queryDetailsForUid(0, "", NetworkStatsHelper.getMonthStartMillis(), System.currentTimeMillis(), i5);
                            trafficAppInfo.mobileTrafficOfMonth = sumBuckets(queryDetailsForUid2);
                            NetworkStatsHelper trafficStatsHelper3 = this.activity.networkStats;
                            int i6 = appInfo.uid;
                            NetworkStats queryDetailsForUid3 = trafficStatsHelper3.networkStatsManager.queryDetailsForUid(1, "", NetworkStatsHelper.getDayStartMillis(), System.currentTimeMillis(), i6);
                            trafficAppInfo.wifiTrafficOfDay = sumBuckets(queryDetailsForUid3);
                            NetworkStatsHelper trafficStatsHelper4 = this.activity.networkStats;
                            int i7 = appInfo.uid;
                            NetworkStats queryDetailsForUid4 = trafficStatsHelper4.networkStatsManager.queryDetailsForUid(1, "", NetworkStatsHelper.getMonthStartMillis(), System.currentTimeMillis(), i7);
                            trafficAppInfo.wifiTrafficOfMonth = sumBuckets(queryDetailsForUid4);
                            trafficAppInfo.packageName = packageInfo.packageName;
                            StringBuilder l3 = StringHelper.builderOf("uid:");
                            l3.append(packageInfo.applicationInfo.uid);
                            Log.d("PackageInfo", l3.toString());
                            this.activity.appInfos.add(trafficAppInfo);
                            break;
                        } else {
                            i3++;
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        this.activity.refreshHandler.sendEmptyMessage(0);
    }

    /** Bytes received and sent over all buckets of one query, as the screen's totals count them. */
    public static long sumBuckets(NetworkStats stats) {
        long total = 0;
        NetworkStats.Bucket bucket = new NetworkStats.Bucket();
        while (stats.getNextBucket(bucket)) {
            total += bucket.getRxBytes() + bucket.getTxBytes();
        }
        stats.close();
        return total;
    }
}
