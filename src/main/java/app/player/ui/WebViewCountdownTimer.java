/*
 * Runs a 10-second countdown that ticks every second while a dialog shows a WebView. The first
 * tick loads the ad page and sets the fragment's webLoaded flag, so later ticks skip loading. When
 * the countdown finishes, it dismisses the dialog, continues with the episode and resets the
 * fragment's timer state.
 */
package app.player.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.util.PlayerPrefs;

import com.sylario.R;

import episodes.Episode2;

public final class WebViewCountdownTimer extends CountDownTimer {
    public final MovieDetailsFragment.EpisodeItemHandler handler;

    public final Dialog dialog;

    public final Episode2 episode;

    public WebViewCountdownTimer(MovieDetailsFragment.EpisodeItemHandler episodeItemHandler, Dialog dialog, Episode2 episode2) {
        // A total of 10000 ms with 1000 ms intervals gives about ten onTick calls before onFinish.
        super(10000, 1000);
        this.handler = episodeItemHandler;
        this.dialog = dialog;
        this.episode = episode2;
    }

    public final void onFinish() {
        this.dialog.dismiss();
        this.handler.proceedWithEpisode(this.episode);
        // Resetting webLoaded lets the next countdown load the page again.
        this.handler.fragment.webLoaded = false;
        // The fragment's stored timer is cancelled and cleared so it is not used again after
        // finishing.
        CountDownTimer countDownTimer = this.handler.fragment.countdownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            this.handler.fragment.countdownTimer = null;
        }
    }

    @SuppressLint({"SetTextI18n", "SetJavaScriptEnabled"})
    public final void onTick(long j) {
        if (!this.handler.fragment.webLoaded) {
            WebView webView = (WebView) this.dialog.findViewById(R.id.webViewVideoBeforeAds);
            // JavaScript is enabled, but new windows and script-opened windows are refused. A
            // plain WebViewClient keeps navigation inside this WebView.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new WebViewClient());
            WebSettings settings = webView.getSettings();
            settings.setSupportMultipleWindows(false);
            settings.setJavaScriptCanOpenWindowsAutomatically(false);
            // A null or empty configured URL falls back to the base URL plus "webview". Otherwise
            // the configured URL is loaded as it is.
            if (this.handler.fragment.settingsProvider.getSettings().getAdWebviewUrl() == null || this.handler.fragment.settingsProvider.getSettings().getAdWebviewUrl().isEmpty()) {
                webView.loadUrl(PlayerPrefs.baseUrl + "webview");
            } else {
                webView.loadUrl(this.handler.fragment.settingsProvider.getSettings().getAdWebviewUrl());
            }
            this.handler.fragment.webLoaded = true;
        }
    }
}
