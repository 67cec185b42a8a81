/*
 * Carries settings and data from an older app installation into the SDK. checkForMigration moves
 * the old username and password into the SDK preferences, encrypted, on a background thread. The
 * instance methods read legacy flags, favourite store ids and shopping lists so callers can
 * transfer them. Both database adapters are static: each is created and opened on first use and
 * then shared by all callers.
 */
package com.dratarel.wsmodule.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.dratarel.wsmodule.models.RetailerShopIds;
import com.dratarel.wsmodule.models.shoppinglistservice.ShoppingList;

import java.util.List;

public class MigrationHelper {

    private static ListsDbAdapter listsDbAdapter;
    private Context context;
    private static StoresDbAdapter storesDbAdapter;

    MigrationHelper(Context context) {
        this.context = context;
    }

    static void checkForMigration(final Context context) {
        Runnable checkRunable = new Runnable() {
            @Override
            public void run() {

                String oldUsername = getOldUsername(context);
                if (oldUsername != null) {
                    // Each credential is stored encrypted under its new key, and then its old
                    // entry is set to null.
                    SDKPreferences.set(context, "WS_USERNAME", AESUtil.encryptCredentials(context, oldUsername));
                    SDKPreferences.setOldPreferences(context, "username", null);
                }

                String oldPassword = getOldPassword(context);
                if (oldPassword != null) {
                    SDKPreferences.set(context, "WS_PASSWORD", AESUtil.encryptCredentials(context, oldPassword));
                    SDKPreferences.setOldPreferences(context, "password", null);
                }
            }
        };

        // The work runs on a new thread, so this method returns before the credentials are moved,
        // and callers cannot expect them in place right away.
        Thread checkThread = new Thread(checkRunable);
        checkThread.start();
    }

    /**
     * Returns null when there are no old preferences. Otherwise it returns the old password,
     * falling back to the current SDK password when the old key is absent.
     */
    private static String getOldPassword(Context context) {
        SharedPreferences oldSharedPref = SDKPreferences.getOldSharedPref(context);
        if (oldSharedPref != null) {
            return oldSharedPref.getString("password", SDKPreferences.getWsPassword(context));
        }
        return null;
    }

    /**
     * Same lookup as getOldPassword, applied to the username.
     */
    private static String getOldUsername(Context context) {
        SharedPreferences oldSharedPref = SDKPreferences.getOldSharedPref(context);
        if (oldSharedPref != null) {
            return oldSharedPref.getString("username", SDKPreferences.getWsUsername(context));
        }
        return null;
    }

    public boolean getBooleanPreferenceForMigration(String key) {
       return SDKPreferences.getBooleanPreferenceForMigration(key, context);
    }

    public boolean notificationMessagesEnabledBeforeMigration() {
        return SDKPreferences.isPushNotificationEnabled(context);
    }

    public boolean shopAdvertisementMessagesEnabledBeforeMigration() {
        return SDKPreferences.isHotSpotActive(context);
    }

    public boolean loyaltyEnabledOnlyBeforeMigration() {
        return SDKPreferences.isLoyaltyEnabled(context);
    }

    public RetailerShopIds favoredRetailerShopsIdsBeforeMigration() {
        return getFavoriteStoreIds(context);
    }

    public List<ShoppingList> shoppingListsBeforeMigration() {
        return getShoppingLists(context);
    }

    // Shopping list DB access
    private static ListsDbAdapter getShoppingListDB(Context context) {

        // Created and opened only once; later calls reuse the same adapter, whatever context they
        // pass.
        if (listsDbAdapter == null) {
            listsDbAdapter = new ListsDbAdapter();
            listsDbAdapter.open(context);
        }

        return listsDbAdapter;
    }

    //Stores DB access
    static StoresDbAdapter getFavStoresDB(Context context) {

        if (storesDbAdapter == null) {
            storesDbAdapter = new StoresDbAdapter();
            storesDbAdapter.open(context);
        }

        return storesDbAdapter;
    }

    /**
     * Always returns a RetailerShopIds, which is empty when the database gives no ids.
     */
    static RetailerShopIds getFavoriteStoreIds(Context context) {
        StoresDbAdapter storesDB = getFavStoresDB(context);
        RetailerShopIds favoriteStoreIds = new RetailerShopIds();

        if (storesDB != null) {
            int[] ids = storesDB.getAllStoresIdsFromDb();
            if (ids != null) {
                for (int id : ids) {
                    favoriteStoreIds.add(id);
                }
            }
        }

        return favoriteStoreIds;
    }

    static List<ShoppingList> getShoppingLists(Context context) {
        ListsDbAdapter listsDb = getShoppingListDB(context);
        if (listsDb != null) {
            return listsDb.getAllShoppingLists();
        }
        return null;
    }

    /**
     * -1 marks an unknown previous version, both when the old preferences are missing and when
     * they hold no version_code.
     */
    public int getPreviousAppVersionCode(Context context) {
        SharedPreferences oldSharedPref = SDKPreferences.getOldSharedPref(context);
        if (oldSharedPref != null) {
            return oldSharedPref.getInt("version_code", -1);
        }
        return -1;
    }
}
