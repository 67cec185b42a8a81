/*
 * Maps shops to the SQLite table "shop", whose key is the pair of id and type. Rows are read
 * through a query that joins each shop to the user table, so whether a shop is active is worked
 * out from the user's active shop id rather than stored. getShops turns cursor rows into a
 * ShopList through getObject. Before handing off to the base merge, merge caps favorites and keeps
 * a single recent shop, and for an active shop it then writes its id onto the user row.
 */
package de.raldetec.database.entity;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import de.raldetec.data.payment.PaymentType;
import de.raldetec.database.AbstractTable;
import de.raldetec.database.DatabaseException;
import de.raldetec.util.Lists;

public class ShopTable  extends AbstractTable<DbShop> {

    private static final String TABLE_NAME = "shop";

    /**
     * merge throws once five FAVORITE rows exist and a new favorite is added, so merge never adds
     * a sixth favorite.
     */
    public static final int MAX_FAVORITES = 5;

    public static final String NAME = "name";
    public static final String TYPE = "type";
    public static final String LOGO_IMAGE_ID = "logo_image_id";
    public static final String ADDRESS = "address";
    public static final String ACTIVE = "active";
    public static final String PAYMENT_TYPE = "payment_type";
    public static final String HOURS = "hours";
    public static final String LOCATION = "location";
    public static final String LATITUDE = "latitude";
    public static final String LONGITUDE = "longitude";
    public static final String SERVICES = "services";
    public static final String REGION_ALIAS = "region_alias";
    public static final String WWW = "www";
    public static final String PHONE = "phone";
    public static final String ZIP = "zip";
    public static final String IS_GENUSS = "is_genuss";
    public static final String ILN = "iln";

    /**
     * Every shop is paired with every user row. The CASE yields '1' when the shop id equals the
     * user's active shop id, and getObject reads that as the active flag. If the user table is
     * empty, the join returns no shops.
     */
    private static final String SHOP_QUERY = "SELECT s.*, "
            + " case when s." + ID + "=u." + UserTable.ACTIVE_SHOP_ID
                                                + " then '1' else '0' end as " + ACTIVE
                + " FROM " + TABLE_NAME + " as s, " + UserTable.TABLE_NAME + " as u ";

    /**
     * ACTIVE is left out here because it is computed by SHOP_QUERY, not stored.
     */
    public ShopTable() {
        addColummn(NAME);
        addColummn(TYPE);
        addColummn(LOGO_IMAGE_ID);
        addColummn(ADDRESS);
        addColummn(HOURS);
        addColummn(LOCATION);
        addColummn(LATITUDE);
        addColummn(LONGITUDE);
        addColummn(SERVICES);
        addColummn(REGION_ALIAS);
        addColummn(WWW);
        addColummn(PHONE);
        addColummn(ZIP);
        addColummn(IS_GENUSS);
        addColummn(PAYMENT_TYPE);
        addColummn(ILN);
    }

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    @Override
    public AbstractTable createTable() {
        // Because the primary key spans id and type, the same shop id can be stored once for each
        // type, for example as NEAREST and as FAVORITE.
        db.execSQL("CREATE TABLE "+TABLE_NAME+" ("
                + ID + " INTEGER NOT NULL,"
                + NAME + " TEXT NOT NULL,"
                + TYPE + " TEXT NOT NULL ,"
                + LOGO_IMAGE_ID + " INTEGER NOT NULL,"
                + ADDRESS + " TEXT,"
                + HOURS + " TEXT,"
                + LOCATION + " TEXT,"
                + LATITUDE + " FLOAT NOT NULL,"
                + LONGITUDE + " FLOAT NOT NULL,"
                + SERVICES + " TEXT NOT NULL,"
                + REGION_ALIAS + " TEXT, "
                + WWW + " TEXT, "
                + PHONE + " TEXT, "
                + ZIP + " TEXT, "
                + IS_GENUSS + " INTEGER, "
                + PAYMENT_TYPE + " TEXT NOT NULL, "
                + ILN + " TEXT, "
                + "PRIMARY KEY ("+ ID +"," + TYPE +
                ")"
                + ");");

        return this;
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldversion, int newVersion) {
    }

    @Override
    public ContentValues getContentValues(@Nullable  DbShop shop) {
        // The enums are stored by name() and the services as a comma-joined string; getObject
        // reverses this with valueOf and Lists.fromString. A null shop yields only the base class
        // values.
        ContentValues values = super.getContentValues(shop);
        if (shop != null) {
            values.put(NAME, shop.name);
            values.put(ADDRESS, shop.address);
            values.put(LOCATION, shop.location);
            values.put(LOGO_IMAGE_ID, shop.logoImageId);
            values.put(HOURS, shop.hours);
            values.put(LATITUDE, shop.lat);
            values.put(LONGITUDE, shop.lng);
            values.put(REGION_ALIAS, shop.regionAlias);
            values.put(TYPE, shop.type.name());
            values.put(WWW, shop.www);
            values.put(PHONE, shop.phone);
            values.put(ZIP, shop.zip);
            values.put(IS_GENUSS, shop.isGenussParticipant);
            values.put(PAYMENT_TYPE, shop.paymentType.name());
            values.put(SERVICES, Lists.asString(shop.services, ","));
            values.put(ILN, shop.iln);
        }
        return values;
    }

