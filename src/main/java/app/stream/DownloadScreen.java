package app.stream;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.AuthManager;
import app.binding.ProgressViews;
import app.episodes.CartEntry;
import app.episodes.Episode;
import app.links.LinkCallback;
import app.links.StreamLink;
import app.listeners.ActionClickListener;
import app.media.MediaItem;
import app.util.AppUtils;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.sylario.EasyPlexApp;
import com.sylario.R;
import com.sylario.ui.base.AdGate;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import media.AdPlacement;

import repository.MediaRepository;

import resolver.LinkResolver;

import responses.CommentsResponse;

import settings.SettingsProvider;

/**
 * The home's continue-watching row: the titles and episodes the user started, each resumed under
 * the premium and ad rules (its servers, then resolving, cast or the player), removable from the history, with
 * the download progress of its episode. The home creates it bare; it injects itself once attached.
 */
public class DownloadScreen extends RecyclerView.Adapter<DownloadScreen.EpisodeHolder> {

    /** Queue repeat mode "off" of the cast receiver. */
    private static final int REPEAT_OFF = 0;

    /** The server's settings, under the names the listeners read them. */
    @Inject
    public SettingsProvider settingsManager;
    public SettingsProvider settings;
    public SettingsProvider settingsProvider;
    public SettingsProvider appConfig;
    /** The signed-in session: the premium check and the download progress read it. */
    @Inject
    public AuthManager statusManager;
    public AuthManager authManager;
    public AuthManager downloadManager;
    @Inject
    public MediaRepository repository;

    public Context context;
    /** The history entries shown, newest first. */
    public List items = new ArrayList<>();
    /** The interstitial gate, released for a subscriber's premium title. */
    public AdGate adsManager;
    public LinkResolver linkResolver;
    /** The cast queue popup last shown for an entry (play now, play next, add to queue). */
    public androidx.appcompat.widget.PopupMenu queuePopup;
    /** The sources of the episode entry last resumed; its queue popup (QueueMenuListener) reads it. */
    public EpisodeHolder.SeriesStreamListener seriesListener;
    public RewardedAd rewardedAd;
    public MaxRewardedAd rewardedAdLoader;
    /** The web page countdown running before an unlocked title plays. */
    public CountDownTimer countDownTimer;
    public boolean pageLoaded;
    public final CompositeDisposable disposables = new CompositeDisposable();
    /** The entry last resumed from the row. */
    public final MediaModel mediaModel = new MediaModel();

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (context == null) {
            context = recyclerView.getContext();
            ((EasyPlexApp) context.getApplicationContext()).injector.inject(this);
            settings = settingsManager;
            settingsProvider = settingsManager;
            appConfig = settingsManager;
            authManager = statusManager;
            downloadManager = statusManager;
            Activity activity = context instanceof Activity ? (Activity) context : null;
            adsManager = new AdGate(activity);
            rewardedAdLoader = MaxRewardedAd.getInstance(settingsManager.getSettings().getApplovinRewardedUnitId(), activity);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        disposables.clear();
    }

    @Override
    public int getItemViewType(int position) {
        return EpisodeHolder.VIEW_TYPE;
    }

