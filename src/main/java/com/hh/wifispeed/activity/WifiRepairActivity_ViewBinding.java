/*
 * Butter Knife binding for WifiRepairActivity. The constructor assigns the four required views to
 * the activity's fields and routes clicks on the restart view to clickView. unbind clears those
 * fields, detaches the listener and then lets the base binding release its own views; it may run
 * only once.
 */
package com.hh.wifispeed.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.wifispeed.R;
import com.hh.wifispeed.base.BaseActivity_ViewBinding;

public class WifiRepairActivity_ViewBinding extends BaseActivity_ViewBinding {
    public WifiRepairActivity target;

    public View restartView;

    @UiThread
    public WifiRepairActivity_ViewBinding(final WifiRepairActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.img_anim = Utils.findRequiredViewAsType(source, R.id.img_anim, "field 'img_anim'", ImageView.class);
        // One lookup serves both the field and the click target, with castView checking the type.
        view = Utils.findRequiredView(source, R.id.tv_restart, "field 'tv_restart' and method 'clickView'");
        target.tv_restart = Utils.castView(view, R.id.tv_restart, "field 'tv_restart'", TextView.class);
        // Kept so that unbind can detach the listener after the field itself is cleared.
        restartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        target.rl_anim = Utils.findRequiredViewAsType(source, R.id.rl_anim, "field 'rl_anim'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        WifiRepairActivity target = this.target;
        // Calling unbind twice throws, because target was nulled the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img_anim = null;
        target.tv_restart = null;
        target.rl_anim = null;
        target.recyclerView = null;

        restartView.setOnClickListener(null);
        restartView = null;

        super.unbind();
    }
}
