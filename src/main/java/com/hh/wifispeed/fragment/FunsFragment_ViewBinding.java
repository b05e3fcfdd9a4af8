/*
 * Looks up the fragment's views by ID when constructed and assigns them to its public fields.
 * unbind clears those fields and the target reference, so a second unbind fails. Each
 * findRequiredViewAsType call throws if the view is absent or has a different type.
 */
package com.hh.wifispeed.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.wifispeed.R;

public class FunsFragment_ViewBinding implements Unbinder {
    public FunsFragment target;

    @UiThread
    public FunsFragment_ViewBinding(FunsFragment target, View source) {
        this.target = target;

        target.gv_funs = Utils.findRequiredViewAsType(source, R.id.gv_funs, "field 'gv_funs'", RecyclerView.class);
        // 仅校验该视图存在，结果不保存
        GridView gvFuns2 = Utils.findRequiredViewAsType(source, R.id.gv_funs2, "field 'gv_funs2'", GridView.class);
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        FunsFragment target = this.target;
        // Clearing target right after this check makes a repeated unbind throw instead of clearing
        // the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gv_funs = null;
        target.frameLayout = null;

    }
}
