package adapters;

import com.sylario.ui.player.activities.EasyPlexMainPlayer;

import app.ads.AdCounter;
import app.ads.DialogCloseListenerTwo;
import app.auth.AuthManager;
import repository.MediaRepository;
import settings.SettingsProvider;

/**
 * The player's in-player list of the servers of the genre picked in its spinner: titles behind the
 * interstitial gate of {@link AdCounter} (a tapped row closes the list and plays the title once the
 * gate lets it).
 */
public final class ServerListAdapter extends AdCounter {

    public ServerListAdapter(EasyPlexMainPlayer player, DialogCloseListenerTwo host, AuthManager preferences,
                             SettingsProvider settingsProvider, AuthManager authManager,
                             MediaRepository analyticsTracker, AuthManager downloadManager) {
        super(player, host, authManager, settingsProvider, analyticsTracker);
    }
}
