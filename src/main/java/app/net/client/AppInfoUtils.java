/*
 * Static helpers that read package details through PackageManager and turn a channel name into a
 * numeric code; BaseApiClient uses the channel and version code when it builds request headers.
 */
package app.net.client;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

/**
 * 应用工具类
 *
 */

public class AppInfoUtils {

    /**
     * The first matching branch wins: an empty string gives 1, the two named channels give 3 and
     * 4, and anything else, including null, gives 5.
     */
    public static int getChannelCode(String channel) {
        if ("".equals(channel)) {
            return 1;
        } else if ("".equals(channel)) {
            return 2;
        } else if ("vivo".equals(channel)) {
            return 3;
        } else if ("oppo".equals(channel)) {
            return 4;
        } else {
            return 5;
        }
    }

    /**
     * Returns 0 when the app's own package cannot be found, so callers cannot tell that case from
     * a real version code of 0.
     */
    public static int getVersionCode(Context mContext) {

        int versionCode = 0;
        PackageManager manager = mContext.getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(mContext.getPackageName(), 0);
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }


    /**
     * Returns null and logs an error when the package is not installed, so callers must check for
     * null.
     */
    public static ApplicationInfo getAppInfo(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        ApplicationInfo info;
        try {
            info = packageManager.getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("TAG", "已经找不到包名为[" + packageName + "");
            info = null;
        }
        return info;
    }
}
