/*
 * Stand-in for the short-video content SDK (not rebuilt here): init reports ready, and its draw
 * widget is a fragment that shows a plain placeholder.
 */
package com.bytedance.sdk.dp;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * Keeps the params it is given and builds one placeholder fragment at once; that fragment draws a
 * fixed dark text block whatever the params say and plays no video.
 */
public class DPDrawWidget implements IDPWidget {
    public final DPWidgetDrawParams params;
    public final DrawFragment fragment = new DrawFragment();

    public DPDrawWidget(DPWidgetDrawParams params) {
        this.params = params;
    }

    @Override
    public Fragment getFragment() {
        return fragment;
    }

    public static class DrawFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            FrameLayout root = new FrameLayout(inflater.getContext());
            TextView video = new TextView(inflater.getContext());
            video.setText("短视频");
            video.setGravity(Gravity.CENTER);
            video.setTextColor(Color.WHITE);
            video.setBackgroundColor(Color.rgb(0x26, 0x32, 0x38));
            root.addView(video);
            return root;
        }
    }
}
