/*
 * Receives the result of a stream-link lookup for one season row and turns it into playback. When
 * the resolver asks for a quality choice, the quality names of the returned options fill a dialog
 * whose clicks go to QualityClickListener. Otherwise the link at index is played: on a connected
 * cast session first, then, for player type 1, through a bottom sheet offering four players, and
 * otherwise directly in EasyPlexMainPlayer. All the media details are captured in the constructor
 * and passed unchanged to whichever listener or request builder runs.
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

import app.listeners.DialogActionClickListener2;
import app.listeners.DialogActionClickListener3;
import app.listeners.MultiActionClickListener;
import seasons.Season;
import streams.StreamOption;
import media.PlayerLinker;
import app.media.Movie;
import resolver.LinkResolver;
import app.series.Serie;
import dialogs.DialogFactory;
import dialogs.DialogWindowUtils;

public final class IndexedQualityCallback implements LinkResolver.ActionHolder {
    /**
     * Row whose adapter supplies the context, the player settings and the headers used by every
     * branch below.
     */
    public final SeasonViewHolder holder;
    /** The same row, under the name the player choices read. */
    public final SeasonViewHolder viewHolder;
    /**
     * May be null. Playback goes to the cast device only when this session is present and
     * connected.
     */
    public final CastSession session;
    public final Movie movie;
    public final String category;
    public final String poster;
    /**
     * Position in the resolved list of the link played when no quality choice is asked. It must be
     * below the list size, or list.get(index) throws.
     */
    public final int index;
    public final String imdbId;
    public final Integer year;
    public final String overview;
    public final String genre;
    public final String runtime;
    public final String rating;
    public final String quality;
    public final String language;
    public final int seasonNumber;
    public final String sourceUrl;
    public final Integer episodeNumber;
    public final Integer duration;
    public final float speed;
    public final String headers;
    public final String referrer;
    public final int position;

    /**
     * Stores every value as given. The holder is kept twice, as holder and viewHolder.
     */
    public IndexedQualityCallback(final SeasonViewHolder holder, final CastSession session, final Movie movie, final String category, final String poster, final int index, final String imdbId, final Integer year, final String overview, final String genre, final String runtime, final String rating, final String quality, final String language, final int seasonNumber, final String sourceUrl, final Integer episodeNumber, final Integer duration, final float speed, final String headers, final String referrer, final int position) {
        this.holder = holder;
        this.viewHolder = holder;
        this.session = session;
        this.movie = movie;
        this.category = category;
        this.poster = poster;
        this.index = index;
        this.imdbId = imdbId;
        this.year = year;
        this.overview = overview;
        this.genre = genre;
        this.runtime = runtime;
        this.rating = rating;
        this.quality = quality;
        this.language = language;
        this.seasonNumber = seasonNumber;
        this.sourceUrl = sourceUrl;
        this.episodeNumber = episodeNumber;
        this.duration = duration;
        this.speed = speed;
        this.headers = headers;
        this.referrer = referrer;
        this.position = position;
    }

    @Override
    public final void onError() {
        // Any resolver failure shows only a short generic toast. Nothing is retried.
        Toast.makeText(this.holder.adapter.context, "Error", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onLinksResolved(final ArrayList<StreamOption> list, final boolean chooseQuality) {
        // chooseQuality decides whether the user picks an option or the option at index is used
        // directly.
        if (chooseQuality) {
            // A null list shows a short NULL toast and opens no dialog.
            if (list != null) {
                // Let the user pick one of the resolved qualities
                final CharSequence[] array = new CharSequence[list.size()];
                // Entry i shows list.get(i).quality, so a click position matches the same option.
                // For example, three options give three entries, indexed 0 to 2.
                for (int i = 0; i < list.size(); ++i) {
                    array[i] = list.get(i).quality;
                }
                final AlertDialog.Builder builder = new AlertDialog.Builder(this.holder.adapter.context, R.style.MyAlertDialogTheme);
                builder.setTitle(this.holder.adapter.context.getString(R.string.select_qualities));
                builder.setCancelable(true);
                // The listener receives this callback, the full list and every captured value,
                // with the literal "1" placed after category.
                builder.setItems(array, new QualityClickListener(this, this.session, this.movie, list, this.category, "1", this.poster, this.index, this.imdbId, this.year, this.overview, this.genre, this.runtime, this.rating, this.quality, this.language, this.seasonNumber, this.sourceUrl, this.episodeNumber, this.duration, this.speed, this.headers, this.referrer, this.position));
                builder.show();
            }
            else {
                Toast.makeText(this.holder.adapter.context, "NULL", Toast.LENGTH_SHORT).show();
            }
        }
        else if (this.session != null && this.session.isConnected()) {
            // Cast playback uses the first season of the movie's first series together with the
            // link at index.
            this.holder.playOnCast((Season) ((Serie) this.movie.getSeries().get(0)).getSeasons().get(0), this.session, list.get(this.index).url, this.movie);
        }
        else if (this.holder.adapter.settingsProvider.getUserSettings().getPlayerType() == 1) {
            // Player type 1 asks which player to open
            final Dialog dialog = new Dialog(this.holder.adapter.context);
            // The window params come from a helper applied to the view built for the
            // dialog_bottom_stream layout. They are adjusted below and set on the window again
            // after show.
            final WindowManager.LayoutParams params = androidx.lifecycle.OutlinedHelpers.newParamsWithBackground(0, DialogFactory.createView(dialog, 1, R.layout.dialog_bottom_stream, false));
            DialogWindowUtils.applyParams(dialog, params);
            // 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the sheet fills the window from the
            // bottom edge.
            params.gravity = 80;
            params.width = -1;
            params.height = -1;
            final LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.vlc);
            final LinearLayout linearLayout2 = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
            final LinearLayout linearLayout3 = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
            final LinearLayout linearLayout4 = (LinearLayout) dialog.findViewById(R.id.webCast);
            // The vlc, mxPlayer and webCast rows each get the list, movie, dialog and a mode
            // number (2, 3 and 2). The built-in player row gets PlayerLaunchClickListener2 with
            // every captured value.
            linearLayout.setOnClickListener(new DialogActionClickListener2(this, list, this.movie, dialog, 2));
            linearLayout2.setOnClickListener(new DialogActionClickListener3(this, list, this.movie, dialog, 3));
            linearLayout4.setOnClickListener(new MultiActionClickListener(this, list, this.movie, dialog, 2));
            linearLayout3.setOnClickListener(new PlayerLaunchClickListener2(new SeasonViewHolder.SeasonItemHolder(this.holder), this.movie, this.category, "1", this.poster, list, this.index, this.imdbId, this.year, this.overview, this.genre, this.runtime, this.rating, this.quality, this.language, this.seasonNumber, this.sourceUrl, this.episodeNumber, this.duration, this.speed, this.headers, this.referrer, this.position, dialog));
            dialog.show();
            // The adjusted params are applied to the window once the dialog is showing.
            dialog.getWindow().setAttributes(params);
            androidx.compose.ui.platform.DialogAndPageHelpers.showWithCloseButton(dialog, 6, dialog.findViewById(R.id.bt_close), params);
        }
        else {
            final SeasonAdapter adapter = this.holder.adapter;
            // The built-in player starts with the link at index, list.get(index).
            // The adapter keeps the request as mediaRequest, replacing any earlier one.
            adapter.mediaRequest = PlayerLinker.create(this.movie.getId(), null, this.category, "1", this.poster, list.get(this.index).url, this.imdbId, null, this.year, this.overview, this.genre, this.runtime, this.rating, this.quality, null, this.language, this.movie.getYear(), this.seasonNumber, this.movie.getLanguage(), this.sourceUrl, this.episodeNumber, this.duration, adapter.headers, this.movie.getHeaders(), this.speed, this.headers, this.referrer, this.position);
            // The intent carries both the request under easyplex_media_key and the movie itself.
            final Intent intent = new Intent(adapter.context, EasyPlexMainPlayer.class);
            intent.putExtra("easyplex_media_key", adapter.mediaRequest);
            intent.putExtra("movie", this.movie);
            adapter.context.startActivity(intent);
        }
    }
}
