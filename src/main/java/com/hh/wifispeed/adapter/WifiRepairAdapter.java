/*
 * Binds network repair steps: each row shows a name, value and icon, and the loading flag swaps a
 * spinning loader image for the result view.
 */
package com.hh.wifispeed.adapter;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import com.hh.wifispeed.R;
import com.hh.wifispeed.base.recyclerviewbase.BaseQuickAdapter;
import com.hh.wifispeed.base.recyclerviewbase.BaseViewHolder;
import com.hh.wifispeed.bean.WifiRepairBean;

import java.util.List;

public class WifiRepairAdapter extends BaseQuickAdapter {

    public WifiRepairAdapter(List<WifiRepairBean> data) {
        super(R.layout.item_wifi_repair, data);
    }

    @Override
    public void convert(BaseViewHolder holder, Object bean) {
        WifiRepairBean wifiRepairBean = (WifiRepairBean) bean;
        holder.setText(R.id.tv_name, wifiRepairBean.getName());
        holder.setText(R.id.tv_value, wifiRepairBean.getValue());
        if (wifiRepairBean.isLoading()) {
            // The animation is loaded again on every bind, and the linear interpolator keeps the
            // rotation at a steady speed rather than easing in and out.
            final Animation animation = AnimationUtils.loadAnimation(context, R.anim.anim_rotate);
            LinearInterpolator lin = new LinearInterpolator();
            animation.setInterpolator(lin);
            holder.setVisible(R.id.iv_loading, true);
            holder.setVisible(R.id.tv_result, false);
            holder.getView(R.id.iv_loading).startAnimation(animation);
        } else {
            holder.setVisible(R.id.iv_loading, false);
            holder.setVisible(R.id.tv_result, true);
            // Clearing matters because rows are recycled: a view that last showed a loading item
            // would otherwise keep spinning while hidden.
            holder.getView(R.id.iv_loading).clearAnimation();
        }
        // Set in both branches, so the icon follows the item whether or not it is loading.
        holder.setImageResource(R.id.iv_icon, wifiRepairBean.getResourceId());
    }
}
