/*
 * Rewards screen. It shows the user's money, a grid of sign-in days and a list of money records,
 * and reloads all three through refreshWithdrawData. The reward button opens a dialog with the
 * user's lucky-rotary count and a start listener that holds this activity. Each response is
 * handled by a listener that is given this activity.
 */
package com.hh.wifispeed.activity;

import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.hh.wifispeed.MyApplication;
import com.hh.wifispeed.R;
import com.hh.wifispeed.base.BaseActivity;
import com.hh.wifispeed.bean.RewardRecordInfo;
import com.hh.wifispeed.bean.SignInfo;
import com.hh.wifispeed.bean.UserInfo;

import java.util.ArrayList;

import app.common.AppHelper;
import app.net.MainApiClient;
import app.net.interceptor.ResponseListener;
import app.ui.adapter.RewardRecordAdapter;
import app.ui.adapter.SignInAdapter;
import app.ui.dialog.RewardDialog;
import app.ui.handler.RewardRecordListener;
import app.ui.handler.SignInListener;
import app.ui.handler.WithdrawStartListener;
import app.ui.util.ConfigStore;
import app.ui.util.MoneyFormatter;

/**
 * Rewards: the user's money, the sign-in week and the money records; the reward button opens the
 * reward dialog, whose claim reloads them.
 */
public class VideoWithdrawActivity extends BaseActivity {
    /**
     * records and signList are the activity's lists, but the adapters are given the activity, not
     * these lists.
     */
    public ArrayList<RewardRecordInfo> records = new ArrayList<>();
    public ArrayList<SignInfo> signList = new ArrayList<>();
    public RewardRecordAdapter rewardAdapter;
    public SignInAdapter signAdapter;
    public TextView tv_noRecordTip;
    public TextView tv_subDay;
    public TextView tv_money;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_withdraw;
    }

    @Override
    public void initView() {
        setTitleText("提现记录");
        tv_noRecordTip = findViewById(R.id.tv_noRecordTip);
        tv_subDay = findViewById(R.id.tv_subDay);
        tv_money = findViewById(R.id.tv_money);
        signAdapter = new SignInAdapter(this);
        ((GridView) findViewById(R.id.gridView)).setAdapter(signAdapter);
        rewardAdapter = new RewardRecordAdapter(this);
        ((ListView) findViewById(R.id.listView)).setAdapter(rewardAdapter);
        findViewById(R.id.tv_getReward).setOnClickListener(v -> {
            UserInfo user = MyApplication.getUserInfo();
            // With no cached user, the dialog gets 0 as its count.
            new RewardDialog(this, user == null ? 0 : user.getCurrentLuckRotary(), new WithdrawStartListener(this));
        });
        // The first load happens here. refreshWithdrawData is public so that other code can reload
        // the screen.
        refreshWithdrawData();
    }

    /** Reloads the user, the sign-in week and the money records. */
    public void refreshWithdrawData() {
        // userId is read from ConfigStore only when the shared static is still null.
        if (MyApplication.userId == null) {
            MyApplication.userId = ConfigStore.getUserId(this);
        }
        // A successful response replaces the app-wide user and the money text. An error leaves
        // both as they were.
        AppHelper.getUserInfo(MyApplication.userId, new ResponseListener() {
            @Override
            public void onSuccess(Object obj) {
                MyApplication.setUserInfo((UserInfo) obj);
                tv_money.setText(MoneyFormatter.format(100d, ((UserInfo) obj).getCurrentMoney()) + "元");
            }

            @Override
            public void onError(String code, String message, String content) {
            }
        });
        // These two requests are queued without waiting for the user request. Their results can
        // arrive in any order, and each is handled by its own listener class.
        AppHelper.enqueue(MainApiClient.getApi().getSignList(), new SignInListener(this));
        AppHelper.enqueue(MainApiClient.getApi().getMakeMoneyRecord(), new RewardRecordListener(this));
    }
}
