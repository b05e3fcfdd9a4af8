/*
 * Binds the title bar of a BaseActivity. It stores the title, the right text and two right images
 * in the activity, and routes taps on those three views and on the back image through one listener
 * that dispatches by view id.
 */
package com.hh.wifispeed.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.wifispeed.R;

/**
 * Binds the title bar of every BaseActivity: back closes the screen, the right text and images
 * call their hooks.
 */
public class BaseActivity_ViewBinding implements Unbinder {
    public BaseActivity target;
    public View[] clickViews;

    @UiThread
    public BaseActivity_ViewBinding(final BaseActivity target, View source) {
        this.target = target;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_titleRight = Utils.findRequiredViewAsType(source, R.id.tv_titleRight, "field 'tv_titleRight'", TextView.class);
        target.img_right1 = Utils.findRequiredViewAsType(source, R.id.img_right1, "field 'img_right1'", ImageView.class);
        target.img_right2 = Utils.findRequiredViewAsType(source, R.id.img_right2, "field 'img_right2'", ImageView.class);
        // The back image is not stored in the activity; it is kept only in clickViews so that
        // unbind can remove its listener.
        View back = Utils.findRequiredView(source, R.id.img_back, "method 'onBackPressed'");
        clickViews = new View[]{back, target.tv_titleRight, target.img_right1, target.img_right2};
        for (View view : clickViews) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    // The dispatch goes by view id: back calls onBackPressed, tv_titleRight calls
                    // submitFeedback, img_right1 calls resetToEdit. Any other id, which in
                    // clickViews can only be img_right2, calls openHistory.
                    if (v.getId() == R.id.img_back) {
                        target.onBackPressed();
                    } else if (v.getId() == R.id.tv_titleRight) {
                        target.submitFeedback();
                    } else if (v.getId() == R.id.img_right1) {
                        target.resetToEdit();
                    } else {
                        target.openHistory();
                    }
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
        target.tv_title = null;
        target.tv_titleRight = null;
        target.img_right1 = null;
        target.img_right2 = null;
        // Subclass bindings call this last, after clearing their own fields.
        target = null;
    }
}
