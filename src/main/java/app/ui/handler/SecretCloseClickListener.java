/*
 * Closes the secret settings screen when the bound view is clicked.
 */
package app.ui.handler;

import android.view.View;

import com.hh.wifispeed.activity.SecretSettingActivity;

public final class SecretCloseClickListener implements View.OnClickListener {
    public final SecretSettingActivity secretActivity;

    @Override
    public final void onClick(View view) {
        this.secretActivity.finish();
    }

    public SecretCloseClickListener(SecretSettingActivity secretSettingActivity) {
        this.secretActivity = secretSettingActivity;
    }
}
