/*
 * Receives the ad SDK's init outcome and writes it to the debug log under the tag AdInitListener.
 */
package app.ui.ad;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Logs how the ad SDK's start went.
 */
public class AdInitListener implements TTAdSdk.InitCallback {
    @Override
    public void success() {
        Log.d("AdInitListener", "ad SDK started");
    }

    @Override
    public void fail(int code, String msg) {
        Log.d("AdInitListener", "ad SDK failed: " + code + " " + msg);
    }
}
