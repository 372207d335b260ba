/*
 * Handles a tap on an item in a selection dialog, using which as the index of the chosen video.
 * Mode 0 takes a links observer, a season and an episode info payload. It copies the chosen
 * video's header and user agent into PlayerPrefs when they are set and records the episode key on
 * the fragment. It then either opens the link in an embed activity, resolves it, casts it, or
 * launches the episode player. Any other mode forwards the episode, its chosen video and the
 * matching link URL to a quality callback's listener, together with the position given at
 * construction.
 */
package app.player.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.sylario.ui.player.activities.EmbedActivity;
import com.google.android.gms.cast.framework.CastSession;

import java.util.ArrayList;

import app.player.ui.EpisodesAdapter;
import app.episodes.CartEntry;
import app.episodes.Episode;
import episodes.Episode2;
import links.Link;
import seasons.Season;
import app.util.PlayerPrefs;

public final class QualityDialogClickListener implements DialogInterface.OnClickListener {
    public final int position;

    public final int mode;

    public final Object source;

    public final Object media;

    public final Object payload;

    /**
     * What each object must be depends on mode: source is the observer or quality callback, media
     * the season or episode, and payload the episode info or link list.
     */
    public QualityDialogClickListener(int position, int mode, Object source, Object media, Object payload) {
        this.mode = mode;
        this.source = source;
        this.media = media;
        this.payload = payload;
        this.position = position;

    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode){
            case 0:
                Episode2 episodeInfo = (Episode2) this.payload;
                Season season = (Season) this.media;
                EpisodeFragment.EpisodeHandler.LinksObserver observer = (EpisodeFragment.EpisodeHandler.LinksObserver) this.source;
                // The video list always comes from the season's first episode, and which must be a
                // valid index into it.
                if (((CartEntry) ((Episode) season.getEpisodes().get(0)).getVideos().get(which)).getHeader() != null && !((CartEntry) ((Episode) season.getEpisodes().get(0)).getVideos().get(which)).getHeader().isEmpty()){
                    // PlayerPrefs is static, so a header set here stays for later playback, while
                    // a null or empty header leaves the previous value in place.
                    PlayerPrefs.header = ((CartEntry) ((Episode) season.getEpisodes().get(0)).getVideos().get(which)).getHeader();
                }
                if (((CartEntry) ((Episode) season.getEpisodes().get(0)).getVideos().get(which)).getUserAgent() != null && !((CartEntry) ((Episode) season.getEpisodes().get(0)).getVideos().get(which)).getUserAgent().isEmpty()){
                    PlayerPrefs.userAgent = ((CartEntry) ((Episode) season.getEpisodes().get(0)).getVideos().get(which)).getUserAgent();
                }

                EpisodeFragment.EpisodeHandler handler = observer.handler;
                // Recorded before branching, so the key is set on every path, including the embed
                // one.
                handler.fragment.selectedKey = episodeInfo.getKey();
                // Decision order: embed equal to 1 wins, then resolvable equal to 1, then a
                // connected cast session, else local launch; any other flag value counts as off.
                if (((CartEntry) ((Episode) season.getEpisodes().get(0)).getVideos().get(which)).getEmbed() ==1){
                    String link = ((CartEntry) ((Episode) season.getEpisodes().get(0)).getVideos().get(which)).getLink();
                    Intent intent = new Intent(handler.fragment.context, EmbedActivity.class);
                    intent.putExtra("link", link);
                    handler.fragment.context.startActivity(intent);
                }else {
                    if (((CartEntry) ((Episode) season.getEpisodes().get(0)).getVideos().get(which)).getResolvable()==1){

                        EpisodeFragment.EpisodeHandler.resolveStream(handler, episodeInfo, ((CartEntry) ((Episode) season.getEpisodes().get(0)).getVideos().get(which)).getLink());
                    }else {
                        CastSession castSession = androidx.fragment.app.CastSessions.current(handler.fragment.context);
                        if (castSession != null && castSession.isConnected()){
                            EpisodeFragment.EpisodeHandler.castEpisode(handler, episodeInfo, castSession, ((CartEntry) ((Episode) season.getEpisodes().get(0)).getVideos().get(which)).getLink());


                        }
                        else {

                            EpisodeFragment.EpisodeHandler.launchEpisode(position, episodeInfo, handler, ((CartEntry) ((Episode) season.getEpisodes().get(0)).getVideos().get(which)).getLink());
                        }
                    }

                }
                break;
            // The link list in payload must line up with the episode's videos, because both are
            // indexed by the same which; for example, which 2 pairs video 2 with link 2.
            default:
                ((EpisodesAdapter.EpisodeViewHolder.QualityCallback) this.source).listener.onQualitySelected(position, (Episode) media, (CartEntry) ((Episode) media).getVideos().get(which), ((Link) ((ArrayList) this.payload).get(which)).url);


                break;






        }

    }
}
