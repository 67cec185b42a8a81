/*
 * Dagger factory for FavoriteShopManager: each get asks the UserDataSource provider for an
 * instance and lets ShopModule choose between its stored manager and that user source. The
 * provider's get runs on every call, even when the module's own manager is the one returned.
 */
package de.raldetec.app.data.shop;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.raldetec.app.data.user.UserDataSource;

import javax.inject.Provider;

public final class ShopModule_ProvideFavoriteShopManagerFactory implements Factory<FavoriteShopManager> {
    private final ShopModule module;
    private final Provider<UserDataSource> userDataSourceProvider;

    public ShopModule_ProvideFavoriteShopManagerFactory(ShopModule module, Provider<UserDataSource> userDataSourceProvider) {
        this.module = module;
        this.userDataSourceProvider = userDataSourceProvider;
    }

    @Override
    public FavoriteShopManager get() {
        return proxyProvideFavoriteShopManager(module, userDataSourceProvider.get());
    }

    public static ShopModule_ProvideFavoriteShopManagerFactory create(ShopModule module, Provider<UserDataSource> userDataSourceProvider) {
        return new ShopModule_ProvideFavoriteShopManagerFactory(module, userDataSourceProvider);
    }

    /**
     * The module can only yield null when it stores no manager and the passed UserDataSource is
     * null; checkNotNull then throws a NullPointerException.
     */
    public static FavoriteShopManager proxyProvideFavoriteShopManager(ShopModule instance, UserDataSource userDataSource) {
        return Preconditions.checkNotNull(instance.provideFavoriteShopManager(userDataSource), "Cannot return null from a non-@Nullable @Provides method");
    }
}
