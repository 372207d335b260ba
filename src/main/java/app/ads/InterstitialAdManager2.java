package app.ads;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import androidx.recyclerview.widget.RecyclerView;

import app.auth.AuthManager;
import app.binding.ItemBinding;
import app.episodes.CartEntry;
import app.episodes.Episode;
import app.listeners.EpisodeItemClickListener;
import app.playback.PlaybackRequest;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.appnext.ads.interstitial.Interstitial;
import com.sylario.R;
import com.sylario.ui.player.activities.EasyPlexMainPlayer;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import playback.PlayerData;
import resolver.LinkResolver;
import settings.SettingsProvider;
import streams.StreamOption;

/**
 * The player's list of the other episodes of the season playing. A tap goes through the premium
 * gate (EpisodeItemClickListener kind 2): a subscriber or a free episode plays at once, otherwise
 * the watch-to-unlock dialog shows an interstitial of the configured network
 * (ItemChoiceClickListener kind 6) and the episode plays when the ad is dismissed. A row shows how
 * far its episode was watched on this device, as the server keeps it (WatchProgressObserver).
 */
public final class InterstitialAdManager2 extends RecyclerView.Adapter<InterstitialAdManager2.InterstitialAdCallbacks2> {

    /** The player screen. */
    public final Context context;
    public final SettingsProvider settingsProvider;
    public final SettingsProvider settingsManager;
    /** The signed-in user, for the premium check. */
    public final AuthManager authManager;
    /** The same session, read again before a premium episode plays. */
    public final AuthManager prefs;
    public MaxInterstitialAd applovinInterstitial;
    /** The same AppLovin interstitial, under the name the episode ad listeners reload it by. */
    public MaxInterstitialAd maxInterstitial;
    public Interstitial appnextInterstitial;
    public List<Episode> items;

    public InterstitialAdManager2(EasyPlexMainPlayer context, SettingsProvider settingsProvider, AuthManager authManager) {
        this.context = context;
        this.settingsProvider = settingsProvider;
        this.settingsManager = settingsProvider;
        this.authManager = authManager;
        this.prefs = authManager;
        String maxUnit = settingsProvider.getSettings().getApplovinInterstitialUnitId();
        if (maxUnit != null) {
            applovinInterstitial = new MaxInterstitialAd(maxUnit, (Activity) context);
            applovinInterstitial.loadAd();
            maxInterstitial = applovinInterstitial;
        }
        String appnextPlacement = settingsProvider.getSettings().getAppnextPlacementId();
        if (appnextPlacement != null) {
            appnextInterstitial = new Interstitial(context, appnextPlacement);
            appnextInterstitial.loadAd();
        }
    }

