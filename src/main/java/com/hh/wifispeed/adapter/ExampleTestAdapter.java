/*
 * Casts each bound item to ExampleTestInfo and then calls refresh, which has an empty body; the
 * protected constructor hands BaseQuickAdapter a layout id of 0 and a null data list.
 */
package com.hh.wifispeed.adapter;

import com.hh.wifispeed.base.recyclerviewbase.BaseQuickAdapter;
import com.hh.wifispeed.base.recyclerviewbase.BaseViewHolder;
import com.hh.wifispeed.bean.ExampleTestInfo;

public class ExampleTestAdapter extends BaseQuickAdapter {

    protected ExampleTestAdapter() {
        super(0, null);
    }

    @Override
    public void convert(BaseViewHolder holder, Object bean) {
        ExampleTestInfo power = (ExampleTestInfo) bean;
        refresh();
    }

    public void refresh() {
    }
}
