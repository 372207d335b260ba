package app.listeners;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import app.episodes.Episode;
import app.player.ui.MovieDetailsFragment;
import app.player.ui.QualitySelectionCallback;
import app.player.ui.StreamResultCallback;
import app.util.AppUtils;
import responses.CommentsResponse;
import seasons.Season;
import streams.StreamOption;

/**
 * The VLC row of a player sheet: opens the source the user picked (row {@code which}) in VLC and
 * hides the sheet. kind names the sheet: 2 is the movie-details episode sources (owner a
 * StreamResultCallback, items the sources response); 3 is an episode row's resolved qualities
 * (owner a QualitySelectionCallback, items the StreamOption list).
 */
public final class StreamClickListener implements View.OnClickListener {
    public final Object owner;
    public final Object items;
    public final int which;
    public final Object item;
    public final Dialog dialog;
    public final int kind;

    public StreamClickListener(Object owner, Object items, int which, Object item, Dialog dialog, int kind) {
        this.owner = owner;
        this.items = items;
        this.which = which;
        this.item = item;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 2) {
            MovieDetailsFragment fragment = ((StreamResultCallback) owner).handler.fragment;
            Season season = (Season) ((CommentsResponse<?>) items).getData().get(0);
            String url = ((Episode) season.getEpisodes().get(which)).getLink();
            AppUtils.openInVlc(fragment.context, url, item, fragment.settingsProvider);
        } else {
            QualitySelectionCallback callback = (QualitySelectionCallback) owner;
            String url = ((StreamOption) ((ArrayList<?>) items).get(which)).url;
            AppUtils.openInVlc(callback.parent.adapter.context, url, item, callback.parent.adapter.appConfig);
        }
        dialog.hide();
    }
}
