/*
 * Persists global flags and the device UUID in the default SharedPreferences, which it shares with
 * GenussPreferencesManager. Each getter returns a fixed default when its key is absent. Permission
 * flags use keys derived from the AppPermission, one per permission. clear() empties the whole
 * shared store, Genuss keys included, except for one tracking flag it puts back.
 */
package de.raldetec.data.preferences;

import android.content.Context;

import androidx.annotation.Nullable;

import de.raldetec.app.util.AppPermission;

/**
 * Grants access to and manages simple boolean tuple app preferences
 */
public class GlobalPreferencesManager extends BasePreferenceManager implements GlobalPreferencesDataSource {

    public static final String KEY_SHOW_ATI_DEBUGGER = "show_ati_debugger";
    /**
     * Whether tracking is enabled.
     */
    private static final String KEY_ENABLE_TRACKING = "tracking";

    /**
     * Whether the first start has been tracked.
     */
    private static final String KEY_FIRST_START_TRACKED = "first_start_tracked";

    /**
     * Prefix of the keys storing whether a permission has been requested.
     */
    private static final String KEY_HAS_REQUEST_PERMISSION  = "is_shopping_list_migrated";
    private static final String KEY_HAS_DSGVO_PRIVACY_ACCEPTED  = "dsgvo_privacy_accepted";
    private static final String IS_SHOPPINGLIST_MIGRATED = "is_shopping_list_migrated";

    /**
     * UUID of the device
     */
    private static final String KEY_DEVICE_UUID = "device_uuid";

    /**
     * Whether extended debugging is enabled.
     */
    private static final String KEY_EXTENDED_DEBUG = "extended_debug";

    /**
     * Whether the first receipt has been redeemed.
     */
    private static final String KEY_NR_OF_RECEIPT_REEDEMED = "receipt_reedemed";

    /**
     * If defined, the push token has been registered
     */
    private static final String KEY_PUSH_TOKEN_REGISTERED = "push_token_registered";

    public GlobalPreferencesManager(Context context) {
        super(context);
    }

    @Override
    public boolean getEnableTracking() {
        // Tracking counts as enabled until it is explicitly switched off.
        return preferences.getBoolean(KEY_ENABLE_TRACKING, true);
    }

    @Override
    public void setFirstStartTracked(boolean firstStartTracked) {
        preferences.edit().putBoolean(KEY_FIRST_START_TRACKED, firstStartTracked).apply();
    }

    @Override
    public boolean getFirstStartTracked() {
        return preferences.getBoolean(KEY_FIRST_START_TRACKED, false);
    }

    @Nullable
    @Override
    public String getDeviceUUID() {
        // Null when no UUID has been written yet, or after clear(); callers must handle that case.
        return preferences.getString(KEY_DEVICE_UUID, null);
    }

    @Override
    public void setEnableTracking(boolean trackingEnabled) {
        preferences.edit().putBoolean(KEY_ENABLE_TRACKING, trackingEnabled).apply();
    }

    @Override
    public void setDeviceUUID(String uuid) {
        preferences.edit().putString(KEY_DEVICE_UUID, uuid).apply();
    }

    @Override
    public void setExtendedDebug(boolean debug) {
        preferences.edit().putBoolean(KEY_EXTENDED_DEBUG, debug).apply();
    }

    @Override
    public boolean isExtendedDebug() {
        return preferences.getBoolean(KEY_EXTENDED_DEBUG, false);
    }

    @Override
    public void setPushRegistered(boolean registered) {
        preferences.edit().putBoolean(KEY_PUSH_TOKEN_REGISTERED, registered).apply();
    }

    @Override
    public boolean isPushRegistered() {
        return preferences.getBoolean(KEY_PUSH_TOKEN_REGISTERED, false);
    }

    @Override
    public void clear() {
        // Read before the wipe, because after clear() the value is gone; it is false if it was
        // never set.
        boolean trackRegistrationStep4 = preferences.getBoolean(GenussPreferencesManager.KEY_TRACK_REGISTRATION_STEP_4, false);
        // Clears every key in the default store, including Genuss and permission flags. Both edits
        // use apply() and take effect in memory in call order, so the restore lands after the
        // wipe.
        preferences.edit().clear().apply();
        // Keep the registration step 4 tracking flag across clearing
        preferences.edit().putBoolean(GenussPreferencesManager.KEY_TRACK_REGISTRATION_STEP_4, trackRegistrationStep4).apply();
    }

    @Override
    public boolean isShoppingListMigrated() {
        return preferences.getBoolean(IS_SHOPPINGLIST_MIGRATED, false);
    }

    @Override
    public void setIsShoppingListMigrated(boolean migrated) {
        preferences.edit().putBoolean(IS_SHOPPINGLIST_MIGRATED, migrated).apply();
    }

    @Override
    public boolean hasRequestedPermission(AppPermission appPermission) {
        // The key is the prefix, an underscore and the permission string; for a permission whose
        // getPermission() gives P, the key is prefix + "_" + P. A permission never stored reads
        // false.
        String key =  KEY_HAS_REQUEST_PERMISSION + "_" + appPermission.getPermission();
        return preferences.getBoolean(key, false);
    }

    @Override
    public void setHasRequestedPermission(AppPermission appPermission, boolean requested) {
        // Must build the key exactly as hasRequestedPermission does, or the reads would miss the
        // stored flag.
        String key =  KEY_HAS_REQUEST_PERMISSION + "_" + appPermission.getPermission();
        preferences.edit().putBoolean(key, requested).apply();
    }

    @Override
    public void setDsgvoPrivacyAccepted(boolean accepted) {
        preferences.edit().putBoolean(KEY_HAS_DSGVO_PRIVACY_ACCEPTED, accepted).apply();
    }

    @Override
    public boolean getDsgvoPrivacyAccepted() {
        return preferences.getBoolean(KEY_HAS_DSGVO_PRIVACY_ACCEPTED, false);
    }

    @Override
    public void setFirstReceipReedemed(boolean reedemed) {
        // Stores a boolean; isFirstReceiptReedemed reads false until this is called with true.
        preferences.edit().putBoolean(KEY_NR_OF_RECEIPT_REEDEMED, reedemed).apply();
    }

    @Override
    public boolean isFirstReceiptReedemed() {
        return preferences.getBoolean(KEY_NR_OF_RECEIPT_REEDEMED, false);
    }

    @Override
    public void setShowATIDebugger(boolean showATIDebugger) {
        preferences.edit().putBoolean(KEY_SHOW_ATI_DEBUGGER, showATIDebugger).apply();
    }

    @Override
    public boolean getShowATIDebugger() {
        // Off unless it has been set to true.
        return preferences.getBoolean(KEY_SHOW_ATI_DEBUGGER, false);
    }

}
