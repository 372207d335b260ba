/*
 * Ten-second countdown with one-second ticks that shows a web page in the dialog before an episode
 * plays. The first tick loads the page and sets the adapter's loaded flag, so later ticks skip it.
 * On finish the dialog is dismissed and the movie is played through the holder. The flag is then
 * reset, and the timer stored on the adapter is cancelled and cleared.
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

public final class WebViewTimer extends CountDownTimer {
    public final SerieSelectObserver parent;
    public final Dialog dialog;
    public final Movie movie;

    @Override
    public final void onFinish() {
        this.dialog.dismiss();
        SerieSelectObserver parent = this.parent;
        Movie movie = this.movie;
        SeasonAdapter.SeasonViewHolder holder = parent.holder;
        int viewType = SeasonAdapter.SeasonViewHolder.viewType;
        holder.playMovie(movie);
        SeasonAdapter adapter = parent.holder.adapter;
        // Reset so that the next countdown loads its page again.
        adapter.loaded = false;
        CountDownTimer timer = adapter.timer;
        if (!(timer == null)) {
            timer.cancel();
            parent.holder.adapter.timer = null;
        }
    }

    @SuppressLint({"SetTextI18n", "SetJavaScriptEnabled"})
    @Override
    public final void onTick(final long millisUntilFinished) {
        SerieSelectObserver parent = this.parent;
        // The adapter's shared loaded flag limits setup to one load per countdown; it must be
        // false when the timer starts, or no page is shown.
        if (!parent.holder.adapter.loaded) {
            WebView web_view = (WebView) this.dialog.findViewById(R.id.webViewVideoBeforeAds);
            WebSettings webSettings = web_view.getSettings();
            webSettings.setJavaScriptEnabled(true);
            // A plain WebViewClient keeps link navigation inside this web view instead of handing
            // it to an external browser.
            web_view.setWebViewClient(new WebViewClient());
            WebSettings webSettings1 = web_view.getSettings();
            webSettings1.setJavaScriptEnabled(true);
            // Popup windows are turned off, so page scripts cannot open new windows.
            webSettings1.setSupportMultipleWindows(false);
            webSettings1.setJavaScriptCanOpenWindowsAutomatically(false);
            // A null or empty trailer URL in the config falls back to the "webview" path under the
            // app's base URL.
            if (parent.holder.adapter.appConfig.getConfig().getTrailerUrl() != null && !parent.holder.adapter.appConfig.getConfig().getTrailerUrl().isEmpty()) {
                web_view.loadUrl(parent.holder.adapter.appConfig.getConfig().getTrailerUrl());
            } else {
                web_view.loadUrl(AppConfig.baseUrl + "webview");
            }
            parent.holder.adapter.loaded = true;
        }
    }

    public WebViewTimer(final SerieSelectObserver parent, final Dialog dialog, final Movie movie) {
        // 10000 ms total with a 1000 ms interval, so onTick runs about once a second for ten
        // seconds before onFinish.
        super(10000, 1000);
        this.parent = parent;
        this.dialog = dialog;
        this.movie = movie;
    }

}
