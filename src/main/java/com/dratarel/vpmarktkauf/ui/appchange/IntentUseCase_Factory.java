/*
 * Supplies IntentUseCase instances for dependency injection: get() takes a Context from the
 * provider on each call and passes it to newIntentUseCase, which constructs a new IntentUseCase.
 */
package com.dratarel.vpmarktkauf.ui.appchange;

import android.content.Context;

import dagger.internal.Factory;

import de.raldetec.usecase.IntentUseCase;

import javax.inject.Provider;

public final class IntentUseCase_Factory implements Factory<IntentUseCase> {
  private final Provider<Context> contextProvider;

  public IntentUseCase_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public IntentUseCase get() {
    return newIntentUseCase(contextProvider.get());
  }

  public static IntentUseCase_Factory create(Provider<Context> contextProvider) {
    return new IntentUseCase_Factory(contextProvider);
  }

  /**
   * Static so callers can build the use case directly without a factory instance.
   */
  public static IntentUseCase newIntentUseCase(Context context) {
    return new IntentUseCase(context);
  }
}
