/*
 * Stores filter, registration-tracking, first-visit and first-login flags as booleans in the
 * default SharedPreferences. Each getter falls back to a fixed default when its key is absent.
 * Every write goes through apply(), which updates memory at once and persists in the background.
 * Listeners registered here hear changes to any key in the shared store, including keys written by
 * GlobalPreferencesManager.
 */
package de.raldetec.data.preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and sets app relating preferences.
 * Provides also access to update for filter changes in the shared preferences.
 */
public class GenussPreferencesManager extends BasePreferenceManager implements GenussPreferencesDataSource {

    public static final String KEY_FILTER_POINTS_AND_PAYMENT = "filter-genuss";
    /**
     * Public because GlobalPreferencesManager.clear reads this flag before wiping the store and
     * writes it back afterwards.
     */
    public static final String KEY_TRACK_REGISTRATION_STEP_4 = "track_registration_step_4";
    private static final String KEY_CHECKOUT_FIRST_VISIT = "first-visit";
    private static final String KEY_GP_TO_EDK_PAGER_FIRST_VISIT = "gp-to-edk-first-visit";
    private static final String KEY_CHECKOUT_FIRST_LOGIN = "first-login";

    public GenussPreferencesManager(Context context) {
        super(context);
    }

    @Override
    public boolean getFilterPointsAndPayment() {
        // Defaults to true, so the filter counts as on until it is explicitly set to false.
        return preferences.getBoolean(KEY_FILTER_POINTS_AND_PAYMENT, true);
    }

    @Override
    public boolean getTrackRegistrationStep4() {
        return preferences.getBoolean(KEY_TRACK_REGISTRATION_STEP_4, false);
    }

    @Override
    public boolean getCheckoutFirstVisit() {
        // Absent key means true, so the checkout counts as first visited until it is set to false.
        return preferences.getBoolean(KEY_CHECKOUT_FIRST_VISIT, true);
    }

    @Override
    public boolean getGplusToEdkPagerFirstVisit() {
        return preferences.getBoolean(KEY_GP_TO_EDK_PAGER_FIRST_VISIT, true);
    }

    @Override
    public void setFilterPointsAndPayment(boolean filter) {
        preferences.edit().putBoolean(KEY_FILTER_POINTS_AND_PAYMENT, filter).apply();
    }

    @Override
    public void setTrackRegistrationStep4(boolean trackRegistrationStep4) {
        preferences.edit().putBoolean(KEY_TRACK_REGISTRATION_STEP_4, trackRegistrationStep4).apply();
    }

    @Override
    public void setCheckoutFirstVisit(boolean value) {
        preferences.edit().putBoolean(KEY_CHECKOUT_FIRST_VISIT, value).apply();
    }

    @Override
    public void setGplusToEdkPagerFirstVisit(boolean firstVisit) {
        preferences.edit().putBoolean(KEY_GP_TO_EDK_PAGER_FIRST_VISIT, firstVisit).apply();
    }

    @Override
    public void registerChangeListener(SharedPreferences.OnSharedPreferenceChangeListener changeListener) {
        preferences.registerOnSharedPreferenceChangeListener(changeListener);
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener changeListener) {
        preferences.unregisterOnSharedPreferenceChangeListener(changeListener);
    }

    @Override
    public void setFirstLogin() {
        // Writes false under the first-login key; from then on isFirstLogin reports false until
        // the store is cleared.
        preferences.edit().putBoolean(KEY_CHECKOUT_FIRST_LOGIN, false).apply();
    }

    @Override
    public boolean isFirstLogin() {
        // Absent key means true, so a fresh install or a cleared store counts as a first login.
        return preferences.getBoolean(KEY_CHECKOUT_FIRST_LOGIN, true);
    }
}
