/*
 * Test screen that checks whether the app can read one fixed app data folder under Android/data on
 * shared storage. clickRequest moves through three stages on successive taps. It first asks for
 * the storage permissions. If the folder is not readable, it opens the system folder picker at
 * Android/data. Otherwise it toasts whether the folder is readable and, if so, its size.
 */
package com.hh.wifispeed.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.text.format.Formatter;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.documentfile.provider.DocumentFile;

import com.hh.wifispeed.R;
import com.hh.wifispeed.base.BaseActivity;

import app.text.StringHelper;
import app.ui.util.MessageUtils;

public class TestWxActivity extends BaseActivity {
    /**
     * Absolute path built from the external storage root; buildTreeUri later turns it into a
     * document URI.
     */
    public String wechatDataDir = Environment.getExternalStorageDirectory() + "/Android/data/com.tencent.mm";

    /**
     * Strips the "/storage/emulated/0/" prefix and encodes each remaining slash as %2F after the
     * "primary:" volume marker; e.g. "/storage/emulated/0/Android/data" becomes
     * ".../tree/primary%3AAndroid%2Fdata".
     */
    public static Uri buildTreeUri(String path) {
        StringBuilder builder = StringHelper.builderOf("content://com.android.externalstorage.documents/tree/primary%3A");
        builder.append(path.replace("/storage/emulated/0/", "").replace("/", "%2F"));
        return Uri.parse(builder.toString());
    }

    public void clickRequest(View view) {
        String[] permissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        DocumentFile dataDirFile = DocumentFile.fromSingleUri(this, buildTreeUri(this.wechatDataDir));
        // If either storage permission is missing it asks for both and waits for the next tap.
        if (checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED || checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(permissions, 0);
            return;
        }
        if (!dataDirFile.canRead()) {
            // Only used to supply the picker's starting location.
            DocumentFile fromTreeUri = DocumentFile.fromTreeUri(this, Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata"));
            Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
            // Asks for a read/write grant that can be persisted and covers every document under
            // the chosen tree.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
            intent.putExtra("android.provider.extra.INITIAL_URI", fromTreeUri.getUri());
            // Request code 11 tags the picker's result when it comes back to onActivityResult.
            startActivityForResult(intent, 11);
            return;
        }
        DocumentFile checkedFile = DocumentFile.fromSingleUri(this, buildTreeUri("" + this.wechatDataDir));
        MessageUtils.showToast(this, StringHelper.builderOf("文件夹是否可读:").append(checkedFile.canRead()).toString());
        if (checkedFile.canRead()) {
            // formatFileSize renders the byte count in readable units, e.g. "1.5 MB".
            MessageUtils.showToast(this, Formatter.formatFileSize(this, checkedFile.length()));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_test_wx;
    }

    @Override
    public void initView() {
        setTitleText("测试微信");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
