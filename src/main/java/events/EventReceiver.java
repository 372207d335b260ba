package events;

/**
 * Receives one event object.
 */
public interface EventReceiver {

    void accept(Object event);
}
