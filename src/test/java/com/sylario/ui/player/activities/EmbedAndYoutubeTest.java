/*
 * Covers two web-based players. EmbedActivity loads its "link" extra in a WebView, with JavaScript
 * on and the user agent taken from saved settings. YoutubePlayer loads its video only once the
 * YouTube view has a network and its page's bridge reports ready. The test therefore fires the
 * registered network callbacks, finds the WebView inside the player view and calls the bridge's
 * ready methods. It then checks that the video id was passed to loadVideo.
 */
package com.sylario.ui.player.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.WebViewYouTubePlayer;
import com.sylario.EasyPlexApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import settings.Settings;

@RunWith(RobolectricTestRunner.class)
public class EmbedAndYoutubeTest {

    @Test
    public void embedLinkOpensInTheWebViewWithTheSettingsUserAgent() {
        EasyPlexApp app = (EasyPlexApp) RuntimeEnvironment.getApplication();
        // The settings are saved before the activity is built, so its WebView is set up with this
        // user agent.
        app.appComponent.saveSettings(new Gson().fromJson("{\"userAgent\":\"SylarioTest/1.0\"}", Settings.class));
        Intent intent = new Intent(app, EmbedActivity.class).putExtra("link", "http://127.0.0.1/embed/42");

        EmbedActivity activity = Robolectric.buildActivity(EmbedActivity.class, intent).setup().get();

        assertEquals("http://127.0.0.1/embed/42", shadowOf(activity.binding.webView).getLastLoadedUrl());
        assertEquals("SylarioTest/1.0", activity.binding.webView.getSettings().getUserAgentString());
        assertTrue(activity.binding.webView.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void youtubeLinkLoadsOnceThePlayerIsReady() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YoutubePlayer.class).putExtra("link", "dQw4w9WgXcQ");
        YoutubePlayer activity = Robolectric.buildActivity(YoutubePlayer.class, intent).setup().get();

        // The network is up (the player view waits for it to load its page), then the page's
        // script bridge reports the IFrame API ready, as it does once the page loads.
        ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            // Each callback registered by the player view receives the active network, which lets
            // the view load its page.
            callback.onAvailable(connectivity.getActiveNetwork());
        }
        // Idling runs what the callbacks posted to the main thread.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        WebViewYouTubePlayer webView = find(activity.playerView, WebViewYouTubePlayer.class);
        YouTubePlayerBridge bridge = (YouTubePlayerBridge) shadowOf(webView).getJavascriptInterface("YouTubePlayerBridge");
        bridge.sendYouTubeIFrameAPIReady();
        bridge.sendReady();
        // The ready callbacks post work to the main thread; idling lets youTubePlayer be set and
        // the video load.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertTrue(activity.youTubePlayer != null);
        String script = shadowOf(webView).getLastEvaluatedJavascript();
        // The load call can reach the WebView as evaluated JavaScript or as a loaded URL, so
        // whichever is present is checked.
        String loaded = script != null ? script : shadowOf(webView).getLastLoadedUrl();
        assertTrue(loaded, loaded.contains("loadVideo('dQw4w9WgXcQ'"));
    }

    /**
     * A depth-first search of the view tree that returns the first view of type in child order, or
     * null when there is none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
