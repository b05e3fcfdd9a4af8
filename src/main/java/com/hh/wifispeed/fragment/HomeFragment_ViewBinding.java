/*
 * Binds views of a HomeFragment layout to the fragment and routes taps on eleven views to its
 * clickView method, then undoes both in unbind. The constructor finds each view in the source
 * hierarchy by id. It writes typed references straight into the target's fields and keeps its own
 * reference to every clickable view. Each clickable view gets a DebouncingOnClickListener that
 * passes the tapped view to clickView, so the handler learns which view was hit. unbind may run
 * once after construction; it clears the target's fields and detaches every listener through the
 * references kept here.
 */
package com.hh.wifispeed.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.wifispeed.widget.ArcProgressBar;
import com.hh.wifispeed.R;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value marks the binding as already
     * cleared.
     */
    public HomeFragment target;

    /**
     * Kept so unbind can remove each view's click listener. Only rlPhoneDetails is also written to
     * a field of the fragment.
     */
    public View viewImgHundredReward;
    public View viewRlNoiseLayout;
    public View viewRlPhoneDetails;
    public View viewLlIcon1;
    public View viewLlIcon2;
    public View viewLlIcon3;
    public View viewRlIcon4;
    public View viewRlIcon5;
    public View viewLlIcon6;
    public View viewImgIcon7;
    public View viewLlIcon8;

    /**
     * Must run on the UI thread with source as the inflated layout. An id missing from source
     * makes the lookup throw with the quoted description in its message, so every id listed here
     * has to exist in that layout.
     */
    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType finds and casts in one step, so a view of another class under
        // this id fails here instead of later inside the fragment.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.arcProgress_main, "field 'progressBar'", ArcProgressBar.class);
        target.makerView = Utils.findRequiredView(source, R.id.makerView, "field 'makerView'");
        target.tv_start = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tv_start'", TextView.class);
        target.tv_result = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tv_result'", TextView.class);
        // The description names both the field and the method because this view serves both; it is
        // only used in the error message when the id is missing.
        view = Utils.findRequiredView(source, R.id.img_hundredReward, "field 'img_hundredReward' and method 'clickView'");
        // The cast result is not stored, so this call only checks that the view is an ImageView
        // before the listener is attached.
        Utils.castView(view, R.id.img_hundredReward, "field 'img_hundredReward'", ImageView.class);
        viewImgHundredReward = view;
        // The listener forwards the tapped view itself, so one clickView method can serve all
        // eleven views by looking at the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.rlNoiseLayout, "field 'rlNoiseLayout' and method 'clickView'");
        Utils.castView(view, R.id.rlNoiseLayout, "field 'rlNoiseLayout'", RelativeLayout.class);
        viewRlNoiseLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlPhoneDetails, "field 'rlPhoneDetails' and method 'clickView'");
        // Unlike the two views above, this one is stored on the fragment as well as kept locally
        // for unbind.
        target.rlPhoneDetails = Utils.castView(view, R.id.rlPhoneDetails, "field 'rlPhoneDetails'", RelativeLayout.class);
        viewRlPhoneDetails = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        // These views only need a click handler, so they are looked up without a type check and no
        // fragment field is set.
        viewLlIcon1 = Utils.findRequiredView(source, R.id.ll_icon_1, "method 'clickView'");
        viewLlIcon1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        viewLlIcon2 = Utils.findRequiredView(source, R.id.ll_icon_2, "method 'clickView'");
        viewLlIcon2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        viewLlIcon3 = Utils.findRequiredView(source, R.id.ll_icon_3, "method 'clickView'");
        viewLlIcon3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        viewRlIcon4 = Utils.findRequiredView(source, R.id.rl_icon_4, "method 'clickView'");
        viewRlIcon4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        viewRlIcon5 = Utils.findRequiredView(source, R.id.rl_icon_5, "method 'clickView'");
        viewRlIcon5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        viewLlIcon6 = Utils.findRequiredView(source, R.id.ll_icon_6, "method 'clickView'");
        viewLlIcon6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        viewImgIcon7 = Utils.findRequiredView(source, R.id.img_icon_7, "method 'clickView'");
        viewImgIcon7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        viewLlIcon8 = Utils.findRequiredView(source, R.id.ll_icon_8, "method 'clickView'");
        viewLlIcon8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
    }

    /**
     * Clears the fragment's view fields first, then detaches and drops each listener, so the views
     * stop holding the fragment through the listener closures.
     */
    @CallSuper
    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // A second call finds target already null and throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled before any field is cleared, so even if a later step fails, a repeated unbind is
        // still rejected by the check above.
        this.target = null;

        target.progressBar = null;
        target.makerView = null;
        target.tv_start = null;
        target.tv_result = null;
        target.frameLayout = null;
        target.rlPhoneDetails = null;

        // Each anonymous listener captures target; removing it keeps a view that outlives the
        // fragment from keeping the fragment reachable.
        viewImgHundredReward.setOnClickListener(null);
        viewImgHundredReward = null;
        viewRlNoiseLayout.setOnClickListener(null);
        viewRlNoiseLayout = null;
        viewRlPhoneDetails.setOnClickListener(null);
        viewRlPhoneDetails = null;
        viewLlIcon1.setOnClickListener(null);
        viewLlIcon1 = null;
        viewLlIcon2.setOnClickListener(null);
        viewLlIcon2 = null;
        viewLlIcon3.setOnClickListener(null);
        viewLlIcon3 = null;
        viewRlIcon4.setOnClickListener(null);
        viewRlIcon4 = null;
        viewRlIcon5.setOnClickListener(null);
        viewRlIcon5 = null;
        viewLlIcon6.setOnClickListener(null);
        viewLlIcon6 = null;
        viewImgIcon7.setOnClickListener(null);
        viewImgIcon7 = null;
        viewLlIcon8.setOnClickListener(null);
        viewLlIcon8 = null;
    }
}
