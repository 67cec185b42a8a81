/*
 * Implements Dagger's MembersInjector for PaymentAwareShopPresenter. It fills three
 * package-visible fields, settingsDataSource, presenter and shopDataSource, from one provider
 * each. The constructor and create only store the providers. injectMembers asks every provider for
 * a value and writes each one through the matching static helper. Those helpers also let a caller
 * set a single field without an injector instance.
 */
package de.raldetec.app.ui.payment.pay;

import dagger.MembersInjector;

import de.raldetec.app.data.shop.ShopDataSource;
import de.raldetec.app.ui.common.mvp.checkout.PayAndCollectPresenter;
import de.raldetec.data.settings.SettingsDataSource;

import javax.inject.Provider;

public final class PaymentAwareShopPresenter_MembersInjector implements MembersInjector<PaymentAwareShopPresenter> {
  private final Provider<SettingsDataSource> settingsDataSourceProvider;

  private final Provider<PayAndCollectPresenter> presenterProvider;

  private final Provider<ShopDataSource> shopDataSourceProvider;

  public PaymentAwareShopPresenter_MembersInjector(
      Provider<SettingsDataSource> settingsDataSourceProvider,
      Provider<PayAndCollectPresenter> presenterProvider,
      Provider<ShopDataSource> shopDataSourceProvider) {
    this.settingsDataSourceProvider = settingsDataSourceProvider;
    this.presenterProvider = presenterProvider;
    this.shopDataSourceProvider = shopDataSourceProvider;
  }

  /**
   * Factory equivalent to the constructor; the providers stay unresolved until injectMembers runs.
   */
  public static MembersInjector<PaymentAwareShopPresenter> create(
      Provider<SettingsDataSource> settingsDataSourceProvider,
      Provider<PayAndCollectPresenter> presenterProvider,
      Provider<ShopDataSource> shopDataSourceProvider) {
    return new PaymentAwareShopPresenter_MembersInjector(settingsDataSourceProvider, presenterProvider, shopDataSourceProvider);
  }

  @Override
  public void injectMembers(PaymentAwareShopPresenter instance) {
    // Settings come first, then the pay-and-collect presenter, then the shop source; each
    // provider's get is called once per injectMembers call.
    injectSettingsDataSource(instance, settingsDataSourceProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectShopDataSource(instance, shopDataSourceProvider.get());
  }

  public static void injectSettingsDataSource(PaymentAwareShopPresenter instance,
      SettingsDataSource settingsDataSource) {
    instance.settingsDataSource = settingsDataSource;
  }

  public static void injectPresenter(PaymentAwareShopPresenter instance,
      PayAndCollectPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectShopDataSource(PaymentAwareShopPresenter instance, ShopDataSource shopDataSource) {
    instance.shopDataSource = shopDataSource;
  }
}