    @Override
    public InterstitialAdCallbacks2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return new InterstitialAdCallbacks2(this, ItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public void onBindViewHolder(InterstitialAdCallbacks2 holder, int position) {
        Episode episode = items.get(position);
        holder.binding.title.setText("E" + episode.getEpisodeNumber() + " : " + episode.getName());
        holder.binding.title.setOnClickListener(new EpisodeItemClickListener(holder, episode, position, 2));
        ((EasyPlexMainPlayer) context).analyticsTracker.getRemoteEpisodeState(episode.getId(), settingsProvider.getSettings().getApiKey())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WatchProgressObserver(holder, episode));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /** One episode row; it plays its episode once the gate or the ad lets it. */
    public static final class InterstitialAdCallbacks2 extends RecyclerView.ViewHolder {

        public static int viewType;
        public static int TYPE;
        public static int adState;
        public final InterstitialAdManager2 adapter;
        /** The list again, under the names the ad listeners read it by. */
        public final InterstitialAdManager2 outer;
        public final InterstitialAdManager2 owner;
        public final ItemBinding binding;

        public InterstitialAdCallbacks2(InterstitialAdManager2 adapter, ItemBinding binding) {
            super(binding.getRoot());
            this.adapter = adapter;
            this.outer = adapter;
            this.owner = adapter;
            this.binding = binding;
        }

        /**
         * Plays the episode's first video in the player, keeping the series fields of what plays
         * now (the episode replaces the current one of the same season).
         */
        public void playEpisode(Episode episode, int position, Context context) {
            CartEntry video = episode.getVideos().get(0);
            if (video.getNeedsResolve() == 1) {
                // A hosted link is resolved first; its qualities are offered when there are several.
                LinkResolver resolver = new LinkResolver(context);
                resolver.callback = new EpisodeLinkHandler(this, episode, position);
                resolver.resolve(video.getLink());
                return;
            }
            play(position, episode, video, video.getLink());
        }

        /** Plays {@code url}, one link of the episode's {@code video}, in the player. */
        public void play(int position, Episode episode, CartEntry video, String url) {
            EasyPlexMainPlayer player = (EasyPlexMainPlayer) adapter.context;
            PlayerData current = player.getPlayerData();
            PlaybackRequest request = PlaybackRequest.create(current.getMediaId(), null, video.getServer(),
                    current.getMediaType(), episode.getName(), url, episode.getStillPath(), null,
                    parseNumber(episode.getEpisodeNumber()), current.getSeasonNumber(), episode.getId(),
                    current.getSeasonId(), episode.getName(), current.getSeasonName(), position,
                    episode.getTmdbId(), current.getMediaPremium(), video.getHls(), current.getExternalId(),
                    current.getPosterPath(), episode.getIntroStart(), episode.getIntroEnd(),
                    current.getMediaGenre(), current.getSerieName(), parseVote(episode.getVoteAverage()),
                    video.getDrmUuid(), video.getDrmLicenseUri(), video.getDrm());
            player.closeMediaList();
            player.startPlayback(request);
        }

        /** A resolved link of the episode plays, under the name the stream chooser calls. */
        public void playStream(int position, Episode episode, CartEntry video, String url) {
            play(position, episode, video, url);
        }

        /** The episode chosen before an interstitial opens once the ad is done. */
        public void openEpisode(Episode episode, int position, Context context) {
            playEpisode(episode, position, context);
        }

        /** Called by the ad networks' listeners when their interstitial is dismissed. */
        public void onAdDismissed(Episode episode, int position, Context context) {
            openEpisode(episode, position, context);
        }

        /**
         * The links an episode's hosted video resolved to: one plays at once, several are offered
         * in a list (StreamChooserListener mode 0), the row picked plays.
         */
        public static final class EpisodeLinkHandler implements LinkResolver.ActionHolder {

            public final InterstitialAdCallbacks2 host;
            public final Episode episode;
            public final int position;

            public EpisodeLinkHandler(InterstitialAdCallbacks2 host, Episode episode, int position) {
                this.host = host;
                this.episode = episode;
                this.position = position;
            }

            @Override
            public void onLinksResolved(ArrayList<StreamOption> streams, boolean multiple) {
                if (streams == null || streams.isEmpty()) {
                    onError();
                } else if (multiple) {
                    new AlertDialog.Builder(host.adapter.context)
                            .setTitle(R.string.select_qualities)
                            .setItems(labels(streams), new StreamChooserListener(this, episode, streams, position, 0))
                            .show();
                } else {
                    host.playStream(position, episode, episode.getVideos().get(0), streams.get(0).url);
                }
            }

            @Override
            public void onError() {
                Toast.makeText(host.adapter.context, R.string.stream_is_currently_not_available_for_this_media, Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * The qualities one of the episode's servers ({@code index} in its entries) resolved to,
         * offered in a list (QualityChoiceListener); the quality picked plays.
         */
        public static final class QualityCallbacks implements LinkResolver.ActionHolder {

            public final InterstitialAdCallbacks2 episodeHandler;
            public final Episode episode;
            public final int position;
            public final int index;

            public QualityCallbacks(InterstitialAdCallbacks2 episodeHandler, Episode episode, int position, int index) {
                this.episodeHandler = episodeHandler;
                this.episode = episode;
                this.position = position;
                this.index = index;
            }

            @Override
            public void onLinksResolved(ArrayList<StreamOption> streams, boolean multiple) {
                if (streams == null || streams.isEmpty()) {
                    Toast.makeText(episodeHandler.adapter.context, R.string.stream_is_currently_not_available_for_this_media, Toast.LENGTH_SHORT).show();
                    return;
                }
                new AlertDialog.Builder(episodeHandler.adapter.context)
                        .setTitle(R.string.select_qualities)
                        .setItems(labels(streams), new QualityChoiceListener(this, episode, streams, position, index))
                        .show();
            }
        }

        private static String[] labels(ArrayList<StreamOption> streams) {
            String[] labels = new String[streams.size()];
            for (int i = 0; i < streams.size(); i++) {
                labels[i] = streams.get(i).label;
            }
            return labels;
        }

        private static Integer parseNumber(String number) {
            try {
                return number == null ? null : Integer.valueOf(number.trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }

        private static float parseVote(String vote) {
            try {
                return vote == null ? 0f : Float.parseFloat(vote.trim());
            } catch (NumberFormatException e) {
                return 0f;
            }
        }
    }
}
