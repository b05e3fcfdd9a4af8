/*
 * Stand-in for the short-video content SDK (not rebuilt here): init reports ready, and its draw
 * widget is a fragment that shows a plain placeholder.
 */
package com.bytedance.sdk.dp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class DPSdk {
    public static boolean initSuccess = false;

    public interface StartListener {
        void onStartComplete(boolean isSuccess, String message);
    }

    /** Starts the SDK; the listener hears the outcome on the main thread. */
    public static void init(Context context, StartListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            initSuccess = true;
            listener.onStartComplete(true, "success");
        });
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static IDPWidgetFactory factory() {
        return params -> new DPDrawWidget(params);
    }
}
