/*
 * Noise measurement screen. initView creates a NoiseDetector for this activity and starts it at
 * once if audio recording is already allowed. Otherwise it asks for RECORD_AUDIO with request code
 * 0, and onRequestPermissionsResult starts the detector once permission is granted. onDestroy
 * clears the detector's running flag.
 */
package com.hh.wifispeed.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.BindViews;

import com.hh.wifispeed.R;
import com.hh.wifispeed.base.BaseActivity;
import com.hh.wifispeed.widget.ArcProgressBar;

import app.callback.ListenerMarker;
import app.ui.util.MessageUtils;
import core.speed.app.util.NoiseDetector;

import java.util.List;

public class TestNoiceActivity extends BaseActivity {
    @BindView(R.id.img_marker) public ImageView img_marker;

    @BindView(R.id.progressBar) public ArcProgressBar progressBar;

    @BindView(R.id.tv_result) public TextView tv_result;

    /**
     * Five level labels, kept in the order tv_level1 to tv_level5.
     */
    @BindViews({R.id.tv_level1, R.id.tv_level2, R.id.tv_level3, R.id.tv_level4, R.id.tv_level5}) public List<TextView> textViews;

    public NoiseDetector noiseDetector;

    @Override
    public int getLayoutId() {
        return R.layout.activity_test_noise;
    }


    @Override
    public void initView() {
        setTitleText("噪音检测");
        customBack = true;

        noiseDetector = new NoiseDetector(this, new ListenerMarker() {
            @Override
            public void onMarkDbValue(String label, float[] dbValues, int level) {

            }
        });
        // checkSelfPermission and requestPermissions are the Activity methods added in API level
        // 23.
        if (checkSelfPermission(Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 0);
        } else {
            noiseDetector.start();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // super.onDestroy runs first, then the detector's running flag is cleared. The check
        // covers a detector that was never created because initView did not run.
        if (noiseDetector != null) {
            noiseDetector.running = false;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the request issued in initView, code 0, is handled. On denial or a cancelled
        // request a toast is shown and the detector is left idle.
        if (requestCode == 0) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                noiseDetector.start();
            } else {
                MessageUtils.showToast(this, "请到系统设置中同意录音权限后，再进行操作！");
            }
        }
    }
}
