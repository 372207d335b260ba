// Stand-in for Facebook Login (com.facebook.login): local, no account.
package com.facebook.login;

public class LoginManager {
    private static LoginManager instance;

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    // No account is ever signed in, so there is nothing to clear.
    public void logOut() {
    }
}
