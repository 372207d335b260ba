package app.listeners2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.AuthManager;
import app.binding.ProgressBinding;
import app.dialogs.DialogUtils;
import app.episodes.CartEntry;
import app.episodes.Episode;
import app.listeners.ActionClickListener2;
import app.listeners.DismissClickListener;
import app.listeners.EpisodeItemClickListener;
import app.listeners.RewardedAdClickListener;
import app.media.MediaItem;
import app.util.AppUtils;

import com.appnext.ads.fullscreen.RewardedVideo;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.sylario.R;
import com.sylario.ui.player.activities.EmbedActivity;

import java.util.ArrayList;
import java.util.List;

import repository.MediaRepository;

import resolver.LinkResolver;

import seasons.Season;

import settings.Settings;
import settings.SettingsProvider;

import streams.StreamOption;

/**
 * The episode list of one season of a serie (in its details screen): each row plays its episode
 * under the premium and ad rules, downloads it, casts it, and shows its download progress.
 */
public class CheckoutDialog extends RecyclerView.Adapter<CheckoutDialog.AdStatus> {

    /** Queue repeat mode "off" of the cast receiver. */
    private static final int REPEAT_OFF = 0;

    public final Context context;
    /** The server's settings, under the names the listeners read them. */
    public final SettingsProvider settingsManager;
    public final SettingsProvider settingsProvider;
    public final SettingsProvider settings;
    /** The signed-in session: the premium check reads it, a download refreshes it. */
    public final AuthManager playbackHandler;
    public final AuthManager playerControl;
    /** The data layer (comments of an episode). */
    public final MediaRepository tracker;
    /** The serie the episodes belong to, and the season shown. */
    public final MediaItem detail;
    public final MediaItem media;
    public final Season season;
    /** 1 when the serie is for subscribers only. */
    public final int premiumFlag;

    public final List<Episode> episodes = new ArrayList<>();
    public LinkResolver linkResolver;
    public RewardedAd rewardedAd;
    public MaxRewardedAd maxRewardedAd;
    public RewardedVideo appnextAd;

    public CheckoutDialog(Context context, MediaItem serie, Season season, SettingsProvider settingsProvider,
                          AuthManager authManager, MediaRepository repository) {
        this.context = context;
        this.detail = serie;
        this.media = serie;
        this.season = season;
        this.settingsManager = settingsProvider;
        this.settingsProvider = settingsProvider;
        this.settings = settingsProvider;
        this.playbackHandler = authManager;
        this.playerControl = authManager;
        this.tracker = repository;
        this.premiumFlag = serie != null ? serie.getPremium() : 0;
        if (season != null && season.getEpisodes() != null) {
            episodes.addAll(season.getEpisodes());
        }
        loadRewardedAd();
    }

