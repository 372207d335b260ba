package series;

import android.os.Parcelable;
import app.episodes.StreamItem;
import util.JsonParcels;

/** An episode as the season lists name it: the {@link StreamItem} record. */
public class MovieItem extends StreamItem {
    public static final Parcelable.Creator<MovieItem> CREATOR = JsonParcels.creator(MovieItem.class);
}
