package functions;

/**
 * A task that takes and returns nothing.
 */
public interface Procedure {

    void run();
}
