/*
 * Covers the account and info screens: web pages opened by index with matching titles and bundled
 * assets, the about screen, feedback sent with the user id, privacy settings, and the profile
 * screen's display, clipboard copy, push switch and links. pageOf checks that an intent targets
 * the web screen and returns its page index, which the settings tests compare.
 */
package com.hh.wifispeed.activity;

import static com.hh.wifispeed.activity.WifiToolsTest.click;
import static com.hh.wifispeed.activity.WifiToolsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hh.wifispeed.MyApplication;
import com.hh.wifispeed.R;
import com.hh.wifispeed.bean.UserInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.common.AppHelper;
import app.ui.util.ConfigStore;
import testutil.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * Returns -1 when the intent has no page extra, which none of the expected pages equals.
     */
    public static int pageOf(Intent intent) {
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getIntExtra("page", -1);
    }

    @Test
    public void webPagesOpenWithTheirTitles() {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        // Each page index selects both the title from TITLES and the asset file from PAGES, and
        // openPage queues the start on the calling activity.
        int[] pages = {0, 1, 4, 5};
        for (int page : pages) {
            WebViewActivity.openPage(about, page);
            Intent intent = shadowOf(about).getNextStartedActivity();
            WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
            assertEquals(WebViewActivity.TITLES[page], text(activity.tv_title));
            WebView webView = activity.findViewById(R.id.webView);
            assertEquals("file:///android_asset/" + WebViewActivity.PAGES[page], shadowOf(webView).getLastLoadedUrl());
        }
    }

    @Test
    public void aboutShowsNameAndVersion() {
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals(activity.getString(R.string.app_name), text(activity.findViewById(R.id.tv_appName)));
        assertEquals("版本号：1.0", text(activity.findViewById(R.id.tv_version)));
    }

    @Test
    public void feedbackIsStoredWithUserId() {
        MyApplication.setUserId("100001");
        SuggestionActivity activity = Robolectric.buildActivity(SuggestionActivity.class).setup().get();
        // Whitespace-only text counts as empty: a toast appears and the screen stays open.
        activity.editText.setText("   ");
        click(activity.tv_titleRight);
        assertEquals("请输入您的意见或建议", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        activity.editText.setText("测速很准");
        // The looper clock moves on 1 s between the rejected tap and the real one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        click(activity.tv_titleRight);
        // Sending is asynchronous, so the test polls until the server holds one advice and the
        // screen is finishing.
        ServerRule.await(() -> rule.server.advices.size() == 1 && activity.isFinishing());
        JsonObject advice = rule.server.advices.get(0);
        assertEquals("测速很准", advice.get("feedbackDesc").getAsString());
        // The advice JSON carries the typed text as feedbackDesc and the id set through setUserId
        // as userId.
        assertEquals("100001", advice.get("userId").getAsString());
    }

    @Test
    public void privacySettingsOpenTheirPages() {
        SecretSettingActivity activity = Robolectric.buildActivity(SecretSettingActivity.class).setup().get();
        // Each entry starts a screen read from the shadow; personal info opens page 4 and third
        // party page 5.
        click(activity.findViewById(R.id.rl_permission));
        Intent permission = shadowOf(activity).getNextStartedActivity();
        PermissionSettingActivity permissionActivity = Robolectric.buildActivity(PermissionSettingActivity.class, permission).setup().get();
        click(permissionActivity.findViewById(R.id.img_close));
        assertTrue(permissionActivity.isFinishing());
        click(activity.findViewById(R.id.rl_personalInfo));
        assertEquals(4, pageOf(shadowOf(activity).getNextStartedActivity()));
        click(activity.findViewById(R.id.rl_thirdParty));
        assertEquals(5, pageOf(shadowOf(activity).getNextStartedActivity()));
        click(activity.findViewById(R.id.img_close));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void profileShowsUserCopiesContactAndFlipsPush() {
        // A user parsed from JSON with only uuid shows a default nickname and the uuid as its id.
        UserInfo user = AppHelper.fromJson("{\"uuid\":\"100001\"}", UserInfo.class);
        MyApplication.setUserInfo(user);
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("游客", text(activity.tv_nickName));
        assertEquals("100001", text(activity.tv_id));
        // Push is on at start, and one tap on its row turns it off on screen and in pushStatus.
        assertTrue(activity.img_switch.isSelected());

        click(activity.findViewById(R.id.tv_contact));
        // Tapping contact copies the contact string resource to the system clipboard as its first
        // item.
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(activity.getString(R.string.contact), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        activity.lastClickTime = 0; // taps within 1.5 s of each other count once
        click(activity.findViewById(R.id.rl_push));
        assertFalse(activity.img_switch.isSelected());
        assertFalse(ConfigStore.prefs(activity).getBoolean("pushStatus", true));

        activity.lastClickTime = 0; // taps within 1.5 s of each other count once
        click(activity.findViewById(R.id.rl_agreement));
        // Agreement opens page 0 and privacy page 1.
        assertEquals(0, pageOf(shadowOf(activity).getNextStartedActivity()));
        activity.lastClickTime = 0; // taps within 1.5 s of each other count once
        click(activity.findViewById(R.id.rl_privacy));
        assertEquals(1, pageOf(shadowOf(activity).getNextStartedActivity()));

        // The name is changed on the same object handed to setUserInfo, and a newly built screen
        // shows it.
        user.setNikeName("小明");
        SettingActivity named = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("小明", text((TextView) named.tv_nickName));
    }
}
