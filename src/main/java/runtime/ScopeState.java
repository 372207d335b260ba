package runtime;

import java.io.Serializable;

/** The state of a scope, passed to the non-null checks. */
public class ScopeState implements Serializable {
    private static final long serialVersionUID = 1L;
}
