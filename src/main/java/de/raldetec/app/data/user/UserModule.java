/*
 * Supplies one repository to the dependency graph and exposes that same object under the couponing
 * and user-account interfaces, so all three bindings resolve to the one UserDataSource singleton.
 */
package de.raldetec.app.data.user;

import dagger.Provides;

import de.raldetec.app.data.couponing.CouponingDataSource;
import de.raldetec.data.preferences.GlobalPreferencesDataSource;
import de.raldetec.data.settings.SettingsDataSource;
import de.raldetec.data.user.UserAccountDataSource;
import de.raldetec.database.DatabaseManager;
import de.raldetec.payment.PaymentDataSource;
import de.raldetec.payment.PaymentPreferenceDataSource;
import de.raldetec.sdk.Sdk;

import javax.inject.Singleton;

@dagger.Module
public class UserModule {

    /**
     * The Sdk is handed in by whoever builds the module, and it is the only repository dependency
     * not taken from the graph.
     */
    private final Sdk sdk;

    public UserModule(Sdk sdk) {
        this.sdk = sdk;
    }

    @Singleton
    @Provides
    UserDataSource provideUserDataSource(DatabaseManager dbManager, GlobalPreferencesDataSource globalPreferencesDataSource, PaymentPreferenceDataSource paymentPreferencesDataSource, SettingsDataSource settingsDataSource, de.raldetec.payment.PaymentDataSource paymentDataSource) {
        return new UserRepository(dbManager, sdk, globalPreferencesDataSource, paymentPreferencesDataSource, settingsDataSource, paymentDataSource);
    }

    @Singleton
    @Provides
    CouponingDataSource provideCouponingDataSource(UserDataSource couponDataSource) {
        // Returns the injected repository unchanged, which compiles because UserDataSource is
        // assignable to CouponingDataSource.
        return couponDataSource;
    }

    @Singleton
    @Provides
    UserAccountDataSource provideUserAccountDataSource(UserDataSource userDateSource) {
        return userDateSource;
    }

}
