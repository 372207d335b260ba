package app.player.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.home.CommentsFragment;
import app.home.HomeFragment2;
import app.playback.PlaybackRequest;

import com.google.gson.Gson;
import com.sylario.EasyPlexApp;
import com.sylario.R;
import com.sylario.TestBackend;
import com.sylario.ui.base.BaseActivity;
import com.sylario.ui.player.activities.EasyPlexMainPlayer;

import entity.HistoryEntry;

import modules.AppModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import settings.Settings;

/** The home's "latest episodes" sheet (EpisodesAdapter): each row plays its episode behind the premium and ad gates. */
@RunWith(RobolectricTestRunner.class)
public class LatestEpisodesSheetTest {

    static {
        TestBackend.server.port();
    }

    private BaseActivity main;
    private RecyclerView sheet;

    /** Starts the app's main screen with these server settings and opens the sheet from the episodes row. */
    private void openSheet(String settings) throws InterruptedException {
        ((EasyPlexApp) RuntimeEnvironment.getApplication()).appComponent.saveSettings(new Gson().fromJson(settings, Settings.class));
        main = Robolectric.buildActivity(BaseActivity.class).setup().get();
        CommentsFragment home = (CommentsFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        HomeFragment2[] rows = new HomeFragment2[1];
        TestBackend.await(() -> (rows[0] = (HomeFragment2) home.getChildFragmentManager().findFragmentById(R.id.home2_container)) != null
                && rows[0].getView() != null);
        rows[0].getView().findViewById(R.id.see_all_episodes).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.latest_episodes), ((TextView) dialog.findViewById(R.id.movietitle)).getText().toString());
        sheet = dialog.findViewById(R.id.rv_movies_genres);
        TestBackend.await(() -> sheet.getAdapter() != null && sheet.getAdapter().getItemCount() > 0);
    }

    /** The row at this position, scrolled into view. */
    private EpisodesAdapter.EpisodeViewHolder row(int position) {
        sheet.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return (EpisodesAdapter.EpisodeViewHolder) sheet.findViewHolderForAdapterPosition(position);
    }

    /** Taps the row of the episode whose line reads text. */
    private EpisodesAdapter.EpisodeViewHolder tap(String text) {
        for (int i = 0; i < sheet.getAdapter().getItemCount(); i++) {
            EpisodesAdapter.EpisodeViewHolder row = row(i);
            if (row.binding.title.getText().toString().equals(text)) {
                row.binding.container.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return row;
            }
        }
        throw new AssertionError("No row " + text);
    }

    private PlaybackRequest played() throws InterruptedException {
        TestBackend.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent player = shadowOf(main).getNextStartedActivity();
        assertEquals(EasyPlexMainPlayer.class.getName(), player.getComponent().getClassName());
        return player.getParcelableExtra("easyplex_media_key");
    }

    /** The history entry of this episode id, once the row's background task wrote it. */
    private static HistoryEntry history(int id) throws InterruptedException {
        androidx.lifecycle.LiveData<HistoryEntry> entry = new AppModule().provideDatabase(RuntimeEnvironment.getApplication()).historyDao().getById(id);
        entry.observeForever(e -> { });
        TestBackend.await(() -> entry.getValue() != null);
        return entry.getValue();
    }

    @Test
    public void aRowPlaysItsEpisodeAndThePlayedEpisodeGoesToTheHistory() throws InterruptedException {
        openSheet("{}");
        // The newest title's last episode first.
        assertEquals("Blue Valley : S02E1 : Dry Summer", row(0).binding.title.getText().toString());

        // A free serie episode: the built-in player with its stream, then the history.
        tap("Night Shift : S01E1 : Doors Open");
        PlaybackRequest request = played();
        assertEquals(TestBackend.file("media/night-shift/s1e1.mp4"), request.streamUrl);
        assertEquals("Doors Open", request.episodeName);
        HistoryEntry entry = history(711);
        assertEquals("S01E1 : Doors Open", entry.title);

        // A free anime episode: its sources from the server, then the player and the history.
        tap("Moon Runners : S01E1 : Launch Window");
        assertEquals(TestBackend.file("anime/moon-1.m3u8"), played().streamUrl);
        assertEquals("anime", history(50111).type);
    }
}
