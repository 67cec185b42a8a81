/*
 * Adapter for a single table of store ids in an older database: it creates the table, empties it,
 * and reads every id out for migration. Each method does nothing, or returns null, when the
 * inherited dataBase is null.
 */
package com.dratarel.wsmodule.core;

import android.database.Cursor;

/**
 * Access to the favourite stores table of the old app database, read for migration to the SDK.
 */
class StoresDbAdapter extends AbstractDbAdapter {

    private static final String LOG_TAG = "StoresDbAdapter";

    public static final String KEY_STORE_ID = "store_id";

    public static final String TABLE_STORES = "stores";

    /**
     * "if not exists" lets createTables run again on a database that already has the table.
     */
    private static final String TABLE_STORES_CREATE = "create table if not exists stores (_id integer primary key autoincrement, " +
            "store_id integer not null" +
            ");";

    @Override
    public void resetData() {
        if (dataBase != null) {
            try {
                // Errors are logged, not thrown, so a failed delete leaves the rows in place
                // without telling the caller.
                dataBase.execSQL("delete from " + TABLE_STORES);
            } catch (Exception e) {
                Log.e(LOG_TAG, "resetData: " + e);
            }
        }
    }

    @Override
    public void createTables() {
        if (dataBase != null) {
            dataBase.execSQL(TABLE_STORES_CREATE);
        }
    }

    //Methods used for migration to SDK
    int[] getAllStoresIdsFromDb() {
        if (dataBase == null) {
            // Null means there is no database; an empty table gives an empty array instead.
            return null;
        }
        Cursor cursor = dataBase.query(TABLE_STORES, new String[]{KEY_STORE_ID}, null, null, null, null, null);
        // The array is sized from the row count and filled in cursor order, so three rows fill
        // ids[0] to ids[2].
        int[] ids = new int[cursor.getCount()];
        for (int i = 0; cursor.moveToNext(); i++) {
            ids[i] = cursor.getInt(0);
        }
        cursor.close();
        return ids;
    }
}
