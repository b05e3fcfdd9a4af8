/*
 * Clickable span on the second linked phrase in PrivacyDialog; a tap opens WebViewActivity from
 * the dialog's context and leaves the dialog showing.
 */
package app.ui.dialog;

import android.text.style.ClickableSpan;

import com.hh.wifispeed.activity.WebViewActivity;

public class PrivacySpan extends ClickableSpan {

    public final PrivacyDialog dialog;

    @Override
    public void onClick(android.view.View view) {
        // Passes 1 to WebViewActivity.openPage; UserAgreementSpan passes 0 for the first link.
        WebViewActivity.openPage(dialog.context, 1);
    }

    public PrivacySpan(PrivacyDialog dialog) {
        super();
        this.dialog = dialog;
    }
}
