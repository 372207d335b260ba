package app.auth;

import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * The signed-in user's session, kept in the app's preferences. Signed out, the session is empty.
 */
public class AuthManager {

    private static final String KEY = "auth";

    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    public AuthManager(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public UserAuth currentSession() {
        String json = preferences.getString(KEY, null);
        return json == null ? new UserAuth() : gson.fromJson(json, UserAuth.class);
    }

    public void saveSession(UserAuth auth) {
        preferences.edit().putString(KEY, gson.toJson(auth)).apply();
    }
}
