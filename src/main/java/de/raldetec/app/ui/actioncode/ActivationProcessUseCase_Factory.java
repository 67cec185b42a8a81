/*
 * Builds ActivationProcessUseCase objects: get() reads a Context from the stored provider and
 * passes it to the constructor, while create() wraps a provider and newActivationProcessUseCase()
 * builds one straight from a given Context.
 */
package de.raldetec.app.ui.actioncode;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivationProcessUseCase_Factory implements Factory<ActivationProcessUseCase> {
  private final Provider<Context> contextProvider;

  public ActivationProcessUseCase_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ActivationProcessUseCase get() {
    // Each call builds a fresh instance and asks the provider for a Context again.
    return new ActivationProcessUseCase(contextProvider.get());
  }

  public static ActivationProcessUseCase_Factory create(Provider<Context> contextProvider) {
    return new ActivationProcessUseCase_Factory(contextProvider);
  }

  public static ActivationProcessUseCase newActivationProcessUseCase(Context context) {
    return new ActivationProcessUseCase(context);
  }
}
