/*
 * A checked exception that always carries the fixed message "User is not yet initialized".
 */
package de.raldetec.data.user;

public class UserNotInitializedException extends Exception {
	public UserNotInitializedException() {
		super("User is not yet initialized");
	}
}
