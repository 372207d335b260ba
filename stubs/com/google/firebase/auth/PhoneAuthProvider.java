// Stand-in for Firebase Auth phone sign-in (com.google.firebase.auth): local, no account unless a test sets one.
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

import java.util.UUID;

public class PhoneAuthProvider {
    // Sends no SMS: only the number a test set gets a code; the callbacks run at once.
    public static void a(PhoneAuthOptions options) {
        OnVerificationStateChangedCallbacks callbacks = options.callbacks;
        if (callbacks == null) {
            return;
        }
        String number = FirebaseAuth.testPhoneNumber;
        if (number == null || !number.equals(options.phoneNumber)) {
            callbacks.onVerificationFailed(new FirebaseException("No account for this phone number."));
            return;
        }
        String verificationId = UUID.randomUUID().toString();
        FirebaseAuth.issuedVerificationId = verificationId;
        callbacks.onCodeSent(verificationId, new ForceResendingToken());
    }

    public static class ForceResendingToken {
        ForceResendingToken() {
        }
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException exception);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }
    }
}
