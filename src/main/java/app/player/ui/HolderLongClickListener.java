package app.player.ui;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.media.MediaItem;

/**
 * Long press on one of the movie cards of the home media lists: shows the title in a short toast. kind names the list; the press
 * is left unconsumed, so the row still clicks.
 */
public final class HolderLongClickListener implements View.OnLongClickListener {
    public final RecyclerView.ViewHolder holder;
    public final MediaItem item;
    public final int kind;

    public HolderLongClickListener(RecyclerView.ViewHolder holder, MediaItem item, int kind) {
        this.holder = holder;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public boolean onLongClick(View view) {
        Toast.makeText(view.getContext(), "" + item.getTitle(), Toast.LENGTH_SHORT).show();
        return false;
    }
}
