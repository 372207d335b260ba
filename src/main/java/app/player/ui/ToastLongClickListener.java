/*
 * Long-press handler that shows a short toast with a media item's label. The int flag fixed at
 * construction tells which adapter's view holder it was built for, and that holder's outer adapter
 * supplies the toast context.
 */
package app.player.ui;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.media.MediaItem;

public final class ToastLongClickListener implements View.OnLongClickListener {
    /**
     * 0 is a MediaListAdapter.RowViewHolder, 1 a MediaListAdapter2.MediaViewHolder, 2 a
     * MediaListAdapter4.MediaViewHolder, anything else a PinnedMediaAdapter.PinnedViewHolder; a
     * holder of another type throws ClassCastException.
     */
    public final int holder;
    public final RecyclerView.ViewHolder language;
    public final MediaItem streams;

    public ToastLongClickListener(RecyclerView.ViewHolder language, MediaItem streams, int holder) {
        this.holder = holder;
        this.language = language;
        this.streams = streams;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        int type = this.holder;
        MediaItem movie = this.streams;
        RecyclerView.ViewHolder viewHolder = this.language;
        switch (type) {
            case 0:
                Context context = ((MediaListAdapter.RowViewHolder) viewHolder).outer.context;
                // The builder only ever holds the title, so the toast text is exactly the value of
                // getTitle().
                StringBuilder message = new StringBuilder();
                message.append(movie.getTitle());
                // Returning false leaves the long press
                // unconsumed, so the view may still deliver its normal click.
                Toast.makeText(context, message.toString(), Toast.LENGTH_SHORT).show();
                return false;
            case 1:
                Context context2 = ((MediaListAdapter2.MediaViewHolder) viewHolder).outer.context;
                StringBuilder message2 = new StringBuilder();
                message2.append(movie.getTitle());
                Toast.makeText(context2, message2.toString(), Toast.LENGTH_SHORT).show();
                return false;
            case 2:
                Context context3 = ((MediaListAdapter4.MediaViewHolder) viewHolder).outer.context;
                StringBuilder message3 = new StringBuilder();
                message3.append(movie.getTitle());
                Toast.makeText(context3, message3.toString(), Toast.LENGTH_SHORT).show();
                return false;
            default:
                Context context4 = ((PinnedMediaAdapter.PinnedViewHolder) viewHolder).outer.context;
                StringBuilder message4 = new StringBuilder();
                // The pinned case shows getName() rather than getTitle().
                message4.append(movie.getName());
                Toast.makeText(context4, message4.toString(), Toast.LENGTH_SHORT).show();
                return false;
        }
    }
}
