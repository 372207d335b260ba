/*
 * Count-down timer that shows an ad page in a web view inside a dialog and then plays the Movie.
 * The first tick finds the dialog's web view, disables extra windows and loads the configured ad
 * URL, or the base URL plus webview when none is set. The adapter's webViewLoaded flag keeps later
 * ticks from loading it again. When the time runs out, the dialog is dismissed and the anime is
 * played. The flag is then reset and the timer stored on the adapter is cancelled and cleared, so
 * the next timer starts clean.
 */
package app.player.ui;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sylario.R;

import app.media.Movie;
import util.AppConfig;

public final class WebViewTimeoutTimer extends CountDownTimer {

        public final Dialog dialog;
        public final SeasonAdapter.SeasonViewHolder parentHolder;
        public final Movie item;

    public WebViewTimeoutTimer(SeasonAdapter.SeasonViewHolder parentHolder, Dialog dialog, Movie item) {
        // 10000 ms in total with a tick every 1000 ms, so the page is shown for about ten seconds
        // before playback.
        super(10000, 1000);
        this.parentHolder = parentHolder;
        this.dialog = dialog;
        this.item = item;
    }

    @Override
    public final void onTick(long millisUntilFinished) {

        // The flag lives on the adapter and is shared by every holder's timer, so only the first
        // tick after a reset sets up and loads the page.
        if (!parentHolder.adapter.webViewLoaded) {

            WebView mWebView = dialog.findViewById(R.id.webViewVideoBeforeAds);

            // A plain WebViewClient keeps page navigation inside this web view.
            mWebView.setWebViewClient(new WebViewClient());
            WebSettings webSettings = mWebView.getSettings();
            webSettings.setSupportMultipleWindows(false);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(false);


            // A null or empty ad URL in the settings falls back to the base URL with webview
            // appended.
            if (parentHolder.adapter.settingsManager.getSettings().getAdWebViewUrl() != null && !parentHolder.adapter.settingsManager.getSettings().getAdWebViewUrl().isEmpty()) {
                mWebView.loadUrl(parentHolder.adapter.settingsManager.getSettings().getAdWebViewUrl());
            } else {
                mWebView.loadUrl(AppConfig.baseUrl + "webview");
            }

            parentHolder.adapter.webViewLoaded = true;
        }

    }

    @Override
    public final void onFinish() {
        // Dismissing first removes the ad dialog before the player is opened.
        dialog.dismiss();
        parentHolder.playAnime(item);
        // Resetting the flag lets the next timer load the page again on its first tick.
        parentHolder.adapter.webViewLoaded = false;
        if (parentHolder.adapter.timer != null) {
            parentHolder.adapter.timer.cancel();
            parentHolder.adapter.timer = null;
        }

    }
}
