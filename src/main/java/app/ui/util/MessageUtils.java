package app.ui.util;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;

import java.util.Locale;

/**
 * Toasts, byte counts as text and the device id.
 */
public class MessageUtils {

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * 512 gives "512B", 1536 gives "1.50KB", 5 MiB gives "5.00MB".
     */
    public static String formatTraffic(long bytes) {
        if (bytes < 1024) {
            return bytes + "B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = bytes;
        int unit = -1;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.2f%s", value, units[unit]);
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** Logs an ad's eCPM; adType 0 is the splash ad, action 0 a show and 1 a click. */
    public static void reportEcpm(Context context, MediationAdEcpmInfo ecpm, int adType, int action) {
        Log.d("AdEcpm", "type " + adType + " action " + action + " ecpm " + (ecpm == null ? null : ecpm.ecpm));
    }
}
