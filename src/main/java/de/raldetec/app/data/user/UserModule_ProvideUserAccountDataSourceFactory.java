/*
 * Factory for the user-account binding. On each get() it fetches the user data source from its
 * provider and runs it through the module method, which returns it as UserAccountDataSource, with
 * a null check on the way out.
 */
package de.raldetec.app.data.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.raldetec.data.user.UserAccountDataSource;

import javax.inject.Provider;

public final class UserModule_ProvideUserAccountDataSourceFactory implements Factory<UserAccountDataSource> {
  private final UserModule module;

  private final Provider<UserDataSource> userDataSourceProvider;

  public UserModule_ProvideUserAccountDataSourceFactory(UserModule module,
      Provider<UserDataSource> userDataSourceProvider) {
    this.module = module;
    this.userDataSourceProvider = userDataSourceProvider;
  }

  @Override
  public UserAccountDataSource get() {
    // The provider is consulted each time, because this factory stores no result between calls.
    return proxyProvideUserAccountDataSource(module, userDataSourceProvider.get());
  }

  public static UserModule_ProvideUserAccountDataSourceFactory create(UserModule module,
      Provider<UserDataSource> userDataSourceProvider) {
    // Equivalent to the constructor, and no provider is touched here.
    return new UserModule_ProvideUserAccountDataSourceFactory(module, userDataSourceProvider);
  }

  /** Proxies {@link UserModule#provideUserAccountDataSource(UserDataSource)}. */
  public static UserAccountDataSource proxyProvideUserAccountDataSource(
      UserModule instance, UserDataSource userDataSource) {
    // A null return from the module method ends in a NullPointerException carrying this message
    // instead of reaching the caller.
    return Preconditions.checkNotNull(instance.provideUserAccountDataSource(userDataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
