/*
 * Stand-in for the short-video content SDK (not rebuilt here): init reports ready, and its draw
 * widget is a fragment that shows a plain placeholder.
 */
package com.bytedance.sdk.dp;

import android.view.View;

/**
 * Builder that only records the settings it is given, and nothing here acts on any of them;
 * hideClose also drops its close listener.
 */
public class DPWidgetDrawParams {
    public String liveAdCodeId;
    public String liveNativeAdCodeId;
    public int adOffset;
    public int drawChannelType;
    public boolean hideClose;
    public boolean hideFollow;
    public boolean hideChannelName;
    public int mSearchLayoutTopMargin;
    public IDPDrawListener listener;

    public static DPWidgetDrawParams obtain() {
        return new DPWidgetDrawParams();
    }

    public DPWidgetDrawParams liveAdCodeId(String id) {
        liveAdCodeId = id;
        return this;
    }

    public DPWidgetDrawParams liveNativeAdCodeId(String id) {
        liveNativeAdCodeId = id;
        return this;
    }

    public DPWidgetDrawParams adOffset(int offset) {
        adOffset = offset;
        return this;
    }

    public DPWidgetDrawParams drawChannelType(int type) {
        drawChannelType = type;
        return this;
    }

    public DPWidgetDrawParams hideClose(boolean hide, View.OnClickListener closeListener) {
        hideClose = hide;
        return this;
    }

    public DPWidgetDrawParams listener(IDPDrawListener drawListener) {
        listener = drawListener;
        return this;
    }

    public DPWidgetDrawParams hideFollow(boolean hide) {
        hideFollow = hide;
        return this;
    }

    public DPWidgetDrawParams hideChannelName(boolean hide) {
        hideChannelName = hide;
        return this;
    }
}
