package observers;

/** Resolves a position within a bound. */
public final class CommentsObserver {

    /** The index kept within 0 to bound - 1. */
    public int resolve(int index, int bound) {
        return Math.max(0, Math.min(index, bound - 1));
    }
}
