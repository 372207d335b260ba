package episodes;

import android.os.Parcelable;
import app.episodes.EpisodeItem;
import util.JsonParcels;

/** An episode as the episode lists name it: the {@link EpisodeItem} record. */
public class Episode2 extends EpisodeItem {
    public static final Parcelable.Creator<Episode2> CREATOR = JsonParcels.creator(Episode2.class);
    public String type;

    public String getType() {
        return type;
    }
}
