/*
 * Wires the views of a TestPingActivity layout into the activity's fields and later releases them.
 * The constructor first lets the base binding do its part, then looks up each required view by id,
 * casts it to the field's type and stores it on the activity. The tv_open view also gets a
 * debounced click listener that forwards to clickView. unbind may run only once per binding: it
 * nulls every field it set, detaches the click listener, then hands off to the base binding.
 */
package com.hh.wifispeed.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.wifispeed.R;
import com.hh.wifispeed.base.BaseActivity_ViewBinding;
import com.hh.wifispeed.widget.ArcProgressBar;

public class TestPingActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Bound activity; unbind treats null here as the sign that bindings were already cleared.
     */
    public TestPingActivity target;
    /**
     * Kept so unbind can remove the click listener from the same view it was set on.
     */
    public View tvOpenView;

    @UiThread
    public TestPingActivity_ViewBinding(TestPingActivity testPingActivity, View view) {
        // The base binding runs first, so its fields are set before the ones below.
        super(testPingActivity, view);
        this.target = testPingActivity;
        // findRequiredView throws if the id is absent from the layout; the description string is
        // used in that error message.
        View openView = Utils.findRequiredView(view, R.id.tv_open, "field 'tv_open' and method 'clickView'");
        testPingActivity.tv_open = Utils.castView(openView, R.id.tv_open, "field 'tv_open'", TextView.class);
        this.tvOpenView = openView;
        // The debouncing listener suppresses repeated clicks that arrive in quick succession, so
        // clickView is not run twice for one burst of taps.
        openView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                testPingActivity.clickView(view2);
            }
        });
        testPingActivity.ll_edit = Utils.findRequiredViewAsType(view, R.id.ll_edit, "field 'll_edit'", LinearLayout.class);
        testPingActivity.ll_result = Utils.findRequiredViewAsType(view, R.id.ll_result, "field 'll_result'", LinearLayout.class);
        testPingActivity.ll_networkStatus = Utils.findRequiredViewAsType(view, R.id.ll_networkStatus, "field 'll_networkStatus'", LinearLayout.class);
        testPingActivity.tv_percent = Utils.findRequiredViewAsType(view, R.id.tv_percent, "field 'tv_percent'", TextView.class);
        testPingActivity.tv_sendCount = Utils.findRequiredViewAsType(view, R.id.tv_sendCount, "field 'tv_sendCount'", TextView.class);
        testPingActivity.tv_receiveCount = Utils.findRequiredViewAsType(view, R.id.tv_receiveCount, "field 'tv_receiveCount'", TextView.class);
        testPingActivity.img_marker = Utils.findRequiredViewAsType(view, R.id.img_marker, "field 'img_marker'", ImageView.class);
        testPingActivity.progressBar = Utils.findRequiredViewAsType(view, R.id.progressBar, "field 'progressBar'", ArcProgressBar.class);
        testPingActivity.tv_result = Utils.findRequiredViewAsType(view, R.id.tv_result, "field 'tv_result'", TextView.class);
        testPingActivity.tv_status = Utils.findRequiredViewAsType(view, R.id.tv_status, "field 'tv_status'", TextView.class);
        testPingActivity.tv_address = Utils.findRequiredViewAsType(view, R.id.tv_address, "field 'tv_address'", TextView.class);
        testPingActivity.et_address = Utils.findRequiredViewAsType(view, R.id.et_address, "field 'et_address'", EditText.class);
    }

    @Override
    public void unbind() {
        TestPingActivity testPingActivity = this.target;
        // A second unbind fails here instead of silently doing nothing.
        if (testPingActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that any later unbind call hits the check above.
        this.target = null;
        testPingActivity.tv_open = null;
        testPingActivity.ll_edit = null;
        testPingActivity.ll_result = null;
        testPingActivity.ll_networkStatus = null;
        testPingActivity.tv_percent = null;
        testPingActivity.tv_sendCount = null;
        testPingActivity.tv_receiveCount = null;
        testPingActivity.img_marker = null;
        testPingActivity.progressBar = null;
        testPingActivity.tv_result = null;
        testPingActivity.tv_status = null;
        testPingActivity.tv_address = null;
        testPingActivity.et_address = null;
        // Removing the listener drops the view's reference to the anonymous listener and, through
        // it, to the activity.
        this.tvOpenView.setOnClickListener(null);
        this.tvOpenView = null;
        super.unbind();
    }
}
