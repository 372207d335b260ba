package runtime;

import java.io.Serializable;

/** The owner of a scope, passed to the non-null checks. */
public class ScopeOwner implements Serializable {
    private static final long serialVersionUID = 1L;
}
