/*
 * Dagger factory that builds a CheckTransactionUseCase through
 * UtilModule.providesCheckTrackingUseCase. It combines three dependencies: global preferences,
 * user data and analytics. Each get() resolves the three providers in that order and passes the
 * results to the static proxy. The proxy calls the module and rejects a null result with a
 * NullPointerException carrying the given message.
 */
package de.raldetec.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.app.data.user.UserDataSource;
import de.raldetec.app.usecase.CheckTransactionUseCase;
import de.raldetec.data.preferences.GlobalPreferencesDataSource;

import javax.inject.Provider;

/**
 * The factory is typed on CheckTransactionUseCase, which is the type the module method returns.
 */
public final class UtilModule_ProvidesCheckTrackingUseCaseFactory implements Factory<CheckTransactionUseCase> {
  private final UtilModule module;

  private final Provider<GlobalPreferencesDataSource> globalPreferencesDataSourceProvider;

  private final Provider<UserDataSource> userDataSourceProvider;

  /**
   * The analytics dependency is resolved lazily like the others, so it is not created until get()
   * runs.
   */
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public UtilModule_ProvidesCheckTrackingUseCaseFactory(
      UtilModule module,
      Provider<GlobalPreferencesDataSource> globalPreferencesDataSourceProvider,
      Provider<UserDataSource> userDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.module = module;
    this.globalPreferencesDataSourceProvider = globalPreferencesDataSourceProvider;
    this.userDataSourceProvider = userDataSourceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public CheckTransactionUseCase get() {
    // No instance is cached here; each call resolves all three providers and invokes the module
    // method again.
    return proxyProvidesCheckTrackingUseCase(module, globalPreferencesDataSourceProvider.get(), userDataSourceProvider.get(), analyticsManagerProvider.get());
  }

  public static UtilModule_ProvidesCheckTrackingUseCaseFactory create(
      UtilModule module,
      Provider<GlobalPreferencesDataSource> globalPreferencesDataSourceProvider,
      Provider<UserDataSource> userDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // The argument order is module, global preferences, user data, analytics, matching the
    // constructor.
    return new UtilModule_ProvidesCheckTrackingUseCaseFactory(module, globalPreferencesDataSourceProvider, userDataSourceProvider, analyticsManagerProvider);
  }

  public static CheckTransactionUseCase proxyProvidesCheckTrackingUseCase(UtilModule instance,
      GlobalPreferencesDataSource globalPreferencesDataSource, UserDataSource userDataSource,
      AnalyticsManager analyticsManager) {
    // The null check turns a null use case into an immediate failure at provision time.
    return Preconditions.checkNotNull(
        instance.providesCheckTrackingUseCase(globalPreferencesDataSource, userDataSource, analyticsManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
