/*
 * Opens an item on a season view holder once an Appnext ad closes. The listener keeps the item,
 * the holder that owns the open methods and a type string, and maps that type to openStreaming,
 * openAnime, openMovie or openSerie.
 */
package app.player.ui;

import com.appnext.core.callbacks.OnAdClosed;

import app.media.Movie;

public final class AdClosedListener implements OnAdClosed {

    public final Movie item;
    public final SeasonAdapter.SeasonViewHolder owner;
    public final String type;

    public AdClosedListener(Movie item, SeasonAdapter.SeasonViewHolder owner, String type) {
        this.owner = owner;
        this.type = type;
        this.item = item;
    }

    @Override
    public final void onAdClosed() {
        SeasonAdapter.SeasonViewHolder holder = this.owner;
        String type = this.type;
        // The type string is first reduced to an index from 0 to 3, or -1 for anything else. A
        // null type makes the string switch throw NullPointerException before any index is set.
        int index = -1;
        switch (type) {
            case "streaming": {
                index = 0;
                break;
            }
            case "anime": {
                index = 1;
                break;
            }
            case "movie": {
                index = 2;
                break;
            }
            case "serie": {
                index = 3;
                break;
            }
            default: {
                break;
            }
        }
        // Index -1 falls to default, so an unknown type such as "tv" throws IllegalStateException
        // naming the raw type instead of opening nothing.
        switch (index) {
            case 0: {
                holder.openStreaming(item);
                break;
            }
            case 1: {
                holder.openAnime(item);
                break;
            }
            case 2: {
                holder.openMovie(item);
                break;
            }
            case 3: {
                holder.openSerie(item);
                break;
            }
            default: {
                throw new IllegalStateException("Unexpected value: ".concat(type));
            }
        }
    }
}
