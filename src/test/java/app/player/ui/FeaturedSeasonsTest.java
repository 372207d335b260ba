/*
 * Tests the home page's featured seasons row. Its rows fill from the backend's data, and both the
 * row tap and the My List icon write a season's id to the watchlist table or take it off. Play
 * resolves the season's first episode through a server dialog into the built-in player, an
 * external player or a cast device. Helpers open the home, fetch a bound season row, pick a server
 * from the list dialog and read the started player's PlaybackRequest. Two tests add a second
 * episode to the server's JSON and remove it in finally, so the shared data stays as other tests
 * expect.
 */
package app.player.ui;

import static com.sylario.ui.player.activities.EasyPlexMainPlayerTest.playFromTheEpisodeList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.home.CommentsFragment;
import app.playback.PlaybackRequest;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sylario.Launcher;
import com.sylario.R;
import com.sylario.TestBackend;
import com.sylario.TestSession;
import com.sylario.ui.base.BaseActivity;
import com.sylario.ui.player.activities.EasyPlexMainPlayer;

import modules.AppModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FeaturedSeasonsTest {

    static {
        // Asks the shared test server for its port when the class loads.
        TestBackend.server.port();
    }

    /**
     * A new BaseActivity each call, so calling it twice gives two separate homes, as the reopen
     * test needs.
     */
    private static CommentsFragment home() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        return (CommentsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void featuredSeasonsFillFromTheServerAndATapAddsTheSeasonToMyList() throws InterruptedException {
        CommentsFragment home = home();
        RecyclerView row = home.binding.seasonsList;
        // A one-slot array lets the lambda store the holder it found, since captured locals must
        // be effectively final.
        RecyclerView.ViewHolder[] first = new RecyclerView.ViewHolder[1];
        TestBackend.await(() -> (first[0] = row.findViewHolderForAdapterPosition(0)) != null);
        // data.json's featured serie has two seasons.
        assertEquals(2, home.seasonAdapter.getItemCount());
        SeasonAdapter.SeasonViewHolder holder = (SeasonAdapter.SeasonViewHolder) first[0];
        assertEquals("Season 1", holder.binding.title.getText().toString());

        holder.itemView.performClick();

        // The label changes once the watchlist write is done, so the wait comes before the
        // database check; 31 is the id the assertion expects for the first season.
        TestBackend.await(() -> holder.binding.label.getText().toString().equals("Added to My List"));
        // The watchlist is read through a database from a new AppModule, not through the fragment.
        assertTrue(new AppModule().provideDatabase(RuntimeEnvironment.getApplication()).watchlistDao().isInWatchlist(31));
    }

    @Test
    public void aSeasonInMyListShowsAsAddedWhenTheHomeOpensAgain() throws InterruptedException {
        CommentsFragment home = home();
        RecyclerView.ViewHolder[] first = new RecyclerView.ViewHolder[1];
        TestBackend.await(() -> (first[0] = home.binding.seasonsList.findViewHolderForAdapterPosition(0)) != null);
        SeasonAdapter.SeasonViewHolder tapped = (SeasonAdapter.SeasonViewHolder) first[0];
        tapped.itemView.performClick();
        TestBackend.await(() -> tapped.binding.label.getText().toString().equals("Added to My List"));

        // A second home reads the watchlist anew: row 0 must show the added label, while row 1
        // keeps the add one.
        CommentsFragment again = home();
        RecyclerView.ViewHolder[] rows = new RecyclerView.ViewHolder[2];
        // One condition covers both rows and the label, as labels are set after the rows bind.
        TestBackend.await(() -> (rows[0] = again.binding.seasonsList.findViewHolderForAdapterPosition(0)) != null
                && (rows[1] = again.binding.seasonsList.findViewHolderForAdapterPosition(1)) != null
                && ((SeasonAdapter.SeasonViewHolder) rows[0]).binding.label.getText().toString()
                        .equals(again.getString(R.string.added_mylist)));
        // FavoriteObserver: the other season is not in the list.
        assertEquals("Add to My List", ((SeasonAdapter.SeasonViewHolder) rows[1]).binding.label.getText().toString());
    }

    /** The featured seasons row of the home the launcher opens: its row at position. */
    private static SeasonAdapter.SeasonViewHolder row(BaseActivity main, int position) throws InterruptedException {
        // Takes the seasons row of the fragment in R.id.container and waits for the holder at
        // position, since rows bind after the data arrives.
        RecyclerView list = ((CommentsFragment) main.getSupportFragmentManager().findFragmentById(R.id.container)).binding.seasonsList;
        RecyclerView.ViewHolder[] row = new RecyclerView.ViewHolder[1];
        TestBackend.await(() -> (row[0] = list.findViewHolderForAdapterPosition(position)) != null);
        return (SeasonAdapter.SeasonViewHolder) row[0];
    }

    private static boolean inMyList(int id) {
        // Reads the table on each call, so it can sit inside a TestBackend.await condition and be
        // polled.
        return new AppModule().provideDatabase(RuntimeEnvironment.getApplication()).watchlistDao().isInWatchlist(id);
    }

    @Test
    public void theMyListIconPutsTheSeasonOnMyListAndTakesItOff() throws InterruptedException {
        // Row 1 is the second season; the icon toggles, so two clicks add 32 and then remove it.
        SeasonAdapter.SeasonViewHolder season = row(Launcher.home(), 1);

        season.binding.favoriteIcon.performClick();
        TestBackend.await(() -> inMyList(32));
        season.binding.favoriteIcon.performClick();
        TestBackend.await(() -> !inMyList(32));
    }

    @Test
    public void playPlaysTheSeasonsFirstEpisodeFromTheServerPicked() throws InterruptedException {
        BaseActivity main = Launcher.home();
        // Season 1's first episode has no source.
        row(main, 0).binding.play.performClick();
        // With no source, play shows a dialog instead of starting a player, and its message must
        // be the infra_no_stream string.
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals(main.getString(R.string.infra_no_stream),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());

        // Season 2's first server is a direct link, its second a hoster's, which the extractor
        // the splash took resolves: each plays in the built-in player.
        assertEquals(TestBackend.file("media/blue-valley/s2e1.mp4"), play(main, 0).streamUrl);
        // Server 1 goes through the extractor and yields the 720 file; the request also carries
        // the episode's name.
        PlaybackRequest request = play(main, 1);
        assertEquals(TestBackend.file("media/blue-valley/s2e1-720.mp4"), request.streamUrl);
        assertEquals("Dry Summer", request.episodeName);
    }

    /** Season 2's play button, then that server in the list it shows. */
    private static void pick(BaseActivity main, int server) throws InterruptedException {
        // Always season 2's row; waits until the server list is the showing AlertDialog before
        // clicking the given position.
        row(main, 1).binding.play.performClick();
        TestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, server, server);
    }

    private static PlaybackRequest play(BaseActivity main, int server) throws InterruptedException {
        pick(main, server);
        Intent[] player = new Intent[1];
        // Waits for the start the pick triggers; the extra "easyplex_media_key" holds the
        // PlaybackRequest.
        TestBackend.await(() -> (player[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(EasyPlexMainPlayer.class.getName(), player[0].getComponent().getClassName());
        return player[0].getParcelableExtra("easyplex_media_key");
    }

    /** Season 2 with a second episode, until the caller takes it off again. */
    private static JsonArray withASecondEpisode() {
        // Path into the backend's JSON: media item 2, its seasons[1], that season's episodes,
        // which gets a second entry with id 322.
        JsonArray episodes = TestBackend.server.data.getAsJsonArray("media").get(2).getAsJsonObject()
                .getAsJsonArray("seasons").get(1).getAsJsonObject().getAsJsonArray("episodes");
        episodes.add(JsonParser.parseString("{\"id\": \"322\", \"seasonNumber\": \"2\", \"episodeNumber\": \"2\", \"name\": \"First Rain\","
                + " \"videos\": [{\"server\": \"Main\", \"link\": \"files/media/blue-valley/s2e2.mp4\"}]}"));
        // The live array is returned so the caller can remove index 1 in finally and leave the
        // shared data as before.
        return episodes;
    }

    @Test
    public void anotherEpisodeTappedInThePlayersListOfTheSeasonPlayedFromTheSheetPlays() throws InterruptedException {
        JsonArray episodes = withASecondEpisode();
        try {
            BaseActivity main = Launcher.home();
            // With playerType 1 the pick opens a player sheet instead of going straight to the
            // player.
            TestSession.settings("{\"playerType\": 1}");
            // Season 2's first server, the sheet's built-in player row; the serie is free.
            pick(main, 0);
            // The sheet is a new dialog; waiting for its built-in player row makes sure the list
            // dialog is no longer the latest.
            TestBackend.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.easyplexPlayer) != null);
            ShadowDialog.getLatestDialog().findViewById(R.id.easyplexPlayer).performClick();
            // The shared helper taps list position 1, the added episode, and checks that its file
            // plays.
            playFromTheEpisodeList(Launcher.next(main, EasyPlexMainPlayer.class), 1, "media/blue-valley/s2e2.mp4");
        } finally {
            // Runs even when an assertion fails, so the extra episode never leaks into other
            // tests.
            episodes.remove(1);
        }
    }

    @Test
    public void aFreeSerieWithAReleaseYearPlaysAnotherEpisodeFromThePlayersList() throws InterruptedException {
        JsonArray episodes = withASecondEpisode();
        // The server sends the serie's release year; the serie is free all the same.
        JsonObject serie = TestBackend.server.data.getAsJsonArray("media").get(2).getAsJsonObject();
        // The year exists only for this test and is removed in finally along with the episode.
        serie.addProperty("year", "2026");
        try {
            BaseActivity main = Launcher.home();
            // Season 2's first server, straight to the built-in player.
            pick(main, 0);
            playFromTheEpisodeList(Launcher.next(main, EasyPlexMainPlayer.class), 1, "media/blue-valley/s2e2.mp4");
        } finally {
            episodes.remove(1);
            serie.remove("year");
        }
    }

    @Test
    public void withThePlayerChooserTheSeasonsStreamOpensInThePlayerPickedInTheSheet() throws InterruptedException {
        BaseActivity main = Launcher.home();
        TestSession.settings("{\"playerType\": 1}");
        // Season 2's first server, a direct link: the sheet's MX row.
        row(main, 1).binding.play.performClick();
        TestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        // The sheet opens after the server pick, so its external player row is awaited before the
        // click.
        TestBackend.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.mxPlayer) != null);

        ShadowDialog.getLatestDialog().findViewById(R.id.mxPlayer).performClick();
        // The row starts an intent aimed at the external player's package, carrying the direct
        // link as its data.
        Intent mx = shadowOf(main).getNextStartedActivity();
        assertEquals("com.mxtech.videoplayer.ad", mx.getPackage());
        assertEquals(TestBackend.file("media/blue-valley/s2e1.mp4"), mx.getDataString());
    }

    @Test
    public void eachServerOfTheSeasonsEpisodePlaysFromThePlayerSheetAndOnACastDevice() throws InterruptedException {
        BaseActivity main = Launcher.home();
        // resolverConfig points the resolver at the test backend's extract endpoint, built from
        // the sylario.base_url system property.
        TestSession.settings("{\"playerType\": 1, \"resolverConfig\": \"" + System.getProperty("sylario.base_url") + "extract\"}");
        // Season 2's first episode has no intro marks; its second server resolves to one quality.
        String[] streams = {"media/blue-valley/s2e1.mp4", "media/blue-valley/s2e1-720.mp4"};
        // Each server index has its own expected stream: 0 the direct file, 1 the resolved 720
        // one.
        for (int server = 0; server < streams.length; server++) {
            pick(main, server);
            TestBackend.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.easyplexPlayer) != null);
            ShadowDialog.getLatestDialog().findViewById(R.id.easyplexPlayer).performClick();
            PlaybackRequest request = shadowOf(main).getNextStartedActivity().getParcelableExtra("easyplex_media_key");
            assertEquals(TestBackend.file(streams[server]), request.streamUrl);
        }
        // With a cast session, the second server's stream goes to the device.
        CastContext cast = CastContext.getSharedInstance(main);
        // With a connected session, the next pick sends the stream to the device's queue rather
        // than opening the sheet.
        RemoteMediaClient client = cast.getSessionManager().connectCastSession().getRemoteMediaClient();
        try {
            pick(main, 1);
            // One queued item with the second server's stream shows the pick went to the device.
            TestBackend.await(() -> client.queue.size() == 1);
            assertEquals(TestBackend.file(streams[1]), client.queue.get(0).getMedia().getContentId());
        } finally {
            // Ending the session in finally keeps the shared CastContext from carrying it into
            // other tests.
            cast.getSessionManager().endCurrentSession(true);
        }
    }
}
