/*
 * Dagger module binding the shop data source, the favorite shop manager and the AppFilter used in
 * shop queries. The Sdk and an optional FavoriteShopManager are fixed at construction, and
 * everything else arrives as provider method parameters. The data source is a new ShopRepository
 * over those dependencies, and the favorite manager falls back to the injected UserDataSource when
 * none was given.
 */
package de.raldetec.app.data.shop;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import de.raldetec.app.ErrorDataSource;
import de.raldetec.app.data.user.UserDataSource;
import de.raldetec.data.location.LocationSource;
import de.raldetec.data.preferences.GenussPreferencesDataSource;
import de.raldetec.data.settings.AppBrand;
import de.raldetec.data.settings.SettingsDataSource;
import de.raldetec.database.DatabaseManager;
import de.raldetec.sdk.Sdk;
import de.raldetec.sdk.vp.AppFilter;

import javax.inject.Singleton;

@Module
public class ShopModule {

    private final FavoriteShopManager favoriteShopManager;

    private final Sdk sdk;

    /**
     * Leaves favoriteShopManager null, so provideFavoriteShopManager returns the UserDataSource
     * instead.
     */
    public ShopModule(Sdk sdk) {
        this.sdk = sdk;
        this.favoriteShopManager = null;
    }

    public ShopModule(Sdk sdk, FavoriteShopManager favoriteShopManager) {
        this.sdk = sdk;
        this.favoriteShopManager = favoriteShopManager;
    }

    @Provides
    @Singleton
    ShopDataSource provideShopDataSource(Context context, DatabaseManager databaseManager, LocationSource locationSource,
                                         SettingsDataSource settingsDataSource, UserDataSource userDataSource,
                                         ErrorDataSource errorDataSource) {
        return new ShopRepository(context, sdk, databaseManager, locationSource, settingsDataSource, userDataSource, errorDataSource);
    }

    @SuppressWarnings("unused")
    @Provides
    @Singleton
    FavoriteShopManager provideFavoriteShopManager(UserDataSource userDataSource) {
        // The conditional compiles only because UserDataSource is itself assignable to
        // FavoriteShopManager.
        return favoriteShopManager != null ? favoriteShopManager : userDataSource;
    }

    /**
     * Marked Singleton, so the filter is computed once from the brand and preference; later
     * preference changes do not reach an already injected value.
     */
    @Provides
    @Singleton
    AppFilter provideAppBrand(SettingsDataSource settingsDataSource, GenussPreferencesDataSource genussPreferencesManager) {
        AppBrand appBrand = settingsDataSource.getAppBrand();

        AppFilter filter = AppFilter.NONE;
        // For GENUSS, the filter is GENUSS when the points-and-payment preference is true and NONE
        // when it is false.
        if (appBrand == AppBrand.GENUSS) {
            // Genuss only.
            filter = genussPreferencesManager.getFilterPointsAndPayment() ? AppFilter.GENUSS : AppFilter.NONE;
        }
        // This overrides anything chosen above, so MARKTKAUF always maps to MARKTKAUF and any
        // other brand besides GENUSS keeps NONE.
        filter =  appBrand == AppBrand.MARKTKAUF ? AppFilter.MARKTKAUF : filter;
        return filter;
    }

}
