// Stand-in for a Criteo SDK context dependency (com.criteo.publisher.context.d) that the
// provider's factory builds, under its obfuscated name.
package com.criteo.publisher.context;

public final class d_2 {
}
