/*
 * Opens the episode details screen for a two-field episode built with Gson and taps its countdown
 * button. It then advances the main looper's clock to check that the timer text counts down by one
 * each second, is emptied once the countdown ends, and leaves the activity's timer field null.
 */
package app.clicks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sylario.R;
import com.sylario.TestBackend;
import com.sylario.ui.seriedetails.EpisodeDetailsActivity;

import episodes.Episode2;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EpisodeCountdownTest {

    static {
        // Touches the shared test server as the class loads, before any test runs.
        TestBackend.server.port();
    }

    @Test
    public void countdownButtonShowsTheSecondsLeftUntilItEnds() {
        Episode2 episode = new Gson().fromJson("{\"id\": \"711\", \"title\": \"Doors Open\"}", Episode2.class);
        // The episode goes in under the "movie" extra key.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EpisodeDetailsActivity.class).putExtra("movie", episode);
        EpisodeDetailsActivity activity = Robolectric.buildActivity(EpisodeDetailsActivity.class, intent).setup().get();
        TextView seconds = activity.findViewById(R.id.episode_timer);

        activity.findViewById(R.id.episode_countdown).performClick();
        // Plain idle runs pending tasks without moving the clock, so the first value shows.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("10", seconds.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Three fake seconds after 10 gives 10 - 3 = 7.
        assertEquals("7", seconds.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        // 3 + 8 = 11 seconds have passed, past the 10, so the countdown has finished and cleared
        // the text.
        assertEquals("", seconds.getText().toString());
        assertNull(activity.timer);
    }
}
