/*
 * Dagger factory for CheckPrivacyUseCase. It holds providers for the global preferences and user
 * data sources. On each get() it resolves both providers and passes them to
 * UtilModule.providesCheckPrivacyUseCase. The static proxy allows a direct call with concrete
 * instances and throws a NullPointerException if the module returns null.
 */
package de.raldetec.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.raldetec.app.data.user.UserDataSource;
import de.raldetec.app.usecase.CheckPrivacyUseCase;
import de.raldetec.data.preferences.GlobalPreferencesDataSource;

import javax.inject.Provider;

public final class UtilModule_ProvidesCheckPrivacyUseCaseFactory implements Factory<CheckPrivacyUseCase> {
  private final UtilModule module;

  /**
   * Whatever this provider yields is passed in, including a mock set on PreferenceModule when that
   * module supplies the binding.
   */
  private final Provider<GlobalPreferencesDataSource> globalPreferencesDataSourceProvider;

  private final Provider<UserDataSource> userDataSourceProvider;

  public UtilModule_ProvidesCheckPrivacyUseCaseFactory(
      UtilModule module,
      Provider<GlobalPreferencesDataSource> globalPreferencesDataSourceProvider,
      Provider<UserDataSource> userDataSourceProvider) {
    this.module = module;
    this.globalPreferencesDataSourceProvider = globalPreferencesDataSourceProvider;
    this.userDataSourceProvider = userDataSourceProvider;
  }

  @Override
  public CheckPrivacyUseCase get() {
    // Both dependencies are resolved freshly on each get(), global preferences first and then user
    // data, before the module method runs.
    return proxyProvidesCheckPrivacyUseCase(module, globalPreferencesDataSourceProvider.get(), userDataSourceProvider.get());
  }

  public static UtilModule_ProvidesCheckPrivacyUseCaseFactory create(UtilModule module,
      Provider<GlobalPreferencesDataSource> globalPreferencesDataSourceProvider,
      Provider<UserDataSource> userDataSourceProvider) {
    // The argument order must match the constructor, which takes the module first and then the two
    // providers.
    return new UtilModule_ProvidesCheckPrivacyUseCaseFactory(module, globalPreferencesDataSourceProvider, userDataSourceProvider);
  }

  public static CheckPrivacyUseCase proxyProvidesCheckPrivacyUseCase(UtilModule instance,
      GlobalPreferencesDataSource globalPreferencesDataSource, UserDataSource userDataSource) {
    // Callers passing instances directly skip the providers but keep the null check on the result.
    return Preconditions.checkNotNull(
        instance.providesCheckPrivacyUseCase(globalPreferencesDataSource, userDataSource),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
