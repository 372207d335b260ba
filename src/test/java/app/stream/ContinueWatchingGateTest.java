package app.stream;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.home.CommentsFragment;
import app.home.HomeFragment2;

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

import settings.Settings;

@RunWith(RobolectricTestRunner.class)
public class ContinueWatchingGateTest {

    static {
        TestBackend.server.port();
    }

    @Test
    public void aFreeUserWatchesARewardedAdThenPicksAServerAndTheEntryPlays() throws InterruptedException {
        ((EasyPlexApp) RuntimeEnvironment.getApplication()).appComponent.saveSettings(
                new Gson().fromJson("{\"watchAdsToUnlock\":1,\"rewardedAdNetwork\":\"Admob\"}", Settings.class));
        new AppModule().provideDatabase(RuntimeEnvironment.getApplication()).historyDao()
                .insert(new HistoryEntry(20, "Night Train", "movie"));
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        CommentsFragment home = (CommentsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        HomeFragment2[] rows = new HomeFragment2[1];
        RecyclerView.ViewHolder[] entry = new RecyclerView.ViewHolder[1];
        TestBackend.await(() -> (rows[0] = (HomeFragment2) home.getChildFragmentManager().findFragmentById(R.id.home2_container)) != null
                && rows[0].getView() != null
                && (entry[0] = rows[0].binding.continueRecycler.findViewHolderForAdapterPosition(0)) != null);

        // ActionClickListener's row gate: not a subscriber, ads unlock → the unlock dialog.
        entry[0].itemView.performClick();
        Dialog unlock = ShadowDialog.getLatestDialog();
        unlock.findViewById(R.id.view_watch_ads_to_play).performClick();

        // The rewarded ad's reward resumes the entry: its servers, from the server.
        TestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog() != unlock);
        AlertDialog servers = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, servers.getListView().getAdapter().getCount());
        shadowOf(servers.getListView()).performItemClick(1);

        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(EasyPlexMainPlayer.class.getName(), player.getComponent().getClassName());
    }
}
