package app.ui.dialog;

import android.content.SharedPreferences;

import com.hh.wifispeed.activity.PingHistoryActivity;

import app.ui.util.ConfigStore;

public class ClearHistoryClickListener implements android.view.View.OnClickListener {

    public final ClearHistoryDialog dialog;

    @Override
    public void onClick(android.view.View v) {
        // The callback must be a PingHistoryActivity.ClearHistoryCallback. Writing null for the
        // key removes it, and commit writes synchronously before the list is cleared.
        PingHistoryActivity.ClearHistoryCallback callback = (PingHistoryActivity.ClearHistoryCallback) dialog.callback;
        SharedPreferences sp = ConfigStore.prefs(callback.outer);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("pingHistoryData", null);
        editor.commit();
        // The list is emptied before being handed to adapter.setData, so the adapter receives an empty
        // list; the empty view is updated afterwards.
        callback.outer.results.clear();
        PingHistoryActivity activity = callback.outer;
        activity.adapter.setData(activity.results);
        callback.outer.updateEmptyView();
        dialog.dialog.dismiss();
    }

    public ClearHistoryClickListener(ClearHistoryDialog dialog) {
        super();
        this.dialog = dialog;
    }
}
