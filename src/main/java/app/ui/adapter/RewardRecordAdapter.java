/*
 * List adapter for reward records held in the public records list, which starts empty. getView
 * recycles rows through a RewardViewHolder kept in the view tag, and it writes the title, time and
 * money on every call so a reused row never shows another record's text.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hh.wifispeed.R;
import com.hh.wifispeed.bean.RewardRecordInfo;

import java.util.ArrayList;

public class RewardRecordAdapter extends BaseAdapter {

    public ArrayList<RewardRecordInfo> records = new ArrayList<>();
    public Context context;

    public RewardRecordAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RewardViewHolder holder;
        // First use of a row view: inflate it, look up the three text views once and keep them in
        // the tag for later reuse.
        if (convertView == null) {
            holder = new RewardViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_reward_record, null);
            holder.titleText = convertView.findViewById(R.id.text_title);
            holder.moneyText = convertView.findViewById(R.id.text_money);
            holder.timeText = convertView.findViewById(R.id.text_time);
            convertView.setTag(holder);
        } else {
            holder = (RewardViewHolder) convertView.getTag();
        }
        // Only the first row gets a title built from the app name; every other row gets the same
        // fixed title.
        if(position==0){
            holder.titleText.setText(context.getResources().getString(R.string.app_name)+"送现金");
        }else{
            holder.titleText.setText("看视频得");
        }
        holder.timeText.setText(records.get(position).getCreateTime());
        // Money is shown as returned by getMoney with the currency character appended.
        holder.moneyText.setText(records.get(position).getMoney()+"元");
        return convertView;
    }

    public class RewardViewHolder {
        public TextView moneyText;
        public TextView timeText;
        public TextView titleText;
    }
}
