package de.raldetec.database;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for provideDatabaseManager; every get call builds a new manager, and any
 * singleton caching is left to the component.
 */
public final class DatabaseModule_ProvideDatabaseManagerFactory implements Factory<DatabaseManager> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvideDatabaseManagerFactory(DatabaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DatabaseManager get() {
    return proxyProvideDatabaseManager(module, contextProvider.get());
  }

  public static DatabaseModule_ProvideDatabaseManagerFactory create(DatabaseModule module,
      Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideDatabaseManagerFactory(module, contextProvider);
  }

  public static DatabaseManager proxyProvideDatabaseManager(DatabaseModule instance,
      Context context) {
    // Throws with this message if the module method returns null.
    return Preconditions.checkNotNull(instance.provideDatabaseManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
