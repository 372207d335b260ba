package caching;

/**
 * How the image loader caches a loaded picture. DEFAULT keeps it in memory and on disk, so a screen
 * opened again shows it without a new download.
 */
public enum CacheStrategy {
    DEFAULT(true, true);

    public final boolean memory;
    public final boolean disk;

    CacheStrategy(boolean memory, boolean disk) {
        this.memory = memory;
        this.disk = disk;
    }
}
