/*
 * Fills the four dependency fields of a ShoppingListScannerFragment after construction. Three of
 * them, the user data source, the error data source and the Sdk, are written through the static
 * setters of BaseFragment_MembersInjector, because they belong to the base fragment. Only the
 * global preferences source is set by this class itself. Each provider is read once per
 * injectMembers call.
 */
package de.raldetec.app.ui.shoppinglist;

import dagger.MembersInjector;

import de.raldetec.app.ErrorDataSource;
import de.raldetec.app.data.user.UserDataSource;
import de.raldetec.app.ui.BaseFragment_MembersInjector;
import de.raldetec.data.preferences.GlobalPreferencesDataSource;
import de.raldetec.sdk.Sdk;

import javax.inject.Provider;

public final class ShoppingListScannerFragment_MembersInjector implements MembersInjector<ShoppingListScannerFragment> {
  private final Provider<UserDataSource> userDataSourceProvider;

  private final Provider<ErrorDataSource> errorDataSourceProvider;

  private final Provider<Sdk> sdkProvider;

  private final Provider<GlobalPreferencesDataSource> globalPreferencesDataSourceProvider;

  public ShoppingListScannerFragment_MembersInjector(
      Provider<UserDataSource> userDataSourceProvider,
      Provider<ErrorDataSource> errorDataSourceProvider, Provider<Sdk> sdkProvider,
      Provider<GlobalPreferencesDataSource> globalPreferencesDataSourceProvider) {
    this.userDataSourceProvider = userDataSourceProvider;
    this.errorDataSourceProvider = errorDataSourceProvider;
    this.sdkProvider = sdkProvider;
    this.globalPreferencesDataSourceProvider = globalPreferencesDataSourceProvider;
  }

  public static MembersInjector<ShoppingListScannerFragment> create(
      Provider<UserDataSource> userDataSourceProvider,
      Provider<ErrorDataSource> errorDataSourceProvider, Provider<Sdk> sdkProvider,
      Provider<GlobalPreferencesDataSource> globalPreferencesDataSourceProvider) {
    return new ShoppingListScannerFragment_MembersInjector(userDataSourceProvider, errorDataSourceProvider, sdkProvider, globalPreferencesDataSourceProvider);
  }

  /**
   * Reuses the base injector's setters for inherited fields; a field added to the base fragment
   * stays unset for this fragment unless a matching call is added here.
   */
  @Override
  public void injectMembers(ShoppingListScannerFragment instance) {
    BaseFragment_MembersInjector.injectUserDataSource(instance, userDataSourceProvider.get());
    BaseFragment_MembersInjector.injectErrorDataSource(instance, errorDataSourceProvider.get());
    BaseFragment_MembersInjector.injectSdk(instance, sdkProvider.get());
    injectGlobalPreferencesDataSource(instance, globalPreferencesDataSourceProvider.get());
  }

  /**
   * Sets only the preferences field with a direct assignment, so it can be called on its own
   * without touching the base fragment fields.
   */
  public static void injectGlobalPreferencesDataSource(ShoppingListScannerFragment instance,
      GlobalPreferencesDataSource globalPreferencesDataSource) {
    instance.globalPreferencesDataSource = globalPreferencesDataSource;
  }
}
