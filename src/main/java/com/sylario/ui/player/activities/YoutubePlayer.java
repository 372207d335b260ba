package com.sylario.ui.player.activities;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.sylario.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import org.jetbrains.annotations.NotNull;

import utils.AppUtils;

/**
 * Plays the video given in the "link" extra once the player view reports it is ready.
 */
public class YoutubePlayer extends AppCompatActivity {

    public YouTubePlayerView playerView;
    public uf.e_2 youTubePlayer;

    @Override
    public void onBackPressed() {
        // While this player view state holds, back is taken by the player and the activity stays
        // open.
        if (playerView.d.a) {
            playerView.c.g.b();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(@NotNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        playerView.getPlayerUiController().d().a();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_example);
        playerView = findViewById(R.id.youtube_player_view);
        AppUtils.configureWindow(this,true,0);
        AppUtils.prepareWindow(this);
        String link = getIntent().getStringExtra("link");
        getLifecycle().a(playerView);
        playerView.c.getYouTubePlayer$core_release().c(new vf.a_2() {
            @Override
            public void j(uf.e_2 readyPlayer) {
                // youTubePlayer stays null until this runs. link is captured here, so it must stay
                // effectively final.
                youTubePlayer = readyPlayer;
                readyPlayer.f(link, 0.0F);
            }
        });
    }
}
