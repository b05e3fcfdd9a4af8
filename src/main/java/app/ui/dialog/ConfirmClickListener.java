/*
 * Confirm handler for CommonDialog: it takes the activity from the ShareCallback's outer object,
 * shows a new PromptDialog on that activity, and then dismisses this dialog.
 */
package app.ui.dialog;

import app.ui.ShareCallback;
import app.ui.prompt.PromptDialog;

public class ConfirmClickListener implements android.view.View.OnClickListener {

    public final CommonDialog dialog;

    @Override
    public void onClick(android.view.View v) {
        ShareCallback callback = (ShareCallback) dialog.callback;
        PromptDialog promptDialog = new PromptDialog(callback.outer.activity);
        promptDialog.show();
        dialog.dialog.dismiss();
    }

    public ConfirmClickListener(CommonDialog dialog) {
        super();
        this.dialog = dialog;
    }
}
