/*
 * Factory for PaymentModule.provideDeviceCheckApi. get() delegates to the static proxy, which
 * calls the module and passes the result through Preconditions.checkNotNull before returning it.
 */
package de.raldetec.payment;

import com.torroro.devicecheck.sdk.DeviceCheckApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentModule_ProvideDeviceCheckApiFactory implements Factory<DeviceCheckApi> {
  private final PaymentModule module;

  public PaymentModule_ProvideDeviceCheckApiFactory(PaymentModule module) {
    this.module = module;
  }

  @Override
  public DeviceCheckApi get() {
    return proxyProvideDeviceCheckApi(module);
  }

  public static PaymentModule_ProvideDeviceCheckApiFactory create(PaymentModule module) {
    return new PaymentModule_ProvideDeviceCheckApiFactory(module);
  }

  public static DeviceCheckApi proxyProvideDeviceCheckApi(PaymentModule instance) {
    return Preconditions.checkNotNull(
        instance.provideDeviceCheckApi(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
