/*
 * Exercises four phone tool screens: ping with its saved history, the microphone noise meter with
 * and without the recording permission, the carrier lookup for a phone number, and the device
 * details list fed a battery reading. Ping runs go through the ping helper, which starts a test
 * and waits for the completion text, so later checks see final counts. Results are read back both
 * from the views and from ConfigStore, whose ping history the history screen shares with the ping
 * screen.
 */
package com.hh.wifispeed.activity;

import static com.hh.wifispeed.activity.WifiToolsTest.click;
import static com.hh.wifispeed.activity.WifiToolsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.GridView;
import android.widget.TextView;

import com.hh.wifispeed.R;
import com.hh.wifispeed.bean.EB_BatteryInfo;
import com.hh.wifispeed.bean.PhoneAttributeBean;
import com.hh.wifispeed.bean.PingResultBean;
import com.hh.wifispeed.bean.PingResultHistoryData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import app.common.AppHelper;
import app.ui.util.ConfigStore;
import testutil.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class PhoneToolsTest {

    /**
     * Types the address, presses start and blocks until the status reads the completion text. It
     * returns the same activity so calls can chain.
     */
    public static TestPingActivity ping(TestPingActivity activity, String address) {
        activity.et_address.setText(address);
        click(activity.tv_open);
        ServerRule.await(() -> text(activity.tv_status).equals("测试完成"));
        return activity;
    }

    @Test
    public void pingRunsStoresAndHistoryClears() {
        TestPingActivity activity = Robolectric.buildActivity(TestPingActivity.class).setup().get();
        // With the address field empty, start only toasts a prompt for an address.
        click(activity.tv_open);
        assertEquals("请输入测试Ping地址", ShadowToast.getTextOfLatestToast());

        // Pinging the loopback address, all four probes come back, so loss is 0% and the result is
        // a whole number of milliseconds.
        ping(activity, "127.0.0.1");
        assertEquals("4", text(activity.tv_sendCount));
        assertEquals("4", text(activity.tv_receiveCount));
        assertEquals("0%", text(activity.tv_percent));
        assertTrue(text(activity.tv_result).matches("\\d+ms"));
        // Pressing the button again after a finished run saves that run, and the saved list starts
        // with this address.
        click(activity.tv_open);
        assertEquals("127.0.0.1", ConfigStore.getPingHistory(activity).get(0).address);
        ping(activity, "127.0.0.2");
        click(activity.tv_open);
        // a test stopped before its first probe came back is saved with nothing sent
        PingResultHistoryData stored = new PingResultHistoryData();
        stored.beans = ConfigStore.getPingHistory(activity);
        stored.beans.add(new PingResultBean());
        ConfigStore.prefs(activity).edit().putString("pingHistoryData", AppHelper.toJson(stored)).commit();

        click(activity.img_right2);
        Intent next = shadowOf(activity).getNextStartedActivity();
        PingHistoryActivity history = Robolectric.buildActivity(PingHistoryActivity.class, next).setup().get();
        assertEquals(3, history.adapter.getItemCount());

        // Cancel in the confirm dialog leaves all three rows. Confirm empties both the list and
        // the stored history and closes the dialog.
        click(history.tv_titleRight);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel));
        assertEquals(3, history.adapter.getItemCount());
        click(history.tv_titleRight);
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.btn_confirm));
        assertEquals(0, history.adapter.getItemCount());
        assertTrue(ConfigStore.getPingHistory(history).isEmpty());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void noiseReadsTheMicrophone() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Every read fills the requested span with amplitude 1000 and reports it full. The meter
        // therefore settles on one fixed value, 60.0dB, with the progress bar at 60.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] audioData, int offset, int size, boolean isBlocking) {
                Arrays.fill(audioData, offset, offset + size, (short) 1000);
                return size;
            }
        });
        TestNoiceActivity activity = Robolectric.buildActivity(TestNoiceActivity.class).setup().get();
        ServerRule.await(() -> text(activity.tv_result).equals("60.0dB"));
        assertEquals(60, activity.progressBar.getProgress());
        // The running flag is cleared before the test returns. The next test checks that it stays
        // false when recording is refused.
        activity.noiseDetector.running = false;
    }

    @Test
    public void noiseWithoutPermissionSaysSo() {
        TestNoiceActivity activity = Robolectric.buildActivity(TestNoiceActivity.class).setup().get();
        // Answering the permission request with a denial must bring the settings toast and leave
        // the detector not running.
        activity.onRequestPermissionsResult(0, new String[]{Manifest.permission.RECORD_AUDIO},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("请到系统设置中同意录音权限后，再进行操作！", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.noiseDetector.running);
    }

    @Test
    public void phoneLookupNamesCarrier() {
        QueryPhoneActivity activity = Robolectric.buildActivity(QueryPhoneActivity.class).setup().get();
        // An 11-digit number names its carrier. The last input has only ten digits and gets the
        // format error instead of a carrier.
        activity.et_phone.setText("13800138000");
        click(activity.findViewById(R.id.tv_query));
        assertTrue(text(activity.tv_result).contains("运营商：中国移动"));
        activity.et_phone.setText("18912345678");
        click(activity.findViewById(R.id.tv_query));
        assertTrue(text(activity.tv_result).contains("中国电信"));
        activity.et_phone.setText("1001234567");
        click(activity.findViewById(R.id.tv_query));
        assertEquals("请输入正确的11位手机号码", text(activity.tv_result));
    }

    @Test
    public void phoneDetailsListsGroupsWithBattery() {
        EB_BatteryInfo battery = new EB_BatteryInfo();
        battery.level = 80;
        // The battery bean travels in the "batteryInfo" extra. Its level of 80 appears as "80%" in
        // the first column of the fifth and last group.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhoneDetailsActivity.class).putExtra("batteryInfo", battery);
        PhoneDetailsActivity activity = Robolectric.buildActivity(PhoneDetailsActivity.class, intent).setup().get();
        assertEquals(5, activity.adapter.getItemCount());
        PhoneAttributeBean last = activity.groups.get(4);
        assertEquals("电池", last.getName());
        assertEquals("80%", last.getColumnBeans().get(0).getValue());

        // Reads the first rendered row: its header is the model group and its grid has three
        // cells, the first labelled with a colon-suffixed field name.
        android.view.View row = activity.<androidx.recyclerview.widget.RecyclerView>findViewById(R.id.recyclerView).getChildAt(0);
        assertEquals("型号", text(row.findViewById(R.id.tv_header_name)));
        GridView grid = row.findViewById(R.id.gv_gridView);
        assertEquals(3, grid.getAdapter().getCount());
        TextView name = grid.getAdapter().getView(0, null, grid).findViewById(R.id.tv_name);
        assertEquals("品牌：", text(name));
    }
}
