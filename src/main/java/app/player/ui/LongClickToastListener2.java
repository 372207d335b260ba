/*
 * Shows a short toast with a media item's name when a list row is long-pressed. Kind 0 treats the
 * holder as a TopTenViewHolder and shows getTitle(). Any other kind treats it as an
 * EpisodeViewHolder and shows getName().
 */
package app.player.ui;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.media.MediaItem;

public final class LongClickToastListener2 implements View.OnLongClickListener {
    public final RecyclerView.ViewHolder holder;
    /**
     * kind has to match the holder's actual class, because onLongClick casts the holder to reach
     * its adapter's context.
     */
    public final int kind;
    public final MediaItem movie;

    public LongClickToastListener2(RecyclerView.ViewHolder viewHolder, MediaItem mediaItem, int i) {
        this.kind = i;
        this.holder = viewHolder;
        this.movie = mediaItem;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        switch (this.kind) {
            case 0:
                Context context = ((TopTenAdapter.TopTenViewHolder) this.holder).outer.context;
                // Concatenation turns a null title into the text "null". Returning false leaves
                // the long press unconsumed.
                Toast.makeText(context, "" + this.movie.getTitle(), Toast.LENGTH_SHORT).show();
                return false;
            default:
                Context context2 = ((EpisodeListAdapter.EpisodeViewHolder) this.holder).outer.context;
                Toast.makeText(context2, "" + this.movie.getName(), Toast.LENGTH_SHORT).show();
                return false;
        }
    }
}
