/*
 * Plays one game in a JavaScript-enabled WebView titled by the "name" extra and loading the "url"
 * extra that GameLauncher sets.
 */
package com.mirino.h5game;

import android.os.*;
import android.webkit.*;

public class GameActivity extends android.app.Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain client keeps link navigation inside this WebView.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        setTitle(getIntent().getStringExtra("name"));
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
