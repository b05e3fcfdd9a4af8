/*
 * Covers two diagnostic screens. The speech test configures a recognizer and shows its failure on
 * a page fragment. The storage-folder test asks for storage permission, then opens the system
 * folder picker, then reports a folder's size. FolderProvider is a documents provider registered
 * during the second test so the folder query gets an answer.
 */
package com.hh.wifispeed.activity;

import static com.hh.wifispeed.activity.WifiToolsTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.text.format.Formatter;
import android.widget.TextView;

import com.hh.wifispeed.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.speech.core.HostFragment;
import app.speech.core.SpeechUtility;
import app.ui.handler.TestActivityClickListener;
import app.ui.handler.TestPage;

@RunWith(RobolectricTestRunner.class)
public class TestScreensTest {

    @Test
    public void speechTestShowsTheServiceRefusal() {
        // Opening the screen requests the microphone permission at once, and no SpeechUtility
        // exists yet.
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertNull(SpeechUtility.getUtility());
        // The send button's listener carries the recognizer. Its parameters are read back by key,
        // and a key never set returns null.
        TestActivityClickListener listener = (TestActivityClickListener) shadowOf((android.view.View) activity.findViewById(R.id.send)).getOnClickListener();
        HostFragment recognizer = listener.host;
        assertEquals("zh_cn", recognizer.get("language"));
        assertEquals("4000", recognizer.get("vad_bos"));
        assertNull(recognizer.get("cloud_grammar"));

        // Pressing send shows a TestPage as the root content. Its view is a single TextView
        // carrying the error code and message from the speech service.
        click(activity.findViewById(R.id.send));
        TestPage page = (TestPage) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertEquals("錯誤碼 25：未經授權的語音應用", ((TextView) page.getView()).getText().toString());
    }

    /** The documents provider for the WeChat folder: a directory of 2048 bytes. */
    public static class FolderProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Builds a one-row cursor over exactly the requested columns, so any projection the
            // caller asks for is answered.
            MatrixCursor cursor = new MatrixCursor(projection);
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                // The MIME column gets the directory type and every other column the long 2048. A
                // size lookup therefore sees 2048 bytes, and any other column also reads 2048.
                row[i] = DocumentsContract.Document.COLUMN_MIME_TYPE.equals(projection[i]) ? DocumentsContract.Document.MIME_TYPE_DIR : 2048L;
            }
            cursor.addRow(row);
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI reports itself as a directory.
            return DocumentsContract.Document.MIME_TYPE_DIR;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Insert returns null and delete and update report zero rows, so no writes take
            // effect.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Test
    public void wechatFolderTestAsksThenPicksOrShowsSize() {
        TestWxActivity activity = Robolectric.buildActivity(TestWxActivity.class).setup().get();
        // Without storage permission, the button asks for read access first.
        click(activity.findViewById(R.id.btn_request));
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With both storage permissions granted, the button opens the document-tree picker under
        // request code 11.
        click(activity.findViewById(R.id.btn_request));
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(11, picker.requestCode);
        assertEquals("android.intent.action.OPEN_DOCUMENT_TREE", picker.intent.getAction());

        // Registers FolderProvider under the external storage documents authority. The same button
        // then reports the folder as readable, with its size formatted by Formatter from 2048
        // bytes.
        Robolectric.setupContentProvider(FolderProvider.class, "com.android.externalstorage.documents");
        click(activity.findViewById(R.id.btn_request));
        assertEquals(Formatter.formatFileSize(activity, 2048), ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowToast.showedToast("文件夹是否可读:true"));
    }
}
