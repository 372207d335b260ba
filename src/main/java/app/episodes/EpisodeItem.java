package app.episodes;

import android.os.Parcelable;
import series.MovieItem;
import util.JsonParcels;

/** An episode as the player-chooser dialogs name it: the {@link MovieItem} record. */
public class EpisodeItem extends MovieItem {
    public static final Parcelable.Creator<EpisodeItem> CREATOR = JsonParcels.creator(EpisodeItem.class);
}
