/*
 * Shows device data usage: live upload and download speed, today's and this month's mobile and
 * Wi-Fi totals, two line charts and a per-app list. initView starts the speed monitor and sets up
 * the list adapter and chart helpers. Once READ_PHONE_STATE and usage-stats access are both held,
 * onResume queries NetworkStatsManager for the four totals, starts a background per-app scan,
 * builds the day and month chart series and refreshes the views. Two flags, dayMode and
 * mobileMode, pick which totals and chart are shown and how the app list is sorted; the tab clicks
 * flip them and redraw.
 */
package com.hh.wifispeed.activity;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hh.wifispeed.R;
import com.github.mikephil.charting.charts.LineChart;
import com.hh.wifispeed.adapter.TrafficAppAdapter;
import com.hh.wifispeed.base.BaseActivity;
import com.hh.wifispeed.bean.EB_TrafficSpeed;
import com.hh.wifispeed.bean.TrafficAppInfo;

import lib.chart.core.data.entry.ChartEntry;
import app.text.StringHelper;
import app.callback.TrafficSpeedListener;
import app.wifi.core.util.TrafficSpeedMonitor;
import app.ui.handler.TrafficScanRunnable;
import app.ui.util.MessageUtils;
import lib.wifi.app.util.NetworkStatsHelper;
import lib.wifi.app.util.TrafficChartHelper;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

