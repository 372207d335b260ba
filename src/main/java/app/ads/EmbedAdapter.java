package app.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemBinding;
import app.links.StreamLink;
import app.listeners.ActionClickListener;
import app.playback.PlaybackRequest;

import com.sylario.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;
import java.util.List;

import settings.SettingsProvider;

/**
 * The built-in player's list of the other streams of the media now playing. A tapped stream opens
 * in the embed page, is resolved first, or plays at once in the player (ActionClickListener 9).
 */
public final class EmbedAdapter extends RecyclerView.Adapter<EmbedAdapter.EmbedViewHolder> {

    public final Context context;
    public final SettingsProvider settingsManager;
    /** The player the streams play in, as its screen, its controller and its list host. */
    public final EasyPlexMainPlayer player;
    public final EasyPlexMainPlayer playerController;
    public final EasyPlexMainPlayer playerListener;
    public final List<StreamLink> links = new ArrayList<>();
    /** The request of the stream picked last. */
    public PlaybackRequest media;
    public PlaybackRequest playbackRequest;

    public EmbedAdapter(EasyPlexMainPlayer player, SettingsProvider settingsManager) {
        this.context = player;
        this.settingsManager = settingsManager;
        this.player = player;
        this.playerController = player;
        this.playerListener = player;
    }

    /** Shows links in place of the streams shown. */
    public void setLinks(List<StreamLink> newLinks) {
        links.clear();
        if (newLinks != null) {
            links.addAll(newLinks);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public EmbedViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EmbedViewHolder(ItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public void onBindViewHolder(@NonNull EmbedViewHolder holder, int position) {
        StreamLink link = links.get(position);
        holder.binding.title.setText(link.getServer() + " - " + link.getQuality());
        holder.binding.title.setOnClickListener(new ActionClickListener(9, holder, link));
    }

    @Override
    public int getItemCount() {
        return links.size();
    }

    /** A stream's row; it reaches its list through {@link #outer} (also {@link #adapter}). */
    public final class EmbedViewHolder extends RecyclerView.ViewHolder {
        public final ItemBinding binding;
        public final EmbedAdapter outer = EmbedAdapter.this;
        public final EmbedAdapter adapter = EmbedAdapter.this;

        public EmbedViewHolder(ItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
