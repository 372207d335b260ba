// Stand-in for a Compose UI node (not served here), under the name the app's merged helpers give
// it: only its property-setter type.
package node;

public final class UiNode {
    private UiNode() {
    }

    public static final class Companion {
        private Companion() {
        }

        /** Sets one property of the node the composer is on. */
        public interface PropertySetter {
            void set(Object composer, Object value);
        }
    }
}
