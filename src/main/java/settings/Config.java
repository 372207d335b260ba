package settings;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

/** A configuration read from JSON: its keys and their values as text. */
public class Config implements Serializable {
    private static final long serialVersionUID = 1L;

    public final Map<String, String> values = new HashMap<>();

    /** The value of key, or null when the configuration has none. */
    public String get(String key) {
        return values.get(key);
    }

    /** Builds configurations from JSON text. */
    public static final class Factory {
        private Factory() {
        }

        /**
         * Parses data (a JSON object) over the values of defaults (may be null).
         *
         * @throws JSONException when data is not a JSON object
         */
        public static Config create(String data, Config defaults) throws JSONException {
            Config config = new Config();
            if (defaults != null) {
                config.values.putAll(defaults.values);
            }
            JSONObject json = new JSONObject(data);
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                config.values.put(key, json.isNull(key) ? null : String.valueOf(json.get(key)));
            }
            return config;
        }
    }
}
