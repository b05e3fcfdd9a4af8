/*
 * Reloads the withdraw screen's data when the action starts; finishing does nothing.
 */
package app.ui.handler;

import com.hh.wifispeed.activity.VideoWithdrawActivity;

import app.callback.DualActionListener;

public class WithdrawStartAltListener implements DualActionListener {

    public final VideoWithdrawActivity activity;
    public WithdrawStartAltListener(VideoWithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.refreshWithdrawData();
    }

    @Override
    public void onFinish() {
    }
}
