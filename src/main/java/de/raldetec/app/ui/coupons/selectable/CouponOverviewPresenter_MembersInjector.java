/*
 * Sets CouponOverviewPresenter's package-visible errorDataSource field from a provider, resolving
 * it only when injectMembers runs. The constructor and create build the injector in the same way,
 * and injectErrorDataSource sets the field directly without an injector instance.
 */
package de.raldetec.app.ui.coupons.selectable;

import dagger.MembersInjector;

import de.raldetec.app.ErrorDataSource;

import javax.inject.Provider;

public final class CouponOverviewPresenter_MembersInjector implements MembersInjector<CouponOverviewPresenter> {
  private final Provider<ErrorDataSource> errorDataSourceProvider;

  public CouponOverviewPresenter_MembersInjector(
      Provider<ErrorDataSource> errorDataSourceProvider) {
    this.errorDataSourceProvider = errorDataSourceProvider;
  }

  public static MembersInjector<CouponOverviewPresenter> create(
      Provider<ErrorDataSource> errorDataSourceProvider) {
    return new CouponOverviewPresenter_MembersInjector(errorDataSourceProvider);
  }

  @Override
  public void injectMembers(CouponOverviewPresenter instance) {
    injectErrorDataSource(instance, errorDataSourceProvider.get());
  }

  public static void injectErrorDataSource(CouponOverviewPresenter instance,
      ErrorDataSource errorDataSource) {
    instance.errorDataSource = errorDataSource;
  }
}
