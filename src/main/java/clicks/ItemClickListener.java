package clicks;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.sylario.ui.animes.AnimeDetailsActivity;

import app.media.MediaItem;
import app.player.ui.EpisodesAdapter;
import episodes.Episode2;

/**
 * Click on a row's item. kind 4: the play button of an episode row (EpisodesAdapter); a premium
 * episode plays only for a subscriber, others are offered the subscribe dialog. kind 6 and any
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
            Episode2 episode = (Episode2) item;
            int position = episodeHolder.getBindingAdapterPosition();
            EpisodesAdapter adapter = (EpisodesAdapter) episodeHolder.getBindingAdapter();
            Integer premium = episode.getPremium();
            if (premium != null && premium == 1 && com.applovin.exoplayer2.a.p0_2.a(adapter.settingsProvider) != 1) {
                episodeHolder.showSubscribeDialog(position, episode, episode.getLink());
            } else {
                episodeHolder.onEpisodeClicked(episode, position);
            }
            return;
        }
        Context context = view.getContext();
        context.startActivity(new Intent(context, AnimeDetailsActivity.class).putExtra("movie", (MediaItem) item));
    }
}
