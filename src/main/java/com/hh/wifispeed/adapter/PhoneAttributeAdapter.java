/*
 * Binds phone attribute groups: each row shows the group's icon and name, and when the group has
 * columns, the first column fills the header and model texts while the whole column list goes to a
 * nested GridView through a second adapter class that shares this simple name but lives in
 * app.ui.adapter.
 */
package com.hh.wifispeed.adapter;

import android.widget.GridView;


import com.hh.wifispeed.R;
import com.hh.wifispeed.base.recyclerviewbase.BaseQuickAdapter;
import com.hh.wifispeed.base.recyclerviewbase.BaseViewHolder;
import com.hh.wifispeed.bean.PhoneAttributeBean;

import java.util.List;

public class PhoneAttributeAdapter extends BaseQuickAdapter {

    public PhoneAttributeAdapter(List<PhoneAttributeBean> data) {
        super(R.layout.item_phone_attribute, data);
    }

    @Override
    public void convert(BaseViewHolder holder, Object bean) {
        PhoneAttributeBean phoneAttributeBean = (PhoneAttributeBean) bean;
        holder.setImageResource(R.id.iv_attribute, phoneAttributeBean.getImageResource());
        holder.setText(R.id.tv_name, phoneAttributeBean.getName());
        // On a null or empty column list the header, model and grid are not touched at all.
        if (phoneAttributeBean.getColumnBeans() != null && phoneAttributeBean.getColumnBeans().size() > 0) {
            holder.setText(R.id.tv_header_name, phoneAttributeBean.getColumnBeans().get(0).getName());
            holder.setText(R.id.tv_model, phoneAttributeBean.getColumnBeans().get(0).getValue());
            /**
             * 单个手机属性信息
             */
            app.ui.adapter.PhoneAttributeAdapter attributeAdapter = new app.ui.adapter.PhoneAttributeAdapter(context, phoneAttributeBean.getColumnBeans());
            // Each bind creates a new grid adapter, replacing the one a recycled row held before.
            GridView gridView = holder.getView(R.id.gv_gridView);
            gridView.setAdapter(attributeAdapter);
        }
    }
}
