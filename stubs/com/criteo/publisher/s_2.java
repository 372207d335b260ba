// Stand-in for the Criteo SDK's dependency provider (com.criteo.publisher.s), under its obfuscated
// name: only the factory interface whose a() builds one dependency on demand.
package com.criteo.publisher;

public final class s_2 {

    /** Builds one dependency of the provider. */
    public interface a_2 {
        Object a();
    }

    private s_2() {}
}
