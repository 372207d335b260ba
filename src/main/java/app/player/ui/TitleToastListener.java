/*
 * On a long press of an episode row, shows a short toast with the media item's name, using the
 * adapter's context.
 */
package app.player.ui;

import android.view.View;
import android.widget.Toast;

import app.media.MediaItem;

public final class TitleToastListener implements View.OnLongClickListener {
    public final EpisodeListAdapter.EpisodeViewHolder adapterHolder;
    public final MediaItem item;

    public TitleToastListener(EpisodeListAdapter.EpisodeViewHolder episodeViewHolder, MediaItem mediaItem) {
        this.adapterHolder = episodeViewHolder;
        this.item = mediaItem;
    }

    public final boolean onLongClick(View view) {
        // Prefixing with "" turns a null name into the text "null" instead of throwing.
        Toast.makeText(this.adapterHolder.adapter.context, "" + this.item.getName(), Toast.LENGTH_SHORT).show();
        // The press is reported as not consumed, because false is returned.
        return false;
    }
}
