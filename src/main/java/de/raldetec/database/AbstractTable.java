package de.raldetec.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.util.ArrayList;
import java.util.List;

/**
 * Base for one SQLite table whose rows map to O. Subclasses give the name, schema, row mapping and
 * key query; every table starts with the id column.
 */
public abstract class AbstractTable<O extends DatabaseObject> {

  public static final String ID = "id";
  protected static final String QUERY_ID = ID + "=?";
  protected static final String[] EMPTY_ARGS = new String[0];

  protected SQLiteDatabase db;
  protected List<String> columns = new ArrayList<>(0);

  public AbstractTable() {
    // Registered first so every query built from columns also returns the id.
    addColummn(ID);
  }

  public abstract String getTableName();

  public abstract AbstractTable createTable();

  public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);

  /**
   * Must run before any query, since db stays null until then.
   */
  public void init(SQLiteDatabase db) {
    this.db = db;
  }

  public void addColummn(String s) {
    columns.add(s);
  }

  public AbstractTable dropTable() {
    db.execSQL("DROP TABLE IF EXISTS " + getTableName());
    return this;
  }

  public boolean exists() {
    // The table name is put into the SQL text; a count of 0 means the table is not created yet.
    String query = "SELECT count(*) FROM sqlite_master WHERE type='table' AND name='" + getTableName() + "';";
    SQLiteStatement st = db.compileStatement(query);
    long l = st.simpleQueryForLong();
    st.close();

    return l != 0;
  }

  @VisibleForTesting
  public static boolean equals(ContentValues first, ContentValues second) {
    return getDiff(first, second).size() == 0;
  }

  /**
   * Returns the entries of second that differ from first. If the sizes differ nothing is removed,
   * so all of second comes back.
   */
  private static ContentValues getDiff(ContentValues first, ContentValues second) {
    ContentValues diff = new ContentValues();
    diff.putAll(second); // add all

    if (first.size() == second.size()) {
      for (String key : first.keySet()) {
        Object firstValue = first.get(key);
        Object secondValue = second.get(key);

        // The reference check covers two nulls; otherwise the value from first decides equality.
        if (firstValue == secondValue || firstValue != null && firstValue.equals(secondValue)) {
          // same values
          diff.remove(key);
        } else {
          // values differ
          Log.e(DatabaseObject.class.getSimpleName(), "Value(" + key + ") " + first.get(key) + "!=" + second.get(key));
        }
      }
    }

    return diff;
  }

  /**
   * Inserts when no row matches o's id args, else updates only the changed columns; returns true
   * without writing when nothing changed.
   */
  public boolean merge(O o) throws DatabaseException {
    O old = getObjectFromDatabase(o);
    boolean stored;

    if (old != null) {
      ContentValues diff = getDiff(getContentValues(old), getContentValues(o));

      if (diff.size() == 0) {
        // already stored, stop here
        return true;
      }

      stored = update(o, diff);
    } else {
      stored = insert(getContentValues(o));
    }

    return stored;
  }

  protected boolean exists(O o) {
    return getObjectFromDatabase(o) != null;
  }

  @Nullable
  protected O getObjectFromDatabase(O o) {
    final Cursor cursor = getCursorForObject(o);
    O result = null;
    if (cursor.moveToFirst()) {
      result = getObject(cursor);
    }

    cursor.close();

    return result;
  }

  protected Cursor getCursorForObject(O o) {
    return db.query(getTableName(), columns.toArray(EMPTY_ARGS), getIdQuery(), o.getIdArgs(), "", "", "");
  }

  protected boolean update(O o, ContentValues cv) {
    int affectedRows = db.update(getTableName(), cv, getIdQuery(), o.getIdArgs());

    // True only when exactly one row matched the id query.
    return affectedRows == 1;
  }

  protected boolean insert(ContentValues cv) {
    long id = db.insert(getTableName(), null, cv);

    return id != -1;
  }

  public boolean delete(O object) throws DatabaseException {
    int affected = db.delete(getTableName(), getIdQuery(), object.getIdArgs());

    // Zero deleted rows counts as failure, so deleting a missing row throws.
    if (affected <= 0) {
      throw DatabaseException.create(DatabaseException.DELETE_FAILED);
    }

    return true;
  }

  protected abstract O getObject(Cursor cursor);

  public ContentValues getContentValues(@Nullable O object) {
    ContentValues args = new ContentValues();

    // An id of 0 (NO_VALUE) or below is left out of the values.
    if (object != null && object.getId() > 0) {
      args.put(ID, object.getId());
    }

    return args;
  }

  protected int getCount(String table, String[] args) {
    // The argument follows "SELECT count(1) ", so it must begin with the FROM clause, e.g. "FROM x
    // WHERE id=?" with one arg.
    Cursor c = db.rawQuery("SELECT count(1) " + table, args);
    c.moveToFirst();
    int count = c.getInt(0);
    c.close();

    return count;
  }

  public void truncate() {
    db.execSQL("DELETE from " + getTableName());
  }

  /**
   * Overrides must keep the number of ? equal to the length of getIdArgs.
   */
  public String getIdQuery() {
    return QUERY_ID;
  }
}
