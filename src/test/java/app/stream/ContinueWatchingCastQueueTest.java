package app.stream;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.home.CommentsFragment;
import app.home.HomeFragment2;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.sylario.R;
import com.sylario.TestBackend;
import com.sylario.ui.base.BaseActivity;

import entity.HistoryEntry;

import modules.AppModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ContinueWatchingCastQueueTest {

    static {
        TestBackend.server.port();
    }

    @Test
    public void aContinueWatchingMovieIsAddedToTheDevicesQueueFromThePopup() throws InterruptedException {
        CastContext cast = CastContext.getSharedInstance(RuntimeEnvironment.getApplication());
        RemoteMediaClient client = cast.getSessionManager().connectCastSession().getRemoteMediaClient();
        try {
            // The device already plays something.
            client.queueLoad(new MediaQueueItem[] {new MediaQueueItem.Builder(new MediaInfo.Builder("http://cast/playing").build()).build()}, 0, 0, null);
            new AppModule().provideDatabase(RuntimeEnvironment.getApplication()).historyDao()
                    .insert(new HistoryEntry(20, "Night Train", "movie"));
            BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
            CommentsFragment home = (CommentsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
            HomeFragment2[] rows = new HomeFragment2[1];
            RecyclerView.ViewHolder[] entry = new RecyclerView.ViewHolder[1];
            TestBackend.await(() -> (rows[0] = (HomeFragment2) home.getChildFragmentManager().findFragmentById(R.id.home2_container)) != null
                    && rows[0].getView() != null
                    && (entry[0] = rows[0].binding.continueRecycler.findViewHolderForAdapterPosition(0)) != null);

            entry[0].itemView.performClick();
            Dialog[] servers = new Dialog[1];
            TestBackend.await(() -> (servers[0] = ShadowDialog.getLatestDialog()) instanceof AlertDialog);
            shadowOf(((AlertDialog) servers[0]).getListView()).performItemClick(0);
            TestBackend.await(() -> rows[0].continueAdapter.queuePopup != null);
            rows[0].continueAdapter.queuePopup.getMenu().performIdentifierAction(R.id.action_add_to_queue, 0);
            assertEquals(activity.getString(R.string.queue_item_added_to_queue), ShadowToast.getTextOfLatestToast());
            assertEquals(2, client.queue.size());
        } finally {
            cast.getSessionManager().endCurrentSession(true);
        }
    }
}
