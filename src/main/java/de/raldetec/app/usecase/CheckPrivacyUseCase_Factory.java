/*
 * Supplies CheckPrivacyUseCase instances to Dagger. The factory keeps one provider for each
 * constructor dependency, and each get() resolves both of them and passes them to the constructor
 * in a fixed order.
 */
package de.raldetec.app.usecase;

import dagger.internal.Factory;

import de.raldetec.app.data.user.UserDataSource;
import de.raldetec.data.preferences.GlobalPreferencesDataSource;

import javax.inject.Provider;

public final class CheckPrivacyUseCase_Factory implements Factory<CheckPrivacyUseCase> {
  private final Provider<GlobalPreferencesDataSource> globalPreferencesDataSourceProvider;

  private final Provider<UserDataSource> userDataSourceProvider;

  public CheckPrivacyUseCase_Factory(
      Provider<GlobalPreferencesDataSource> globalPreferencesDataSourceProvider,
      Provider<UserDataSource> userDataSourceProvider) {
    this.globalPreferencesDataSourceProvider = globalPreferencesDataSourceProvider;
    this.userDataSourceProvider = userDataSourceProvider;
  }

  @Override
  public CheckPrivacyUseCase get() {
    // Asks both providers on every call, so whether the data sources are shared or fresh is
    // decided by how those providers are scoped.
    return new CheckPrivacyUseCase(globalPreferencesDataSourceProvider.get(), userDataSourceProvider.get());
  }

  public static CheckPrivacyUseCase_Factory create(
      Provider<GlobalPreferencesDataSource> globalPreferencesDataSourceProvider,
      Provider<UserDataSource> userDataSourceProvider) {
    return new CheckPrivacyUseCase_Factory(globalPreferencesDataSourceProvider, userDataSourceProvider);
  }

  /**
   * Builds the use case directly from dependencies the caller has already resolved, without going
   * through providers.
   */
  public static CheckPrivacyUseCase newCheckPrivacyUseCase(
      GlobalPreferencesDataSource globalPreferencesDataSource, UserDataSource userDataSource) {
    return new CheckPrivacyUseCase(globalPreferencesDataSource, userDataSource);
  }
}
