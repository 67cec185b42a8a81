/*
 * Factory for the couponing binding. Each get() pulls the user data source from its provider,
 * passes it through the module method, and rejects a null result, so consumers receive the
 * repository typed as CouponingDataSource.
 */
package de.raldetec.app.data.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.raldetec.app.data.couponing.CouponingDataSource;

import javax.inject.Provider;

public final class UserModule_ProvideCouponingDataSourceFactory implements Factory<CouponingDataSource> {
  private final UserModule module;

  private final Provider<UserDataSource> userDataSourceProvider;

  public UserModule_ProvideCouponingDataSourceFactory(UserModule module,
      Provider<UserDataSource> userDataSourceProvider) {
    this.module = module;
    this.userDataSourceProvider = userDataSourceProvider;
  }

  @Override
  public CouponingDataSource get() {
    // The provider is asked again on every call because this factory keeps no cached value of its
    // own.
    return proxyProvideCouponingDataSource(module, userDataSourceProvider.get());
  }

  public static UserModule_ProvideCouponingDataSourceFactory create(UserModule module,
      Provider<UserDataSource> userDataSourceProvider) {
    // Stores the arguments without calling the provider, so nothing is resolved until get() runs.
    return new UserModule_ProvideCouponingDataSourceFactory(module, userDataSourceProvider);
  }

  /** Proxies {@link UserModule#provideCouponingDataSource(UserDataSource)}. */
  public static CouponingDataSource proxyProvideCouponingDataSource(
      UserModule instance, UserDataSource couponDataSource) {
    // Preconditions.checkNotNull throws NullPointerException with this message if the module
    // returns null, so callers never receive null.
    return Preconditions.checkNotNull(instance.provideCouponingDataSource(couponDataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
