package functions;

/**
 * Receives one value.
 */
public interface Receiver {

    void accept(Object value);
}
