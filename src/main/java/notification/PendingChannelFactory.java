/*
 * Builds the channel for downloads waiting to start under a fixed ID at low importance, so queued
 * items show without sound.
 */
package notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * The notification channel for downloads waiting to start.
 */
public final class PendingChannelFactory {

    public static final String ID = "com.sylario.PENDING_NOTIFY_CHAN";

    public static NotificationChannel create(CharSequence name) {
        return new NotificationChannel(ID, name, NotificationManager.IMPORTANCE_LOW);
    }

    private PendingChannelFactory() {}
}
