/*
 * Checks the second home layout's latest-episodes row on a connected cast device. A first tap
 * loads the episode alone. A second tap opens the queue popup, whose play-now item puts the
 * episode first, makes it current and opens the expanded controls. The row lives in a
 * HomeFragment2 nested in the home's child fragment manager, so the test first waits for that
 * fragment, its view and a bound card.
 */
package app.player.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import app.home.CommentsFragment;
import app.home.HomeFragment2;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.sylario.R;
import com.sylario.TestBackend;
import com.sylario.ui.base.BaseActivity;
import com.sylario.ui.player.cast.ExpandedControlsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The second home layout's latest episodes row (LatestEpisodesAdapter, an EpisodeFragment) on a cast device. */
@RunWith(RobolectricTestRunner.class)
public class LatestEpisodeCastQueueTest {

    static {
        TestBackend.server.port();
    }

    @Test
    public void aLatestEpisodeCastsAloneThenThePopupPlaysItNow() throws InterruptedException {
        CastContext cast = CastContext.getSharedInstance(RuntimeEnvironment.getApplication());
        // The client's queue and currentItemId are what the waits and asserts below read.
        RemoteMediaClient client = cast.getSessionManager().connectCastSession().getRemoteMediaClient();
        try {
            BaseActivity main = Robolectric.buildActivity(BaseActivity.class).setup().get();
            CommentsFragment home = (CommentsFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
            HomeFragment2[] rows = new HomeFragment2[1];
            RecyclerView.ViewHolder[] card = new RecyclerView.ViewHolder[1];
            // The nested fragment, its view and the card at position 1 appear at different times;
            // one condition waits for all three, storing each in its array slot.
            TestBackend.await(() -> (rows[0] = (HomeFragment2) home.getChildFragmentManager().findFragmentById(R.id.home2_container)) != null
                    && rows[0].getView() != null
                    && (card[0] = rows[0].binding.favoriteRecycler.findViewHolderForAdapterPosition(1)) != null);
            // The row's adapter is held in the field appnextAdapter; casting it to EpisodeFragment
            // gives its popup and items.
            EpisodeFragment latest = (EpisodeFragment) rows[0].appnextAdapter;

            // Nothing queued on the device: the episode's stream is loaded alone.
            card[0].itemView.performClick();
            TestBackend.await(() -> client.queue.size() == 1);
            // The device plays a queue now: the popup (CastMenuClickListener) plays it at once.
            card[0].itemView.performClick();
            TestBackend.await(() -> latest.queuePopup != null);
            latest.queuePopup.getMenu().performIdentifierAction(R.id.action_play_now, 0);
            // Play now leaves two items on the queue.
            TestBackend.await(() -> client.queue.size() == 2);
            // The item at index 0 is current, so play now both put the tapped episode first and
            // started it.
            assertEquals(client.queue.get(0).getItemId(), client.currentItemId);
            // The title of the card at position 1 must match the first queue item's metadata.
            assertEquals(latest.items.get(1).getTitle(), client.queue.get(0).getMedia().getMetadata().getString(com.google.android.gms.cast.MediaMetadata.KEY_TITLE));
            // After play now, the expanded controls screen is the next started activity.
            assertEquals(ExpandedControlsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        } finally {
            // Ending the session keeps the shared CastContext from carrying it into other tests.
            cast.getSessionManager().endCurrentSession(true);
        }
    }
}
