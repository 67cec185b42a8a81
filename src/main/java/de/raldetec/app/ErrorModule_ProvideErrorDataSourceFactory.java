/*
 * Dagger factory for ErrorModule.provideErrorDataSource. Each get() asks both providers for their
 * current values and delegates to the module, with no caching in this class. The static proxy
 * wraps the module call in a null check, so a module that returns null fails at once with a
 * NullPointerException carrying the given message.
 */
package de.raldetec.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.raldetec.app.data.user.UserDataSource;
import de.raldetec.data.settings.SettingsDataSource;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ErrorModule_ProvideErrorDataSourceFactory implements Factory<ErrorDataSource> {
  private final ErrorModule module;

  private final Provider<SettingsDataSource> settingsDataSourceProvider;

  private final Provider<UserDataSource> userDataSourceProvider;

  public ErrorModule_ProvideErrorDataSourceFactory(ErrorModule module,
      Provider<SettingsDataSource> settingsDataSourceProvider,
      Provider<UserDataSource> userDataSourceProvider) {
    this.module = module;
    this.settingsDataSourceProvider = settingsDataSourceProvider;
    this.userDataSourceProvider = userDataSourceProvider;
  }

  @Override
  public ErrorDataSource get() {
    // Both dependencies are fetched anew on every call, so any single-instance behavior comes from
    // the providers and the caller, not from this factory.
    return proxyProvideErrorDataSource(module, settingsDataSourceProvider.get(), userDataSourceProvider.get());
  }

  public static ErrorModule_ProvideErrorDataSourceFactory create(ErrorModule module,
      Provider<SettingsDataSource> settingsDataSourceProvider,
      Provider<UserDataSource> userDataSourceProvider) {
    return new ErrorModule_ProvideErrorDataSourceFactory(module, settingsDataSourceProvider, userDataSourceProvider);
  }

  public static ErrorDataSource proxyProvideErrorDataSource(ErrorModule instance,
      SettingsDataSource settingsDataSource, UserDataSource userDataSource) {
    return Preconditions.checkNotNull(instance.provideErrorDataSource(settingsDataSource, userDataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
