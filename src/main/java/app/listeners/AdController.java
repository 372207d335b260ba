package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appnext.ads.fullscreen.RewardedVideo;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.sylario.R;

import java.util.ArrayList;
import java.util.List;

import app.auth.AuthManager;
import app.binding.AnimeEpisodeItemBinding;
import app.episodes.CartEntry;
import app.episodes.Episode;
import app.media.MediaItem;
import app.util.AppUtils;
import comments.CommentsAdapter;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import repository.MediaRepository;
import resolver.LinkResolver;
import settings.Settings;
import settings.SettingsProvider;
import streams.StreamOption;

/**
 * The episode list of an anime (one source or season at a time), with the rewarded ads that
 * unlock an episode for a user without a subscription, its servers, downloads, cast and comments.
 */
public class AdController extends RecyclerView.Adapter<AdController.AdControllerAction> {

    /** Queue repeat mode "off" of the cast receiver. */
    private static final int REPEAT_OFF = 0;

    public final String id;
    public final String seasonNumber;
    public final String seasonId;
    public final String seasonName;
    public final String title;
    public final Integer premium;
    public final String poster;
    public final MediaItem media;
    public final String genre;
    public final String link;

    public final SharedPreferences preferences;
    /** The signed-in session; the premium check reads it. */
    public final AuthManager authManager;
    /** The same session, read for its access token. */
    public final AuthManager tokenManager;
    /** The server's settings, under the names the listeners read them. */
    public final SettingsProvider settingsProvider;
    public final SettingsProvider settingsManager;
    public final SettingsProvider settings;
    /** The data layer, under the names the listeners read it. */
    public final MediaRepository repository;
    public final MediaRepository mediaRepository;
    public final MediaRepository analyticsTracker;
    public final Context context;
    public final FragmentActivity activity;

    public final List<Episode> episodes = new ArrayList<>();
    public final CommentsAdapter commentsAdapter = new CommentsAdapter();
    public LinkResolver linkResolver;

    public InterstitialAd interstitialAd;
    public RewardedAd rewardedAd;
    public MaxRewardedAd maxRewardedAd;
    public RewardedVideo appnextAd;
    /** The rewarded ad loaded last, and who is told when one is ready. */
    public Object ad;
    public AdReadyListener listener;
    /** The row the user tapped last; an ad's reward goes on through it. */
    public AdControllerAction current;

    public AdController(String id, String seasonNumber, String seasonId, String seasonName,
                        SharedPreferences preferences, AuthManager authManager, SettingsProvider settingsProvider,
                        MediaRepository repository, String title, Integer premium, AuthManager tokenManager,
                        FragmentActivity activity, String poster, MediaItem media, String genre, String link) {
        this.id = id;
        this.seasonNumber = seasonNumber;
        this.seasonId = seasonId;
        this.seasonName = seasonName;
        this.preferences = preferences;
        this.authManager = authManager;
        this.settingsProvider = settingsProvider;
        this.settingsManager = settingsProvider;
        this.settings = settingsProvider;
        this.repository = repository;
        this.mediaRepository = repository;
        this.analyticsTracker = repository;
        this.title = title;
        this.premium = premium;
        this.tokenManager = tokenManager;
        this.activity = activity;
        this.context = activity;
        this.poster = poster;
        this.media = media;
        this.genre = genre;
        this.link = link;
        loadRewardedAd();
    }

