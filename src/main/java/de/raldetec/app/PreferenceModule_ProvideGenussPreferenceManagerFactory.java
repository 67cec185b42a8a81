/*
 * Dagger factory for GenussPreferencesDataSource. Each get() resolves a Context from its provider
 * and hands it to PreferenceModule.provideGenussPreferenceManager. The static proxy method
 * performs the same call for direct use. It turns a null result into a NullPointerException with
 * the given message.
 */
package de.raldetec.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.raldetec.data.preferences.GenussPreferencesDataSource;

import javax.inject.Provider;

public final class PreferenceModule_ProvideGenussPreferenceManagerFactory implements Factory<GenussPreferencesDataSource> {
  private final PreferenceModule module;

  private final Provider<Context> contextProvider;

  public PreferenceModule_ProvideGenussPreferenceManagerFactory(PreferenceModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public GenussPreferencesDataSource get() {
    // The Context is resolved on every get(), not once at construction, so any scoping comes from
    // the supplied provider.
    return proxyProvideGenussPreferenceManager(module, contextProvider.get());
  }

  public static PreferenceModule_ProvideGenussPreferenceManagerFactory create(
      PreferenceModule module, Provider<Context> contextProvider) {
    return new PreferenceModule_ProvideGenussPreferenceManagerFactory(module, contextProvider);
  }

  public static GenussPreferencesDataSource proxyProvideGenussPreferenceManager(
      PreferenceModule instance, Context context) {
    // A null from the module fails here, at the point of provision, instead of surfacing later
    // inside a consumer.
    return Preconditions.checkNotNull(
        instance.provideGenussPreferenceManager(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
