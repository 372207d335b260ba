package app.player.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.appnext.ads.fullscreen.RewardedVideo;
import com.appodeal.ads.Appodeal;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastSession;
import com.sylario.R;
import com.sylario.ui.player.activities.EmbedActivity;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import app.dialogs.DialogUtils;
import app.episodes.EpisodeItem;
import app.util.AppUtils;
import episodes.Episode2;
import resolver.LinkResolver;
import settings.Settings;
import series.MovieItem;

/**
 * The episodes row that resolves, casts or plays the chosen episode, and may show a web page or
 * a rewarded ad first (an adapter despite its name; it extends the home's episode row).
 */
public class EpisodeFragment extends AppnextHolder {

    /** The pre-roll web page has been shown once. */
    public boolean webViewLoaded;
    public CountDownTimer countDownTimer;
    /** The key of the server video last picked. */
    public String selectedKey;
    /** The episode last sent to the player. */
    public String currentEpisodeId;
    /** The cast queue popup shown last (play now, play next, add to queue). */
    public androidx.appcompat.widget.PopupMenu queuePopup;

    @Override
    public AppnextAds onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_episode, parent, false);
        return new EpisodeHandler(this, view);
    }

    /** A tapped episode goes through the row's premium, web page and ad rules (EpisodeHandler.onEpisodeClicked). */
    @Override
    public void onBindViewHolder(AppnextAds holder, int position) {
        super.onBindViewHolder(holder, position);
        Episode2 episode = items.get(position);
        holder.itemView.setOnClickListener(v -> ((EpisodeHandler) holder).onEpisodeClicked(episode, holder.getBindingAdapterPosition()));
    }

    /** A row of the list, reached as the fragment's {@code outer}; a granted reward opens its episode. */
    public static class EpisodeHolder extends AppnextHolder.AppnextAds {

        public final EpisodeFragment outer;
        public final EpisodeFragment fragment;

        public EpisodeHolder(EpisodeFragment fragment, View view) {
            super(fragment, view);
            this.outer = fragment;
            this.fragment = fragment;
        }

        /** The rewarded ad was watched to its end: the episode opens. */
        public void onRewardGranted(MovieItem item, int position) {
            openEpisode(item, position);
        }
    }

    /** A row that resolves hoster links, casts to a connected device or plays in the built-in player. */
    public static class EpisodeHandler extends EpisodeHolder {

        public EpisodeHandler(EpisodeFragment fragment, View view) {
            super(fragment, view);
        }

        /** Embed links open in the embed page, resolvable ones go through the resolver, others play or cast. */
        @Override
        public void openEpisode(MovieItem item, int position) {
            fragment.currentEpisodeId = item.getEpisodeId();
            CastSession session = androidx.fragment.app.CastSessions.current(fragment.context);
            if (item instanceof Episode2 && item.getResolvable() == 1) {
                resolveStream(this, (Episode2) item, item.getLink());
            } else if (item instanceof Episode2 && !"1".equals(item.getEmbed()) && session != null && session.isConnected()) {
                castEpisode(this, (Episode2) item, session, item.getLink());
            } else {
                super.openEpisode(item, position);
            }
        }

        /**
         * Opens the tapped episode under the home episodes row's rules (ClickRouter 4): a
         * subscriber's premium episode at once; else the pre-roll web page (PreRollWebCountdown)
         * when the settings ask for it; a free user, where ads unlock episodes, after the rewarded
         * ad of the subscribe dialog; a free episode when no ad is asked or for a subscriber; the
         * rest is for subscribers only.
         */
        public void onEpisodeClicked(Episode2 episode, int position) {
            Settings settings = fragment.settingsProvider.getSettings();
            int subscribed = com.applovin.exoplayer2.a.p0_2.a(fragment.playbackHandler);
            int premium = episode.getPremium() == null ? 0 : episode.getPremium();
            if (episode.getLink() == null || episode.getLink().isEmpty()) {
                DialogUtils.showStreamUnavailable(fragment.context);
            } else if (premium == 1 && subscribed == 1) {
                openEpisode(episode, position);
            } else if (settings.getWebviewEpisodes() == 1) {
                Dialog page = new Dialog(fragment.context);
                page.setContentView(R.layout.episode_webview);
                fragment.countDownTimer = new PreRollWebCountdown(this, page, episode, position).start();
                page.show();
            } else if (settings.getWatchAdsToPlay() == 1 && premium != 1 && subscribed == 0) {
                Dialog dialog = new Dialog(fragment.context);
                dialog.setContentView(R.layout.dialog_subscribe);
                dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(v -> {
                    dialog.dismiss();
                    showRewardedAd(episode, position);
                });
                dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new app.observers.ClickHandler(4, this, dialog));
                dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
                dialog.show();
            } else if (premium == 0 && (settings.getWatchAdsToPlay() == 0 || subscribed == 1)) {
                openEpisode(episode, position);
            } else {
                DialogUtils.showPremiumDialog(fragment.context);
            }
        }

        /**
         * Shows the ad of the network the settings name through this row's callbacks (AdMob
         * TaskWrapper, Facebook InterstitialAdDismissListener, Vungle VungleAdCallback, Appodeal
         * AppodealRewardListener, Appnext AppnextErrorListener2/AppnextClickListener2); once
         * watched, the episode opens.
         */
        public void showRewardedAd(Episode2 episode, int position) {
            Activity activity = (Activity) fragment.context;
            Settings settings = fragment.settingsProvider.getSettings();
            String network = settings.getRewardedAdNetwork();
            if ("Facebook".equals(network)) {
                InterstitialAd ad = new InterstitialAd(activity, settings.getFacebookInterstitialUnitId());
                ad.loadAd(ad.buildLoadAdConfig().withAdListener(new InterstitialAdDismissListener(this, ad, episode, position)).build());
            } else if (activity.getString(R.string.vungle).equals(network)) {
                Vungle.playAd(settings.getVunglePlacement(), new AdConfig(), new VungleAdCallback(this, episode, position));
            } else if (activity.getString(R.string.appodeal).equals(network)) {
                Appodeal.setRewardedVideoCallbacks(new AppodealRewardListener(this, episode, position));
                Appodeal.show(activity, Appodeal.REWARDED_VIDEO);
            } else if (activity.getString(R.string.appnext).equals(network)) {
                RewardedVideo video = new RewardedVideo(activity, settings.getAppnextPlacementId());
                video.setOnAdLoadedCallback((bannerId, creativeType) -> video.showAd());
                video.setOnAdClickedCallback(new AppnextClickListener2());
                video.setOnAdClosedCallback(() -> onEvent(episode, position));
                video.setOnAdErrorCallback(new AppnextErrorListener2(this));
                video.loadAd();
            } else {
                RewardedAd.load(activity, settings.getAdmobRewardedUnitId(),
                        new AdRequest.Builder().build(),
                        new RewardedAdLoadCallback() {
                            @Override
                            public void onAdLoaded(RewardedAd ad) {
                                ad.show(activity, new TaskWrapper(position, EpisodeHandler.this, episode));
                            }
                        });
            }
        }

        /** The pre-roll page ended: the episode opens. */
        public void startPlayback(MovieItem item, int position) {
            openEpisode(item, position);
        }

        /** Plays the url of the episode in the built-in player. */
        public void playEpisode(int position, Episode2 episode, String url) {
            fragment.currentEpisodeId = episode.getEpisodeId();
            AppUtils.playEpisode(fragment.context, url, episode, fragment.settingsProvider);
        }

        /** Plays the url of the episode picked in the player chooser, from the given row. */
        public void startEpisode(int position, EpisodeItem episode, String url) {
            fragment.currentEpisodeId = episode.getEpisodeId();
            AppUtils.playEpisode(fragment.context, url, episode, fragment.settingsProvider);
        }

        /** Resolves a hoster link; StreamSelectCallback offers, casts or plays the result. */
        public static void resolveStream(EpisodeHandler handler, Episode2 episode, String url) {
            LinkResolver linkResolver = new LinkResolver(handler.fragment.context);
            linkResolver.callback = new StreamSelectCallback(handler, episode);
            linkResolver.resolve(url);
        }

        /**
         * Sends the url of the episode to the connected cast device; when the device already plays a
         * queue, the popup asks to play it now, next or add it to the queue (CastMenuClickListener).
         */
        public static void castEpisode(EpisodeHandler handler, Episode2 episode, CastSession session, String url) {
            cast.CastQueueManager queue = cast.CastQueueManager.getInstance(handler.fragment.context);
            if (session.getRemoteMediaClient() == null || queue.detached || queue.getCount() == 0) {
                startCast(handler, episode, session, url);
                return;
            }
            MediaMetadata metadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_TV_SHOW);
            metadata.putString(MediaMetadata.KEY_TITLE, episode.getTitle());
            MediaInfo info = new MediaInfo.Builder(url).setStreamType(MediaInfo.STREAM_TYPE_BUFFERED).setMetadata(metadata).build();
            handler.fragment.queuePopup = new androidx.appcompat.widget.PopupMenu(handler.fragment.context, handler.itemView);
            handler.fragment.queuePopup.getMenuInflater().inflate(R.menu.popup_add_to_queue, handler.fragment.queuePopup.getMenu());
            handler.fragment.queuePopup.setOnMenuItemClickListener(new CastMenuClickListener(1, handler, info, session.getRemoteMediaClient()));
            handler.fragment.queuePopup.show();
        }

        /** Plays the url of the episode at the given row. */
        public static void launchEpisode(int position, Episode2 episode, EpisodeHandler handler, String url) {
            handler.playEpisode(position, episode, url);
        }

        /** The server links of an episode, offered in a dialog; the dialog reads the row back. */
        public static class LinksObserver {

            public final EpisodeHandler handler;

            public LinksObserver(EpisodeHandler handler) {
                this.handler = handler;
            }
        }
    }
}
