/*
 * Plays the YouTube video named by the "link" intent extra in a YouTubePlayerView. The view is
 * registered as a lifecycle observer so it follows the activity's lifecycle. A fullscreen listener
 * keeps the library's exit function while in fullscreen, so Back first leaves fullscreen before
 * closing the activity. When the player is ready, it is stored and the video is loaded from the
 * start.
 */
package com.sylario.ui.player.activities;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.sylario.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import org.jetbrains.annotations.NotNull;

import app.util.AppUtils;

public class YoutubePlayer extends AppCompatActivity {

    public YouTubePlayerView playerView;
    /**
     * Null until the ready callback runs, so code reading it earlier sees no player.
     */
    public YouTubePlayer youTubePlayer;
    /** Leaves full screen; set by the player view while it is in full screen, null otherwise. */
    public kotlin.jvm.functions.Function0<kotlin.Unit> exitFullscreen;

    @Override
    public void onBackPressed() {
        // While fullscreen is active, Back only exits fullscreen and the activity stays open; a
        // second Back reaches super and closes it.
        if (exitFullscreen != null) {
            exitFullscreen.invoke();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(@NotNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // playerView is assigned in onCreate, so this call assumes onCreate has already run; it
        // re-fits the view to its parent after the configuration change.
        playerView.matchParent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_example);
        playerView = findViewById(R.id.youtube_player_view);
        AppUtils.configureWindow(this,true,0);
        AppUtils.prepareWindow(this);
        String link = getIntent().getStringExtra("link");
        // As a lifecycle observer, the player view receives the activity's lifecycle events
        // without manual forwarding.
        getLifecycle().addObserver(playerView);
        playerView.addFullscreenListener(new com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener() {
            @Override
            public void onEnterFullscreen(@NotNull android.view.View fullscreenView, @NotNull kotlin.jvm.functions.Function0<kotlin.Unit> exit) {
                // The library hands over its own exit function, which onBackPressed calls instead
                // of toggling fullscreen itself.
                exitFullscreen = exit;
            }

            @Override
            public void onExitFullscreen() {
                // Cleared on exit, so the next Back falls through to the default behavior.
                exitFullscreen = null;
            }
        });
        playerView.getYouTubePlayerWhenReady(new YouTubePlayerCallback() {
            @Override
            public void onYouTubePlayer(@NotNull YouTubePlayer readyPlayer) {
                youTubePlayer = readyPlayer;
                // loadVideo takes a video id and a start time in seconds, so the extra must hold a
                // bare video id, and playback starts at 0.
                readyPlayer.loadVideo(link, 0.0F);
            }
        });
    }
}