    /** Shows these episodes in place of the ones shown. */
    public void setEpisodes(List<Episode> items) {
        episodes.clear();
        if (items != null) {
            episodes.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public AdControllerAction onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AdControllerAction(this, AnimeEpisodeItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(AdControllerAction holder, int position) {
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
                    ad = loaded;
                    if (listener != null) {
                        listener.onAdReady(loaded);
                    }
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

    /** A shown ad is not shown twice: the next one is loaded. */
    public void onInterstitialClosed() {
        rewardedAd = null;
        loadRewardedAd();
    }

    /** After a reward without a row position: the episode plays from its place in the list. */
    public static void openEpisode(AdController controller, Episode episode) {
        controller.current.startStreaming(episode, controller.episodes.indexOf(episode));
    }

    public static void rewardEpisodeById(AdController controller, Episode episode) {
        openEpisode(controller, episode);
    }

    public static void onEpisodeRewarded(AdController controller, Episode episode) {
        openEpisode(controller, episode);
    }

    /** Hands the link to the download app the user picks. */
    public void downloadExternally(Episode episode, String url, CartEntry entry) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** Downloads the link with the app's own download manager (engine.DownloadEngine). */
    public void downloadInternally(Episode episode, String url, CartEntry entry) {
        String name = title + " " + episode.getEpisodeNumber() + " " + episode.getName();
        AppUtils.downloadFile(context, name, url, null);
        Toast.makeText(context, context.getString(R.string.anime3_download) + ": " + name, Toast.LENGTH_SHORT).show();
    }

    /** The quality picked after a download link was resolved. */
    public void playServer(Episode episode, String url, CartEntry entry) {
        downloadInternally(episode, url, entry);
    }

    private static String[] labels(List<CartEntry> entries) {
        String[] labels = new String[entries.size()];
        for (int i = 0; i < entries.size(); i++) {
            CartEntry entry = entries.get(i);
            labels[i] = entry.getLang() != null ? entry.getServer() + " - " + entry.getLang() : entry.getServer();
        }
        return labels;
    }

    private static String[] labels(ArrayList<StreamOption> streams) {
        String[] labels = new String[streams.size()];
        for (int i = 0; i < streams.size(); i++) {
            labels[i] = streams.get(i).label;
        }
        return labels;
    }

    /** Told when the controller's rewarded ad is loaded. */
    public interface AdReadyListener {
        void onAdReady(Object ad);
    }

    /**
     * One episode row. The back-reference to the list is read under several names.
     */
    public static class AdControllerAction extends RecyclerView.ViewHolder {

        public static final int VIEW_TYPE = 0;

        public final AdController controller;
        public final AdController owner;
        public final AdController adController;
        public final AdController outer;
        public final AnimeEpisodeItemBinding binding;

        public AdControllerAction(AdController controller, AnimeEpisodeItemBinding binding) {
            super(binding.root);
            this.controller = controller;
            this.owner = controller;
            this.adController = controller;
            this.outer = controller;
            this.binding = binding;
        }

        void bind(Episode episode, int position) {
            binding.episodeTitle.setText(episode.getEpisodeNumber() + " - " + episode.getName());
            AppUtils.loadImage(outer.context, binding.episodeImage, episode.getStillPath());
            binding.root.setOnClickListener(new EpisodeItemClickListener(this, episode, position, 0));
            binding.downloadButton.setOnClickListener(new DownloadClickListener(this, episode, position));
            binding.commentsButton.setOnClickListener(v -> showComments(episode));
        }

        /**
         * A tapped episode plays when the user may watch it: a subscriber, or a free episode when
         * ads do not unlock episodes. A free episode with ad unlock on asks for an ad first;
         * anything else is for subscribers only.
         */
        public void onEpisodeClicked(Episode episode, int position) {
            outer.current = this;
            int premium = outer.premium != null ? outer.premium : 0;
            int subscribed = com.applovin.exoplayer2.a.p0_2.a(outer.authManager);
            int adUnlock = outer.settingsManager.getSettings().getAdUnlockEnabled();
            if (premium == 1 && subscribed == 1) {
                startStreaming(episode, position);
            } else if (adUnlock == 1 && premium != 1 && subscribed == 0) {
                showUnlockDialog(episode, position);
            } else if (adUnlock == 0 && premium == 0) {
                startStreaming(episode, position);
            } else if (subscribed == 1 && premium == 0) {
                startStreaming(episode, position);
            } else {
                Toast.makeText(outer.context, R.string.anime3_premium_only, Toast.LENGTH_SHORT).show();
            }
        }

        /** Watch a rewarded ad to play, or go pro. */
        void showUnlockDialog(Episode episode, int position) {
            Dialog dialog = new Dialog(outer.context);
            dialog.setContentView(R.layout.dialog_subscribe);
            dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new RewardedAdClickListener(this, episode, position, true, dialog, 0));
            dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new ActionClickListener2(1, this, dialog));
            dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
            dialog.show();
        }

        /** The reward of an ad: the episode plays, under the names the ad listeners call it. */
        public void playEpisode(Episode episode, int position) {
            startStreaming(episode, position);
        }

        public void handleEpisode(Episode episode, int position) {
            startStreaming(episode, position);
        }

        public void onRewardEarned(Episode episode, int position) {
            startStreaming(episode, position);
        }

        public void openEpisodeAt(Episode episode, int position) {
            startStreaming(episode, position);
        }

        public void grantReward(Episode episode, int position) {
            startStreaming(episode, position);
        }

        /**
         * Offers the episode's servers. A single server whose link must be resolved is resolved at
         * once, and its qualities are offered.
         */
        public void startStreaming(Episode episode, int position) {
            outer.current = this;
            List<CartEntry> videos = episode.getVideos();
            if (videos == null || videos.isEmpty()) {
                Toast.makeText(outer.context, R.string.anime3_stream_unavailable, Toast.LENGTH_SHORT).show();
                return;
            }
            if (videos.size() == 1 && videos.get(0).getNeedsResolve() == 1) {
                outer.linkResolver = new LinkResolver(outer.context);
                outer.linkResolver.callback = new QualitySelectCallback(this, episode, 0);
                outer.linkResolver.resolve(videos.get(0).getLink());
                return;
            }
            CastSession session = androidx.fragment.app.CastSessions.current(outer.context);
            new AlertDialog.Builder(outer.context)
                    .setTitle(R.string.anime3_servers)
                    .setItems(labels(videos), new CastChoiceClickListener(this, episode, session, position, 0))
                    .show();
        }

        /**
         * Plays the link in the built-in player; the names are those the listeners call. The
         * episode goes into the watch history (the anime's resume row, the home's continue watching).
         */
        public void startStreaming(int position, Episode episode, CartEntry video, String url) {
            AppUtils.playEpisode(outer.context, url, episode, outer.settingsProvider);
            outer.repository.addToHistory(outer.media, episode, outer.seasonNumber, "anime");
        }

        public void startStream(int position, Episode episode, CartEntry video, String url) {
            startStreaming(position, episode, video, url);
        }

        public void startPlayer(int position, Episode episode, CartEntry video, String url) {
            startStreaming(position, episode, video, url);
        }

        public void onItemSelected(int position, Episode episode, CartEntry video, String url) {
            startStreaming(position, episode, video, url);
        }

        /** Sends the link to the connected cast device. */
        public void loadRemoteMedia(Episode episode, CastSession session, String url) {
            RemoteMediaClient client = session.getRemoteMediaClient();
            if (client == null) {
                return;
            }
            MediaMetadata metadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_TV_SHOW);
            metadata.putString(MediaMetadata.KEY_TITLE, episode.getName());
            metadata.putString(MediaMetadata.KEY_SUBTITLE, outer.title);
            MediaInfo info = new MediaInfo.Builder(url)
                    .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                    .setMetadata(metadata)
                    .build();
            MediaQueueItem item = new MediaQueueItem.Builder(info).setAutoplay(true).build();
            client.queueLoad(new MediaQueueItem[]{item}, 0, REPEAT_OFF, null);
        }

        public void startCast(Episode episode, CastSession session, String url) {
            loadRemoteMedia(episode, session, url);
        }

        public void castStream(Episode episode, CastSession session, String url) {
            loadRemoteMedia(episode, session, url);
        }

        /** Offers the episode's servers to download from. */
        public void startDownload(Episode episode, int position) {
            List<CartEntry> videos = episode.getVideos();
            if (videos == null || videos.isEmpty()) {
                Toast.makeText(outer.context, R.string.download_is_currently_not_available_for_this_media, Toast.LENGTH_SHORT).show();
                return;
            }
            new AlertDialog.Builder(outer.context)
                    .setTitle(R.string.anime3_download)
                    .setItems(labels(videos), new StreamListClickListener(0, outer, videos, episode))
                    .show();
        }

        /**
         * The episode's comments in a dialog, where the signed-in user can add one; they load
         * again when one is deleted (the adapter's listener).
         */
        void showComments(Episode episode) {
            Dialog dialog = new Dialog(outer.context);
            dialog.setContentView(R.layout.dialog_comments);
            RecyclerView list = dialog.findViewById(R.id.rv_comments);
            list.setLayoutManager(new LinearLayoutManager(outer.context));
            LinearLayout empty = dialog.findViewById(R.id.no_comment_found);
            TextView total = dialog.findViewById(R.id.comment_total);
            FloatingActionButton add = dialog.findViewById(R.id.add_comment_btn);
            EditText message = dialog.findViewById(R.id.comment_message);
            dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
            Integer episodeId = Integer.valueOf(episode.getId());
            outer.commentsAdapter.listener = () -> outer.repository.api.getEpisodeComments(episodeId, outer.tokenManager.getToken().accessToken)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CommentsObserver(this, list, empty, total, add, message, episodeId));
            outer.commentsAdapter.listener.onAction();
            dialog.show();
        }

        /**
         * A resolver callback of this row; the player listeners read the row through it.
         */
        public static class StreamLinkHandler implements LinkResolver.Callback {

            public final AdControllerAction row;
            public final Episode episode;
            public final int position;

            public StreamLinkHandler(AdControllerAction row, Episode episode, int position) {
                this.row = row;
                this.episode = episode;
                this.position = position;
            }
        }

        /**
         * The qualities a server's link resolved to: one plays (or casts) at once, several are
         * offered in a list.
         */
        public static class ServerListItemHolder extends StreamLinkHandler {

            public final AdControllerAction outer;

            public ServerListItemHolder(AdControllerAction row, Episode episode, int position) {
                super(row, episode, position);
                this.outer = row;
            }

            @Override
            public void onLinksResolved(ArrayList<StreamOption> streams, boolean multiple) {
                CastChoiceClickListener choice = new CastChoiceClickListener(this, episode, streams, position, 1);
                if (!multiple) {
                    choice.onClick(null, 0);
                    return;
                }
                new AlertDialog.Builder(outer.outer.context)
                        .setTitle(R.string.select_qualities)
                        .setItems(labels(streams), choice)
                        .show();
            }

            @Override
            public void onError() {
                Toast.makeText(outer.outer.context, R.string.anime3_stream_unavailable, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /** The qualities a download link resolved to, handed to another app to download. */
    public static class LinkListHolder implements LinkResolver.ActionHolder {

        public final AdController controller;
        public final Episode episode;
        public final List<CartEntry> entries;
        public final int index;

        public LinkListHolder(AdController controller, Episode episode, List<CartEntry> entries, int index) {
            this.controller = controller;
            this.episode = episode;
            this.entries = entries;
            this.index = index;
        }

        @Override
        public void onLinksResolved(ArrayList<StreamOption> streams, boolean multiple) {
            new AlertDialog.Builder(controller.context)
                    .setTitle(R.string.select_qualities)
                    .setItems(labels(streams), (dialog, which) ->
                            controller.downloadExternally(episode, streams.get(which).url, entries.get(index)))
                    .show();
        }

        @Override
        public void onError() {
            Toast.makeText(controller.context, R.string.download_is_currently_not_available_for_this_media, Toast.LENGTH_SHORT).show();
        }
    }

    /** The qualities a download link resolved to, downloaded here once one is picked. */
    public static class ServerListHolder implements LinkResolver.ActionHolder {

        public final AdController controller;
        public final Episode episode;
        public final List<CartEntry> entries;
        public final int index;

        public ServerListHolder(AdController controller, Episode episode, List<CartEntry> entries, int index) {
            this.controller = controller;
            this.episode = episode;
            this.entries = entries;
            this.index = index;
        }

        @Override
        public void onLinksResolved(ArrayList<StreamOption> streams, boolean multiple) {
            new AlertDialog.Builder(controller.context)
                    .setTitle(R.string.select_qualities)
                    .setItems(labels(streams), new DialogItemClickListener2(this, episode, streams, entries, index))
                    .show();
        }

        @Override
        public void onError() {
            Toast.makeText(controller.context, R.string.download_is_currently_not_available_for_this_media, Toast.LENGTH_SHORT).show();
        }
    }
}
