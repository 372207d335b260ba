/*
 * Receives the stream options resolved for an episode and picks how to play them. With several
 * options, it lists their quality labels in an alert dialog and hands the choice to
 * QualityDialogClickListener2 in mode 0. With a single result, it plays the first option's URL at
 * once and logs it. A null list with several results, or a resolver error, only shows a short
 * toast.
 */
package app.player.ui;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.sylario.R;

import java.util.ArrayList;

import streams.StreamOption;
import logging.Analytics;
import resolver.LinkResolver;
import series.MovieItem;

public final class QualitySelectionCallback implements LinkResolver.ActionHolder {

    /**
     * All three holder fields point to the same EpisodeViewHolder passed to the constructor.
     */
    public final EpisodesAdapter.EpisodeViewHolder parent;
    public final EpisodesAdapter.EpisodeViewHolder owner;
    public final EpisodesAdapter.EpisodeViewHolder holder;
    public final MovieItem item;

    public QualitySelectionCallback(EpisodesAdapter.EpisodeViewHolder parent, MovieItem item) {
        this.parent = parent;
        this.owner = parent;
        this.holder = parent;
        this.item = item;
    }

    @Override
    public final void onLinksResolved(final ArrayList<StreamOption> linkList, final boolean multiple) {
        if (multiple) {
            if (linkList != null) {


                // Labels are built in list order, so the index the user picks is also the index
                // into linkList used by the click listener.
                final CharSequence[] options = new CharSequence[linkList.size()];


                for (int i = 0; i < linkList.size(); i++) {

                    options[i] = linkList.get(i).quality;

                }
                AlertDialog.Builder builder = new AlertDialog.Builder(parent.adapter.context, R.style.MyAlertDialogTheme);
                builder.setTitle(parent.adapter.context.getString(R.string.select_qualities));
                builder.setCancelable(true);
                // The click listener receives this callback, the full option list and the item,
                // and resolves the chosen index against that list.
                builder.setItems(options, new QualityDialogClickListener2(0, this, linkList, item));
                builder.show();
            } else {

                Toast.makeText(parent.adapter.context, "NULL", Toast.LENGTH_SHORT).show();
            }

        } else {


            // Expects at least one option here; an empty list throws IndexOutOfBoundsException
            // from get(0), and a null list throws NullPointerException.
            parent.playInEasyPlex(0, (episodes.Episode2) item, linkList.get(0).url);


            Analytics.logger.log("URL IS :%s", linkList.get(0).url);
        }

    }

    @Override
    public final void onError() {


        Toast.makeText(parent.adapter.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
