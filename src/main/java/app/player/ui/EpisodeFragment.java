package app.player.ui;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastSession;
import com.sylario.R;
import com.sylario.ui.player.activities.EmbedActivity;

import app.episodes.EpisodeItem;
import app.util.AppUtils;
import episodes.Episode2;
import resolver.LinkResolver;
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
            CastSession session = androidx.fragment.app.o_2.e(fragment.context);
            if (item instanceof Episode2 && item.getResolvable() == 1) {
                resolveStream(this, (Episode2) item, item.getLink());
            } else if (item instanceof Episode2 && !"1".equals(item.getEmbed()) && session != null && session.isConnected()) {
                castEpisode(this, (Episode2) item, session, item.getLink());
            } else {
                super.openEpisode(item, position);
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
