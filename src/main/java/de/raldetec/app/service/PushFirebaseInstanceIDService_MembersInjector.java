/*
 * Sets PushFirebaseInstanceIDService's injected sdk field from a provider, fetching one value each
 * time injectMembers runs. injectSdk can also be called on its own with an instance already in
 * hand.
 */
package de.raldetec.app.service;

import dagger.MembersInjector;

import de.raldetec.sdk.Sdk;

import javax.inject.Provider;

public final class PushFirebaseInstanceIDService_MembersInjector implements MembersInjector<PushFirebaseInstanceIDService> {
  private final Provider<Sdk> sdkProvider;

  public PushFirebaseInstanceIDService_MembersInjector(Provider<Sdk> sdkProvider) {
    this.sdkProvider = sdkProvider;
  }

  public static MembersInjector<PushFirebaseInstanceIDService> create(
      Provider<Sdk> sdkProvider) {
    return new PushFirebaseInstanceIDService_MembersInjector(sdkProvider);
  }

  @Override
  public void injectMembers(PushFirebaseInstanceIDService instance) {
    injectSdk(instance, sdkProvider.get());
  }

  public static void injectSdk(PushFirebaseInstanceIDService instance, Sdk sdk) {
    // Writes the package-private field directly, so this class has to share the service's package.
    instance.sdk = sdk;
  }
}
