/*
 * Shows the app name from the string resource and the installed version name, read from the
 * package manager, under the title bar that BaseActivity sets up.
 */
package com.hh.wifispeed.activity;

import android.content.pm.PackageManager;
import android.widget.TextView;

import com.hh.wifispeed.R;
import com.hh.wifispeed.base.BaseActivity;

/**
 * Shows the app's name and version.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initView() {
        setTitleText("关于我们");
        ((TextView) findViewById(R.id.tv_appName)).setText(R.string.app_name);
        try {
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            ((TextView) findViewById(R.id.tv_version)).setText("版本号：" + version);
        } catch (PackageManager.NameNotFoundException e) {
            // This is reached only if this app's own package can't be found; the version view then
            // keeps the text from its layout.
            e.printStackTrace();
        }
    }
}
