/*
 * Agree handler for PrivacyDialog: it calls the callback's onStart, so the callback must be
 * non-null, and then dismisses the dialog.
 */
package app.ui.dialog;

public class ConfirmCheckClickListener implements android.view.View.OnClickListener {

    public final PrivacyDialog dialog;

    @Override
    public void onClick(android.view.View view) {
        dialog.callback.onStart();
        dialog.dialog.dismiss();
    }

    public ConfirmCheckClickListener(PrivacyDialog dialog) {
        super();
        this.dialog = dialog;
    }
}
