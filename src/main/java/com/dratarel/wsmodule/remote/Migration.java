/*
 * Reads values that existed before an app migration through a MigrationHelper, which is obtained
 * once, during construction, by calling its declared Context constructor through reflection. Each
 * query method forwards straight to that helper without checks. If reflection fails, the error
 * message is logged and the helper stays null, so any later query throws NullPointerException.
 */
package com.dratarel.wsmodule.remote;

import android.content.Context;

import com.dratarel.wsmodule.core.Log;
import com.dratarel.wsmodule.core.MigrationHelper;
import com.dratarel.wsmodule.models.RetailerShopIds;
import com.dratarel.wsmodule.models.shoppinglistservice.ShoppingList;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.List;

public class Migration {

    private MigrationHelper migrationHelper;

    public Migration(Context context){
        this.migrationHelper = getMigrationHelper(context);
    }

    public boolean notificationMessagesEnabledBeforeMigration(){
        return migrationHelper.notificationMessagesEnabledBeforeMigration();
    }

    public boolean shopAdvertisementMessagesEnabledBeforeMigration(){
        return migrationHelper.shopAdvertisementMessagesEnabledBeforeMigration();
    }

    public boolean loyaltyEnabledOnlyBeforeMigration(){
        return migrationHelper.loyaltyEnabledOnlyBeforeMigration();
    }

    public RetailerShopIds favoredRetailerShopsIdsBeforeMigration(){
        return migrationHelper.favoredRetailerShopsIdsBeforeMigration();
    }

    public boolean getBooleanPreferenceForMigration(String preferenceKey){
        return migrationHelper.getBooleanPreferenceForMigration(preferenceKey);
    }

    public List<ShoppingList> shoppingListsBeforeMigration(){
        return migrationHelper.shoppingListsBeforeMigration();
    }

    /**
     * Uses the Context given here, not the one passed to the constructor, so callers must supply
     * one again.
     */
    public int getPreviousAppVersionCode(Context context){
        return migrationHelper.getPreviousAppVersionCode(context);
    }

    // The helper's constructor is not public, so it is created through reflection
    private static MigrationHelper getMigrationHelper(Context context){
        Constructor<MigrationHelper> constructor;

        try {
            // Requires a constructor declared with exactly one Context parameter; any other
            // signature ends in NoSuchMethodException and a null return.
            constructor = MigrationHelper.class.getDeclaredConstructor(Context.class);
            // setAccessible lifts the Java access check so that newInstance can call a non-public
            // constructor.
            constructor.setAccessible(true);
            return constructor.newInstance(context);
        }catch(NoSuchMethodException e){
            Log.e("Migration", e.getMessage());
        } catch (InstantiationException e) {
            Log.e("Migration", e.getMessage());
        } catch (IllegalAccessException e) {
            Log.e("Migration", e.getMessage());
        } catch (IllegalArgumentException e) {
            Log.e("Migration", e.getMessage());
        } catch (InvocationTargetException e) {
            // InvocationTargetException wraps whatever the helper's own constructor threw; only
            // the wrapper's message is logged.
            Log.e("Migration", e.getMessage());
        }
        // Reached only after one of the five caught exceptions; the constructor stores this null
        // as the helper.
        return null;
    }

}
