/*
 * Serializable login result pairing a token string with its UserAuth user; the getters return the
 * public fields as stored.
 */
package bd;

import app.auth.UserAuth;
import java.io.Serializable;

/** Data model. */
public class LoginResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    public String token;
    public UserAuth user;

    public String getToken() {
        return token;
    }

    public UserAuth getUser() {
        return user;
    }
}
