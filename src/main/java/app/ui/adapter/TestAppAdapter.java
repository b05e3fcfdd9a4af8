/*
 * List adapter for TestAppBean rows, each inflated fresh and showing an icon, a name and a speed
 * text read straight from the bean's fields.
 */
package app.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hh.wifispeed.R;
import com.hh.wifispeed.bean.TestAppBean;

import java.util.ArrayList;

public class TestAppAdapter extends BaseAdapter {
    public Context context;
    public ArrayList<TestAppBean> apps = new ArrayList<>();

    public TestAppAdapter(Context context,ArrayList<TestAppBean> apps){
        this.context = context;
        // Replaces the empty list from the field initializer with the caller's list, which is kept
        // by reference, so later changes to that list show after a refresh.
        this.apps = apps;
    }

    @Override
    public int getCount() {
        return apps.size();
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
        View view = LayoutInflater.from(context).inflate(R.layout.layout_test_app_item,null);
        ImageView ivIcon = view.findViewById(R.id.iv_bg);
        TextView tvName = view.findViewById(R.id.tv_name);
        TextView tvSpeed = view.findViewById(R.id.tv_speed);
        // The icon is always set from imageResource, while the name and speed are written only
        // when non-empty, leaving the layout's default text otherwise.
        ivIcon.setImageResource(apps.get(position).imageResource);
        if(!TextUtils.isEmpty(apps.get(position).name)){
            tvName.setText(apps.get(position).name);
        }
        if(!TextUtils.isEmpty(apps.get(position).speed)){
            tvSpeed.setText(apps.get(position).speed);
        }

        return view;
    }
}
