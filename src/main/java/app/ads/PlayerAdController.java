package app.ads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.AuthManager;
import app.binding.RowPlayerMoviesBinding;
import app.listeners.ActionClickListener2;
import app.media.MediaItem;
import app.util.AppUtils;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.appnext.ads.interstitial.Interstitial;
import com.sylario.data.remote.ApiService;
import com.sylario.ui.player.activities.EasyPlexMainPlayer;

import repository.MediaRepository;

import settings.SettingsProvider;

/**
 * The player's in-player list of one genre's sources. A tapped row loads the media, passes the
 * ad gate ({@link PlayerGateObserver}: subscribers and free media play at once, others watch an
 * ad first) and then plays the media's first episode in the player.
 */
public final class PlayerAdController extends ListAdapter<MediaItem, PlayerAdController.AdCallbacks> {

    public final EasyPlexMainPlayer activity;
    public final EasyPlexMainPlayer player;
    public final Context context;
    public final DialogCloseListenerTwo host;
    /** The signed-in user whose subscription the ad gate reads. */
    public final AuthManager adState;
    public final SettingsProvider settingsProvider;
    /** Same as {@link #settingsProvider}; read as {@code settings.get()}. */
    public final SettingsProvider settings;
    public final AuthManager authManager;
    public final MediaRepository repository;
    public final ApiService service;
    /** How many ads this list has shown. */
    public final AdTally adCounter = new AdTally();
    public MaxInterstitialAd interstitial;
    public MaxInterstitialAd appLovinInterstitial;
    public Interstitial appnextInterstitial;

    public PlayerAdController(EasyPlexMainPlayer player, DialogCloseListenerTwo host, AuthManager adState,
                              SettingsProvider settingsProvider, AuthManager authManager, MediaRepository repository) {
        super(DIFF);
        this.activity = player;
        this.player = player;
        this.context = player;
        this.host = host;
        this.adState = adState;
        this.settingsProvider = settingsProvider;
        this.settings = settingsProvider;
        this.authManager = authManager;
        this.repository = repository;
        this.service = repository.apiService;
        this.interstitial = new MaxInterstitialAd(settingsProvider.getSettings().getApplovinInterstitialUnitId(), player);
        this.appLovinInterstitial = interstitial;
        interstitial.loadAd();
    }

    @NonNull
    @Override
    public AdCallbacks onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AdCallbacks(RowPlayerMoviesBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AdCallbacks holder, int position) {
        MediaItem media = getItem(position);
        AppUtils.loadImage(context, holder.binding.movieImage, media.getBackdropPath());
        holder.binding.movieItem.setOnClickListener(new ActionClickListener2(15, holder, media));
    }

    /** Closes the list and plays the media's first episode (the one the gate checked) in the player. */
    public void playItem(MediaItem media) {
        ((EasyPlexMainPlayer) host).closeMediaList();
        player.pausePlayback();
        player.releasePlayer();
        String link = media.groups().get(0).episodes().get(0).cartEntries().get(0).getLink();
        player.playMedia(app.playback.PlaybackRequest.create(media.getId(), null, null, media.getType(), media.getTitle(),
                link, media.getPosterPath(), null, null, null, null, null, null, null, null, media.getTmdbId(),
                media.getPremium(), 0, null, media.getBackdropPath(), null, null, null, null, media.getVoteAverage(),
                null, null, 0));
    }

    /** After an ad: counts it and plays the media. */
    public void onAdDone(MediaItem media) {
        adCounter.increment();
        playItem(media);
    }

    /**
     * A row of the list. The ad gate and the ad listeners reach the list through {@link #outer}
     * (also named {@link #owner} and {@link #controller}).
     */
    public final class AdCallbacks extends RecyclerView.ViewHolder {
        public final RowPlayerMoviesBinding binding;
        public final PlayerAdController outer = PlayerAdController.this;
        public final PlayerAdController owner = PlayerAdController.this;
        public final PlayerAdController controller = PlayerAdController.this;

        public AdCallbacks(RowPlayerMoviesBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /** How many ads were shown. */
    public static final class AdTally {
        private int count;

        public void increment() {
            count++;
        }

        public int count() {
            return count;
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
