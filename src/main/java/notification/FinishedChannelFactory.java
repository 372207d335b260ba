/*
 * Builds the finished-download channel under a fixed ID at default importance, so these notices
 * can alert, unlike the low-importance download channels.
 */
package notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * The notification channel for finished downloads.
 */
public final class FinishedChannelFactory {

    public static final String ID = "com.sylario.FINISHED_NOTIFY_CHAN";

    public static NotificationChannel create(CharSequence name) {
        return new NotificationChannel(ID, name, NotificationManager.IMPORTANCE_DEFAULT);
    }

    private FinishedChannelFactory() {}
}
