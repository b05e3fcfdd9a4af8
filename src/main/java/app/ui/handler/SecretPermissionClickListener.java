/*
 * Opens the permission settings screen on top of the secret settings screen, which stays open, so
 * Back returns to it.
 */
package app.ui.handler;

import android.content.Intent;
import android.view.View;

import com.hh.wifispeed.activity.PermissionSettingActivity;
import com.hh.wifispeed.activity.SecretSettingActivity;

import java.util.Objects;

public final class SecretPermissionClickListener implements android.view.View.OnClickListener {
    public final SecretSettingActivity secretActivity;


    @Override
    public final void onClick(View view) {
        SecretSettingActivity secretSettingActivity = this.secretActivity;
        // Fails fast with a NullPointerException if the listener was built with a null activity.
        Objects.requireNonNull(secretSettingActivity);
        secretSettingActivity.startActivity(new Intent(secretSettingActivity, PermissionSettingActivity.class));
    }

    public SecretPermissionClickListener(SecretSettingActivity secretSettingActivity) {
        this.secretActivity = secretSettingActivity;
    }
}
