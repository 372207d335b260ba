// Stand-in for the Compose runtime's composer (not served here), under the name the app's merged
// helpers give it: node entry only.
package compose;

public class UiComposer {
    private int depth;

    /** Enters the node being composed. */
    public void enterNode() {
        depth++;
    }

    public int getDepth() {
        return depth;
    }
}
