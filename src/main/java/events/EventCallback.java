package events;

/**
 * Receives a named event with up to three numeric values (for example a position, a duration and
 * a count).
 */
public interface EventCallback {

    void onEvent(String key, long first, long second, long third);
}
