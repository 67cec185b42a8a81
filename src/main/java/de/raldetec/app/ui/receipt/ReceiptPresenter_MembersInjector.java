/*
 * Sets the three injected fields of ReceiptPresenter from providers: userRepository,
 * errorDataSource and analyticsManager. injectMembers reads one value from each provider and
 * assigns it through the static inject methods. Those methods write the package-private fields
 * directly, so they must live in the same package. create only wraps the providers, and nothing is
 * injected until injectMembers runs.
 */
package de.raldetec.app.ui.receipt;

import dagger.MembersInjector;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.app.ErrorDataSource;
import de.raldetec.app.data.user.UserDataSource;

import javax.inject.Provider;

public final class ReceiptPresenter_MembersInjector
    implements MembersInjector<ReceiptPresenter> {
  private final Provider<UserDataSource> userRepositoryProvider;

  private final Provider<ErrorDataSource> errorDataSourceProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public ReceiptPresenter_MembersInjector(
      Provider<UserDataSource> userRepositoryProvider,
      Provider<ErrorDataSource> errorDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.errorDataSourceProvider = errorDataSourceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<ReceiptPresenter> create(
      Provider<UserDataSource> userRepositoryProvider,
      Provider<ErrorDataSource> errorDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new ReceiptPresenter_MembersInjector(
        userRepositoryProvider,
        errorDataSourceProvider,
        analyticsManagerProvider);
  }

  /**
   * The order does not matter, because each inject method touches only its own field.
   */
  @Override
  public void injectMembers(ReceiptPresenter instance) {
    injectUserRepository(instance, userRepositoryProvider.get());
    injectErrorDataSource(instance, errorDataSourceProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  /**
   * These static setters let a caller assign one field at a time with a ready value instead of a
   * provider.
   */
  public static void injectUserRepository(
      ReceiptPresenter instance, UserDataSource userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectErrorDataSource(
      ReceiptPresenter instance, ErrorDataSource errorDataSource) {
    instance.errorDataSource = errorDataSource;
  }

  public static void injectAnalyticsManager(
      ReceiptPresenter instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
