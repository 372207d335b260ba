package app.auth;

/**
 * The signed-in user's session as the server hands it out at login.
 */
public class UserAuth {

    public String token;
}
