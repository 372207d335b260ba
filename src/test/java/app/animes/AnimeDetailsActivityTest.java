package app.animes;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import app.media.MediaItem;

import com.sylario.TestBackend;
import com.sylario.ui.animes.AnimeDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnimeDetailsActivityTest {

    static {
        TestBackend.server.port();
    }

    @Test
    public void detailsScreenShowsTheAnimeFromTheServer() throws InterruptedException {
        MediaItem anime = new MediaItem();
        anime.id = "5"; // data.json's "Sky Blade"; everything else comes from GET api/animes/5
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnimeDetailsActivity.class)
                .putExtra("movie", anime);
        AnimeDetailsActivity activity = Robolectric.buildActivity(AnimeDetailsActivity.class, intent).setup().get();

        TestBackend.await(() -> "Sky Blade".contentEquals(activity.binding.titleText.getText()));
        assertEquals("Sky Blade", activity.binding.toolbarTitle.getText().toString());
        assertEquals("Action", activity.mediaGenre);
        assertEquals(View.GONE, activity.binding.loadingView.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.contentView.getVisibility());
    }
}
