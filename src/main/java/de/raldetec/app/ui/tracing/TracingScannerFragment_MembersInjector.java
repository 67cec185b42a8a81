/*
 * Injects a TracingScannerFragment's fields from four providers. Construction and create just
 * store the providers. injectMembers then calls get on each one, passes the user data source,
 * error data source and SDK to BaseFragment_MembersInjector for the fields the base fragment
 * declares, and finally sets the fragment's own globalPreferencesDataSource. Unlike the tracing
 * fragment injector, its fourth provider supplies preferences rather than analytics.
 */
package de.raldetec.app.ui.tracing;

import dagger.MembersInjector;

import de.raldetec.app.ErrorDataSource;
import de.raldetec.app.data.user.UserDataSource;
import de.raldetec.app.ui.BaseFragment_MembersInjector;
import de.raldetec.data.preferences.GlobalPreferencesDataSource;
import de.raldetec.sdk.Sdk;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TracingScannerFragment_MembersInjector implements MembersInjector<TracingScannerFragment> {
  private final Provider<UserDataSource> userDataSourceProvider;

  private final Provider<ErrorDataSource> errorDataSourceProvider;

  private final Provider<Sdk> sdkProvider;

  // This is the only provider whose value lands on a field declared by this fragment rather than
  // by its base.
  private final Provider<GlobalPreferencesDataSource> globalPreferencesDataSourceProvider;

  public TracingScannerFragment_MembersInjector(Provider<UserDataSource> userDataSourceProvider,
      Provider<ErrorDataSource> errorDataSourceProvider, Provider<Sdk> sdkProvider,
      Provider<GlobalPreferencesDataSource> globalPreferencesDataSourceProvider) {
    this.userDataSourceProvider = userDataSourceProvider;
    this.errorDataSourceProvider = errorDataSourceProvider;
    this.sdkProvider = sdkProvider;
    this.globalPreferencesDataSourceProvider = globalPreferencesDataSourceProvider;
  }

  public static MembersInjector<TracingScannerFragment> create(
      Provider<UserDataSource> userDataSourceProvider,
      Provider<ErrorDataSource> errorDataSourceProvider, Provider<Sdk> sdkProvider,
      Provider<GlobalPreferencesDataSource> globalPreferencesDataSourceProvider) {
    return new TracingScannerFragment_MembersInjector(userDataSourceProvider, errorDataSourceProvider, sdkProvider, globalPreferencesDataSourceProvider);
  }

  // get is called on every injection, so reusing the injector on another fragment asks the
  // providers again instead of reusing earlier values.
  @Override
  public void injectMembers(TracingScannerFragment instance) {
    BaseFragment_MembersInjector.injectUserDataSource(instance, userDataSourceProvider.get());
    BaseFragment_MembersInjector.injectErrorDataSource(instance, errorDataSourceProvider.get());
    BaseFragment_MembersInjector.injectSdk(instance, sdkProvider.get());
    injectGlobalPreferencesDataSource(instance, globalPreferencesDataSourceProvider.get());
  }

  // Static so the single field can be set without building an injector. It assigns directly, so
  // the field must be reachable from this package.
  public static void injectGlobalPreferencesDataSource(TracingScannerFragment instance,
      GlobalPreferencesDataSource globalPreferencesDataSource) {
    instance.globalPreferencesDataSource = globalPreferencesDataSource;
  }
}
