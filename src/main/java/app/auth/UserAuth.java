package app.auth;

import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user's session as the server hands it out at login: the token, who the user is,
 * and whether they hold a subscription. Signed out, every field is empty.
 */
public class UserAuth {

    public String token;
    @SerializedName(value = "access_token", alternate = {"accessToken"})
    public String accessToken;
    public Integer id;
    public String name;
    public String email;
    /** 1 while the user holds a paid subscription, as the server reports it. */
    public int premium;
    /** The name of the user's current plan, if any. */
    public String subscription;
    @SerializedName(value = "email_verified_at", alternate = {"verified"})
    public String verified;

    public String getToken() {
        return token != null ? token : accessToken;
    }

    public String getAccessToken() {
        return accessToken != null ? accessToken : token;
    }

    public Integer getId() {
        return id;
    }

    public String getUserId() {
        return id == null ? null : String.valueOf(id);
    }

    /** The user's id, as a download's progress names its owner. */
    public String id() {
        return getUserId();
    }

    public String getName() {
        return name;
    }

    /** The user's name, as the home's continue-watching title shows it. */
    public String getTitle() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public int getPremium() {
        return premium;
    }

    public String getSubscription() {
        return subscription;
    }

    public boolean isSignedIn() {
        return getToken() != null;
    }

    /**
     * The signed-in user, or null when signed out.
     */
    public UserAuth getUser() {
        return isSignedIn() ? this : null;
    }
}
