package startup;

/**
 * Waits in StringCare's listener list until EasyPlexApp.onCreate has set it up.
 */
public interface StartupListener {

    void onReady();
}
