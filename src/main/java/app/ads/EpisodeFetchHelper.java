package app.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.auth.AuthManager;
import app.binding.ItemBinding;
import app.links.StreamLink;
import app.listeners.ActionClickListener2;
import app.playback.PlaybackRequest;

import java.util.List;

/**
 * The player's list of the servers of the episode playing: one row per stream link, and a tap
 * switches playback to that link (ActionClickListener2 14: embed page, link resolver, or direct
 * play in the player, which then reloads). The player sets {@link #items}.
 */
public final class EpisodeFetchHelper extends RecyclerView.Adapter<EpisodeFetchHelper.EpisodeFetchCallback> {

    /** The player screen: it plays the chosen link. */
    public final Context activity;
    public final Context player;
    /** The player screen, refreshed after a switch. */
    public final Context host;
    public final Context parentActivity;
    /** The signed-in user, whose token the link resolver gets. */
    public final AuthManager userSession;
    /** What was last asked of the player from this list. */
    public PlaybackRequest playbackRequest;
    public List<StreamLink> items;

    public EpisodeFetchHelper(Context activity, AuthManager userSession) {
        this.activity = activity;
        this.player = activity;
        this.host = activity;
        this.parentActivity = activity;
        this.userSession = userSession;
    }

    /** One server row. */
    public final class EpisodeFetchCallback extends RecyclerView.ViewHolder {

        public static final int viewType = 0;
        public final EpisodeFetchHelper outer = EpisodeFetchHelper.this;
        public final ItemBinding binding;

        public EpisodeFetchCallback(ItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public EpisodeFetchCallback onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EpisodeFetchCallback(ItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public void onBindViewHolder(EpisodeFetchCallback holder, int position) {
        StreamLink link = items.get(position);
        String quality = link.getQuality();
        holder.binding.title.setText(quality == null || quality.isEmpty() ? link.getServer() : link.getServer() + " - " + quality);
        holder.binding.title.setOnClickListener(new ActionClickListener2(14, holder, link));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
