package app.auth;

import android.content.SharedPreferences;

import bd.LoginResponse;

import com.google.gson.Gson;
import app.subscription.PaymentMethod2;
import model.users.UserProfile;

/**
 * The signed-in user's session, kept in the app's preferences. Signed out, the session is empty.
 * The screens reach it under several names (auth, token, session, user info); all of them read
 * and clear this one session.
 */
public class AuthManager {

    private static final String KEY = "auth";

    /** Where the profile picked on this device is kept. */
    private static final String PROFILE_ID = "profile_id";
    private static final String PROFILE_NAME = "profile_name";
    private static final String PROFILE_AVATAR = "profile_avatar";

    private final SharedPreferences preferences;
    /** Edits the same preferences (sign-out removes the picked profile's keys with it). */
    public final SharedPreferences.Editor editor;
    private final Gson gson = new Gson();
    private UserAuth session;

    public AuthManager(SharedPreferences preferences) {
        this.preferences = preferences;
        this.editor = preferences.edit();
    }

    public synchronized UserAuth currentSession() {
        if (session == null) {
            String json = preferences.getString(KEY, null);
            session = json == null ? new UserAuth() : gson.fromJson(json, UserAuth.class);
        }
        return session;
    }

    public synchronized void saveSession(UserAuth auth) {
        session = auth;
        preferences.edit().putString(KEY, gson.toJson(auth)).apply();
    }

    /**
     * Starts the session the server handed out at login: its user (id, name, email, premium)
     * with its token, under both names the screens read.
     */
    public void saveToken(LoginResponse loginResponse) {
        UserAuth auth = loginResponse.getUser() == null ? new UserAuth() : loginResponse.getUser();
        auth.token = auth.accessToken = loginResponse.getToken();
        saveSession(auth);
    }

    /**
     * Ends the session: the user is signed out.
     */
    public synchronized void clear() {
        session = null;
        preferences.edit().remove(KEY).apply();
    }

    /**
     * Drops the session read into memory, so the next read takes the stored one.
     */
    public synchronized void refresh() {
        session = null;
    }

    public void prepare() {
        refresh();
    }

    /** Reads the stored session again (after another screen may have changed it). */
    public void load() {
        refresh();
    }

    public void clearToken() {
        clear();
    }

    public void clearSession() {
        clear();
    }

    public void clearAuth() {
        clear();
    }

    public UserAuth get() {
        return currentSession();
    }

    public UserAuth b() {
        return currentSession();
    }

    public UserAuth current() {
        return currentSession();
    }

    public UserAuth getUserInfo() {
        return currentSession();
    }

    public UserAuth getAuthInfo() {
        return currentSession();
    }

    public UserAuth getUserAuth() {
        return currentSession();
    }

    public UserAuth getAuthData() {
        return currentSession();
    }

    public UserAuth getToken() {
        return currentSession();
    }

    public UserAuth getSession() {
        return currentSession();
    }

    public UserAuth getAuth() {
        return currentSession();
    }

    public UserAuth getSettings() {
        return currentSession();
    }

    public UserAuth getUser() {
        return currentSession();
    }

    public UserAuth getCurrentUser() {
        return currentSession();
    }

    /**
     * Takes the account the server answered for the signed-in user: its name, email, email
     * verification and subscription become the session's.
     */
    public synchronized void saveUser(PaymentMethod2 account) {
        UserAuth auth = currentSession();
        auth.name = account.getName();
        auth.email = account.getEmail();
        auth.verified = account.getEmailVerifiedAt();
        auth.premium = account.getSubscribed();
        saveSession(auth);
    }

    /** The profile picked on this device (empty fields when none is). */
    public UserProfile getProfile() {
        UserProfile profile = new UserProfile();
        profile.id = preferences.getString(PROFILE_ID, null);
        profile.name = preferences.getString(PROFILE_NAME, null);
        profile.avatar = preferences.getString(PROFILE_AVATAR, null);
        return profile;
    }

    /** The signed-in user, as the home's continue-watching row names it. */
    public UserAuth getPlayerData() {
        return currentSession();
    }

    /**
     * 1 when the signed-in user holds a subscription, 0 otherwise (signed out included).
     */
    public int getSubscriptionState() {
        UserAuth auth = currentSession();
        return auth.isSignedIn() && auth.premium == 1 ? 1 : 0;
    }
}
