/*
 * When run, calls WifiRepairActivity.runRepairStep with the activity given at construction.
 */
package app.ui.handler;

import com.hh.wifispeed.activity.WifiRepairActivity;

public class WifiRepairRunnable implements Runnable {

    public final WifiRepairActivity activity;
    public WifiRepairRunnable(WifiRepairActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        WifiRepairActivity.runRepairStep(activity);
    }
}
