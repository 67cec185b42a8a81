/*
 * Supplies CheckTransactionUseCase instances to Dagger through one provider per constructor
 * dependency. Each get() resolves the preferences source, the user source and the analytics
 * tracker, in that order, and passes them to the constructor.
 */
package de.raldetec.app.usecase;

import dagger.internal.Factory;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.app.data.user.UserDataSource;
import de.raldetec.data.preferences.GlobalPreferencesDataSource;

import javax.inject.Provider;

public final class CheckTransactionUseCase_Factory implements Factory<CheckTransactionUseCase> {
  private final Provider<GlobalPreferencesDataSource> globalPreferencesDataSourceProvider;

  private final Provider<UserDataSource> userDataSourceProvider;

  /**
   * Provides the analytics manager, which the use case receives as its tracker argument.
   */
  private final Provider<AnalyticsManager> trackerProvider;

  public CheckTransactionUseCase_Factory(
      Provider<GlobalPreferencesDataSource> globalPreferencesDataSourceProvider,
      Provider<UserDataSource> userDataSourceProvider,
      Provider<AnalyticsManager> trackerProvider) {
    this.globalPreferencesDataSourceProvider = globalPreferencesDataSourceProvider;
    this.userDataSourceProvider = userDataSourceProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public CheckTransactionUseCase get() {
    // Resolves every provider on each call, so sharing of these dependencies is decided by how the
    // providers are scoped, not here.
    return new CheckTransactionUseCase(globalPreferencesDataSourceProvider.get(), userDataSourceProvider.get(), trackerProvider.get());
  }

  public static CheckTransactionUseCase_Factory create(
      Provider<GlobalPreferencesDataSource> globalPreferencesDataSourceProvider,
      Provider<UserDataSource> userDataSourceProvider,
      Provider<AnalyticsManager> trackerProvider) {
    return new CheckTransactionUseCase_Factory(globalPreferencesDataSourceProvider, userDataSourceProvider, trackerProvider);
  }

  /**
   * Builds the use case directly for callers that already hold all three dependencies.
   */
  public static CheckTransactionUseCase newCheckTransactionUseCase(
      GlobalPreferencesDataSource globalPreferencesDataSource, UserDataSource userDataSource,
      AnalyticsManager tracker) {
    return new CheckTransactionUseCase(globalPreferencesDataSource, userDataSource, tracker);
  }
}
