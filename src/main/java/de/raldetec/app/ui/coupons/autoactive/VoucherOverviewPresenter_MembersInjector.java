/*
 * Fills the six injected fields of a VoucherOverviewPresenter from the providers it was built
 * with. injectMembers asks each provider once per call and hands the value to a matching static
 * setter, which assigns the field directly. create is a static factory that does the same as the
 * constructor.
 */
package de.raldetec.app.ui.coupons.autoactive;

import dagger.MembersInjector;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.app.ErrorDataSource;
import de.raldetec.app.data.image.source.ImageSource;
import de.raldetec.app.data.shoppinglist.ShoppingListDataSource;
import de.raldetec.app.data.user.UserDataSource;
import de.raldetec.app.ui.common.mvp.checkout.PayAndCollectPresenter;

import javax.inject.Provider;

public final class VoucherOverviewPresenter_MembersInjector implements MembersInjector<VoucherOverviewPresenter> {
  /**
   * One provider per injected field, in field order; holding providers defers getting the objects
   * until injectMembers runs.
   */
  private final Provider<PayAndCollectPresenter> payAndCollectPresenterProvider;

  private final Provider<UserDataSource> userDataSourceProvider;

  private final Provider<ImageSource> imageSourceProvider;

  private final Provider<ShoppingListDataSource> shoppingListDataSourceProvider;

  private final Provider<ErrorDataSource> errorDataSourceProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * The constructor only stores the providers, so building the injector creates none of the
   * dependencies.
   */
  public VoucherOverviewPresenter_MembersInjector(
      Provider<PayAndCollectPresenter> payAndCollectPresenterProvider,
      Provider<UserDataSource> userDataSourceProvider,
      Provider<ImageSource> imageSourceProvider,
      Provider<ShoppingListDataSource> shoppingListDataSourceProvider,
      Provider<ErrorDataSource> errorDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.payAndCollectPresenterProvider = payAndCollectPresenterProvider;
    this.userDataSourceProvider = userDataSourceProvider;
    this.imageSourceProvider = imageSourceProvider;
    this.shoppingListDataSourceProvider = shoppingListDataSourceProvider;
    this.errorDataSourceProvider = errorDataSourceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<VoucherOverviewPresenter> create(
      Provider<PayAndCollectPresenter> payAndCollectPresenterProvider,
      Provider<UserDataSource> userDataSourceProvider,
      Provider<ImageSource> imageSourceProvider,
      Provider<ShoppingListDataSource> shoppingListDataSourceProvider,
      Provider<ErrorDataSource> errorDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new VoucherOverviewPresenter_MembersInjector(
        payAndCollectPresenterProvider,
        userDataSourceProvider,
        imageSourceProvider,
        shoppingListDataSourceProvider,
        errorDataSourceProvider,
        analyticsManagerProvider);
  }

  @Override
  public void injectMembers(VoucherOverviewPresenter instance) {
    // Each get happens at injection time, so the provider's own scoping decides whether this
    // presenter shares an instance with other objects.
    injectPayAndCollectPresenter(instance, payAndCollectPresenterProvider.get());
    injectUserDataSource(instance, userDataSourceProvider.get());
    injectImageSource(instance, imageSourceProvider.get());
    injectShoppingListDataSource(instance, shoppingListDataSourceProvider.get());
    injectErrorDataSource(instance, errorDataSourceProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  /**
   * Each static setter assigns one field and can be called on its own; the direct assignment needs
   * this class in the presenter's package because those fields have no access modifier.
   */
  public static void injectPayAndCollectPresenter(
      VoucherOverviewPresenter instance, PayAndCollectPresenter payAndCollectPresenter) {
    instance.payAndCollectPresenter = payAndCollectPresenter;
  }

  public static void injectUserDataSource(
      VoucherOverviewPresenter instance, UserDataSource userDataSource) {
    instance.userDataSource = userDataSource;
  }

  public static void injectImageSource(VoucherOverviewPresenter instance, ImageSource imageSource) {
    instance.imageSource = imageSource;
  }

  public static void injectShoppingListDataSource(
      VoucherOverviewPresenter instance, ShoppingListDataSource shoppingListDataSource) {
    instance.shoppingListDataSource = shoppingListDataSource;
  }

  public static void injectErrorDataSource(
      VoucherOverviewPresenter instance, ErrorDataSource errorDataSource) {
    instance.errorDataSource = errorDataSource;
  }

  public static void injectAnalyticsManager(
      VoucherOverviewPresenter instance, AnalyticsManager analyticsManager) {
    // After this last assignment all six fields are set, including analyticsManager, which
    // trackScreen reads.
    instance.analyticsManager = analyticsManager;
  }
}
