/*
 * Cancel handler for CommonDialog: it requires the callback to be a non-null ShareCallback,
 * throwing otherwise, then dismisses the dialog.
 */
package app.ui.dialog;

import app.ui.ShareCallback;

import java.util.Objects;

public class CancelClickListener implements android.view.View.OnClickListener {

    public final CommonDialog dialog;

    @Override
    public void onClick(android.view.View v) {
        Objects.requireNonNull((ShareCallback) dialog.callback);
        dialog.dialog.dismiss();
    }

    public CancelClickListener(CommonDialog dialog) {
        super();
        this.dialog = dialog;
    }
}
