package va;

import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

import qa.ContextProvider;
import settings.Settings;
import settings.SettingsProvider;

/**
 * The stream options of a download or stream request: the current settings (user agent), the
 * user agents the user has saved, and the server's defaults.
 */
public class StreamRepository {

    /** Preference key of the saved user agents. */
    public static final String KEY_USER_AGENTS = "stream_user_agents";

    public final StreamSettings settings;
    public final ContextProvider provider;
    /** The server's settings; their user agent is the last fallback. */
    public final Settings defaults;
    private final SharedPreferences preferences;

    public StreamRepository(StreamSettings settings, ContextProvider provider,
                            SettingsProvider settingsProvider, SharedPreferences preferences) {
        this.settings = settings;
        this.provider = provider;
        this.defaults = settingsProvider.getSettings();
        this.preferences = preferences;
    }

    /** Forgets a saved user agent. Runs off the main thread (it writes the preferences). */
    public void deleteUserAgent(String userAgent) {
        Set<String> saved = new HashSet<>(preferences.getStringSet(KEY_USER_AGENTS, new HashSet<>()));
        if (saved.remove(userAgent)) {
            preferences.edit().putStringSet(KEY_USER_AGENTS, saved).commit();
        }
    }
}
