/*
 * Ping test screen with two modes: edit mode shows the address input, and result mode shows the
 * status panel and the result. clickView either starts a ping for the typed address or, when the
 * edit panel is hidden, returns to edit mode. On that return it resets the gauge and appends the
 * current result to the ping history in shared preferences. isTesting gates startPing, which runs
 * a PingTask on the address.
 */
package com.hh.wifispeed.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hh.wifispeed.R;
import com.hh.wifispeed.base.BaseActivity;
import com.hh.wifispeed.bean.PingResultBean;
import com.hh.wifispeed.bean.PingResultHistoryData;
import com.hh.wifispeed.widget.ArcProgressBar;

import app.common.AppHelper;
import app.callback.ListenerTag;
import core.speed.app.task.PingTask;
import app.ui.util.ConfigStore;
import app.ui.util.MessageUtils;

import java.util.ArrayList;

public class TestPingActivity extends BaseActivity {
    public static final int DEFAULT_STATE = 0;
    public boolean isTesting = false;
    /**
     * Collects the current run's result; it is replaced with an empty bean each time it is saved
     * to history.
     */
    public PingResultBean result = new PingResultBean();
    @BindView(R.id.et_address) public EditText et_address;
    @BindView(R.id.tv_address) public TextView tv_address;
    @BindView(R.id.ll_edit) public LinearLayout ll_edit;

    @BindView(R.id.ll_networkStatus) public LinearLayout ll_networkStatus;

    @BindView(R.id.img_marker) public ImageView img_marker;

    @BindView(R.id.progressBar) public ArcProgressBar progressBar;

    @BindView(R.id.tv_percent) public TextView tv_percent;
    @BindView(R.id.tv_sendCount) public TextView tv_sendCount;
    @BindView(R.id.tv_receiveCount) public TextView tv_receiveCount;
    @BindView(R.id.tv_status) public TextView tv_status;

    @BindView(R.id.ll_result) public LinearLayout ll_result;
    @BindView(R.id.tv_result) public TextView tv_result;

    @BindView(R.id.tv_open) public TextView tv_open;


    @Override
    public int getLayoutId() {
        return R.layout.activity_test_ping;
    }

    @Override
    public void resetToEdit() {
        // Only acts in result mode, since in edit mode clickView would start a ping instead.
        // clickView never reads its view argument, so null is passed.
        if (ll_edit.getVisibility() == View.GONE) {
            clickView(null);
        }
    }

    @Override
    public void openHistory() {
        startActivity(new Intent(this, PingHistoryActivity.class));
    }

    @OnClick(R.id.tv_open)
    public void clickView(View view) {
        if (ll_edit.getVisibility() == View.GONE) {//恢复原样
            ll_edit.setVisibility(View.VISIBLE);
            ll_networkStatus.setVisibility(View.INVISIBLE);
            ll_result.setVisibility(View.GONE);
            tv_open.setText("Ping测试");


            progressBar.setProgress(0);
            // The marker goes back to 60 degrees, the value for zero progress plus a 60-degree
            // offset, in step with the progress reset above.
            img_marker.setRotation(0 + 60f);
            tv_result.setText("0ms");
            //保存历史记录
            if (result != null) {
                PingResultHistoryData historyData = new PingResultHistoryData();
                // A missing history gives a new list, so the first save stores a one-item list.
                // The whole list is rewritten as JSON under pingHistoryData on every save.
                ArrayList<PingResultBean> beans = ConfigStore.getPingHistory(this);
                if (beans == null) {
                    beans = new ArrayList<>();
                }
                beans.add(result);
                historyData.beans = beans;
                // This is the same preferences file the settings screen uses.
                SharedPreferences.Editor editor = ConfigStore.prefs(this).edit();
                editor.putString("pingHistoryData", AppHelper.toJson(historyData));
                editor.commit();
                result = new PingResultBean();
            }
            isTesting = false;
        } else {
            // An empty address only shows a toast; the panels are not changed in this branch.
            if (TextUtils.isEmpty(et_address.getText().toString())) {
                MessageUtils.showToast(this, "请输入测试Ping地址");
            } else {
                isTesting = true;
                startPing();
            }
        }
    }


    @Override
    public void initView() {
        img_right1.setImageResource(R.drawable.ic_ping_reset);
        img_right2.setImageResource(R.drawable.ic_ping_history);
        setTitleText("Ping测试");
        customBack = true;
    }

    public final void startPing() {
        // startPing does nothing unless clickView has set isTesting, and the reset branch clears
        // that flag again.
        if (!isTesting) return;
        new PingTask(this, new ListenerTag<PingResultBean>() {
            @Override
            public void acceptTag(PingResultBean bean) {
            }
        }).execute(et_address.getText().toString());
    }
}
