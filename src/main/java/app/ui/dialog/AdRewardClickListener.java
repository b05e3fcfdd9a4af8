/*
 * Click handler for a RewardDialog action: with no remaining times it shows a toast and leaves the
 * dialog open; otherwise it calls the callback's onStart when one is set and dismisses the dialog.
 */
package app.ui.dialog;

import app.ui.util.MessageUtils;

public class AdRewardClickListener implements android.view.View.OnClickListener {

    public final RewardDialog dialog;

    @Override
    public void onClick(android.view.View view) {
        if (dialog.remainingTimes <= 0) {
            MessageUtils.showToast(dialog.context,"今天的奖励次数已用完，请明天再来哦~");
            return;
        }
        if (dialog.callback != null) {
            dialog.callback.onStart();
        }
        dialog.dialog.dismiss();
    }

    public AdRewardClickListener(RewardDialog dialog) {
        super();
        this.dialog = dialog;
    }
}
