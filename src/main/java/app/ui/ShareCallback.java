package app.ui;

import app.ui.dialog.CommonDialog;

/**
 * The common dialog's callback for a main-screen request: its confirm opens the prompt on the
 * listener's activity.
 */
public class ShareCallback implements CommonDialog.DialogCallback {
    public final MainRequestListener outer;

    public ShareCallback(MainRequestListener outer) {
        this.outer = outer;
    }
}
