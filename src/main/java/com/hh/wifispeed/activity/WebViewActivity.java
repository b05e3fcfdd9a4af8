/*
 * Opens one HTML page from the app's assets in a WebView. The page is chosen by the "page" index,
 * which selects a title and a file name from two parallel arrays.
 */
package com.hh.wifispeed.activity;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.hh.wifispeed.R;
import com.hh.wifispeed.base.BaseActivity;

/**
 * Shows one of the app's pages from its assets: 0 user agreement, 1 privacy policy, 4 and 5 the
 * two pages of the privacy settings.
 */
public class WebViewActivity extends BaseActivity {
    /**
     * TITLES and PAGES are indexed together, so a valid page number is one whose entries are both
     * non-null: 0, 1, 4 or 5.
     */
    public static final String[] TITLES = {"用户协议", "隐私政策", null, null, "个人信息收集清单", "第三方信息共享清单"};
    public static final String[] PAGES = {"user_agreement.html", "privacy_policy.html", null, null, "personal_info.html", "third_party_sharing.html"};

    /**
     * Callers pass the page index; it travels in the intent's "page" extra.
     */
    public static void openPage(Context context, int page) {
        context.startActivity(new Intent(context, WebViewActivity.class).putExtra("page", page));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public void initView() {
        // With no extra, the page is 0, the user agreement.
        int page = getIntent().getIntExtra("page", 0);
        setTitleText(TITLES[page]);
        WebView webView = findViewById(R.id.webView);
        webView.loadUrl("file:///android_asset/" + PAGES[page]);
    }
}
