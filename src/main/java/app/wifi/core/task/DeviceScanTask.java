package app.wifi.core.task;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.hh.wifispeed.bean.ConnectDeviceBean;

import java.net.InetAddress;

import app.callback.ConnectDeviceListener;

/**
 * Scans the WiFi network's /24 subnet on a background thread: reports this device as "本机", then
 * every other address that answers, each to the listener on the scanning thread.
 */
public class DeviceScanTask {
    public static final int TIMEOUT_MS = 300;
    public final Context context;
    public final ConnectDeviceListener listener;
    public volatile boolean running = true;

    public DeviceScanTask(Context context, ConnectDeviceListener listener) {
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    public void execute() {
        new Thread(this::scan, "DeviceScanTask").start();
    }

    public void scan() {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        int ip = wifiManager.getConnectionInfo().getIpAddress();
        if (ip == 0) {
            return;
        }
        // WifiInfo packs the IPv4 address low byte first.
        int own = ip >> 24 & 0xFF;
        String prefix = (ip & 0xFF) + "." + (ip >> 8 & 0xFF) + "." + (ip >> 16 & 0xFF) + ".";
        listener.onDeviceConnected(new ConnectDeviceBean(prefix + own, "本机"));
        for (int host = 1; host < 255 && running; host++) {
            if (host == own) {
                continue;
            }
            try {
                if (InetAddress.getByName(prefix + host).isReachable(TIMEOUT_MS)) {
                    listener.onDeviceConnected(new ConnectDeviceBean(prefix + host, "未知设备"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
