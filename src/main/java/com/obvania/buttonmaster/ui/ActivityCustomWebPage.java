/*
 * open() builds the intent from the app-wide context, with the title and URL as extras. onCreate
 * shows the title if one is given, creates a WebView with JavaScript on and CustomWebPageClient,
 * and loads the URL. Back steps through the page history before leaving the screen.
 */
package com.obvania.buttonmaster.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import unnamed.ButtonMasterUtils;
import unnamed.CustomWebPageClient;
import unnamed.LicensedBaseActivity;

/** Shows a web page inside the app, for links that no browser on the device opens. */
public final class ActivityCustomWebPage extends LicensedBaseActivity {
    public WebView webView;
    public WebSettings webSettings;

    public static void open(String category, String title, String url) {
        // This context is not an activity, so FLAG_ACTIVITY_NEW_TASK is required to start an
        // activity from it.
        Context context = ButtonMasterUtils.appContext;
        Intent intent = new Intent(context, ActivityCustomWebPage.class);
        intent.putExtra("category", category);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        webView = new WebView(this);
        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new CustomWebPageClient(this));
        setContentView(webView);
        String url = getIntent().getStringExtra("url");
        // A missing or empty URL leaves the view blank instead of loading anything.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // Back moves through the pages visited inside the view first; the screen closes only when
        // there is no history left.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }
}
