package cache;

/**
 * How the image loader caches a loaded picture (the name SwitchObserver's loader chain uses). DEFAULT
 * keeps it in memory and on disk.
 */
public enum CachePolicy {
    DEFAULT(true, true);

    public final boolean memory;
    public final boolean disk;

    CachePolicy(boolean memory, boolean disk) {
        this.memory = memory;
        this.disk = disk;
    }
}
