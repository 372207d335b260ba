// Stand-in for the Compose runtime's node updater (not served here), under the name the app's
// merged helpers give it.
package compose;

import node.UiNode;

public final class NodeUpdater {
    private NodeUpdater() {
    }

    /** Hands the value to the setter of the node the composer is on. */
    public static <T> void set(UiComposer composer, T value, UiNode.Companion.PropertySetter setter) {
        setter.set(composer, value);
    }
}
