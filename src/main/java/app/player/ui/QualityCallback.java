/*
 * Handles resolved stream links for an episode row in the "anime" category. A quality choice opens
 * a dialog of quality names served by DialogClickListener4. Without a choice, the first link
 * plays: on a connected cast session, through a player-choice bottom sheet when player type is 1,
 * or directly in EasyPlexMainPlayer. For direct play, the episode at episodePosition in the first
 * season of the movie's first series supplies the id, source, season number, episode number and
 * quality.
 */
package app.player.ui;
import app.player.ui.SeasonAdapter.SeasonViewHolder;

import android.app.Dialog;
import android.content.Intent;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.sylario.R;
import com.sylario.ui.player.activities.EasyPlexMainPlayer;
import com.google.android.gms.cast.framework.CastSession;

import java.util.ArrayList;
import java.util.List;

import app.download.MxPlayerClickListener;
import app.listeners.DialogActionClickListener;
import app.episodes.Episode;
import seasons.Season;
import streams.StreamOption;
import media.PlayerLinker;
import app.media.Movie;
import resolver.LinkResolver;
import app.series.Serie;
import dialogs.DialogFactory;
import dialogs.DialogWindowUtils;

public final class QualityCallback implements LinkResolver.ActionHolder {
    public final SeasonViewHolder holder;
    public final SeasonViewHolder viewHolder;
    /**
     * May be null. Only a present, connected session routes playback to the cast device.
     */
    public final CastSession session;
    public final Movie movie;
    /**
     * Index into the episodes of the first season of the first series. It picks the episode whose
     * details go into the direct player request, so it must be a valid index there.
     */
    public final int episodePosition;
    public final String poster;
    public final String imdbId;
    public final Integer year;
    public final String overview;
    public final String genre;
    public final String runtime;
    public final String rating;
    public final String quality;
    public final String language;
    public final String sourceUrl;
    public final Integer episodeNumber;
    public final Integer duration;
    public final float speed;

    public QualityCallback(final SeasonViewHolder holder, final CastSession session, final Movie movie, final int episodePosition, final String poster, final String imdbId, final Integer year, final String overview, final String genre, final String runtime, final String rating, final String quality, final String language, final String sourceUrl, final Integer episodeNumber, final Integer duration, final float speed) {
        this.holder = holder;
        this.viewHolder = holder;
        this.session = session;
        this.movie = movie;
        this.episodePosition = episodePosition;
        this.poster = poster;
        this.imdbId = imdbId;
        this.year = year;
        this.overview = overview;
        this.genre = genre;
        this.runtime = runtime;
        this.rating = rating;
        this.quality = quality;
        this.language = language;
        this.sourceUrl = sourceUrl;
        this.episodeNumber = episodeNumber;
        this.duration = duration;
        this.speed = speed;
    }

