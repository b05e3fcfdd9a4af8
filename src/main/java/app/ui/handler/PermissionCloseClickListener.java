/*
 * Closes the permission settings screen when the bound view is clicked.
 */
package app.ui.handler;

import android.view.View;

import com.hh.wifispeed.activity.PermissionSettingActivity;

public final class PermissionCloseClickListener implements View.OnClickListener {
    public final PermissionSettingActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
    public PermissionCloseClickListener(PermissionSettingActivity permissionSettingActivity) {
        this.activity = permissionSettingActivity;
    }
}
