/*
 * Wires LoginWxActivity to its layout. It stores the agreement check image in the activity and
 * routes taps on five views to the activity's clickView.
 */
package com.hh.wifispeed.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.wifispeed.R;

/**
 * Binds LoginWxActivity's agreement check and its five click targets.
 */
public class LoginWxActivity_ViewBinding implements Unbinder {
    public LoginWxActivity target;
    public View[] clickViews;

    @UiThread
    public LoginWxActivity_ViewBinding(final LoginWxActivity target, View source) {
        this.target = target;
        // img_check is both a field and a click target, so it is looked up once and then reused as
        // the fifth click view.
        target.img_check = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'img_check' and method 'clickView'", ImageView.class);
        clickViews = new View[]{
                Utils.findRequiredView(source, R.id.img_back, "method 'clickView'"),
                Utils.findRequiredView(source, R.id.btn_weixin_login, "method 'clickView'"),
                Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'clickView'"),
                Utils.findRequiredView(source, R.id.tv_user_privacy, "method 'clickView'"),
                target.img_check};
        // All five views share one path into clickView, so clickView has to tell them apart by the
        // view it is given. ButterKnife's debouncing listener drops a click that follows another
        // too quickly.
        for (View view : clickViews) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.clickView(p0);
                }
            });
        }
    }

    @Override
    public void unbind() {
        // A second unbind throws, because target is cleared at the end of the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        target.img_check = null;
        target = null;
    }
}
