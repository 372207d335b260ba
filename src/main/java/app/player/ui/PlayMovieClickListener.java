/*
 * Builds the playback descriptor for one chosen link of an episode and opens the main player
 * activity with it. The constructor captures the Movie, the episode index, the link list and
 * index, and stream metadata such as quality, host, referer, cookie, start position, duration and
 * ratio. On click, the episode at that index in the Movie's first series, first season supplies
 * name, number, still and intro times. The other values come from the Movie and the captured
 * fields. The result is stored on the owning SeasonAdapter, sent to the player together with the
 * Movie, and the selection dialog is hidden.
 */
package app.player.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.sylario.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

import links.Link;
import app.media.Movie;
import media.PlayerLinker;

public final class PlayMovieClickListener implements View.OnClickListener {

    /**
     * Its holder field leads to the SeasonAdapter whose context, media and mediaExtra fields this
     * click reads and writes.
     */
    public final QualityCallback holder;
    public final Movie movie;
    /**
     * A raw list whose element at linkIndex must be a Link, since only its url is read when
     * building the media.
     */
    public final ArrayList links;
    public final Dialog dialog;
    public final String title;
    public final String subtitle;
    public final int linkIndex;
    public final String quality;
    public final Integer sourceId;
    public final String language;
    public final String subtitleLanguage;
    public final String host;
    public final String server;
    public final String source;
    public final String referer;
    public final String cookie;
    public final Integer startPosition;
    public final Integer duration;
    public final float ratio;
    /**
     * Zero-based position in the first season's episode list; index 2 selects the third episode.
     */
    public final int index;

    public PlayMovieClickListener(QualityCallback holder, Movie movie, int index, String title,
                                  String subtitle, ArrayList links, int linkIndex, String quality, Integer sourceId, String language,
                                  String subtitleLanguage, String host, String server, String source, String referer,
                                  String cookie, Integer startPosition, Integer duration, float ratio, Dialog dialog) {
        this.holder = holder;
        this.movie = movie;
        this.index = index;
        this.title = title;
        this.subtitle = subtitle;
        this.links = links;
        this.linkIndex = linkIndex;
        this.quality = quality;
        this.sourceId = sourceId;
        this.language = language;
        this.subtitleLanguage = subtitleLanguage;
        this.host = host;
        this.server = server;
        this.source = source;
        this.referer = referer;
        this.cookie = cookie;
        this.startPosition = startPosition;
        this.duration = duration;
        this.ratio = ratio;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        SeasonAdapter owner = holder.holder.adapter;
        // The result is kept on the adapter's media field as well as being put into the intent, so
        // later readers of that field see the last started episode.
        owner.media = PlayerLinker.build(
                movie.getId(),
                null,
                movie.getSeries().get(0).getSeasons().get(0).getEpisodes().get(index).getName(),
                title,
                subtitle,
                ((Link) links.get(linkIndex)).url,
                quality,
                null,
                sourceId,
                language,
                subtitleLanguage,
                host,
                server,
                source,
                null,
                referer,
                movie.getPremium(),
                movie.getSeries().get(0).getSeasons().get(0).getEpisodes().get(index).getEpisodeNumber(),
                movie.getExternalId(),
                cookie,
                startPosition,
                duration,
                owner.mediaExtra,
                movie.getTitle(),
                ratio,
                movie.getSeries().get(0).getSeasons().get(0).getEpisodes().get(index).getStillPath(),
                movie.getSeries().get(0).getSeasons().get(0).getEpisodes().get(index).getIntroStart(),
                movie.getSeries().get(0).getSeasons().get(0).getEpisodes().get(index).getIntroEnd()
        );


        SeasonAdapter owner2 = owner;
        // The player receives both the built media descriptor and the full Movie as extras.
        Intent it = new Intent(owner2.context, EasyPlexMainPlayer.class);
        it.putExtra("easyplex_media_key", owner2.media);
        it.putExtra("movie", movie);
        owner2.context.startActivity(it);


        // The dialog is hidden rather than dismissed once the activity has been started.
        dialog.hide();

    }
}
