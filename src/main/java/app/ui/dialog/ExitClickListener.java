/*
 * Exit handler for PrivacyDialog: the dialog's context must be an Activity. That activity is
 * finished before the callback's onFinish runs and the dialog is dismissed.
 */
package app.ui.dialog;

import android.app.Activity;

public class ExitClickListener implements android.view.View.OnClickListener {

    public final PrivacyDialog dialog;

    @Override
    public void onClick(android.view.View view) {
        Activity activity = (Activity)dialog.context;
        activity.finish();
        dialog.callback.onFinish();
        dialog.dialog.dismiss();
    }

    public ExitClickListener(PrivacyDialog dialog) {
        super();
        this.dialog = dialog;
    }
}
