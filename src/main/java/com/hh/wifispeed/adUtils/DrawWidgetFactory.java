/*
 * A single shared instance creates the content SDK's draw widget. It takes the given parameters
 * and asks the SDK's factory for the widget.
 */
package com.hh.wifispeed.adUtils;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.IDPWidget;

/**
 * Makes the content SDK's short-video (draw) widget.
 */
public class DrawWidgetFactory {
    public static final DrawWidgetFactory INSTANCE = new DrawWidgetFactory();

    public static DrawWidgetFactory getInstance() {
        return INSTANCE;
    }

    public IDPWidget create(DPWidgetDrawParams params) {
        // The parameters go to the SDK unchanged.
        return DPSdk.factory().createDraw(params);
    }
}
