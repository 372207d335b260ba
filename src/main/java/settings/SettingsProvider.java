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

    public Settings get() {
        return getSettings();
    }

    public Settings settings() {
        return getSettings();
    }

    public Settings getConfig() {
        return getSettings();
    }

    public Settings getUserSettings() {
        return getSettings();
    }

    /**
     * Forgets the stored settings; the next read starts from empty settings until the server's
     * are fetched again.
     */
    public void clear() {
        settings = null;
        preferences.edit().remove(KEY).apply();
    }

    public void clearSettings() {
        clear();
    }

    public void saveSettings(Settings settings) {
        this.settings = settings;
        preferences.edit().putString(KEY, gson.toJson(settings)).apply();
    }
}
