package app.listeners;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import app.media.MediaItem;

import com.google.gson.Gson;
import com.sylario.EasyPlexApp;
import com.sylario.R;
import com.sylario.TestBackend;
import com.sylario.ui.base.BaseActivity;
import com.sylario.ui.downloadmanager.core.storage.AppDatabase;

import episodelist.EpisodeListFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import settings.Settings;

@RunWith(RobolectricTestRunner.class)
public class DownloadOptionsTest {

    static {
        TestBackend.server.port();
    }

    static final String LINK = System.getProperty("sylario.base_url") + "files/the-long-night.mp4";

    BaseActivity activity;
    Dialog options;

    /** The links of a title, whose download button offers ADM, 1DM or the app (downloadOptions 1). */
    @Before
    public void openTheDownloadOptionsOfALink() {
        AppDatabase.instance = null;
        ((EasyPlexApp) RuntimeEnvironment.getApplication()).appComponent.saveSettings(new Gson().fromJson("{\"downloadOptions\":1}", Settings.class));
        activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        MediaItem movie = new Gson().fromJson("{\"id\":\"1\",\"title\":\"The Long Night\",\"videos\":[{\"server\":\"Main\",\"link\":\"" + LINK + "\"}]}", MediaItem.class);
        EpisodeListFragment links = new EpisodeListFragment();
        Bundle args = new Bundle();
        args.putParcelable("movie", movie);
        links.setArguments(args);
        activity.showFragment(links, "links");
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = (RecyclerView) links.requireView();
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.episode_download).performClick();
        options = ShadowDialog.getLatestDialog();
    }

    @Test
    public void admAnd1dmAreHandedTheLink() {
        options.findViewById(R.id.withAdm).performClick();
        Intent adm = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.dv.adm", adm.getPackage());
        assertEquals(LINK, adm.getDataString());

        options.findViewById(R.id.with1DM).performClick();
        Intent oneDm = shadowOf(activity).getNextStartedActivity();
        assertEquals("idm.internet.download.manager", oneDm.getPackage());
        assertEquals(LINK, oneDm.getDataString());
    }

    @Test
    public void theAppsOwnDownloaderTakesItIntoItsList() throws InterruptedException {
        options.findViewById(R.id.withApp).performClick();

        TestBackend.await(() -> AppDatabase.getInstance(activity).downloadDao().getAllInfo().size() == 1);
        assertEquals(LINK, AppDatabase.getInstance(activity).downloadDao().getAllInfo().get(0).url);
        assertEquals(false, options.isShowing());
    }
}
