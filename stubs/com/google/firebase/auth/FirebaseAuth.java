// Stand-in for Firebase Auth phone sign-in (com.google.firebase.auth): local, no account unless a test sets one.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    // Set only by tests: the one phone number that can sign in, and its code.
    static String testPhoneNumber;
    static String testSmsCode;
    static String issuedVerificationId;
    private FirebaseUser currentUser;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    // Tests call this to create the one account; null removes it.
    public static synchronized void setTestPhoneAccount(String phoneNumber, String smsCode) {
        testPhoneNumber = phoneNumber;
        testSmsCode = smsCode;
        issuedVerificationId = null;
    }

    public Task<Void> signInWithCredential(PhoneAuthCredential credential) {
        if (credential == null || issuedVerificationId == null || testSmsCode == null
                || !issuedVerificationId.equals(credential.verificationId)
                || !testSmsCode.equals(credential.smsCode)) {
            return Tasks.forException(new FirebaseException("The verification code is invalid."));
        }
        // The user signed in is the one of the number the code was sent to.
        currentUser = new FirebaseUser(testPhoneNumber);
        return Tasks.forResult(null);
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }
}
