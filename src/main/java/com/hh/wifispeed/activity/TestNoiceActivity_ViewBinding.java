/*
 * Connects TestNoiceActivity to its layout. The constructor fills the marker, the arc progress
 * bar, the result text and a list of five level labels. unbind first checks that it has not
 * already run, then nulls those fields and releases the base binding.
 */
package com.hh.wifispeed.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.hh.wifispeed.R;
import com.hh.wifispeed.base.BaseActivity_ViewBinding;
import com.hh.wifispeed.widget.ArcProgressBar;

public class TestNoiceActivity_ViewBinding extends BaseActivity_ViewBinding {
  public TestNoiceActivity activity;

  @UiThread
  public TestNoiceActivity_ViewBinding(TestNoiceActivity activity, View source) {
    super(activity, source);

    this.activity = activity;

    activity.img_marker = Utils.findRequiredViewAsType(source, R.id.img_marker, "field 'img_marker'", ImageView.class);
    activity.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ArcProgressBar.class);
    activity.tv_result = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tv_result'", TextView.class);
    // Each of the five lookups throws if its view is missing, so the null-filtered list always
    // holds five labels in tv_level1 to tv_level5 order. Every lookup reports the same field name,
    // textViews, in its error.
    activity.textViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_level1, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_level2, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_level3, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_level4, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_level5, "field 'textViews'", TextView.class));
  }

  @Override
  public void unbind() {
    TestNoiceActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.img_marker = null;
    activity.progressBar = null;
    activity.tv_result = null;
    activity.textViews = null;

    super.unbind();
  }
}
