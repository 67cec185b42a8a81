package de.raldetec.data.preferences;

import android.content.SharedPreferences;

/**
 * Reads and sets app relating preferences.
 * Provides also access to update for filter changes in the shared preferences.
 */
public interface GenussPreferencesDataSource {

    /**
     * The implementation decides the default when nothing is stored.
     */
    boolean getFilterPointsAndPayment();
    boolean getTrackRegistrationStep4();
    boolean getCheckoutFirstVisit();
    boolean getGplusToEdkPagerFirstVisit();

    boolean isFirstLogin();

    void setFilterPointsAndPayment(boolean filter);
    void setTrackRegistrationStep4(boolean trackRegistrationStep4);
    void setCheckoutFirstVisit(boolean firstVisit);
    void setGplusToEdkPagerFirstVisit(boolean firstVisit);

    void registerChangeListener(SharedPreferences.OnSharedPreferenceChangeListener changeListener);
    void unregisterOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener changeListener);

    /**
     * Takes no argument, so through this interface the first-login flag can only be cleared, never
     * set back.
     */
    void setFirstLogin();
}
