/*
 * Stand-in for the short-video content SDK (not rebuilt here): init reports ready, and its draw
 * widget is a fragment that shows a plain placeholder.
 */
package com.bytedance.sdk.dp;

import java.util.Map;

public abstract class IDPDrawListener {
    public void onDPPageChange(int position, Map<String, Object> extraMap) {
    }

    public void onDPRefreshFinish() {
    }

    public void onDPVideoPlay(Map<String, Object> extraMap) {
    }

    public void onDPVideoPause(Map<String, Object> extraMap) {
    }
}
