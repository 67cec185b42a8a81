/*
 * Builds DeleteShopUseCase instances from three providers, for the database manager, user data
 * source and Sdk. get() asks each provider for a value on every call, so each call yields a new
 * use case. create wraps the providers, and newDeleteShopUseCase builds one directly from ready
 * instances.
 */
package de.raldetec.app.data.shop.usecases;

import dagger.internal.Factory;

import de.raldetec.app.data.user.UserDataSource;
import de.raldetec.database.DatabaseManager;
import de.raldetec.sdk.Sdk;

import javax.inject.Provider;

public final class DeleteShopUseCase_Factory implements Factory<DeleteShopUseCase> {
  private final Provider<DatabaseManager> dbManagerProvider;

  private final Provider<UserDataSource> userDataSourceProvider;

  private final Provider<Sdk> sdkProvider;

  public DeleteShopUseCase_Factory(Provider<DatabaseManager> dbManagerProvider,
      Provider<UserDataSource> userDataSourceProvider, Provider<Sdk> sdkProvider) {
    this.dbManagerProvider = dbManagerProvider;
    this.userDataSourceProvider = userDataSourceProvider;
    this.sdkProvider = sdkProvider;
  }

  @Override
  public DeleteShopUseCase get() {
    return new DeleteShopUseCase(dbManagerProvider.get(), userDataSourceProvider.get(), sdkProvider.get());
  }

  public static DeleteShopUseCase_Factory create(Provider<DatabaseManager> dbManagerProvider,
      Provider<UserDataSource> userDataSourceProvider, Provider<Sdk> sdkProvider) {
    return new DeleteShopUseCase_Factory(dbManagerProvider, userDataSourceProvider, sdkProvider);
  }

  public static DeleteShopUseCase newDeleteShopUseCase(DatabaseManager dbManager,
      UserDataSource userDataSource, Sdk sdk) {
    return new DeleteShopUseCase(dbManager, userDataSource, sdk);
  }
}
