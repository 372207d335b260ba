/*
 * Lists movies in a RecyclerView with a backdrop image per row and, on the first bind after a
 * reset, starts an interstitial load on the ad network named in settings. Row clicks go to
 * DialogClickListener2 kind 15, and the static play method, reached from MovieClickObserver and
 * MovieAdHiddenListener, stops the current player and sends the movie down one of four paths: a
 * quality picker, an embed activity, a link resolver, or startPlayback. The adLoaded flag and
 * subtitleUrl are shared state: play clears adLoaded and sets subtitleUrl, which startPlayback
 * then puts into the request.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.appnext.ads.interstitial.Interstitial;
import com.appnext.base.Appnext;
import com.appodeal.ads.Appodeal;
import com.sylario.R;
import com.sylario.ui.player.activities.EasyPlexMainPlayer;
import com.sylario.ui.player.activities.EmbedActivity;
import com.ironsource.mediationsdk.IronSource;
import com.vungle.warren.Vungle;

import org.jetbrains.annotations.NotNull;

import app.adapters.ResultAdapter;
import repository.MediaRepository;
import app.binding.RowPlayerMoviesBinding;
import genres.GenreItem;
import app.listeners.DialogClickListener2;
import app.auth.AuthManager;
import settings.SettingsProvider;
import app.media.MediaItem;
import app.playback.PlaybackRequest;
import resolver.LinkResolver;
import app.util.AppUtils;
import app.util.PlayerPrefs;

/**
 * This class is responsible for rendering a list of movies in a RecyclerView.
 *
 * @see ResultAdapter
 * @see MovieViewHolder
 * @see AuthManager
 */
public final class MovieListAdapter extends ResultAdapter {
    /**
     * Shared, stateless comparer passed to the superclass, which diffs by movie id first and then
     * by equals.
     */
    public static final MovieDiffCallback diffCallback = new MovieDiffCallback();
    /**
     * Set only from the constructor's EasyPlexMainPlayer argument, so the casts to that activity
     * type here succeed.
     */
    public final Context context;
    public final DialogCloseListenerTwo host;
    public final AuthManager sessionProvider;
    public final SettingsProvider settingsProvider;
    public final AuthManager playerControl;
    public final MediaRepository tracker;
    /**
     * Created only when AppLovin is the chosen network; MovieAdHiddenListener reloads it after an
     * ad closes and needs it non-null.
     */
    public MaxInterstitialAd maxInterstitial;
    public boolean adLoaded = false;
    /**
     * Written by play from the movie's genres and read by startPlayback; it keeps its old value
     * when a later movie has no genres.
     */
    public String subtitleUrl;
    public Interstitial interstitial;

