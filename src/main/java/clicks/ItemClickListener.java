package clicks;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.sylario.ui.animes.AnimeDetailsActivity;

import app.media.MediaItem;
import app.player.ui.EpisodesAdapter;

/**
 * Click on a row's item. kind 4: the play button of an episode row (EpisodesAdapter), which goes
 * through the same premium and ad gates as a tap on the row (EpisodeItemClickListener 1). kind 6 and any
 * other: an anime card (EpisodeListAdapter), which opens the anime's details screen.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Object holder;
    public final Object item;

    public ItemClickListener(int kind, Object holder, Object item) {
        this.kind = kind;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        if (kind == 4) {
            EpisodesAdapter.EpisodeViewHolder episodeHolder = (EpisodesAdapter.EpisodeViewHolder) holder;
            new app.listeners.EpisodeItemClickListener(episodeHolder, item, episodeHolder.getBindingAdapterPosition(), 1).onClick(view);
            return;
        }
        Context context = view.getContext();
        context.startActivity(new Intent(context, AnimeDetailsActivity.class).putExtra("movie", (MediaItem) item));
    }
}
