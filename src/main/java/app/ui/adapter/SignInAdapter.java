/*
 * List adapter for sign-in days held in the public signs list, which starts empty. Each row is
 * inflated fresh and styled from its entry's sign status.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hh.wifispeed.R;
import com.hh.wifispeed.bean.SignInfo;

import java.util.ArrayList;

public class SignInAdapter extends BaseAdapter {

    public ArrayList<SignInfo> signs = new ArrayList<>();
    public Context context;
    public String[] chineseNumbers = {"一", "二", "三", "四", "五", "六", "七"};

    public SignInAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return signs.size();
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
        View view = LayoutInflater.from(context).inflate(R.layout.item_sign_in, null);
        ImageView imageView = view.findViewById(R.id.iv_bg);
        TextView textView = view.findViewById(R.id.tv_day);
        // Status 0 dims the background to half opacity and shows a fixed text; any other status
        // shows it fully opaque with a day label.
        if (signs.get(position).getSignStatus() == 0) {
            imageView.setAlpha(0.5f);
            textView.setText("已签到");
        } else {
            imageView.setAlpha(1f);
            // The label takes the numeral at the row's position from the seven-entry array, so
            // position 2 gives 第三天.
            textView.setText("第" + chineseNumbers[position] + "天");
        }
        return view;
    }
}