    @Override
    public EpisodeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_continue_watching, parent, false);
        return new EpisodeHolder(this, view);
    }

    @Override
    public void onBindViewHolder(EpisodeHolder holder, int position) {
        holder.bind((AdPlacement) items.get(position));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Casts an episode's link of the source to the connected device; when the device already plays a
     * queue, the popup asks to play it now, next or add it to the queue (QueueMenuListener).
     */
    public static void castStream(DownloadScreen screen, CommentsResponse source, String url, CastSession session,
                                  String type, AdPlacement entry) {
        Episode episode = (Episode) source.getEpisodes().get(0);
        cast.CastQueueManager queue = cast.CastQueueManager.getInstance(screen.context);
        if (session.getRemoteMediaClient() != null && !queue.detached && queue.getCount() > 0) {
            screen.queuePopup = new androidx.appcompat.widget.PopupMenu(screen.context, screen.seriesListener.holder.itemView);
            screen.queuePopup.getMenuInflater().inflate(R.menu.popup_add_to_queue, screen.queuePopup.getMenu());
            screen.queuePopup.setOnMenuItemClickListener(new QueueMenuListener(screen.seriesListener,
                    mediaInfo(url, episode.getName(), entry.getTitle(), MediaMetadata.MEDIA_TYPE_TV_SHOW), session.getRemoteMediaClient()));
            screen.queuePopup.show();
            return;
        }
        cast(session, url, episode.getName(), entry.getTitle(), MediaMetadata.MEDIA_TYPE_TV_SHOW);
    }

    static void cast(CastSession session, String url, String title, String subtitle, int mediaType) {
        RemoteMediaClient client = session.getRemoteMediaClient();
        if (client == null) {
            return;
        }
        MediaInfo info = mediaInfo(url, title, subtitle, mediaType);
        client.queueLoad(new MediaQueueItem[]{new MediaQueueItem.Builder(info).setAutoplay(true).build()}, 0, REPEAT_OFF, null);
    }

    static MediaInfo mediaInfo(String url, String title, String subtitle, int mediaType) {
        MediaMetadata metadata = new MediaMetadata(mediaType);
        metadata.putString(MediaMetadata.KEY_TITLE, title);
        if (subtitle != null) {
            metadata.putString(MediaMetadata.KEY_SUBTITLE, subtitle);
        }
        return new MediaInfo.Builder(url).setStreamType(MediaInfo.STREAM_TYPE_BUFFERED).setMetadata(metadata).build();
    }

    /** The media the row last resumed; its episode id is what progress updates are matched to. */
    public static class MediaModel {

        private Integer episodeId;

        public MediaModel getMedia() {
            return this;
        }

        public Integer getEpisodeId() {
            return episodeId;
        }

        void hold(AdPlacement entry) {
            String id = entry.getEpisodeId();
            episodeId = id == null || id.isEmpty() ? null : Integer.valueOf(id);
        }
    }

    /**
     * One entry of the row. The back-reference to the row is read under several names.
     */
    public static class EpisodeHolder extends RecyclerView.ViewHolder {

        public static final int VIEW_TYPE = 1;

        public final DownloadScreen outer;
        public final DownloadScreen screen;
        public final DownloadScreen fragment;
        public final DownloadScreen owner;
        public final DownloadScreen downloadScreen;
        public final DownloadScreen controller;
        public final DownloadScreen adapter;
        public final ProgressViews views;
        public final ImageView poster;
        public final TextView title;
        /** The history entry shown. */
        public AdPlacement details;

        public EpisodeHolder(DownloadScreen screen, View view) {
            super(view);
            this.outer = screen;
            this.screen = screen;
            this.fragment = screen;
            this.owner = screen;
            this.downloadScreen = screen;
            this.controller = screen;
            this.adapter = screen;
            this.poster = view.findViewById(R.id.continue_poster);
            this.title = view.findViewById(R.id.continue_title);
            this.views = ProgressViews.bind(view.findViewById(R.id.continue_progress));
        }

        /**
         * Shows the entry: a click resumes it, a long click offers to remove it from the history.
         * An episode shows how far its download got.
         */
        void bind(AdPlacement entry) {
            details = entry;
            title.setText(isEpisode(entry) ? entry.getEpisodeLabel() + " : " + entry.getTitle() : entry.getTitle());
            AppUtils.loadImage(screen.context, poster, entry.getPosterPath());
            itemView.setOnClickListener(new ActionClickListener(15, this, entry));
            itemView.setOnLongClickListener(v -> {
                new app.clicks.ClickHandler(15, this, entry).onClick(v);
                return true;
            });
            if (screen.rewardedAd == null && screen.context.getString(R.string.admob).equals(screen.settings.getSettings().getRewardedAdNetwork())) {
                // The AdMob ad the unlock dialog shows is loaded ahead (RewardedAdCallback keeps it).
                RewardedAd.load(screen.context, screen.settings.getSettings().getAdmobRewardedUnitId(), new AdRequest.Builder().build(), new RewardedAdCallback(this));
            }
            if (isEpisode(entry) && entry.getEpisodeId() != null) {
                screen.repository.getRemoteEpisodeState(entry.getEpisodeId(), screen.settings.getSettings().getApiKey())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new DownloadProgressObserver(this));
            }
        }

        static boolean isEpisode(AdPlacement entry) {
            return "1".equals(entry.getType()) || "anime".equals(entry.getType());
        }

        /**
         * Resumes the entry: an episode's sources, or the movie's links, are fetched and offered.
         */
        public void play(AdPlacement entry) {
            screen.mediaModel.hold(entry);
            if (isEpisode(entry)) {
                screen.repository.apiService.getEpisodeDetails(entry.getEpisodeId(), screen.settings.getSettings().countryCode)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SeriesStreamListener(this, entry));
            } else {
                screen.repository.apiService.loadMedia(entry.getMediaId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SeriesSessionListener(this, entry));
            }
        }

        /** The web page or rewarded ad was watched: the entry plays. */
        public void grantReward(AdPlacement entry) {
            play(entry);
        }

        /**
         * Casts a movie's link to the connected device; when the device already plays a queue, the
         * popup asks to play it now, next or add it to the queue (CastMenuItemListener kind 0).
         */
        public static void castStream(EpisodeHolder holder, CastSession session, String url, MediaItem movie) {
            cast.CastQueueManager queue = cast.CastQueueManager.getInstance(holder.screen.context);
            if (session.getRemoteMediaClient() != null && !queue.detached && queue.getCount() > 0) {
                MediaInfo info = mediaInfo(url, movie.getTitle(), null, MediaMetadata.MEDIA_TYPE_MOVIE);
                holder.screen.queuePopup = new androidx.appcompat.widget.PopupMenu(holder.screen.context, holder.itemView);
                holder.screen.queuePopup.getMenuInflater().inflate(R.menu.popup_add_to_queue, holder.screen.queuePopup.getMenu());
                holder.screen.queuePopup.setOnMenuItemClickListener(
                        new CastMenuItemListener(holder, info, session.getRemoteMediaClient(), movie.getTitle(), movie, 0));
                holder.screen.queuePopup.show();
                return;
            }
            cast(session, url, movie.getTitle(), null, MediaMetadata.MEDIA_TYPE_MOVIE);
        }

        public static void castMovieStream(EpisodeHolder holder, CastSession session, String url, MediaItem movie) {
            castStream(holder, session, url, movie);
        }

        /** Plays a movie's link in the built-in player. */
        public static void playStream(EpisodeHolder holder, MediaItem movie, int index, AdPlacement entry, String url) {
            AppUtils.playMedia(holder.screen.context, url, movie, holder.screen.settings, null, true);
        }

        public static void startMoviePlayer(EpisodeHolder holder, MediaItem movie, int index, AdPlacement entry, String url) {
            playStream(holder, movie, index, entry, url);
        }

        public static void playVideoLink(EpisodeHolder holder, MediaItem movie, int index, AdPlacement entry, String url) {
            playStream(holder, movie, index, entry, url);
        }

        public static void play(EpisodeHolder holder, MediaItem movie, int index, AdPlacement entry, String url) {
            playStream(holder, movie, index, entry, url);
        }

        public static void startEpisodeStream(EpisodeHolder holder, MediaItem movie, int index, AdPlacement entry, String url) {
            playStream(holder, movie, index, entry, url);
        }

        public static void playMedia(EpisodeHolder holder, MediaItem movie, int index, AdPlacement entry, String url) {
            playStream(holder, movie, index, entry, url);
        }

        /** Plays an episode's link of the source in the built-in player. */
        public static void startEpisodePlayer(EpisodeHolder holder, CommentsResponse source, AdPlacement entry, int index, String url) {
            AppUtils.playEpisode(holder.screen.context, url, (Episode) source.getEpisodes().get(0), holder.screen.settings);
        }

        public static void playEpisode(EpisodeHolder holder, CommentsResponse source, AdPlacement entry, int index, String url) {
            startEpisodePlayer(holder, source, entry, index, url);
        }

        public static void startStreaming(EpisodeHolder holder, CommentsResponse source, AdPlacement entry, int index, String url) {
            startEpisodePlayer(holder, source, entry, index, url);
        }

        public static void selectStream(EpisodeHolder holder, CommentsResponse source, AdPlacement entry, int index, String url) {
            startEpisodePlayer(holder, source, entry, index, url);
        }

        /**
         * The fetched sources of an episode entry: its servers are offered; a server opens in the
         * embed player, is resolved to its qualities, is cast, or plays.
         */
        public static class SeriesStreamListener implements Observer<CommentsResponse> {

            public final EpisodeHolder outer;
            public final EpisodeHolder holder;
            public final EpisodeHolder owner;
            public final EpisodeHolder episodeHolder;
            public final EpisodeHolder host;
            public final EpisodeHolder flow;
            public final EpisodeHolder source;
            public final AdPlacement placement;

            public SeriesStreamListener(EpisodeHolder holder, AdPlacement placement) {
                this.outer = holder;
                this.holder = holder;
                this.owner = holder;
                this.episodeHolder = holder;
                this.host = holder;
                this.flow = holder;
                this.source = holder;
                this.placement = placement;
            }

            @Override
            public void onSubscribe(Disposable d) {
                holder.screen.disposables.add(d);
            }

            @Override
            public void onNext(CommentsResponse response) {
                Context context = holder.screen.context;
                holder.screen.seriesListener = this;
                List<CartEntry> videos = response.getEpisodes() == null || response.getEpisodes().isEmpty() ? null
                        : ((Episode) response.getEpisodes().get(0)).getVideos();
                if (videos == null || videos.isEmpty()) {
                    Toast.makeText(context, R.string.stream_is_currently_not_available_for_this_media, Toast.LENGTH_SHORT).show();
                    return;
                }
                String[] labels = new String[videos.size()];
                for (int i = 0; i < labels.length; i++) {
                    labels[i] = videos.get(i).getServer();
                }
                new AlertDialog.Builder(context, R.style.MyAlertDialogTheme)
                        .setTitle(R.string.series3_select_server)
                        .setItems(labels, (dialog, which) -> openServer(dialog, response, videos.get(which), which))
                        .show();
            }

            /**
             * A direct link is cast to a connected device; any other pick goes on through
             * StreamSourceClickListener (embed page, resolver, player sheet or the player).
             */
            void openServer(android.content.DialogInterface dialog, CommentsResponse response, CartEntry video, int which) {
                CastSession session = androidx.fragment.app.CastSessions.current(holder.screen.context);
                if (video.getEmbed() != 1 && video.getResolvable() != 1 && session != null && session.isConnected()) {
                    DownloadScreen.castStream(holder.screen, response, video.getLink(), session, placement.getType(), placement);
                } else {
                    new StreamSourceClickListener(this, response, placement).onClick(dialog, which);
                }
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(holder.screen.context, R.string.stream_is_currently_not_available_for_this_media, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
            }
        }

        /**
         * The fetched movie of an entry: its links are offered, and the chosen one goes on through
         * StreamClickListener (embed, resolve, cast, player sheet or direct play).
         */
        public static class StreamHandler implements Observer<MediaItem> {

            public final EpisodeHolder holder;
            public final EpisodeHolder outer;
            public final EpisodeHolder owner;
            public final EpisodeHolder screen;
            public final AdPlacement placement;

            public StreamHandler(EpisodeHolder holder, AdPlacement placement) {
                this.holder = holder;
                this.outer = holder;
                this.owner = holder;
                this.screen = holder;
                this.placement = placement;
            }

            @Override
            public void onSubscribe(Disposable d) {
                holder.screen.disposables.add(d);
            }

            @Override
            public void onNext(MediaItem movie) {
                Context context = holder.screen.context;
                List<StreamLink> links = movie.getLinks();
                if (links == null || links.isEmpty()) {
                    Toast.makeText(context, R.string.stream_is_currently_not_available_for_this_media, Toast.LENGTH_SHORT).show();
                    return;
                }
                String[] labels = new String[links.size()];
                for (int i = 0; i < labels.length; i++) {
                    labels[i] = links.get(i).getServer();
                }
                new AlertDialog.Builder(context, R.style.MyAlertDialogTheme)
                        .setTitle(R.string.series3_select_server)
                        .setItems(labels, new StreamClickListener(this, movie, androidx.fragment.app.CastSessions.current(context), placement, 0))
                        .show();
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(holder.screen.context, R.string.stream_is_currently_not_available_for_this_media, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
            }
        }

        /**
         * The movie flow as its resolver and quality callbacks read it: the entry's handler, with
         * the holder also under the name episodeHolder.
         */
        public static class SeriesSessionListener extends StreamHandler {

            public final EpisodeHolder episodeHolder;
            public final EpisodeHolder host;

            public SeriesSessionListener(EpisodeHolder holder, AdPlacement placement) {
                super(holder, placement);
                this.episodeHolder = holder;
                this.host = holder;
            }

            /**
             * A movie whose one server must be resolved is resolved at once, its qualities offered
             * (StreamSelectCallback); any other movie offers its servers.
             */
            @Override
            public void onNext(MediaItem movie) {
                List<StreamLink> links = movie.getLinks();
                if (links == null || links.size() != 1 || links.get(0).getNeedsResolving() != 1) {
                    super.onNext(movie);
                    return;
                }
                holder.screen.linkResolver = new LinkResolver(holder.screen.context);
                holder.screen.linkResolver.callback = new StreamSelectCallback(this, androidx.fragment.app.CastSessions.current(holder.screen.context), movie);
                holder.screen.linkResolver.resolve(links.get(0).getLink());
            }
        }

        /** An episode result of the entry, read by its download and player callbacks. */
        public static class EpisodeResultObserver {

            public final EpisodeHolder holder;

            public EpisodeResultObserver(EpisodeHolder holder) {
                this.holder = holder;
            }
        }

        /** An episode's streams of the entry, read by the player sheet. */
        public static class SeriesStreamObserver {

            public final EpisodeHolder owner;

            public SeriesStreamObserver(EpisodeHolder holder) {
                this.owner = holder;
            }
        }

        /** A resolved result of the entry, read by the player sheet. */
        public static class ResultCallback {

            public final EpisodeHolder holder;

            public ResultCallback(EpisodeHolder holder) {
                this.holder = holder;
            }
        }

        /** A cast choice of the entry, read by the player chooser. */
        public static class SeriesCastListener {

            public final EpisodeHolder outer;

            public SeriesCastListener(EpisodeHolder holder) {
                this.outer = holder;
            }
        }

        /** A link choice of the entry. */
        public static class LinkPicker extends LinkCallback {

            public LinkPicker(EpisodeHolder holder) {
                super(holder);
            }
        }
    }
}
