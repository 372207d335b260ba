package cast;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.images.WebImage;
import com.sylario.R;
import com.sylario.ui.animes.AnimeDetailsActivity;
import com.sylario.ui.moviedetails.MovieDetailsActivity;
import com.sylario.ui.player.activities.EasyPlexMainPlayer;
import com.sylario.ui.player.activities.EmbedActivity;
import com.sylario.ui.seriedetails.SerieDetailsActivity;
import com.sylario.ui.streaming.StreamingetailsActivity;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import app.auth.AuthManager;
import app.binding.MediaItemBinding;
import app.links.StreamLink;
import app.listeners.MultiClickListener;
import app.media.MediaItem;
import app.media.Movie;
import app.player.ui.DialogOptionClickListener2;
import app.player.ui.RewardActionClickListener;
import app.playback.PlaybackRequest;
import app.util.AppUtils;
import resolver.LinkResolver;
import settings.SettingsProvider;
import streams.StreamOption;

/**
 * A list of titles that can go to a Chromecast: a row opens its title (behind the premium check or
 * a rewarded ad), and its streams play on the connected Cast device when there is one, else in the
 * embed page, an outside player or the built-in player. Keeps the last Cast state for its listener.
 */
public class CastManager extends RecyclerView.Adapter<CastManager.CastSessionListener> {

    /** Cast metadata of a movie and the repeat mode of a one-item queue. */
    static final int REPEAT_OFF = 0;

    public final Context context;
    public final SettingsProvider settingsProvider;
    public final SettingsProvider settingsManager;
    public final SettingsProvider settings;
    public final AuthManager authManager;
    public final List<Movie> items = new ArrayList<>();

    /** The AdMob rewarded ad that unlocks a title, once loaded. */
    public RewardedAd rewardedAd;
    /** The AppLovin MAX rewarded ad that unlocks a title. */
    public MaxRewardedAd applovinAd;
    /** Told of each Cast state change (see {@link CastSessionListener#onCastStateChanged}). */
    public StateListener stateListener;
    /** The last Cast state (CastState values: 1 no devices, 2 not connected, 3 connecting, 4 connected). */
    public int castState;

    /** Hears the Cast state of the list. */
    public interface StateListener {
        void onStateChanged(int state);
    }

    public CastManager(Context context, SettingsProvider settingsProvider, AuthManager authManager) {
        this.context = context;
        this.settingsProvider = settingsProvider;
        this.settingsManager = settingsProvider;
        this.settings = settingsProvider;
        this.authManager = authManager;
        String maxUnit = settingsProvider.getSettings().getApplovinRewardedUnitId();
        if (maxUnit != null && context instanceof android.app.Activity) {
            applovinAd = MaxRewardedAd.getInstance(maxUnit, (android.app.Activity) context);
            applovinAd.loadAd();
        }
    }

    /** Shows these titles. */
    public void setItems(List<? extends Movie> titles) {
        items.clear();
        if (titles != null) {
            items.addAll(titles);
        }
        notifyDataSetChanged();
    }

    @Override
    public CastSessionListener onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CastSessionListener(this, MediaItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public void onBindViewHolder(CastSessionListener holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * One title row. Opening, playing and casting the title go through it; the dialogs and ad
     * listeners it starts hand their choice back to it.
     */
    public static class CastSessionListener extends RecyclerView.ViewHolder {

        /** The row kind, read by the shared dialog listeners. */
        public static int viewType;
        public static int TYPE;
        /** The state of the unlocking ad (0 = none running). */
        public static int adState;

        public final CastManager manager;
        public final CastManager outer;
        public final MediaItemBinding binding;

        public CastSessionListener(CastManager manager, MediaItemBinding binding) {
            super(binding.getRoot());
            this.manager = manager;
            this.outer = manager;
            this.binding = binding;
        }

        void bind(Movie movie) {
            binding.title.setText(movie.getTitle());
            AppUtils.loadImage(manager.context, binding.poster, movie.getPosterPath());
            binding.getRoot().setOnClickListener(v -> open(movie));
            binding.getRoot().setOnLongClickListener(v -> {
                showStreams(movie);
                return true;
            });
        }

        /**
         * Opens the title: subscribers and free titles at once; premium titles for others only
         * after a rewarded ad when the settings allow it, else the premium notice.
         */
        void open(Movie movie) {
            int subscribed = com.applovin.exoplayer2.a.p0_2.a(manager.authManager);
            if (movie.getPremium() != 1 || subscribed == 1) {
                openByType(movie.getType(), movie);
            } else if (manager.settingsProvider.getSettings().getWatchAdsToUnlock() == 1) {
                Dialog dialog = new Dialog(manager.context);
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.watch_to_unlock);
                String type = movie.getType();
                dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new RewardActionClickListener(this, type, movie, dialog, 6));
                dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new MultiClickListener(11, this, dialog));
                dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
                dialog.show();
            } else {
                app.dialogs.DialogUtils.showPremiumRequired(manager.context);
            }
        }

