package de.raldetec.app.data.user;

import de.raldetec.database.entity.DbUser;

/**
 * Holds the user before and after a status change.
 */
public class UserStatusChangedContainer {

    public final DbUser oldUser, newUser;

    /**
     * Accepts null for either user. Nothing is validated or copied.
     */
    public UserStatusChangedContainer(DbUser oldUser, DbUser newUser) {
        this.oldUser = oldUser;
        this.newUser = newUser;
    }
}
