package de.raldetec.database;

import java.io.Serializable;

/**
 * Base of stored rows; O is the concrete subtype that setId returns for chaining. NO_VALUE 0 means
 * no id yet.
 */
public class DatabaseObject<O extends DatabaseObject> implements Serializable {

  public final static int NO_VALUE = 0;

  private long id = NO_VALUE;

  public DatabaseObject(long id) {
    this.id = id;
  }

  public String[] getIdArgs() {
    return new String[] { String.valueOf(this.id) };
  }

  public long getId() {
    return id;
  }

  public O setId(long id) {
    this.id = id;

    // Unchecked cast; holds only when each subclass names itself as O.
    return (O) this;
  }
}
