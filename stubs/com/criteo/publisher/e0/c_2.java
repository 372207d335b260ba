// Stand-in for a Criteo SDK dependency (com.criteo.publisher.e0.c) that the provider's factory
// builds, under its obfuscated name.
package com.criteo.publisher.e0;

public final class c_2 {
}
