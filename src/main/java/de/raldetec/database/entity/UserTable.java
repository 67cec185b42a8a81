/*
 * Stores the app user's card ids, points, status and status expiry in the SQLite table "user",
 * whose active shop id is read by ShopTable's join and written by its setActiveShop. createTable
 * and truncate both leave a default BRONZE user row behind, so getUser finds a row after either
 * one. getUser reads only the first row.
 */
package de.raldetec.database.entity;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.Nullable;

import de.raldetec.database.AbstractTable;
import de.raldetec.database.DatabaseException;
import de.raldetec.sdk.User;

import java.util.Date;

public class UserTable extends AbstractTable<DbUser> {

    static final String TABLE_NAME = "user";

    public static final String ACTIVE_SHOP_ID = "active_shop_id";
    public static final String CARD_ID = "card_d";
    public static final String POINTS = "points";
    public static final String DC_CARD_ID = "dc_card_id";
    public static final String DC_POINTS = "dc_points";
    public static final String STATUS = "status";
    public static final String STATUS_EXPIRES = "status_expires";


    public UserTable() {
        addColummn(POINTS);
        addColummn(DC_POINTS);
        addColummn(STATUS);
        addColummn(CARD_ID);
        addColummn(DC_CARD_ID);
        addColummn(ACTIVE_SHOP_ID);
        addColummn(STATUS_EXPIRES);
    }

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    @Override
    public AbstractTable createTable() {
        db.execSQL("CREATE TABLE "+TABLE_NAME+" ("
                + ID + " INTEGER PRIMARY KEY, "
                + CARD_ID + " INTEGER,"
                + POINTS + " INTEGER,"
                + STATUS + " TEXT,"
                + DC_CARD_ID + " INTEGER,"
                + DC_POINTS + " INTEGER,"
                + ACTIVE_SHOP_ID + " INTEGER,"
                + STATUS_EXPIRES + " INTEGER "
                + ");");

        // truncate is overridden to insert the default user, so a freshly created table already
        // holds one row.
        truncate();

        return this;
    }

    @Override
    protected DbUser getObject(Cursor cursor) {
        // A stored status name that matches no User.Status constant makes valueOf throw. The
        // expiry is stored as a millisecond time and turned back into a Date.
        return  new DbUser.Builder(User.Status.valueOf(cursor.getString(cursor.getColumnIndex(STATUS))))
                .setId(cursor.getInt(cursor.getColumnIndex(ID)))
                .setCardId(cursor.getInt(cursor.getColumnIndex(CARD_ID)))
                .setDcCardId(cursor.getInt(cursor.getColumnIndex(DC_CARD_ID)))
                .setPoints(cursor.getInt(cursor.getColumnIndex(POINTS)))
                .setDcPoints(cursor.getInt(cursor.getColumnIndex(DC_POINTS)))
                .setStatusExpires(new Date(cursor.getLong(cursor.getColumnIndex(STATUS_EXPIRES))))
                .build();
    }

    public DbUser getUser() {
        // There is no selection, so only the first row is used; null is returned if the table is
        // empty.
        Cursor cursor = db.query(TABLE_NAME, columns.toArray(EMPTY_ARGS), "", null, "", "", "");
        DbUser user = null;
        if (cursor.moveToFirst()) {
            user = getObject(cursor);
        }
        cursor.close();
        return user;
    }

    @Override
    public ContentValues getContentValues(@Nullable DbUser user) {
        ContentValues values = super.getContentValues(user);
        if (user != null) {
            values.put(CARD_ID, user.cardId);
            values.put(POINTS, user.points);
            values.put(DC_POINTS, user.dcPoints);
            values.put(DC_CARD_ID, user.dcCardId);
            // A missing status is stored as BRONZE.
            User.Status status = user.status == null ? User.Status.BRONZE : user.status;
            values.put(STATUS, status.name());
            // An expiry is written only when set and non-zero; otherwise no STATUS_EXPIRES value
            // is put, for example for a user built without one.
            if (user.statusExpires != null && user.statusExpires.getTime() != 0) {
                values.put(STATUS_EXPIRES, user.statusExpires.getTime());
            }
        }
        return values;
    }

    @Override
    public void truncate() {
        super.truncate();
        // Clearing is always followed by inserting a BRONZE user built with no other fields set,
        // so truncate never leaves the table empty.
        insert(getContentValues(new DbUser.Builder(User.Status.BRONZE).build()));
    }

    @Override
    public boolean delete(DbUser row) throws DatabaseException {
        // Returns true without removing anything, so the user row stays in place.
        return true;
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldversion, int newVersion) {
    }
}
