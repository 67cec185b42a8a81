/*
 * Wires the pay-and-collect presenter from the view held by PayAndCollectModule and four sources
 * taken from DataComponent, and fills the injected members of the voucher overview and
 * payment-aware shop presenters. The builder must receive both the module and the data component
 * before build(). Each dependency fetched from DataComponent is checked for null at the moment it
 * is used. No presenter is cached, so every presenter request and every injection builds a fresh
 * PayAndCollectPresenter.
 */
package de.raldetec.app.ui.common.mvp.checkout;

import dagger.internal.Preconditions;

import de.raldetec.app.data.DataComponent;
import de.raldetec.app.ui.coupons.autoactive.VoucherOverviewPresenter;
import de.raldetec.app.ui.coupons.autoactive.VoucherOverviewPresenter_MembersInjector;
import de.raldetec.app.ui.payment.pay.PaymentAwareShopPresenter;
import de.raldetec.app.ui.payment.pay.PaymentAwareShopPresenter_MembersInjector;

public final class DaggerPayAndCollectComponent implements PayAndCollectComponent {
  /**
   * Queried afresh on every request, so whether the same object comes back each time is decided by
   * DataComponent, not by this class.
   */
  private final DataComponent dataComponent;

  /**
   * Holds the view that is handed to each new presenter.
   */
  private final PayAndCollectModule payAndCollectModule;

  private DaggerPayAndCollectComponent(
      PayAndCollectModule payAndCollectModuleParam, DataComponent dataComponentParam) {
    this.payAndCollectModule = payAndCollectModuleParam;
    this.dataComponent = dataComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public PayAndCollectPresenter providePayAndCollectPresenter() {
    // Builds a new presenter on every call. A null from any DataComponent method makes
    // checkNotNull throw with the given message instead of passing null into the constructor.
    return new PayAndCollectPresenter(
        PayAndCollectModule_ProvideViewFactory.proxyProvideView(payAndCollectModule), Preconditions.checkNotNull(dataComponent.provideFavoriteShopManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dataComponent.getPaymentDataSource(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dataComponent.getUserDataSource(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dataComponent.provideShopDataSource(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(VoucherOverviewPresenter target) {
    injectVoucherOverviewPresenter(target);
  }

  @Override
  public void inject(PaymentAwareShopPresenter paymentAwareShopPresenter) {
    injectPaymentAwareShopPresenter(paymentAwareShopPresenter);
  }

  private VoucherOverviewPresenter injectVoucherOverviewPresenter(
      VoucherOverviewPresenter instance) {
    // The voucher overview gets its own new presenter here, not one shared with other injection
    // targets. The remaining members are then filled one after another from DataComponent.
    VoucherOverviewPresenter_MembersInjector.injectPayAndCollectPresenter(instance, providePayAndCollectPresenter());
    VoucherOverviewPresenter_MembersInjector.injectUserDataSource(instance, Preconditions.checkNotNull(dataComponent.getUserDataSource(), "Cannot return null from a non-@Nullable component method"));
    VoucherOverviewPresenter_MembersInjector.injectImageSource(instance, Preconditions.checkNotNull(dataComponent.provideImageSource(), "Cannot return null from a non-@Nullable component method"));
    VoucherOverviewPresenter_MembersInjector.injectShoppingListDataSource(instance, Preconditions.checkNotNull(dataComponent.provShoppingListDataSource(), "Cannot return null from a non-@Nullable component method"));
    VoucherOverviewPresenter_MembersInjector.injectErrorDataSource(instance, Preconditions.checkNotNull(dataComponent.prodErrorDataSource(), "Cannot return null from a non-@Nullable component method"));
    VoucherOverviewPresenter_MembersInjector.injectAnalyticsManager(instance, Preconditions.checkNotNull(dataComponent.provideAnalyticsManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private PaymentAwareShopPresenter injectPaymentAwareShopPresenter(
      PaymentAwareShopPresenter instance) {
    PaymentAwareShopPresenter_MembersInjector.injectSettingsDataSource(
        instance, Preconditions.checkNotNull(dataComponent.provideSettingsDataSource(), "Cannot return null from a non-@Nullable component method"));
    // Like the voucher overview, this target receives a separate presenter instance, so pending
    // subscriptions are not shared between the two.
    PaymentAwareShopPresenter_MembersInjector.injectPresenter(
        instance, providePayAndCollectPresenter());
    PaymentAwareShopPresenter_MembersInjector.injectShopDataSource(
        instance, Preconditions.checkNotNull(dataComponent.provideShopDataSource(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Collects the two required inputs. Each setter rejects null immediately, and calling a setter
   * again replaces the earlier value.
   */
  public static final class Builder {
    private PayAndCollectModule payAndCollectModule;

    private DataComponent dataComponent;

    private Builder() {}

    public Builder payAndCollectModule(PayAndCollectModule payAndCollectModule) {
      this.payAndCollectModule = Preconditions.checkNotNull(payAndCollectModule);
      return this;
    }

    public Builder dataComponent(DataComponent dataComponent) {
      this.dataComponent = Preconditions.checkNotNull(dataComponent);
      return this;
    }

    /**
     * Fails with an exception if either input was never set, so a component never exists with a
     * missing module or data component.
     */
    public PayAndCollectComponent build() {
      Preconditions.checkBuilderRequirement(payAndCollectModule, PayAndCollectModule.class);
      Preconditions.checkBuilderRequirement(dataComponent, DataComponent.class);
      return new DaggerPayAndCollectComponent(payAndCollectModule, dataComponent);
    }
  }
}
