/*
 * Dagger factory for GlobalPreferencesDataSource. Each get() resolves a Context and delegates to
 * PreferenceModule.provideGlobalPreferenceManager. It therefore returns either the test mock
 * configured on the module or a new manager. The static proxy rejects a null result with a
 * NullPointerException carrying the given message.
 */
package de.raldetec.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.raldetec.data.preferences.GlobalPreferencesDataSource;

import javax.inject.Provider;

public final class PreferenceModule_ProvideGlobalPreferenceManagerFactory implements Factory<GlobalPreferencesDataSource> {
  private final PreferenceModule module;

  private final Provider<Context> contextProvider;

  public PreferenceModule_ProvideGlobalPreferenceManagerFactory(PreferenceModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public GlobalPreferencesDataSource get() {
    // The Context is fetched even when the module returns its mock and never uses the Context.
    return proxyProvideGlobalPreferenceManager(module, contextProvider.get());
  }

  public static PreferenceModule_ProvideGlobalPreferenceManagerFactory create(PreferenceModule module,
      Provider<Context> contextProvider) {
    return new PreferenceModule_ProvideGlobalPreferenceManagerFactory(module, contextProvider);
  }

  public static GlobalPreferencesDataSource proxyProvideGlobalPreferenceManager(
      PreferenceModule instance, Context context) {
    // The null check covers both paths, the mock and the newly built manager.
    return Preconditions.checkNotNull(
        instance.provideGlobalPreferenceManager(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
