package entities;

import android.os.Parcel;
import android.os.Parcelable;
import util.JsonParcels;

/** Data model. */
public class EpisodeEntry implements Parcelable {
    public String link;
    public String premium;
    public String type;

    public String getLink() {
        return link;
    }

    public String getPremium() {
        return premium;
    }

    public String getType() {
        return type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Writes the object as its class name and JSON; {@link #CREATOR} reads it back. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JsonParcels.write(this, dest);
    }

    public static final Parcelable.Creator<EpisodeEntry> CREATOR = JsonParcels.creator(EpisodeEntry.class);
}
