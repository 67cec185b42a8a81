/*
 * Contract for app-wide settings: tracking, push registration, privacy consent, debug switches,
 * per-permission request markers, the device UUID and a reset of the store.
 */
package de.raldetec.data.preferences;

import de.raldetec.app.util.AppPermission;

/**
 * Reads and sets global app preferences.
 */
public interface GlobalPreferencesDataSource {

    void setFirstStartTracked(boolean firstStartTracked);

    boolean getFirstStartTracked();

    /**
     * May be null; the shown implementation returns null when no UUID has been stored.
     */
    String getDeviceUUID();

    void setEnableTracking(boolean trackingEnabled);

    void setDeviceUUID(String uuid);

    void setExtendedDebug(boolean extendedDebug);

    boolean isExtendedDebug();

    void setPushRegistered(boolean registered);

    boolean isPushRegistered();

    /**
     * Wipes the stored preferences; the shown implementation keeps the registration step 4
     * tracking flag across the wipe.
     */
    void clear();

    boolean getEnableTracking();

    boolean isShoppingListMigrated();

    void setIsShoppingListMigrated(boolean migrated);

    /**
     * Answers per permission; each AppPermission has its own stored flag.
     */
    boolean hasRequestedPermission(AppPermission appPermission);

    void setHasRequestedPermission(AppPermission appPermission, boolean requested);

    void setDsgvoPrivacyAccepted(boolean accepted);

    boolean getDsgvoPrivacyAccepted();

    void setFirstReceipReedemed(boolean reedemed);

    boolean isFirstReceiptReedemed();

    void setShowATIDebugger(boolean showATIDebugger);

    boolean getShowATIDebugger();
}
