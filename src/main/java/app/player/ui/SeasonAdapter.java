package app.player.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.AuthManager;
import app.binding.SeasonItemBinding;
import app.episodes.Episode;
import app.listeners.ActionClickListener;
import app.media.MediaItem;
import app.media.Movie;
import app.playback.PlaybackRequest;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.sylario.R;
import com.sylario.ui.animes.AnimeDetailsActivity;
import com.sylario.ui.base.AdGate;
import com.sylario.ui.moviedetails.MovieDetailsActivity;
import com.sylario.ui.player.activities.EmbedActivity;
import com.sylario.ui.seriedetails.SerieDetailsActivity;
import com.sylario.ui.streaming.StreamingetailsActivity;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import links.Link;

import media.EpisodeModel;

import models.MovieDetailsModel;

import r9.VideoSource;

import repository.MediaRepository;
import repository.SubscriptionManager;

import resolver.LinkResolver;

import seasons.Season;

import streams.StreamOption;

import settings.SettingsProvider;

import util.Navigator;

/**
 * The home row of featured seasons: each row opens its season, toggles "my list", and plays or
 * casts the item behind it under the premium and ad rules.
 */
public class SeasonAdapter extends RecyclerView.Adapter<SeasonAdapter.SeasonViewHolder> {

    /** Cast metadata: a movie, buffered, and its title key. */
    static final int MEDIA_TYPE_MOVIE = 1;
    static final int STREAM_TYPE_BUFFERED = 1;
    static final String KEY_TITLE = "com.google.android.gms.cast.metadata.TITLE";

    public List<Season> items;
    public Context context;
    public Context activity;

    public MediaRepository mediaRepository;
    public MediaRepository apiRepository;
    public MediaRepository settingsRepository;
    public MediaRepository repository;
    public MediaRepository serieRepository;
    public MediaRepository seasonRepository;
    public MediaRepository analyticsTracker;
    public MediaRepository tracker;

    public SettingsProvider settingsManager;
    public SettingsProvider settingsProvider;
    public SettingsProvider settings;
    public SettingsProvider appConfig;

    public AuthManager authManager;
    public AuthManager tokenManager;
    public AuthManager session;
    public AuthManager sharedPreferences;
    public AuthManager streamMode;
    public AuthManager playbackHelper;
    public SubscriptionManager subscriptionManager;
    public SharedPreferences prefs;

    public final CompositeDisposable disposables = new CompositeDisposable();
    public LinkResolver linkResolver;
    public AdGate adManager;
    public AdGate adController;
    /** The AppLovin MAX rewarded ad of the rewarded gate. */
    public MaxRewardedAd applovinAd;
    /** The AdMob rewarded ad of the rewarded gate; cleared once shown. */
    public com.google.android.gms.ads.rewarded.RewardedAd rewardedAd;
    public InterstitialAd fullScreenAd;
    public CountDownTimer timer;
    public CountDownTimer countDownTimer;
    public CountDownTimer countdown;

    public boolean isFavorite;
    public boolean inWatchlist;
    public boolean loaded;
    public boolean webViewLoaded;
    public MovieDetailsModel watchlistItem;
    public EpisodeModel episode;

    /** What the player was last asked to play. */
    public PlaybackRequest request;
    public PlaybackRequest mediaRequest;
    public PlaybackRequest mediaKey;
    public PlaybackRequest media;
    public PlaybackRequest playerMedia;
    public PlaybackRequest playbackRequest;

    public int lastPosition;
    public String ads;
    public String headers;
    public String mediaExtra;
    public String mediaGenre;
    /** The media genre the player is given with a stream option (its mediaGenre). */
    public String mediaSettings;
    /** The genre of the item last sent to the player. */
    public String genre;
    public String seasonName;
    public String currentSeason;
    public String watchMode;
    public String userAgent;
    public boolean useQueue;
    public SettingsProvider userSession;

