package model.users;

import java.io.Serializable;

/** One profile of an account (several people sharing it), with its name and avatar. */
public class UserProfile implements Serializable {
    private static final long serialVersionUID = 1L;

    public String avatar;
    public String id;
    public String name;

    public String getAvatar() {
        return avatar;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
