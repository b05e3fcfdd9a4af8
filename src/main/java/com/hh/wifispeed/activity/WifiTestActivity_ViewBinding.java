/*
 * Connects a WifiTestActivity to its layout: the constructor looks up each required view in
 * source, stores it in the activity's fields, and gives tv_open, tv_record and tv_stop debounced
 * click listeners that all call the activity's single onClickView. unbind undoes this by clearing
 * the activity fields, detaching the three listeners and then letting the base binding clean up
 * its own views. Construct once per layout and unbind at most once, since a second unbind throws.
 */
package com.hh.wifispeed.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.wifispeed.R;
import com.hh.wifispeed.base.BaseActivity_ViewBinding;
import com.hh.wifispeed.widget.ArcProgressBar;

public class WifiTestActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Doubles as the bound flag: unbind sets it to null, and a later unbind uses that null to detect
   * that bindings were already cleared.
   */
  public WifiTestActivity target;

  /**
   * Held only so unbind can detach the click listener; tv_stop is not stored on the activity.
   */
  public View stopView;

  public View recordView;

  public View openView;

  @UiThread
  public WifiTestActivity_ViewBinding(final WifiTestActivity target, View source) {
    // The base binding handles the views BaseActivity declares before this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    target.tv_result = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tv_result'", TextView.class);
    target.img_marker = Utils.findRequiredViewAsType(source, R.id.img_marker, "field 'img_marker'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ArcProgressBar.class);
    // Found and cast in two steps because the same view is both stored on the activity and given a
    // click listener; the description string only feeds the error raised when the id is missing or
    // the type is wrong.
    view = Utils.findRequiredView(source, R.id.tv_open, "field 'tv_open' and method 'onClickView'");
    target.tv_open = Utils.castView(view, R.id.tv_open, "field 'tv_open'", TextView.class);
    openView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so a double tap reaches onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.ll_stop = Utils.findRequiredViewAsType(source, R.id.ll_stop, "field 'll_stop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_record, "field 'tv_record' and method 'onClickView'");
    // The cast result is dropped: it only checks that tv_record is a TextView.
    Utils.castView(view, R.id.tv_record, "field 'tv_record'", TextView.class);
    recordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_stop, "field 'tv_stop' and method 'onClickView'");
    Utils.castView(view, R.id.tv_stop, "field 'tv_stop'", TextView.class);
    stopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tv_speedLevel = Utils.findRequiredViewAsType(source, R.id.tv_speedLevel, "field 'tv_speedLevel'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WifiTestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_result = null;
    target.img_marker = null;
    target.progressBar = null;
    target.tv_open = null;
    target.ll_stop = null;
    target.tv_speedLevel = null;
    target.recyclerView = null;

    // Detaching listeners drops the anonymous classes that capture target, so the views no longer
    // hold the activity.
    openView.setOnClickListener(null);
    openView = null;
    recordView.setOnClickListener(null);
    recordView = null;
    stopView.setOnClickListener(null);
    stopView = null;

    // Base views are released last, after this subclass has cleared its own.
    super.unbind();
  }
}
