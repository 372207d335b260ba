package callback;

/**
 * A yes/no answer about a result: {@link #test} tells whether the given result is usable.
 */
public interface ResultCallback {

    boolean test(Object result);
}
