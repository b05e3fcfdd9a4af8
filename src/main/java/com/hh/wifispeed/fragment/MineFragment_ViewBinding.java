/*
 * Connects MineFragment to its inflated layout. The constructor stores the switch image and ad
 * container in the fragment's fields and attaches a debouncing click listener to each of five menu
 * views, all forwarding to clickMenu. The menu views are kept only here so unbind can detach their
 * listeners; unbind may be called once and throws on a second call.
 */
package com.hh.wifispeed.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.wifispeed.R;

public class MineFragment_ViewBinding implements Unbinder {
    public MineFragment target;

    public View viewMenuAboutUs;
    public View viewMenuWebview1;
    public View viewMenuWebview0;
    public View viewMenuPushSwitch;
    public View viewMenuSuggestion;

    /**
     * Every id must exist in source or the lookup throws with the quoted description. The menu
     * views are fetched without a type check because only their taps are used.
     */
    @UiThread
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        View view;
        target.img_switch = Utils.findRequiredViewAsType(source, R.id.img_switch, "field 'img_switch'", ImageView.class);
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.menu_about_us, "method 'clickMenu'");
        viewMenuAboutUs = view;
        // The listener captures target, so it reaches the fragment until unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickMenu(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.menu_webview_1, "method 'clickMenu'");
        viewMenuWebview1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickMenu(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.menu_webview_0, "method 'clickMenu'");
        viewMenuWebview0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickMenu(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.menu_push_switch, "method 'clickMenu'");
        viewMenuPushSwitch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickMenu(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.menu_suggestion, "method 'clickMenu'");
        viewMenuSuggestion = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickMenu(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        MineFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled first, so a second call fails at the check above instead of touching references
        // already cleared.
        this.target = null;

        target.img_switch = null;
        target.frameLayout = null;

        // Listeners are detached after the fields are cleared, and each stored view reference is
        // then dropped so the binding holds nothing from the layout.
        viewMenuAboutUs.setOnClickListener(null);
        viewMenuAboutUs = null;
        viewMenuWebview1.setOnClickListener(null);
        viewMenuWebview1 = null;
        viewMenuWebview0.setOnClickListener(null);
        viewMenuWebview0 = null;
        viewMenuPushSwitch.setOnClickListener(null);
        viewMenuPushSwitch = null;
        viewMenuSuggestion.setOnClickListener(null);
        viewMenuSuggestion = null;
    }
}
