package app.player.ui;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.media.MediaItem;

/**
 * Long press on a row of a home media list (kind 0 to 2) or the pinned list (kind 3; its anime
 * rows): shows the title in a short toast; the press is left unconsumed, so the row still clicks.
 */
public final class SerieLongClickListener implements View.OnLongClickListener {
    public final RecyclerView.ViewHolder holder;
    public final MediaItem movie;
    public final int kind;

    public SerieLongClickListener(RecyclerView.ViewHolder holder, MediaItem movie, int kind) {
        this.holder = holder;
        this.movie = movie;
        this.kind = kind;
    }

    @Override
    public boolean onLongClick(View view) {
        Toast.makeText(view.getContext(), "" + movie.getTitle(), Toast.LENGTH_SHORT).show();
        return false;
    }
}
