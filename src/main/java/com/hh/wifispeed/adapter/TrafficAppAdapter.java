/*
 * Lists apps with their icon, label and traffic, and the two flags choose which of four counters
 * each row shows: daily against monthly, and mobile against WiFi. Use setData with both flags to
 * switch the view, so the list is replaced and redrawn under the new choice.
 */
package com.hh.wifispeed.adapter;

import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.hh.wifispeed.R;
import com.hh.wifispeed.base.recyclerviewbase.BaseQuickAdapter;
import com.hh.wifispeed.base.recyclerviewbase.BaseViewHolder;
import com.hh.wifispeed.bean.TrafficAppInfo;

import app.net.client.AppInfoUtils;
import app.ui.util.MessageUtils;

import java.util.List;

public class TrafficAppAdapter extends BaseQuickAdapter {
    public boolean daily = true;
    public boolean mobile = true;

    public TrafficAppAdapter(List<TrafficAppInfo> data) {
        super(R.layout.item_traffic_app, data);
    }

    @Override
    public void convert(BaseViewHolder holder, Object bean) {
        TrafficAppInfo info = (TrafficAppInfo) bean;

        // The package name is resolved to an ApplicationInfo, and both the icon and the label are
        // loaded from it through the package manager.
        ApplicationInfo appInfo = AppInfoUtils.getAppInfo(context, info.packageName);
        Drawable icon = appInfo.loadIcon(context.getPackageManager());
        ImageView view = holder.getView(R.id.iv_appIcon);
        view.setImageDrawable(icon);
        //app名称
        holder.setText(R.id.tv_name, appInfo.loadLabel(context.getPackageManager()));
        //使用流量（按日或按月）
        long traffic = 0;
        // Example: daily false and mobile false picks wifiTrafficOfMonth, and daily true and
        // mobile true picks mobileTrafficOfDay.
        if (daily) {
            traffic = mobile ? info.mobileTrafficOfDay : info.wifiTrafficOfDay;
        } else {
            traffic = mobile ? info.mobileTrafficOfMonth : info.wifiTrafficOfMonth;
        }
        holder.setText(R.id.tv_traffic, MessageUtils.formatTraffic(traffic));
    }

    public void setData(List<TrafficAppInfo> data, boolean daily, boolean mobile) {
        setData(data);
        this.mobile = mobile;
        this.daily = daily;
        // Runs after the flags are set, so every row rebinds with the new choice even if
        // setData(data) already redrew them with the old flags.
        notifyDataSetChanged();
    }

}
