/*
 * Dagger factory for the AppFilter binding. Each get pulls the settings source and the Genuss
 * preference source from their providers and passes them to ShopModule.provideAppBrand, so without
 * a caching wrapper the filter is recomputed from the current settings on every call. A null
 * result throws a NullPointerException.
 */
package de.raldetec.app.data.shop;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.raldetec.data.preferences.GenussPreferencesDataSource;
import de.raldetec.data.settings.SettingsDataSource;
import de.raldetec.sdk.vp.AppFilter;

import javax.inject.Provider;

public final class ShopModule_ProvideAppBrandFactory implements Factory<AppFilter> {
    private final ShopModule module;
    private final Provider<SettingsDataSource> settingsDataSourceProvider;
    private final Provider<GenussPreferencesDataSource> genussPreferencesManagerProvider;

    public ShopModule_ProvideAppBrandFactory(ShopModule module, Provider<SettingsDataSource> settingsDataSourceProvider, Provider<GenussPreferencesDataSource> genussPreferencesManagerProvider) {
        this.module = module;
        this.settingsDataSourceProvider = settingsDataSourceProvider;
        this.genussPreferencesManagerProvider = genussPreferencesManagerProvider;
    }

    @Override
    public AppFilter get() {
        // The providers are resolved at each get rather than at construction, so the factory can
        // exist before either source has been built.
        return proxyProvideAppBrand(module, settingsDataSourceProvider.get(), genussPreferencesManagerProvider.get());
    }

    public static ShopModule_ProvideAppBrandFactory create(ShopModule module, Provider<SettingsDataSource> settingsDataSourceProvider, Provider<GenussPreferencesDataSource> genussPreferencesManagerProvider) {
        return new ShopModule_ProvideAppBrandFactory(module, settingsDataSourceProvider, genussPreferencesManagerProvider);
    }

    /**
     * The static form lets a caller that already holds both sources invoke the module directly,
     * without providers.
     */
    public static AppFilter proxyProvideAppBrand(ShopModule instance, SettingsDataSource settingsDataSource, GenussPreferencesDataSource genussPreferencesManager) {
        return Preconditions.checkNotNull(instance.provideAppBrand(settingsDataSource, genussPreferencesManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
