/*
 * Handles a tap on a stream choice in a dialog and starts playback of the chosen url. The
 * constructor used fixes kind. The first builds kind 0, which passes the url, movie and StreamLink
 * to AppUtils.openMovieInPlayer. The second builds kind 1, which calls
 * DownloadScreen.EpisodeHolder.startEpisodePlayer with the response, placement and url. In both,
 * the url comes from the StreamOption at position in the shared list, and the dialog is closed
 * once playback is started.
 */
package app.player.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import java.util.ArrayList;

import app.links.StreamLink;
import media.AdPlacement;
import app.media.Movie;
import resolver.LinkResolver;
import responses.CommentsResponse;
import settings.SettingsProvider;
import app.stream.DownloadScreen;
import app.stream.StreamQualityListener;
import streams.StreamOption;
import app.util.AppUtils;

public final class DialogButtonClickListener implements View.OnClickListener{
    /**
     * Set only by the constructor, never passed in: 0 for the season callback form and 1 for the
     * quality listener form, and item and extra are cast back to the types that form stored.
     */
    public final int kind;
    public final LinkResolver.ActionHolder outer;
    public final ArrayList   list;
    public final int         position;
    public final Object      item;
    public final Object      extra;
    public final Dialog      dialog;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: { SeasonAdapter.SeasonViewHolder.StreamResolveCallback self = (SeasonAdapter.SeasonViewHolder.StreamResolveCallback) this.outer;
                Movie  item = (Movie) this.item;
                StreamLink option = (StreamLink) this.extra;

                SeasonAdapter.SeasonViewHolder holder = self.holder;
                Context context = holder.adapter.context;
                // The list must hold StreamOption entries and position must be a valid index, or
                // this throws before the dialog is closed.
                String url = ((StreamOption) this.list.get(this.position)).url;
                SettingsProvider config = holder.adapter.settings;
                AppUtils.openMovieInPlayer(context, url, item, option);
                // dismiss() tears the dialog down, since a new one is built for each choice and
                // it is not shown again.
                this.dialog.dismiss();
                break;
            }
            default: { StreamQualityListener self2 = (StreamQualityListener) this.outer;
                CommentsResponse response = (CommentsResponse) this.item;
                AdPlacement placement = (AdPlacement) this.extra;

                DownloadScreen.EpisodeHolder.startEpisodePlayer(self2.host.holder, response, placement, 0, ((StreamOption) this.list.get(this.position)).url);
                // Unlike kind 0, this only hides the dialog, so the same Dialog object still
                // exists and can be shown again.
                this.dialog.hide();
                break;
            }
        }
    }

    public DialogButtonClickListener(SeasonAdapter.SeasonViewHolder.StreamResolveCallback self, ArrayList ll, int pos, Movie item, StreamLink option, Dialog d) {
        this.kind = 0;
        this.outer = self;
        this.list = ll;
        this.position = pos;
        this.item = item;
        this.extra = option;
        this.dialog = d;
    }

    public DialogButtonClickListener(StreamQualityListener self, CommentsResponse data, AdPlacement placement, ArrayList ll, int pos, Dialog d) {
        this.kind = 1;
        this.outer = self;
        this.item = data;
        this.extra = placement;
        this.list = ll;
        this.position = pos;
        this.dialog = d;
    }
}
