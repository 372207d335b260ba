/*
 * Reacts to the choice of a stream link in a quality dialog, where `which` is the chosen index
 * into links. If a connected cast session exists, the first season of the movie's first group is
 * cast with the chosen link URL. Otherwise the config's player type decides: type 1 opens a bottom
 * dialog offering VLC, MX Player, web cast and the internal player, each wired with the same link
 * index. Any other type builds a media key at once and launches the internal player activity.
 * Episode details come from the episode at `position` in that first season.
 */
package app.player.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.sylario.R;
import com.sylario.ui.player.activities.EasyPlexMainPlayer;
import com.google.android.gms.cast.framework.CastSession;

import java.util.ArrayList;

import links.Link;
import app.episodes.Episode;
import seasons.Season;
import app.dialogs.DialogUtils;
import app.util.ViewFactory;
import media.PlayerLinker;
import app.listeners.ChoiceActionClickListener;
import app.listeners.CloseClickListener;
import app.listeners.MxPlayerStreamListener;
import app.media.Movie;
import app.series.Serie;

public final class DialogClickListener4 implements DialogInterface.OnClickListener {
    /**
     * Quality-dialog callback whose view holder gives access to the season adapter and its
     * activity, config and watch mode.
     */
    public final QualityCallback parent;
    public final CastSession castSession;
    public final Movie movie;
    /**
     * Raw list whose elements are cast to Link; the dialog's selected index picks the entry.
     */
    public final ArrayList links;
    /**
     * Index of the episode in the first season of the first group; an out-of-range value makes the
     * episode lookups throw.
     */
    public final int position;
    public final String title;
    public final String poster;
    public final String backdrop;
    public final Integer year;
    public final String imdbId;
    public final String overview;
    public final String genre;
    public final String runtime;
    public final String rating;
    public final String quality;
    public final String language;
    public final Integer seasonNumber;
    public final Integer episodeNumber;
    public final float speed;

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        Movie movie = this.movie;
        ArrayList links = this.links;
        int position = this.position;
        String title = this.title;
        String poster = this.poster;
        String backdrop = this.backdrop;
        Integer year = this.year;
        String imdbId = this.imdbId;
        String overview = this.overview;
        String genre = this.genre;
        String runtime = this.runtime;
        String rating = this.rating;
        String quality = this.quality;
        String language = this.language;
        Integer seasonNumber = this.seasonNumber;
        Integer episodeNumber = this.episodeNumber;
        float speed = this.speed;
        QualityCallback parent = this.parent;
        SeasonAdapter.SeasonViewHolder holder = parent.holder;
        CastSession castSession = this.castSession;
        // Casting is used only when a session exists and reports itself connected; a null or
        // disconnected session falls through to local playback.
        if (!(castSession != null && castSession.isConnected())) {
            SeasonAdapter adapter = holder.adapter;
            int playerType = adapter.appConfig.getConfig().getPlayerType();
            // Player type 1 lets the user pick an external or internal player; all other values go
            // straight to the built-in player.
            if (playerType == 1) {
                Dialog dialog = new Dialog(adapter.activity);
                WindowManager.LayoutParams wmlp = androidx.lifecycle.OutlinedHelpers.newParamsWithBackground(0, ViewFactory.prepareDialog(dialog, 1, R.layout.dialog_bottom_stream, false));
                DialogUtils.bindParams(dialog, wmlp);
                // 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the dialog fills the screen
                // anchored at the bottom.
                wmlp.gravity = 80;
                wmlp.width = -1;
                wmlp.height = -1;
                // The four option views must exist in the bottom-stream layout, or the listener
                // assignments below throw.
                LinearLayout vlc_player_id = dialog.findViewById(R.id.vlc);
                LinearLayout mxplayer_id = dialog.findViewById(R.id.mxPlayer);
                LinearLayout easyPlex_player_id = dialog.findViewById(R.id.easyplexPlayer);
                LinearLayout chromecast_player_id = dialog.findViewById(R.id.webCast);

                // From Vlc Player
                vlc_player_id.setOnClickListener(new DialogOptionClickListener(parent, links, which, movie, dialog, 1));

                // From mx Player
                mxplayer_id.setOnClickListener(new ChoiceActionClickListener(parent, links, which, movie, dialog, 3));

                // From web cast
                chromecast_player_id.setOnClickListener(new MxPlayerStreamListener(parent, links, which, movie, dialog, 4));

                // From internal Player
                easyPlex_player_id.setOnClickListener(new PlayMovieClickListener(parent, movie, position, title, poster, links, which, backdrop, year, imdbId, overview, genre, runtime, rating, quality, language, seasonNumber, episodeNumber, speed, dialog));

                // Window attributes are applied after show(), so the gravity and sizes set above
                // take effect on the shown window.
                dialog.show();
                dialog.getWindow().setAttributes(wmlp);

                dialog.findViewById(R.id.bt_close).setOnClickListener(new CloseClickListener(dialog, 9));
                dialog.show();
                dialog.getWindow().setAttributes(wmlp);

            } else {
                // The media key bundles the movie id, the chosen episode's title, number, server,
                // language and quality, the selected link URL, the adapter's watch mode and the
                // playback speed. For example, position 2 and which 0 use the third episode of the
                // first season and the first link. It is stored on the adapter, and the intent
                // below reads it back from there.
                adapter.mediaKey = PlayerLinker.create(movie.getId(), null, ((Episode) ((Season) ((Serie) movie.getGroups().get(0)).getSeasons().get(0)).getEpisodes().get(position)).getTitle(), title, poster, ((Link) links.get(which)).url, backdrop, null, year, imdbId, overview, genre, runtime, rating, null, quality, movie.getType(), ((Episode) ((Season) ((Serie) movie.getGroups().get(0)).getSeasons().get(0)).getEpisodes().get(position)).getNumber(), null, language, seasonNumber, episodeNumber, adapter.watchMode, movie.getRuntime(), speed, ((Episode) ((Season) ((Serie) movie.getGroups().get(0)).getSeasons().get(0)).getEpisodes().get(position)).getServer(), ((Episode) ((Season) ((Serie) movie.getGroups().get(0)).getSeasons().get(0)).getEpisodes().get(position)).getLanguage(), ((Episode) ((Season) ((Serie) movie.getGroups().get(0)).getSeasons().get(0)).getEpisodes().get(position)).getQuality());
                // The player activity receives both the key and the movie itself as extras.
                Intent intent = new Intent(adapter.activity, EasyPlexMainPlayer.class);
                intent.putExtra("easyplex_media_key", adapter.mediaKey);
                intent.putExtra("movie", movie);
                adapter.activity.startActivity(intent);
            }
        } else {
            // Casting uses the first season of the first group and the selected link URL; position
            // is not passed on.
            holder.castMovie((Season) ((Serie) movie.getGroups().get(0)).getSeasons().get(0), castSession, ((Link) links.get(which)).url, movie);
        }
    }

    public DialogClickListener4(final QualityCallback parent, final CastSession castSession, final Movie movie, final ArrayList links, final int position, final String title, final String poster, final String backdrop, final Integer year, final String imdbId, final String overview, final String genre, final String runtime, final String rating, final String quality, final String language, final Integer seasonNumber, final Integer episodeNumber, final float speed) {
        this.parent = parent;
        this.castSession = castSession;
        this.movie = movie;
        this.links = links;
        this.position = position;
        this.title = title;
        this.poster = poster;
        this.backdrop = backdrop;
        this.year = year;
        this.imdbId = imdbId;
        this.overview = overview;
        this.genre = genre;
        this.runtime = runtime;
        this.rating = rating;
        this.quality = quality;
        this.language = language;
        this.seasonNumber = seasonNumber;
        this.episodeNumber = episodeNumber;
        this.speed = speed;
    }
}
