package app.ads;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.auth.AuthManager;
import app.binding.ItemBinding;
import app.episodes.CartEntry;
import app.episodes.Episode;
import app.listeners.EpisodeItemClickListener;
import app.playback.PlaybackRequest;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.appnext.ads.interstitial.Interstitial;
import com.sylario.ui.player.activities.EasyPlexMainPlayer;

import java.util.List;

import playback.PlayerData;
import settings.SettingsProvider;

/**
 * The player's list of the other episodes of the season playing. A tap goes through the premium
 * gate (EpisodeItemClickListener kind 2): a subscriber or a free episode plays at once, otherwise
 * the watch-to-unlock dialog shows an interstitial of the configured network
 * (ItemChoiceClickListener kind 6) and the episode plays when the ad is dismissed.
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
        public final InterstitialAdManager2 this$0;
        public final ItemBinding binding;

        public InterstitialAdCallbacks2(InterstitialAdManager2 adapter, ItemBinding binding) {
            super(binding.getRoot());
            this.this$0 = adapter;
            this.binding = binding;
        }

        /**
         * Plays the episode's first video in the player, keeping the series fields of what plays
         * now (the episode replaces the current one of the same season).
         */
        public void playEpisode(Episode episode, int position, Context context) {
            EasyPlexMainPlayer player = (EasyPlexMainPlayer) context;
            PlayerData current = player.getPlayerData();
            CartEntry video = episode.getVideos().get(0);
            PlaybackRequest request = PlaybackRequest.create(current.getMediaId(), null, video.getServer(),
                    current.getMediaType(), episode.getName(), video.getLink(), episode.getStillPath(), null,
                    parseNumber(episode.getEpisodeNumber()), current.getSeasonNumber(), episode.getId(),
                    current.getSeasonId(), episode.getName(), current.getSeasonName(), position,
                    episode.getTmdbId(), current.getMediaPremium(), video.getHls(), current.getExternalId(),
                    current.getPosterPath(), episode.getIntroStart(), episode.getIntroEnd(),
                    current.getMediaGenre(), current.getSerieName(), parseVote(episode.getVoteAverage()),
                    video.getDrmUuid(), video.getDrmLicenseUri(), video.getDrm());
            player.closeMediaList();
            player.startPlayback(request);
        }

        /** The episode chosen before an interstitial opens once the ad is done. */
        public void openEpisode(Episode episode, int position, Context context) {
            playEpisode(episode, position, context);
        }

        /** Called by the ad networks' listeners when their interstitial is dismissed. */
        public void onAdDismissed(Episode episode, int position, Context context) {
            openEpisode(episode, position, context);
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
