/*
 * Shows a web page inside a dialog for a ten-second countdown, then grants the reward tied to an
 * AdPlacement. The first tick loads the configured ad web view URL into the dialog's WebView with
 * JavaScript on and new windows off, and sets the controller's shared pageLoaded flag so later
 * ticks skip reloading. onFinish dismisses the dialog, grants the reward through the episode flow,
 * clears the flag, and cancels and clears the controller's stored timer.
 */
package app.stream;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import media.AdPlacement;

import com.sylario.R;

public final class AdCountdownTimer extends CountDownTimer
{
    public final DownloadScreen.EpisodeHolder flow;
    public final Dialog dialog;
    public final AdPlacement placement;
    
    public AdCountdownTimer(DownloadScreen.EpisodeHolder flow, Dialog dialog, AdPlacement placement)
    {
        // Ten seconds in total with a tick about once a second; onFinish runs once the full 10000
        // ms have passed.
        super(10000L, 1000L);
        this.flow = flow;
        this.dialog = dialog;
        this.placement = placement;
    }
    @Override
    @SuppressLint("SetTextI18n")
    public final void onTick(long l)
    {
        DownloadScreen.EpisodeHolder flow = this.flow;
        // Load the page only once, on the first tick
        if (!flow.controller.pageLoaded)
        {
            WebView webView = (WebView) dialog.findViewById(R.id.webViewVideoBeforeAds);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new WebViewClient());
            final WebSettings settings = webView.getSettings();
            settings.setSupportMultipleWindows(false);
            settings.setJavaScriptCanOpenWindowsAutomatically(false);
            webView.loadUrl(flow.controller.appConfig.getSettings().getAdWebViewUrl());
            flow.controller.pageLoaded = true;
        }
    }
    @Override
    public final void onFinish()
    {
        dialog.dismiss();
        DownloadScreen.EpisodeHolder flow = this.flow;
        flow.grantReward(placement);
        // Resetting the flag lets the next countdown load the page again on its first tick.
        flow.controller.pageLoaded = false;
        CountDownTimer timer = flow.controller.countDownTimer;
        if (timer != null)
        {
            timer.cancel();
            flow.controller.countDownTimer = null;
        }
    }
}
