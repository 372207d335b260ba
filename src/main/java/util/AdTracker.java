package util;

/**
 * App-wide ad state read by the shared Appnext click callback for owners without their own state.
 * It stays 0 (no ad state) unless an ad flow sets it.
 */
public final class AdTracker {

    /** The ad state of the current ad flow; 0 when none set it. */
    public static int adState;

    private AdTracker() {
    }
}
