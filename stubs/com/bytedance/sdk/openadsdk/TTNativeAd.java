/*
 * Stand-in for the ad SDK (not rebuilt here): init succeeds, a load answers through the real
 * listener calls, and an ad shows a plain placeholder view that closes on tap.
 */
package com.bytedance.sdk.openadsdk;

import android.view.View;
import android.view.ViewGroup;

public class TTNativeAd {
    public View adView;

    public TTNativeAd(View adView) {
        this.adView = adView;
        // a tap closes the ad
        adView.setOnClickListener(v -> destroy());
    }

    public View getAdView() {
        return adView;
    }

    public void destroy() {
        if (adView != null && adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
    }
}