    @Override
    public AdStatus onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_serie_episode, parent, false);
        return new AdStatus(this, view);
    }

    @Override
    public void onBindViewHolder(AdStatus holder, int position) {
        holder.bind(episodes.get(position), position);
    }

    @Override
    public int getItemCount() {
        return episodes.size();
    }

    /**
     * Loads the rewarded ad of the network the settings name, for the networks whose ad must be
     * there before the user asks for it (AdMob, Appnext); the others load when asked.
     */
    public void loadRewardedAd() {
        Settings current = settingsProvider.getSettings();
        String network = current.getRewardedAdNetwork();
        if (context.getString(R.string.admob).equals(network)) {
            RewardedAd.load(context, current.getAdmobRewardedUnitId(), new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
                @Override
                public void onAdLoaded(RewardedAd loaded) {
                    rewardedAd = loaded;
                }

                @Override
                public void onAdFailedToLoad(LoadAdError error) {
                    rewardedAd = null;
                }
            });
        } else if (context.getString(R.string.appnext).equals(network)) {
            appnextAd = new RewardedVideo(context, current.getAppnextPlacementId());
            appnextAd.loadAd();
        }
    }

    /**
     * Offers the episode's servers to download from. A server whose link must be resolved is
     * resolved first and its qualities offered; the others download at once.
     */
    public static void downloadEpisode(CheckoutDialog dialog, Episode episode) {
        List<CartEntry> entries = episode.getEntries();
        if (entries == null || entries.isEmpty()) {
            Toast.makeText(dialog.context, R.string.download_is_currently_not_available_for_this_media, Toast.LENGTH_SHORT).show();
            return;
        }
        new AlertDialog.Builder(dialog.context, R.style.MyAlertDialogTheme)
                .setTitle(R.string.series3_select_server)
                .setItems(labels(entries), (d, which) -> {
                    CartEntry entry = entries.get(which);
                    if (entry.getNeedsResolve() == 1) {
                        dialog.linkResolver = new LinkResolver(dialog.context);
                        dialog.linkResolver.callback = new DownloadCallback(dialog, episode, entries, which);
                        dialog.linkResolver.resolve(entry.getLink());
                    } else {
                        dialog.startDownload(episode, entry.getLink(), entry);
                    }
                })
                .show();
    }

    /** What a rewarded ad unlocked without a row to go on from: the episode's download. */
    public static void openEpisode(CheckoutDialog dialog, Episode episode) {
        downloadEpisode(dialog, episode);
    }

    /** Downloads the link of the episode with the app's own download manager (engine.DownloadEngine). */
    public void startDownload(Episode episode, String url, CartEntry entry) {
        String name = (detail != null ? detail.getTitle() + " " : "") + episode.getEpisodeNumber() + " " + episode.getName();
        AppUtils.downloadFile(context, name, url, null, episode.getId(), "episode");
        Toast.makeText(context, context.getString(R.string.series3_download_started, name), Toast.LENGTH_SHORT).show();
    }

    /** Plays the link of the episode in the built-in player (picked in the player sheet). */
    public void show(Episode episode, String url, CartEntry entry) {
        AppUtils.playMedia(context, url, detail, settingsManager, episode, true);
    }

    /** Plays the episode's link of the season in the built-in player. */
    public void playEpisode(Season season, String url, Episode episode) {
        AppUtils.startEpisodePlayer(context, url, media, settingsProvider, season, true);
    }

    /** Plays the episode's link of the season in the built-in player (second streaming mode). */
    public void launchEpisode(Season season, String url, Episode episode) {
        playEpisode(season, url, episode);
    }

    static String[] labels(List<CartEntry> entries) {
        String[] labels = new String[entries.size()];
        for (int i = 0; i < entries.size(); i++) {
            CartEntry entry = entries.get(i);
            labels[i] = entry.getLang() != null ? entry.getServer() + " - " + entry.getLang() : entry.getServer();
        }
        return labels;
    }

    static String[] qualities(List<StreamOption> streams) {
        String[] labels = new String[streams.size()];
        for (int i = 0; i < streams.size(); i++) {
            labels[i] = streams.get(i).quality;
        }
        return labels;
    }

    /**
     * One episode row. The back-reference to the list is read under several names.
     */
    public static class AdStatus extends RecyclerView.ViewHolder {

        public static int viewType;

        public final CheckoutDialog outer;
        public final CheckoutDialog owner;
        public final CheckoutDialog checkoutDialog;
        public final TextView title;
        public final android.widget.ImageView poster;
        public final View playButton;
        public final View downloadButton;
        public final View menuButton;
        public final ProgressBinding progressBinding;
        /** The download progress of the episode shown, and its observer (MultiStateObserver 2). */
        androidx.lifecycle.LiveData<app.progress.DownloadProgress> downloadProgress;
        app.home.MultiStateObserver progressObserver;

        public AdStatus(CheckoutDialog dialog, View view) {
            super(view);
            this.outer = dialog;
            this.owner = dialog;
            this.checkoutDialog = dialog;
            this.title = view.findViewById(R.id.episode_title);
            this.poster = view.findViewById(R.id.episode_image);
            this.playButton = view.findViewById(R.id.episode_play);
            this.downloadButton = view.findViewById(R.id.episode_download);
            this.menuButton = view.findViewById(R.id.episode_menu);
            this.progressBinding = ProgressBinding.bind(view.findViewById(R.id.episode_progress));
        }

        void bind(Episode episode, int position) {
            title.setText("S" + episode.getSeasonNumber() + "E" + episode.getEpisodeNumber() + " : " + episode.getName());
            AppUtils.loadImage(outer.context, poster, episode.getStillPath());
            playButton.setOnClickListener(new PlayClickListener(this, episode, position));
            downloadButton.setOnClickListener(new DownloadClickListener(this, episode, position));
            menuButton.setOnClickListener(new EpisodeItemClickListener(this, episode, position, 3));
            if (downloadProgress != null) {
                downloadProgress.removeObserver(progressObserver);
            }
            downloadProgress = outer.tracker.getDownloadProgress(episode.getId());
            progressObserver = new app.home.MultiStateObserver(2, this, episode);
            downloadProgress.observe((androidx.lifecycle.LifecycleOwner) outer.context, progressObserver);
        }

        /**
         * A requested episode plays when the user may watch it: a subscriber, or a free serie
         * when ads do not unlock episodes. With ad unlock on, a free user is asked to watch an ad
         * first; anything else is for subscribers only.
         */
        public void onStreamRequested(Episode episode, int position) {
            CheckoutDialog dialog = outer;
            int subscribed = com.applovin.exoplayer2.a.p0_2.a(dialog.playbackHandler);
            int adUnlock = dialog.settingsManager.getSettings().getWatchAdsToUnlock();
            if (dialog.premiumFlag == 1 && subscribed == 1) {
                startStreaming(episode, position);
            } else if (adUnlock == 1 && dialog.premiumFlag != 1 && subscribed == 0) {
                showRewardedAd(position, episode, true);
            } else if (adUnlock == 0 && dialog.premiumFlag == 0) {
                startStreaming(episode, position);
            } else if (subscribed == 1 && dialog.premiumFlag == 0) {
                startStreaming(episode, position);
            } else {
                DialogUtils.showPremiumRequired(dialog.context);
            }
        }

        /**
         * Watch a rewarded ad, or go pro. With immediate true the reward plays the episode,
         * otherwise it downloads it.
         */
        public void showRewardedAd(int position, Episode episode, boolean immediate) {
            Dialog dialog = new Dialog(outer.context);
            dialog.setContentView(R.layout.dialog_subscribe);
            dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new RewardedAdClickListener(this, episode, position, immediate, dialog, 1));
            dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new ActionClickListener2(17, this, dialog));
            dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener(dialog, 11));
            dialog.show();
        }

        /**
         * Offers the episode's servers. A single server whose link must be resolved is resolved at
         * once, and its qualities are offered.
         */
        public void startStreaming(Episode episode, int position) {
            List<CartEntry> entries = episode.getEntries();
            if (entries == null || entries.isEmpty()) {
                Toast.makeText(outer.context, R.string.stream_is_currently_not_available_for_this_media, Toast.LENGTH_SHORT).show();
                return;
            }
            if (entries.size() == 1) {
                openServer(episode, entries.get(0), 0);
                return;
            }
            new AlertDialog.Builder(outer.context, R.style.MyAlertDialogTheme)
                    .setTitle(R.string.series3_select_server)
                    .setItems(labels(entries), (d, which) -> openServer(episode, entries.get(which), which))
                    .show();
        }

        /**
         * The episode's comments in a dialog, read for the signed-in session, where a comment can
         * be added ({@link CommentSubmitListener}).
         */
        public void showComments(Episode episode) {
            Dialog dialog = new Dialog(outer.context);
            dialog.setContentView(R.layout.dialog_comments);
            RecyclerView list = dialog.findViewById(R.id.rv_comments);
            list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(outer.context));
            dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
            new CommentSubmitListener(outer, list, dialog.findViewById(R.id.no_comment_found),
                    dialog.findViewById(R.id.comment_total), dialog.findViewById(R.id.add_comment_btn),
                    dialog.findViewById(R.id.comment_message), Integer.valueOf(episode.getId())).reload();
            dialog.show();
        }

        /** After a reward: the episode's servers are offered. */
        public void openStreams(Episode episode, int position) {
            startStreaming(episode, position);
        }

        /** A server of the episode: resolved to its qualities when it must be, else played. */
        void openServer(Episode episode, CartEntry entry, int position) {
            if (entry.getEmbed() == 1) {
                Intent intent = new Intent(outer.context, EmbedActivity.class);
                intent.putExtra("link", entry.getLink());
                outer.context.startActivity(intent);
            } else if (entry.getNeedsResolve() == 1) {
                outer.linkResolver = new LinkResolver(outer.context);
                outer.linkResolver.callback = new StreamQualityCallback(position, episode, this,
                        androidx.fragment.app.CastSessions.current(outer.context));
                outer.linkResolver.resolve(entry.getLink());
            } else {
                CastSession session = androidx.fragment.app.CastSessions.current(outer.context);
                if (session != null && session.isConnected()) {
                    startCast(episode, session, entry.getLink());
                } else {
                    playEpisode(position, episode, entry, entry.getLink());
                }
            }
        }

        /** Plays the resolved link of a season's episode in the built-in player. */
        public void openEpisode(int position, Season season, Episode episode, String url) {
            AppUtils.startEpisodePlayer(outer.context, url, outer.media, outer.settingsProvider, season, true);
        }

        /**
         * Plays the link in the built-in player; the episode is remembered as the serie's last played
         * (type "1", with its label and the serie's title, poster and premium flag for the home's
         * continue-watching row).
         */
        public void playEpisode(int position, Episode episode, CartEntry entry, String url) {
            AppUtils.playMedia(outer.context, url, outer.media, outer.settingsProvider, episode, true);
            outer.tracker.addToHistory(outer.media, episode, episode.getSeasonNumber(), "1");
        }

        public void startStream(int position, Episode episode, CartEntry entry, String url) {
            playEpisode(position, episode, entry, url);
        }

        /** Sends the link to the connected cast device. */
        public void startCast(Episode episode, CastSession session, String url) {
            RemoteMediaClient client = session.getRemoteMediaClient();
            if (client == null) {
                return;
            }
            MediaMetadata metadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_TV_SHOW);
            metadata.putString(MediaMetadata.KEY_TITLE, episode.getName());
            if (outer.detail != null) {
                metadata.putString(MediaMetadata.KEY_SUBTITLE, outer.detail.getTitle());
            }
            MediaInfo info = new MediaInfo.Builder(url)
                    .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                    .setMetadata(metadata)
                    .build();
            MediaQueueItem item = new MediaQueueItem.Builder(info).setAutoplay(true).build();
            client.queueLoad(new MediaQueueItem[]{item}, 0, REPEAT_OFF, null);
        }

        /** A resolver callback of the row, read by the player sheet as outer. */
        public static class CheckoutItemHolder implements LinkResolver.ActionHolder {

            public final AdStatus outer;

            public CheckoutItemHolder(AdStatus row) {
                this.outer = row;
            }
        }

        /** A resolver callback of the row, read by the player sheet as status. */
        public static class EpisodeResolveCallback implements LinkResolver.ActionHolder {

            public final AdStatus status;

            public EpisodeResolveCallback(AdStatus row) {
                this.status = row;
            }
        }

        /** The row behind a quality list. */
        public static class Holder {

            public final AdStatus adStatus;

            public Holder(AdStatus row) {
                this.adStatus = row;
            }
        }

        /** A resolver callback of the row, read by the player sheet as row. */
        public static class LinksCallback implements LinkResolver.ActionHolder {

            public final AdStatus row;

            public LinksCallback(AdStatus row) {
                this.row = row;
            }
        }
    }

    /** The qualities a download link resolved to, downloaded here once one is picked. */
    public static class DownloadCallback implements LinkResolver.ActionHolder {

        public final CheckoutDialog checkoutDialog;
        public final Episode episode;
        public final List<CartEntry> entries;
        public final int index;

        public DownloadCallback(CheckoutDialog dialog, Episode episode, List<CartEntry> entries, int index) {
            this.checkoutDialog = dialog;
            this.episode = episode;
            this.entries = entries;
            this.index = index;
        }

        @Override
        public void onLinksResolved(ArrayList<StreamOption> streams, boolean multiple) {
            if (streams == null || streams.isEmpty()) {
                onError();
                return;
            }
            new AlertDialog.Builder(checkoutDialog.context, R.style.MyAlertDialogTheme)
                    .setTitle(R.string.select_qualities)
                    .setItems(qualities(streams), new DialogCloseListenerThree(this, episode, streams, entries, index))
                    .show();
        }

        @Override
        public void onError() {
            Toast.makeText(checkoutDialog.context, R.string.download_is_currently_not_available_for_this_media, Toast.LENGTH_SHORT).show();
        }
    }

    /** An item of the list with the list it belongs to. */
    public static class ItemHolder {

        public final CheckoutDialog checkoutDialog;

        public ItemHolder(CheckoutDialog dialog) {
            this.checkoutDialog = dialog;
        }
    }

    /** A media item of the list with the list it belongs to. */
    public static class MediaHolder {

        public final CheckoutDialog checkoutDialog;

        public MediaHolder(CheckoutDialog dialog) {
            this.checkoutDialog = dialog;
        }

        /** A resolver callback of the media item. */
        public static class SourcesCallback implements LinkResolver.ActionHolder {

            public final MediaHolder adStatus;

            public SourcesCallback(MediaHolder holder) {
                this.adStatus = holder;
            }
        }
    }

    /** The qualities an episode's link resolved to: the first one plays (streaming mode 1). */
    public static class ResolveCallback implements LinkResolver.ActionHolder {

        public final CheckoutDialog dialog;
        public final Season season;
        public final List list;
        public final int index;

        public ResolveCallback(CheckoutDialog dialog, Season season, List list, int index) {
            this.dialog = dialog;
            this.season = season;
            this.list = list;
            this.index = index;
        }

        @Override
        public void onLinksResolved(ArrayList<StreamOption> streams, boolean multiple) {
            if (streams == null || streams.isEmpty()) {
                onError();
                return;
            }
            play(streams.get(0).url, (Episode) list.get(index));
        }

        void play(String url, Episode episode) {
            dialog.playEpisode(season, url, episode);
        }

        @Override
        public void onError() {
            Toast.makeText(dialog.context, R.string.stream_is_currently_not_available_for_this_media, Toast.LENGTH_SHORT).show();
        }
    }

    /** The qualities an episode's link resolved to: the first one plays (other streaming modes). */
    public static class ResolveCallback2 extends ResolveCallback {

        public ResolveCallback2(CheckoutDialog dialog, Season season, List list, int index) {
            super(dialog, season, list, index);
        }

        @Override
        void play(String url, Episode episode) {
            dialog.launchEpisode(season, url, episode);
        }
    }
}
