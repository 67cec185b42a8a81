package de.raldetec.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import de.raldetec.database.entity.ShopTable;
import de.raldetec.database.entity.UserTable;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the database and owns one instance of each table, all sharing one connection.
 */
public class DatabaseManager extends SQLiteOpenHelper {

  private final List<AbstractTable> tables;
  private SQLiteDatabase db;

  private static final int DB_VERSION = 1;
  public static final String DB_NAME = "genussplus";

  public DatabaseManager(Context context) {
    super(context, DB_NAME, null, DB_VERSION);
    tables = new ArrayList<>(0);
    tables.add(new UserTable());
    tables.add(new ShopTable());

    // The tables must be listed before this call, since it may run onCreate or onUpgrade, which
    // iterate them.
    initTables(getWritableDatabase());
  }

  private void initTables(SQLiteDatabase db) {
    this.db = db;

    for (AbstractTable at : tables) {
      at.init(db);
    }
  }

  /**
   * Passing equal versions takes the downgrade branch: every table is dropped and created again.
   */
  public void clear() {
    // drop all table
    onUpgrade(db, 1, 1);
  }

  @Override
  public void onCreate(SQLiteDatabase database) {
    initTables(database);

    for (AbstractTable at : tables) {
      at.createTable();
    }
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    // Equal or lower versions go to the else branch.
    if (newVersion > oldVersion) { // upgrade
      initTables(db);

      for (AbstractTable at : tables) {
        at.onUpgrade(db, oldVersion, newVersion);
      }
    } else { // downgrade
      initTables(db);

      for (AbstractTable at : tables) {
        at.dropTable();
      }

      onCreate(db);
    }
  }

  public UserTable getUserTable() {
    for (AbstractTable table : tables) {
      if (table instanceof UserTable) {
        return (UserTable) table;
      }
    }

    // A table added here gets no init call, so it has no database until initTables runs again.
    UserTable table = new UserTable();
    tables.add(table);
    return table;
  }

  public ShopTable getShopTable() {
    for (AbstractTable table : tables) {
      if (table instanceof ShopTable) {
        return (ShopTable) table;
      }
    }

    ShopTable table = new ShopTable();
    tables.add(table);
    return table;
  }
}
