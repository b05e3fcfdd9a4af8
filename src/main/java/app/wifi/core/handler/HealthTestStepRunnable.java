/*
 * Each run passes the held activity to WifiHealthTestActivity.runNextStep, so that activity's next
 * step can be posted wherever a Runnable fits.
 */
package app.wifi.core.handler;

import com.hh.wifispeed.activity.WifiHealthTestActivity;

public class HealthTestStepRunnable implements Runnable {
    public final WifiHealthTestActivity activity;

    public HealthTestStepRunnable(WifiHealthTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        WifiHealthTestActivity.runNextStep(activity);
    }
}
