/*
 * Ten-second countdown with one-second ticks for an episode pre-roll dialog: it loads a web page
 * once, then closes the dialog and plays the episode at the stored index. The once-only load flag
 * and the timer reference live on the handler's fragment, and onFinish resets them so the next
 * pre-roll begins afresh.
 */
package app.player.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sylario.R;

import series.MovieItem;
import util.AppConfig;

public final class PreRollWebCountdown extends CountDownTimer
{
    public final EpisodeFragment.EpisodeHandler parent;
    public final Dialog dialog;
    public final MovieItem movie;
    public final int index;

    public PreRollWebCountdown(final EpisodeFragment.EpisodeHandler parent, final Dialog dialog, final MovieItem movie, final int index) {
        super(10000L, 1000L);
        this.parent = parent;
        this.dialog = dialog;
        this.movie = movie;
        this.index = index;
    }

    @Override
    @SuppressLint({"SetTextI18n", "SetJavaScriptEnabled"})
    public final void onTick(long millisUntilFinished) {
        if (!this.parent.fragment.webViewLoaded) {
            final WebView webView = (WebView)this.dialog.findViewById(R.id.webViewVideoBeforeAds);
            // JavaScript is enabled, while multiple windows and script-opened windows stay off.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new WebViewClient());
            final WebSettings settings = webView.getSettings();
            settings.setSupportMultipleWindows(false);
            settings.setJavaScriptCanOpenWindowsAutomatically(false);
            // A non-empty configured URL wins; a null or empty one falls back to BASE_URL plus
            // "webview".
            if (this.parent.fragment.settingsManager.getSettings().getAdWebViewUrl() != null && !this.parent.fragment.settingsManager.getSettings().getAdWebViewUrl().isEmpty()) {
                webView.loadUrl(this.parent.fragment.settingsManager.getSettings().getAdWebViewUrl());
            }
            else {
                webView.loadUrl(AppConfig.BASE_URL + "webview");
            }
            this.parent.fragment.webViewLoaded = true;
        }
    }

    @Override
    public final void onFinish() {
        this.dialog.dismiss();
        // Playback starts after the dismiss, with the movie and index given at construction.
        this.parent.startPlayback(this.movie, this.index);
        this.parent.fragment.webViewLoaded = false;
        final CountDownTimer countDownTimer = this.parent.fragment.countDownTimer;
        // Cancels whatever timer the fragment still holds and clears the reference, so the
        // fragment keeps no pointer to a finished countdown.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            this.parent.fragment.countDownTimer = null;
        }
    }
}
