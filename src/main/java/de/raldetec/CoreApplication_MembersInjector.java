/*
 * MembersInjector that sets CoreApplication's dbManager field from a Provider of DatabaseManager.
 * create and the constructor only store the provider, and injectMembers asks it for an instance on
 * each call. The static injectDbManager writes the field directly for callers that already hold
 * one.
 */
package de.raldetec;

import dagger.MembersInjector;

import de.raldetec.database.DatabaseManager;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class CoreApplication_MembersInjector implements MembersInjector<CoreApplication> {
  private final Provider<DatabaseManager> dbManagerProvider;

  public CoreApplication_MembersInjector(Provider<DatabaseManager> dbManagerProvider) {
    this.dbManagerProvider = dbManagerProvider;
  }

  public static MembersInjector<CoreApplication> create(
      Provider<DatabaseManager> dbManagerProvider) {
    return new CoreApplication_MembersInjector(dbManagerProvider);
  }

  @Override
  public void injectMembers(CoreApplication instance) {
    injectDbManager(instance, dbManagerProvider.get());
  }

  public static void injectDbManager(CoreApplication instance, DatabaseManager dbManager) {
    instance.dbManager = dbManager;
  }
}
