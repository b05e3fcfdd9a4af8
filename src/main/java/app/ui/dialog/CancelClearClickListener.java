/*
 * Cancel handler for ClearHistoryDialog: the cast and null check throw unless the dialog's
 * callback is a non-null ClearHistoryCallback, and then the dialog is dismissed with the history
 * left untouched.
 */
package app.ui.dialog;

import com.hh.wifispeed.activity.PingHistoryActivity;

import java.util.Objects;

public class CancelClearClickListener implements android.view.View.OnClickListener {

    public final ClearHistoryDialog dialog;

    @Override
    public void onClick(android.view.View v) {
        Objects.requireNonNull((PingHistoryActivity.ClearHistoryCallback) dialog.callback);
        dialog.dialog.dismiss();
    }

    public CancelClearClickListener(ClearHistoryDialog dialog) {
        super();
        this.dialog = dialog;
    }
}
