// Stand-in for Firebase Remote Config internals (com.google.firebase.remoteconfig.internal): local, fetches nothing.
package com.google.firebase.remoteconfig.internal;

public class ConfigFetchHandler {
    public static final int[] k = new int[0];

    public static class FetchResponse {
    }
}