        private void openByType(String type, MediaItem item) {
            if ("anime".equals(type)) {
                openAnime(item);
            } else if ("serie".equals(type)) {
                openSerie(item);
            } else if ("streaming".equals(type)) {
                openStreaming(item);
            } else {
                openMovie(item);
            }
        }

        private void openDetails(Class<?> screen, MediaItem item) {
            Intent intent = new Intent(manager.context, screen);
            intent.putExtra("movie", (Parcelable) item);
            manager.context.startActivity(intent);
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

        public void openStreaming(MediaItem item) {
            openDetails(StreamingetailsActivity.class, item);
        }

        /** Lists the title's servers; the pick goes to the embed page, the Cast device or a player. */
        void showStreams(Movie movie) {
            List<StreamLink> videos = new ArrayList<>();
            if (movie.getVideos() != null) {
                videos.addAll(movie.getVideos());
            }
            if (videos.isEmpty()) {
                Toast.makeText(manager.context, R.string.stream_unavailable, Toast.LENGTH_SHORT).show();
                return;
            }
            String[] servers = new String[videos.size()];
            for (int i = 0; i < servers.length; i++) {
                servers[i] = videos.get(i).getServer();
            }
            CastSession session = androidx.fragment.app.CastSessions.current(manager.context);
            new AlertDialog.Builder(manager.context)
                    .setTitle(R.string.select_qualities)
                    .setItems(servers, new DialogOptionClickListener2(3, this, movie, session))
                    .show();
        }

        /** Plays the chosen url: on the Cast device when one is connected, else as the settings say. */
        public void handleLink(MediaItem item, String url, String link) {
            String target = url != null ? url : link;
            CastSession session = androidx.fragment.app.CastSessions.current(manager.context);
            if (session != null && session.isConnected()) {
                startCast(item, target);
            } else {
                AppUtils.handleLink(manager.context, target, item, manager.settingsProvider);
            }
        }

        /** Loads the url on the connected Cast device, titled and pictured as the item. */
        public void startCast(MediaItem item, String url) {
            CastSession session = androidx.fragment.app.CastSessions.current(manager.context);
            RemoteMediaClient client = session == null ? null : session.getRemoteMediaClient();
            if (client == null) {
                Toast.makeText(manager.context, R.string.infra_error, Toast.LENGTH_SHORT).show();
                return;
            }
            MediaMetadata metadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
            metadata.putString(MediaMetadata.KEY_TITLE, item.getTitle());
            if (item.getPosterPath() != null) {
                metadata.addImage(new WebImage(Uri.parse(item.getPosterPath())));
            }
            MediaInfo info = new MediaInfo.Builder(url)
                    .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                    .setMetadata(metadata)
                    .build();
            client.queueLoad(new MediaQueueItem[] {new MediaQueueItem.Builder(info).setAutoplay(true).build()}, 0, REPEAT_OFF, null);
        }

        public void castStream(MediaItem item, String url) {
            startCast(item, url);
        }

        public void castLink(MediaItem item, String url) {
            startCast(item, url);
        }

        /** Plays the url in the built-in player, with the picture shown while it loads. */
        public void playStream(MediaItem item, String url, String picture) {
            PlaybackRequest request = PlaybackRequest.create(item.getId(), null, null, "0", item.getTitle(), url,
                    picture, null, null, null, null, null, null, null, null, null, item.getPremium(), 0, null,
                    item.getPosterPath(), null, null, null, null, 0f, null, null, 0);
            Intent intent = new Intent(manager.context, EasyPlexMainPlayer.class);
            intent.putExtra(EasyPlexMainPlayer.EXTRA_MEDIA_KEY, request);
            intent.putExtra(EasyPlexMainPlayer.EXTRA_MOVIE, (Parcelable) item);
            manager.context.startActivity(intent);
        }

        /** Opens the embed page of a stream. */
        public void openEmbed(String link) {
            Intent intent = new Intent(manager.context, EmbedActivity.class);
            intent.putExtra("link", link);
            manager.context.startActivity(intent);
        }

        /** Offers the players (VLC, MX, built-in, web cast) for the chosen stream. */
        public void showStreamDialog(String server, MediaItem item, StreamLink stream, String link) {
            AppUtils.openPlayerChooser(manager.context, item, link, server, stream);
        }

        /** Resolves the stream's page into playable qualities, then lists them (see {@link CastResolveCallback}). */
        public void resolveLinks(MediaItem item, int position, StreamLink stream) {
            LinkResolver resolver = new LinkResolver(manager.context);
            resolver.callback = new CastResolveCallback(this, item);
            resolver.resolve(stream.getLink());
        }

        /** Plays the stream in an outside player. */
        public void playExternal(MediaItem item, int position, StreamLink stream) {
            AppUtils.openPlayerChooser(manager.context, item, stream.getLink(), stream.getServer(), stream);
        }

        /** Plays the stream in the built-in player. */
        public void playInternal(MediaItem item, int position, StreamLink stream) {
            playStream(item, stream.getLink(), item.getPosterPath());
        }

        /**
         * Forwards a Cast state change to the list's listener on the main thread
         * (p_2's default kind runs it).
         */
        public void onCastStateChanged(int state) {
            manager.castState = state;
            if (manager.stateListener != null) {
                itemView.post(new com.applovin.exoplayer2.a.p_2(this, 0)::run);
            }
        }

        /** A source row of the stream list, with the row it belongs to. */
        public static class SourceListItemHolder implements LinkResolver.ActionHolder {
            public final CastSessionListener outer;
            public final CastSessionListener listener;

            public SourceListItemHolder(CastSessionListener listener) {
                this.outer = listener;
                this.listener = listener;
            }
        }

        /** The row a session-bound stream choice belongs to. */
        public static class SessionTarget implements LinkResolver.ActionHolder {
            public final CastSessionListener listener;

            public SessionTarget(CastSessionListener listener) {
                this.listener = listener;
            }
        }

        /** The row an episode-stream choice belongs to. */
        public static class Target implements LinkResolver.ActionHolder {
            public final CastSessionListener holder;

            public Target(CastSessionListener holder) {
                this.holder = holder;
            }
        }

        /** The row an episode-link choice belongs to. */
        public static class CastItemHolder implements LinkResolver.ActionHolder {
            public final CastSessionListener host;

            public CastItemHolder(CastSessionListener host) {
                this.host = host;
            }
        }

        /** The row an episode-play choice belongs to. */
        public static class CastSelectHolder implements LinkResolver.ActionHolder {
            public final CastSessionListener outer;

            public CastSelectHolder(CastSessionListener outer) {
                this.outer = outer;
            }
        }

        /** The row a media-play choice belongs to. */
        public static class CastPlayHolder implements LinkResolver.ActionHolder {
            public final CastSessionListener outer;

            public CastPlayHolder(CastSessionListener outer) {
                this.outer = outer;
            }
        }

        /** Resolved streams of a title, chosen for the item's own link ({@link #handleLink}). */
        public static class MediaLinkCallback implements LinkResolver.ActionHolder {
            public final CastSessionListener listener;

            public MediaLinkCallback(CastSessionListener listener) {
                this.listener = listener;
            }
        }

        /** Resolved streams of a title, launched in the built-in player. */
        public static class MediaLaunchCallback implements LinkResolver.ActionHolder {
            public final CastSessionListener listener;

            public MediaLaunchCallback(CastSessionListener listener) {
                this.listener = listener;
            }
        }

        /** Resolved streams of a serie's first episode, launched in the player. */
        public static class EpisodeLaunchCallback implements LinkResolver.ActionHolder {
            public final CastSessionListener listener;

            public EpisodeLaunchCallback(CastSessionListener listener) {
                this.listener = listener;
            }
        }

        /** Resolved streams of a serie's first episode, sent to an outside player. */
        public static class EpisodeSendCallback implements LinkResolver.ActionHolder {
            public final CastSessionListener listener;

            public EpisodeSendCallback(CastSessionListener listener) {
                this.listener = listener;
            }
        }

        /** Resolved links of a stream, handed on with the stream's extra data. */
        public static class LinksCallback implements LinkResolver.ActionHolder {
            public final CastSessionListener listener;

            public LinksCallback(CastSessionListener listener) {
                this.listener = listener;
            }
        }

        /** Resolved streams of a season, opened from its first item. */
        public static class SeasonResolveCallback implements LinkResolver.ActionHolder {
            public final CastSessionListener listener;

            public SeasonResolveCallback(CastSessionListener listener) {
                this.listener = listener;
            }
        }

        /**
         * Resolved qualities of a title's stream: one plays at once; several are listed, and the
         * pick is cast, or played as the settings say (DialogOptionClickListener2's default kind).
         * Its stream dialog hands the choice back as a {@link MediaLinkCallback}.
         */
        public static class CastResolveCallback extends MediaLinkCallback {
            public final CastSessionListener listener;
            public final MediaItem item;

            public CastResolveCallback(CastSessionListener listener, MediaItem item) {
                super(listener);
                this.listener = listener;
                this.item = item;
            }

            @Override
            public void onLinksResolved(ArrayList<StreamOption> streams, boolean multiple) {
                Context context = listener.manager.context;
                if (streams == null || streams.isEmpty()) {
                    Toast.makeText(context, R.string.stream_unavailable, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!multiple || streams.size() == 1 || !(item instanceof Movie)) {
                    listener.handleLink(item, streams.get(0).url, item.getLink());
                    return;
                }
                String[] qualities = new String[streams.size()];
                for (int i = 0; i < qualities.length; i++) {
                    qualities[i] = streams.get(i).quality;
                }
                new AlertDialog.Builder(context)
                        .setTitle(R.string.select_qualities)
                        .setItems(qualities, new DialogOptionClickListener2(4, this, item, streams))
                        .show();
            }

            @Override
            public void onError() {
                Toast.makeText(listener.manager.context, R.string.infra_error, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
