package nodes;

/** The ways values are set on nodes. */
public final class NodeFactory {

    private NodeFactory() {
    }

    /** The setters of node values. */
    public static final class Setters {

        private Setters() {
        }

        /** Sets one value on a node. */
        public interface Setter {
            void set(Object node, Object value);
        }
    }
}
