/*
 * List adapter that shows name and value pairs from a list of PhoneAttributeColumnBean, skipping
 * index 0: getCount reports one less than the list size and getView reads position+1, so with four
 * entries rows 0 to 2 show entries 1 to 3.
 */
package app.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hh.wifispeed.R;
import com.hh.wifispeed.bean.PhoneAttributeColumnBean;

import java.util.ArrayList;

public class PhoneAttributeAdapter extends BaseAdapter {
    public Context context;
    public ArrayList<PhoneAttributeColumnBean> attributes;

    public PhoneAttributeAdapter(Context context,ArrayList<PhoneAttributeColumnBean> attributes){
        this.context = context;
        this.attributes = attributes;
    }

    // the first entry is not listed
    @Override
    public int getCount() {
        return attributes==null?0:attributes.size()-1;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is ignored, so no text carries over
        // from a recycled row.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_phone_attribute_column,null);
        TextView tvName = view.findViewById(R.id.tv_name);
        TextView tvValue = view.findViewById(R.id.tv_value);
        // Empty or null names and values are skipped, leaving the layout's default text; a name
        // gets a full-width colon appended.
        if(!TextUtils.isEmpty(attributes.get(position+1).getName())){
            tvName.setText(attributes.get(position+1).getName() +"：");
        }
        if(!TextUtils.isEmpty(attributes.get(position+1).getValue())){
            tvValue.setText(attributes.get(position+1).getValue());
        }
        return view;
    }
}
