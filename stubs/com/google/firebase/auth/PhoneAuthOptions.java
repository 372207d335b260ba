// Stand-in for Firebase Auth phone sign-in (com.google.firebase.auth): local, no account unless a test sets one.
package com.google.firebase.auth;

import android.app.Activity;

/**
 * Builds options with no checks; Firebase's builder throws when required fields, such as the
 * callbacks, are missing.
 */
public final class PhoneAuthOptions {
    final FirebaseAuth auth;
    final String phoneNumber;
    final Long timeoutSeconds;
    final PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks;
    final Activity activity;
    final PhoneAuthProvider.ForceResendingToken resendToken;

    private PhoneAuthOptions(Builder builder) {
        this.auth = builder.a;
        this.phoneNumber = builder.b;
        this.timeoutSeconds = builder.c;
        this.callbacks = builder.d;
        this.activity = builder.f;
        this.resendToken = builder.g;
    }

    public static final class Builder {
        public final FirebaseAuth a;
        public String b;
        public Long c;
        public PhoneAuthProvider.OnVerificationStateChangedCallbacks d;
        public Activity f;
        public PhoneAuthProvider.ForceResendingToken g;

        public Builder(FirebaseAuth auth) {
            this.a = auth;
        }

        public PhoneAuthOptions a() {
            return new PhoneAuthOptions(this);
        }
    }
}
