package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.media.MediaItem;
import app.player.ui.MediaListAdapter2;

import com.sylario.TestBackend;
import com.sylario.ui.base.BaseActivity;
import com.sylario.ui.moviedetails.MovieDetailsActivity;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CommentsFragmentTest {

    static {
        TestBackend.server.port();
    }

    @Test
    public void homeRowFromTheServerThenACardOpensItsDetails() throws InterruptedException {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        CommentsFragment home = (CommentsFragment) activity.getSupportFragmentManager()
                .findFragmentById(com.sylario.R.id.container);
        RecyclerView row = home.binding.mediaList2Recycler;
        RecyclerView.ViewHolder[] card = new RecyclerView.ViewHolder[1];
        TestBackend.await(() -> (card[0] = row.findViewHolderForAdapterPosition(0)) != null);

        // The latest row, newest release first: data.json's movie of 2023.
        ((MediaListAdapter2.MediaViewHolder) card[0]).binding.itemLayout.performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MovieDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("The Long Night", ((MediaItem) next.getParcelableExtra("movie")).getTitle());
    }

    @Test
    public void drawerAboutShowsTheAppVersion() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        NavigationView drawer = activity.findViewById(com.sylario.R.id.nav_view);

        drawer.getMenu().performIdentifierAction(com.sylario.R.id.nav_aboutus, 0);

        // No version in the settings, so the installed package's versionName.
        Dialog about = ShadowDialog.getLatestDialog();
        assertTrue(about.isShowing());
        assertEquals("Version 1.0",
                ((TextView) about.findViewById(com.sylario.R.id.app_version)).getText().toString());
    }
}
