/*
 * Builds grouped attribute rows for this device and hands them to a RecyclerView adapter. The rows
 * come from Build constants, display metrics, the activity manager's memory info and an optional
 * battery snapshot passed in by the caller.
 */
package com.hh.wifispeed.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hh.wifispeed.R;
import com.hh.wifispeed.adapter.PhoneAttributeAdapter;
import com.hh.wifispeed.base.BaseActivity;
import com.hh.wifispeed.bean.EB_BatteryInfo;
import com.hh.wifispeed.bean.PhoneAttributeBean;

import java.util.ArrayList;

import app.ui.util.MessageUtils;

/**
 * Lists this device's model, system, screen, memory and battery (from the "batteryInfo" extra).
 */
public class PhoneDetailsActivity extends BaseActivity {
    /**
     * The order of the groups here is the order on screen: model, system, screen, memory, then
     * battery when it is present.
     */
    public ArrayList<PhoneAttributeBean> groups = new ArrayList<>();
    public PhoneAttributeAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_phone_details;
    }

    @Override
    public void initView() {
        setTitleText("手机信息");
        // add returns the bean, so each group's label and value pairs are chained onto it in
        // display order.
        groups.add(new PhoneAttributeBean(R.drawable.ic_phone_model, "型号")
                .add("型号", Build.MODEL).add("品牌", Build.BRAND).add("制造商", Build.MANUFACTURER).add("设备", Build.DEVICE));
        groups.add(new PhoneAttributeBean(R.drawable.ic_phone_system, "系统")
                .add("Android版本", Build.VERSION.RELEASE).add("API级别", String.valueOf(Build.VERSION.SDK_INT))
                .add("版本号", Build.DISPLAY));
        // The resolution is shown in pixels as width x height, for example "1080x2340". The
        // density is shown with a dpi suffix.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        groups.add(new PhoneAttributeBean(R.drawable.ic_phone_screen, "屏幕")
                .add("分辨率", metrics.widthPixels + "x" + metrics.heightPixels).add("密度", metrics.densityDpi + "dpi"));
        // getMemoryInfo fills the MemoryInfo object passed to it. totalMem and availMem are counts
        // in bytes, which formatTraffic turns into readable text.
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memory);
        groups.add(new PhoneAttributeBean(R.drawable.ic_phone_memory, "内存")
                .add("总内存", MessageUtils.formatTraffic(memory.totalMem)).add("可用内存", MessageUtils.formatTraffic(memory.availMem)));
        // The extra is optional. When it is missing, the battery group is left out and only four
        // groups appear.
        EB_BatteryInfo battery = (EB_BatteryInfo) getIntent().getSerializableExtra("batteryInfo");
        if (battery != null) {
            groups.add(new PhoneAttributeBean(R.drawable.ic_phone_battery, "电池")
                    .add("电量", battery.level + "%").add("电压", battery.voltage + "mV")
                    .add("温度", battery.temperature + "℃").add("类型", battery.technology)
                    .add("状态", battery.charging ? "充电中" : "未充电"));
        }
        // The adapter is created only after every group has been added.
        adapter = new PhoneAttributeAdapter(groups);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }
}
