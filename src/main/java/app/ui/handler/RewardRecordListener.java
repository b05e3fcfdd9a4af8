/*
 * Turns a JSON array of reward records into the activity's records list and refreshes the adapter,
 * also toggling the empty-state tip.
 */
package app.ui.handler;

import android.view.View;

import com.hh.wifispeed.activity.VideoWithdrawActivity;
import com.hh.wifispeed.bean.RewardRecordInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.common.AppHelper;
import app.ui.adapter.RewardRecordAdapter;
import app.net.interceptor.ResponseListener;

public class RewardRecordListener implements ResponseListener {

    public final VideoWithdrawActivity activity;
    public RewardRecordListener(VideoWithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        // Clearing first means a null or empty reply empties the list rather than keeping old
        // rows.
        this.activity.records.clear();
        JSONArray jsonArray = (JSONArray) response;
        if ( (jsonArray != null) && (jsonArray.length() > 0) ) {
            for ( int i = 0; i < jsonArray.length(); i++ ) {
                try {
                    JSONObject item = jsonArray.getJSONObject(i);
                    if (item != null) {
                        // Elements that parse to null are skipped, so the list can be shorter than
                        // the array.
                        RewardRecordInfo recordInfo = AppHelper.fromJson(item.toString(), RewardRecordInfo.class);
                        if (recordInfo != null) {
                            this.activity.records.add(recordInfo);
                        }
                    }
                } catch (JSONException e) {
                    // A bad element is skipped and the remaining elements still load.
                    e.printStackTrace();
                }
            }
            // The empty-state tip is hidden once the response has entries.
            this.activity.tv_noRecordTip.setVisibility(View.GONE);
            RewardRecordAdapter rewardRecordAdapter = this.activity.rewardAdapter;
            // The adapter is given the activity's own list object, so later clear and add calls on
            // records change what it shows.
            rewardRecordAdapter.records = this.activity.records;
            rewardRecordAdapter.notifyDataSetChanged();
            return;
        }
        // The tip shows for a null or empty response.
        this.activity.tv_noRecordTip.setVisibility(View.VISIBLE);
        // Here the adapter is notified without its list being reassigned.
        this.activity.rewardAdapter.notifyDataSetChanged();
    }

    /**
     * Failures leave the records list and the tip exactly as they were.
     */
    @Override
    public void onError(String code, String message, String content) {
    }
}
