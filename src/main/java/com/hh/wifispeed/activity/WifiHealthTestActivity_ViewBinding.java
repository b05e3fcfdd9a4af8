/*
 * Butter Knife binding for WifiHealthTestActivity. The constructor looks up each required view in
 * source, assigns it to the activity's public fields, wires the device row's click to clickView,
 * and builds textViews in the fixed id order that runNextStep indexes. unbind may follow a
 * construction only once; it clears every field it set and detaches the click listener before the
 * base class unbinds.
 */
package com.hh.wifispeed.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.wifispeed.R;
import com.hh.wifispeed.base.BaseActivity_ViewBinding;

public class WifiHealthTestActivity_ViewBinding extends BaseActivity_ViewBinding {
    public WifiHealthTestActivity target;

    /**
     * Kept only so that unbind can remove the click listener it attached.
     */
    public View deviceView;

    @UiThread
    public WifiHealthTestActivity_ViewBinding(final WifiHealthTestActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Required lookups throw when the id is absent or the view has another type, so a layout
        // change fails here rather than later in the step code.
        target.tv_deviceNum = Utils.findRequiredViewAsType(source, R.id.tv_deviceNum, "field 'tv_deviceNum'", TextView.class);
        target.img_anim = Utils.findRequiredViewAsType(source, R.id.img_anim, "field 'img_anim'", ImageView.class);
        target.tv_wifiName = Utils.findRequiredViewAsType(source, R.id.tv_wifiName, "field 'tv_wifiName'", TextView.class);
        target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_device, "method 'clickView'");
        deviceView = view;
        // The debouncing listener ignores further clicks until the next main-thread pass, so one
        // quick double tap opens at most one device screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        // The list keeps the argument order, which is the index order that runNextStep relies on.
        target.textViews = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.tv_ip01, "field 'textViews'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_msignal, "field 'textViews'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_maskInfo, "field 'textViews'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_linkinfo, "field 'textViews'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_pass, "field 'textViews'", TextView.class));
    }

    @Override
    public void unbind() {
        WifiHealthTestActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_deviceNum = null;
        target.img_anim = null;
        target.tv_wifiName = null;
        target.tv_status = null;
        target.textViews = null;

        deviceView.setOnClickListener(null);
        deviceView = null;

        // Base bindings are released last, after this class's fields are nulled.
        super.unbind();
    }
}
