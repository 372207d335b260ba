// Stand-in for Google Sign-In (com.google.android.gms.auth.api.signin): local, no account unless a test sets one.
package com.google.android.gms.auth.api.signin;

// The Google account that signed in.
public class GoogleSignInAccount {
    private final String email;

    GoogleSignInAccount(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }
}
