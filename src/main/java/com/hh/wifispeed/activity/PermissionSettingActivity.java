/*
 * Shows the permission explanation layout. The close image gets its own listener, which is given
 * this activity.
 */
package com.hh.wifispeed.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.hh.wifispeed.R;

import app.ui.handler.PermissionCloseClickListener;

/**
 * Lists the system permissions the app asks for and why.
 */
public class PermissionSettingActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_setting);
        findViewById(R.id.img_close).setOnClickListener(new PermissionCloseClickListener(this));
    }
}
