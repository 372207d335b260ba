package runtime;

import java.io.Serializable;

/** An entry of a scope, passed to the non-null checks. */
public class ScopeEntry implements Serializable {
    private static final long serialVersionUID = 1L;
}
