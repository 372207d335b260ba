/*
 * Opens the web address from the "link" intent extra in a WebView, after dependency injection and
 * window setup. Cookies are accepted, including third-party cookies for this WebView. JavaScript
 * is on, and the user agent comes from the injected settings.
 */
package com.sylario.ui.player.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;

import androidx.appcompat.app.AppCompatActivity;

import com.sylario.R;

import app.binding.ActivityEmbedBinding;

import settings.SettingsProvider;

import app.util.AppUtils;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

public class EmbedActivity extends AppCompatActivity {

    public ActivityEmbedBinding binding;
    @Inject
    public SettingsProvider appSettings;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so appSettings is already set when the user agent
        // is read further down.
        inject.ActivityInjection.inject(this);
        super.onCreate(savedInstanceState);
        binding = (ActivityEmbedBinding) androidx.databinding.g_2.c(R.layout.activity_embed, this);
        AppUtils.prepareWindow(this);
        AppUtils.configureWindow(this,true,0);
        String link = getIntent().getStringExtra("link");
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Third-party cookie acceptance is set per WebView, so it must be called with this
        // binding's view rather than globally.
        cookieManager.setAcceptThirdPartyCookies(binding.webView,true);
        binding.webView.setWebChromeClient(new WebChromeClient());
        binding.webView.getSettings().setJavaScriptEnabled(true);
        // Every setting is applied before loadUrl, so the very first request already carries this
        // user agent and JavaScript support.
        binding.webView.getSettings().setUserAgentString(appSettings.getSettings().getUserAgent());
        binding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        binding.webView.getSettings().setAllowContentAccess(true);
        binding.webView.loadUrl(link);
    }
}
