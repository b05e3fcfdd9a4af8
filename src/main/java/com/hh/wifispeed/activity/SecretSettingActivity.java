/*
 * Privacy settings screen. The close button and each of the three rows get their own listener
 * class, each given this activity.
 */
package com.hh.wifispeed.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.hh.wifispeed.R;

import app.ui.handler.SecretCloseClickListener;
import app.ui.handler.SecretPermissionClickListener;
import app.ui.handler.SecretWebAltClickListener;
import app.ui.handler.SecretWebClickListener;

/**
 * Privacy settings: system permissions, and the two pages on collected and shared information.
 */
public class SecretSettingActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_secret_setting);
        // Each row's destination is decided inside its listener. Note that rl_personalInfo takes
        // the Alt variant and rl_thirdParty takes the plain one.
        findViewById(R.id.img_close).setOnClickListener(new SecretCloseClickListener(this));
        findViewById(R.id.rl_permission).setOnClickListener(new SecretPermissionClickListener(this));
        findViewById(R.id.rl_personalInfo).setOnClickListener(new SecretWebAltClickListener(this));
        findViewById(R.id.rl_thirdParty).setOnClickListener(new SecretWebClickListener(this));
    }
}
