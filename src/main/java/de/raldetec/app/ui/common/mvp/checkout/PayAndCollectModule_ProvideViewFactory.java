/*
 * Returns the view stored in a PayAndCollectModule wherever the pay-and-collect view is needed.
 */
package de.raldetec.app.ui.common.mvp.checkout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PayAndCollectModule_ProvideViewFactory implements Factory<PayAndCollectContract.View> {
  private final PayAndCollectModule module;

  public PayAndCollectModule_ProvideViewFactory(PayAndCollectModule module) {
    this.module = module;
  }

  @Override
  public PayAndCollectContract.View get() {
    return proxyProvideView(module);
  }

  public static PayAndCollectModule_ProvideViewFactory create(PayAndCollectModule module) {
    return new PayAndCollectModule_ProvideViewFactory(module);
  }

  /**
   * Static entry used by the component to read the module's view without a factory instance; it
   * throws if the module holds null.
   */
  public static PayAndCollectContract.View proxyProvideView(PayAndCollectModule instance) {
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
