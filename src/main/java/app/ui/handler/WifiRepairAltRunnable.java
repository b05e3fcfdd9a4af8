/*
 * When run, calls WifiRepairActivity.runRepairStep with the activity given at construction, the
 * same action as WifiRepairRunnable.
 */
package app.ui.handler;

import com.hh.wifispeed.activity.WifiRepairActivity;

public class WifiRepairAltRunnable implements Runnable {

    public final WifiRepairActivity activity;
    public WifiRepairAltRunnable(WifiRepairActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        WifiRepairActivity.runRepairStep(activity);
    }
}
