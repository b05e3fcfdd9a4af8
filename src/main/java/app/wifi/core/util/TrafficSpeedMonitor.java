/*
 * start records the current totals and posts the first tick a second later. Each tick reports the
 * differences, stores the new totals and posts itself again on the main handler.
 */
package app.wifi.core.util;

import android.content.Context;
import android.net.TrafficStats;
import android.os.Handler;
import android.os.Looper;

import com.hh.wifispeed.bean.EB_TrafficSpeed;

import app.callback.TrafficSpeedListener;

/**
 * Once a second, hands the listener the bytes received and sent since the last second, on the
 * main thread, until running is cleared.
 */
public class TrafficSpeedMonitor implements Runnable {
    public final TrafficSpeedListener listener;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public volatile boolean running = false;
    public long lastRx;
    public long lastTx;

    public TrafficSpeedMonitor(Context context, TrafficSpeedListener listener) {
        this.listener = listener;
    }

    public void start() {
        running = true;
        // Without this baseline, the first report would count every byte since boot.
        lastRx = TrafficStats.getTotalRxBytes();
        lastTx = TrafficStats.getTotalTxBytes();
        handler.postDelayed(this, 1000);
    }

    @Override
    public void run() {
        // Returning without a new post ends the chain, so clearing running stops it within a
        // second.
        if (!running) {
            return;
        }
        long rx = TrafficStats.getTotalRxBytes();
        long tx = TrafficStats.getTotalTxBytes();
        // Negative differences clamp to 0: a lastRx of 5000 and an rx of 4000 report 0 received.
        listener.onSpeedUpdate(new EB_TrafficSpeed(Math.max(0, rx - lastRx), Math.max(0, tx - lastTx)));
        lastRx = rx;
        lastTx = tx;
        handler.postDelayed(this, 1000);
    }
}
