// Stand-in for Facebook Login's button (com.facebook.login.widget): local, no account.
package com.facebook.login.widget;

import android.content.Context;
import android.widget.Button;

import com.facebook.CallbackManager;

public class LoginButton extends Button {
    public LoginButton(Context context) {
        super(context);
    }

    // The login result arrives here; with no account it is always a cancelled login, so nothing happens.
    public static void c(CallbackManager.ActivityResultParameters result) {
    }
}
