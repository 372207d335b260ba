/*
 * Shows a short toast naming the item under a long press. The holder and data types depend on
 * kind. Kind 0 is a MediaRowAdapter row showing its title, kind 1 a MediaCardAdapter card showing
 * its name, kind 2 a cast member showing its name, and any other value a DownloadScreen episode
 * row showing the ad placement id. Every branch returns false, so the long press is reported as
 * not consumed.
 */
package app.player.ui;

import android.os.Parcelable;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.castmembers.CastMemberAdapter;
import app.stream.DownloadScreen;
import model.cast.CastMember;
import media.AdPlacement;
import app.media.MediaItem;

public final class ToastLongClickListener2 implements View.OnLongClickListener {
    public final int kind;
    public final RecyclerView.ViewHolder holder;
    public final Parcelable extra;

    public ToastLongClickListener2(RecyclerView.ViewHolder holder, Parcelable extra, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.extra = extra;
    }

    @Override
    public final boolean onLongClick(View v) {
        int kind = this.kind;
        Parcelable extra = this.extra;
        RecyclerView.ViewHolder holder = this.holder;
        // holder and extra must match the types expected for kind; otherwise the casts throw
        // ClassCastException.
        switch (kind) {
            case 0:
                MediaRowAdapter.MediaViewHolder rowHolder = (MediaRowAdapter.MediaViewHolder) holder;
                MediaItem movie = (MediaItem) extra;
                // Concatenating with "" turns a null title into the text "null" instead of
                // failing.
                Toast.makeText(rowHolder.adapter.context, "" + movie.getTitle(), Toast.LENGTH_SHORT).show();
                return false;
            case 1:
                MediaCardAdapter.MediaViewHolder cardHolder = (MediaCardAdapter.MediaViewHolder) holder;
                MediaItem media = (MediaItem) extra;
                Toast.makeText(cardHolder.adapter.context, "" + media.getName(), Toast.LENGTH_SHORT).show();
                return false;
            case 2:
                CastMemberAdapter.CastViewHolder castHolder = (CastMemberAdapter.CastViewHolder) holder;
                CastMember castMember = (CastMember) extra;
                Toast.makeText(castHolder.adapter.context, "" + castMember.getName(), Toast.LENGTH_SHORT).show();
                return false;
            default:
                DownloadScreen.EpisodeHolder episodeHolder = (DownloadScreen.EpisodeHolder) holder;
                AdPlacement adPlacement = (AdPlacement) extra;
                // getId is concatenated the same way, so a numeric or null id still becomes toast
                // text.
                Toast.makeText(episodeHolder.adapter.context, "" + adPlacement.getId(), Toast.LENGTH_SHORT).show();
                return false;
        }
    }
}
