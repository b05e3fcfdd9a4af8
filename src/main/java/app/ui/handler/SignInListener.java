/*
 * Loads sign-in entries from a JSON array into the activity's signList, updates the remaining-days
 * label and refreshes the sign-in adapter.
 */
package app.ui.handler;

import android.widget.TextView;

import com.hh.wifispeed.activity.VideoWithdrawActivity;
import com.hh.wifispeed.bean.SignInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.common.AppHelper;
import app.text.StringHelper;
import app.ui.adapter.SignInAdapter;
import app.net.interceptor.ResponseListener;

public class SignInListener implements ResponseListener {

    public final VideoWithdrawActivity activity;

    public SignInListener(VideoWithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object object) {
        // Cleared first so that an empty reply does not leave stale entries behind.
        this.activity.signList.clear();
        JSONArray jsonArray = (JSONArray) object;
        if ( (jsonArray != null) && (jsonArray.length() > 0) ) {
            // Counts parsed entries whose sign status is 0; the label shows how many array
            // elements are not among them.
            int zeroStatusCount = 0;
            for ( int i = 0; i < jsonArray.length(); i++ ) {
                try {
                    JSONObject item = jsonArray.getJSONObject(i);
                    if (item != null) {
                        SignInfo signInfo = AppHelper.fromJson(item.toString(), SignInfo.class);
                        if (signInfo != null) {
                            this.activity.signList.add(signInfo);
                            if (signInfo.getSignStatus() == 0) {
                                zeroStatusCount++;
                            }
                        }
                    }
                } catch (JSONException e) {
                    // A bad element is skipped, but it still counts in jsonArray.length() for the
                    // label below.
                    e.printStackTrace();
                }
            }
            TextView textView = this.activity.tv_subDay;
            StringBuilder text = StringHelper.builderOf("");
            // Worked case: 7 elements with 3 at status 0 gives "4" followed by the fixed Chinese
            // suffix.
            text.append(jsonArray.length() - zeroStatusCount);
            text.append("天后现金失效");
            textView.setText(text.toString());
            SignInAdapter signInAdapter = this.activity.signAdapter;
            // The adapter gets the activity's own list object, so it sees later changes to
            // signList.
            signInAdapter.signs = this.activity.signList;
            signInAdapter.notifyDataSetChanged();
        } else {
            // On an empty or null reply tv_subDay keeps its previous text; only the adapter is
            // refreshed.
            this.activity.signAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Failures change nothing on screen.
     */
    @Override
    public void onError(String code, String message, String content) {
    }
}