    @Override
    public final void onError() {
        // Resolver failures show only a short generic toast.
        Toast.makeText(this.holder.adapter.context, "Error", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onLinksResolved(final ArrayList<StreamOption> list, final boolean chooseQuality) {
        if (chooseQuality) {
            // A null list shows a short NULL toast and opens no dialog.
            if (list != null) {
                // Let the user pick one of the resolved qualities
                final CharSequence[] array = new CharSequence[list.size()];
                // Entry i is list.get(i).quality, so a click position maps back to the same
                // option.
                for (int i = 0; i < list.size(); ++i) {
                    array[i] = list.get(i).quality;
                }
                final AlertDialog.Builder builder = new AlertDialog.Builder(this.holder.adapter.context, R.style.MyAlertDialogTheme);
                builder.setTitle(this.holder.adapter.context.getString(R.string.select_qualities));
                builder.setCancelable(true);
                // The listener gets the full list, the episode position and the literal "anime"
                // along with the captured details.
                builder.setItems(array, new DialogClickListener4(this, this.session, this.movie, list, this.episodePosition, "anime", this.poster, this.imdbId, this.year, this.overview, this.genre, this.runtime, this.rating, this.quality, this.language, this.sourceUrl, this.episodeNumber, this.duration, this.speed));
                builder.show();
            }
            else {
                Toast.makeText(this.holder.adapter.context, "NULL", Toast.LENGTH_SHORT).show();
            }
        }
        else if (this.session != null && this.session.isConnected()) {
            // Without a quality choice the first resolved link plays. For casting, that link goes
            // out with the first season of the first series.
            this.holder.playOnCast((Season) ((Serie) this.movie.getSeries().get(0)).getSeasons().get(0), this.session, list.get(0).url, this.movie);
        }
        else if (this.holder.adapter.settingsProvider.getUserSettings().getPlayerType() == 1) {
            // Player type 1 asks which player to open
            final Dialog dialog = new Dialog(this.holder.adapter.context);
            final WindowManager.LayoutParams params = androidx.lifecycle.OutlinedHelpers.newParamsWithBackground(0, DialogFactory.createView(dialog, 1, R.layout.dialog_bottom_stream, false));
            DialogWindowUtils.applyParams(dialog, params);
            // 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, making a full-size sheet anchored at
            // the bottom.
            params.gravity = 80;
            params.width = -1;
            params.height = -1;
            final LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.vlc);
            final LinearLayout linearLayout2 = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
            final LinearLayout linearLayout3 = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
            final LinearLayout linearLayout4 = (LinearLayout) dialog.findViewById(R.id.webCast);
            // In this sheet the vlc row gets MxPlayerClickListener with 3, mxPlayer gets
            // DialogActionClickListener with 2, and webCast gets RewardActionClickListener with 2.
            linearLayout.setOnClickListener(new MxPlayerClickListener(this, list, this.movie, dialog, 3));
            linearLayout2.setOnClickListener(new DialogActionClickListener(this, list, this.movie, dialog, 2));
            linearLayout4.setOnClickListener(new RewardActionClickListener(this, list, this.movie, dialog, 2));
            // The built-in player row receives the list, the episode position and the dialog so it
            // can build its own request.
            linearLayout3.setOnClickListener(new PlayerClickListener(this, this.movie, this.episodePosition, "anime", this.poster, list, this.imdbId, this.year, this.overview, this.genre, this.runtime, this.rating, this.quality, this.language, this.sourceUrl, this.episodeNumber, this.duration, this.speed, dialog));
            dialog.show();
            // The adjusted params are set on the window only after the dialog is showing.
            dialog.getWindow().setAttributes(params);
            com.applovin.exoplayer2.a.p0_2.g(dialog, 9, dialog.findViewById(R.id.bt_close), params);
        }
        else {
            final SeasonAdapter adapter = this.holder.adapter;
            // Episodes of the first season of the first series. The lookups below use
            // episodePosition as the index.
            final List<Episode> episodes = ((Season) ((Serie) this.movie.getSeries().get(0)).getSeasons().get(0)).getEpisodes();
            final int position = this.episodePosition;
            // The link is list.get(0). The episode at position supplies the id after the movie id,
            // plus the source, season number, episode number and quality. The captured
            // episodeNumber field is passed as well, separately from the episode's own number.
            adapter.mediaRequest = PlayerLinker.create(this.movie.getId(), null, episodes.get(position).getId(), "anime", this.poster, list.get(0).url, this.imdbId, null, this.year, this.overview, this.genre, this.runtime, this.rating, this.quality, null, this.language, this.movie.getYear(), ((Episode) ((Season) ((Serie) this.movie.getSeries().get(0)).getSeasons().get(0)).getEpisodes().get(position)).getSource(), null, this.sourceUrl, this.episodeNumber, this.duration, adapter.headers, this.movie.getHeaders(), this.speed, ((Episode) ((Season) ((Serie) this.movie.getSeries().get(0)).getSeasons().get(0)).getEpisodes().get(position)).getSeasonNumber(), ((Episode) ((Season) ((Serie) this.movie.getSeries().get(0)).getSeasons().get(0)).getEpisodes().get(position)).getEpisodeNumber(), ((Episode) ((Season) ((Serie) this.movie.getSeries().get(0)).getSeasons().get(0)).getEpisodes().get(position)).getQuality());
            final Intent intent = new Intent(adapter.context, EasyPlexMainPlayer.class);
            // The stored request and the movie both travel to the player activity.
            intent.putExtra("easyplex_media_key", adapter.mediaRequest);
            intent.putExtra("movie", this.movie);
            adapter.context.startActivity(intent);
        }
    }
}
