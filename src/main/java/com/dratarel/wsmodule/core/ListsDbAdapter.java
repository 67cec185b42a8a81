/*
 * Reads shopping lists and their items from a local SQLite database with two tables: sls for
 * lists, and items for entries linked to a list by list_id. createTables builds both tables if
 * they are absent, and resetData empties them. getAllShoppingLists walks every list in manual
 * order and loads each list's items through fetchItems into ShoppingList models. Methods that use
 * the inherited dataBase handle check it first and return null or do nothing while it is null.
 */
package com.dratarel.wsmodule.core;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dratarel.wsmodule.models.shoppinglistservice.ShoppingList;
import com.dratarel.wsmodule.models.shoppinglistservice.ShoppingListItem;
import com.dratarel.wsmodule.models.shoppinglistservice.ShoppingListItems;

import java.util.ArrayList;
import java.util.List;

class ListsDbAdapter extends AbstractDbAdapter {

    private static final String LOG_TAG = "ListsDbAdapter";
    /**
     * Appended to the ORDER BY of item queries so the sort ignores letter case.
     */
    private static final String COLLATION = " COLLATE NOCASE";

    public static final String KEY_ITEM_ROWID = "_id";
    public static final String KEY_ITEM_CONTENT = "item";
    public static final String KEY_ITEM_QUANTITY = "quantity";
    public static final String KEY_ITEM_UNIT = "unit";
    public static final String KEY_ITEM_CHECKED = "checked";
    public static final String KEY_ITEM_SLID = "list_id";
    public static final String KEY_ITEM_MANUAL_ORDER = "manual_order";

    public static final String TABLE_ITEMS = "items";

    public static final String KEY_SLS_ROWID = "_id";
    public static final String KEY_SLS_TITLE = "title";
    public static final String KEY_SLS_COUNT = "count";
    public static final String KEY_SLS_COUNT_CHECKED = "count_checked";
    public static final String KEY_SLS_PORTAL_ID = "portalid";
    public static final String KEY_SLS_FLAG_NEW = "flag_new";
    public static final String KEY_SLS_FLAG_FRIEND = "flag_friend";
    public static final String KEY_SLS_FRIEND = "friend";
    public static final String KEY_SLS_MANUAL_ORDER = "manual_order";
    public static final String KEY_SLS_FLAG_COMBINE = "flag_combine";
    public static final String KEY_SLS_FLAG_TEAMLIST = "team_list";

    public static final String TABLE_SLS = "sls";

    /**
     * "if not exists" makes table creation repeatable; team_list defaults to false for rows
     * inserted without it.
     */
    private static final String TABLE_SLS_CREATE = "create table if not exists sls (_id integer primary key autoincrement, " +
            "title text not null, " +
            "count integer not null, " +
            "count_checked integer not null, " +
            "portalid text," +
            "flag_new bool," +
            "flag_friend bool," +
            "friend text," +
            "manual_order integer," +
            "flag_combine bool," +
            "team_list bool default false" +
            ");";

    private static final String TABLE_SLS_DROP = "drop table if exists sls ;";

    /**
     * Each item belongs to one list through list_id, and the foreign key declares that deleting a
     * list cascades to its items.
     */
    private static final String TABLE_ITEMS_CREATE = "create table if not exists items (_id integer primary key autoincrement, " +
            "item text not null, " +
            "quantity integer, " +
            "unit text, " +
            "checked bool not null, " +
            "list_id integer not null," +
            " manual_order integer," +
            " constraint ite_sls foreign key(list_id) references sls(_id) on delete cascade" +
            ");";

    private static final String TABLE_ITEMS_DROP = "drop table if exists items ;";

    /**
     * Tables emptied by resetData, in this order.
     */
    private String[] tables = {TABLE_SLS, TABLE_ITEMS};

    /**
     * Returns every list row sorted by manual_order ascending, or null when dataBase is null.
     */
    private Cursor fetchAllShoppingLists() {

        if (dataBase != null) {
            Cursor cursor = dataBase.query(TABLE_SLS, new String[]{KEY_SLS_ROWID,
                            KEY_SLS_TITLE, KEY_SLS_COUNT, KEY_SLS_COUNT_CHECKED,
                            KEY_SLS_PORTAL_ID, KEY_SLS_FLAG_NEW, KEY_SLS_FLAG_FRIEND,
                            KEY_SLS_FRIEND, KEY_SLS_MANUAL_ORDER, KEY_SLS_FLAG_COMBINE,
                            KEY_SLS_FLAG_TEAMLIST},
                    null, null, null, null, KEY_SLS_MANUAL_ORDER + " ASC");
            return cursor;
        }
        return null;
    }

