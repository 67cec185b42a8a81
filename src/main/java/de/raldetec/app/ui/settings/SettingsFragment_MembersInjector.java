/*
 * Dagger members injector that fills a SettingsFragment's injected fields from providers.
 * injectMembers first sets the three fields inherited from BaseFragment through that class's
 * injector, then the fragment's own three, calling get() on each provider once per injection. The
 * static inject methods write the fragment's package-private fields directly, which works only
 * from inside this package.
 */
package de.raldetec.app.ui.settings;

import dagger.MembersInjector;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.app.ErrorDataSource;
import de.raldetec.app.data.user.UserDataSource;
import de.raldetec.app.ui.BaseFragment_MembersInjector;
import de.raldetec.data.preferences.GlobalPreferencesDataSource;
import de.raldetec.data.settings.SettingsDataSource;
import de.raldetec.sdk.Sdk;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
	private final Provider<UserDataSource> userDataSourceProvider;

	private final Provider<ErrorDataSource> errorDataSourceProvider;

	private final Provider<Sdk> sdkProvider;

	private final Provider<GlobalPreferencesDataSource> globalPreferencesManagerProvider;

	private final Provider<SettingsDataSource> settingsDataSourceProvider;

	private final Provider<AnalyticsManager> analyticsManagerProvider;

	/**
	 * Stores the providers without resolving them; nothing is fetched until injectMembers runs.
	 */
	public SettingsFragment_MembersInjector(
		Provider<UserDataSource> userDataSourceProvider,
		Provider<ErrorDataSource> errorDataSourceProvider,
		Provider<Sdk> sdkProvider,
		Provider<GlobalPreferencesDataSource> globalPreferencesManagerProvider,
		Provider<SettingsDataSource> settingsDataSourceProvider,
		Provider<AnalyticsManager> analyticsManagerProvider) {
		this.userDataSourceProvider = userDataSourceProvider;
		this.errorDataSourceProvider = errorDataSourceProvider;
		this.sdkProvider = sdkProvider;
		this.globalPreferencesManagerProvider = globalPreferencesManagerProvider;
		this.settingsDataSourceProvider = settingsDataSourceProvider;
		this.analyticsManagerProvider = analyticsManagerProvider;
	}

	/**
	 * Factory that returns the injector as the MembersInjector interface and takes its arguments
	 * in the same order as the constructor.
	 */
	public static MembersInjector<SettingsFragment> create(
		Provider<UserDataSource> userDataSourceProvider,
		Provider<ErrorDataSource> errorDataSourceProvider,
		Provider<Sdk> sdkProvider,
		Provider<GlobalPreferencesDataSource> globalPreferencesManagerProvider,
		Provider<SettingsDataSource> settingsDataSourceProvider,
		Provider<AnalyticsManager> analyticsManagerProvider) {
		return new SettingsFragment_MembersInjector(userDataSourceProvider, errorDataSourceProvider, sdkProvider, globalPreferencesManagerProvider, settingsDataSourceProvider, analyticsManagerProvider);
	}

	@Override
	public void injectMembers(SettingsFragment instance) {
		// Base-class fields are set before the subclass fields, so superclass members are in place
		// first.
		BaseFragment_MembersInjector.injectUserDataSource(instance, userDataSourceProvider.get());
		BaseFragment_MembersInjector.injectErrorDataSource(instance, errorDataSourceProvider.get());
		BaseFragment_MembersInjector.injectSdk(instance, sdkProvider.get());
		injectGlobalPreferencesManager(instance, globalPreferencesManagerProvider.get());
		injectSettingsDataSource(instance, settingsDataSourceProvider.get());
		injectAnalyticsManager(instance, analyticsManagerProvider.get());
	}

	/**
	 * Public and static, so a single field can be set without building the whole injector.
	 */
	public static void injectGlobalPreferencesManager(
		SettingsFragment instance, GlobalPreferencesDataSource globalPreferencesManager) {
		instance.globalPreferencesManager = globalPreferencesManager;
	}

	public static void injectSettingsDataSource(
		SettingsFragment instance, SettingsDataSource settingsDataSource) {
		instance.settingsDataSource = settingsDataSource;
	}

	public static void injectAnalyticsManager(
		SettingsFragment instance, AnalyticsManager analyticsManager) {
		instance.analyticsManager = analyticsManager;
	}
}
