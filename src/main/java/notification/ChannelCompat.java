package notification;

/**
 * The compiler's marker before each API 26 channel call; EasyPlexApp keeps it before every
 * channel factory. The channels need nothing set up beforehand.
 */
public final class ChannelCompat {

    public static void prepare() {
    }

    private ChannelCompat() {}
}
