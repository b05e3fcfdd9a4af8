/*
 * Shows each WiFi test record as its name and its value followed by a signal unit.
 */
package com.hh.wifispeed.adapter;

import com.hh.wifispeed.R;
import com.hh.wifispeed.base.recyclerviewbase.BaseQuickAdapter;
import com.hh.wifispeed.base.recyclerviewbase.BaseViewHolder;
import com.hh.wifispeed.bean.WifiTestRecordBean;

import java.util.List;

public class WifiTestRecordAdapter extends BaseQuickAdapter {

    public WifiTestRecordAdapter(List<WifiTestRecordBean> data) {
        super(R.layout.item_wifi_test, data);
    }

    @Override
    public void convert(BaseViewHolder holder, Object bean) {
        WifiTestRecordBean wifiTestRecordBean = (WifiTestRecordBean) bean;
        holder.setText(R.id.tv_name, wifiTestRecordBean.getName());
        // The unit is joined directly after the value, so a value of -55 displays as "-55dbm".
        holder.setText(R.id.tv_value, wifiTestRecordBean.getValue() + "dbm");
    }
}
