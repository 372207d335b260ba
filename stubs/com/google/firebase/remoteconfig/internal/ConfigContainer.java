// Stand-in for Firebase Remote Config internals (com.google.firebase.remoteconfig.internal): local, fetches nothing.
package com.google.firebase.remoteconfig.internal;

public class ConfigContainer {
}
