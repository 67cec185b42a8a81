/*
 * Produces a CouponingDataSource by asking the module, which returns the user data source it is
 * given.
 */
package de.raldetec.app.ui.common.mvp.checkout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.raldetec.app.data.couponing.CouponingDataSource;
import de.raldetec.app.data.user.UserDataSource;

import javax.inject.Provider;

public final class PayAndCollectModule_ProvideCouponingDataSourceFactory implements Factory<CouponingDataSource> {
  private final PayAndCollectModule module;

  private final Provider<UserDataSource> dataSourceProvider;

  public PayAndCollectModule_ProvideCouponingDataSourceFactory(PayAndCollectModule module,
      Provider<UserDataSource> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public CouponingDataSource get() {
    // Pulls a user data source from the provider on each get() and passes it through the module
    // method; no result is kept between calls.
    return proxyProvideCouponingDataSource(module, dataSourceProvider.get());
  }

  public static PayAndCollectModule_ProvideCouponingDataSourceFactory create(
      PayAndCollectModule module, Provider<UserDataSource> dataSourceProvider) {
    return new PayAndCollectModule_ProvideCouponingDataSourceFactory(module, dataSourceProvider);
  }

  /**
   * Runs the module method directly with an already resolved user data source. A null result makes
   * checkNotNull throw with the given message.
   */
  public static CouponingDataSource proxyProvideCouponingDataSource(PayAndCollectModule instance,
      UserDataSource userDataSource) {
    return Preconditions.checkNotNull(
        instance.provideCouponingDataSource(userDataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