    public MovieListAdapter(EasyPlexMainPlayer context,
                            DialogCloseListenerTwo host,
                            AuthManager sessionProvider,
                            SettingsProvider settingsProvider,
                            AuthManager playerControl,
                            MediaRepository tracker) {
        super(diffCallback);
        this.context = context;
        this.host = host;
        this.sessionProvider = sessionProvider;
        this.settingsProvider = settingsProvider;
        this.playerControl = playerControl;
        this.tracker = tracker;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final RowPlayerMoviesBinding binding = RowPlayerMoviesBinding.inflate(inflater, parent, false);
        return new MovieViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MovieViewHolder viewHolder = (MovieViewHolder) holder;
        final MediaItem movie = (MediaItem) getItem(position);
        AppUtils.loadImage(context, viewHolder.binding.movieImage, movie.getBackdropPath());
        // Same once-per-reset ad load as the live TV list: the first bind picks the network, and
        // later binds skip it until adLoaded is cleared.
        if (!adLoaded) {
            String defaultNetwork = settingsProvider.getSettings().getDefaultNetworkAds();
            if (context.getString(R.string.vungle).equals(defaultNetwork)) {
                Vungle.loadAd(settingsProvider.getSettings().getVungleInterstitialId(), new MovieVungleCallback());
            } else if (context.getString(R.string.applovin).equals(defaultNetwork)) {
                maxInterstitial = new MaxInterstitialAd(settingsProvider.getSettings().getApplovinInterstitialUnitId(), (EasyPlexMainPlayer) context);
                maxInterstitial.loadAd();
            } else if (context.getString(R.string.appnext).equals(defaultNetwork)) {
                Appnext.init(context);
                interstitial = new Interstitial(context, settingsProvider.getSettings().getAppnextPlacementId());
                interstitial.loadAd();
            } else if (context.getString(R.string.ironsource).equals(defaultNetwork) && settingsProvider.getSettings().getIronsourceAppKey() != null) {
                // The IronSource and Appodeal branches run only when their app key is non-null.
                IronSource.init((EasyPlexMainPlayer) context,
                        settingsProvider.getSettings().getIronsourceAppKey(),
                        IronSource.AD_UNIT.INTERSTITIAL);
                IronSource.loadInterstitial();
            } else if (context.getString(R.string.appodeal).equals(defaultNetwork) && settingsProvider.getSettings().getAppodealAppKey() != null) {
                Appodeal.initialize((EasyPlexMainPlayer) context, settingsProvider.getSettings().getAppodealAppKey(), 3);
            }
            // Set even when no branch matched, so no load is retried until play or a detach clears
            // the flag.
            adLoaded = true;
        }
        // Rebuilt on every bind so a recycled holder acts on the movie it now shows.
        viewHolder.binding.movieItem.setOnClickListener(new DialogClickListener2(15, viewHolder, movie));
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        // Each row detach clears the flag, and only Appodeal.destroy(3) is called here.
        super.onViewDetachedFromWindow((MovieViewHolder) holder);
        adLoaded = false;
        Appodeal.destroy(3);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        adLoaded = false;
        Appodeal.destroy(3);
    }

    /**
     * Inner row holder that exposes the adapter as adapter and outer for the click and ad
     * listeners.
     */
    public final class MovieViewHolder extends RecyclerView.ViewHolder {

        /** The state of the ad last shown from the list (read by the Appnext click callback). */
        public static int adState;

        public final RowPlayerMoviesBinding binding;

        // Owning adapter, reached by the click and ad listeners.
        public final MovieListAdapter adapter = MovieListAdapter.this;
        public final MovieListAdapter outer = MovieListAdapter.this;

        public MovieViewHolder(RowPlayerMoviesBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public static final int viewType = 0;
    }

