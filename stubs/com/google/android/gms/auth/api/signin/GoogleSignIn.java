// Stand-in for Google Sign-In (com.google.android.gms.auth.api.signin): local, no account unless a test sets one.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    // The signed-in Google account's e-mail; only a test sets it.
    public static String account;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, Object options) {
        return new GoogleSignInClient(context);
    }

    // The sign-in screen's answer: the account a test set, else a failed task (no account).
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        return account == null ? Tasks.forException(new IllegalStateException("No Google account on this device"))
                : Tasks.forResult(new GoogleSignInAccount(account));
    }
}
