/*
 * Dagger factory that supplies the ATIGlobalDataSource by delegating to
 * AnalyticsModule.provideAtiGlobalTrackingRepository. It resolves user-account, favorite-shop and
 * user data dependencies from three providers on demand. A static proxy performs the actual call
 * plus a null check.
 */
package de.raldetec.app.data.analytic;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.raldetec.analytics.data.atinternet.ATIGlobalDataSource;
import de.raldetec.app.data.shop.FavoriteShopManager;
import de.raldetec.app.data.user.UserDataSource;
import de.raldetec.data.user.UserAccountDataSource;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideAtiGlobalTrackingRepositoryFactory implements Factory<ATIGlobalDataSource> {
  private final AnalyticsModule module;

  private final Provider<UserAccountDataSource> userAccountDataSourceProvider;

  private final Provider<FavoriteShopManager> favoriteShopManagerProvider;

  private final Provider<UserDataSource> userDataSourceProvider;

  public AnalyticsModule_ProvideAtiGlobalTrackingRepositoryFactory(AnalyticsModule module,
      Provider<UserAccountDataSource> userAccountDataSourceProvider,
      Provider<FavoriteShopManager> favoriteShopManagerProvider,
      Provider<UserDataSource> userDataSourceProvider) {
    this.module = module;
    this.userAccountDataSourceProvider = userAccountDataSourceProvider;
    this.favoriteShopManagerProvider = favoriteShopManagerProvider;
    this.userDataSourceProvider = userDataSourceProvider;
  }

  @Override
  public ATIGlobalDataSource get() {
    // The providers are resolved in argument order: account, favorite shop, then user data. That
    // module method builds a new repository on each call and this factory does not cache. So every
    // get() here returns a distinct repository.
    return proxyProvideAtiGlobalTrackingRepository(module, userAccountDataSourceProvider.get(), favoriteShopManagerProvider.get(), userDataSourceProvider.get());
  }

  public static AnalyticsModule_ProvideAtiGlobalTrackingRepositoryFactory create(
      AnalyticsModule module,
      Provider<UserAccountDataSource> userAccountDataSourceProvider,
      Provider<FavoriteShopManager> favoriteShopManagerProvider,
      Provider<UserDataSource> userDataSourceProvider) {
    // Only stores the module and the providers; no provider is asked for a value until get() runs.
    return new AnalyticsModule_ProvideAtiGlobalTrackingRepositoryFactory(module, userAccountDataSourceProvider, favoriteShopManagerProvider, userDataSourceProvider);
  }

  public static ATIGlobalDataSource proxyProvideAtiGlobalTrackingRepository(AnalyticsModule instance,
      UserAccountDataSource userAccountDataSource, FavoriteShopManager favoriteShopManager,
      UserDataSource userDataSource) {
    // A null from the module method becomes a NullPointerException carrying this message. It is
    // never returned to the caller.
    return Preconditions.checkNotNull(instance.provideAtiGlobalTrackingRepository(userAccountDataSource, favoriteShopManager, userDataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
