/*
 * Reads the current Wi-Fi connection through the application context and turns its SSID into a
 * plain display name.
 */
package app.wifi.core.util;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

public class WifiUtils {

    /**
     * The connected network's SSID without its quotes, or "" when not connected.
     */
    public static String getWifiName(Context context) {
        WifiInfo info = ((WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
        if (info == null || info.getSSID() == null || WifiManager.UNKNOWN_SSID.equals(info.getSSID())) {
            return "";
        }
        // The SSID comes quoted, so a quoted Home becomes Home; every quote is removed, not just
        // the outer pair.
        return info.getSSID().replace("\"", "");
    }
}
