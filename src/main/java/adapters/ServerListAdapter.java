package adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.exoplayer2.a.p0_2;
import com.sylario.ui.player.activities.EasyPlexMainPlayer;

import app.ads.DialogCloseListenerTwo;
import app.auth.AuthManager;
import app.binding.RowPlayerMoviesBinding;
import app.dialogs.DialogUtils;
import app.media.MediaItem;
import app.util.AppUtils;
import repository.MediaRepository;
import settings.SettingsProvider;

/**
 * The player's in-player list of the servers of the genre picked in its spinner. A tapped row
 * closes the list and plays the item in the player; a premium item plays only for a subscriber.
 */
public final class ServerListAdapter extends ListAdapter<MediaItem, ServerListAdapter.ServerViewHolder> {

    public final EasyPlexMainPlayer player;
    public final Context context;
    public final DialogCloseListenerTwo host;
    public final AuthManager preferences;
    public final SettingsProvider settingsProvider;
    /** The signed-in user whose subscription a premium item needs. */
    public final AuthManager authManager;
    public final MediaRepository analyticsTracker;
    public final AuthManager downloadManager;

    public ServerListAdapter(EasyPlexMainPlayer player, DialogCloseListenerTwo host, AuthManager preferences,
                             SettingsProvider settingsProvider, AuthManager authManager,
                             MediaRepository analyticsTracker, AuthManager downloadManager) {
        super(DIFF);
        this.player = player;
        this.context = player;
        this.host = host;
        this.preferences = preferences;
        this.settingsProvider = settingsProvider;
        this.authManager = authManager;
        this.analyticsTracker = analyticsTracker;
        this.downloadManager = downloadManager;
    }

    @NonNull
    @Override
    public ServerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ServerViewHolder(RowPlayerMoviesBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ServerViewHolder holder, int position) {
        MediaItem media = getItem(position);
        AppUtils.loadImage(context, holder.binding.movieImage, media.getBackdropPath());
        holder.binding.movieItem.setOnClickListener(v -> play(media));
    }

    /** Plays the item in the player, unless it is premium and the user is not a subscriber. */
    public void play(MediaItem media) {
        if (media.getPremium() == 1 && p0_2.a(authManager) != 1) {
            DialogUtils.showPremiumDialog(context);
            return;
        }
        ((EasyPlexMainPlayer) host).closeMediaList();
        player.pausePlayback();
        player.releasePlayer();
        player.playMedia(media);
    }

    /** One row: the item's backdrop. */
    public static final class ServerViewHolder extends RecyclerView.ViewHolder {
        public final RowPlayerMoviesBinding binding;

        public ServerViewHolder(RowPlayerMoviesBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private static final DiffUtil.ItemCallback<MediaItem> DIFF = new DiffUtil.ItemCallback<MediaItem>() {
        @Override
        public boolean areItemsTheSame(@NonNull MediaItem oldItem, @NonNull MediaItem newItem) {
            return oldItem.getId().equals(newItem.getId());
        }

        @SuppressLint("DiffUtilEquals")
        @Override
        public boolean areContentsTheSame(@NonNull MediaItem oldItem, @NonNull MediaItem newItem) {
            return oldItem.equals(newItem);
        }
    };
}
