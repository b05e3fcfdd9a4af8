/*
 * Shows the ping results that ConfigStore keeps. Tapping the title bar's right text opens a
 * confirmation dialog whose callback holds this activity. updateEmptyView switches the empty hint
 * on whenever the list has no results.
 */
package com.hh.wifispeed.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hh.wifispeed.R;
import com.hh.wifispeed.adapter.PingHistoryAdapter;
import com.hh.wifispeed.base.BaseActivity;
import com.hh.wifispeed.bean.PingResultBean;

import java.util.ArrayList;

import app.ui.dialog.ClearHistoryDialog;
import app.ui.util.ConfigStore;

/**
 * Lists the stored ping results; the title's right text clears them after a confirmation.
 */
public class PingHistoryActivity extends BaseActivity {
    public ArrayList<PingResultBean> results;
    public PingHistoryAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ping_history;
    }

    @Override
    public void initView() {
        setTitleText("Ping历史记录");
        tv_titleRight.setText("清空");
        // The dialog gets a callback that holds this activity, so the callback can reach results,
        // adapter and updateEmptyView.
        tv_titleRight.setOnClickListener(v -> new ClearHistoryDialog(this, "清空记录", new ClearHistoryCallback(this)));
        results = ConfigStore.getPingHistory(this);
        // The adapter is given the same list object as results.
        adapter = new PingHistoryAdapter(results);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        updateEmptyView();
    }

    /**
     * Call this after results changes; an empty list shows tv_empty, anything else hides it.
     */
    public void updateEmptyView() {
        findViewById(R.id.tv_empty).setVisibility(results.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * A static nested class, so it keeps the activity only through the explicit outer field.
     */
    public static class ClearHistoryCallback implements ClearHistoryDialog.Callback {
        public final PingHistoryActivity outer;

        public ClearHistoryCallback(PingHistoryActivity outer) {
            this.outer = outer;
        }
    }
}
