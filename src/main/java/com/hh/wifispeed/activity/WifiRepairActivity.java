/*
 * Shows a three-row network diagnosis whose rows are filled one at a time. initView builds the
 * rows, starts the spinner and, after 2.5 seconds, calls runRepairStep. runRepairStep fills the
 * first row still marked loading, refreshes the adapter and posts a WifiRepairAltRunnable for
 * another 2.5 seconds; when no row is loading, it hides the spinner and shows the restart button
 * instead. Tapping restart marks every row loading again and posts a WifiRepairRunnable after the
 * same delay. A row's index decides which value is computed, so the order of repairItems and the
 * switch cases must match.
 */
package com.hh.wifispeed.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hh.wifispeed.R;
import com.hh.wifispeed.adapter.WifiRepairAdapter;
import com.hh.wifispeed.base.BaseActivity;
import com.hh.wifispeed.bean.WifiRepairBean;

import app.ui.handler.WifiRepairRunnable;
import app.ui.handler.WifiRepairAltRunnable;
import app.wifi.core.util.WifiUtils;

import java.util.ArrayList;
import java.util.Random;

public class WifiRepairActivity extends BaseActivity {
    @BindView(R.id.tv_restart)
    public TextView tv_restart;
    @BindView(R.id.rl_anim)
    public RelativeLayout rl_anim;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.img_anim)
    public ImageView img_anim;
    public ArrayList<WifiRepairBean> repairItems = new ArrayList<>();
    public WifiRepairAdapter adapter;
    public WifiManager wifiManager = null;

    public static void runRepairStep(WifiRepairActivity activity) {
        boolean finished = true;
        // Only the first loading row is handled per call, because of the break below; with three
        // loading rows, three calls fill them and a fourth finds none and ends the cycle.
        for (int i = 0; i < activity.repairItems.size(); i++) {
            if(activity.repairItems.get(i).isLoading()){
                activity.repairItems.get(i).setLoading(false);
                switch (i) {
                    case 0:
                        activity.repairItems.get(i).setValue(WifiUtils.getWifiName(activity));
                        break;
                    case 1:
                        if (null != activity.wifiManager) {
                            WifiInfo connectionInfo = activity.wifiManager.getConnectionInfo();
                            // RSSI is shown in dBm; if wifiManager were null, the row would stop
                            // loading with no value set.
                            activity.repairItems.get(i).setValue(connectionInfo.getRssi()+"dbm");
                        }
                        break;
                    case 2:

                        // nextInt(20) returns 0 to 19, so the shown latency is 20 to 39 ms; for
                        // example, a draw of 7 gives 27ms.
                        activity.repairItems.get(i).setValue((20+new Random().nextInt(20))+"ms");
                        break;
                }
                finished = false;
                break;
            }
        }
        if (finished) {
            activity.rl_anim.setVisibility(View.GONE);
            activity.tv_restart.setVisibility(View.VISIBLE);
        } else {
            new Handler().postDelayed(new WifiRepairAltRunnable(activity), 2500);
        }
        // The refresh runs on both branches, so the last row's new value is drawn even on the
        // final call.
        activity.adapter.setData(activity.repairItems);
    }

    @SuppressLint("WifiManagerLeak")
    @Override
    public void initView() {
        setTitleText("网络诊断");
        featureFlag = true;
        repairItems.add(new WifiRepairBean(R.drawable.ic_deviceinfo, "网络设置"));
        repairItems.add(new WifiRepairBean(R.drawable.ic_networksignal, "网络信号强度"));
        repairItems.add(new WifiRepairBean(R.drawable.ic_networkconnect, "网络连通性"));
        adapter = new WifiRepairAdapter(repairItems);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        //加载动画
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.progressbar_rotate);
        LinearInterpolator lin = new LinearInterpolator();
        animation.setInterpolator(lin);
        img_anim.startAnimation(animation);
        // Fetched before the first delayed post fires, so the signal row sees a non-null manager.
        wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
        tv_restart.setVisibility(View.GONE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                runRepairStep(WifiRepairActivity.this);
            }
        }, 2500);
    }

    @OnClick(R.id.tv_restart)
    public void clickView(View view) {
        for (int i = 0; i < repairItems.size(); i++) {
            // Resetting every row makes runRepairStep start again from the first row.
            repairItems.get(i).setLoading(true);
        }
        rl_anim.setVisibility(View.VISIBLE);
        tv_restart.setVisibility(View.GONE);
        adapter.setData(repairItems);
        new Handler().postDelayed(new WifiRepairRunnable(this),2500);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_wifirepair;
    }


}
