/*
 * Checks the home's episodes row while a cast session is connected. A first tap loads the episode
 * alone on the device. A second tap, with something already queued, opens a popup whose
 * add-to-queue item appends the episode. The session is opened on the shared CastContext before
 * the home is built and is ended in finally.
 */
package app.player.ui;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import app.home.CommentsFragment;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.sylario.R;
import com.sylario.TestBackend;
import com.sylario.ui.base.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeEpisodeCastQueueTest {

    static {
        TestBackend.server.port();
    }

    @Test
    public void aHomeEpisodeCastsAloneThenThePopupAddsItToTheDevicesQueue() throws InterruptedException {
        CastContext cast = CastContext.getSharedInstance(RuntimeEnvironment.getApplication());
        // The client's queue list is what the waits below poll to see what reached the device.
        RemoteMediaClient client = cast.getSessionManager().connectCastSession().getRemoteMediaClient();
        try {
            BaseActivity main = Robolectric.buildActivity(BaseActivity.class).setup().get();
            CommentsFragment home = (CommentsFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
            RecyclerView.ViewHolder[] card = new RecyclerView.ViewHolder[1];
            // Waits for the first episode card to bind, as the row fills after the backend
            // answers.
            TestBackend.await(() -> (card[0] = home.binding.episodesRecycler.findViewHolderForAdapterPosition(0)) != null);

            // Nothing queued on the device: the episode's stream is loaded alone.
            card[0].itemView.performClick();
            TestBackend.await(() -> client.queue.size() == 1);
            // Now the device plays a queue: the popup (CastMenuClickListener kind 0) adds it to the end.
            card[0].itemView.performClick();
            // The popup is created by the second tap, so the test waits for the field to be set
            // before using its menu.
            TestBackend.await(() -> home.movieDetailsFragment.queuePopup != null);
            home.movieDetailsFragment.queuePopup.getMenu().performIdentifierAction(R.id.action_add_to_queue, 0);
            assertEquals(main.getString(R.string.queue_item_added_to_queue), ShadowToast.getTextOfLatestToast());
            // Appending gives two items: the first load plus this one.
            assertEquals(2, client.queue.size());
        } finally {
            // Ending the session keeps the shared CastContext from carrying it into other tests.
            cast.getSessionManager().endCurrentSession(true);
        }
    }
}
