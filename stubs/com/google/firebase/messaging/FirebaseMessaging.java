// Stand-in for Firebase Messaging (com.google.firebase.messaging): local, no token and no messages.
package com.google.firebase.messaging;

public class FirebaseMessaging {
    // A deferred internal step of the messaging library; with no server there is nothing to do.
    public static void a(FirebaseMessaging messaging) {
    }
}
