/*
 * Stand-in for the device-id (OAID) lookup, a device service: this host has none, which it
 * reports to the listener.
 */
package app.oaid;

import android.content.Context;

public class OaidHelper {
    public static void getOaid(Context context, OaidResultListener listener) {
        listener.onOAIDGetError(new UnsupportedOperationException("no OAID service on this device"));
    }
}
