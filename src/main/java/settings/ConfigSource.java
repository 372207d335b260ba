package settings;

/** Where a configuration is read from: its raw JSON text, which {@link Config.Factory} parses. */
public class ConfigSource {
    public String data;

    public ConfigSource(String data) {
        this.data = data;
    }
}
