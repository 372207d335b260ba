/*
 * Builds the default notification channel under a fixed ID at default importance; the caller
 * supplies only the user-visible name.
 */
package notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * The notification channel for the default channel.
 */
public final class DefaultChannelFactory {

    /**
     * Android keys a channel's user settings to this ID, so changing it starts a fresh channel.
     */
    public static final String ID = "com.sylario.DEFAULT_NOTIFY_CHAN";

    public static NotificationChannel create(CharSequence name) {
        return new NotificationChannel(ID, name, NotificationManager.IMPORTANCE_DEFAULT);
    }

    private DefaultChannelFactory() {}
}
