// Stand-in for a Sentry internal (io.sentry.protocol.c_2, the event contexts): d(type, key) reads a typed entry.
package io.sentry.protocol;

import java.util.concurrent.ConcurrentHashMap;

public class c_2 extends ConcurrentHashMap<String, Object> {

    public <T> T d(Class<T> type, String key) {
        Object value = get(key);
        return type.isInstance(value) ? type.cast(value) : null;
    }
}
