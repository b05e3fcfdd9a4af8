/*
 * Runs a ping test for TestPingActivity. execute switches the screen to result mode and starts a
 * thread. run probes the address up to four times with InetAddress.isReachable and updates the
 * activity's own PingResultBean, posting show to the UI thread after each probe. The loop stops
 * early once the activity's isTesting flag is false. After the last probe the listener receives
 * the bean on the UI thread.
 */
package core.speed.app.task;

import android.view.View;

import com.hh.wifispeed.activity.TestPingActivity;
import com.hh.wifispeed.bean.PingResultBean;

import java.net.InetAddress;

import app.callback.ListenerTag;

/**
 * Pings an address four times on a background thread, filling the screen's PingResultBean and
 * showing the counts, loss and times after each probe; the listener gets the bean at the end.
 */
public class PingTask {
    public static final int COUNT = 4;
    public static final int TIMEOUT_MS = 1000;
    public final TestPingActivity activity;
    public final ListenerTag<PingResultBean> listener;

    public PingTask(TestPingActivity activity, ListenerTag<PingResultBean> listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void execute(String address) {
        // The bean belongs to the activity, so the counts build on whatever it already holds.
        PingResultBean result = activity.result;
        result.address = address;
        result.timestamp = System.currentTimeMillis();
        activity.ll_edit.setVisibility(View.GONE);
        activity.ll_networkStatus.setVisibility(View.VISIBLE);
        activity.ll_result.setVisibility(View.VISIBLE);
        activity.tv_address.setText(address);
        activity.tv_status.setText("测试中...");
        activity.tv_open.setText("重新测试");
        new Thread(() -> run(result), "PingTask").start();
    }

    public void run(PingResultBean result) {
        long total = 0;
        for (int i = 0; i < COUNT && activity.isTesting; i++) {
            boolean answered = false;
            long start = System.nanoTime();
            try {
                // Name resolution and the probe both run here; an exception leaves answered false,
                // so the probe counts as a lost packet.
                answered = InetAddress.getByName(result.address).isReachable(TIMEOUT_MS);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Elapsed time covers the name lookup and, when there is no answer, up to about the
            // 1000 ms timeout.
            int ms = (int) ((System.nanoTime() - start) / 1000000);
            result.sendCount++;
            if (answered) {
                // The first answer sets the minimum, and later answers keep the smaller value.
                // Example: times of 40, 30 and 50 give min 30, max 50 and avg 120/3 = 40.
                result.minSpeed = result.receiveCount == 0 ? ms : Math.min(result.minSpeed, ms);
                result.maxSpeed = Math.max(result.maxSpeed, ms);
                total += ms;
                result.receiveCount++;
                result.avgSpeed = (int) (total / result.receiveCount);
            }
            activity.runOnUiThread(() -> show(result));
        }
        activity.runOnUiThread(() -> {
            activity.tv_status.setText("测试完成");
            listener.acceptTag(result);
        });
    }

    public void show(PingResultBean result) {
        activity.tv_sendCount.setText(String.valueOf(result.sendCount));
        activity.tv_receiveCount.setText(String.valueOf(result.receiveCount));
        // Loss uses integer division, and sendCount is at least 1 here. Example: 4 sent and 3
        // received gives 1*100/4 = 25%.
        activity.tv_percent.setText((result.sendCount - result.receiveCount) * 100 / result.sendCount + "%");
        activity.tv_result.setText(result.avgSpeed + "ms");
        // The gauge spans 0 to 100 ms, and slower averages pin it at full. Example: an average of
        // 50 gives a marker rotation of 240*50/100+60 = 180.
        int progress = Math.min(100, result.avgSpeed);
        activity.progressBar.setProgress(progress);
        // the marker sits at 60 degrees at zero and turns 240 degrees over the scale
        activity.img_marker.setRotation(240 * progress / 100 + 60);
    }
}
