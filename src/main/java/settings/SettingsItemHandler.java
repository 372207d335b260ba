package settings;

import com.sylario.ui.settings.SettingsActivity;

/**
 * Sends a changed settings item of the settings screen to the server.
 */
public final class SettingsItemHandler {

    public final SettingsActivity activity;

    public SettingsItemHandler(SettingsActivity activity) {
        this.activity = activity;
    }
}
