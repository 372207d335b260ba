package app.series;

import android.os.Parcelable;
import app.groups.MediaGroup;
import util.JsonParcels;

/** A serie among a title's groups, with its seasons: the {@link MediaGroup} record. */
public class Serie extends MediaGroup {
    public static final Parcelable.Creator<Serie> CREATOR = JsonParcels.creator(Serie.class);
}
