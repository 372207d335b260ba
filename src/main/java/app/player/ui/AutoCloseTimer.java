/*
 * Ten-second countdown, ticking every second, that shows a web page inside a pre-roll dialog and
 * then starts the movie. It shares the webViewLoaded flag and the countDownTimer field with the
 * SeasonAdapter reached through the listener's view holder. The flag limits the page load to a
 * single tick, and onFinish clears both fields so a later countdown starts fresh.
 */
package app.player.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sylario.R;

import app.media.Movie;
import util.AppConfig;

public final class AutoCloseTimer extends CountDownTimer {
    public final WatchAdsListener listener;
    public final Dialog dialog;
    public final Movie movie;

    public AutoCloseTimer(WatchAdsListener watchAdsListener, Dialog dialog, Movie movie) {
        super(10000L, 1000L);
        this.listener = watchAdsListener;
        this.dialog = dialog;
        this.movie = movie;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        // Dismisses the dialog before playback starts, then resets the flag so the next pre-roll
        // loads the page again.
        this.dialog.dismiss();
        int i = SeasonAdapter.SeasonViewHolder.VIEW_TYPE;
        this.listener.viewHolder.startPlayback(this.movie);
        SeasonAdapter seasonAdapter = this.listener.viewHolder.adapter;
        seasonAdapter.webViewLoaded = false;
        CountDownTimer countDownTimer = seasonAdapter.countDownTimer;
        // Cancels whatever timer the adapter still holds and clears the reference, so the adapter
        // no longer points at a finished countdown.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            this.listener.viewHolder.adapter.countDownTimer = null;
        }
    }

    @Override // android.os.CountDownTimer
    @SuppressLint({"SetTextI18n"})
    public final void onTick(long millisUntilFinished) {
        if (!this.listener.viewHolder.adapter.webViewLoaded) {
            WebView webView = (WebView) this.dialog.findViewById(R.id.webViewVideoBeforeAds);
            webView.setWebViewClient(new WebViewClient());
            WebSettings settings = webView.getSettings();
            settings.setSupportMultipleWindows(false);
            settings.setJavaScriptCanOpenWindowsAutomatically(false);
            // A null or empty configured URL falls back to BASE_URL plus "webview"; any other
            // value is loaded as given.
            if (this.listener.viewHolder.adapter.settingsManager.getSettings().getAdWebViewUrl() == null || this.listener.viewHolder.adapter.settingsManager.getSettings().getAdWebViewUrl().isEmpty()) {
                webView.loadUrl(AppConfig.BASE_URL + "webview");
            } else {
                webView.loadUrl(this.listener.viewHolder.adapter.settingsManager.getSettings().getAdWebViewUrl());
            }
            this.listener.viewHolder.adapter.webViewLoaded = true;
        }
    }
}
