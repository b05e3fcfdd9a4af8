/*
 * Dismisses the RewardDialog without checking the remaining times and without calling its
 * callback.
 */
package app.ui.dialog;

public class CloseClickListener implements android.view.View.OnClickListener {

    public final RewardDialog dialog;

    @Override
    public void onClick(android.view.View view) {
        dialog.dialog.dismiss();
    }

    public CloseClickListener(RewardDialog dialog) {
        super();
        this.dialog = dialog;
    }
}
