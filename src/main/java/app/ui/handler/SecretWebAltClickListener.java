/*
 * On click, asks WebViewActivity.openPage to open page code 4 from the secret settings screen.
 */
package app.ui.handler;

import android.view.View;

import com.hh.wifispeed.activity.SecretSettingActivity;
import com.hh.wifispeed.activity.WebViewActivity;

import java.util.Objects;

public final class SecretWebAltClickListener implements View.OnClickListener {
    public final SecretSettingActivity secretActivity;

    @Override
    public final void onClick(View view) {
        SecretSettingActivity activity = this.secretActivity;
        // Fails fast with a NullPointerException if the listener was built with a null activity.
        Objects.requireNonNull(activity);
        WebViewActivity.openPage(activity, 4);
    }

    public SecretWebAltClickListener(SecretSettingActivity secretSettingActivity) {
        this.secretActivity = secretSettingActivity;
    }
}
