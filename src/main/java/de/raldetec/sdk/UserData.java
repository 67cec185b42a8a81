/*
 * UserData holds a user's email and names plus a gender derived from a title: Title.MAN maps to
 * MALE, and any other title, null included, maps to FEMALE.
 */
package de.raldetec.sdk;

import com.dratarel.wsmodule.models.Gender;
import com.dratarel.wsmodule.models.Title;

@SuppressWarnings("unused")
public class UserData {

    public final String email;

    public final String firstName;

    public final String lastName;

    public final Gender gender;

    public UserData(String email, String firstName, String lastName, Title title) {
        this.email = email;
        this.firstName = firstName;
        this.lastName = lastName;
        this.gender = title == Title.MAN ? Gender.MALE : Gender.FEMALE;
    }
}
