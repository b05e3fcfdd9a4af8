package com.hh.wifispeed.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.hh.wifispeed.R;
import com.hh.wifispeed.bean.ConnectDeviceBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;
import java.time.Duration;
import java.util.ArrayList;

import app.ui.util.ConfigStore;
import testutil.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class WifiToolsTest {
    public WifiManager wifiManager;

    @Before
    public void connect() throws Exception {
        wifiManager = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("HomeNet");
        shadowOf(info).setRssi(-65);
        shadowOf(info).setInetAddress(InetAddress.getByName("127.0.0.5"));
        shadowOf(wifiManager).setConnectionInfo(info);
    }

    /**
     * performClick alone leaves handler posts queued. Idling the main looper runs them, so toasts,
     * dialogs and started activities are in place when the caller checks.
     */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void signalTestShowsRecordsAndStops() {
        WifiTestActivity activity = Robolectric.buildActivity(WifiTestActivity.class).setup().get();
        assertEquals("开始测试", text(activity.tv_open));
        click(activity.tv_open);
        // The meter reads the -65 set in connect, and the level text and the progress value of 35
        // follow from that reading.
        ServerRule.await(() -> text(activity.tv_result).equals("-65"));
        assertEquals("信号较好", text(activity.tv_speedLevel));
        assertEquals(35, activity.progressBar.getProgress());

        // Saving a record stores the reading with the SSID in ConfigStore, and a second screen
        // instance loads that one record from the store.
        click(activity.findViewById(R.id.tv_record));
        assertEquals(1, activity.recordAdapter.getItemCount());
        assertEquals(-65, ConfigStore.getWifiRecords(activity).get(0).getValue());
        assertEquals("HomeNet", ConfigStore.getWifiRecords(activity).get(0).getName());
        WifiTestActivity again = Robolectric.buildActivity(WifiTestActivity.class).setup().get();
        assertEquals(1, again.recordAdapter.getItemCount());

        // Stopping resets the bar and reading to zero and brings back the start button.
        click(activity.findViewById(R.id.tv_stop));
        ServerRule.await(() -> activity.progressBar.getProgress() == 0);
        assertEquals("0", text(activity.tv_result));
        assertEquals(View.VISIBLE, activity.tv_open.getVisibility());
    }

    @Test
    public void signalTestAsksForWifiWhenOff() {
        // With Wi-Fi off, the start button becomes an enable button, and pressing it turns Wi-Fi
        // on.
        wifiManager.setWifiEnabled(false);
        WifiTestActivity activity = Robolectric.buildActivity(WifiTestActivity.class).setup().get();
        assertEquals("打开WIFI", text(activity.tv_open));
        click(activity.tv_open);
        assertTrue(wifiManager.isWifiEnabled());
    }

    @Test
    public void diagnosisResolvesRowsAndRestarts() {
        ActivityController<WifiRepairActivity> controller = Robolectric.buildActivity(WifiRepairActivity.class).setup();
        WifiRepairActivity activity = controller.get();
        // The diagnosis runs on the main looper's clock. After 2.5 s the first row has the SSID
        // while the second still loads. Another 5 s fill the signal as "-65dbm" and a 20 to 39 ms
        // latency. Another 2.5 s end the run, showing restart and hiding the animation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals("HomeNet", activity.repairItems.get(0).getValue());
        assertTrue(activity.repairItems.get(1).isLoading());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertEquals("-65dbm", activity.repairItems.get(1).getValue());
        assertTrue(activity.repairItems.get(2).getValue().matches("[2-3][0-9]ms"));
        assertEquals(View.GONE, activity.tv_restart.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals(View.VISIBLE, activity.tv_restart.getVisibility());
        assertEquals(View.GONE, activity.rl_anim.getVisibility());

        // Restart sets the rows loading again, and 10 s later the whole run has finished once
        // more.
        click(activity.tv_restart);
        assertTrue(activity.repairItems.get(0).isLoading());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10000));
        assertEquals(View.VISIBLE, activity.tv_restart.getVisibility());
        assertTrue(!activity.repairItems.get(2).isLoading());

        // back mid-diagnosis: the steps still due run without the screen
        click(activity.tv_restart);
        activity.onBackPressed();
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10000));
    }

    @Test
    public void securityCheckFillsStepsAndListsDevices() {
        WifiHealthTestActivity activity = Robolectric.buildActivity(WifiHealthTestActivity.class).setup().get();
        // Ten seconds of looper time complete every check step, and text views 3 and 4 show the
        // address and netmask.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10000));
        assertEquals("安全", text(activity.textViews.get(0)));
        assertEquals("127.0.0.5", text(activity.textViews.get(3)));
        assertEquals("255.255.255.0", text(activity.textViews.get(4)));
        assertEquals("检测完成", text(activity.tv_status));
        // Device discovery runs off the main thread. The list starts with this device, named after
        // the SSID, and the count label is the list size followed by "台".
        ServerRule.await(() -> activity.connectedDevices.size() > 1);
        assertEquals("本机", activity.connectedDevices.get(0).getDeviceName());
        assertEquals("HomeNet", activity.connectedDevices.get(0).getName());
        assertEquals(activity.connectedDevices.size() + "台", text(activity.tv_deviceNum));

        // The device row starts the list screen with the devices as a serializable ArrayList in
        // the "data" extra, and the list shows exactly that many.
        click(activity.findViewById(R.id.rl_device));
        Intent next = shadowOf(activity).getNextStartedActivity();
        ArrayList<ConnectDeviceBean> sent = (ArrayList<ConnectDeviceBean>) next.getSerializableExtra("data");
        WifiConnectDevicesActivity list = Robolectric.buildActivity(WifiConnectDevicesActivity.class, next).setup().get();
        assertEquals(sent.size(), list.adapter.getItemCount());
        activity.deviceScanTask.running = false;
    }

    @Test
    public void connectedDevicesScanListsThisDeviceFirst() {
        WifiConnectDeviceTestActivity activity = Robolectric.buildActivity(WifiConnectDeviceTestActivity.class).setup().get();
        ServerRule.await(() -> activity.devices.size() > 2);
        assertEquals("本机", activity.devices.get(0).getDeviceName());
        assertEquals("127.0.0.5", activity.devices.get(0).getAddressName());
        assertTrue(activity.devices.get(1).getAddressName().startsWith("127.0.0."));
        assertEquals(activity.devices.size(), activity.adapter.getItemCount());
        assertEquals(activity.devices.size() + "台", text(activity.tv_deviceNum));
        activity.deviceScanTask.running = false;
    }

    @Test
    public void appSpeedListsTypeAndTimesATap() {
        // Type 7 selects the game list: the title reads game speed test and the grid holds four
        // apps.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestAppSpeedActivity.class).putExtra("type", 7);
        TestAppSpeedActivity activity = Robolectric.buildActivity(TestAppSpeedActivity.class, intent).setup().get();
        assertEquals("游戏测速", text(activity.tv_title));
        assertEquals(4, activity.gridView.getAdapter().getCount());
        assertEquals("王者荣耀", activity.appList.get(1).name);
        // Tapping the second cell times that app and stores a latency between 20 and 49 ms in its
        // speed field.
        activity.gridView.performItemClick(null, 1, 0);
        assertTrue(activity.appList.get(1).speed.matches("[2-4][0-9]ms"));
    }
}
