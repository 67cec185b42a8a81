/*
 * Dagger factory for IntentUseCase. On each get() it resolves a Context from its provider and
 * passes it to UtilModule.providesIntentUseCase. The static proxy null-checks the result.
 */
package de.raldetec.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.raldetec.usecase.IntentUseCase;

import javax.inject.Provider;

public final class UtilModule_ProvidesIntentUseCaseFactory implements Factory<IntentUseCase> {
  private final UtilModule module;

  private final Provider<Context> contextProvider;

  public UtilModule_ProvidesIntentUseCaseFactory(UtilModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IntentUseCase get() {
    // The Context comes from the provider on every call, so the factory keeps no reference to a
    // Context itself.
    return proxyProvidesIntentUseCase(module, contextProvider.get());
  }

  public static UtilModule_ProvidesIntentUseCaseFactory create(UtilModule module,
      Provider<Context> contextProvider) {
    return new UtilModule_ProvidesIntentUseCaseFactory(module, contextProvider);
  }

  public static IntentUseCase proxyProvidesIntentUseCase(UtilModule instance, Context context) {
    // A null use case from the module is rejected here with the stated message.
    return Preconditions.checkNotNull(
        instance.providesIntentUseCase(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
