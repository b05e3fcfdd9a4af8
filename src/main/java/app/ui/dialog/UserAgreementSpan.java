/*
 * Clickable span on the first linked phrase in PrivacyDialog; a tap opens WebViewActivity from the
 * dialog's context while the dialog stays open.
 */
package app.ui.dialog;

import android.text.style.ClickableSpan;

import com.hh.wifispeed.activity.WebViewActivity;

public class UserAgreementSpan extends ClickableSpan {

    public final PrivacyDialog dialog;

    @Override
    public void onClick(android.view.View view) {
        // Passes 0 to WebViewActivity.openPage; PrivacySpan passes 1 for the other link.
        WebViewActivity.openPage(dialog.context, 0);
    }

    public UserAgreementSpan(PrivacyDialog dialog) {
        super();
        this.dialog = dialog;
    }
}
