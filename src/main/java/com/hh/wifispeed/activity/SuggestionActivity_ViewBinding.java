/*
 * Binds the feedback input of SuggestionActivity to its editText field when constructed, and
 * clears that field in unbind. A second unbind throws; the base binding is set up first and
 * released last.
 */
package com.hh.wifispeed.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.hh.wifispeed.R;
import com.hh.wifispeed.base.BaseActivity_ViewBinding;

public class SuggestionActivity_ViewBinding extends BaseActivity_ViewBinding {
  public SuggestionActivity activity;

  @UiThread
  public SuggestionActivity_ViewBinding(SuggestionActivity activity, View source) {
    super(activity, source);

    this.activity = activity;

    activity.editText = Utils.findRequiredViewAsType(source, R.id.et_suggestion, "field 'editText'", EditText.class);
  }

  @Override
  public void unbind() {
    SuggestionActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.editText = null;

    super.unbind();
  }
}
