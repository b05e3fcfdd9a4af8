/*
 * Contract for host sharing: relaying activity results back to share flows, running a share that
 * reports through a listener, and showing a share dialog, each against a given `Activity`.
 */
package com.bytedance.bdp.bdpplatform.provider;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.bytedance.bdp.bdpplatform.adapter.ShareEventListener;
import com.tt.option.share.a_2;
import com.tt.option.share.b;

public interface ShareProvider {


    /**
     * 监听宿主透传的Activity分享结果
     */
    @NonNull
    boolean handleActivityShareResult(int requestCode, int resultCode, Intent data);


    boolean share(@NonNull Activity activity, b shareContent, ShareEventListener shareEventListener);

    void showShareDialog(@NonNull Activity activity, a_2 aShareDialogModel);
}
