/*
 * Factory that supplies SettingsDataSource by calling SettingsModule with a Context taken from its
 * provider. create builds the factory, get resolves the Context on each call, and
 * proxyProvideSettingsDataSource calls the module method directly.
 */
package de.raldetec.data.settings;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsModule_ProvideSettingsDataSourceFactory implements Factory<SettingsDataSource> {
  private final SettingsModule module;

  private final Provider<Context> contextProvider;

  public SettingsModule_ProvideSettingsDataSourceFactory(SettingsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SettingsDataSource get() {
    // Every call reaches the module, and the module method constructs a new SettingsRepository
    // each time.
    return proxyProvideSettingsDataSource(module, contextProvider.get());
  }

  public static SettingsModule_ProvideSettingsDataSourceFactory create(SettingsModule module,
      Provider<Context> contextProvider) {
    return new SettingsModule_ProvideSettingsDataSourceFactory(module, contextProvider);
  }

  public static SettingsDataSource proxyProvideSettingsDataSource(SettingsModule instance,
      Context context) {
    // A null from the module throws here with this message.
    return Preconditions.checkNotNull(instance.provideSettingsDataSource(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
