package notification;

import android.app.NotificationChannel;

/**
 * The foreground channel stays quiet: no badge, no sound.
 */
public final class ChannelConfigurer {

    public static void configure(NotificationChannel channel) {
        channel.setShowBadge(false);
        channel.setSound(null, null);
    }

    private ChannelConfigurer() {}
}
