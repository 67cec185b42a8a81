/*
 * Member injector for the application: injectMembers takes one BoxStore from the provider on each
 * call and writes it into the package-private boxStore field through the static injectBoxStore,
 * which a component can also call directly with a store it already holds.
 */
package com.dratarel.vpmarktkauf;

import dagger.MembersInjector;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class MarktkaufApplication_MembersInjector implements MembersInjector<MarktkaufApplication> {
  private final Provider<BoxStore> boxStoreProvider;

  public MarktkaufApplication_MembersInjector(Provider<BoxStore> boxStoreProvider) {
    this.boxStoreProvider = boxStoreProvider;
  }

  public static MembersInjector<MarktkaufApplication> create(Provider<BoxStore> boxStoreProvider) {
    return new MarktkaufApplication_MembersInjector(boxStoreProvider);
  }

  @Override
  public void injectMembers(MarktkaufApplication instance) {
    injectBoxStore(instance, boxStoreProvider.get());
  }

  public static void injectBoxStore(MarktkaufApplication instance, BoxStore boxStore) {
    instance.boxStore = boxStore;
  }
}
