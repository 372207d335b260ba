package com.sylario.ui.player.activities;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import app.auth.AuthManager;
import app.media.MediaItem;

import com.sylario.EasyPlexApp;
import com.sylario.TestBackend;

import media.PlayerLinker;

import modules.AppModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class EasyPlexMainPlayerTest {

    static {
        TestBackend.server.port();
    }

    /** The intent a picker starts the player with: the movie's first video as the request, the movie beside it. */
    public static Intent playIntent(String mediaId) {
        EasyPlexApp app = (EasyPlexApp) RuntimeEnvironment.getApplication();
        MediaItem movie = new AppModule().provideApiService(new AuthManager(app.getSharedPreferences("test", 0)))
                .loadMedia(mediaId).blockingFirst();
        return new Intent(app, EasyPlexMainPlayer.class)
                .putExtra("easyplex_media_key", PlayerLinker.create(movie.getId(), null, movie.getVideos().get(0).getServer(),
                        "0", movie.getTitle(), movie.getVideos().get(0).getLink(), movie.getPosterPath(), null, null, null,
                        null, null, null, null, null, null, movie.getPremium(), movie.getVideos().get(0).getHls(), null,
                        movie.getBackdropPath(), null, null, null, null, movie.getVoteAverage(), null, null, 0))
                .putExtra("movie", movie);
    }

    /** Settings as the server would send them, for the gates and ads a test goes through. */
    public static void settings(String json) {
        ((EasyPlexApp) RuntimeEnvironment.getApplication()).appComponent
                .saveSettings(new com.google.gson.Gson().fromJson(json, settings.Settings.class));
    }

    @Test
    public void playsTheChosenLinkWithItsTitleThenResumesWhereItStopped() throws InterruptedException {
        ActivityController<EasyPlexMainPlayer> first = Robolectric.buildActivity(EasyPlexMainPlayer.class, playIntent("20")).setup();
        EasyPlexMainPlayer player = first.get();

        assertEquals("https://media.example/night-train/720.m3u8",
                player.player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertEquals("Night Train", player.binding.mediaTitle.getText().toString());
        assertEquals(Float.valueOf(6.9f), player.getPlayerData().voteAverage.get());

        player.player.seekTo(42_000);
        first.pause().stop().destroy();
        TestBackend.await(() -> TestBackend.server.resume.containsKey("20"));

        EasyPlexMainPlayer again = Robolectric.buildActivity(EasyPlexMainPlayer.class, playIntent("20")).setup().get();
        TestBackend.await(() -> again.player.getCurrentPosition() == 42_000);
    }
}
