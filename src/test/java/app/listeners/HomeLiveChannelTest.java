/*
 * Launches the home screen, opens the full live channel list from its see-all button and taps the
 * first channel. It checks that the streaming details screen starts with that channel, then builds
 * that screen from the recorded intent to check that it binds the channel's genre. The channel id
 * is compared with the first item of the home fragment's list adapter, tying the dialog row to the
 * home data.
 */
package app.listeners;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.home.CommentsFragment;
import app.media.MediaItem;

import com.sylario.Launcher;
import com.sylario.R;
import com.sylario.TestBackend;
import com.sylario.ui.base.BaseActivity;
import com.sylario.ui.streaming.StreamingetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeLiveChannelTest {

    static {
        TestBackend.server.port();
    }

    @Test
    public void aChannelOfTheHomesLiveListOpensItsDetails() throws InterruptedException {
        BaseActivity activity = Launcher.home();
        CommentsFragment home = (CommentsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);

        activity.findViewById(R.id.see_all_streaming).performClick();
        RecyclerView channels = ShadowDialog.getLatestDialog().findViewById(R.id.rv_movies_genres);
        RecyclerView.ViewHolder[] row = new RecyclerView.ViewHolder[1];
        // The dialog's list fills asynchronously; the array carries the found view holder out of
        // the lambda.
        TestBackend.await(() -> (row[0] = channels.findViewHolderForAdapterPosition(0)) != null);
        row[0].itemView.performClick();

        // ClickHandler 9: the details screen with the channel under "movie".
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(StreamingetailsActivity.class.getName(), next.getComponent().getClassName());
        MediaItem channel = next.getParcelableExtra("movie");
        assertEquals("News 24", channel.getTitle());
        assertEquals(home.listAdapter.items.get(0).getId(), channel.getId());
        // The server's channel binds whole: its genre, then the buttons.
        StreamingetailsActivity details = Robolectric.buildActivity(StreamingetailsActivity.class, next).setup().get();
        // The play button's listener is set after the genre is bound, so its presence means the
        // text can be checked.
        TestBackend.await(details.binding.playButton::hasOnClickListeners);
        assertEquals("World News", details.binding.textGenre.getText().toString());
    }
}
