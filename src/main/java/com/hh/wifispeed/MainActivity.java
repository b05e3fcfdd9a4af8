/*
 * onCreate builds the fragments and the tab views in matching order, so index i of one belongs to
 * index i of the other. All four fragments are added hidden, and then one tab is switched in. The
 * battery receiver lives from onCreate to onDestroy and posts each update on EventBus. The content
 * SDK's init result goes out on BusManager as a ReadyEvent.
 */
package com.hh.wifispeed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bytedance.sdk.dp.DPSdk;
import com.hh.wifispeed.adUtils.bus.BusManager;
import com.hh.wifispeed.adUtils.bus.event.ReadyEvent;
import com.hh.wifispeed.bean.EB_BatteryInfo;
import com.hh.wifispeed.fragment.FunsFragment;
import com.hh.wifispeed.fragment.HomeFragment;
import com.hh.wifispeed.fragment.MineFragment;
import com.hh.wifispeed.fragment.VideoFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * The main screen: tabs Home, Funs, Video and Mine, as fragments shown and hidden. It keeps the
 * battery state from the system's battery broadcast and starts the content SDK.
 */
public class MainActivity extends AppCompatActivity {
    /** What a MainActionCallback acts for. */
    public interface ActionOwner {
    }

    /**
     * One object, changed in place and posted again on every broadcast, so subscribers holding it
     * see later values too.
     */
    public EB_BatteryInfo batteryInfo = new EB_BatteryInfo();
    public Fragment[] fragments;
    public TextView[] tabs;
    /**
     * -1 means no tab yet, so the first showTab(0) goes ahead and hides nothing.
     */
    public int currentTab = -1;

    public BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
            // A percent from level and scale by integer division: a level of 45 on a scale of 50
            // gives 90. A scale of 0 or less is taken as 100, so nothing divides by zero.
            batteryInfo.level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100 / (scale > 0 ? scale : 100);
            batteryInfo.voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);
            // The extra is in tenths of a degree Celsius, so 325 becomes 32.5.
            batteryInfo.temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10f;
            batteryInfo.technology = intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY);
            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
            // A full battery counts as charging too.
            batteryInfo.charging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
            EventBus.getDefault().post(batteryInfo);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        fragments = new Fragment[]{new HomeFragment(), new FunsFragment(), new VideoFragment(), new MineFragment()};
        tabs = new TextView[]{findViewById(R.id.tv_tab_home), findViewById(R.id.tv_tab_funs),
                findViewById(R.id.tv_tab_video), findViewById(R.id.tv_tab_mine)};
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            final int index = i;
            tabs[i].setOnClickListener(v -> showTab(index));
            // Each fragment is added and hidden in the same transaction, so all four exist but
            // none shows until showTab.
            transaction.add(R.id.fl_main, fragments[i]).hide(fragments[i]);
        }
        // commitNow runs the transaction at once, so the fragments are in place before showTab
        // starts its own transaction.
        transaction.commitNow();
        showTab(0);
        IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // RECEIVER_NOT_EXPORTED exists from API 33; older versions use the two-argument call. The
        // battery broadcast is sticky, so the current state reaches the receiver right after
        // registering.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(batteryReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(batteryReceiver, filter);
        }
        DPSdk.init(this, (isSuccess, message) -> BusManager.getInstance().post(new ReadyEvent(isSuccess)));
    }

    public void showTab(int index) {
        // Tapping the selected tab does nothing.
        if (index == currentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentTab >= 0) {
            transaction.hide(fragments[currentTab]);
            tabs[currentTab].setSelected(false);
        }
        transaction.show(fragments[index]).commitNow();
        tabs[index].setSelected(true);
        currentTab = index;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(batteryReceiver);
    }
}
