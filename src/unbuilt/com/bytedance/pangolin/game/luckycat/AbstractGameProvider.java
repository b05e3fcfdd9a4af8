/*
 * Base class with no-op defaults for every image and share method, so a subclass overrides only
 * what it supports. Loading an image and showing a dialog do nothing. Preview, activity-result
 * handling and share return false. `AppbrandProvider` passes these results straight back, just as
 * when it has no provider.
 */
package com.bytedance.pangolin.game.luckycat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.bdp.bdpplatform.adapter.ShareEventListener;
import com.bytedance.bdp.bdpplatform.provider.ImageProvider;
import com.bytedance.bdp.bdpplatform.provider.ShareProvider;
import com.bytedance.bdp.serviceapi.defaults.ui.model.BdpLoadImageOptions;
import com.tt.option.share.a_2;
import com.tt.option.share.b;

import java.util.List;

public abstract class AbstractGameProvider implements ImageProvider, ShareProvider {

  @Override
  public void loadImage(@NonNull Context context, BdpLoadImageOptions options) {

  }

  /**
   * Returning false tells the caller that no preview was started.
   */
  @Override
  public boolean startImagePreviewActivity(@NonNull Activity activity, @Nullable List<String> lists, int j) {
    return false;
  }

  @NonNull
  @Override
  public boolean handleActivityShareResult(int requestCode, int resultCode, Intent data) {
    return false;
  }

  @Override
  public boolean share(@NonNull Activity activity, b shareContent, ShareEventListener shareEventListener) {
    return false;
  }

  @Override
  public void showShareDialog(@NonNull Activity activity, a_2 aShareDialogModel) {

  }
}
