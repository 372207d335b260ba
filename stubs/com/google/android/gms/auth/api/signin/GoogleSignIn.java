// Stand-in for Google Sign-In (com.google.android.gms.auth.api.signin): local, no account unless a test sets one.
package com.google.android.gms.auth.api.signin;

import android.content.Context;

public final class GoogleSignIn {
    // The signed-in Google account's e-mail; only a test sets it.
    public static String account;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, Object options) {
        return new GoogleSignInClient(context);
    }
}
