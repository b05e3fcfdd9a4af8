/*
 * Wires QueryPhoneActivity to its layout. The constructor looks up the result text and the phone
 * input into the activity's fields, and sends taps on the query view to clickView through a
 * debouncing listener. unbind undoes this once: it clears the activity's fields and the listener,
 * then hands off to the base binding.
 */
package com.hh.wifispeed.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.wifispeed.R;
import com.hh.wifispeed.base.BaseActivity_ViewBinding;

public class QueryPhoneActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held only until unbind; a null value marks the binding as already cleared.
   */
  public QueryPhoneActivity activity;

  public View clickButtonView;

  @UiThread
  public QueryPhoneActivity_ViewBinding(final QueryPhoneActivity activity, View source) {
    super(activity, source);

    this.activity = activity;

    activity.tv_result = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tv_result'", TextView.class);
    activity.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    // The query view is kept here, not on the activity, so unbind can later detach its listener.
    clickButtonView = Utils.findRequiredView(source, R.id.tv_query, "method 'clickView'");
    clickButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.clickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    QueryPhoneActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.tv_result = null;
    activity.et_phone = null;

    clickButtonView.setOnClickListener(null);
    clickButtonView = null;

    super.unbind();
  }
}
