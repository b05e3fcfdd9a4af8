/*
 * Give-up handler for RewardDialog: it calls onFinish when a callback is set, then dismisses the
 * dialog, whatever remainingTimes holds.
 */
package app.ui.dialog;

public class RewardDismissClickListener implements android.view.View.OnClickListener {

    public final RewardDialog dialog;

    @Override
    public void onClick(android.view.View v) {
        if (dialog.callback != null) {
            dialog.callback.onFinish();
        }
        dialog.dialog.dismiss();
    }

    public RewardDismissClickListener(RewardDialog dialog) {
        super();
        this.dialog = dialog;
    }
}
