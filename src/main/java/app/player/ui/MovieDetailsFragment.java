package app.player.ui;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.auth.AuthManager;
import app.listeners.ClickRouter;
import app.util.AppUtils;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.sylario.R;
import com.sylario.ui.base.AdGate;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import repository.MediaRepository;
import series.MovieItem;
import settings.SettingsProvider;

/**
 * The home's latest-episodes row (an adapter despite its name): each episode shows its still and
 * title; a click goes through the premium and ad rules (ClickRouter kind 4), then the episode's
 * streams are fetched and offered, played, or cast; a click on the title opens the anime it belongs
 * to (DispatchClickListener kind 3). The home hands over its services before it
 * notifies the row.
 */
public class MovieDetailsFragment extends RecyclerView.Adapter<MovieDetailsFragment.EpisodeItemHandler> {

    /** The episodes shown (Episode2, a MovieItem). */
    public List episodes = new ArrayList<>();
    public Context context;
    public Activity activity;
    /** The server's settings, under the names the listeners read them. */
    public SettingsProvider settingsProvider;
    public SettingsProvider settingsManager;
    public SettingsProvider appSettingsData;
    public MediaRepository analyticsTracker;
    public MediaRepository apiClient;
    public MediaRepository repository;
    /** The signed-in session: the premium check reads it. */
    public AuthManager playbackHandler;
    public AuthManager playerControl;
    public AuthManager authManager;
    /** The interstitial gate, released for a subscriber's premium episode. */
    public AdGate controller;
    /** The AdMob interstitial loaded for the next episode; null once shown. */
    public com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;
    public SettingsProvider appConfig;
    public SettingsProvider settings;
    /** The web page countdown running before an unlocked episode plays. */
    public CountDownTimer timer;
    public CountDownTimer countdownTimer;
    public boolean webLoaded;
    /** The media key of the episode last played. */
    public String mediaKey;
    /** The episode last sent to the player. */
    public String currentEpisodeId;
    /** The cast queue popup last shown for a row (play now, play next, add to queue). */
    public androidx.appcompat.widget.PopupMenu queuePopup;

    /** The collaborators arrive as fields; the aliases follow them at the first bind. */
    private void linkServices() {
        settingsManager = settingsProvider;
        appSettingsData = settingsProvider;
        appConfig = settingsProvider;
        settings = settingsProvider;
        repository = apiClient != null ? apiClient : analyticsTracker;
        authManager = playbackHandler != null ? playbackHandler : playerControl;
        if (context instanceof Activity && activity != context) {
            activity = (Activity) context;
            controller = new AdGate(activity);
        }
    }

    @Override
    public EpisodeItemHandler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_episode, parent, false);
        // The row that also takes the ads' callbacks back (Appodeal, Vungle, the interstitial).
        return new app.player.ui.EpisodeItemHandler(this, view);
    }

    @Override
    public void onBindViewHolder(EpisodeItemHandler holder, int position) {
        linkServices();
        MovieItem episode = (MovieItem) episodes.get(position);
        holder.title.setText(episode.getTitle());
        AppUtils.loadImage(context, holder.image, episode.getImageUrl());
        holder.itemView.setOnClickListener(new ClickRouter(4, holder, episode));
        holder.title.setOnClickListener(new app.listeners.DispatchClickListener(3, holder, episode));
    }

    @Override
    public int getItemCount() {
        return episodes == null ? 0 : episodes.size();
    }

    /** A row of the list, with its back-reference to the row's adapter. */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public final MovieDetailsFragment movieDetailsFragment;

        public ViewHolder(MovieDetailsFragment fragment, View view) {
            super(view);
            this.movieDetailsFragment = fragment;
        }
    }

    /**
     * One episode of the row; the listeners reach the row under several names.
     */
    public static class EpisodeItemHandler extends ViewHolder {

        /** The state of the ad last shown from the row (read by the ad listeners). */
        public static int state;
        public static int adState;

        public final MovieDetailsFragment fragment;
        public final MovieDetailsFragment outer;
        public final MovieDetailsFragment adapter;
        public final ImageView image;
        public final TextView title;

        public EpisodeItemHandler(MovieDetailsFragment fragment, View view) {
            super(fragment, view);
            this.fragment = fragment;
            this.outer = fragment;
            this.adapter = fragment;
            this.image = view.findViewById(R.id.home_episode_image);
            this.title = view.findViewById(R.id.home_episode_title);
        }

        /** Fetches the episode's streams; StreamResultCallback offers, plays or casts them. */
        public void playEpisode(MovieItem episode) {
            fragment.repository.apiService.getEpisodeDetails(episode.getTmdbId(), fragment.settingsProvider.getSettings().countryCode)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new StreamResultCallback(this, episode));
        }

        /** The web page countdown ended: the episode plays. */
        public void proceedWithEpisode(MovieItem episode) {
            playEpisode(episode);
        }

        /** Plays the episode's own link in the built-in player. */
        public static void handleEpisode(EpisodeItemHandler handler, MovieItem episode, String title) {
            playStream(handler, episode, episode.getLink());
        }

        public static void handleSelection(EpisodeItemHandler handler, MovieItem episode, String url) {
            playStream(handler, episode, url);
        }

        /** Plays the chosen quality's url of the episode in the built-in player. */
        public static void playLink(EpisodeItemHandler handler, MovieItem episode, String url) {
            playStream(handler, episode, url);
        }

        /** Plays the url of the episode in the built-in player. */
        public static void playStream(EpisodeItemHandler handler, MovieItem episode, String url) {
            AppUtils.playEpisode(handler.fragment.context, url, episode, handler.fragment.settingsProvider);
        }

        /** Sends the url of the episode to the connected cast device. */
        public static void startCast(EpisodeItemHandler handler, MovieItem episode, String url) {
            castStream(handler, episode, url);
        }

        /**
         * Sends the url of the episode to the connected cast device; when the device already plays a
         * queue, the popup asks to play it now, next or add it to the queue.
         */
        public static void castStream(EpisodeItemHandler handler, MovieItem episode, String url) {
            CastSession session = androidx.fragment.app.CastSessions.current(handler.fragment.context);
            RemoteMediaClient client = session == null ? null : session.getRemoteMediaClient();
            if (client == null) {
                return;
            }
            MediaMetadata metadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_TV_SHOW);
            metadata.putString(MediaMetadata.KEY_TITLE, episode.getTitle());
            MediaInfo info = new MediaInfo.Builder(url).setStreamType(MediaInfo.STREAM_TYPE_BUFFERED).setMetadata(metadata).build();
            if (!cast.CastQueueManager.getInstance(handler.fragment.context).detached
                    && cast.CastQueueManager.getInstance(handler.fragment.context).getCount() > 0) {
                // The device already plays a queue: the popup's play now, play next or add to queue.
                handler.fragment.queuePopup = new androidx.appcompat.widget.PopupMenu(handler.fragment.context, handler.itemView);
                handler.fragment.queuePopup.getMenuInflater().inflate(R.menu.popup_add_to_queue, handler.fragment.queuePopup.getMenu());
                handler.fragment.queuePopup.setOnMenuItemClickListener(new CastMenuClickListener(0, handler, info, client));
                handler.fragment.queuePopup.show();
                return;
            }
            client.queueLoad(new MediaQueueItem[]{new MediaQueueItem.Builder(info).setAutoplay(true).build()}, 0, 0, null);
        }
    }
}
