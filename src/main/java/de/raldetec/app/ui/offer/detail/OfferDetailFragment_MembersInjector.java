/*
 * Dagger members injector that fills OfferDetailFragment's injected fields from five providers.
 * injectMembers first sets the three fields declared on BaseFragment through that class's own
 * injector, then the fragment's offer and settings sources through the static helpers below. These
 * fields must be filled before onViewCreated reads them, which the fragment arranges by injecting
 * in onCreate.
 */
package de.raldetec.app.ui.offer.detail;

import dagger.MembersInjector;

import de.raldetec.app.ErrorDataSource;
import de.raldetec.app.data.user.UserDataSource;
import de.raldetec.app.ui.BaseFragment_MembersInjector;
import de.raldetec.data.settings.SettingsDataSource;
import de.raldetec.sdk.Sdk;
import de.raldetec.sdk.data.OfferDataSource;

import javax.inject.Provider;

public final class OfferDetailFragment_MembersInjector
        implements MembersInjector<OfferDetailFragment> {
    private final Provider<UserDataSource> userDataSourceProvider;

    private final Provider<ErrorDataSource> errorDataSourceProvider;

    private final Provider<Sdk> sdkProvider;

    private final Provider<OfferDataSource> offerDataSourceProvider;

    private final Provider<SettingsDataSource> settingsDataSourceProvider;

    /**
     * Providers are stored, not resolved; each injectMembers call asks them again, so whether
     * instances are shared depends on how they are scoped.
     */
    public OfferDetailFragment_MembersInjector(
            Provider<UserDataSource> userDataSourceProvider,
            Provider<ErrorDataSource> errorDataSourceProvider,
            Provider<Sdk> sdkProvider,
            Provider<OfferDataSource> offerDataSourceProvider,
            Provider<SettingsDataSource> settingsDataSourceProvider) {
        this.userDataSourceProvider = userDataSourceProvider;
        this.errorDataSourceProvider = errorDataSourceProvider;
        this.sdkProvider = sdkProvider;
        this.offerDataSourceProvider = offerDataSourceProvider;
        this.settingsDataSourceProvider = settingsDataSourceProvider;
    }

    /**
     * Static factory equivalent to the constructor, taking the providers in the same order.
     */
    public static MembersInjector<OfferDetailFragment> create(
            Provider<UserDataSource> userDataSourceProvider,
            Provider<ErrorDataSource> errorDataSourceProvider,
            Provider<Sdk> sdkProvider,
            Provider<OfferDataSource> offerDataSourceProvider,
            Provider<SettingsDataSource> settingsDataSourceProvider) {
        return new OfferDetailFragment_MembersInjector(
                userDataSourceProvider,
                errorDataSourceProvider,
                sdkProvider,
                offerDataSourceProvider,
                settingsDataSourceProvider);
    }

    @Override
    public void injectMembers(OfferDetailFragment instance) {
        // Base-class fields are set before the fragment's own, and each provider is queried once
        // per call.
        BaseFragment_MembersInjector.injectUserDataSource(instance, userDataSourceProvider.get());
        BaseFragment_MembersInjector.injectErrorDataSource(
                instance, errorDataSourceProvider.get());
        BaseFragment_MembersInjector.injectSdk(instance, sdkProvider.get());
        injectOfferDataSource(instance, offerDataSourceProvider.get());
        injectSettingsDataSource(instance, settingsDataSourceProvider.get());
    }

    /**
     * Direct field assignment works only because the target field is package-private in this same
     * package; making it private would stop this from compiling.
     */
    public static void injectOfferDataSource(
            OfferDetailFragment instance, OfferDataSource offerDataSource) {
        instance.offerDataSource = offerDataSource;
    }

    public static void injectSettingsDataSource(
            OfferDetailFragment instance, SettingsDataSource settingsDataSource) {
        instance.settingsDataSource = settingsDataSource;
    }
}
