package bd;

import java.io.Serializable;

/** Data model. */
public class LoginResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    public String token;
    public String user;

    public String getToken() {
        return token;
    }

    public String getUser() {
        return user;
    }
}
