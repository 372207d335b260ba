/*
 * Shows the media item's title in a short toast when a view held by a TopTenViewHolder is
 * long-pressed.
 */
package app.player.ui;

import android.view.View;
import android.widget.Toast;

import app.media.MediaItem;

public final class TitleLongClickListener implements View.OnLongClickListener {
    public final TopTenAdapter.TopTenViewHolder owner;
    public final MediaItem movie;

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        // Concatenating with "" turns a null title into the text "null" instead of failing.
        Toast.makeText(this.owner.adapter.context, "" + this.movie.getTitle(), Toast.LENGTH_SHORT).show();
        // Returning false leaves the long press unconsumed, so other long-click handling can still
        // run.
        return false;
    }

    public TitleLongClickListener(TopTenAdapter.TopTenViewHolder topTenViewHolder, MediaItem movie) {
        this.owner = topTenViewHolder;
        this.movie = movie;
    }
}
