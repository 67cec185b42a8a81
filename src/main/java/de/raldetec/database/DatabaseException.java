package de.raldetec.database;

/**
 * Extends Throwable, not Exception, so a catch of Exception does not catch it.
 */
public class DatabaseException extends Throwable {

  public final static String MERGE_FAILED = "Could not save object in db";
  public final static String DELETE_FAILED = "Could not delete object from db";
  public static final String TOO_MANY_FAVORITES = "The maximum of favorite shops is reached";

  public DatabaseException(String message) {
    super(message);
  }

  public static DatabaseException create(String exception) {
    return new DatabaseException(exception);
  }
}
