package app.player.ui;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.media.MediaItem;

/**
 * A long press shows the item's title as a toast. mode decides how holder is cast; null titles
 * show as "null".
 */
public final class LongClickToastListener
        implements View.OnLongClickListener
{
    public final int mode;
    public final RecyclerView.ViewHolder holder;
    public final MediaItem item;

    public LongClickToastListener(RecyclerView.ViewHolder holder, MediaItem item,int mode) {
        this.mode = mode;
        this.holder =holder;
        this.item = item;
    }

    @Override
    public final boolean onLongClick(View view)
    {
        int currentMode = mode;
        MediaItem media = item;

        switch (currentMode)
        {
            // Mode 0 expects a MovieListAdapter.ViewHolder; any other mode expects a
            // MediaListAdapter4.MediaViewHolder.
            case 0:
                MovieListAdapter.ViewHolder movieHolder = (MovieListAdapter.ViewHolder) holder;
                Toast.makeText(movieHolder.outer.context, "" + media.getTitle(), Toast.LENGTH_SHORT).show();
                // Returning false leaves the long click unconsumed, so a normal click can still
                // fire on release.
                return false;

            default:
                MediaListAdapter4.MediaViewHolder mediaHolder = (MediaListAdapter4.MediaViewHolder) holder;
                Toast.makeText(mediaHolder.outer.context, "" + media.getTitle(), Toast.LENGTH_SHORT).show();
        }
        return false;
    }
}
