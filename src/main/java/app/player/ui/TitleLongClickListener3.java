/*
 * On a long press of an episode row, shows a short toast with the media item's title, using the
 * adapter's context.
 */
package app.player.ui;

import android.view.View;
import android.widget.Toast;

import app.media.MediaItem;

public final class TitleLongClickListener3 implements View.OnLongClickListener {
    public final EpisodeListAdapter.EpisodeViewHolder adapterHolder;
    public final MediaItem item;

    public TitleLongClickListener3(EpisodeListAdapter.EpisodeViewHolder episodeViewHolder, MediaItem mediaItem) {
        this.adapterHolder = episodeViewHolder;
        this.item = mediaItem;
    }

    public final boolean onLongClick(View view) {
        // Concatenating with "" turns a null title into the text "null" instead of failing.
        Toast.makeText(this.adapterHolder.adapter.context, "" + this.item.getTitle(), Toast.LENGTH_SHORT).show();
        // Returning false leaves the long press unconsumed, so it is not marked as handled.
        return false;
    }
}