    /** Points every service alias at the services the fragment set, once it set them. */
    void resolveServices() {
        activity = context;
        repository = mediaRepository;
        serieRepository = mediaRepository;
        seasonRepository = mediaRepository;
        analyticsTracker = mediaRepository;
        tracker = mediaRepository;
        settingsProvider = settingsManager;
        userSession = settingsManager;
        settings = settingsManager;
        appConfig = settingsManager;
        tokenManager = authManager;
        session = authManager;
        sharedPreferences = authManager;
        streamMode = authManager;
        playbackHelper = authManager;
        if (context != null) {
            prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
            if (linkResolver == null) {
                linkResolver = new LinkResolver(context);
            }
            if (adManager == null && context instanceof Activity) {
                adManager = new AdGate((Activity) context);
                adController = adManager;
            }
        }
    }

    @Override
    public SeasonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        resolveServices();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_featured_season, parent, false);
        return new SeasonViewHolder(this, new SeasonItemBinding(view));
    }

    @Override
    public void onBindViewHolder(SeasonViewHolder holder, int position) {
        Season season = items.get(position);
        holder.binding.title.setText(season.getName());
        holder.binding.label.setText(R.string.add_to_my_list_player);
        holder.binding.getRoot().setOnClickListener(new app.observers.ClickHandler(2, holder, season));
        // Its "my list" icon toggles the season in the list; play plays its first episode.
        holder.binding.favoriteIcon.setOnClickListener(new ActionClickListener3(holder, season, 1));
        holder.binding.play.setOnClickListener(new FetchEpisodeClickListener(holder, season));
        if (holder.statusLoad != null) {
            disposables.remove(holder.statusLoad);
            holder.statusLoad = null;
        }
        io.reactivex.rxjava3.core.Observable.fromCallable(() -> listStatus(season))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> {
                    holder.statusLoad = d;
                    disposables.add(d);
                })
                .subscribe(new FavoriteObserver(holder));
    }

    /** Whether the season is in the local My List the row's tap adds it to: status "1" if so. */
    private favorites.FavoriteResult listStatus(Season season) {
        favorites.FavoriteResult result = new favorites.FavoriteResult();
        result.status = repository.watchlistDao.isInWatchlist(Integer.parseInt(season.getId())) ? "1" : "0";
        return result;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /** The row kind of the season rows in the cast flow. */
    public static class SeasonHolder {
        public static int viewType;
    }

    /** An episode row of the season list: its adapter. */
    public static class EpisodeHolder {

        public final SeasonAdapter adapter;

        public EpisodeHolder(SeasonAdapter adapter) {
            this.adapter = adapter;
        }
    }

    /** One featured-season row, and the ways its item is opened, played and cast. */
    public static class SeasonViewHolder extends RecyclerView.ViewHolder {

        public static int VIEW_TYPE;
        public static int viewType;
        public static int adState;

        public final SeasonAdapter adapter;
        public final SeasonAdapter outer;
        public final SeasonAdapter owner;
        public final SeasonAdapter seasonAdapter;
        /** Same as {@link #adapter}, as the stream pickers name it. */
        public final SeasonAdapter controller;
        public final SeasonItemBinding binding;
        /** The running "my list" status lookup of the bound season. */
        io.reactivex.rxjava3.disposables.Disposable statusLoad;

        public SeasonViewHolder(SeasonAdapter adapter, SeasonItemBinding binding) {
            super(binding.getRoot());
            this.adapter = adapter;
            this.outer = adapter;
            this.owner = adapter;
            this.seasonAdapter = adapter;
            this.controller = adapter;
            this.binding = binding;
        }

        private void openDetails(Class<?> screen, MediaItem item) {
            Intent intent = new Intent(adapter.context, screen);
            intent.putExtra("movie", (android.os.Parcelable) item);
            adapter.context.startActivity(intent);
        }

        public void openStreaming(MediaItem item) {
            openDetails(StreamingetailsActivity.class, item);
        }

        public void openAnime(MediaItem item) {
            openDetails(AnimeDetailsActivity.class, item);
        }

        public void openMovie(MediaItem item) {
            openDetails(MovieDetailsActivity.class, item);
        }

        public void openSerie(MediaItem item) {
            openDetails(SerieDetailsActivity.class, item);
        }

        /** Plays the item's first stream, or tells that it has none. */
        private void playFirst(MediaItem item) {
            List<VideoSource> videos = item.getVideos();
            if (videos == null || videos.isEmpty()) {
                Navigator.showNoStreams(adapter.context);
                return;
            }
            app.util.AppUtils.startStream(adapter.context, videos.get(0).getLink(), item, adapter.settingsProvider);
        }

        public void playStreaming(MediaItem item) {
            playFirst(item);
        }

        /**
         * Plays the anime episode of an episode-details answer: its sources (the first season's
         * entries, the episode once per server) are offered in a list; the one picked goes to the
         * row's quality callback, through the link resolver when it is a hoster's link.
         */
        public void playAnime(MediaItem item) {
            Movie movie = (Movie) item;
            List<Episode> sources = movie.getSeries().get(0).getSeasons().get(0).getEpisodes();
            CharSequence[] servers = new CharSequence[sources.size()];
            for (int i = 0; i < servers.length; i++) {
                servers[i] = sources.get(i).getServer();
            }
            new AlertDialog.Builder(adapter.context, R.style.MyAlertDialogTheme).setTitle(R.string.player_servers)
                    .setItems(servers, (dialog, which) -> playSource(movie, which)).show();
        }

        private void playSource(Movie movie, int index) {
            Season season = movie.getSeries().get(0).getSeasons().get(0);
            Episode source = season.getEpisodes().get(index);
            String number = source.getEpisodeNumber();
            // In the order the player's request takes them: server, title, the stream's index in the
            // list handed on (0: a link resolves to one stream, or to the qualities offered), still,
            // episode number, season number, episode id, season id, episode name, season, episode id,
            // hls, poster, intro start and end (0 without marks), vote average, and no DRM.
            IndexedQualityCallback callback = new IndexedQualityCallback(this, androidx.fragment.app.CastSessions.current(adapter.context),
                    movie, source.getServer(), "S" + (String.valueOf(season.getSeasonNumber()).length() < 2 ? "0" : "")
                            + season.getSeasonNumber() + "E" + number + " : " + source.getName(),
                    0, source.getStillPath(), number == null ? null : Integer.valueOf(number), season.getSeasonNumber(),
                    source.getId(), season.getId(), source.getName(), season.getSeasonNumber(), source.getId(), 0,
                    movie.getPosterPath(), source.getIntroStart() == null ? 0 : source.getIntroStart(),
                    source.getIntroEnd() == null ? 0 : source.getIntroEnd(), movie.getVoteAverage(), null, null, 0);
            if (source.getResolvable() == 1) {
                adapter.linkResolver.callback = callback;
                adapter.linkResolver.resolve(source.getUrl());
            } else {
                // A direct link is the one stream there is.
                StreamOption stream = new StreamOption();
                stream.url = source.getUrl();
                stream.link = stream.url;
                ArrayList<StreamOption> streams = new ArrayList<>();
                streams.add(stream);
                callback.onLinksResolved(streams, false);
            }
        }

        public void playMovie(MediaItem item) {
            playFirst(item);
        }

        public void playSerie(MediaItem item) {
            playFirst(item);
        }

        public void playStream(Movie movie) {
            playFirst(movie);
        }

        /** The pre-roll ended: the movie plays. */
        public void startPlayback(Movie movie) {
            playFirst(movie);
        }

        /** Plays stream {@code position} of the movie from its url. */
        public void playStream(int position, Movie movie, String url) {
            adapter.lastPosition = position;
            app.util.AppUtils.startStream(adapter.context, url, movie, adapter.settingsProvider);
        }

        /** Plays the chosen link of the movie; mode 1 opens the player chooser. */
        public static void playStream(SeasonViewHolder holder, MediaItem movie, String url, String label, int mode) {
            if (mode == 1) {
                app.util.AppUtils.openPlayerChooser(holder.adapter.context, movie, url, label, null);
            } else {
                app.util.AppUtils.startStream(holder.adapter.context, url, movie, holder.adapter.settingsProvider);
            }
        }

        /** Plays the HLS stream {@code position} of the movie. */
        public void playHls(Movie movie, int position, app.links.StreamLink link) {
            playStream(position, movie, link.getLink());
        }

        /** Plays the stream chosen in a list at {@code position}. */
        public static void playSelected(SeasonViewHolder holder, Movie movie, String url, String title, int position) {
            holder.playStream(position, movie, url);
        }

        /** Opens the embed page of a stream. */
        public void openEmbed(String link) {
            Intent intent = new Intent(adapter.context, EmbedActivity.class);
            intent.putExtra("link", link);
            adapter.context.startActivity(intent);
        }

        /** Offers the players (VLC, MX, built-in, web cast) for the chosen stream. */
        public void showPlayerDialog(String server, Movie movie, VideoSource source, String url) {
            app.util.AppUtils.openPlayerChooser(adapter.context, movie, url, server, source);
        }

        /** Plays the item of the type after the interstitial that unlocks it. */
        private static void playAfterAd(MediaItem item, SeasonViewHolder holder, String type) {
            if (holder.adapter.adManager != null) {
                holder.adapter.adManager.show();
            }
            switch (type) {
                case "streaming":
                    holder.playStreaming(item);
                    break;
                case "anime":
                    holder.playAnime(item);
                    break;
                case "serie":
                    holder.playSerie(item);
                    break;
                default:
                    holder.playMovie(item);
            }
        }

        public static void loadAdThenPlay(Movie movie, SeasonViewHolder holder, String type) {
            playAfterAd(movie, holder, type);
        }

        public static void showRewardedAd(MediaItem item, SeasonViewHolder holder, String type) {
            playAfterAd(item, holder, type);
        }

        public static void resolveSerie(Movie movie, SeasonViewHolder holder, String type) {
            playAfterAd(movie, holder, type);
        }

        /** Goes on once the unlocking ad closed: the ad state is cleared. */
        public void continueAfterAd() {
            adState = 0;
            adapter.fullScreenAd = null;
        }

        /** Sends the url to the connected Chromecast under the title. */
        private void cast(CastSession session, String url, String title) {
            RemoteMediaClient client = session == null ? null : session.getRemoteMediaClient();
            if (client == null) {
                Navigator.showError(adapter.context);
                return;
            }
            MediaMetadata metadata = new MediaMetadata(MEDIA_TYPE_MOVIE);
            metadata.putString(KEY_TITLE, title);
            MediaInfo info = new MediaInfo.Builder(url).setStreamType(STREAM_TYPE_BUFFERED).setMetadata(metadata).build();
            client.queueLoad(new MediaQueueItem[] {new MediaQueueItem.Builder(info).build()}, 0, 0, null);
        }

        public void startCast(Movie movie, CastSession session, String url) {
            cast(session, url, movie.getTitle());
        }

        public void startCast(Episode episode, CastSession session, String url, MediaItem media) {
            cast(session, url, episode.getName());
        }

        public void startCast(Season season, CastSession session, String url, Movie movie) {
            cast(session, url, movie.getTitle() + " : " + season.getName());
        }

        public void playOnCast(Season season, CastSession session, String url, Movie movie) {
            startCast(season, session, url, movie);
        }

        public void castMovie(Season season, CastSession session, String url, Movie movie) {
            startCast(season, session, url, movie);
        }

        /** Casts the movie's stream on the current session. */
        public void castStream(Movie movie, String url) {
            startCast(movie, androidx.fragment.app.CastSessions.current(adapter.context), url);
        }

        /** A row item (season, stream option) with the holder it belongs to. */
        public static class SeasonItemHolder implements LinkResolver.ActionHolder {

            public final SeasonViewHolder holder;
            public final SeasonViewHolder viewHolder;
            public final SeasonViewHolder outer;
            public final SeasonViewHolder outerHolder;
            public final SeasonViewHolder owner;

            public SeasonItemHolder(SeasonViewHolder holder) {
                this.holder = holder;
                this.viewHolder = holder;
                this.outer = holder;
                this.outerHolder = holder;
                this.owner = holder;
            }
        }

        /** The interstitial shown before a stream of the row is picked. */
        public static class InterstitialFooListener {

            public final SeasonViewHolder viewHolder;
            public final SeasonViewHolder outer;

            public InterstitialFooListener(SeasonViewHolder holder) {
                this.viewHolder = holder;
                this.outer = holder;
            }
        }

        /** Takes the streams the link resolver found for a movie of the row and plays the first. */
        public static class StreamResolveCallback implements LinkResolver.ActionHolder {

            public final SeasonViewHolder holder;
            public final Movie movie;
            public final app.links.StreamLink link;

            public StreamResolveCallback(SeasonViewHolder holder, Movie movie, app.links.StreamLink link) {
                this.holder = holder;
                this.movie = movie;
                this.link = link;
            }

            @Override
            public void onLinks(ArrayList<StreamOption> streams, boolean multiple) {
                if (streams == null || streams.isEmpty()) {
                    Navigator.showNoStreams(holder.adapter.context);
                    return;
                }
                app.util.AppUtils.openMovieInPlayer(holder.adapter.context, streams.get(0).url, movie, link);
            }

            @Override
            public void onError() {
                Navigator.showError(holder.adapter.context);
            }
        }

        /** The streams of an episode of the row's item. */
        public static class StreamsCallback {

            public final SeasonViewHolder outer;

            public StreamsCallback(SeasonViewHolder holder) {
                this.outer = holder;
            }
        }

        /** The qualities of a serie of the row. */
        public static class SerieQualityCallback {

            public final SeasonViewHolder holder;

            public SerieQualityCallback(SeasonViewHolder holder) {
                this.holder = holder;
            }
        }

        /** The qualities of a media item of the row. */
        public static class MediaQualityCallback {

            public final SeasonViewHolder holder;

            public MediaQualityCallback(SeasonViewHolder holder) {
                this.holder = holder;
            }
        }

        /** The qualities of an episode of the row. */
        public static class EpisodeQualityCallback {

            public final SeasonViewHolder holder;

            public EpisodeQualityCallback(SeasonViewHolder holder) {
                this.holder = holder;
            }
        }

        /**
         * Takes the streams the link resolver found for an episode of the row's item: casts the
         * first one on a connected Chromecast, otherwise plays it.
         */
        public static class StreamResolveListener implements LinkResolver.ActionHolder {

            public final SeasonViewHolder holder;
            public final CastSession session;
            public final MediaItem media;
            public final String serverName;
            public final String title;
            public final int position;
            public final String stillPath;
            public final Integer episodeKey;
            public final String seasonNumber;
            public final String currentEpisodeId;
            public final String seasonId;
            public final String episodeName;
            public final String currentSeason;
            public final String episodeId;
            public final int hls;
            public final String posterPath;
            public final Integer introStart;
            public final Integer introEnd;
            public final float voteAverage;
            public final String drmLicenseUrl;
            public final String drmUuid;
            public final int drm;

            public StreamResolveListener(SeasonViewHolder holder, CastSession session, MediaItem media, String serverName,
                    String title, int position, String stillPath, Integer episodeKey, String seasonNumber,
                    String currentEpisodeId, String seasonId, String episodeName, String currentSeason, String episodeId,
                    int hls, String posterPath, Integer introStart, Integer introEnd, float voteAverage,
                    String drmLicenseUrl, String drmUuid, int drm) {
                this.holder = holder;
                this.session = session;
                this.media = media;
                this.serverName = serverName;
                this.title = title;
                this.position = position;
                this.stillPath = stillPath;
                this.episodeKey = episodeKey;
                this.seasonNumber = seasonNumber;
                this.currentEpisodeId = currentEpisodeId;
                this.seasonId = seasonId;
                this.episodeName = episodeName;
                this.currentSeason = currentSeason;
                this.episodeId = episodeId;
                this.hls = hls;
                this.posterPath = posterPath;
                this.introStart = introStart;
                this.introEnd = introEnd;
                this.voteAverage = voteAverage;
                this.drmLicenseUrl = drmLicenseUrl;
                this.drmUuid = drmUuid;
                this.drm = drm;
            }

            @Override
            public void onLinks(ArrayList<StreamOption> streams, boolean multiple) {
                if (streams == null || streams.isEmpty()) {
                    Navigator.showNoStreams(holder.adapter.context);
                    return;
                }
                String url = streams.get(0).url;
                holder.adapter.currentSeason = currentSeason;
                if (session != null && session.isConnected()) {
                    holder.cast(session, url, title);
                } else {
                    app.util.AppUtils.startStream(holder.adapter.context, url, media, holder.adapter.settingsProvider);
                }
            }

            @Override
            public void onError() {
                Navigator.showError(holder.adapter.context);
            }
        }

        /** A stream option row with the holder it belongs to. */
        public static class StreamOptionHolder {

            public final SeasonViewHolder holder;
            public final SeasonViewHolder outer;
            public final SeasonViewHolder host;

            public StreamOptionHolder(SeasonViewHolder holder) {
                this.holder = holder;
                this.outer = holder;
                this.host = holder;
            }
        }
    }
}
