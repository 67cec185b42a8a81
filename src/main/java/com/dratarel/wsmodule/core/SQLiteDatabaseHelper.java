/*
 * Opens one shared writable SQLite database whose file name and version come from string resources
 * chosen by the stored brand and application type. getDatabase builds the helper and opens the
 * database on the first call that resolves both a name and a version, then keeps returning that
 * same database. onCreate creates no tables. On upgrade, the helper adds a team_list column to the
 * sls table when that column is absent.
 */
package com.dratarel.wsmodule.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.dratarel.wsmodule.R;
import com.dratarel.wsmodule.models.ApplicationType;

/**
 * Provides a helper for managing the SQLite dataBase
 * Just overrides {@link SQLiteOpenHelper SQLiteOpenHelper} for some brandType specific metadata for database
 *
 */
class SQLiteDatabaseHelper extends SQLiteOpenHelper{

    private static final String LOG_TAG = "SQLiteDatabaseHelper";

    /**
     * Cached after the first successful getDatabase; later calls return it even if the stored
     * brand has changed since.
     */
    private static SQLiteDatabase dataBase;
    private static SQLiteDatabaseHelper instance;
    /**
     * Set by the constructor and read in onUpgrade; it stays null until the helper has been
     * created.
     */
    private static String dbName;
    private static int dbVersion;


    private SQLiteDatabaseHelper(Context context, String dbName, int dbVersion){
        super(context, dbName, null, dbVersion);
        SQLiteDatabaseHelper.dbName = dbName;
    }

    /**
     * Getting the instance of the open shared dataBase file
     */
    static SQLiteDatabase getDatabase(Context context){
        // These locals shadow the static fields. If they are still null and -1 after the switch,
        // the stored brand and application combination has no database.
        String dbName = null;
        int dbVersion = -1;

        switch (BrandType.fromString(SDKPreferences.getBrandType(context))){
            case LIDL:  dbName = context.getString(R.string.dbname_lidl);
                        dbVersion = Integer.parseInt(context.getString(R.string.dbversion_lidl));
                        break;
            case DIONWIRED:  dbName = context.getString(R.string.dbname_dionwired);
                            dbVersion = Integer.parseInt(context.getString(R.string.dbversion_dionwired));
                            break;
            case NETTO: dbName = context.getString(R.string.dbname_nto);
                        dbVersion = Integer.parseInt(context.getString(R.string.dbversion_nto));
                        break;
            // For this brand, and for the other nested switch below, an application type not
            // listed leaves the name and version unset, so getDatabase returns null.
            case RALDETEC: switch (ApplicationType.fromString(SDKPreferences.getApplication(context))){
                            case OVERALL:   dbName = context.getString(R.string.dbname_edk);
                                            dbVersion = Integer.parseInt(context.getString(R.string.dbversion_edk));
                                            break;
                            case OVERALLMK: dbName = context.getString(R.string.dbname_marktkauf);
                                            dbVersion = Integer.parseInt(context.getString(R.string.dbversion_marktkauf));
                                            break;
                        } break;
            case TSG:   dbName = context.getString(R.string.dbname_tsg);
                        dbVersion = Integer.parseInt(context.getString(R.string.dbversion_tsg));
                        break;
            case MARKTKAUF: dbName = context.getString(R.string.dbname_marktkauf);
                            dbVersion = Integer.parseInt(context.getString(R.string.dbversion_marktkauf));
                            break;
            case GAME:  dbName = context.getString(R.string.dbname_game);
                        dbVersion = Integer.parseInt(context.getString(R.string.dbversion_game));
                        break;
            case VALUEPHONE:
                                switch (ApplicationType.fromString(SDKPreferences.getApplication(context))){
                                    case SHOPPING_LIST:
                                                        dbName = context.getString(R.string.dbname_slm);
                                                        dbVersion = Integer.parseInt(context.getString(R.string.dbversion_slm));
                                                        break;
                                } break;
        }

        // Both values must be resolved; otherwise null is returned and the caller gets no
        // database.
        if(dbName != null && dbVersion != -1){
            if (instance == null) {
                instance = new SQLiteDatabaseHelper(context, dbName, dbVersion);
            }
            if (dataBase == null) {
                dataBase = instance.getWritableDatabase();
            }
            return dataBase;
        }

        return null;
    }

    @Override
    public void onCreate(SQLiteDatabase dataBase) {
        // No tables are created here
    }

    /**
     * Simple error handling for database migration
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.i(LOG_TAG, "onUpgrade: " + oldVersion + " " + newVersion + "db name = " + db.getPath());

        // The column is added when upgrading from a version below 2, or when the database file is
        // named sl_man, and only if probing the column fails. A failed ALTER is logged rather than
        // rethrown, so the upgrade still completes.
        if((oldVersion < 2 || getDbName().equals("sl_man")) && !doesColumnExist(db, "sls", "team_list")){
            try {
                db.execSQL("ALTER TABLE sls ADD COLUMN team_list bool DEFAULT 0;");
            } catch (Exception e) {
                Log.e(LOG_TAG, "Exception while updating database", e);
            }
        }
    }

    private static boolean doesTableExist(SQLiteDatabase db, String tableName) {
        Log.i(LOG_TAG, "checking if Table " + tableName + " exists");

        try {
            db.execSQL("SELECT name FROM sqlite_master WHERE type='table' AND name='" + tableName + "'");
        } catch (Exception e) {
            Log.i(LOG_TAG, "Table " + tableName + " does not exist");
            return false;
        }
        Log.i(LOG_TAG, "Table " + tableName + " does exist");
        return true;
    }

    /**
     * Reports the column as present when selecting it runs without throwing, and as absent when
     * execSQL throws for any reason.
     */
    private static boolean doesColumnExist(SQLiteDatabase db, String tableName, String columnName) {
        Log.i(LOG_TAG, "checking if Column " + columnName + " in Table " + tableName + " exists");

        try {
            db.execSQL("select " + columnName + " from " + tableName);
        } catch (Exception e) {
            Log.i(LOG_TAG, "Column " + columnName + " does not exist");
            return false;
        }
        Log.i(LOG_TAG, "Column " + columnName + " does exist");
        return true;
    }

    static String getDbName(){
        return dbName;
    }
}
