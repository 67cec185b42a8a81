/*
 * Fills the six injected fields of an OfferListPresenter, with one provider for each field. The
 * constructor or create stores the providers. injectMembers then takes a value from each provider
 * and assigns it through the static inject methods. Those methods write the presenter's
 * package-private, protected and public fields directly, so this class must stay in the
 * presenter's package.
 */
package de.raldetec.app.ui.offer;

import dagger.MembersInjector;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.app.ErrorDataSource;
import de.raldetec.app.data.shoppinglist.ShoppingListDataSource;
import de.raldetec.app.data.user.UserDataSource;
import de.raldetec.data.settings.SettingsDataSource;
import de.raldetec.sdk.data.OfferDataSource;

import javax.inject.Provider;

public final class OfferListPresenter_MembersInjector implements MembersInjector<OfferListPresenter>
{
	/**
	 * Providers are kept rather than resolved, so each injectMembers call receives whatever each
	 * provider returns at that moment.
	 */
	private final Provider<OfferDataSource> offerDataSourceProvider;
	private final Provider<UserDataSource> userDataSourceProvider;
	private final Provider<ShoppingListDataSource> shoppingListDataSourceProvider;
	private final Provider<ErrorDataSource> errorDataSourceProvider;
	private final Provider<AnalyticsManager> analyticsManagerProvider;
	private final Provider<SettingsDataSource> settingsDataSourceProvider;

	public OfferListPresenter_MembersInjector(
			Provider<OfferDataSource> offerDataSourceProvider,
			Provider<UserDataSource> userDataSourceProvider,
			Provider<ShoppingListDataSource> shoppingListDataSourceProvider,
			Provider<ErrorDataSource> errorDataSourceProvider,
			Provider<AnalyticsManager> analyticsManagerProvider,
			Provider<SettingsDataSource> settingsDataSourceProvider)
	{
		this.offerDataSourceProvider = offerDataSourceProvider;
		this.userDataSourceProvider = userDataSourceProvider;
		this.shoppingListDataSourceProvider = shoppingListDataSourceProvider;
		this.errorDataSourceProvider = errorDataSourceProvider;
		this.analyticsManagerProvider = analyticsManagerProvider;
		this.settingsDataSourceProvider = settingsDataSourceProvider;
	}

	/**
	 * Same as the constructor; the arguments follow the order of the fields.
	 */
	public static MembersInjector<OfferListPresenter> create(
			Provider<OfferDataSource> offerDataSourceProvider,
			Provider<UserDataSource> userDataSourceProvider,
			Provider<ShoppingListDataSource> shoppingListDataSourceProvider,
			Provider<ErrorDataSource> errorDataSourceProvider,
			Provider<AnalyticsManager> analyticsManagerProvider,
			Provider<SettingsDataSource> settingsDataSourceProvider)
	{
		return new OfferListPresenter_MembersInjector(
				offerDataSourceProvider,
				userDataSourceProvider,
				shoppingListDataSourceProvider,
				errorDataSourceProvider,
				analyticsManagerProvider,
				settingsDataSourceProvider);
	}

	/**
	 * Fields are set in declaration order, with one get per provider per call. If a provider
	 * throws, the fields after it stay unset.
	 */
	@Override
	public void injectMembers(OfferListPresenter instance)
	{
		injectOfferDataSource(instance, offerDataSourceProvider.get());
		injectUserDataSource(instance, userDataSourceProvider.get());
		injectShoppingListDataSource(instance, shoppingListDataSourceProvider.get());
		injectErrorDataSource(instance, errorDataSourceProvider.get());
		injectAnalyticsManager(instance, analyticsManagerProvider.get());
		injectSettingsDataSource(instance, settingsDataSourceProvider.get());
	}

	/**
	 * Static, so a component can inject one field without an injector instance. Each method
	 * performs no checks and stores null as given.
	 */
	public static void injectOfferDataSource(OfferListPresenter instance, OfferDataSource offerDataSource)
	{
		instance.offerDataSource = offerDataSource;
	}

	public static void injectUserDataSource(OfferListPresenter instance, UserDataSource userDataSource)
	{
		instance.userDataSource = userDataSource;
	}

	public static void injectShoppingListDataSource(OfferListPresenter instance, ShoppingListDataSource shoppingListDataSource)
	{
		instance.shoppingListDataSource = shoppingListDataSource;
	}

	public static void injectErrorDataSource(OfferListPresenter instance, ErrorDataSource errorDataSource)
	{
		instance.errorDataSource = errorDataSource;
	}

	public static void injectAnalyticsManager(OfferListPresenter instance, AnalyticsManager analyticsManager)
	{
		instance.analyticsManager = analyticsManager;
	}

	public static void injectSettingsDataSource(OfferListPresenter instance, SettingsDataSource settingsDataSource)
	{
		instance.settingsDataSource = settingsDataSource;
	}
}
