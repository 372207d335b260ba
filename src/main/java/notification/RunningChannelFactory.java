/*
 * Builds the channel for downloads in progress under a fixed ID at low importance, so progress
 * updates show without sound or alerting.
 */
package notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * The notification channel for downloads in progress.
 */
public final class RunningChannelFactory {

    public static final String ID = "com.sylario.RUNNING_NOTIFY_CHAN";

    public static NotificationChannel create(CharSequence name) {
        return new NotificationChannel(ID, name, NotificationManager.IMPORTANCE_LOW);
    }

    private RunningChannelFactory() {}
}
