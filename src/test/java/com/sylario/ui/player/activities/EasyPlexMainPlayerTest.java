/*
 * Exercises the built-in video player and the routes that lead to it, against the test server.
 * playIntent builds the launch intent directly from media loaded through the app's API service.
 * openFromHome, playFromHome and watchAQuarterOfNightShiftsFirstEpisode instead walk from the
 * launcher's home list through a details screen. Other test classes reuse these helpers, along
 * with settings and playFromTheEpisodeList. After the player stops, its position goes to the
 * server's resume map, and later launches read it back.
 */
package com.sylario.ui.player.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.InterstitialAdManager2;
import app.auth.AuthManager;
import app.home.CommentsFragment;
import app.media.MediaItem;
import app.player.ui.MediaListAdapter2;

import com.sylario.EasyPlexApp;
import com.sylario.Launcher;
import com.sylario.R;
import com.sylario.TestBackend;
import com.sylario.ui.base.BaseActivity;
import com.sylario.ui.moviedetails.MovieDetailsActivity;
import com.sylario.ui.seriedetails.SerieDetailsActivity;

import media.PlayerLinker;

import modules.AppModule;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import resolver.LinkResolver;

@RunWith(RobolectricTestRunner.class)
public class EasyPlexMainPlayerTest {

    static {
        // Calls the test server's port() when the class loads, before any test builds an intent
        // against it.
        TestBackend.server.port();
    }

    /** The intent a picker starts the player with: the movie's first video as the request, the movie beside it. */
    public static Intent playIntent(String mediaId) {
        EasyPlexApp app = (EasyPlexApp) RuntimeEnvironment.getApplication();
        // blockingFirst waits for the API's first emission, so the intent is built from the
        // server's media for mediaId; an error from the call surfaces here.
        MediaItem movie = new AppModule().provideApiService(new AuthManager(app.getSharedPreferences("test", 0)))
                .loadMedia(mediaId).blockingFirst();
        // The first video supplies the server, link and HLS values, and the movie itself travels
        // alongside under "movie".
        return new Intent(app, EasyPlexMainPlayer.class)
                .putExtra("easyplex_media_key", PlayerLinker.create(movie.getId(), null, movie.getVideos().get(0).getServer(),
                        "0", movie.getTitle(), movie.getVideos().get(0).getLink(), movie.getPosterPath(), null, null, null,
                        null, null, null, null, null, null, movie.getPremium(), movie.getVideos().get(0).getHls(), null,
                        movie.getBackdropPath(), null, null, null, null, movie.getVoteAverage(), null, null, 0))
                .putExtra("movie", movie);
    }

    /** From the launcher: the title's card in the home's latest row, and the details screen it opens. */
    public static <T extends Activity> T openFromHome(String title, Class<T> details) throws InterruptedException {
        BaseActivity home = Launcher.home();
        CommentsFragment page = (CommentsFragment) home.getSupportFragmentManager().findFragmentById(R.id.container);
        // The latest row fills asynchronously; searching it before it has items would find
        // nothing.
        TestBackend.await(() -> page.mediaListAdapter2.getItemCount() > 0);
        int position = 0;
        // A linear search by title; a title missing from the row runs past the end, and get
        // throws.
        while (!title.equals(page.mediaListAdapter2.items.get(position).getTitle())) {
            position++;
        }
        // Scrolling first lays out the card's row, so that a view holder exists for it.
        page.binding.mediaList2Recycler.scrollToPosition(position);
        // The lambda needs an effectively final copy of position, and the one-element array lets
        // it hand back the holder it found.
        int card = position;
        RecyclerView.ViewHolder[] row = new RecyclerView.ViewHolder[1];
        TestBackend.await(() -> (row[0] = page.binding.mediaList2Recycler.findViewHolderForAdapterPosition(card)) != null);
        ((MediaListAdapter2.MediaViewHolder) row[0]).binding.itemLayout.performClick();
        // The click starts the details screen from home, and Launcher.next returns it as the
        // requested class.
        return Launcher.next(home, details);
    }

