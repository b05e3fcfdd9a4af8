/*
 * Connects SettingActivity to its layout. The constructor stores the avatar, nickname, id and
 * switch views into the activity's fields. It also puts a debouncing listener on six clickable
 * views, and each listener calls clickMenu with the tapped view. Those clickable views are held in
 * this object so unbind can detach their listeners later. unbind may run once: it clears the
 * activity fields, detaches and drops every listener view, then lets the base binding release its
 * own bindings.
 */
package com.hh.wifispeed.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.wifispeed.R;
import com.hh.wifispeed.base.BaseActivity_ViewBinding;

public class SettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and nulled in unbind. unbind throws if it finds this already null, so a
   * second call fails.
   */
  public SettingActivity activity;

  public View contactView;

  public View loginOutView;

  public View menuOneView;

  public View menuTwoView;

  public View menuThreeView;

  public View switchView;

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity activity, View source) {
    super(activity, source);

    this.activity = activity;

    activity.img_head = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'img_head'", ImageView.class);
    activity.tv_nickName = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'tv_nickName'", TextView.class);
    activity.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
    // The contact and logout views are looked up as plain views for the listener, and castView
    // then checks that each is a TextView. The cast result is not stored, so the activity gets no
    // field for either of them.
    contactView = Utils.findRequiredView(source, R.id.tv_contact, "field 'tv_contact' and method 'clickMenu'");
    Utils.castView(contactView, R.id.tv_contact, "field 'tv_contact'", TextView.class);
    contactView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.clickMenu(v);
      }
    });
    activity.img_switch = Utils.findRequiredViewAsType(source, R.id.img_switch, "field 'img_switch'", ImageView.class);
    loginOutView = Utils.findRequiredView(source, R.id.tv_loginOut, "field 'tv_loginOut' and method 'clickMenu'");
    Utils.castView(loginOutView, R.id.tv_loginOut, "field 'tv_loginOut'", TextView.class);
    loginOutView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.clickMenu(v);
      }
    });
    // The three menu rows and the push row are needed only for their click handler, so no type
    // check is done on them.
    menuOneView = Utils.findRequiredView(source, R.id.rl_profile, "method 'clickMenu'");
    menuOneView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.clickMenu(v);
      }
    });
    menuTwoView = Utils.findRequiredView(source, R.id.rl_privacy, "method 'clickMenu'");
    menuTwoView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.clickMenu(v);
      }
    });
    menuThreeView = Utils.findRequiredView(source, R.id.rl_agreement, "method 'clickMenu'");
    menuThreeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.clickMenu(v);
      }
    });
    switchView = Utils.findRequiredView(source, R.id.rl_push, "method 'clickMenu'");
    switchView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.clickMenu(v);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.img_head = null;
    activity.tv_nickName = null;
    activity.tv_id = null;
    activity.img_switch = null;

    // Each listener is removed before its reference is dropped, so the view no longer calls into
    // the detached activity.
    contactView.setOnClickListener(null);
    contactView = null;
    loginOutView.setOnClickListener(null);
    loginOutView = null;
    menuOneView.setOnClickListener(null);
    menuOneView = null;
    menuTwoView.setOnClickListener(null);
    menuTwoView = null;
    menuThreeView.setOnClickListener(null);
    menuThreeView = null;
    switchView.setOnClickListener(null);
    switchView = null;

    super.unbind();
  }
}
