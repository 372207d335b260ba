// Stand-in for Firebase Installations (com.google.firebase.installations): local, registers nothing.
package com.google.firebase.installations;

public class FirebaseInstallations {
    // The registration step; there is no server to register with.
    public void b(boolean forceRefresh) {
    }
}
