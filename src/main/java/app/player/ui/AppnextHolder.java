package app.player.ui;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.sylario.R;
import com.sylario.ui.player.activities.EmbedActivity;

import java.util.ArrayList;
import java.util.List;

import app.auth.AuthManager;
import app.util.AppUtils;
import episodes.Episode2;
import repository.MediaRepository;
import series.MovieItem;
import settings.SettingsProvider;
import util.Navigator;

/**
 * The home's latest-episodes row as the ad listeners reach it: each episode shows its still and
 * title; a chosen episode opens in the embed page, is cast to a connected device, or plays in the
 * built-in player. The home hands over its services before it notifies the row.
 */
public class AppnextHolder extends RecyclerView.Adapter<AppnextHolder.AppnextAds> {

    public List<Episode2> items = new ArrayList<>();
    public Context context;
    public SettingsProvider settingsProvider;
    public SettingsProvider settingsManager;
    public SettingsProvider settings;
    public MediaRepository tracker;
    public AuthManager playbackHandler;
    public AuthManager playerControl;

    @Override
    public AppnextAds onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_episode, parent, false);
        return new AppnextAds(this, view);
    }

    @Override
    public void onBindViewHolder(AppnextAds holder, int position) {
        settingsManager = settingsProvider;
        settings = settingsProvider;
        Episode2 episode = items.get(position);
        holder.title.setText(episode.getTitle());
        AppUtils.loadImage(context, holder.image, episode.getImageUrl());
        holder.itemView.setOnClickListener(v -> holder.openEpisode(episode, holder.getBindingAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /** One episode of the row; the ad listeners reach the row under several names. */
    public static class AppnextAds extends RecyclerView.ViewHolder {

        /** Ad clicks counted over all rows (read by the Appnext click callback). */
        public static int clickCount;

        public final AppnextHolder holder;
        public final AppnextHolder outer;
        public final AppnextHolder owner;
        public final AppnextHolder appnextHolder;
        public final ImageView image;
        public final TextView title;

        public AppnextAds(AppnextHolder holder, View view) {
            super(view);
            this.holder = holder;
            this.outer = holder;
            this.owner = holder;
            this.appnextHolder = holder;
            this.image = view.findViewById(R.id.home_episode_image);
            this.title = view.findViewById(R.id.home_episode_title);
        }

        /** The interstitial shown before the episode was closed: the episode opens. */
        public void onDismissed(MovieItem item, int position) {
            openEpisode(item, position);
        }

        /** The rewarded ad before the episode was earned: the episode opens. */
        public void onEvent(MovieItem item, int position) {
            openEpisode(item, position);
        }

        /** Opens the episode: embed links in the embed page, others cast or played. */
        public void openEpisode(MovieItem item, int position) {
            if (item.getEmbed() != null && item.getEmbed().equals("1")) {
                Intent intent = new Intent(holder.context, EmbedActivity.class);
                intent.putExtra("link", item.getLink());
                holder.context.startActivity(intent);
                return;
            }
            CastSession session = androidx.fragment.app.CastSessions.current(holder.context);
            if (session != null && session.isConnected()) {
                startCast(this, item, session, item.getLink());
            } else {
                playStream(position, item, item.getLink());
            }
        }

        /** Plays the url of the episode in the built-in player. */
        public void playStream(int position, MovieItem item, String url) {
            AppUtils.playStream(holder.context, url, item, holder.settingsProvider);
        }

        /** Sends the url of the episode to the connected cast device. */
        public static void startCast(AppnextAds ads, MovieItem item, CastSession session, String url) {
            RemoteMediaClient client = session == null ? null : session.getRemoteMediaClient();
            if (client == null) {
                Navigator.showError(ads.holder.context);
                return;
            }
            MediaMetadata metadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_TV_SHOW);
            metadata.putString(MediaMetadata.KEY_TITLE, item.getTitle());
            MediaInfo info = new MediaInfo.Builder(url).setStreamType(MediaInfo.STREAM_TYPE_BUFFERED).setMetadata(metadata).build();
            client.queueLoad(new MediaQueueItem[]{new MediaQueueItem.Builder(info).setAutoplay(true).build()}, 0, 0, null);
        }
    }
}
