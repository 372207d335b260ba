/*
 * Shows the subtitles of the current media as rows of language names, kept in an adapter-owned
 * list that setSubtitles replaces in full. Each row's tap listener gets the subtitle, its url and
 * language, and the stream url the player reports when the row is bound. It also gets the kind
 * value 2, passed as given.
 */
package app.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemBinding;
import app.listeners.PlayerOptionClickListener;

import com.sylario.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;
import java.util.List;

import subtitles.SubtitleItem;

/**
 * The subtitles of the media now playing, in the player's options panel. A tapped subtitle is
 * downloaded or applied, and playback restarts with it (PlayerOptionClickListener).
 */
public final class PlayerBinder extends RecyclerView.Adapter<PlayerBinder.BinderCallback> {

    public final Context context;
    public final EasyPlexMainPlayer player;
    /**
     * Owned by the adapter. setSubtitles copies entries in, so later changes to the caller's list
     * show only after another setSubtitles call.
     */
    public final List<SubtitleItem> subtitles = new ArrayList<>();

    public PlayerBinder(EasyPlexMainPlayer player) {
        this.context = player;
        this.player = player;
    }

    /** Shows items in place of the subtitles shown. */
    public void setSubtitles(List<SubtitleItem> items) {
        // Clearing first makes the new items replace the old rather than append to them. A null
        // argument leaves the list empty.
        subtitles.clear();
        if (items != null) {
            subtitles.addAll(items);
        }
        // The whole set is reported as changed because old and new lists are not compared item by
        // item.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BinderCallback onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BinderCallback(ItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public void onBindViewHolder(@NonNull BinderCallback holder, int position) {
        SubtitleItem subtitle = subtitles.get(position);
        holder.binding.title.setText(subtitle.getLanguage());
        // The stream url is read at bind time, so a row bound before the player moves to another
        // stream keeps the earlier url until it is bound again.
        holder.binding.title.setOnClickListener(new PlayerOptionClickListener(holder, subtitle, subtitle.getUrl(),
                subtitle.getLanguage(), player.getPlayerData().getStreamUrl(), 2));
    }

    @Override
    public int getItemViewType(int position) {
        // Every row returns the same view type, so any recycled holder fits any position.
        return BinderCallback.viewType;
    }

    @Override
    public int getItemCount() {
        return subtitles.size();
    }

    /** A subtitle's row; it reaches its list through {@link #adapter}. */
    public final class BinderCallback extends RecyclerView.ViewHolder {
        public static final int viewType = 0;

        public final ItemBinding binding;
        public final PlayerBinder adapter = PlayerBinder.this;

        public BinderCallback(ItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
