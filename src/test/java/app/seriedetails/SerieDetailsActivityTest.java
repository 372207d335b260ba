package app.seriedetails;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import app.media.MediaItem;

import com.sylario.R;
import com.sylario.TestBackend;
import com.sylario.ui.seriedetails.SerieDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SerieDetailsActivityTest {

    static {
        TestBackend.server.port();
    }

    @Test
    public void seasonsSpinnerFillsTheEpisodeList() throws InterruptedException {
        MediaItem serie = new MediaItem();
        serie.id = "3"; // data.json's "Blue Valley"; its seasons and episodes come from the server
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SerieDetailsActivity.class)
                .putExtra("movie", serie);
        SerieDetailsActivity activity = Robolectric.buildActivity(SerieDetailsActivity.class, intent).setup().get();

        TestBackend.await(() -> activity.binding.recyclerViewEpisodes.getChildCount() > 0);
        assertEquals(2, activity.binding.seasonsSpinner.getCount());
        TextView first = activity.binding.recyclerViewEpisodes.getChildAt(0).findViewById(R.id.episode_title);
        // CheckoutDialog's row (the holder EpisodeItemClickListener and the play listeners cast to): "S1E1 : <name>".
        assertEquals("S1E1 : The Dam", first.getText().toString());
    }
}
