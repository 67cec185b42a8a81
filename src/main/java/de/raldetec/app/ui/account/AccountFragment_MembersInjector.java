/*
 * Injects AccountFragment's dependencies from providers. Fields declared in BaseFragment are set
 * first through BaseFragment_MembersInjector, then the fragment's own fields through the static
 * setters here. One UserDataSource provider feeds both the base userDataSource and the fragment's
 * userRepository. The ErrorDataSource provider feeds both the base field and the fragment's own
 * errorDataSource. Each field gets its own provider.get() call, so whether two fields share one
 * instance depends on the provider's scope.
 */
package de.raldetec.app.ui.account;

import dagger.MembersInjector;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.app.ErrorDataSource;
import de.raldetec.app.data.user.UserDataSource;
import de.raldetec.app.ui.BaseFragment_MembersInjector;
import de.raldetec.data.settings.SettingsDataSource;
import de.raldetec.sdk.Sdk;

import javax.inject.Provider;

@SuppressWarnings("squid:S1186")
public final class AccountFragment_MembersInjector implements MembersInjector<AccountFragment> {

    /**
     * Feeds two injection targets: the inherited userDataSource and the fragment's userRepository.
     */
    private final Provider<UserDataSource> userDataSourceAndUserRepositoryProvider;
    private final Provider<ErrorDataSource> errorDataSourceProvider;
    private final Provider<Sdk> sdkProvider;
    private final Provider<SettingsDataSource> settingsDataSourceProvider;
    private final Provider<AnalyticsManager> analyticsManagerProvider;

    /**
     * Providers are only stored here; nothing is resolved until injectMembers runs.
     */
    public AccountFragment_MembersInjector(Provider<UserDataSource> userDataSourceAndUserRepositoryProvider,
                                           Provider<ErrorDataSource> errorDataSourceProvider,
                                           Provider<Sdk> sdkProvider,
                                           Provider<SettingsDataSource> settingsDataSourceProvider,
                                           Provider<AnalyticsManager> analyticsManagerProvider) {
        this.userDataSourceAndUserRepositoryProvider = userDataSourceAndUserRepositoryProvider;
        this.errorDataSourceProvider = errorDataSourceProvider;
        this.sdkProvider = sdkProvider;
        this.settingsDataSourceProvider = settingsDataSourceProvider;
        this.analyticsManagerProvider = analyticsManagerProvider;
    }

    /**
     * Static factory taking the same providers in the same order as the constructor.
     */
    public static MembersInjector<AccountFragment> create(Provider<UserDataSource> userDataSourceAndUserRepositoryProvider,
                                                          Provider<ErrorDataSource> errorDataSourceProvider,
                                                          Provider<Sdk> sdkProvider,
                                                          Provider<SettingsDataSource> settingsDataSourceProvider,
                                                          Provider<AnalyticsManager> analyticsManagerProvider) {
        return new AccountFragment_MembersInjector(
                userDataSourceAndUserRepositoryProvider,
                errorDataSourceProvider,
                sdkProvider,
                settingsDataSourceProvider,
                analyticsManagerProvider);
    }

    @Override
    public void injectMembers(AccountFragment instance) {
        // Inherited fields go first, so sdk, which onActivityCreated uses, is set along with the
        // other base fields before the fragment's own.
        BaseFragment_MembersInjector.injectUserDataSource(instance, userDataSourceAndUserRepositoryProvider.get());
        BaseFragment_MembersInjector.injectErrorDataSource(instance, errorDataSourceProvider.get());
        BaseFragment_MembersInjector.injectSdk(instance, sdkProvider.get());

        // A second get() on the same provider fills userRepository, which onLogoutClicked uses.
        injectUserRepository(instance, userDataSourceAndUserRepositoryProvider.get());
        injectSettingsDataSource(instance, settingsDataSourceProvider.get());
        // AccountFragment declares its own errorDataSource field, used by its SDK callback, so it
        // is set here in addition to the base class field.
        injectErrorDataSource(instance, errorDataSourceProvider.get());
        injectAnalyticsManager(instance, analyticsManagerProvider.get());
    }

    /**
     * The static setters assign fields directly, which works only while those fields stay
     * non-private and visible from this package.
     */
    public static void injectUserRepository(AccountFragment instance, UserDataSource userRepository) {
        instance.userRepository = userRepository;
    }

    public static void injectSettingsDataSource(AccountFragment instance, SettingsDataSource settingsDataSource) {
        instance.settingsDataSource = settingsDataSource;
    }

    public static void injectErrorDataSource(AccountFragment instance, ErrorDataSource errorDataSource) {
        instance.errorDataSource = errorDataSource;
    }

    public static void injectAnalyticsManager(AccountFragment instance, AnalyticsManager analyticsManager) {
        instance.analyticsManager = analyticsManager;
    }
}
