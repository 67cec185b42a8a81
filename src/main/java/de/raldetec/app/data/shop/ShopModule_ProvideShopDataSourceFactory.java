/*
 * Dagger factory for ShopDataSource. It holds the ShopModule and one provider per dependency, and
 * every get resolves all six providers and hands them to ShopModule.provideShopDataSource, which
 * adds the module's Sdk and builds a new ShopRepository. Each call therefore yields a fresh
 * repository, and the Singleton mark on the module method only takes effect where something caches
 * this factory's result. Creating the factory only stores references, so no dependency is touched
 * until get runs.
 */
package de.raldetec.app.data.shop;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.raldetec.app.ErrorDataSource;
import de.raldetec.app.data.user.UserDataSource;
import de.raldetec.data.location.LocationSource;
import de.raldetec.data.settings.SettingsDataSource;
import de.raldetec.database.DatabaseManager;

import javax.inject.Provider;

public final class ShopModule_ProvideShopDataSourceFactory implements Factory<ShopDataSource> {
    private final ShopModule module;
    /**
     * Holding providers instead of instances defers each lookup until get and respects whatever
     * scope each binding has.
     */
    private final Provider<Context> contextProvider;
    private final Provider<DatabaseManager> databaseManagerProvider;
    private final Provider<LocationSource> locationSourceProvider;
    private final Provider<SettingsDataSource> settingsDataSourceProvider;
    private final Provider<UserDataSource> userDataSourceProvider;
    private final Provider<ErrorDataSource> errorDataSourceProvider;

    public ShopModule_ProvideShopDataSourceFactory(ShopModule module, Provider<Context> contextProvider, Provider<DatabaseManager> databaseManagerProvider, Provider<LocationSource> locationSourceProvider, Provider<SettingsDataSource> settingsDataSourceProvider, Provider<UserDataSource> userDataSourceProvider, Provider<ErrorDataSource> errorDataSourceProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.databaseManagerProvider = databaseManagerProvider;
        this.locationSourceProvider = locationSourceProvider;
        this.settingsDataSourceProvider = settingsDataSourceProvider;
        this.userDataSourceProvider = userDataSourceProvider;
        this.errorDataSourceProvider = errorDataSourceProvider;
    }

    @Override
    public ShopDataSource get() {
        // Java evaluates the arguments left to right (context, database, location, settings, user,
        // errors), so a provider that throws stops the ones after it from running.
        return proxyProvideShopDataSource(module, contextProvider.get(), databaseManagerProvider.get(), locationSourceProvider.get(), settingsDataSourceProvider.get(), userDataSourceProvider.get(), errorDataSourceProvider.get());
    }

    /**
     * Takes the same providers as the constructor; a component can build the factory once through
     * this call and reuse it.
     */
    public static ShopModule_ProvideShopDataSourceFactory create(ShopModule module, Provider<Context> contextProvider, Provider<DatabaseManager> databaseManagerProvider, Provider<LocationSource> locationSourceProvider, Provider<SettingsDataSource> settingsDataSourceProvider, Provider<UserDataSource> userDataSourceProvider, Provider<ErrorDataSource> errorDataSourceProvider) {
        return new ShopModule_ProvideShopDataSourceFactory(module, contextProvider, databaseManagerProvider, locationSourceProvider, settingsDataSourceProvider, userDataSourceProvider, errorDataSourceProvider);
    }

    /**
     * provideShopDataSource returns a newly constructed ShopRepository, so this null check cannot
     * fail for the module shown; it keeps the non-Nullable contract.
     */
    public static ShopDataSource proxyProvideShopDataSource(ShopModule instance, Context context, DatabaseManager databaseManager, LocationSource locationSource, SettingsDataSource settingsDataSource, UserDataSource userDataSource, ErrorDataSource errorDataSource) {
        return Preconditions.checkNotNull(instance.provideShopDataSource(context, databaseManager, locationSource, settingsDataSource, userDataSource, errorDataSource), "Cannot return null from a non-@Nullable @Provides method");
    }
}
