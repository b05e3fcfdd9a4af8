/*
 * When run, starts the ping on the TestPingActivity given at construction.
 */
package app.ui.handler;

import com.hh.wifispeed.activity.TestPingActivity;

public class TestPingRunnable implements Runnable {

    public final TestPingActivity activity;
    public TestPingRunnable(TestPingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startPing();
    }
}
