/*
 * Sums bytes received and sent by the device over mobile or WiFi through
 * NetworkStatsManager.querySummaryForDevice. It also gives the local start of today and of this
 * month as epoch millis to bound the query window. The subscriber id that the mobile query needs
 * comes from TelephonyManager.
 */
package lib.wifi.app.util;

import android.annotation.SuppressLint;
import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

import java.util.Calendar;

/**
 * Queries the device's traffic from NetworkStatsManager.
 */
public class NetworkStatsHelper {
    public final Context context;
    public final NetworkStatsManager networkStatsManager;

    public NetworkStatsHelper(Context context, NetworkStatsManager networkStatsManager) {
        this.context = context;
        this.networkStatsManager = networkStatsManager;
    }

    /** The SIM's subscriber id for mobile stats; null where the system does not give it. */
    @SuppressLint("MissingPermission")
    public String getSubscriberId(Context context, int networkType) {
        // Non-mobile types need no subscriber id, so an empty string is passed.
        if (networkType != ConnectivityManager.TYPE_MOBILE) {
            return "";
        }
        try {
            return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSubscriberId();
        } catch (SecurityException e) {
            return null;
        }
    }

    /** Bytes received and sent over mobile (or WiFi) between start and end; 0 when the query fails. */
    public long queryTraffic(boolean mobile, long start, long end) {
        try {
            int type = mobile ? ConnectivityManager.TYPE_MOBILE : ConnectivityManager.TYPE_WIFI;
            NetworkStats.Bucket bucket = networkStatsManager.querySummaryForDevice(type, getSubscriberId(context, type), start, end);
            return bucket.getRxBytes() + bucket.getTxBytes();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Clears the time-of-day fields in the default time zone; for example, 14:35 on the 9th
     * becomes 00:00:00.000 on the 9th.
     */
    public static long getDayStartMillis() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static long getMonthStartMillis() {
        Calendar calendar = Calendar.getInstance();
        // Starting from today's midnight and then setting day 1 gives 00:00 on the first of the
        // month.
        calendar.setTimeInMillis(getDayStartMillis());
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTimeInMillis();
    }
}
