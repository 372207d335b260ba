package http;

/**
 * Callbacks of an HTTP request's result.
 */
public final class ResultCallbacks {

    private ResultCallbacks() {
    }

    /** Receives the parsed body of a successful response and reads the stream qualities in it. */
    public interface Success {

        void parseQualities(Object response);
    }
}
