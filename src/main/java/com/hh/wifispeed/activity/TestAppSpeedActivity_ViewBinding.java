/*
 * Binds the app grid of TestAppSpeedActivity to its gridView field on construction and nulls it in
 * unbind. A second unbind throws IllegalStateException because the stored activity is already
 * null, and the base binding is released last.
 */
package com.hh.wifispeed.activity;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.hh.wifispeed.R;
import com.hh.wifispeed.base.BaseActivity_ViewBinding;

public class TestAppSpeedActivity_ViewBinding extends BaseActivity_ViewBinding {
  public TestAppSpeedActivity activity;

  @UiThread
  public TestAppSpeedActivity_ViewBinding(TestAppSpeedActivity activity, View source) {
    super(activity, source);

    this.activity = activity;

    activity.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
  }

  @Override
  public void unbind() {
    TestAppSpeedActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.gridView = null;

    super.unbind();
  }
}
