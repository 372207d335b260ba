package playerui;

import android.view.View;

import com.sylario.ui.player.activities.ServerSpinnerListener;
import com.sylario.ui.player.activities.EasyPlexMainPlayer;

/**
 * Opens the player's in-player list of one genre's servers: the list shows and picking a genre in
 * its spinner loads that genre's servers ({@link ServerSpinnerListener}).
 */
public final class ServerPickListener implements View.OnClickListener {
    public final EasyPlexMainPlayer player;

    public ServerPickListener(EasyPlexMainPlayer player) {
        this.player = player;
    }

    @Override
    public void onClick(View view) {
        player.binding.genreSpinner.setOnItemSelectedListener(new ServerSpinnerListener(this));
        player.binding.mediaListLayout.setVisibility(View.VISIBLE);
    }
}
