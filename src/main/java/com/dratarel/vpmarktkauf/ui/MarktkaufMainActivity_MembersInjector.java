/*
 * Fills the injected fields of MarktkaufMainActivity from Dagger providers. The constructor, or
 * the static create factory, stores one javax.inject Provider per dependency. injectMembers then
 * asks each provider for an instance and writes it into the activity: first the eight fields
 * declared by BaseActivity, through BaseActivity_MembersInjector, then the activity's own
 * checkTransactionUseCase. The activity requests injection in onCreate, before it reads any of
 * these fields.
 */
package com.dratarel.vpmarktkauf.ui;

import dagger.MembersInjector;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.app.ErrorDataSource;
import de.raldetec.app.data.shop.ShopDataSource;
import de.raldetec.app.data.user.UserDataSource;
import de.raldetec.app.ui.BaseActivity_MembersInjector;
import de.raldetec.app.usecase.CheckTransactionUseCase;
import de.raldetec.data.preferences.GenussPreferencesDataSource;
import de.raldetec.data.settings.SettingsDataSource;
import de.raldetec.payment.PaymentDataSource;
import de.raldetec.sdk.Sdk;

import javax.inject.Provider;

public final class MarktkaufMainActivity_MembersInjector implements MembersInjector<MarktkaufMainActivity> {
  /**
   * Each field holds a provider, not an instance; get() is called on every injectMembers call, so
   * whether the activity receives a shared or a new object depends on the provider's scope.
   */
  private final Provider<UserDataSource> userRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ShopDataSource> shopDataSourceProvider;

  private final Provider<PaymentDataSource> paymentDataSourceProvider;

  private final Provider<SettingsDataSource> settingsDataSourceProvider;

  private final Provider<GenussPreferencesDataSource> genussPreferencesManagerProvider;

  private final Provider<ErrorDataSource> errorDataSourceProvider;

  private final Provider<Sdk> sdkProvider;

  private final Provider<CheckTransactionUseCase> checkTransactionUseCaseProvider;

  public MarktkaufMainActivity_MembersInjector(Provider<UserDataSource> userRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ShopDataSource> shopDataSourceProvider,
      Provider<PaymentDataSource> paymentDataSourceProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider,
      Provider<GenussPreferencesDataSource> genussPreferencesManagerProvider,
      Provider<ErrorDataSource> errorDataSourceProvider, Provider<Sdk> sdkProvider,
      Provider<CheckTransactionUseCase> checkTransactionUseCaseProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.shopDataSourceProvider = shopDataSourceProvider;
    this.paymentDataSourceProvider = paymentDataSourceProvider;
    this.settingsDataSourceProvider = settingsDataSourceProvider;
    this.genussPreferencesManagerProvider = genussPreferencesManagerProvider;
    this.errorDataSourceProvider = errorDataSourceProvider;
    this.sdkProvider = sdkProvider;
    this.checkTransactionUseCaseProvider = checkTransactionUseCaseProvider;
  }

  /**
   * Static factory that does the same as calling the constructor with the same nine providers in
   * the same order.
   */
  public static MembersInjector<MarktkaufMainActivity> create(
      Provider<UserDataSource> userRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ShopDataSource> shopDataSourceProvider,
      Provider<PaymentDataSource> paymentDataSourceProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider,
      Provider<GenussPreferencesDataSource> genussPreferencesManagerProvider,
      Provider<ErrorDataSource> errorDataSourceProvider, Provider<Sdk> sdkProvider,
      Provider<CheckTransactionUseCase> checkTransactionUseCaseProvider) {
    return new MarktkaufMainActivity_MembersInjector(userRepositoryProvider,
        analyticsManagerProvider, shopDataSourceProvider, paymentDataSourceProvider,
        settingsDataSourceProvider, genussPreferencesManagerProvider, errorDataSourceProvider,
        sdkProvider, checkTransactionUseCaseProvider);
  }

  /**
   * Base class fields are set through BaseActivity_MembersInjector, so this class needs no direct
   * access to them; each provider is asked once per call, in declaration order.
   */
  @Override
  public void injectMembers(MarktkaufMainActivity instance) {
    // userRepositoryProvider supplies the field the activity reads as userRepository.
    BaseActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectShopDataSource(instance, shopDataSourceProvider.get());
    BaseActivity_MembersInjector.injectPaymentDataSource(instance, paymentDataSourceProvider.get());
    BaseActivity_MembersInjector.injectSettingsDataSource(instance, settingsDataSourceProvider.get());
    BaseActivity_MembersInjector.injectGenussPreferencesManager(instance, genussPreferencesManagerProvider.get());
    BaseActivity_MembersInjector.injectErrorDataSource(instance, errorDataSourceProvider.get());
    BaseActivity_MembersInjector.injectSdk(instance, sdkProvider.get());
    injectCheckTransactionUseCase(instance, checkTransactionUseCaseProvider.get());
  }

  /**
   * Writes the protected field directly, which works because this class shares the activity's
   * package; being public and static, it can also be called on its own with a ready instance.
   */
  public static void injectCheckTransactionUseCase(MarktkaufMainActivity instance,
      CheckTransactionUseCase checkTransactionUseCase) {
    instance.checkTransactionUseCase = checkTransactionUseCase;
  }
}