    /** From the launcher: the movie's details, play, its first server; the built-in player that opens. */
    public static EasyPlexMainPlayer playFromHome(String title) throws InterruptedException {
        MovieDetailsActivity details = openFromHome(title, MovieDetailsActivity.class);
        // The details must be loaded before the button's server dialog can be used.
        TestBackend.await(() -> details.movieDetailViewModel.movieDetails.getValue() != null);
        details.binding.commentsButton.performClick();
        // Item 0 of the server dialog is the first server.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        return Launcher.next(details, EasyPlexMainPlayer.class);
    }

    /** From the launcher: Night Shift's first episode played from its serie screen, stopped a quarter through (30 of 120 s). */
    public static EasyPlexMainPlayer watchAQuarterOfNightShiftsFirstEpisode() throws InterruptedException {
        SerieDetailsActivity serie = openFromHome("Night Shift", SerieDetailsActivity.class);
        TestBackend.await(() -> serie.binding.recyclerViewEpisodes.findViewHolderForAdapterPosition(0) != null);
        serie.binding.recyclerViewEpisodes.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.episode_play).performClick();
        Intent[] started = new Intent[1];
        // The episode's player starts after asynchronous work, so the test polls for the started
        // intent.
        TestBackend.await(() -> (started[0] = shadowOf(serie).getNextStartedActivity()) != null);
        ActivityController<EasyPlexMainPlayer> player = Robolectric.buildActivity(EasyPlexMainPlayer.class, started[0]).setup();
        // Seeking to 30 s of a 120 s length makes the saved position a quarter of the media.
        player.get().player.seekTo(30_000);
        player.get().player.duration = 120_000; // nothing is decoded: the test gives the media's length
        // Pausing and stopping the player sends its position and length to the server's resume
        // map, keyed by "711".
        player.pause().stop();
        TestBackend.await(() -> TestBackend.server.resume.containsKey("711")
                && TestBackend.server.resume.get("711").get("duration").getAsLong() == 120_000);
        return player.get();
    }

    /** Settings as the server would send them, for the gates and ads a test goes through. */
    public static void settings(String json) {
        ((EasyPlexApp) RuntimeEnvironment.getApplication()).appComponent
                .saveSettings(new com.google.gson.Gson().fromJson(json, settings.Settings.class));
    }

    @Test
    public void playsTheChosenLinkWithItsTitleThenResumesWhereItStopped() throws InterruptedException {
        // Launching from playIntent("20") skips the home and details screens.
        ActivityController<EasyPlexMainPlayer> first = Robolectric.buildActivity(EasyPlexMainPlayer.class, playIntent("20")).setup();
        EasyPlexMainPlayer player = first.get();

        // The player loads the link handed in through PlayerLinker, shows the movie's title and
        // exposes its rating.
        assertEquals("https://media.example/night-train/720.m3u8",
                player.player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertEquals("Night Train", player.binding.mediaTitle.getText().toString());
        assertEquals(Float.valueOf(6.9f), player.getPlayerData().voteAverage.get());

        player.player.seekTo(42_000);
        // Stopping and destroying the activity saves the 42 s position under the media's id, "20".
        first.pause().stop().destroy();
        TestBackend.await(() -> TestBackend.server.resume.containsKey("20"));

        EasyPlexMainPlayer again = Robolectric.buildActivity(EasyPlexMainPlayer.class, playIntent("20")).setup().get();
        // A new launch of the same media reads the saved position and seeks back to 42 s.
        TestBackend.await(() -> again.player.getCurrentPosition() == 42_000);
    }

    @Test
    public void aMovieWithoutBackdropOverviewOrServerLanguagePlaysFromItsDetails() throws InterruptedException {
        // Night Train lacks a backdrop, an overview and a server language, and still reaches the
        // player with its title.
        assertEquals("Night Train", playFromHome("Night Train").binding.mediaTitle.getText().toString());
    }

    @Test
    public void anEpisodePlayedFromTheSerieScreenListsItsSeasonInThePlayer() throws InterruptedException {
        SerieDetailsActivity serie = openFromHome("Blue Valley", SerieDetailsActivity.class);
        // The spinner lists both seasons once the serie loads; index 1 is the second.
        TestBackend.await(() -> serie.binding.seasonsSpinner.getCount() == 2);
        serie.binding.seasonsSpinner.setSelection(1); // Season 2
        // The episode list reloads for the chosen season, so the test waits until its first row is
        // the Season 2 episode.
        TestBackend.await(() -> serie.binding.recyclerViewEpisodes.findViewHolderForAdapterPosition(0) != null
                && "S2E1 : Dry Summer".contentEquals(((android.widget.TextView) serie.binding.recyclerViewEpisodes
                        .findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.episode_title)).getText()));
        serie.binding.recyclerViewEpisodes.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.episode_play).performClick();
        app.listeners2.SerieEpisodeRowTest.pickFirst(); // its direct server
        EasyPlexMainPlayer player = Launcher.next(serie, EasyPlexMainPlayer.class);

        player.binding.episodesButton.performClick();
        RecyclerView.ViewHolder[] row = new RecyclerView.ViewHolder[1];
        TestBackend.await(() -> (row[0] = player.binding.episodeList.findViewHolderForAdapterPosition(0)) != null);
        // The player's list drops the season prefix used on the serie screen: "S2E1 : Dry Summer"
        // there becomes "E1 : Dry Summer" here.
        assertEquals("E1 : Dry Summer", ((InterstitialAdManager2.InterstitialAdCallbacks2) row[0]).binding.title.getText().toString());
    }

    @Test
    public void anotherEpisodeTappedInThePlayersListPlaysInThePlayer() throws InterruptedException {
        SerieDetailsActivity serie = openFromHome("Night Shift", SerieDetailsActivity.class);
        TestBackend.await(() -> serie.binding.recyclerViewEpisodes.findViewHolderForAdapterPosition(0) != null);
        serie.binding.recyclerViewEpisodes.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.episode_play).performClick();
        // Position 3 is the fourth episode, whose file is s1e4.
        playFromTheEpisodeList(Launcher.next(serie, EasyPlexMainPlayer.class), 3, "media/night-shift/s1e4.mp4");
    }

    /** The player's episodes button, then the row at position of its list: that episode (the server's file) plays. */
    public static void playFromTheEpisodeList(EasyPlexMainPlayer player, int position, String file) throws InterruptedException {
        player.binding.episodesButton.performClick();
        RecyclerView.ViewHolder[] row = new RecyclerView.ViewHolder[1];
        TestBackend.await(() -> (row[0] = player.binding.episodeList.findViewHolderForAdapterPosition(position)) != null);
        ((InterstitialAdManager2.InterstitialAdCallbacks2) row[0]).binding.title.performClick();
        // Playback has switched once the current item's URI equals TestBackend.file's string for
        // that path.
        TestBackend.await(() -> TestBackend.file(file).equals(player.player.getCurrentMediaItem().localConfiguration.uri.toString()));
    }

    @Test
    public void anEpisodeWatchedAQuarterShowsItsProgressOnItsRowOfThePlayersList() throws InterruptedException {
        EasyPlexMainPlayer player = Robolectric.buildActivity(EasyPlexMainPlayer.class,
                watchAQuarterOfNightShiftsFirstEpisode().getIntent()).setup().get();
        player.binding.episodesButton.performClick();
        RecyclerView.ViewHolder[] row = new RecyclerView.ViewHolder[1];
        TestBackend.await(() -> (row[0] = player.binding.episodeList.findViewHolderForAdapterPosition(0)) != null);
        app.binding.ItemBinding first = ((InterstitialAdManager2.InterstitialAdCallbacks2) row[0]).binding;
        TestBackend.await(() -> first.progressBar.getVisibility() == android.view.View.VISIBLE);
        // 30 000 of 120 000 ms is 25 percent watched, which leaves 75 percent.
        assertEquals(25, first.progressBar.getProgress());
        assertEquals("75% remaining", first.remainingText.getText().toString());
    }
}
