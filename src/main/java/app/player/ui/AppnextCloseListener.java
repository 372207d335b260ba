/*
 * When an Appnext ad is closed, resumes the episode action that was waiting behind it on the
 * episode view holder, choosing the action by the content type given at construction.
 */
package app.player.ui;

import com.appnext.core.callbacks.OnAdClosed;

import episodes.Episode2;

public final class AppnextCloseListener implements OnAdClosed {
    public final Episode2 item;
    public final int position;
    public final EpisodesAdapter.EpisodeViewHolder target;
    public final String type;

    public AppnextCloseListener(final int position, final Episode2 item, final EpisodesAdapter.EpisodeViewHolder target, final String type) {
        this.target = target;
        this.type = type;
        this.item = item;
        this.position = position;
    }

    public final void onAdClosed() {
        final EpisodesAdapter.EpisodeViewHolder target = this.target;
        // Only the exact string "serie" opens the episode by position; any other type loads
        // episode details and ignores position. A null type throws NullPointerException.
        if (this.type.equals("serie")) {
            target.onEpisodeClicked(this.item, this.position);
        }
        else {
            target.loadEpisodeDetails(this.item);
        }
    }
}
