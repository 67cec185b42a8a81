/*
 * Dagger members injector that sets OfferDetailPresenter's error, shopping-list and analytics
 * fields from their providers. The presenter's constructor arguments, the view and the offer
 * source, lie outside its scope, since it only assigns fields after construction.
 */
package de.raldetec.app.ui.offer.detail;

import dagger.MembersInjector;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.app.ErrorDataSource;
import de.raldetec.app.data.shoppinglist.ShoppingListDataSource;

import javax.inject.Provider;

public final class OfferDetailPresenter_MembersInjector
        implements MembersInjector<OfferDetailPresenter> {
    private final Provider<ErrorDataSource> errorDataSourceProvider;

    private final Provider<ShoppingListDataSource> shoppingListDataSourceProvider;

    private final Provider<AnalyticsManager> analyticsManagerProvider;

    /**
     * Holds the providers unresolved; get() is called on each one per injectMembers call.
     */
    public OfferDetailPresenter_MembersInjector(
            Provider<ErrorDataSource> errorDataSourceProvider,
            Provider<ShoppingListDataSource> shoppingListDataSourceProvider,
            Provider<AnalyticsManager> analyticsManagerProvider) {
        this.errorDataSourceProvider = errorDataSourceProvider;
        this.shoppingListDataSourceProvider = shoppingListDataSourceProvider;
        this.analyticsManagerProvider = analyticsManagerProvider;
    }

    /**
     * Static factory equivalent to the constructor, with the same parameter order.
     */
    public static MembersInjector<OfferDetailPresenter> create(
            Provider<ErrorDataSource> errorDataSourceProvider,
            Provider<ShoppingListDataSource> shoppingListDataSourceProvider,
            Provider<AnalyticsManager> analyticsManagerProvider) {
        return new OfferDetailPresenter_MembersInjector(
                errorDataSourceProvider, shoppingListDataSourceProvider, analyticsManagerProvider);
    }

    /**
     * Assigns the fields in declaration order; none reads another, so the order carries no
     * dependency.
     */
    @Override
    public void injectMembers(OfferDetailPresenter instance) {
        injectErrorDataSource(instance, errorDataSourceProvider.get());
        injectShoppingListDataSource(instance, shoppingListDataSourceProvider.get());
        injectAnalyticsManager(instance, analyticsManagerProvider.get());
    }

    /**
     * Writes the package-private field directly, so these helpers compile only while the
     * presenter's fields stay non-private and in this package.
     */
    public static void injectErrorDataSource(
            OfferDetailPresenter instance, ErrorDataSource errorDataSource) {
        instance.errorDataSource = errorDataSource;
    }

    public static void injectShoppingListDataSource(
            OfferDetailPresenter instance, ShoppingListDataSource shoppingListDataSource) {
        instance.shoppingListDataSource = shoppingListDataSource;
    }

    public static void injectAnalyticsManager(
            OfferDetailPresenter instance, AnalyticsManager analyticsManager) {
        instance.analyticsManager = analyticsManager;
    }
}
