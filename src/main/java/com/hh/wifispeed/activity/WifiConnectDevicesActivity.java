/*
 * Shows a list of connected devices taken from the intent's "data" extra, with a count such as
 * "3台" above it. The list, adapter and count view are public fields so that a subclass can keep
 * adding devices after initView.
 */
package com.hh.wifispeed.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hh.wifispeed.R;
import com.hh.wifispeed.adapter.WifiConnectDeviceAdapter;
import com.hh.wifispeed.base.BaseActivity;
import com.hh.wifispeed.bean.ConnectDeviceBean;

import java.util.ArrayList;

/**
 * Lists the devices handed over in the "data" extra.
 */
public class WifiConnectDevicesActivity extends BaseActivity {
    /**
     * This starts as an empty list so the screen works without the extra. It is replaced only when
     * the extra is present.
     */
    public ArrayList<ConnectDeviceBean> devices = new ArrayList<>();
    public WifiConnectDeviceAdapter adapter;
    public TextView tv_deviceNum;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wifi_connect_device;
    }

    @Override
    public void initView() {
        setTitleText("蹭网设备");
        // The extra is read twice, once to test it and once to use it. The cast assumes the caller
        // put an ArrayList of ConnectDeviceBean.
        if (getIntent().getSerializableExtra("data") != null) {
            devices = (ArrayList<ConnectDeviceBean>) getIntent().getSerializableExtra("data");
        }
        tv_deviceNum = findViewById(R.id.tv_deviceNum);
        // For example, a list of 3 devices shows "3台".
        tv_deviceNum.setText(devices.size() + "台");
        // The adapter gets the same list object that subclasses add to.
        adapter = new WifiConnectDeviceAdapter(devices);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }
}
