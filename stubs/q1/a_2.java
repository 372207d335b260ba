// Stand-in for Compose UI's ComposeUiNode companion, under its obfuscated names: the setters a
// node's measure policy (c), density (a), layout direction (b) and view configuration (e) are
// applied with. Compose is not served here.
package q1;

public final class a_2 {

    private a_2() {}

    /** The companion's setters. */
    public static final class a_3 {

        private a_3() {}

        /** Sets the density. */
        public static final class a {}

        /** Sets the layout direction. */
        public static final class b {}

        /** Sets the measure policy. */
        public static final class c {}

        /** Sets the view configuration. */
        public static final class e {}
    }
}
