/*
 * Runs the pre-roll for one item as a countdown. The constructor sets ten seconds with a tick each
 * second. onTick loads the ad page once into the dialog's WebView, and onFinish closes the dialog
 * and plays the item through the consumer's host. The loaded flag and the running countdown live
 * on the shared SeasonAdapter, so both must be reset at the end for the next pre-roll.
 */
package app.player.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sylario.R;

import app.media.MediaItem;
import util.AppConfig;

/**
 * Ten-second web-page pre-roll of a season row, ticking once a second: the first tick loads the
 * server's ad page (or BASE_URL + "webview") into the dialog, and the end plays the item.
 */
public final class PreRollCountdown extends CountDownTimer {
    public final PlaybackRouteConsumer consumer;
    public final Dialog dialog;
    public final MediaItem mediaItem;

    public PreRollCountdown(PlaybackRouteConsumer consumer, Dialog dialog, MediaItem mediaItem) {
        super(10000L, 1000L);
        this.consumer = consumer;
        this.dialog = dialog;
        this.mediaItem = mediaItem;
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onTick(long millisUntilFinished) {
        SeasonAdapter adapter = consumer.host.adapter;
        // About ten ticks arrive; the flag stops every tick after the first from reloading the
        // page.
        if (!adapter.webViewLoaded) {
            WebView webView = dialog.findViewById(R.id.webViewVideoBeforeAds);
            webView.setWebViewClient(new WebViewClient());
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setSupportMultipleWindows(false);
            settings.setJavaScriptCanOpenWindowsAutomatically(false);
            String url = adapter.settingsProvider.getSettings().getAdWebViewUrl();
            // A null or empty server URL falls back to the built-in address.
            webView.loadUrl(url != null && !url.isEmpty() ? url : AppConfig.BASE_URL + "webview");
            adapter.webViewLoaded = true;
        }
    }

    @Override
    public void onFinish() {
        dialog.dismiss();
        SeasonAdapter adapter = consumer.host.adapter;
        consumer.host.playMovie(mediaItem);
        // Cleared after playback so the next pre-roll loads its page again.
        adapter.webViewLoaded = false;
        if (adapter.countdown != null) {
            adapter.countdown.cancel();
            adapter.countdown = null;
        }
    }
}
