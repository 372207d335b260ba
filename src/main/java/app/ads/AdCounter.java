package app.ads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.appnext.ads.interstitial.Interstitial;
import com.sylario.ui.player.activities.EasyPlexMainPlayer;

import app.auth.AuthManager;
import app.binding.RowPlayerMoviesBinding;
import app.media.MediaItem;
import app.util.AppUtils;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import repository.MediaRepository;
import settings.SettingsProvider;

/**
 * An in-player list of titles behind the interstitial gate: a tapped row loads the title and
 * passes it through {@link AdGateObserver} (subscribers and free titles play at once, the others
 * offer an interstitial of the network the settings name, see {@code DialogActionListener} kind
 * 6), and the title plays in the player once the ad is over.
 */
public class AdCounter extends ListAdapter<MediaItem, AdCounter.ShowAdCounter> {

    public final EasyPlexMainPlayer player;
    public final Context context;
    public final AdHost host;
    /** The signed-in user whose subscription the gate reads. */
    public final AuthManager adState;
    public final SettingsProvider settingsProvider;
    /** Same as {@link #settingsProvider}; read as {@code settings.get()}. */
    public final SettingsProvider settings;
    public final MediaRepository repository;
    /** How many ads this list has shown. */
    public final PlayerAdController.AdTally adCounter = new PlayerAdController.AdTally();
    /** The AppLovin MAX interstitial; reloaded through {@link #loader} after each show. */
    public MaxInterstitialAd maxInterstitial;
    public MaxInterstitialAd loader;
    /** The Appnext interstitial, made anew on each Appnext gate. */
    public Interstitial interstitial;

    public AdCounter(EasyPlexMainPlayer player, AdHost host, AuthManager adState,
                     SettingsProvider settingsProvider, MediaRepository repository) {
        super(DIFF);
        this.player = player;
        this.context = player;
        this.host = host;
        this.adState = adState;
        this.settingsProvider = settingsProvider;
        this.settings = settingsProvider;
        this.repository = repository;
        this.maxInterstitial = new MaxInterstitialAd(settingsProvider.getSettings().getApplovinInterstitialUnitId(), player);
        this.loader = maxInterstitial;
        maxInterstitial.loadAd();
    }

    @NonNull
    @Override
    public ShowAdCounter onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ShowAdCounter(RowPlayerMoviesBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ShowAdCounter holder, int position) {
        MediaItem media = getItem(position);
        AppUtils.loadImage(context, holder.binding.movieImage, media.getBackdropPath());
        holder.binding.movieItem.setOnClickListener(v -> repository.apiService.loadMedia(media.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AdGateObserver(holder, media)));
    }

    /**
     * A row of the list, and the gate's way back to the list: {@link #adCounter} (also
     * {@link #outer}) is the list.
     */
    public final class ShowAdCounter extends RecyclerView.ViewHolder {

        /** The row kind, read by the Appnext callbacks. */
        public static final int TYPE = 1;
        /** The ad state the Appnext click callback reads. */
        public static int adState;

        public final RowPlayerMoviesBinding binding;
        public final AdCounter adCounter = AdCounter.this;
        public final AdCounter outer = AdCounter.this;
        public final Context context = AdCounter.this.context;

        public ShowAdCounter(RowPlayerMoviesBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /** The gate is passed (ad watched, or none needed): the list closes and the title plays. */
        public void onAdFinished(MediaItem media) {
            ((EasyPlexMainPlayer) host).closeMediaList();
            player.pausePlayback();
            player.releasePlayer();
            player.playMedia(media);
        }

        /** Same as {@link #onAdFinished}. */
        public void playAfterAd(MediaItem media) {
            onAdFinished(media);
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
