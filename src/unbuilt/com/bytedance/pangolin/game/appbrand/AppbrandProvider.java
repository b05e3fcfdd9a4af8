/*
 * Bundles five provider contracts into one object for the game platform. Device IDs and events go
 * through `PangrowthGameSDK`. Ad support is decided locally from the ad type. Image and share
 * calls are delegated to the `AbstractGameProvider` given at construction. `createGameAdManager`
 * chooses between two manager classes using the static checks `a()` and `b()` on `proguard.a_2`,
 * and returns null when neither holds.
 */
package com.bytedance.pangolin.game.appbrand;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.bdp.bdpplatform.adapter.ShareEventListener;
import com.bytedance.bdp.bdpplatform.provider.AdProvider;
import com.bytedance.bdp.bdpplatform.provider.AppLogProvider;
import com.bytedance.bdp.bdpplatform.provider.HostInfoProvider;
import com.bytedance.bdp.bdpplatform.provider.ImageProvider;
import com.bytedance.bdp.bdpplatform.provider.ShareProvider;
import com.bytedance.bdp.serviceapi.defaults.ui.model.BdpLoadImageOptions;
import com.bytedance.common.utility.Logger;
import com.bytedance.pangolin.game.PangrowthGameSDK;
import com.bytedance.pangolin.game.b;
import com.bytedance.pangolin.game.luckycat.AbstractGameProvider;
import com.tt.miniapp.ad.model.c;

import java.util.List;

import org.json.JSONObject;

public class AppbrandProvider implements AdProvider, AppLogProvider, HostInfoProvider, ImageProvider, ShareProvider {

  /**
   * May be null; every image and share method checks it and then does nothing or returns false.
   */
  private AbstractGameProvider provider;

  public AppbrandProvider(AbstractGameProvider provider) {
    this.provider = provider;
  }

  @Override
  public String getDeviceId() {
    // The raw ID is passed through `amendDeviceId` before it is logged and returned.
    String deviceId = b.a.a().getDeviceId();
    String gameDeviceId = PangrowthGameSDK.amendDeviceId(deviceId);
    Logger.d("tma_empower_applog", "gameDid:" + gameDeviceId);
    return gameDeviceId;
  }

  @Override
  public void onEvent(String event, JSONObject data) {
    PangrowthGameSDK.onEventV3(event, data);
  }

  @Override
  public void loadImage(@NonNull Context context, BdpLoadImageOptions options) {
    if (provider != null) {
      provider.loadImage(context, options);
    }
  }

  @Override
  public boolean startImagePreviewActivity(@NonNull Activity activity, @Nullable List<String> lists, int j) {
    if (provider != null) {
      return provider.startImagePreviewActivity(activity, lists, j);
    }
    return false;
  }

  @Nullable
  @Override
  public com.tt.miniapp.ad.manager.a_2 createGameAdManager(com.tt.miniapp.ad.manager.a_2.a_3 gameAdManagerHolder) {
    // `a()` is checked first, so when both checks hold, the `common` manager is returned rather
    // than the `oppo` one.
    if (com.bytedance.pangolin.game.proguard.a_2.a()) {
      Logger.e("tma_empower_ad", "createGameAdManager() EPGameAdManagerImpl");
      return new com.bytedance.pangolin.game.ad.common.a_2(gameAdManagerHolder, b.a.a().getAdVideoEventCallback());
    }
    if (com.bytedance.pangolin.game.proguard.a_2.b()) {
      Logger.e("tma_empower_ad", "createGameAdManager() VFGameAdManagerImpl");
      return new com.bytedance.pangolin.game.ad.oppo.a_2(gameAdManagerHolder, b.a.a().getAdVideoEventCallback());
    }
    // Neither check held; callers must handle null, as `@Nullable` declares.
    Logger.e("tma_empower_ad", "createGameAdManager() == null");
    return null;
  }

  @Override
  public void initAdDepend() {
    Logger.d("tma_empower_ad", "initAdDepend 准备开始初始化");
    com.bytedance.pangolin.game.proguard.a_2.a(b.a.a());
  }

  @Override
  public boolean isSupportAd(c adType) {
    // Only these two constants return true; every other ad type returns false.
    switch (adType) {
      case GAME_EXCITING_VIDEO:
      case APP_EXCITING_VIDEO:
        return true;
      default:
        return false;
    }
  }

  @NonNull
  @Override
  public boolean handleActivityShareResult(int requestCode, int resultCode, Intent data) {
    // Without a provider, false is returned, so the result counts as not handled.
    if (provider != null) {
      return provider.handleActivityShareResult(requestCode, resultCode, data);
    }
    return false;
  }

  @Override
  public boolean share(@NonNull Activity activity, com.tt.option.share.b shareContent, ShareEventListener shareEventListener) {
    if (provider != null) {
      return provider.share(activity, shareContent, shareEventListener);
    }
    return false;
  }

  @Override
  public void showShareDialog(@NonNull Activity activity, com.tt.option.share.a_2 aShareDialogModel) {
    if (provider != null) {
      provider.showShareDialog(activity, aShareDialogModel);
    }
  }
}
