package loaders;

import settings.Config;
import settings.ConfigSource;

/**
 * Holds the app's current configuration, built from its source's raw data. A reload task
 * creates a new {@link Config} from {@link #source} and hands it to {@link #update(Config)}.
 */
public class ConfigLoader {

    public final ConfigSource source;
    private volatile Config config;

    public ConfigLoader(ConfigSource source) {
        this.source = source;
    }

    /** The configuration in place, or null before the first update. */
    public Config getConfig() {
        return config;
    }

    /** Puts the new configuration in place. */
    public void update(Config config) {
        this.config = config;
    }
}
