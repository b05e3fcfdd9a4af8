/*
 * Measures Wifi signal strength live and records readings. From initView, a Timer runs rssiTask
 * every second on its own thread; the task reads the RSSI and sends it as Message.what to
 * RssiHandler. Only while testing is true, the handler updates the number, a strength label, the
 * arc progress and the needle angle, and stores the value in lastRssi. The open and stop buttons
 * toggle testing. The record button appends lastRssi with the Wifi name to the on-screen list and
 * to the history saved as JSON in preferences. onDestroy cancels the timer so that no further
 * readings are sent.
 */
package com.hh.wifispeed.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hh.wifispeed.R;
import com.hh.wifispeed.adapter.WifiTestRecordAdapter;
import com.hh.wifispeed.base.BaseActivity;
import com.hh.wifispeed.bean.WifiTestRecordBean;
import com.hh.wifispeed.bean.WifiTestRecordData;
import com.hh.wifispeed.widget.ArcProgressBar;

import app.common.AppHelper;
import app.wifi.core.util.WifiUtils;
import app.ui.util.ConfigStore;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class WifiTestActivity extends BaseActivity {

    @BindView(R.id.tv_result)
    public TextView tv_result;
    @BindView(R.id.tv_open)
    public TextView tv_open;
    @BindView(R.id.tv_speedLevel)
    public TextView tv_speedLevel;
    @BindView(R.id.progressBar)
    public ArcProgressBar progressBar;
    @BindView(R.id.img_marker)
    public ImageView img_marker;
    @BindView(R.id.ll_stop)
    public LinearLayout ll_stop;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * Gates the handler: readings that arrive while this is false reset the gauge instead of being
     * displayed.
     */
    public boolean testing = false;
    /**
     * Set once in initView from the Wifi state at that moment.
     */
    public boolean wifiEnabled = false;
    public Timer timer;
    public WifiInfo currentWifiInfo = null;
    public WifiManager wifiManager = null;
    public ArrayList<WifiTestRecordBean> records;
    public WifiTestRecordAdapter recordAdapter;

    public TimerTask rssiTask = new TimerTask() {
        @Override
        public void run() {
            // Relies on wifiManager and handler being set before timer.schedule in initView.
            currentWifiInfo = wifiManager.getConnectionInfo();
            // Missing connection info yields 0, which is sent like any other reading.
            int rssi = 0;
            if (currentWifiInfo != null)
                rssi = currentWifiInfo.getRssi();
            Message message = new Message();
            // The RSSI is carried in what, an int, which can hold the negative dBm value.
            message.what = rssi;
            handler.sendMessage(message);
        }
    };
    public RssiHandler handler;
    /**
     * Written only by the handler during a test, so a record taken before any test saves 0.
     */
    public int lastRssi = 0;

    @SuppressLint("WifiManagerLeak")
    @Override
    public void initView() {
        setTitleText("WIFI信号测试");
        wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
        handler = new RssiHandler(this);
        if (!((WifiManager) getSystemService(Context.WIFI_SERVICE)).isWifiEnabled()) {
            wifiEnabled = false;

        } else {
            wifiEnabled = true;
        }
        // The displayed list starts with the saved history.
        records = ConfigStore.getWifiRecords(this);
        recordAdapter = new WifiTestRecordAdapter(records);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(recordAdapter);
        timer = new Timer();
        // The first run is immediate, then one per second until the timer is cancelled.
        timer.schedule(rssiTask, 0, 1000);
        // The button offers to start a test when Wifi is enabled and to turn Wifi on otherwise.
        tv_open.setText(((WifiManager) getSystemService(Context.WIFI_SERVICE)).isWifiEnabled() ? "开始测试" : "打开WIFI");

    }

    @OnClick({R.id.tv_open, R.id.tv_record, R.id.tv_stop})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.tv_open:
                // With Wifi off, the tap only asks the system to enable it and does not start a
                // test; a second tap is needed once Wifi is on.
                if (!((WifiManager) getSystemService(Context.WIFI_SERVICE)).isWifiEnabled()) {
                    ((WifiManager) getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(true);
                } else {
                    testing = true;
                    ll_stop.setVisibility(View.VISIBLE);
                    tv_open.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_stop:
                testing = false;
                ll_stop.setVisibility(View.GONE);
                tv_open.setVisibility(View.VISIBLE);
                tv_open.setText(((WifiManager) getSystemService(Context.WIFI_SERVICE)).isWifiEnabled() ? "开始测试" : "打开WIFI");
                break;
            case R.id.tv_record:
                WifiTestRecordBean wifiTestRecordBean = new WifiTestRecordBean();
                wifiTestRecordBean.setName(WifiUtils.getWifiName(this));
                wifiTestRecordBean.setValue(lastRssi);
                // Added to the visible list first, then persisted separately below.
                records.add(wifiTestRecordBean);
                recordAdapter.setData(records);
                WifiTestRecordData wifiTestRecordData = new WifiTestRecordData();
                // History is re-read from storage rather than taken from records, and a null
                // result starts a fresh list.
                ArrayList<WifiTestRecordBean> wifiRecordHistoryData = ConfigStore.getWifiRecords(this);
                if (null == wifiRecordHistoryData) {
                    wifiRecordHistoryData = new ArrayList<>();
                }
                wifiRecordHistoryData.add(wifiTestRecordBean);
                wifiTestRecordData.beans = wifiRecordHistoryData;
                SharedPreferences.Editor sp = ConfigStore.prefs(this).edit();
                sp.putString("wifiRecordHistoryData",
                        AppHelper.toJson(wifiTestRecordData));
                // commit writes synchronously and returns once the JSON is stored.
                sp.commit();
                break;
        }
    }

    /**
     * Needle angle for progress 0; the gauge sweeps 240 degrees on top of it, from 60 to 300.
     */
    public int rotationOffset = 60;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            // Cancelling stops the timer thread, so rssiTask no longer posts to the handler after
            // the activity is destroyed.
            timer.cancel();
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_wifitest;
    }

    /**
     * Created in initView, so it runs on the main looper.
     */
    public class RssiHandler extends Handler {
        /**
         * Checked before the views are updated, so a cleared reference skips the display work.
         */
        public WeakReference<WifiTestActivity> activityRef;

        public RssiHandler(WifiTestActivity wifiTestActivity) {
            activityRef = new WeakReference<>(wifiTestActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (activityRef.get() != null && testing) {

                // Bands follow the table below; any value above 0 or below -100 falls through to
                // the no-signal label.
                int rssi = msg.what;
                lastRssi = rssi;
                tv_result.setText(rssi + "");
                //描述   [-50, 0]   信号很好
                //描述   [-70, -50)   信号较好
                //描述   [-80, -70)   信号一般
                //描述   [-100, -80)   信号较差
                if (rssi <= 0 && rssi >= -50) {
                    tv_speedLevel.setText("信号很好");
                } else if (rssi < -50 && rssi >= -70) {
                    tv_speedLevel.setText("信号较好");

                } else if (rssi < -70 && rssi >= -80) {
                    tv_speedLevel.setText("信号一般");
                } else if (rssi < -80 && rssi >= -100) {
                    tv_speedLevel.setText("信号较差");
                } else {
                    tv_speedLevel.setText("无信号");
                }

                // Maps -100..0 dBm to 0..100 with clamping; for example, -65 gives 35, and
                // 240*35/100+60 turns the needle to 144 degrees.
                int progress = rssi + 100;
                progress = (progress >= 0) ? progress : 0;
                if (progress > 100)
                    progress = 100;
                progressBar.setProgress(progress);
                progress = 240 * progress / 100 + rotationOffset;
                img_marker.setRotation(progress);
            } else {
                // Reached when not testing or when the activity reference is gone; the gauge
                // resets to zero with the needle at rotationOffset unless a test is running with
                // wifiEnabled true.
                if (!(testing && wifiEnabled)) {
                    progressBar.setProgress(0);
                    tv_speedLevel.setText("—— ——");
                    img_marker.setRotation(rotationOffset);
                    tv_result.setText("0");
                }
            }
        }

    }

}
