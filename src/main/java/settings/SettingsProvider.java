package settings;

import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * The settings last fetched from the server, kept in the app's preferences.
 */
public class SettingsProvider {

    private static final String KEY = "settings";

    private final SharedPreferences preferences;
    private final Gson gson = new Gson();
    private Settings settings;

    public SettingsProvider(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public Settings getSettings() {
        if (settings == null) {
            String json = preferences.getString(KEY, null);
            settings = json == null ? new Settings() : gson.fromJson(json, Settings.class);
        }
        return settings;
    }

    public void saveSettings(Settings settings) {
        this.settings = settings;
        preferences.edit().putString(KEY, gson.toJson(settings)).apply();
    }
}