    /**
     * Builds the WHERE clause from up to three parts: the list id, an optional checked filter and
     * an optional substring match. Example: slsRowIds 5, queryParams "milk" and checked true give
     * list_id=5 and checked=1 and item like '%milk%'. A null checked or a null queryParams leaves
     * its part out.
     */
    private Cursor fetchItems(long slsRowIds, String queryParams, Boolean checked) {

        if (dataBase != null) {


            String chcekedValue = "";

            if (checked != null) {
                chcekedValue = " and " + KEY_ITEM_CHECKED + "=" + (checked ? "1" : "0");
            }

            String whereCause = "";

            if (queryParams != null) {
                whereCause = " and " + KEY_ITEM_CONTENT + " like '%" + escape(queryParams) + "%'";
            }

            Cursor cursor = dataBase.query(TABLE_ITEMS, new String[]{KEY_ITEM_ROWID,
                            KEY_ITEM_CONTENT, KEY_ITEM_QUANTITY, KEY_ITEM_UNIT, KEY_ITEM_CHECKED, KEY_ITEM_MANUAL_ORDER},
                    KEY_ITEM_SLID + "=" + slsRowIds + chcekedValue + whereCause,
                    null, null, null, KEY_ITEM_MANUAL_ORDER + COLLATION + " ASC");

            return cursor;
        }
        return null;
    }

    /**
     * Doubles single quotes so the search text stays inside the quoted LIKE literal; for example,
     * Kid's becomes Kid''s.
     */
    private String escape(String str) {
        return str.replace("'", "''");
    }

    @Override
    public void resetData() {
        if (dataBase != null) {
            for (String table : tables) {
                // A failure on one table is logged and the loop moves on, so the remaining tables
                // are still emptied.
                try {
                    // Rows are deleted rather than tables dropped, so the schema stays in place
                    // for later use.
                    String dropQuery = "delete from " + table;
                    dataBase.execSQL(dropQuery);
                } catch (Exception e) {
                    Log.e(LOG_TAG, "resetData: " + e);
                }
            }
        }
    }

    @Override
    public void createTables() {
        if (dataBase != null) {
            createBasicTables(dataBase);
        }
    }

    private void createBasicTables(SQLiteDatabase db) {
        db.execSQL(TABLE_SLS_CREATE);
        db.execSQL(TABLE_ITEMS_CREATE);
    }

    //Methods used for migration to SDK
    List<ShoppingList> getAllShoppingLists() {

        // The result is an empty list, not null, when there is no database or no rows.
        ArrayList<ShoppingList> shoppingLists = new ArrayList<ShoppingList>();

        Cursor shoppingListsCursor = fetchAllShoppingLists();
        if (shoppingListsCursor != null) {
            // An empty cursor is after-last at once, so the loop body is skipped.
            shoppingListsCursor.moveToFirst();
            while (!shoppingListsCursor.isAfterLast()) {
                ShoppingList shoppingList = new ShoppingList();
                ShoppingListItems shoppingListItems = new ShoppingListItems();

                long sls_id = shoppingListsCursor.getLong(shoppingListsCursor
                        .getColumnIndex(KEY_SLS_ROWID));
                String name = shoppingListsCursor.getString(shoppingListsCursor
                        .getColumnIndex(KEY_SLS_TITLE));

                // The row id is narrowed to int for the model.
                shoppingList.setId((int) sls_id);
                shoppingList.setName(name);

                // Items come back in manual_order; only their checked flag and text are copied,
                // not quantity or unit.
                Cursor itemsCursor = fetchItems(sls_id, null, null);
                if (itemsCursor != null) {
                    itemsCursor.moveToFirst();

                    while (!itemsCursor.isAfterLast()) {
                        // SQLite stores booleans as integers, so any non-zero value counts as
                        // checked.
                        boolean checked = itemsCursor.getInt(itemsCursor.getColumnIndex(KEY_ITEM_CHECKED)) != 0;
                        String item = itemsCursor.getString(itemsCursor.getColumnIndex(KEY_ITEM_CONTENT));

                        ShoppingListItem shoppingListItem = new ShoppingListItem();
                        shoppingListItem.setChecked(checked);
                        shoppingListItem.setName(item);

                        shoppingListItems.add(shoppingListItem);
                        itemsCursor.moveToNext();
                    }
                    // Each items cursor is closed before the next list is read; a null items
                    // cursor leaves the list without an items collection set.
                    itemsCursor.close();
                    shoppingList.setItems(shoppingListItems);
                }
                shoppingLists.add(shoppingList);
                shoppingListsCursor.moveToNext();
            }
            shoppingListsCursor.close();
        }

        return shoppingLists;
    }
}