    /**
     * get all shops
     * @return the shops
     */
    public ShopList getShops() {
        // An empty selection adds no WHERE clause, so every shop is returned.
        return getShops("", EMPTY_ARGS);
    }
    public void deleteNearestShops() {
        // Removes every NEAREST row, whatever its id.
        db.delete(TABLE_NAME, TYPE + "= ?", new String[] {DbShop.Type.NEAREST.name()});
    }

    /**
     * Get a shop list with specific selection
     */
    private ShopList getShops(String selection, String[] selectionArgs) {

        ShopList shops = new ShopList();

        // The selection is appended after SHOP_QUERY, so its column names can refer to the s and u
        // aliases.
        final String sql = SHOP_QUERY + (TextUtils.isEmpty(selection) ? "" : " WHERE " + selection);

        Cursor cursor = db.rawQuery(sql, selectionArgs);
        while (cursor.moveToNext()) {
            shops.add(getObject(cursor));
        }

        cursor.close();

        return shops;
    }

    @Override
    public boolean merge(DbShop shop) throws DatabaseException{

        String maxFavoritesMessage = "The maximum of favorite shops is reached";

        //prevent the favorite maximum
        DbShop inDb = getObjectFromDatabase(shop);
        // The limit is checked only when the shop would become a favorite, meaning it is new or
        // its stored row is not a favorite. With five favorites stored, merging a new favorite
        // throws, while merging one of the existing five does not.
        if (shop.type.isFavorite() && (inDb == null || !inDb.type.isFavorite())) {
            int favoriteCount = getCount("FROM " + TABLE_NAME + " WHERE " + TYPE + "=?",
                    new String[]{String.valueOf(DbShop.Type.FAVORITE.name())});
            if (favoriteCount >= MAX_FAVORITES) {
                throw DatabaseException.create(maxFavoritesMessage);
            }
        }

        //only one recent shop is kept
        if (shop.type.isRecent()) {
            // Every stored RECENT row is deleted before the merge, leaving the merged shop as the
            // only recent one.
            for (DbShop recentShop : getShops("type=?", new String[]{DbShop.Type.RECENT.name()})) {
                delete(recentShop);
            }
        }

        boolean inserted = super.merge(shop);

        // For an active shop, the result is whether exactly one user row took the new active id,
        // not the merge result.
        return shop.isActive? setActiveShop(shop) : inserted;
    }

    @Override
    protected DbShop getObject(Cursor cursor) {
        // The cursor must come from SHOP_QUERY, because ACTIVE exists only as its computed column.
        // valueOf throws on a stored type or payment name that no enum constant matches.
        return new DbShop.Builder(
                cursor.getInt(cursor.getColumnIndex(ID)),
                DbShop.Type.valueOf(cursor.getString(cursor.getColumnIndex(TYPE))),
                cursor.getString(cursor.getColumnIndex(NAME)))
                .setAddress(cursor.getString(cursor.getColumnIndex(ADDRESS)))
                .setHours(cursor.getString(cursor.getColumnIndex(HOURS)))
                .setLat(cursor.getDouble(cursor.getColumnIndex(LATITUDE)))
                .setLng(cursor.getDouble(cursor.getColumnIndex(LONGITUDE)))
                .setLocation(cursor.getString(cursor.getColumnIndex(LOCATION)))
                .setRegionAlias(cursor.getString(cursor.getColumnIndex(REGION_ALIAS)))
                .setLogoImageId(cursor.getInt(cursor.getColumnIndex(LOGO_IMAGE_ID)))
                .setServices(Lists.fromString(cursor.getString(cursor.getColumnIndex(SERVICES)), ","))
                .setActive(cursor.getInt(cursor.getColumnIndex(ACTIVE)) == 1)
                .setGenussParticipant(cursor.getInt(cursor.getColumnIndex(IS_GENUSS)) == 1)
                .setWww(cursor.getString(cursor.getColumnIndex(WWW)))
                .setPhone(cursor.getString(cursor.getColumnIndex(PHONE)))
                .setZip(cursor.getString(cursor.getColumnIndex(ZIP)))
                .setGenussParticipant(cursor.getInt(cursor.getColumnIndex(IS_GENUSS)) == 1)
                .setPaymentType(PaymentType.valueOf(cursor.getString(cursor.getColumnIndex(PAYMENT_TYPE))))
                .setIln(cursor.getString(cursor.getColumnIndex(ILN)))
                .build();
    }

    @Override
    public String getIdQuery() {
        // Matches the composite primary key, so the selection arguments must be given as id, then
        // type name.
        return ID + "=? AND " + TYPE + "=?";
    }

    @Override
    protected Cursor getCursorForObject(DbShop shop) {
        // ID is qualified with s because both joined tables have an ID column; type exists only in
        // the shop table.
        return db.rawQuery(SHOP_QUERY + " WHERE s." + ID + "=? AND type=?",
                new String[]{String.valueOf(shop.shopId), shop.type.name()});
    }

    public boolean setActiveShop(DbShop shop) {
        ContentValues values = new ContentValues();
        // The empty where clause updates every user row, and the result is true only when exactly
        // one row changed.
        values.put(UserTable.ACTIVE_SHOP_ID, Long.valueOf(shop.getId()));
        return db.update(UserTable.TABLE_NAME, values, "", null) == 1;
    }
}
