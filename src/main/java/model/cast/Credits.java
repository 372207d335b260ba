/*
 * Groups a title's cast and crew lists, both CastMember records, with three social profile ids,
 * all filled by Gson from the annotated keys. Either list stays null when its key is missing, so
 * callers must check getCast for null.
 */
package model.cast;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class Credits {

    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("facebook_id")
    private String facebookId;
    @Expose
    @SerializedName("instagram_id")
    private String instagramId;
    @Expose
    @SerializedName("twitter_id")
    private String twitterId;

    @SerializedName("cast")
    private List<CastMember> cast = null;

    @SerializedName("crew")
    private List<CastMember> crew = null;

    public List<CastMember> getCast() {
        return cast;
    }

    public String getFacebookId() {
        return facebookId;
    }

    public String getInstagramId() {
        return instagramId;
    }

    public String getTwitterId() {
        return twitterId;
    }
}
