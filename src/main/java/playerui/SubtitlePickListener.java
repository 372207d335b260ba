package playerui;

import android.view.View;

import com.sylario.ui.player.activities.SubtitleSpinnerListener;
import com.sylario.ui.player.activities.EasyPlexMainPlayer;

/**
 * Opens the player's in-player list of one genre's movies: the list shows and picking a genre in
 * its spinner loads that genre's movies ({@link SubtitleSpinnerListener}).
 */
public final class SubtitlePickListener implements View.OnClickListener {
    public final EasyPlexMainPlayer player;

    public SubtitlePickListener(EasyPlexMainPlayer player) {
        this.player = player;
    }

    @Override
    public void onClick(View view) {
        player.binding.genreSpinner.setOnItemSelectedListener(new SubtitleSpinnerListener(this));
        player.binding.mediaListLayout.setVisibility(View.VISIBLE);
    }
}
