/*
 * Builds the channel for the download service's foreground notice at low importance, so the
 * ongoing notice shows without sound; the caller supplies the name.
 */
package notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * The notification channel for the download service's foreground notice.
 */
public final class ForegroundChannelFactory {

    public static final String ID = "com.sylario.FOREGROUND_NOTIFY_CHAN";

    public static NotificationChannel create(CharSequence name) {
        return new NotificationChannel(ID, name, NotificationManager.IMPORTANCE_LOW);
    }

    private ForegroundChannelFactory() {}
}
