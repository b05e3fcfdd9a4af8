/*
 * Thin static wrapper that writes a debug-level message to Android's log.
 */
package logger;

import android.util.Log;

public class LogUtil {
    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
