// Stand-in for the Compose runtime's Composer (not served here), under its obfuscated name: records
// the values set on the current node and closes the node with c().
package j0;

import java.util.ArrayList;
import java.util.List;

public class i_2 {

    /** Values set on the open node, in order. */
    public final List<Object> applied = new ArrayList<>();
    public int closedNodes;

    /** Ends the node being updated. */
    public void c() {
        closedNodes++;
    }
}
