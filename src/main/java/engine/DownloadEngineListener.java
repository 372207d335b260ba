package engine;

/**
 * Told by the {@link DownloadEngine} about downloads it could not act on.
 */
public interface DownloadEngineListener {

    /** A download's stored info could not be read (unknown id or a database error). */
    void onInfoError();
}