public class TrafficListenerActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    @BindView(R.id.dayLine)
    public View dayLine;
    /**
     * true shows today's chart and totals, false this month's; TrafficComparator also reads it to
     * pick the sort field.
     */
    public boolean dayMode = true;
    @BindView(R.id.lineChartOfDay)
    public LineChart lineChartOfDay;
    @BindView(R.id.lineChartOfMonth)
    public LineChart lineChartOfMonth;
    public TrafficAppAdapter mAdapter;
    public TrafficChartHelper mDayChartHelper;
    public TrafficChartHelper mMonthChartHelper;
    /**
     * true selects the mobile tab and mobile figures, false Wi-Fi.
     */
    public boolean mobileMode = true;
    /**
     * Byte totals filled in onResume; each stays -1 when its query throws.
     */
    public long mobileTrafficOfDay;
    public long mobileTrafficOfMonth;
    @BindView(R.id.monthLine)
    public View monthLine;
    public NetworkStatsHelper networkStats;
    public RefreshHandler refreshHandler;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * Started in initView; onDestroy stops it by clearing its running flag.
     */
    public TrafficSpeedMonitor speedMonitor;
    @BindView(R.id.tv_currentTraffic)
    public TextView tv_currentTraffic;
    @BindView(R.id.tv_day)
    public TextView tv_day;
    @BindView(R.id.tv_downloadSpeed)
    public TextView tv_downloadSpeed;
    @BindView(R.id.tv_mobile)
    public TextView tv_mobile;
    @BindView(R.id.tv_mobileNum)
    public TextView tv_mobileNum;
    @BindView(R.id.tv_month)
    public TextView tv_month;
    @BindView(R.id.tv_uploadSpeed)
    public TextView tv_uploadSpeed;
    @BindView(R.id.tv_wifi)
    public TextView tv_wifi;
    @BindView(R.id.tv_wifiNum)
    public TextView tv_wifiNum;
    public long wifiTrafficOfDay;
    public long wifiTrafficOfMonth;
    /**
     * The same list instance is handed to the adapter, sorted in place and cleared in onResume
     * before the scan thread is started.
     */
    public ArrayList<TrafficAppInfo> appInfos = new ArrayList<>();
    /**
     * Read by onResume to decide whether to stop prompting; ensureUsagePermission raises it and
     * resets it to 0.
     */
    public int permissionRequestCount = 0;
    /**
     * Set after the phone-state request is denied or cancelled, so ensureUsagePermission then only
     * shows a toast instead of prompting again.
     */
    public boolean permissionRequested = false;

    /**
     * Calls updateTabs on the looper of the thread that created it, here initView's thread,
     * whenever a message arrives. It skips the call once the weakly held activity has been
     * collected.
     */
    public class RefreshHandler extends Handler {
        public WeakReference<Activity> activityRef;

        public RefreshHandler(Context context) {
            this.activityRef = new WeakReference<>((Activity) context);
        }

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            if (this.activityRef.get() != null) {
                TrafficListenerActivity.this.updateTabs();
            }
        }
    }

    /**
     * Orders apps ascending by the one traffic figure that matches the current modes; e.g. in day
     * + Wi-Fi mode an app with 5 MB sorts before one with 20 MB. It reads the flags at compare
     * time, so the modes must be set before sorting.
     */
    public class TrafficComparator implements Comparator<TrafficAppInfo> {
        @Override
        public int compare(TrafficAppInfo first, TrafficAppInfo second) {
            long firstTraffic;
            long secondTraffic;
            if (TrafficListenerActivity.this.dayMode) {
                if (TrafficListenerActivity.this.mobileMode) {
                    firstTraffic = first.mobileTrafficOfDay;
                    secondTraffic = second.mobileTrafficOfDay;
                } else {
                    firstTraffic = first.wifiTrafficOfDay;
                    secondTraffic = second.wifiTrafficOfDay;
                }
            } else if (TrafficListenerActivity.this.mobileMode) {
                firstTraffic = first.mobileTrafficOfMonth;
                secondTraffic = second.mobileTrafficOfMonth;
            } else {
                firstTraffic = first.wifiTrafficOfMonth;
                secondTraffic = second.wifiTrafficOfMonth;
            }
            // Long.compare avoids the overflow that subtracting two large byte counts could cause.
            return Long.compare(firstTraffic, secondTraffic);
        }
    }

    @OnClick({R.id.tv_day, R.id.tv_month, R.id.tv_mobile, R.id.tv_wifi})
    public void clickView(View view) {
        // Each tab ignores a click when it is already active. Day and month switch the chart and
        // totals, then re-sort. Mobile and Wi-Fi go through updateTabs, which re-sorts as well.
        switch (view.getId()) {
            case R.id.tv_day:
                if (this.dayMode) {
                    return;
                }
                this.dayMode = true;
                updateTrafficDisplay();
                // The sort comes after the flag changes because the comparator reads dayMode.
                Collections.sort(this.appInfos, new TrafficComparator());
                this.mAdapter.setData(this.appInfos, this.dayMode, this.mobileMode);
                return;
            case R.id.tv_mobile:
                if (this.mobileMode) {
                    return;
                }
                this.mobileMode = true;
                updateTabs();
                return;
            case R.id.tv_month:
                if (!this.dayMode) {
                    return;
                }
                this.dayMode = false;
                updateTrafficDisplay();
                Collections.sort(this.appInfos, new TrafficComparator());
                this.mAdapter.setData(this.appInfos, this.dayMode, this.mobileMode);
                return;
            case R.id.tv_wifi:
                if (!this.mobileMode) {
                    return;
                }
                this.mobileMode = false;
                updateTabs();
                return;
            default:
                return;
        }
    }

    /**
     * Both READ_PHONE_STATE and usage-stats access must be held before traffic can be queried. The
     * counter goes up once per call and once more when the usage-access settings screen opens, so
     * onResume stops calling after two attempts; it starts again at 0 once both are held.
     */
    public final boolean ensureUsagePermission() {
        this.permissionRequestCount++;
        // Only the first request shows the system dialog; after a denial, the permissionRequested
        // flag limits later calls to the toast.
        if (ContextCompat.checkSelfPermission(this, "android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_GRANTED) {
            if (!this.permissionRequested) {
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_PHONE_STATE"}, 0);
            }
            MessageUtils.showToast(this, "请设置同意访问手机状态权限");
            return false;
        } else if (((AppOpsManager) getSystemService(Context.APP_OPS_SERVICE)).checkOpNoThrow("android:get_usage_stats", android.os.Process.myUid(), getPackageName()) == AppOpsManager.MODE_ALLOWED) {
            this.permissionRequestCount = 0;
            return true;
        } else {
            MessageUtils.showToast(this, "请设置同意查看手机流量使用情况权限");
            try {
                startActivity(new Intent("android.settings.USAGE_ACCESS_SETTINGS"));
                // Because of this second increment, after one trip to the settings screen the
                // counter is at least 2, and onResume stops reopening it until access is granted.
                this.permissionRequestCount++;
            } catch (Exception e) {
                // Used when no activity handles the usage-access screen: it opens this app's
                // details page through a "package:<name>" URI instead.
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                StringBuilder builder = StringHelper.builderOf("package:");
                builder.append(getPackageName());
                intent.setData(Uri.parse(builder.toString()));
                try {
                    startActivity(intent);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
            return false;
        }
    }

    /**
     * Gives the active network tab white text and the selected background and clears the other to
     * grey text on a transparent background. It then re-sorts appInfos and pushes them to the
     * adapter with the current modes.
     */
    public final void updateTabs() {
        if (this.mobileMode) {
            this.tv_mobile.setTextColor(getResources().getColor(R.color.white));
            this.tv_wifi.setTextColor(getResources().getColor(R.color.tab_text_normal));
            this.tv_mobile.setBackgroundResource(R.drawable.bg_tab_selected);
            // argb(0, 0, 0, 0) is fully transparent, removing the selected background.
            this.tv_wifi.setBackgroundColor(Color.argb(0, 0, 0, 0));
        } else {
            this.tv_wifi.setTextColor(getResources().getColor(R.color.white));
            this.tv_mobile.setTextColor(getResources().getColor(R.color.tab_text_normal));
            this.tv_wifi.setBackgroundResource(R.drawable.bg_tab_selected);
            this.tv_mobile.setBackgroundColor(Color.argb(0, 0, 0, 0));
        }
        Collections.sort(this.appInfos, new TrafficComparator());
        this.mAdapter.setData(this.appInfos, this.dayMode, this.mobileMode);
    }

    @Override
    public void initView() {
        setTitleText("流量监控");
        // Set before the base class uses it; its meaning comes from BaseActivity.
        this.d_statusView_bar = true;
        this.refreshHandler = new RefreshHandler(this);
        TrafficSpeedMonitor speedMonitor = new TrafficSpeedMonitor(this, new TrafficSpeedListener() {
            @Override
            public void onSpeedUpdate(EB_TrafficSpeed speed) {
                // Each speed update writes the formatted byte rate followed by "/s" into the two
                // text views.
                TrafficListenerActivity.this.tv_downloadSpeed.setText(MessageUtils.formatTraffic(speed.downloadSpeed) + "/s");
                TrafficListenerActivity.this.tv_uploadSpeed.setText(MessageUtils.formatTraffic(speed.uploadSpeed) + "/s");
            }
        });
        this.speedMonitor = speedMonitor;
        speedMonitor.start();
        // The adapter receives the shared appInfos list, so later in-place sorts and setData calls
        // reuse the same instance.
        this.mAdapter = new TrafficAppAdapter(this.appInfos);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.recyclerView.setAdapter(this.mAdapter);
        this.mDayChartHelper = new TrafficChartHelper();
        this.mMonthChartHelper = new TrafficChartHelper();
        // Each chart gets its own helper so onResume can feed the day and month series separately.
        this.mDayChartHelper.bindChart(this.lineChartOfDay);
        this.mMonthChartHelper.bindChart(this.lineChartOfMonth);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_traffic_listener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Signals the monitor to stop; other references to it stay in place.
        this.speedMonitor.running = false;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onResume() {
        super.onResume();
        // Once two permission attempts have been counted, resuming no longer prompts; it loads
        // data again once usage access has been granted.
        if (this.permissionRequestCount >= 2 && ((AppOpsManager) getSystemService(Context.APP_OPS_SERVICE)).checkOpNoThrow("android:get_usage_stats", android.os.Process.myUid(), getPackageName()) != AppOpsManager.MODE_ALLOWED) {
            return;
        }
        // Everything below needs both permissions; without them the screen keeps its previous
        // figures.
        if (ensureUsagePermission()) {
            NetworkStatsManager networkStatsManager = (NetworkStatsManager) getSystemService(Context.NETWORK_STATS_SERVICE);
            this.networkStats = new NetworkStatsHelper(this, networkStatsManager);

            // A failed query leaves -1
            long mobileOfDay = -1L;
            try {
                // Device-wide mobile bytes from the start of today until now, counting both
                // received and sent; the subscriber id selects the mobile subscription.
                NetworkStats.Bucket bucket = networkStatsManager.querySummaryForDevice(ConnectivityManager.TYPE_MOBILE, this.networkStats.getSubscriberId(this, ConnectivityManager.TYPE_MOBILE), NetworkStatsHelper.getDayStartMillis(), System.currentTimeMillis());
                mobileOfDay = bucket.getRxBytes() + bucket.getTxBytes();
            } catch (RemoteException e) {
            }
            this.mobileTrafficOfDay = mobileOfDay;

            long mobileOfMonth = -1L;
            try {
                // Same as the day query but starting from the start of the month.
                NetworkStats.Bucket bucket = this.networkStats.networkStatsManager.querySummaryForDevice(ConnectivityManager.TYPE_MOBILE, this.networkStats.getSubscriberId(this.networkStats.context, ConnectivityManager.TYPE_MOBILE), NetworkStatsHelper.getMonthStartMillis(), System.currentTimeMillis());
                mobileOfMonth = bucket.getRxBytes() + bucket.getTxBytes();
            } catch (RemoteException e) {
            }
            this.mobileTrafficOfMonth = mobileOfMonth;

            long wifiOfDay = -1L;
            try {
                // Wi-Fi totals are queried like the mobile ones but without a subscriber id.
                NetworkStats.Bucket bucket = this.networkStats.networkStatsManager.querySummaryForDevice(ConnectivityManager.TYPE_WIFI, "", NetworkStatsHelper.getDayStartMillis(), System.currentTimeMillis());
                wifiOfDay = bucket.getRxBytes() + bucket.getTxBytes();
            } catch (RemoteException e) {
            }
            this.wifiTrafficOfDay = wifiOfDay;

            long wifiOfMonth = -1L;
            try {
                NetworkStats.Bucket bucket = this.networkStats.networkStatsManager.querySummaryForDevice(ConnectivityManager.TYPE_WIFI, "", NetworkStatsHelper.getMonthStartMillis(), System.currentTimeMillis());
                wifiOfMonth = bucket.getRxBytes() + bucket.getTxBytes();
            } catch (RemoteException e) {
            }
            this.wifiTrafficOfMonth = wifiOfMonth;

            // Cleared on the main thread before the scan thread starts, so results from the
            // previous resume do not linger.
            this.appInfos.clear();
            new Thread(new TrafficScanRunnable(this)).start();

            // Today's traffic in two-hour steps
            NetworkStatsHelper dayHelper = this.networkStats;
            ArrayList<ArrayList<ChartEntry>> tmpDayDatas = new ArrayList<>();
            ArrayList<ChartEntry> dayMobileEntries = new ArrayList<>();
            ArrayList<ChartEntry> dayWifiEntries = new ArrayList<>();
            // A leading (0, 0) point anchors both lines at the chart's origin.
            dayMobileEntries.add(new ChartEntry(0.0F, 0.0F));
            dayWifiEntries.add(new ChartEntry(0.0F, 0.0F));
            long dayStart = NetworkStatsHelper.getDayStartMillis();
            long now = System.currentTimeMillis();
            // Splits today into at most 12 buckets of 7,200,000 ms (two hours) each, starting from
            // the day start. The last bucket is clipped to now, and the loop stops there. For
            // example, at 05:30 it queries 00:00–02:00, 02:00–04:00 and 04:00–05:30, giving points
            // at x = 2, 4 and 6.
            for (int step = 1; step <= 12; step++) {
                long dayEnd = dayStart + 7200000L;
                if (dayEnd > now) {
                    dayEnd = now;
                }
                Log.d("trafficHelper:", StringHelper.builderOf("开始时间：").append(new SimpleDateFormat("HH:mm").format(new Date(dayStart))).toString());
                Log.d("trafficHelper:", "结束时间：" + new SimpleDateFormat("HH:mm").format(new Date(dayEnd)));
                long mobileTraffic = dayHelper.queryTraffic(true, dayStart, dayEnd);
                long wifiTraffic = dayHelper.queryTraffic(false, dayStart, dayEnd);
                Log.d("trafficHelper:", StringHelper.newBuilderWithNumber("mobile \tx：", step, "\ty:").append(MessageUtils.formatTraffic(mobileTraffic)).toString());
                Log.d("trafficHelper:", "wifi \tx：" + step + "\ty:" + MessageUtils.formatTraffic(wifiTraffic));
                // x is the nominal end hour of the bucket, so a clipped last bucket still plots at
                // the next even hour.
                float x = step * 2;
                dayMobileEntries.add(new ChartEntry(x, mobileTraffic));
                dayWifiEntries.add(new ChartEntry(x, wifiTraffic));
                // Stops once the clipped bucket has reached now; otherwise the next bucket starts
                // where this one ended.
                if (dayEnd == now) {
                    break;
                }
                dayStart = dayEnd;
            }
            tmpDayDatas.add(dayMobileEntries);
            tmpDayDatas.add(dayWifiEntries);

            // This month's traffic per day
            NetworkStatsHelper monthHelper = this.networkStats;
            ArrayList<ArrayList<ChartEntry>> tmpDatas = new ArrayList<>();
            ArrayList<ChartEntry> monthMobileEntries = new ArrayList<>();
            ArrayList<ChartEntry> monthWifiEntries = new ArrayList<>();
            monthMobileEntries.add(new ChartEntry(0.0F, 0.0F));
            monthWifiEntries.add(new ChartEntry(0.0F, 0.0F));
            long monthStart = NetworkStatsHelper.getMonthStartMillis();
            Log.d("trafficHelper:", StringHelper.builderOf("最初开始时间：").append(new SimpleDateFormat("yyyy-MM-dd").format(new Date(monthStart))).toString());
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            // The day of the month bounds the loop; on the 14th it runs for at most 14 one-day
            // buckets of 86,400,000 ms.
            int dayCount = calendar.get(Calendar.DAY_OF_MONTH);
            Log.d("trafficHelper:", "总天数：" + dayCount);
            long monthNow = System.currentTimeMillis();
            for (int day = 1; day <= dayCount; day++) {
                // The last bucket is clipped to now, so today's point covers only part of the day;
                // x is the day number, 1 to dayCount.
                long monthEnd = monthStart + 86400000L;
                if (monthEnd > monthNow) {
                    monthEnd = monthNow;
                }
                long mobileTraffic = monthHelper.queryTraffic(true, monthStart, monthEnd);
                long wifiTraffic = monthHelper.queryTraffic(false, monthStart, monthEnd);
                float x = day;
                monthMobileEntries.add(new ChartEntry(x, mobileTraffic));
                monthWifiEntries.add(new ChartEntry(x, wifiTraffic));
                Log.d("trafficHelper:", "开始时间：" + new SimpleDateFormat("MM-dd").format(new Date(monthStart)));
                monthStart = monthEnd;
                Log.d("trafficHelper:", "结束时间：" + new SimpleDateFormat("MM-dd").format(new Date(monthStart)));
                Log.d("trafficHelper:", "mobile \tx：" + day + "\ty:" + MessageUtils.formatTraffic(mobileTraffic));
                Log.d("trafficHelper:", "wifi \tx：" + day + "\ty:" + MessageUtils.formatTraffic(wifiTraffic));
                // Ends the loop once a clipped bucket reaches now, which normally happens on the
                // last day.
                if (monthStart == monthNow) {
                    break;
                }
            }
            tmpDatas.add(monthMobileEntries);
            tmpDatas.add(monthWifiEntries);

            // Index 0 holds the mobile series and index 1 the Wi-Fi series; the boolean tells the
            // helper which of the two charts it is filling.
            this.mDayChartHelper.setData(this, true, tmpDayDatas.get(0), tmpDayDatas.get(1));
            this.mMonthChartHelper.setData(this, false, tmpDatas.get(0), tmpDatas.get(1));
            // Run after the totals and series are set so the visible chart, totals and sorted list
            // match the current modes.
            updateTrafficDisplay();
            updateTabs();
        }
    }

    /**
     * Shows only the chart for the current period, marks the matching tab and underline, and fills
     * the three totals. The headline figure is mobile plus Wi-Fi; e.g. 30 MB mobile and 120 MB
     * Wi-Fi today shows 150 MB.
     */
    public final void updateTrafficDisplay() {
        if (this.dayMode) {
            this.lineChartOfDay.setVisibility(View.VISIBLE);
            this.lineChartOfMonth.setVisibility(View.GONE);
            this.tv_day.setSelected(true);
            this.tv_month.setSelected(false);
            this.dayLine.setVisibility(View.VISIBLE);
            // INVISIBLE, unlike GONE, keeps the hidden underline's layout space.
            this.monthLine.setVisibility(View.INVISIBLE);
            this.tv_currentTraffic.setText(MessageUtils.formatTraffic(this.mobileTrafficOfDay + this.wifiTrafficOfDay));
            this.tv_mobileNum.setText(MessageUtils.formatTraffic(this.mobileTrafficOfDay));
            this.tv_wifiNum.setText(MessageUtils.formatTraffic(this.wifiTrafficOfDay));
            return;
        }
        this.lineChartOfDay.setVisibility(View.GONE);
        this.lineChartOfMonth.setVisibility(View.VISIBLE);
        this.tv_day.setSelected(false);
        this.tv_month.setSelected(true);
        this.monthLine.setVisibility(View.VISIBLE);
        this.dayLine.setVisibility(View.INVISIBLE);
        this.tv_currentTraffic.setText(MessageUtils.formatTraffic(this.mobileTrafficOfMonth + this.wifiTrafficOfMonth));
        this.tv_mobileNum.setText(MessageUtils.formatTraffic(this.mobileTrafficOfMonth));
        this.tv_wifiNum.setText(MessageUtils.formatTraffic(this.wifiTrafficOfMonth));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 0 is the READ_PHONE_STATE request made in ensureUsagePermission.
        if (requestCode == 0) {
            // Empty result arrays mean the request was interrupted. The counter is reset, and the
            // flag is set so that later attempts toast instead of prompting again.
            if (permissions.length == 0) {
                this.permissionRequestCount = 0;
                this.permissionRequested = true;
                MessageUtils.showToast(this, "请允许获取手机设备信息及应用访问流量权限后再试！");
                return;
            }
            // Stops at the first entry that was not granted; an empty grant array counts as all
            // granted.
            boolean allGranted = true;
            int index = 0;
            while (true) {
                if (index >= grantResults.length) {
                    break;
                } else if (grantResults[index] != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                    break;
                } else {
                    index++;
                }
            }
            if (!allGranted) {
                this.permissionRequested = true;
                MessageUtils.showToast(this, "请允许获取手机设备信息及应用访问流量权限后再试！");
                return;
            }
            // With phone state granted, it goes on to the usage-access check, which may open the
            // settings screen.
            ensureUsagePermission();
        }
    }
}
