/*
 * Shows one row per connected device, with its name, address name and device name, and picks an
 * icon for either the local device or any other device.
 */
package com.hh.wifispeed.adapter;

import com.hh.wifispeed.R;
import com.hh.wifispeed.base.recyclerviewbase.BaseQuickAdapter;
import com.hh.wifispeed.base.recyclerviewbase.BaseViewHolder;
import com.hh.wifispeed.bean.ConnectDeviceBean;

import java.util.List;

public class WifiConnectDeviceAdapter extends BaseQuickAdapter {

    public WifiConnectDeviceAdapter(List<ConnectDeviceBean> data) {
        super(R.layout.item_wifi_device, data);
    }

    @Override
    public void convert(BaseViewHolder holder, Object bean) {
        ConnectDeviceBean connectDeviceBean = (ConnectDeviceBean) bean;
        holder.setText(R.id.tv_name, connectDeviceBean.getName());
        holder.setText(R.id.tv_address, connectDeviceBean.getAddressName());
        holder.setText(R.id.tv_value, connectDeviceBean.getDeviceName());
        // Calling equals on the literal avoids a crash on a null device name; any name other than
        // "本机", null included, gets the other-device icon.
        holder.setImageResource(R.id.iv_icon, "本机".equals(connectDeviceBean.getDeviceName()) ? R.drawable.ic_device_self : R.drawable.ic_device_other);
    }
}