    /**
     * Needs a non-empty video list: the direct path reads index 0 with no size check, so an empty
     * list throws IndexOutOfBoundsException.
     */
    public static void play(MovieListAdapter mAdapter, MediaItem movie) {
        // Clearing adLoaded makes the next bind load a fresh ad, and the current playback is
        // paused and its player released before anything new starts.
        mAdapter.adLoaded = false;
        ((EasyPlexMainPlayer) mAdapter.host).closeMediaList();
        ((EasyPlexMainPlayer) mAdapter.context).pausePlayback();
        ((EasyPlexMainPlayer) mAdapter.context).releasePlayer();
        if (mAdapter.settingsProvider.getSettings().getSelectQuality() == 1) {
            // Labels read quality, dash, server, so 1080p on S2 gives 1080p - S2, and the chosen
            // index goes to MovieQualityPickListener kind 0.
            final String[] links = new String[movie.getVideos().size()];
            for (int i = 0; i < movie.getVideos().size(); i++) {
                links[i] = movie.getVideos().get(i).getQuality() + " - " + movie.getVideos().get(i).getServer();
            }
            AlertDialog.Builder mBuilder = new AlertDialog.Builder(mAdapter.context, R.style.MyAlertDialogTheme);
            mBuilder.setTitle(mAdapter.context.getString(R.string.select_qualities));
            mBuilder.setCancelable(true);
            mBuilder.setItems(links, new MovieQualityPickListener(0, mAdapter, movie));
            mBuilder.show();
        } else {
            // Header and user agent are copied into the static PlayerPrefs only when non-empty, so
            // a value from an earlier movie stays in place otherwise.
            if (movie.getVideos().get(0).getHeader() != null && !movie.getVideos().get(0).getHeader().isEmpty()) {
                PlayerPrefs.header = movie.getVideos().get(0).getHeader();
            }
            if (movie.getVideos().get(0).getUserAgent() != null && !movie.getVideos().get(0).getUserAgent().isEmpty()) {
                PlayerPrefs.userAgent = movie.getVideos().get(0).getUserAgent();
            }
            String link = movie.getVideos().get(0).getLink();
            // Each genre name overwrites the field in turn, so genres A then B leave it as B, and
            // no genres leave it unchanged.
            for (GenreItem genre : movie.getGenres()) {
                mAdapter.subtitleUrl = genre.getName();
            }
            // Embed wins over supported hosts: a video with both flags at 1 opens EmbedActivity
            // with the link and movie as extras.
            if (movie.getVideos().get(0).getEmbed() == 1) {
                Intent embed = new Intent(mAdapter.context, EmbedActivity.class);
                embed.putExtra("link", link);
                embed.putExtra("movie", movie);
                mAdapter.context.startActivity(embed);
            } else if (movie.getVideos().get(0).getSupportedHosts() == 1) {
                // Hosted links are resolved first, and MovieLoaderCallback receives the result
                // instead of this method playing it.
                LinkResolver resolver = new LinkResolver(mAdapter.context);
                // The static apiKey is set only when a resolver key exists and
                // KeyCheckHelpers.lacksKey is false; otherwise any earlier value stays.
                if (mAdapter.settingsProvider.getSettings().getResolverKey() != null &&
                        !android.support.v4.media.session.KeyCheckHelpers.lacksKey(mAdapter.settingsProvider)) {
                    LinkResolver.apiKey = mAdapter.settingsProvider.getSettings().getResolverKey();
                }
                // The token is copied from PlayerPrefs on every resolve, whatever its value.
                LinkResolver.token = PlayerPrefs.resolverToken;
                resolver.listener = new MovieLoaderCallback(mAdapter, movie);
                resolver.resolve(link);
            } else {
                // Plain links go straight to startPlayback with the first video's stored link.
                mAdapter.startPlayback(movie, link);
            }
        }
    }

    /**
     * Builds the request from the movie and the first video's quality, HLS value and DRM fields,
     * plus subtitleUrl as play left it; the link comes from the caller, so it need not be the
     * first video's stored link, and the video list must be non-empty.
     */
    public final void startPlayback(MediaItem movie, String link) {
        final String name = movie.getPosterPath();
        final String quality = movie.getVideos().get(0).getQuality();
        final int linkSubSize = movie.getVideos().get(0).getHls();
        PlaybackRequest request = PlaybackRequest.create(
                movie.getId(),
                null,
                quality,
                "0",
                movie.getTitle(),
                link,
                name,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                movie.getPremium(),
                linkSubSize,
                movie.getExternalId(),
                movie.getBackdropPath(),
                movie.getRecapFlag(),
                movie.getRecapStart(),
                subtitleUrl,
                null, movie.getVoteAverage(),
                movie.getVideos().get(0).getDrmUuid(),
                movie.getVideos().get(0).getDrmLicenseUri(),
                movie.getVideos().get(0).getDrm());
        ((EasyPlexMainPlayer) context).playMedia(request);
    }

    static final class MovieDiffCallback extends DiffUtil.ItemCallback {
        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            // Same channel test as the live TV list: ids must be equal, which needs a non-null id
            // on the old item.
            return ((MediaItem) oldItem).getId().equals(((MediaItem) newItem).getId());
        }

        @Override
        @SuppressLint("DiffUtilEquals")
        public boolean areContentsTheSame(Object oldItem, @NotNull Object newItem) {
            return ((MediaItem) oldItem).equals(newItem);
        }
    }
}
