/*
 * Dagger members injector that fills the four package-private @Inject fields of
 * ReceiptDetailPresenter. It keeps one Provider per field. injectMembers asks each provider for a
 * value and passes it to the matching static setter, which writes the field directly.
 */
package de.raldetec.app.ui.receipt.detail;

import dagger.MembersInjector;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.app.ErrorDataSource;
import de.raldetec.app.data.user.UserDataSource;
import de.raldetec.data.settings.SettingsDataSource;

import javax.inject.Provider;

public final class ReceiptDetailPresenter_MembersInjector implements MembersInjector<ReceiptDetailPresenter> {
  /**
   * Providers are held instead of values, so values are obtained when injectMembers runs, not when
   * this injector is built.
   */
  private final Provider<UserDataSource> userRepositoryProvider;

  private final Provider<ErrorDataSource> errorDataSourceProvider;

  private final Provider<SettingsDataSource> settingsDataSourceProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public ReceiptDetailPresenter_MembersInjector(
      Provider<UserDataSource> userRepositoryProvider,
      Provider<ErrorDataSource> errorDataSourceProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.errorDataSourceProvider = errorDataSourceProvider;
    this.settingsDataSourceProvider = settingsDataSourceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  /**
   * Static factory that only wraps the constructor and returns it typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<ReceiptDetailPresenter> create(
      Provider<UserDataSource> userRepositoryProvider,
      Provider<ErrorDataSource> errorDataSourceProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new ReceiptDetailPresenter_MembersInjector(
        userRepositoryProvider,
        errorDataSourceProvider,
        settingsDataSourceProvider,
        analyticsManagerProvider);
  }

  /**
   * Each provider's get() is called once per call, in the order user, error, settings, analytics,
   * and any value already in a field is overwritten.
   */
  @Override
  public void injectMembers(ReceiptDetailPresenter instance) {
    injectUserRepository(instance, userRepositoryProvider.get());
    injectErrorDataSource(instance, errorDataSourceProvider.get());
    injectSettingsDataSource(instance, settingsDataSourceProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  /**
   * These setters are static, so a single field can be set without a full injector. This works
   * because the presenter's fields have no access modifier and share this package.
   */
  public static void injectUserRepository(ReceiptDetailPresenter instance,
      UserDataSource userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectErrorDataSource(ReceiptDetailPresenter instance,
      ErrorDataSource errorDataSource) {
    instance.errorDataSource = errorDataSource;
  }

  public static void injectSettingsDataSource(ReceiptDetailPresenter instance,
      SettingsDataSource settingsDataSource) {
    instance.settingsDataSource = settingsDataSource;
  }

  public static void injectAnalyticsManager(ReceiptDetailPresenter instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
