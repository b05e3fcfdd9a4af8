/*
 * Contract for a host ad service: setup, per-type support checks, and creation of a game ad
 * manager that may be null.
 */
package com.bytedance.bdp.bdpplatform.provider;

import androidx.annotation.Nullable;

import com.tt.miniapp.ad.manager.a_2;
import com.tt.miniapp.ad.model.c;

public interface AdProvider {

    void initAdDepend();

    boolean isSupportAd(c adType);

    @Nullable
    a_2 createGameAdManager(a_2.a_3 gameAdManagerHolder);
}
