/*
 * Reuses the device list screen but fills it live from a DeviceScanTask. Each found device is
 * added on the UI thread, the count and adapter are refreshed after every addition, and the task's
 * running flag is cleared when the screen is destroyed.
 */
package com.hh.wifispeed.activity;

import app.wifi.core.task.DeviceScanTask;
import app.wifi.core.util.WifiUtils;

/**
 * Scans the WiFi network and lists the devices as they are found, this device first.
 */
public class WifiConnectDeviceTestActivity extends WifiConnectDevicesActivity {
    public DeviceScanTask deviceScanTask;

    @Override
    public void initView() {
        super.initView();
        // The scan callback is wrapped in runOnUiThread, so devices, the count text and the
        // adapter are only touched on the main thread.
        deviceScanTask = new DeviceScanTask(this, device -> runOnUiThread(() -> {
            // The entry for this phone is renamed to the current WiFi name and put first. Every
            // other device is added at the end.
            if ("本机".equals(device.getDeviceName())) {
                device.setName(WifiUtils.getWifiName(this));
                devices.add(0, device);
            } else {
                devices.add(device);
            }
            tv_deviceNum.setText(devices.size() + "台");
            adapter.setData(devices);
        }));
        deviceScanTask.execute();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the flag is the only signal this screen gives the task when it is destroyed.
        deviceScanTask.running = false;
    }
}
