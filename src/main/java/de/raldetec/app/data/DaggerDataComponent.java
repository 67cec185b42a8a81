/*
 * Builds and holds the app's object graph. A Builder collects sixteen module objects and fills in
 * defaults for the optional ones. The private constructor then wires one Provider per binding in
 * dependency order. Every provider except the two preference ones is wrapped in DoubleCheck, so
 * data sources, the Context, the Sdk, the BoxStore and the OkHttp client are created on first
 * get() and then shared by every caller of this component. The inject methods fill fields of
 * activities, fragments, presenters, views and services through each class's static
 * MembersInjector helpers, base-class fields first, and the accessors hand the same objects to
 * code that pulls them instead. A nested ShopHelperComponent made by plus reuses these providers
 * and adds its own ShopIconSource, while preference, use-case and category-mapping objects come
 * from a fresh module call every time.
 */
package de.raldetec.app.data;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import de.raldetec.CoreApplication_MembersInjector;
import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.analytics.data.atinternet.ATIGlobalDataSource;
import de.raldetec.app.BaseApplication;
import de.raldetec.app.BaseApplication_MembersInjector;
import de.raldetec.app.ErrorDataSource;
import de.raldetec.app.ErrorModule;
import de.raldetec.app.ErrorModule_ProvideErrorDataSourceFactory;
import de.raldetec.app.PreferenceModule;
import de.raldetec.app.PreferenceModule_ProvideGenussPreferenceManagerFactory;
import de.raldetec.app.PreferenceModule_ProvideGlobalPreferenceManagerFactory;
import de.raldetec.app.PreferenceModule_ProvidePaymentPreferenceManagerFactory;
import de.raldetec.app.PreferenceModule_ProvidesCategoryMappingManagerFactory;
import de.raldetec.app.UiModule;
import de.raldetec.app.UiModule_ProvideContextFactory;
import de.raldetec.app.UiModule_ProvideSdkFactory;
import de.raldetec.app.UtilModule;
import de.raldetec.app.UtilModule_ProvidesCheckPrivacyUseCaseFactory;
import de.raldetec.app.UtilModule_ProvidesIntentUseCaseFactory;
import de.raldetec.app.data.analytic.AnalyticsModule;
import de.raldetec.app.data.analytic.AnalyticsModule_ProvideAnalyticsManagerFactory;
import de.raldetec.app.data.analytic.AnalyticsModule_ProvideAtiGlobalTrackingRepositoryFactory;
import de.raldetec.app.data.couponing.CouponingDataSource;
import de.raldetec.app.data.image.ImageModule;
import de.raldetec.app.data.image.ImageModule_ProvideImageSourceFactory;
import de.raldetec.app.data.image.source.ImageSource;
import de.raldetec.app.data.shop.FavoriteShopManager;
import de.raldetec.app.data.shop.ShopDataSource;
import de.raldetec.app.data.shop.ShopHelperComponent;
import de.raldetec.app.data.shop.ShopHelperModule;
import de.raldetec.app.data.shop.ShopHelperModule_ProvideShopIconSourceFactory;
import de.raldetec.app.data.shop.ShopIconSource;
import de.raldetec.app.data.shop.ShopModule;
import de.raldetec.app.data.shop.ShopModule_ProvideFavoriteShopManagerFactory;
import de.raldetec.app.data.shop.ShopModule_ProvideShopDataSourceFactory;
import de.raldetec.app.data.shoppinglist.ShoppingListDataSource;
import de.raldetec.app.data.shoppinglist.ShoppingListModule;
import de.raldetec.app.data.shoppinglist.ShoppingListModule_ProvideBoxStoreFactory;
import de.raldetec.app.data.shoppinglist.ShoppingListModule_ProvideShoppingListDataSourceFactory;
import de.raldetec.app.data.shoppinglist.ShoppingListModule_ProvideShoppingListTypeAheadDataSourceFactory;
import de.raldetec.app.data.shoppinglist.ShoppingListTypeAheadDataSource;
import de.raldetec.app.data.user.UserDataSource;
import de.raldetec.app.data.user.UserModule;
import de.raldetec.app.data.user.UserModule_ProvideCouponingDataSourceFactory;
import de.raldetec.app.data.user.UserModule_ProvideUserAccountDataSourceFactory;
import de.raldetec.app.data.user.UserModule_ProvideUserDataSourceFactory;
import de.raldetec.app.navigation.DefaultRoutesFactory;
import de.raldetec.app.navigation.DefaultRoutesFactory_MembersInjector;
import de.raldetec.app.navigation.ui.NavigationDelegate;
import de.raldetec.app.navigation.ui.NavigationDelegate_MembersInjector;
import de.raldetec.app.service.AppStartedEventService;
import de.raldetec.app.service.AppStartedEventService_MembersInjector;
import de.raldetec.app.service.PushFirebaseInstanceIDService;
import de.raldetec.app.service.PushFirebaseInstanceIDService_MembersInjector;
import de.raldetec.app.service.PushFirebaseMessagingService;
import de.raldetec.app.service.PushFirebaseMessagingService_MembersInjector;
import de.raldetec.app.ui.ActivationFragment;
import de.raldetec.app.ui.ActivationFragment_MembersInjector;
import de.raldetec.app.ui.BaseActivity;
import de.raldetec.app.ui.BaseActivity_MembersInjector;
import de.raldetec.app.ui.BaseFragment;
import de.raldetec.app.ui.BaseFragment_MembersInjector;
import de.raldetec.app.ui.WebviewPresenter;
import de.raldetec.app.ui.WebviewPresenter_MembersInjector;
import de.raldetec.app.ui.account.AccountFragment;
import de.raldetec.app.ui.account.AccountFragment_MembersInjector;
import de.raldetec.app.ui.account.DeutschlandCardFragment;
import de.raldetec.app.ui.account.DeutschlandCardFragment_MembersInjector;
import de.raldetec.app.ui.account.DeutschlandCardPresenter;
import de.raldetec.app.ui.account.DeutschlandCardPresenter_MembersInjector;
import de.raldetec.app.ui.account.LinkDeutschlandCardFragment;
import de.raldetec.app.ui.account.LinkDeutschlandCardFragment_MembersInjector;
import de.raldetec.app.ui.actioncode.ActivationProcessUseCase;
import de.raldetec.app.ui.actioncode.TrackActivationCode;
import de.raldetec.app.ui.actioncode.landingpage.ActionCodeFragment;
import de.raldetec.app.ui.actioncode.landingpage.ActionCodeFragment_MembersInjector;
import de.raldetec.app.ui.actioncode.landingpage.ActionCodePresenter;
import de.raldetec.app.ui.actioncode.landingpage.ActionCodePresenter_MembersInjector;
import de.raldetec.app.ui.actioncode.stage.ActionCodeStageFragment;
import de.raldetec.app.ui.actioncode.stage.ActionCodeStageFragment_MembersInjector;
import de.raldetec.app.ui.actioncode.stage.ActionCodeStagePresenter;
import de.raldetec.app.ui.actioncode.stage.ActionCodeStagePresenter_MembersInjector;
import de.raldetec.app.ui.checkout.CheckoutFragment;
import de.raldetec.app.ui.checkout.CheckoutFragment_MembersInjector;
import de.raldetec.app.ui.checkout.CheckoutPresenter;
import de.raldetec.app.ui.checkout.CheckoutPresenter_MembersInjector;
import de.raldetec.app.ui.common.EmptyStateView;
import de.raldetec.app.ui.common.EmptyStateView_MembersInjector;
import de.raldetec.app.ui.common.mvp.checkout.PayAndCollectPresenter;
import de.raldetec.app.ui.common.mvp.presenter.ActiveCouponViewPresenter;
import de.raldetec.app.ui.common.mvp.presenter.ActiveCouponViewPresenter_MembersInjector;
import de.raldetec.app.ui.contact.ContactFragment;
import de.raldetec.app.ui.contact.ContactFragment_MembersInjector;
import de.raldetec.app.ui.coupons.autoactive.VouchersOverviewFragment;
import de.raldetec.app.ui.coupons.autoactive.VouchersOverviewFragment_MembersInjector;
import de.raldetec.app.ui.coupons.detail.BaseDetailFragment_MembersInjector;
import de.raldetec.app.ui.coupons.detail.BaseDetailPresenter_MembersInjector;
import de.raldetec.app.ui.coupons.detail.CouponDetailFragment;
import de.raldetec.app.ui.coupons.detail.CouponDetailFragment_MembersInjector;
import de.raldetec.app.ui.coupons.detail.CouponDetailPresenter;
import de.raldetec.app.ui.coupons.detail.CouponDetailPresenter_MembersInjector;
import de.raldetec.app.ui.coupons.detail.GiftDetailFragment;
import de.raldetec.app.ui.coupons.detail.GiftDetailPresenter;
import de.raldetec.app.ui.coupons.detail.GiftDetailPresenter_MembersInjector;
import de.raldetec.app.ui.coupons.selectable.CouponOverviewActivity;
import de.raldetec.app.ui.coupons.selectable.CouponOverviewActivity_MembersInjector;
import de.raldetec.app.ui.coupons.selectable.CouponOverviewPresenter;
import de.raldetec.app.ui.coupons.selectable.CouponOverviewPresenter_MembersInjector;
import de.raldetec.app.ui.coupons.selectable.CouponStatePresenter;
import de.raldetec.app.ui.coupons.selectable.stage.CouponsStageFragment;
import de.raldetec.app.ui.coupons.selectable.stage.CouponsStageFragment_MembersInjector;
import de.raldetec.app.ui.coupons.selectable.stage.CouponsStagePresenter;
import de.raldetec.app.ui.coupons.selectable.stage.CouponsStagePresenter_MembersInjector;
import de.raldetec.app.ui.debug.DebugSettingsActivity;
import de.raldetec.app.ui.debug.DebugSettingsActivity_MembersInjector;
import de.raldetec.app.ui.login.LoginFragment;
import de.raldetec.app.ui.login.LoginFragment_MembersInjector;
import de.raldetec.app.ui.login.LoginPresenter;
import de.raldetec.app.ui.login.LoginPresenter_MembersInjector;
import de.raldetec.app.ui.offer.OfferListFragment;
import de.raldetec.app.ui.offer.OfferListFragment_MembersInjector;
import de.raldetec.app.ui.offer.OfferListPresenter;
import de.raldetec.app.ui.offer.OfferListPresenter_MembersInjector;
import de.raldetec.app.ui.offer.detail.OfferDetailFragment;
import de.raldetec.app.ui.offer.detail.OfferDetailFragment_MembersInjector;
import de.raldetec.app.ui.offer.detail.OfferDetailPresenter;
import de.raldetec.app.ui.offer.detail.OfferDetailPresenter_MembersInjector;
import de.raldetec.app.ui.offer.handout.HandoutOfferFragment;
import de.raldetec.app.ui.offer.handout.HandoutOfferFragment_MembersInjector;
import de.raldetec.app.ui.overview.ShopPager;
import de.raldetec.app.ui.overview.ShopPagerAdapter;
import de.raldetec.app.ui.overview.ShopPagerAdapter_MembersInjector;
import de.raldetec.app.ui.overview.ShopPager_MembersInjector;
import de.raldetec.app.ui.payment.PaymentIntroFragment;
import de.raldetec.app.ui.payment.PaymentIntroFragment_MembersInjector;
import de.raldetec.app.ui.payment.PaymentPendingFragment;
import de.raldetec.app.ui.payment.PaymentPendingFragment_MembersInjector;
import de.raldetec.app.ui.payment.debug.PaymentDebugPresenter;
import de.raldetec.app.ui.payment.debug.PaymentDebugPresenter_MembersInjector;
import de.raldetec.app.ui.payment.pay.LimitExpiredPresenter;
import de.raldetec.app.ui.payment.pay.LimitExpiredPresenter_MembersInjector;
import de.raldetec.app.ui.payment.pay.PinPresenter;
import de.raldetec.app.ui.payment.pay.PinPresenter_MembersInjector;
import de.raldetec.app.ui.payment.registration.PaymentIntroPagerFragment;
import de.raldetec.app.ui.payment.registration.PaymentIntroPagerFragment_MembersInjector;
import de.raldetec.app.ui.payment.registration.PaymentPendingPagerFragment;
import de.raldetec.app.ui.payment.registration.PaymentPendingPagerFragment_MembersInjector;
import de.raldetec.app.ui.payment.registration.PaymentRegistrationActivity;
import de.raldetec.app.ui.payment.registration.PaymentRegistrationActivity_MembersInjector;
import de.raldetec.app.ui.payment.registration.PaymentRegistrationSuccessFragment;
import de.raldetec.app.ui.payment.registration.PaymentRegistrationSuccessFragment_MembersInjector;
import de.raldetec.app.ui.payment.registration.summary.SummaryFragment;
import de.raldetec.app.ui.payment.registration.summary.SummaryFragment_MembersInjector;
import de.raldetec.app.ui.payment.registration.summary.SummaryPresenter;
import de.raldetec.app.ui.payment.registration.summary.SummaryPresenter_MembersInjector;
import de.raldetec.app.ui.payment.verification.PaymentSmsPendingFragment;
import de.raldetec.app.ui.payment.verification.PaymentSmsPendingFragment_MembersInjector;
import de.raldetec.app.ui.payment.verification.PaymentSmsPendingPresenter;
import de.raldetec.app.ui.payment.verification.PaymentSmsPendingPresenter_MembersInjector;
import de.raldetec.app.ui.receipt.ReceiptFragment;
import de.raldetec.app.ui.receipt.ReceiptPresenter;
import de.raldetec.app.ui.receipt.ReceiptPresenter_MembersInjector;
import de.raldetec.app.ui.receipt.detail.ReceiptDetailPresenter;
import de.raldetec.app.ui.receipt.detail.ReceiptDetailPresenter_MembersInjector;
import de.raldetec.app.ui.receipt.detail.common.ReceiptHeaderViewHolder;
import de.raldetec.app.ui.receipt.detail.common.ReceiptHeaderViewHolder_MembersInjector;
import de.raldetec.app.ui.registration.RegistrationActivity;
import de.raldetec.app.ui.registration.RegistrationActivity_MembersInjector;
import de.raldetec.app.ui.registration.RegistrationPresenter;
import de.raldetec.app.ui.registration.RegistrationPresenter_MembersInjector;
import de.raldetec.app.ui.settings.SettingsFragment;
import de.raldetec.app.ui.settings.SettingsFragment_MembersInjector;
import de.raldetec.app.ui.shoppinglist.ShoppingListPresenter;
import de.raldetec.app.ui.shoppinglist.ShoppingListPresenter_MembersInjector;
import de.raldetec.app.ui.shoppinglist.ShoppingListScannerFragment;
import de.raldetec.app.ui.shoppinglist.ShoppingListScannerFragment_MembersInjector;
import de.raldetec.app.ui.shoppinglist.ShoppingListScannerPresenter;
import de.raldetec.app.ui.shoppinglist.ShoppingListScannerPresenter_MembersInjector;
import de.raldetec.app.ui.shoppinglist.mvp.ShoppingListCountPresenter;
import de.raldetec.app.ui.shoppinglist.mvp.ShoppingListCountPresenter_MembersInjector;
import de.raldetec.app.ui.shops.MapFragment;
import de.raldetec.app.ui.shops.MapFragment_MembersInjector;
import de.raldetec.app.ui.shops.ShopsFragment;
import de.raldetec.app.ui.shops.ShopsFragment_MembersInjector;
import de.raldetec.app.ui.shops.ShopsPresenter;
import de.raldetec.app.ui.shops.ShopsPresenter_MembersInjector;
import de.raldetec.app.ui.shops.detail.ShopDetailActivity;
import de.raldetec.app.ui.shops.detail.ShopDetailActivity_MembersInjector;
import de.raldetec.app.ui.shops.detail.ShopDetailPresenter;
import de.raldetec.app.ui.shops.detail.ShopDetailPresenter_MembersInjector;
import de.raldetec.app.ui.shops.list.ShopListPresenter;
import de.raldetec.app.ui.shops.list.ShopListPresenter_MembersInjector;
import de.raldetec.app.ui.shops.list.ShopViewHolder;
import de.raldetec.app.ui.shops.list.ShopViewHolder_MembersInjector;
import de.raldetec.app.ui.status.LoyaltyFragment;
import de.raldetec.app.ui.status.LoyaltyFragment_MembersInjector;
import de.raldetec.app.ui.status.StatusPagerFragment;
import de.raldetec.app.ui.status.StatusPagerFragment_MembersInjector;
import de.raldetec.app.ui.status.stage.StatusStagePresenter;
import de.raldetec.app.ui.status.stage.StatusStagePresenter_MembersInjector;
import de.raldetec.app.ui.status.transaction.TransactionPresenter;
import de.raldetec.app.ui.status.transaction.TransactionPresenter_MembersInjector;
import de.raldetec.app.ui.tracing.TracingFragment;
import de.raldetec.app.ui.tracing.TracingFragment_MembersInjector;
import de.raldetec.app.ui.tracing.TracingPresenter;
import de.raldetec.app.ui.tracing.TracingPresenter_MembersInjector;
import de.raldetec.app.ui.tracing.TracingScannerFragment;
import de.raldetec.app.ui.tracing.TracingScannerFragment_MembersInjector;
import de.raldetec.app.ui.tracing.TracingScannerPresenter;
import de.raldetec.app.usecase.CheckPrivacyUseCase;
import de.raldetec.data.location.LocationModule;
import de.raldetec.data.location.LocationModule_ProvideLocationSourceFactory;
import de.raldetec.data.location.LocationSource;
import de.raldetec.data.preferences.GenussPreferencesDataSource;
import de.raldetec.data.preferences.GlobalPreferencesDataSource;
import de.raldetec.data.product.CategoryMappingDataSource;
import de.raldetec.data.rest.RestModule;
import de.raldetec.data.rest.RestModule_ProvideOkHttpCacheFactory;
import de.raldetec.data.rest.RestModule_ProvideOkHttpClientFactory;
import de.raldetec.data.settings.SettingsDataSource;
import de.raldetec.data.settings.SettingsModule;
import de.raldetec.data.settings.SettingsModule_ProvideSettingsDataSourceFactory;
import de.raldetec.data.user.UserAccountDataSource;
import de.raldetec.database.DatabaseManager;
import de.raldetec.database.DatabaseModule;
import de.raldetec.database.DatabaseModule_ProvideDatabaseManagerFactory;
import de.raldetec.payment.PaymentDataSource;
import de.raldetec.payment.PaymentModule;
import de.raldetec.payment.PaymentModule_ProvidePaymentDataSourceFactory;
import de.raldetec.payment.PaymentPreferenceDataSource;
import de.raldetec.sdk.Sdk;
import de.raldetec.sdk.data.OfferDataSource;
import de.raldetec.sdk.data.OfferModule;
import de.raldetec.sdk.data.OfferModule_ProvideUserDataSourceFactory;
import de.raldetec.sdk.products.ProductModule;
import de.raldetec.sdk.products.ProductModule_ProvideProductDataSourceFactory;
import de.raldetec.sdk.products.ProductsDataSource;
import de.raldetec.usecase.IntentUseCase;

import io.objectbox.BoxStore;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

/**
 * All graph state lives in the provider fields below, and those fields are assigned only inside
 * initialize. After build returns, the wiring therefore never changes for the component's
 * lifetime; only the lazily created objects behind the providers appear over time.
 */
@SuppressWarnings("ALL") public final class DaggerDataComponent implements DataComponent {
  /**
   * Root of the graph: most factories in initialize take this provider. Because it is wrapped in
   * DoubleCheck, the UiModule context method runs at most once and every consumer sees the same
   * Context.
   */
  private Provider<Context> provideContextProvider;

  /**
   * One DatabaseManager is shared by the user data source, the shop data source, BaseApplication
   * and getDatabaseManager. The first of those to call get() triggers its creation from the
   * Context.
   */
  private Provider<DatabaseManager> provideDatabaseManagerProvider;

  /**
   * The single BoxStore behind both the shopping-list data source and the type-ahead data source.
   * Its DoubleCheck wrapper makes those two sources work on one store rather than each opening
   * their own.
   */
  private Provider<BoxStore> provideBoxStoreProvider;

  /**
   * The most widely consumed binding. The account, favorite-shop, tracking, error, shop and
   * couponing factories all take this provider, so building any of them first builds the user data
   * source and its own chain.
   */
  private Provider<UserDataSource> provideUserDataSourceProvider;

  /**
   * Built from six providers, including the error data source. Its first get() can therefore
   * cascade through the user, settings, location and database bindings before the shop source
   * itself exists.
   */
  private Provider<ShopDataSource> provideShopDataSourceProvider;

  /**
   * Built from the Context, the payment preferences and the location source. It is also an input
   * of the user data source, which is why it must exist before that binding is wired.
   */
  private Provider<PaymentDataSource> providePaymentDataSourceProvider;

  /**
   * Location source memoized for the component. The payment, shop and shop-detail consumers all
   * read one instance.
   */
  private Provider<LocationSource> provideLocationSourceProvider;

  /**
   * Derived only from the user data source. Calling get() on it forces the user data source into
   * existence if nothing else has done so yet.
   */
  private Provider<UserAccountDataSource> provideUserAccountDataSourceProvider;

  /**
   * Settings source shared by the user, error and shop factories and by many injected screens.
   * DoubleCheck makes the SettingsModule method run once.
   */
  private Provider<SettingsDataSource> provideSettingsDataSourceProvider;

  /**
   * Tracking repository built from the account, favorite-shop and user providers. It exists here
   * mainly as an input to the analytics manager.
   */
  private Provider<ATIGlobalDataSource> provideAtiGlobalTrackingRepositoryProvider;

  /**
   * Analytics manager built from the Context and the tracking repository. Its first get() pulls
   * that repository, which pulls account, favorites and the user data source, which in turn pulls
   * database, preferences, settings, location and payment.
   */
  private Provider<AnalyticsManager> provideAnalyticsManagerProvider;

  /**
   * The Sdk depends only on UiModule, so getting it never builds any other binding in this graph.
   */
  private Provider<Sdk> provideSdkProvider;

  /**
   * Error source built from the settings and user providers. Many helpers request it first, so it
   * is often what starts the user chain.
   */
  private Provider<ErrorDataSource> provideErrorDataSourceProvider;

  /**
   * Image source built from the Context alone. One instance serves every fragment, presenter and
   * view holder that asks for it, including the ones in the nested component.
   */
  private Provider<ImageSource> provideImageSourceProvider;

  /**
   * Couponing source derived from the user data source; its first get() builds the user chain if
   * needed.
   */
  private Provider<CouponingDataSource> provideCouponingDataSourceProvider;

  /**
   * Shopping-list source built from the Context, the global preferences and the shared BoxStore.
   */
  private Provider<ShoppingListDataSource> provideShoppingListDataSourceProvider;

  /**
   * Product source that shares the one OkHttpClient with the offer source.
   */
  private Provider<ProductsDataSource> provideProductDataSourceProvider;

  /**
   * Favorite-shop manager derived from the user data source. It feeds the tracking repository and
   * several presenters.
   */
  private Provider<FavoriteShopManager> provideFavoriteShopManagerProvider;

  /**
   * Not wrapped in DoubleCheck: every get() calls the PreferenceModule method again. Whether that
   * yields a new object is up to the module.
   */
  private Provider<PaymentPreferenceDataSource> providePaymentPreferenceManagerProvider;

  /**
   * Also unwrapped. Each factory that holds it calls get() when building its own object, so the
   * user and shopping-list sources make separate module calls.
   */
  private Provider<GlobalPreferencesDataSource> provideGlobalPreferenceManagerProvider;

  /**
   * Type-ahead source that reads from the same BoxStore as the shopping-list source.
   */
  private Provider<ShoppingListTypeAheadDataSource> provideShoppingListTypeAheadDataSourceProvider;

  /**
   * HTTP cache created once from the Context. Its only consumer here is the OkHttpClient factory.
   */
  private Provider<Cache> provideOkHttpCacheProvider;

  /**
   * The one OkHttpClient shared by the offer and product sources, so both use the same cache and
   * client.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  // Offer data source; the name follows the OfferModule factory method.
  private Provider<OfferDataSource> provideUserDataSourceProvider2;

  /**
   * Kept as a field because provideIntentUseCase and provideCheckPrivacyUseCase call UtilModule
   * directly after construction, outside any provider.
   */
  private final UtilModule utilModule;

  /**
   * Kept because the preference accessors, getPaymentPreferenceDataSource and the
   * ShoppingListPresenter helper call PreferenceModule methods directly on each request.
   */
  private final PreferenceModule preferenceModule;

  /**
   * Reachable only from Builder.build, which has already checked or defaulted every module. The
   * other fourteen modules are not stored; they stay reachable only through the factories that
   * initialize creates.
   */
  private DaggerDataComponent(UserModule userModuleParam, DatabaseModule databaseModuleParam,
      UiModule uiModuleParam, PreferenceModule preferenceModuleParam,
      SettingsModule settingsModuleParam, PaymentModule paymentModuleParam,
      LocationModule locationModuleParam, AnalyticsModule analyticsModuleParam,
      ShopModule shopModuleParam, ErrorModule errorModuleParam,
      ShoppingListModule shoppingListModuleParam, ImageModule imageModuleParam,
      OfferModule offerModuleParam, RestModule restModuleParam,
      ProductModule productModuleParam, UtilModule utilModuleParam) {
    this.preferenceModule = preferenceModuleParam;
    this.utilModule = utilModuleParam;
    // All providers are assigned here before the constructor returns, so no accessor or inject
    // method can see a null provider field.
    initialize(userModuleParam, databaseModuleParam, uiModuleParam, preferenceModuleParam, settingsModuleParam, paymentModuleParam, locationModuleParam, analyticsModuleParam, shopModuleParam, errorModuleParam, shoppingListModuleParam, imageModuleParam, offerModuleParam, restModuleParam, productModuleParam, utilModuleParam);
  }

  /**
   * Each call returns an independent Builder. Two components built from two builders share no
   * singletons, so each would hold its own DatabaseManager, BoxStore and OkHttpClient.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates a new use case on every call, with only the memoized Context as input. ShopsFragment,
   * ActionCodeStageFragment and ActionCodeFragment each receive their own instance.
   */
  private ActivationProcessUseCase getActivationProcessUseCase() {
    return new ActivationProcessUseCase(provideContextProvider.get());
  }

  /**
   * Calls the module method directly instead of going through
   * providePaymentPreferenceManagerProvider. Both paths run the same uncached code, so each
   * injection site gets whatever a fresh call returns.
   */
  private PaymentPreferenceDataSource getPaymentPreferenceDataSource() {
    return PreferenceModule_ProvidePaymentPreferenceManagerFactory.proxyProvidePaymentPreferenceManager(preferenceModule, provideContextProvider.get());
  }

  /**
   * Order matters: each create() call captures the provider objects held in the fields at that
   * moment. A line moved above the line that assigns one of its inputs would pass null for that
   * input instead of a provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final UserModule userModuleParam, final DatabaseModule databaseModuleParam,
      final UiModule uiModuleParam, final PreferenceModule preferenceModuleParam,
      final SettingsModule settingsModuleParam, final PaymentModule paymentModuleParam,
      final LocationModule locationModuleParam, final AnalyticsModule analyticsModuleParam,
      final ShopModule shopModuleParam, final ErrorModule errorModuleParam,
      final ShoppingListModule shoppingListModuleParam, final ImageModule imageModuleParam,
      final OfferModule offerModuleParam, final RestModule restModuleParam,
      final ProductModule productModuleParam, final UtilModule utilModuleParam) {
    // The Context comes first because it has no inputs and nearly every later factory needs it.
    this.provideContextProvider = DoubleCheck.provider(UiModule_ProvideContextFactory.create(uiModuleParam));
    // Needs only the Context, so it can be wired immediately. The database is opened lazily on
    // first get(), not here.
    this.provideDatabaseManagerProvider = DoubleCheck.provider(DatabaseModule_ProvideDatabaseManagerFactory.create(databaseModuleParam, provideContextProvider));
    // Assigned before the payment, user and shopping-list factories that take it. It is left
    // unwrapped, so no instance is cached here.
    this.provideGlobalPreferenceManagerProvider = PreferenceModule_ProvideGlobalPreferenceManagerFactory.create(preferenceModuleParam, provideContextProvider);
    // Must precede both the payment and the user factory, which each capture this provider.
    this.providePaymentPreferenceManagerProvider = PreferenceModule_ProvidePaymentPreferenceManagerFactory.create(preferenceModuleParam, provideContextProvider);
    this.provideSettingsDataSourceProvider = DoubleCheck.provider(SettingsModule_ProvideSettingsDataSourceFactory.create(settingsModuleParam, provideContextProvider));
    // Location must be assigned before the payment factory on the next line captures it.
    this.provideLocationSourceProvider = DoubleCheck.provider(LocationModule_ProvideLocationSourceFactory.create(locationModuleParam, provideContextProvider));
    // Payment is wired ahead of the user data source because the user factory takes it as its
    // fifth input.
    this.providePaymentDataSourceProvider = DoubleCheck.provider(PaymentModule_ProvidePaymentDataSourceFactory.create(paymentModuleParam, provideContextProvider, providePaymentPreferenceManagerProvider, provideLocationSourceProvider));
    // Placed after the database, both preference, settings and payment providers, since all five
    // are captured here.
    this.provideUserDataSourceProvider = DoubleCheck.provider(UserModule_ProvideUserDataSourceFactory.create(userModuleParam, provideDatabaseManagerProvider, provideGlobalPreferenceManagerProvider, providePaymentPreferenceManagerProvider, provideSettingsDataSourceProvider, providePaymentDataSourceProvider));
    this.provideUserAccountDataSourceProvider = DoubleCheck.provider(UserModule_ProvideUserAccountDataSourceFactory.create(userModuleParam, provideUserDataSourceProvider));
    this.provideFavoriteShopManagerProvider = DoubleCheck.provider(ShopModule_ProvideFavoriteShopManagerFactory.create(shopModuleParam, provideUserDataSourceProvider));
    // Comes after its three inputs (account, favorites, user). Moving it above the account or
    // favorites line would hand the factory a null provider.
    this.provideAtiGlobalTrackingRepositoryProvider = DoubleCheck.provider(AnalyticsModule_ProvideAtiGlobalTrackingRepositoryFactory.create(analyticsModuleParam, provideUserAccountDataSourceProvider, provideFavoriteShopManagerProvider, provideUserDataSourceProvider));
    // Needs the tracking repository assigned just above, plus the Context.
    this.provideAnalyticsManagerProvider = DoubleCheck.provider(AnalyticsModule_ProvideAnalyticsManagerFactory.create(analyticsModuleParam, provideContextProvider, provideAtiGlobalTrackingRepositoryProvider));
    // Errors depend on settings and user, both already assigned. Shop, next, depends on errors, so
    // this line must stay above it.
    this.provideErrorDataSourceProvider = DoubleCheck.provider(ErrorModule_ProvideErrorDataSourceFactory.create(errorModuleParam, provideSettingsDataSourceProvider, provideUserDataSourceProvider));
    // The last of the data-source chain. Its six inputs must all be set before this line runs.
    this.provideShopDataSourceProvider = DoubleCheck.provider(ShopModule_ProvideShopDataSourceFactory.create(shopModuleParam, provideContextProvider, provideDatabaseManagerProvider, provideLocationSourceProvider, provideSettingsDataSourceProvider, provideUserDataSourceProvider, provideErrorDataSourceProvider));
    // Takes only the module, so its position among these lines does not affect any other binding.
    this.provideSdkProvider = DoubleCheck.provider(UiModule_ProvideSdkFactory.create(uiModuleParam));
    // The BoxStore must be assigned before both the shopping-list and type-ahead factories capture
    // it.
    this.provideBoxStoreProvider = DoubleCheck.provider(ShoppingListModule_ProvideBoxStoreFactory.create(shoppingListModuleParam, provideContextProvider));
    // Captures the global preference provider (unwrapped) and the memoized BoxStore.
    this.provideShoppingListDataSourceProvider = DoubleCheck.provider(ShoppingListModule_ProvideShoppingListDataSourceFactory.create(shoppingListModuleParam, provideContextProvider, provideGlobalPreferenceManagerProvider, provideBoxStoreProvider));
    this.provideImageSourceProvider = DoubleCheck.provider(ImageModule_ProvideImageSourceFactory.create(imageModuleParam, provideContextProvider));
    this.provideCouponingDataSourceProvider = DoubleCheck.provider(UserModule_ProvideCouponingDataSourceFactory.create(userModuleParam, provideUserDataSourceProvider));
    // The cache precedes the client, which captures it.
    this.provideOkHttpCacheProvider = DoubleCheck.provider(RestModule_ProvideOkHttpCacheFactory.create(restModuleParam, provideContextProvider));
    // Client creation is deferred until the offer or product source first calls get().
    this.provideOkHttpClientProvider = DoubleCheck.provider(RestModule_ProvideOkHttpClientFactory.create(restModuleParam, provideOkHttpCacheProvider));
    // Offer source stored in the field named after the OfferModule method; it shares the client
    // wired above.
    this.provideUserDataSourceProvider2 = DoubleCheck.provider(OfferModule_ProvideUserDataSourceFactory.create(offerModuleParam, provideContextProvider, provideOkHttpClientProvider));
    // Reuses the same client provider as the offer source, so both sources end up with one
    // OkHttpClient object.
    this.provideProductDataSourceProvider = DoubleCheck.provider(ProductModule_ProvideProductDataSourceFactory.create(productModuleParam, provideContextProvider, provideOkHttpClientProvider));
    // Reuses the BoxStore provider, so type-ahead and the shopping list read the same store.
    this.provideShoppingListTypeAheadDataSourceProvider = DoubleCheck.provider(ShoppingListModule_ProvideShoppingListTypeAheadDataSourceFactory.create(shoppingListModuleParam, provideBoxStoreProvider));
  }

  /**
   * Each public inject overload forwards to a private helper that writes fields and returns the
   * instance. Here the return value is dropped.
   */
  @Override
  public void inject(BaseActivity baseActivity) {
    injectBaseActivity(baseActivity);
  }

  @Override
  public void inject(ActivationFragment activationFragment) {
    injectActivationFragment(activationFragment);
  }

  @Override
  public void inject(EmptyStateView emptyStateView) {
    injectEmptyStateView(emptyStateView);
  }

  @Override
  public void inject(ReceiptPresenter receiptPresenter) {
    injectReceiptPresenter(receiptPresenter);
  }

  @Override
  public void inject(ReceiptDetailPresenter receiptDetailPresenter) {
    injectReceiptDetailPresenter(receiptDetailPresenter);
  }

  @Override
  public void inject(OfferDetailPresenter offerDetailPresenter) {
    injectOfferDetailPresenter(offerDetailPresenter);
  }

  @Override
  public void inject(TransactionPresenter transactionPresenter) {
    injectTransactionPresenter(transactionPresenter);
  }

  /**
   * Filling the application object reaches the database, user, analytics and preferences bindings.
   * Any of those not yet created are built during this call.
   */
  @Override
  public void inject(BaseApplication baseApplication) {
    injectBaseApplication(baseApplication);
  }

  @Override
  public void inject(LoginPresenter loginPresenter) {
    injectLoginPresenter(loginPresenter);
  }

  // No members to inject.
  @Override
  public void inject(TrackActivationCode trackActivationCode) {
  }

  // No members to inject.
  @Override
  public void inject(PayAndCollectPresenter payAndCollectPresenter) {
  }

  /**
   * Overloads are chosen by the static type of the argument. A subclass fragment passed through a
   * BaseFragment reference lands here and receives only the three base fields, not its own.
   */
  @Override
  public void inject(BaseFragment baseFragment) {
    injectBaseFragment(baseFragment);
  }

  @Override
  public void inject(CouponsStageFragment couponsStageFragment) {
    injectCouponsStageFragment(couponsStageFragment);
  }

  @Override
  public void inject(ShopsFragment shopsFragment) {
    injectShopsFragment(shopsFragment);
  }

  @Override
  public void inject(CouponOverviewPresenter couponOverviewPresenter) {
    injectCouponOverviewPresenter(couponOverviewPresenter);
  }

  @Override
  public void inject(ShopPager shopPager) {
    injectShopPager(shopPager);
  }

  @Override
  public void inject(CheckoutFragment checkoutFragment) {
    injectCheckoutFragment(checkoutFragment);
  }

  @Override
  public void inject(CheckoutPresenter checkoutPresenter) {
    injectCheckoutPresenter(checkoutPresenter);
  }

  @Override
  public void inject(CouponDetailFragment couponDetailFragment) {
    injectCouponDetailFragment(couponDetailFragment);
  }

  @Override
  public void inject(GiftDetailFragment giftDetailFragment) {
    injectGiftDetailFragment(giftDetailFragment);
  }

  @Override
  public void inject(CouponDetailPresenter couponDetailPresenter) {
    injectCouponDetailPresenter(couponDetailPresenter);
  }

  @Override
  public void inject(GiftDetailPresenter giftDetailPresenter) {
    injectGiftDetailPresenter(giftDetailPresenter);
  }

  @Override
  public void inject(StatusPagerFragment statusPagerFragment) {
    injectStatusPagerFragment(statusPagerFragment);
  }

  @Override
  public void inject(AppStartedEventService appStartedEventService) {
    injectAppStartedEventService(appStartedEventService);
  }

  @Override
  public void inject(DeutschlandCardPresenter deutschlandCardPresenter) {
    injectDeutschlandCardPresenter(deutschlandCardPresenter);
  }

  // No members to inject.
  @Override
  public void inject(CouponStatePresenter couponStatePresenter) {
  }

  @Override
  public void inject(DeutschlandCardFragment deutschlandCardFragment) {
    injectDeutschlandCardFragment(deutschlandCardFragment);
  }

  @Override
  public void inject(PushFirebaseMessagingService pushFirebaseMessagingService) {
    injectPushFirebaseMessagingService(pushFirebaseMessagingService);
  }

  @Override
  public void inject(CouponOverviewActivity couponOverviewActivity) {
    injectCouponOverviewActivity(couponOverviewActivity);
  }

  @Override
  public void inject(ShopPagerAdapter shopPagerAdapter) {
    injectShopPagerAdapter(shopPagerAdapter);
  }

  @Override
  public void inject(ShopDetailPresenter shopDetailPresenter) {
    injectShopDetailPresenter(shopDetailPresenter);
  }

  @Override
  public void inject(ShopListPresenter shopListPresenter) {
    injectShopListPresenter(shopListPresenter);
  }

  @Override
  public void inject(ShoppingListScannerFragment shoppingListScannerFragment) {
    injectShoppingListScannerFragment(shoppingListScannerFragment);
  }

  @Override
  public void inject(ActiveCouponViewPresenter activeCouponViewPresenter) {
    injectActiveCouponViewPresenter(activeCouponViewPresenter);
  }

  @Override
  public void inject(ShopViewHolder shopViewHolder) {
    injectShopViewHolder(shopViewHolder);
  }

  @Override
  public void inject(PaymentRegistrationActivity paymentRegistrationActivity) {
    injectPaymentRegistrationActivity(paymentRegistrationActivity);
  }

  @Override
  public void inject(SummaryFragment summaryFragment) {
    injectSummaryFragment(summaryFragment);
  }

  @Override
  public void inject(SummaryPresenter summaryPresenter) {
    injectSummaryPresenter(summaryPresenter);
  }

  @Override
  public void inject(PaymentDebugPresenter presenter) {
    injectPaymentDebugPresenter(presenter);
  }

  @Override
  public void inject(LimitExpiredPresenter presenter) {
    injectLimitExpiredPresenter(presenter);
  }

  @Override
  public void inject(PaymentSmsPendingPresenter presenter) {
    injectPaymentSmsPendingPresenter(presenter);
  }

  @Override
  public void inject(PaymentSmsPendingFragment fragment) {
    injectPaymentSmsPendingFragment(fragment);
  }

  @Override
  public void inject(SettingsFragment settingsFragment) {
    injectSettingsFragment(settingsFragment);
  }

  @Override
  public void inject(RegistrationActivity registrationActivity) {
    injectRegistrationActivity(registrationActivity);
  }

  @Override
  public void inject(OfferListPresenter offerListPresenter) {
    injectOfferListPresenter(offerListPresenter);
  }

  @Override
  public void inject(OfferDetailFragment offerDetailFragment) {
    injectOfferDetailFragment(offerDetailFragment);
  }

  @Override
  public void inject(HandoutOfferFragment handoutOfferFragment) {
    injectHandoutOfferFragment(handoutOfferFragment);
  }

  @Override
  public void inject(NavigationDelegate navigationDelegate) {
    injectNavigationDelegate(navigationDelegate);
  }

  @Override
  public void inject(LoginFragment loginFragment) {
    injectLoginFragment(loginFragment);
  }

  @Override
  public void inject(DefaultRoutesFactory defaultRoutesFactory) {
    injectDefaultRoutesFactory(defaultRoutesFactory);
  }

  @Override
  public void inject(PaymentIntroFragment paymentIntroFragment) {
    injectPaymentIntroFragment(paymentIntroFragment);
  }

  @Override
  public void inject(PaymentPendingFragment paymentPendingFragment) {
    injectPaymentPendingFragment(paymentPendingFragment);
  }

  @Override
  public void inject(PaymentIntroPagerFragment fragment) {
    injectPaymentIntroPagerFragment(fragment);
  }

  @Override
  public void inject(PaymentPendingPagerFragment fragment) {
    injectPaymentPendingPagerFragment(fragment);
  }

  @Override
  public void inject(OfferListFragment offerListFragment) {
    injectOfferListFragment(offerListFragment);
  }

  @Override
  public void inject(AccountFragment accountFragment) {
    injectAccountFragment(accountFragment);
  }

  @Override
  public void inject(VouchersOverviewFragment vouchersOverviewFragment) {
    injectVouchersOverviewFragment(vouchersOverviewFragment);
  }

  @Override
  public void inject(ShoppingListScannerPresenter shoppingListScannerPresenter) {
    injectShoppingListScannerPresenter(shoppingListScannerPresenter);
  }

  @Override
  public void inject(PinPresenter pinPresenter) {
    injectPinPresenter(pinPresenter);
  }

  @Override
  public void inject(PaymentRegistrationSuccessFragment paymentRegistrationSuccessFragment) {
    injectPaymentRegistrationSuccessFragment(paymentRegistrationSuccessFragment);
  }

  @Override
  public void inject(ContactFragment contactFragment) {
    injectContactFragment(contactFragment);
  }

  @Override
  public void inject(LinkDeutschlandCardFragment linkDeutschlandCardFragment) {
    injectLinkDeutschlandCardFragment(linkDeutschlandCardFragment);
  }

  @Override
  public void inject(ReceiptFragment receiptFragment) {
    injectReceiptFragment(receiptFragment);
  }

  @Override
  public void inject(LoyaltyFragment loyaltyFragment) {
    injectLoyaltyFragment(loyaltyFragment);
  }

  @Override
  public void inject(StatusStagePresenter statusStagePresenter) {
    injectStatusStagePresenter(statusStagePresenter);
  }

  @Override
  public void inject(DebugSettingsActivity debugSettingsActivity) {
    injectDebugSettingsActivity(debugSettingsActivity);
  }

  @Override
  public void inject(ActionCodePresenter actionCodePresenter) {
    injectActionCodePresenter(actionCodePresenter);
  }

  @Override
  public void inject(ActionCodeStageFragment actionCodeStageFragment) {
    injectActionCodeStageFragment(actionCodeStageFragment);
  }

  @Override
  public void inject(ActionCodeFragment actionCodeFragment) {
    injectActionCodeFragment(actionCodeFragment);
  }

  @Override
  public void inject(ReceiptHeaderViewHolder receiptHeaderViewHolder) {
    injectReceiptHeaderViewHolder(receiptHeaderViewHolder);
  }

  @Override
  public void inject(TracingPresenter tracingPresenter) {
    injectTracingPresenter(tracingPresenter);
  }

  @Override
  public void inject(TracingFragment tracingFragment) {
    injectTracingFragment(tracingFragment);
  }

  @Override
  public void inject(TracingScannerFragment tracingScannerFragment) {
    injectTracingScannerFragment(tracingScannerFragment);
  }

  // No members to inject.
  @Override
  public void inject(TracingScannerPresenter tracingScannerPresenter) {
  }

  @Override
  public void inject(PushFirebaseInstanceIDService pushFirebaseInstanceIDService) {
    injectPushFirebaseInstanceIDService(pushFirebaseInstanceIDService);
  }

  /**
   * Returns the memoized Context; repeated calls give the same object.
   */
  @Override
  public Context getContext() {
    return provideContextProvider.get();
  }

  /**
   * The first call may build the database manager, both preference objects, settings, location and
   * payment, because the user factory needs them all.
   */
  @Override
  public UserDataSource getUserDataSource() {
    return provideUserDataSourceProvider.get();
  }

  /**
   * Returns the one Sdk instance from UiModule.
   */
  @Override
  public Sdk getSdk() {
    return provideSdkProvider.get();
  }

  /**
   * Memoized payment source; the first call may also build location and the payment preferences.
   */
  @Override
  public PaymentDataSource getPaymentDataSource() {
    return providePaymentDataSourceProvider.get();
  }

  /**
   * Returns the DatabaseManager shared with the user and shop sources.
   */
  @Override
  public DatabaseManager getDatabaseManager() {
    return provideDatabaseManagerProvider.get();
  }

  /**
   * The first call can build error, user, settings, location and database before returning.
   */
  @Override
  public ShopDataSource provideShopDataSource() {
    return provideShopDataSourceProvider.get();
  }

  /**
   * Returns the settings singleton shared across the graph.
   */
  @Override
  public SettingsDataSource provideSettingsDataSource() {
    return provideSettingsDataSourceProvider.get();
  }

  /**
   * Not cached: each call runs the PreferenceModule method with the current Context. The
   * BaseActivity and several fragment helpers call this once per injection.
   */
  @Override
  public GenussPreferencesDataSource provideGenussPreferencesDataSource() {
    return PreferenceModule_ProvideGenussPreferenceManagerFactory.proxyProvideGenussPreferenceManager(preferenceModule, provideContextProvider.get());
  }

  /**
   * Returns the single ImageSource instance.
   */
  @Override
  public ImageSource provideImageSource() {
    return provideImageSourceProvider.get();
  }

  /**
   * Returns the memoized error source built from settings and user.
   */
  @Override
  public ErrorDataSource prodErrorDataSource() {
    return provideErrorDataSourceProvider.get();
  }

  /**
   * Returns the shared shopping-list source, building the BoxStore on first use.
   */
  @Override
  public ShoppingListDataSource provShoppingListDataSource() {
    return provideShoppingListDataSourceProvider.get();
  }

  /**
   * Same module method as provideGlobalPreferenceManagerProvider, called directly here and not
   * cached between calls.
   */
  @Override
  public GlobalPreferencesDataSource provideGlobalPreferencesDataSource() {
    return PreferenceModule_ProvideGlobalPreferenceManagerFactory.proxyProvideGlobalPreferenceManager(preferenceModule, provideContextProvider.get());
  }

  /**
   * Needs no Context or provider; each call simply asks the module for a mapping source.
   */
  @Override
  public CategoryMappingDataSource provideCategoryMappingDataSource() {
    return PreferenceModule_ProvidesCategoryMappingManagerFactory.proxyProvidesCategoryMappingManager(preferenceModule);
  }

  /**
   * Returns the shared location source.
   */
  @Override
  public LocationSource proviveLocationDataSource() {
    return provideLocationSourceProvider.get();
  }

  /**
   * Creates a fresh use case per call from the module and the memoized Context.
   */
  @Override
  public IntentUseCase provideIntentUseCase() {
    return UtilModule_ProvidesIntentUseCaseFactory.proxyProvidesIntentUseCase(utilModule, provideContextProvider.get());
  }

  /**
   * Combines a fresh global-preference object with the memoized user data source. Two calls give
   * two use cases that hold the same user data source.
   */
  @Override
  public CheckPrivacyUseCase provideCheckPrivacyUseCase() {
    return UtilModule_ProvidesCheckPrivacyUseCaseFactory.proxyProvidesCheckPrivacyUseCase(utilModule, provideGlobalPreferencesDataSource(), provideUserDataSourceProvider.get());
  }

  /**
   * Returns the one BoxStore also used by the shopping-list and type-ahead sources.
   */
  @Override
  public BoxStore provodeBoxStore() {
    return provideBoxStoreProvider.get();
  }

  /**
   * On first call builds the HTTP cache and client, unless the offer source has already created
   * them.
   */
  @Override
  public ProductsDataSource provideProductsDataSource() {
    return provideProductDataSourceProvider.get();
  }

  /**
   * Returns the memoized analytics manager; the first call builds the tracking chain described on
   * its field.
   */
  @Override
  public AnalyticsManager provideAnalyticsManager() {
    return provideAnalyticsManagerProvider.get();
  }

  /**
   * Returns the account source derived from the user data source.
   */
  @Override
  public UserAccountDataSource provideUserAccountDataSource() {
    return provideUserAccountDataSourceProvider.get();
  }

  /**
   * Returns the shared favorite-shop manager.
   */
  @Override
  public FavoriteShopManager provideFavoriteShopManager() {
    return provideFavoriteShopManagerProvider.get();
  }

  @Override
  public void inject(ShoppingListPresenter shoppingListPresenter) {
    injectShoppingListPresenter(shoppingListPresenter);
  }

  @Override
  public void inject(ShoppingListCountPresenter shoppingListCountPresenter) {
    injectShoppingListCountPresenter(shoppingListCountPresenter);
  }

  @Override
  public void inject(WebviewPresenter webviewPresenter) {
    injectWebviewPresenter(webviewPresenter);
  }

  @Override
  public void inject(RegistrationPresenter registrationPresenter) {
    injectRegistrationPresenter(registrationPresenter);
  }

  @Override
  public void inject(ActionCodeStagePresenter actionCodeStagePresenter) {
    injectActionCodeStagePresenter(actionCodeStagePresenter);
  }

  @Override
  public void inject(ShopsPresenter shopsPresenter) {
    injectShopsPresenter(shopsPresenter);
  }

  @Override
  public void inject(CouponsStagePresenter couponsStagePresenter) {
    injectCouponsStagePresenter(couponsStagePresenter);
  }

  /**
   * A null module throws before any subcomponent exists. Each call makes a new subcomponent: two
   * calls give two ShopIconSource caches, while both reuse this component's ImageSource, analytics
   * and other providers.
   */
  @Override
  public ShopHelperComponent plus(ShopHelperModule shopHelperModule) {
    Preconditions.checkNotNull(shopHelperModule);
    return new ShopHelperComponentImpl(shopHelperModule);
  }

  /**
   * Fills the eight BaseActivity fields in the order every activity helper in this class repeats.
   * Seven values are memoized singletons; the Genuss preferences come from a fresh module call.
   */
  @SuppressWarnings("unchecked")
  private BaseActivity injectBaseActivity(BaseActivity instance) {
    BaseActivity_MembersInjector.injectUserRepository(instance, provideUserDataSourceProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectShopDataSource(instance, provideShopDataSourceProvider.get());
    BaseActivity_MembersInjector.injectPaymentDataSource(instance, providePaymentDataSourceProvider.get());
    BaseActivity_MembersInjector.injectSettingsDataSource(instance, provideSettingsDataSourceProvider.get());
    BaseActivity_MembersInjector.injectGenussPreferencesManager(instance, provideGenussPreferencesDataSource());
    BaseActivity_MembersInjector.injectErrorDataSource(instance, provideErrorDataSourceProvider.get());
    BaseActivity_MembersInjector.injectSdk(instance, provideSdkProvider.get());
    return instance;
  }

  /**
   * Base-fragment fields are set first, then ActivationFragment's own. The user data source is
   * written through both injectors, and since its provider is memoized, both fields receive one
   * object.
   */
  @SuppressWarnings("unchecked")
  private ActivationFragment injectActivationFragment(ActivationFragment instance) {
    BaseFragment_MembersInjector.injectUserDataSource(instance, provideUserDataSourceProvider.get());
    BaseFragment_MembersInjector.injectErrorDataSource(instance, provideErrorDataSourceProvider.get());
    BaseFragment_MembersInjector.injectSdk(instance, provideSdkProvider.get());
    ActivationFragment_MembersInjector.injectUserDataSource(instance, provideUserDataSourceProvider.get());
    ActivationFragment_MembersInjector.injectSettingsDataSource(instance, provideSettingsDataSourceProvider.get());
    ActivationFragment_MembersInjector.injectGenussPreferencesManager(instance, provideGenussPreferencesDataSource());
    return instance;
  }

  /**
   * A view needs only the error source. If this runs first, getting it builds settings and the
   * whole user chain.
   */
  @SuppressWarnings("unchecked")
  private EmptyStateView injectEmptyStateView(EmptyStateView instance) {
    EmptyStateView_MembersInjector.injectErrorDataSource(instance, provideErrorDataSourceProvider.get());
    return instance;
  }

  /**
   * Receipt presenter gets user, error and analytics. Analytics may build the tracking repository
   * on first use.
   */
  @SuppressWarnings("unchecked")
  private ReceiptPresenter injectReceiptPresenter(ReceiptPresenter instance) {
    ReceiptPresenter_MembersInjector.injectUserRepository(instance, provideUserDataSourceProvider.get());
    ReceiptPresenter_MembersInjector.injectErrorDataSource(instance, provideErrorDataSourceProvider.get());
    ReceiptPresenter_MembersInjector.injectAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
    return instance;
  }

  /**
   * Adds the settings source to the receipt set; all four values are memoized.
   */
  @SuppressWarnings("unchecked")
  private ReceiptDetailPresenter injectReceiptDetailPresenter(ReceiptDetailPresenter instance) {
    ReceiptDetailPresenter_MembersInjector.injectUserRepository(instance, provideUserDataSourceProvider.get());
    ReceiptDetailPresenter_MembersInjector.injectErrorDataSource(instance, provideErrorDataSourceProvider.get());
    ReceiptDetailPresenter_MembersInjector.injectSettingsDataSource(instance, provideSettingsDataSourceProvider.get());
    ReceiptDetailPresenter_MembersInjector.injectAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
    return instance;
  }

  /**
   * Getting the shopping-list source may open the BoxStore and make one global-preference module
   * call on first use.
   */
  @SuppressWarnings("unchecked")
  private OfferDetailPresenter injectOfferDetailPresenter(OfferDetailPresenter instance) {
    OfferDetailPresenter_MembersInjector.injectErrorDataSource(instance, provideErrorDataSourceProvider.get());
    OfferDetailPresenter_MembersInjector.injectShoppingListDataSource(instance, provideShoppingListDataSourceProvider.get());
    OfferDetailPresenter_MembersInjector.injectAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
    return instance;
  }

  /**
   * Transaction presenter needs only the error and user sources, both shared singletons.
   */
  @SuppressWarnings("unchecked")
  private TransactionPresenter injectTransactionPresenter(TransactionPresenter instance) {
    TransactionPresenter_MembersInjector.injectErrorDataSource(instance, provideErrorDataSourceProvider.get());
    TransactionPresenter_MembersInjector.injectUserDataSource(instance, provideUserDataSourceProvider.get());
    return instance;
  }

  /**
   * The CoreApplication field is filled before the BaseApplication fields, superclass first. Both
   * database fields receive the same memoized manager. The two global-preference fields come from
   * two separate module calls.
   */
  @SuppressWarnings("unchecked")
  private BaseApplication injectBaseApplication(BaseApplication instance) {
    CoreApplication_MembersInjector.injectDbManager(instance, provideDatabaseManagerProvider.get());
    BaseApplication_MembersInjector.injectUserDataSource(instance, provideUserDataSourceProvider.get());
    BaseApplication_MembersInjector.injectAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
    BaseApplication_MembersInjector.injectGlobalPreferencesDataSource(instance, provideGlobalPreferencesDataSource());
    BaseApplication_MembersInjector.injectDbManager(instance, provideDatabaseManagerProvider.get());
    BaseApplication_MembersInjector.injectGlobalPreferencesManager(instance, provideGlobalPreferencesDataSource());
    return instance;
  }

  /**
   * Login presenter receives a fresh global-preference object alongside the memoized error and
   * analytics instances.
   */
  @SuppressWarnings("unchecked")
  private LoginPresenter injectLoginPresenter(LoginPresenter instance) {
    LoginPresenter_MembersInjector.injectErrorDataSource(instance, provideErrorDataSourceProvider.get());
    LoginPresenter_MembersInjector.injectAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
    LoginPresenter_MembersInjector.injectGlobalPreferencesDataSource(instance, provideGlobalPreferencesDataSource());
    return instance;
  }

  /**
   * Sets the three fields that most fragment helpers below start with: user, error and Sdk.
   */
  @SuppressWarnings("unchecked")
  private BaseFragment injectBaseFragment(BaseFragment instance) {
    BaseFragment_MembersInjector.injectUserDataSource(instance, provideUserDataSourceProvider.get());
    BaseFragment_MembersInjector.injectErrorDataSource(instance, provideErrorDataSourceProvider.get());
    BaseFragment_MembersInjector.injectSdk(instance, provideSdkProvider.get());
    return instance;
  }

  /**
   * Adds only the ImageSource on top of the base fragment fields.
   */
  @SuppressWarnings("unchecked")
  private CouponsStageFragment injectCouponsStageFragment(CouponsStageFragment instance) {
    BaseFragment_MembersInjector.injectUserDataSource(instance, provideUserDataSourceProvider.get());
    BaseFragment_MembersInjector.injectErrorDataSource(instance, provideErrorDataSourceProvider.get());
    BaseFragment_MembersInjector.injectSdk(instance, provideSdkProvider.get());
    CouponsStageFragment_MembersInjector.injectImageSource(instance, provideImageSourceProvider.get());
    return instance;
  }

  /**
   * The widest fragment injection. User and error are written through both the base and
   * ShopsFragment injectors, receiving the same objects each time. Genuss and global preferences
   * come from fresh calls, and the ActivationProcessUseCase is newly created just for this
   * fragment.
   */
  @SuppressWarnings("unchecked")
  private ShopsFragment injectShopsFragment(ShopsFragment instance) {
    BaseFragment_MembersInjector.injectUserDataSource(instance, provideUserDataSourceProvider.get());
    BaseFragment_MembersInjector.injectErrorDataSource(instance, provideErrorDataSourceProvider.get());
    BaseFragment_MembersInjector.injectSdk(instance, provideSdkProvider.get());
    ShopsFragment_MembersInjector.injectShopDataSource(instance, provideShopDataSourceProvider.get());
    ShopsFragment_MembersInjector.injectLocationSource(instance, provideLocationSourceProvider.get());
    ShopsFragment_MembersInjector.injectUserDataSource(instance, provideUserDataSourceProvider.get());
    ShopsFragment_MembersInjector.injectSettingsDataSource(instance, provideSettingsDataSourceProvider.get());
    ShopsFragment_MembersInjector.injectErrorDataSource(instance, provideErrorDataSourceProvider.get());
    ShopsFragment_MembersInjector.injectGenussPreferencesManager(instance, provideGenussPreferencesDataSource());
    ShopsFragment_MembersInjector.injectGlobalPreferencesDataSource(instance, provideGlobalPreferencesDataSource());
    ShopsFragment_MembersInjector.injectCouponingDataSource(instance, provideCouponingDataSourceProvider.get());
    ShopsFragment_MembersInjector.injectActivationProcessUseCase(instance, getActivationProcessUseCase());
    ShopsFragment_MembersInjector.injectAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
    return instance;
  }

  /**
   * Coupon overview presenter needs only the shared error source.
   */
  @SuppressWarnings("unchecked")
  private CouponOverviewPresenter injectCouponOverviewPresenter(CouponOverviewPresenter instance) {
    CouponOverviewPresenter_MembersInjector.injectErrorDataSource(instance, provideErrorDataSourceProvider.get());
    return instance;
  }

  /**
   * ShopPager gets the shared shop and user sources. Getting the shop source first also builds the
   * error and location bindings.
   */
  @SuppressWarnings("unchecked")
  private ShopPager injectShopPager(ShopPager instance) {
    ShopPager_MembersInjector.injectShopDataSource(instance, provideShopDataSourceProvider.get());
    ShopPager_MembersInjector.injectUserDataSource(instance, provideUserDataSourceProvider.get());
    return instance;
  }

  /**
   * Checkout receives the user source twice, once as the base field and once as its repository
   * field. Both hold the same instance; the preferences object passed here is a fresh Genuss call.
   */
  @SuppressWarnings("unchecked")
  private CheckoutFragment injectCheckoutFragment(CheckoutFragment instance) {
    BaseFragment_MembersInjector.injectUserDataSource(instance, provideUserDataSourceProvider.get());
    BaseFragment_MembersInjector.injectErrorDataSource(instance, provideErrorDataSourceProvider.get());
    BaseFragment_MembersInjector.injectSdk(instance, provideSdkProvider.get());
    CheckoutFragment_MembersInjector.injectShopDataSource(instance, provideShopDataSourceProvider.get());
    CheckoutFragment_MembersInjector.injectUserRepository(instance, provideUserDataSourceProvider.get());
    CheckoutFragment_MembersInjector.injectImageSource(instance, provideImageSourceProvider.get());
    CheckoutFragment_MembersInjector.injectPreferencesManager(instance, provideGenussPreferencesDataSource());
    CheckoutFragment_MembersInjector.injectSettingsDataSource(instance, provideSettingsDataSourceProvider.get());
    CheckoutFragment_MembersInjector.injectAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
    return instance;
  }

  /**
   * Checkout presenter gets only the error source.
   */
  @SuppressWarnings("unchecked")
  private CheckoutPresenter injectCheckoutPresenter(CheckoutPresenter instance) {
    CheckoutPresenter_MembersInjector.injectErrorDataSource(instance, provideErrorDataSourceProvider.get());
    return instance;
  }

  /**
   * Filled in three layers: base fragment, then BaseDetailFragment (image, settings, payment),
   * then CouponDetailFragment's own settings field, which receives the same settings object.
   */
  @SuppressWarnings("unchecked")
  private CouponDetailFragment injectCouponDetailFragment(CouponDetailFragment instance) {
    BaseFragment_MembersInjector.injectUserDataSource(instance, provideUserDataSourceProvider.get());
    BaseFragment_MembersInjector.injectErrorDataSource(instance, provideErrorDataSourceProvider.get());
    BaseFragment_MembersInjector.injectSdk(instance, provideSdkProvider.get());
    BaseDetailFragment_MembersInjector.injectImageSource(instance, provideImageSourceProvider.get());
    BaseDetailFragment_MembersInjector.injectSettingsDataSource(instance, provideSettingsDataSourceProvider.get());
    BaseDetailFragment_MembersInjector.injectPaymentDataSource(instance, providePaymentDataSourceProvider.get());
    CouponDetailFragment_MembersInjector.injectSettingsDataSource(instance, provideSettingsDataSourceProvider.get());
    return instance;
  }

  /**
   * Same first two layers as the coupon detail fragment. No GiftDetailFragment-specific injector
   * runs, so only inherited fields are set.
   */
  @SuppressWarnings("unchecked")
  private GiftDetailFragment injectGiftDetailFragment(GiftDetailFragment instance) {
    BaseFragment_MembersInjector.injectUserDataSource(instance, provideUserDataSourceProvider.get());
    BaseFragment_MembersInjector.injectErrorDataSource(instance, provideErrorDataSourceProvider.get());
    BaseFragment_MembersInjector.injectSdk(instance, provideSdkProvider.get());
    BaseDetailFragment_MembersInjector.injectImageSource(instance, provideImageSourceProvider.get());
    BaseDetailFragment_MembersInjector.injectSettingsDataSource(instance, provideSettingsDataSourceProvider.get());
    BaseDetailFragment_MembersInjector.injectPaymentDataSource(instance, providePaymentDataSourceProvider.get());
    return instance;
  }

  /**
   * BaseDetailPresenter fields are set before the coupon-specific ones, which add error,
   * shopping-list, couponing and shop sources.
   */
  @SuppressWarnings("unchecked")
  private CouponDetailPresenter injectCouponDetailPresenter(CouponDetailPresenter instance) {
    BaseDetailPresenter_MembersInjector.injectUserDataSource(instance, provideUserDataSourceProvider.get());
    BaseDetailPresenter_MembersInjector.injectAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
    CouponDetailPresenter_MembersInjector.injectErrorDataSource(instance, provideErrorDataSourceProvider.get());
    CouponDetailPresenter_MembersInjector.injectShoppingListDataSource(instance, provideShoppingListDataSourceProvider.get());
    CouponDetailPresenter_MembersInjector.injectCouponingDataSource(instance, provideCouponingDataSourceProvider.get());
    CouponDetailPresenter_MembersInjector.injectShopDataSource(instance, provideShopDataSourceProvider.get());
    return instance;
  }

  /**
   * Mirrors the coupon detail presenter without the shopping-list source.
   */
  @SuppressWarnings("unchecked")
  private GiftDetailPresenter injectGiftDetailPresenter(GiftDetailPresenter instance) {
    BaseDetailPresenter_MembersInjector.injectUserDataSource(instance, provideUserDataSourceProvider.get());
    BaseDetailPresenter_MembersInjector.injectAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
    GiftDetailPresenter_MembersInjector.injectErrorDataSource(instance, provideErrorDataSourceProvider.get());
    GiftDetailPresenter_MembersInjector.injectCouponingDataSource(instance, provideCouponingDataSourceProvider.get());
    GiftDetailPresenter_MembersInjector.injectShopDataSource(instance, provideShopDataSourceProvider.get());
    return instance;
  }

  /**
   * User and error are each written by two injectors; memoization gives both fields the same
   * objects.
   */
  @SuppressWarnings("unchecked")
  private StatusPagerFragment injectStatusPagerFragment(StatusPagerFragment instance) {
    BaseFragment_MembersInjector.injectUserDataSource(instance, provideUserDataSourceProvider.get());
    BaseFragment_MembersInjector.injectErrorDataSource(instance, provideErrorDataSourceProvider.get());
    BaseFragment_MembersInjector.injectSdk(instance, provideSdkProvider.get());
    StatusPagerFragment_MembersInjector.injectUserDataSource(instance, provideUserDataSourceProvider.get());
    StatusPagerFragment_MembersInjector.injectErrorDataSource(instance, provideErrorDataSourceProvider.get());
    StatusPagerFragment_MembersInjector.injectAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
    return instance;
  }

  /**
   * A service, not a screen: it gets user, payment, shop and error. Getting the shop source first
   * may build most of the data chain.
   */
  @SuppressWarnings("unchecked")
  private AppStartedEventService injectAppStartedEventService(AppStartedEventService instance) {
    AppStartedEventService_MembersInjector.injectUserDataSource(instance, provideUserDataSourceProvider.get());
    AppStartedEventService_MembersInjector.injectPaymentSource(instance, providePaymentDataSourceProvider.get());
    AppStartedEventService_MembersInjector.injectShopDataSource(instance, provideShopDataSourceProvider.get());
    AppStartedEventService_MembersInjector.injectErrorDataSource(instance, provideErrorDataSourceProvider.get());
    return instance;
  }

  /**
   * The card presenter receives the user and error singletons.
   */
  @SuppressWarnings("unchecked")
  private DeutschlandCardPresenter injectDeutschlandCardPresenter(DeutschlandCardPresenter instance) {
    DeutschlandCardPresenter_MembersInjector.injectUserDataSource(instance, provideUserDataSourceProvider.get());
    DeutschlandCardPresenter_MembersInjector.injectErrorDataSource(instance, provideErrorDataSourceProvider.get());
    return instance;
  }

  /**
   * Adds the analytics manager to the three base fragment fields.
   */
  @SuppressWarnings("unchecked")
  private DeutschlandCardFragment injectDeutschlandCardFragment(DeutschlandCardFragment instance) {
    BaseFragment_MembersInjector.injectUserDataSource(instance, provideUserDataSourceProvider.get());
    BaseFragment_MembersInjector.injectErrorDataSource(instance, provideErrorDataSourceProvider.get());
    BaseFragment_MembersInjector.injectSdk(instance, provideSdkProvider.get());
    DeutschlandCardFragment_MembersInjector.injectAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
    return instance;
  }

  /**
   * The messaging service needs only analytics; its first get() builds the tracking repository and
   * the user chain.
   */
  @SuppressWarnings("unchecked")
  private PushFirebaseMessagingService injectPushFirebaseMessagingService(PushFirebaseMessagingService instance) {
    PushFirebaseMessagingService_MembersInjector.injectAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
    return instance;
  }

  /**
   * Runs the eight BaseActivity injections, then sets the activity's own user field (the same
   * object again) and the ImageSource.
   */
  @SuppressWarnings("unchecked")
  private CouponOverviewActivity injectCouponOverviewActivity(CouponOverviewActivity instance) {
    BaseActivity_MembersInjector.injectUserRepository(instance, provideUserDataSourceProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectShopDataSource(instance, provideShopDataSourceProvider.get());
    BaseActivity_MembersInjector.injectPaymentDataSource(instance, providePaymentDataSourceProvider.get());
    BaseActivity_MembersInjector.injectSettingsDataSource(instance, provideSettingsDataSourceProvider.get());
    BaseActivity_MembersInjector.injectGenussPreferencesManager(instance, provideGenussPreferencesDataSource());
    BaseActivity_MembersInjector.injectErrorDataSource(instance, provideErrorDataSourceProvider.get());
    BaseActivity_MembersInjector.injectSdk(instance, provideSdkProvider.get());
    CouponOverviewActivity_MembersInjector.injectUserDataSource(instance, provideUserDataSourceProvider.get());
    CouponOverviewActivity_MembersInjector.injectImageSource(instance, provideImageSourceProvider.get());
    return instance;
  }

  /**
   * The adapter shares the one ImageSource with every other image consumer.
   */
  @SuppressWarnings("unchecked")
  private ShopPagerAdapter injectShopPagerAdapter(ShopPagerAdapter instance) {
    ShopPagerAdapter_MembersInjector.injectImageSource(instance, provideImageSourceProvider.get());
    return instance;
  }

  /**
   * Gets the memoized Context directly, alongside shop, user, location, analytics and error.
   */
  @SuppressWarnings("unchecked")
  private ShopDetailPresenter injectShopDetailPresenter(ShopDetailPresenter instance) {
    ShopDetailPresenter_MembersInjector.injectShopDataSource(instance, provideShopDataSourceProvider.get());
    ShopDetailPresenter_MembersInjector.injectUserDataSource(instance, provideUserDataSourceProvider.get());
    ShopDetailPresenter_MembersInjector.injectLocationSource(instance, provideLocationSourceProvider.get());
    ShopDetailPresenter_MembersInjector.injectContext(instance, provideContextProvider.get());
    ShopDetailPresenter_MembersInjector.injectAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
    ShopDetailPresenter_MembersInjector.injectErrorDataSource(instance, provideErrorDataSourceProvider.get());
    return instance;
  }

  /**
   * Shop list presenter gets image and error sources.
   */
  @SuppressWarnings("unchecked")
  private ShopListPresenter injectShopListPresenter(ShopListPresenter instance) {
    ShopListPresenter_MembersInjector.injectImageSource(instance, provideImageSourceProvider.get());
    ShopListPresenter_MembersInjector.injectErrorDataSource(instance, provideErrorDataSourceProvider.get());
    return instance;
  }

  /**
   * Adds a fresh global-preference object to the base fragment fields.
   */
  @SuppressWarnings("unchecked")
  private ShoppingListScannerFragment injectShoppingListScannerFragment(ShoppingListScannerFragment instance) {
    BaseFragment_MembersInjector.injectUserDataSource(instance, provideUserDataSourceProvider.get());
    BaseFragment_MembersInjector.injectErrorDataSource(instance, provideErrorDataSourceProvider.get());
    BaseFragment_MembersInjector.injectSdk(instance, provideSdkProvider.get());
    ShoppingListScannerFragment_MembersInjector.injectGlobalPreferencesDataSource(instance, provideGlobalPreferencesDataSource());
    return instance;
  }

  /**
   * Presenter fields: user and settings singletons.
   */
  @SuppressWarnings("unchecked")
  private ActiveCouponViewPresenter injectActiveCouponViewPresenter(
      ActiveCouponViewPresenter instance) {
    ActiveCouponViewPresenter_MembersInjector.injectUserDataSource(instance, provideUserDataSourceProvider.get());
    ActiveCouponViewPresenter_MembersInjector.injectSettingsDataSource(instance, provideSettingsDataSourceProvider.get());
    return instance;
  }

  /**
   * May run once per view holder; every holder shares the same ImageSource.
   */
  @SuppressWarnings("unchecked")
  private ShopViewHolder injectShopViewHolder(ShopViewHolder instance) {
    ShopViewHolder_MembersInjector.injectImageSource(instance, provideImageSourceProvider.get());
    return instance;
  }

  /**
   * After the base activity set, the payment source and error source are written again to the
   * activity's own fields (same objects). Payment preferences come from a new module call.
   */
  @SuppressWarnings("unchecked")
  private PaymentRegistrationActivity injectPaymentRegistrationActivity(
      PaymentRegistrationActivity instance) {
    BaseActivity_MembersInjector.injectUserRepository(instance, provideUserDataSourceProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectShopDataSource(instance, provideShopDataSourceProvider.get());
    BaseActivity_MembersInjector.injectPaymentDataSource(instance, providePaymentDataSourceProvider.get());
    BaseActivity_MembersInjector.injectSettingsDataSource(instance, provideSettingsDataSourceProvider.get());
    BaseActivity_MembersInjector.injectGenussPreferencesManager(instance, provideGenussPreferencesDataSource());
    BaseActivity_MembersInjector.injectErrorDataSource(instance, provideErrorDataSourceProvider.get());
    BaseActivity_MembersInjector.injectSdk(instance, provideSdkProvider.get());
    PaymentRegistrationActivity_MembersInjector.injectPaymentDataSource(instance, providePaymentDataSourceProvider.get());
    PaymentRegistrationActivity_MembersInjector.injectPaymentPreferences(instance, getPaymentPreferenceDataSource());
    PaymentRegistrationActivity_MembersInjector.injectErrorDataSource(instance, provideErrorDataSourceProvider.get());
    return instance;
  }

  /**
   * Summary fragment receives the payment singleton and a fresh global-preference object.
   */
  @SuppressWarnings("unchecked")
  private SummaryFragment injectSummaryFragment(SummaryFragment instance) {
    BaseFragment_MembersInjector.injectUserDataSource(instance, provideUserDataSourceProvider.get());
    BaseFragment_MembersInjector.injectErrorDataSource(instance, provideErrorDataSourceProvider.get());
    BaseFragment_MembersInjector.injectSdk(instance, provideSdkProvider.get());
    SummaryFragment_MembersInjector.injectPaymentDataSource(instance, providePaymentDataSourceProvider.get());
    SummaryFragment_MembersInjector.injectGlobalPreferencesDataSource(instance, provideGlobalPreferencesDataSource());
    return instance;
  }

  /**
   * Summary presenter gets only the error source.
   */
  @SuppressWarnings("unchecked")
  private SummaryPresenter injectSummaryPresenter(SummaryPresenter instance) {
    SummaryPresenter_MembersInjector.injectErrorDataSource(instance, provideErrorDataSourceProvider.get());
    return instance;
  }

  /**
   * The preference source here is a fresh PaymentPreferenceDataSource, unlike the memoized user,
   * payment and error sources.
   */
  @SuppressWarnings("unchecked")
  private PaymentDebugPresenter injectPaymentDebugPresenter(PaymentDebugPresenter instance) {
    PaymentDebugPresenter_MembersInjector.injectUserDataSource(instance, provideUserDataSourceProvider.get());
    PaymentDebugPresenter_MembersInjector.injectPaymentDataSource(instance, providePaymentDataSourceProvider.get());
    PaymentDebugPresenter_MembersInjector.injectErrorDataSource(instance, provideErrorDataSourceProvider.get());
    PaymentDebugPresenter_MembersInjector.injectPreferenceDataSource(instance, getPaymentPreferenceDataSource());
    return instance;
  }

  /**
   * Both inputs are shared singletons; the payment one may be built here on first use.
   */
  @SuppressWarnings("unchecked")
  private LimitExpiredPresenter injectLimitExpiredPresenter(LimitExpiredPresenter instance) {
    LimitExpiredPresenter_MembersInjector.injectPaymentDataSource(instance, providePaymentDataSourceProvider.get());
    LimitExpiredPresenter_MembersInjector.injectUserDataSource(instance, provideUserDataSourceProvider.get());
    return instance;
  }

  /**
   * SMS-pending presenter gets payment, analytics and error singletons.
   */
  @SuppressWarnings("unchecked")
  private PaymentSmsPendingPresenter injectPaymentSmsPendingPresenter(
      PaymentSmsPendingPresenter instance) {
    PaymentSmsPendingPresenter_MembersInjector.injectPaymentDataSource(instance, providePaymentDataSourceProvider.get());
    PaymentSmsPendingPresenter_MembersInjector.injectAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
    PaymentSmsPendingPresenter_MembersInjector.injectErrorDataSource(instance, provideErrorDataSourceProvider.get());
    return instance;
  }

  /**
   * Adds the payment singleton and a fresh global-preference object to the base fields.
   */
  @SuppressWarnings("unchecked")
  private PaymentSmsPendingFragment injectPaymentSmsPendingFragment(
      PaymentSmsPendingFragment instance) {
    BaseFragment_MembersInjector.injectUserDataSource(instance, provideUserDataSourceProvider.get());
    BaseFragment_MembersInjector.injectErrorDataSource(instance, provideErrorDataSourceProvider.get());
    BaseFragment_MembersInjector.injectSdk(instance, provideSdkProvider.get());
    PaymentSmsPendingFragment_MembersInjector.injectPaymentDataSource(instance, providePaymentDataSourceProvider.get());
    PaymentSmsPendingFragment_MembersInjector.injectGlobalPreferencesDataSource(instance, provideGlobalPreferencesDataSource());
    return instance;
  }

  /**
   * Settings screen gets a fresh global-preference object plus the memoized settings and
   * analytics.
   */
  @SuppressWarnings("unchecked")
  private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
    BaseFragment_MembersInjector.injectUserDataSource(instance, provideUserDataSourceProvider.get());
    BaseFragment_MembersInjector.injectErrorDataSource(instance, provideErrorDataSourceProvider.get());
    BaseFragment_MembersInjector.injectSdk(instance, provideSdkProvider.get());
    SettingsFragment_MembersInjector.injectGlobalPreferencesManager(instance, provideGlobalPreferencesDataSource());
    SettingsFragment_MembersInjector.injectSettingsDataSource(instance, provideSettingsDataSourceProvider.get());
    SettingsFragment_MembersInjector.injectAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
    return instance;
  }

  /**
   * The Genuss preferences are requested twice in this helper, once for the base field and once
   * for the activity field. Each request is a separate module call.
   */
  @SuppressWarnings("unchecked")
  private RegistrationActivity injectRegistrationActivity(RegistrationActivity instance) {
    BaseActivity_MembersInjector.injectUserRepository(instance, provideUserDataSourceProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectShopDataSource(instance, provideShopDataSourceProvider.get());
    BaseActivity_MembersInjector.injectPaymentDataSource(instance, providePaymentDataSourceProvider.get());
    BaseActivity_MembersInjector.injectSettingsDataSource(instance, provideSettingsDataSourceProvider.get());
    BaseActivity_MembersInjector.injectGenussPreferencesManager(instance, provideGenussPreferencesDataSource());
    BaseActivity_MembersInjector.injectErrorDataSource(instance, provideErrorDataSourceProvider.get());
    BaseActivity_MembersInjector.injectSdk(instance, provideSdkProvider.get());
    RegistrationActivity_MembersInjector.injectGenussPreferencesManager(instance, provideGenussPreferencesDataSource());
    RegistrationActivity_MembersInjector.injectGlobalPreferencesDataSource(instance, provideGlobalPreferencesDataSource());
    RegistrationActivity_MembersInjector.injectSettingsDataSource(instance, provideSettingsDataSourceProvider.get());
    return instance;
  }

  /**
   * The offer source comes from the offer provider; its first get() creates the HTTP cache and
   * client that the product source later reuses.
   */
  @SuppressWarnings("unchecked")
  private OfferListPresenter injectOfferListPresenter(OfferListPresenter instance) {
    OfferListPresenter_MembersInjector.injectOfferDataSource(instance, provideUserDataSourceProvider2.get());
    OfferListPresenter_MembersInjector.injectUserDataSource(instance, provideUserDataSourceProvider.get());
    OfferListPresenter_MembersInjector.injectShoppingListDataSource(instance, provideShoppingListDataSourceProvider.get());
    OfferListPresenter_MembersInjector.injectErrorDataSource(instance, provideErrorDataSourceProvider.get());
    OfferListPresenter_MembersInjector.injectAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
    OfferListPresenter_MembersInjector.injectSettingsDataSource(instance, provideSettingsDataSourceProvider.get());
    return instance;
  }

  /**
   * Offer detail fragment receives the shared offer source and settings.
   */
  @SuppressWarnings("unchecked")
  private OfferDetailFragment injectOfferDetailFragment(OfferDetailFragment instance) {
    BaseFragment_MembersInjector.injectUserDataSource(instance, provideUserDataSourceProvider.get());
    BaseFragment_MembersInjector.injectErrorDataSource(instance, provideErrorDataSourceProvider.get());
    BaseFragment_MembersInjector.injectSdk(instance, provideSdkProvider.get());
    OfferDetailFragment_MembersInjector.injectOfferDataSource(instance, provideUserDataSourceProvider2.get());
    OfferDetailFragment_MembersInjector.injectSettingsDataSource(instance, provideSettingsDataSourceProvider.get());
    return instance;
  }

  /**
   * Handout fragment gets the offer source and analytics on top of the base fields.
   */
  @SuppressWarnings("unchecked")
  private HandoutOfferFragment injectHandoutOfferFragment(HandoutOfferFragment instance) {
    BaseFragment_MembersInjector.injectUserDataSource(instance, provideUserDataSourceProvider.get());
    BaseFragment_MembersInjector.injectErrorDataSource(instance, provideErrorDataSourceProvider.get());
    BaseFragment_MembersInjector.injectSdk(instance, provideSdkProvider.get());
    HandoutOfferFragment_MembersInjector.injectOfferDataSource(instance, provideUserDataSourceProvider2.get());
    HandoutOfferFragment_MembersInjector.injectAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
    return instance;
  }

  /**
   * Navigation delegate needs only analytics.
   */
  @SuppressWarnings("unchecked")
  private NavigationDelegate injectNavigationDelegate(NavigationDelegate instance) {
    NavigationDelegate_MembersInjector.injectAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
    return instance;
  }

  /**
   * User is written through both the base and login injectors and resolves to one object.
   */
  @SuppressWarnings("unchecked")
  private LoginFragment injectLoginFragment(LoginFragment instance) {
    BaseFragment_MembersInjector.injectUserDataSource(instance, provideUserDataSourceProvider.get());
    BaseFragment_MembersInjector.injectErrorDataSource(instance, provideErrorDataSourceProvider.get());
    BaseFragment_MembersInjector.injectSdk(instance, provideSdkProvider.get());
    LoginFragment_MembersInjector.injectUserDataSource(instance, provideUserDataSourceProvider.get());
    LoginFragment_MembersInjector.injectSettingsDataSource(instance, provideSettingsDataSourceProvider.get());
    return instance;
  }

  /**
   * Route factory reads the payment and user singletons.
   */
  @SuppressWarnings("unchecked")
  private DefaultRoutesFactory injectDefaultRoutesFactory(DefaultRoutesFactory instance) {
    DefaultRoutesFactory_MembersInjector.injectPaymentDataSource(instance, providePaymentDataSourceProvider.get());
    DefaultRoutesFactory_MembersInjector.injectUserDataSource(instance, provideUserDataSourceProvider.get());
    return instance;
  }

  /**
   * User and error are each set by two injectors; analytics is added last.
   */
  @SuppressWarnings("unchecked")
  private PaymentIntroFragment injectPaymentIntroFragment(PaymentIntroFragment instance) {
    BaseFragment_MembersInjector.injectUserDataSource(instance, provideUserDataSourceProvider.get());
    BaseFragment_MembersInjector.injectErrorDataSource(instance, provideErrorDataSourceProvider.get());
    BaseFragment_MembersInjector.injectSdk(instance, provideSdkProvider.get());
    PaymentIntroFragment_MembersInjector.injectUserDataSource(instance, provideUserDataSourceProvider.get());
    PaymentIntroFragment_MembersInjector.injectErrorDataSource(instance, provideErrorDataSourceProvider.get());
    PaymentIntroFragment_MembersInjector.injectAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
    return instance;
  }

  /**
   * Payment and a second user field are added to the base fragment fields.
   */
  @SuppressWarnings("unchecked")
  private PaymentPendingFragment injectPaymentPendingFragment(PaymentPendingFragment instance) {
    BaseFragment_MembersInjector.injectUserDataSource(instance, provideUserDataSourceProvider.get());
    BaseFragment_MembersInjector.injectErrorDataSource(instance, provideErrorDataSourceProvider.get());
    BaseFragment_MembersInjector.injectSdk(instance, provideSdkProvider.get());
    PaymentPendingFragment_MembersInjector.injectPaymentDataSource(instance, providePaymentDataSourceProvider.get());
    PaymentPendingFragment_MembersInjector.injectUserDataSource(instance, provideUserDataSourceProvider.get());
    return instance;
  }

  /**
   * The intro pager adds user, payment, error and analytics; user and error match the base values.
   */
  @SuppressWarnings("unchecked")
  private PaymentIntroPagerFragment injectPaymentIntroPagerFragment(
      PaymentIntroPagerFragment instance) {
    BaseFragment_MembersInjector.injectUserDataSource(instance, provideUserDataSourceProvider.get());
    BaseFragment_MembersInjector.injectErrorDataSource(instance, provideErrorDataSourceProvider.get());
    BaseFragment_MembersInjector.injectSdk(instance, provideSdkProvider.get());
    PaymentIntroPagerFragment_MembersInjector.injectUserDataSource(instance, provideUserDataSourceProvider.get());
    PaymentIntroPagerFragment_MembersInjector.injectPaymentDataSource(instance, providePaymentDataSourceProvider.get());
    PaymentIntroPagerFragment_MembersInjector.injectErrorDataSource(instance, provideErrorDataSourceProvider.get());
    PaymentIntroPagerFragment_MembersInjector.injectAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
    return instance;
  }

  /**
   * The pending pager adds payment and user; user is the same memoized object as the base field.
   */
  @SuppressWarnings("unchecked")
  private PaymentPendingPagerFragment injectPaymentPendingPagerFragment(
      PaymentPendingPagerFragment instance) {
    BaseFragment_MembersInjector.injectUserDataSource(instance, provideUserDataSourceProvider.get());
    BaseFragment_MembersInjector.injectErrorDataSource(instance, provideErrorDataSourceProvider.get());
    BaseFragment_MembersInjector.injectSdk(instance, provideSdkProvider.get());
    PaymentPendingPagerFragment_MembersInjector.injectPaymentDataSource(instance, providePaymentDataSourceProvider.get());
    PaymentPendingPagerFragment_MembersInjector.injectUserDataSource(instance, provideUserDataSourceProvider.get());
    return instance;
  }

  /**
   * Offer list fragment adds only settings; its presenter gets the offer source separately.
   */
  @SuppressWarnings("unchecked")
  private OfferListFragment injectOfferListFragment(OfferListFragment instance) {
    BaseFragment_MembersInjector.injectUserDataSource(instance, provideUserDataSourceProvider.get());
    BaseFragment_MembersInjector.injectErrorDataSource(instance, provideErrorDataSourceProvider.get());
    BaseFragment_MembersInjector.injectSdk(instance, provideSdkProvider.get());
    OfferListFragment_MembersInjector.injectSettingsDataSource(instance, provideSettingsDataSourceProvider.get());
    return instance;
  }

  /**
   * User is injected as both the base data source and the repository field, each the same
   * instance.
   */
  @SuppressWarnings("unchecked")
  private AccountFragment injectAccountFragment(AccountFragment instance) {
    BaseFragment_MembersInjector.injectUserDataSource(instance, provideUserDataSourceProvider.get());
    BaseFragment_MembersInjector.injectErrorDataSource(instance, provideErrorDataSourceProvider.get());
    BaseFragment_MembersInjector.injectSdk(instance, provideSdkProvider.get());
    AccountFragment_MembersInjector.injectUserRepository(instance, provideUserDataSourceProvider.get());
    AccountFragment_MembersInjector.injectSettingsDataSource(instance, provideSettingsDataSourceProvider.get());
    AccountFragment_MembersInjector.injectErrorDataSource(instance, provideErrorDataSourceProvider.get());
    AccountFragment_MembersInjector.injectAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
    return instance;
  }

  /**
   * Vouchers overview adds only the settings source.
   */
  @SuppressWarnings("unchecked")
  private VouchersOverviewFragment injectVouchersOverviewFragment(VouchersOverviewFragment instance) {
    BaseFragment_MembersInjector.injectUserDataSource(instance, provideUserDataSourceProvider.get());
    BaseFragment_MembersInjector.injectErrorDataSource(instance, provideErrorDataSourceProvider.get());
    BaseFragment_MembersInjector.injectSdk(instance, provideSdkProvider.get());
    VouchersOverviewFragment_MembersInjector.injectSettingsDataSource(instance, provideSettingsDataSourceProvider.get());
    return instance;
  }

  /**
   * The product source shares the OkHttpClient with offers; the shopping-list source shares the
   * BoxStore with type-ahead.
   */
  @SuppressWarnings("unchecked")
  private ShoppingListScannerPresenter injectShoppingListScannerPresenter(
      ShoppingListScannerPresenter instance) {
    ShoppingListScannerPresenter_MembersInjector.injectShoppingListDataSource(instance, provideShoppingListDataSourceProvider.get());
    ShoppingListScannerPresenter_MembersInjector.injectProductsDataSource(instance, provideProductDataSourceProvider.get());
    ShoppingListScannerPresenter_MembersInjector.injectAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
    return instance;
  }

  /**
   * PIN presenter gets payment, favorites, analytics and error, all memoized.
   */
  @SuppressWarnings("unchecked")
  private PinPresenter injectPinPresenter(PinPresenter instance) {
    PinPresenter_MembersInjector.injectPaymentDataSource(instance, providePaymentDataSourceProvider.get());
    PinPresenter_MembersInjector.injectFavoriteShopManager(instance, provideFavoriteShopManagerProvider.get());
    PinPresenter_MembersInjector.injectAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
    PinPresenter_MembersInjector.injectErrorDataSource(instance, provideErrorDataSourceProvider.get());
    return instance;
  }

  /**
   * Adds analytics to the base fragment fields.
   */
  @SuppressWarnings("unchecked")
  private PaymentRegistrationSuccessFragment injectPaymentRegistrationSuccessFragment(
      PaymentRegistrationSuccessFragment instance) {
    BaseFragment_MembersInjector.injectUserDataSource(instance, provideUserDataSourceProvider.get());
    BaseFragment_MembersInjector.injectErrorDataSource(instance, provideErrorDataSourceProvider.get());
    BaseFragment_MembersInjector.injectSdk(instance, provideSdkProvider.get());
    PaymentRegistrationSuccessFragment_MembersInjector.injectAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
    return instance;
  }

  /**
   * Contact screen adds analytics.
   */
  @SuppressWarnings("unchecked")
  private ContactFragment injectContactFragment(ContactFragment instance) {
    BaseFragment_MembersInjector.injectUserDataSource(instance, provideUserDataSourceProvider.get());
    BaseFragment_MembersInjector.injectErrorDataSource(instance, provideErrorDataSourceProvider.get());
    BaseFragment_MembersInjector.injectSdk(instance, provideSdkProvider.get());
    ContactFragment_MembersInjector.injectAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
    return instance;
  }

  /**
   * Card-link screen adds analytics.
   */
  @SuppressWarnings("unchecked")
  private LinkDeutschlandCardFragment injectLinkDeutschlandCardFragment(
      LinkDeutschlandCardFragment instance) {
    BaseFragment_MembersInjector.injectUserDataSource(instance, provideUserDataSourceProvider.get());
    BaseFragment_MembersInjector.injectErrorDataSource(instance, provideErrorDataSourceProvider.get());
    BaseFragment_MembersInjector.injectSdk(instance, provideSdkProvider.get());
    LinkDeutschlandCardFragment_MembersInjector.injectAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
    return instance;
  }

  /**
   * Only the three inherited fields are filled; no receipt-fragment-specific injector runs.
   */
  @SuppressWarnings("unchecked")
  private ReceiptFragment injectReceiptFragment(ReceiptFragment instance) {
    BaseFragment_MembersInjector.injectUserDataSource(instance, provideUserDataSourceProvider.get());
    BaseFragment_MembersInjector.injectErrorDataSource(instance, provideErrorDataSourceProvider.get());
    BaseFragment_MembersInjector.injectSdk(instance, provideSdkProvider.get());
    return instance;
  }

  /**
   * Loyalty screen adds analytics.
   */
  @SuppressWarnings("unchecked")
  private LoyaltyFragment injectLoyaltyFragment(LoyaltyFragment instance) {
    BaseFragment_MembersInjector.injectUserDataSource(instance, provideUserDataSourceProvider.get());
    BaseFragment_MembersInjector.injectErrorDataSource(instance, provideErrorDataSourceProvider.get());
    BaseFragment_MembersInjector.injectSdk(instance, provideSdkProvider.get());
    LoyaltyFragment_MembersInjector.injectAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
    return instance;
  }

  /**
   * Stage presenter needs only analytics.
   */
  @SuppressWarnings("unchecked")
  private StatusStagePresenter injectStatusStagePresenter(StatusStagePresenter instance) {
    StatusStagePresenter_MembersInjector.injectAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
    return instance;
  }

  /**
   * After the base activity set, the debug screen gets a fresh global-preference object.
   */
  @SuppressWarnings("unchecked")
  private DebugSettingsActivity injectDebugSettingsActivity(DebugSettingsActivity instance) {
    BaseActivity_MembersInjector.injectUserRepository(instance, provideUserDataSourceProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectShopDataSource(instance, provideShopDataSourceProvider.get());
    BaseActivity_MembersInjector.injectPaymentDataSource(instance, providePaymentDataSourceProvider.get());
    BaseActivity_MembersInjector.injectSettingsDataSource(instance, provideSettingsDataSourceProvider.get());
    BaseActivity_MembersInjector.injectGenussPreferencesManager(instance, provideGenussPreferencesDataSource());
    BaseActivity_MembersInjector.injectErrorDataSource(instance, provideErrorDataSourceProvider.get());
    BaseActivity_MembersInjector.injectSdk(instance, provideSdkProvider.get());
    DebugSettingsActivity_MembersInjector.injectGlobalPreferences(instance, provideGlobalPreferencesDataSource());
    return instance;
  }

  /**
   * Presenter gets the Context, analytics, couponing, shop and favorites. The couponing and
   * favorites lookups both build the user data source if it is missing.
   */
  @SuppressWarnings("unchecked")
  private ActionCodePresenter injectActionCodePresenter(ActionCodePresenter instance) {
    ActionCodePresenter_MembersInjector.injectContext(instance, provideContextProvider.get());
    ActionCodePresenter_MembersInjector.injectAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
    ActionCodePresenter_MembersInjector.injectCouponDataSource(instance, provideCouponingDataSourceProvider.get());
    ActionCodePresenter_MembersInjector.injectShopDataSource(instance, provideShopDataSourceProvider.get());
    ActionCodePresenter_MembersInjector.injectFavoriteShopManager(instance, provideFavoriteShopManagerProvider.get());
    return instance;
  }

  /**
   * The stage fragment receives a new ActivationProcessUseCase, not shared with other screens.
   */
  @SuppressWarnings("unchecked")
  private ActionCodeStageFragment injectActionCodeStageFragment(ActionCodeStageFragment instance) {
    BaseFragment_MembersInjector.injectUserDataSource(instance, provideUserDataSourceProvider.get());
    BaseFragment_MembersInjector.injectErrorDataSource(instance, provideErrorDataSourceProvider.get());
    BaseFragment_MembersInjector.injectSdk(instance, provideSdkProvider.get());
    ActionCodeStageFragment_MembersInjector.injectActivationProcessUseCase(instance, getActivationProcessUseCase());
    return instance;
  }

  /**
   * Gets its own new use case plus analytics.
   */
  @SuppressWarnings("unchecked")
  private ActionCodeFragment injectActionCodeFragment(ActionCodeFragment instance) {
    BaseFragment_MembersInjector.injectUserDataSource(instance, provideUserDataSourceProvider.get());
    BaseFragment_MembersInjector.injectErrorDataSource(instance, provideErrorDataSourceProvider.get());
    BaseFragment_MembersInjector.injectSdk(instance, provideSdkProvider.get());
    ActionCodeFragment_MembersInjector.injectActivationProcessUseCase(instance, getActivationProcessUseCase());
    ActionCodeFragment_MembersInjector.injectAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
    return instance;
  }

  /**
   * Header holder shares the single ImageSource.
   */
  @SuppressWarnings("unchecked")
  private ReceiptHeaderViewHolder injectReceiptHeaderViewHolder(ReceiptHeaderViewHolder instance) {
    ReceiptHeaderViewHolder_MembersInjector.injectImageSource(instance, provideImageSourceProvider.get());
    return instance;
  }

  /**
   * Tracing presenter gets the memoized Context and analytics.
   */
  @SuppressWarnings("unchecked")
  private TracingPresenter injectTracingPresenter(TracingPresenter instance) {
    TracingPresenter_MembersInjector.injectContext(instance, provideContextProvider.get());
    TracingPresenter_MembersInjector.injectAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
    return instance;
  }

  /**
   * Adds analytics to the base fragment fields.
   */
  @SuppressWarnings("unchecked")
  private TracingFragment injectTracingFragment(TracingFragment instance) {
    BaseFragment_MembersInjector.injectUserDataSource(instance, provideUserDataSourceProvider.get());
    BaseFragment_MembersInjector.injectErrorDataSource(instance, provideErrorDataSourceProvider.get());
    BaseFragment_MembersInjector.injectSdk(instance, provideSdkProvider.get());
    TracingFragment_MembersInjector.injectAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
    return instance;
  }

  /**
   * Adds a fresh global-preference object to the base fields.
   */
  @SuppressWarnings("unchecked")
  private TracingScannerFragment injectTracingScannerFragment(TracingScannerFragment instance) {
    BaseFragment_MembersInjector.injectUserDataSource(instance, provideUserDataSourceProvider.get());
    BaseFragment_MembersInjector.injectErrorDataSource(instance, provideErrorDataSourceProvider.get());
    BaseFragment_MembersInjector.injectSdk(instance, provideSdkProvider.get());
    TracingScannerFragment_MembersInjector.injectGlobalPreferencesDataSource(instance, provideGlobalPreferencesDataSource());
    return instance;
  }

  /**
   * The instance-ID service needs only the Sdk, which pulls in no other binding.
   */
  @SuppressWarnings("unchecked")
  private PushFirebaseInstanceIDService injectPushFirebaseInstanceIDService(
      PushFirebaseInstanceIDService instance) {
    PushFirebaseInstanceIDService_MembersInjector.injectSdk(instance, provideSdkProvider.get());
    return instance;
  }

  /**
   * Fills seven fields. The category mapping comes from an inline module call equal to
   * provideCategoryMappingDataSource. The shopping-list and type-ahead sources read one BoxStore,
   * and global preferences come from a new call.
   */
  @SuppressWarnings("unchecked")
  private ShoppingListPresenter injectShoppingListPresenter(ShoppingListPresenter instance) {
    ShoppingListPresenter_MembersInjector.injectShoppingListDataSource(instance, provideShoppingListDataSourceProvider.get());
    ShoppingListPresenter_MembersInjector.injectSdk(instance, provideSdkProvider.get());
    ShoppingListPresenter_MembersInjector.injectGlobalPrefs(instance, provideGlobalPreferencesDataSource());
    ShoppingListPresenter_MembersInjector.injectCategoryMappingDataSource(instance, PreferenceModule_ProvidesCategoryMappingManagerFactory.proxyProvidesCategoryMappingManager(preferenceModule));
    ShoppingListPresenter_MembersInjector.injectShoppingListTypeAheadDataSource(instance, provideShoppingListTypeAheadDataSourceProvider.get());
    ShoppingListPresenter_MembersInjector.injectContext(instance, provideContextProvider.get());
    ShoppingListPresenter_MembersInjector.injectAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
    return instance;
  }

  /**
   * Count presenter gets only the shared shopping-list source.
   */
  @SuppressWarnings("unchecked")
  private ShoppingListCountPresenter injectShoppingListCountPresenter(
      ShoppingListCountPresenter instance) {
    ShoppingListCountPresenter_MembersInjector.injectShoppingListDataSource(instance, provideShoppingListDataSourceProvider.get());
    return instance;
  }

  /**
   * Webview presenter gets analytics.
   */
  @SuppressWarnings("unchecked")
  private WebviewPresenter injectWebviewPresenter(WebviewPresenter instance) {
    WebviewPresenter_MembersInjector.injectAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
    return instance;
  }

  /**
   * Registration presenter gets analytics.
   */
  @SuppressWarnings("unchecked")
  private RegistrationPresenter injectRegistrationPresenter(RegistrationPresenter instance) {
    RegistrationPresenter_MembersInjector.injectAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
    return instance;
  }

  /**
   * Receives the Context, couponing, image, favorites, shop and analytics. The shop source's first
   * get() can build the error and location chain.
   */
  @SuppressWarnings("unchecked")
  private ActionCodeStagePresenter injectActionCodeStagePresenter(ActionCodeStagePresenter instance) {
    ActionCodeStagePresenter_MembersInjector.injectContext(instance, provideContextProvider.get());
    ActionCodeStagePresenter_MembersInjector.injectCouponingDataSource(instance, provideCouponingDataSourceProvider.get());
    ActionCodeStagePresenter_MembersInjector.injectImageSource(instance, provideImageSourceProvider.get());
    ActionCodeStagePresenter_MembersInjector.injectFavoriteShopManager(instance, provideFavoriteShopManagerProvider.get());
    ActionCodeStagePresenter_MembersInjector.injectShopDataSource(instance, provideShopDataSourceProvider.get());
    ActionCodeStagePresenter_MembersInjector.injectAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
    return instance;
  }

  /**
   * Genuss preferences are a fresh call; the other six values are memoized singletons.
   */
  @SuppressWarnings("unchecked")
  private ShopsPresenter injectShopsPresenter(ShopsPresenter instance) {
    ShopsPresenter_MembersInjector.injectShopDataSource(instance, provideShopDataSourceProvider.get());
    ShopsPresenter_MembersInjector.injectCouponingDataSource(instance, provideCouponingDataSourceProvider.get());
    ShopsPresenter_MembersInjector.injectContext(instance, provideContextProvider.get());
    ShopsPresenter_MembersInjector.injectAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
    ShopsPresenter_MembersInjector.injectFavoriteShopManager(instance, provideFavoriteShopManagerProvider.get());
    ShopsPresenter_MembersInjector.injectSettingsDataSource(instance, provideSettingsDataSourceProvider.get());
    ShopsPresenter_MembersInjector.injectGenussPreferencesManager(instance, provideGenussPreferencesDataSource());
    return instance;
  }

  /**
   * Analytics is delivered through the injector method named injectRaldetecAnalytic, the same
   * manager as elsewhere.
   */
  @SuppressWarnings("unchecked")
  private CouponsStagePresenter injectCouponsStagePresenter(CouponsStagePresenter instance) {
    CouponsStagePresenter_MembersInjector.injectErrorDataSource(instance, provideErrorDataSourceProvider.get());
    CouponsStagePresenter_MembersInjector.injectRaldetecAnalytic(instance, provideAnalyticsManagerProvider.get());
    return instance;
  }

  /**
   * Inner class, so it reads the parent's providers through DaggerDataComponent.this and never
   * creates its own copies of them. Only the shop icon binding is local.
   */
  private final class ShopHelperComponentImpl implements ShopHelperComponent {
    /**
     * Memoized per subcomponent: each plus call yields a separate ShopIconSource instance.
     */
    private Provider<ShopIconSource> provideShopIconSourceProvider;

    /**
     * Created only by plus, which has already rejected a null module.
     */
    private ShopHelperComponentImpl(ShopHelperModule shopHelperModuleParam) {
      initialize(shopHelperModuleParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ShopHelperModule shopHelperModuleParam) {
      // Needs only the module, so wiring is a single step with no ordering constraints.
      this.provideShopIconSourceProvider = DoubleCheck.provider(ShopHelperModule_ProvideShopIconSourceFactory.create(shopHelperModuleParam));
    }

    @Override
    public void inject(MapFragment mapFragment) {
      injectMapFragment(mapFragment);
    }

    @Override
    public void inject(ShopDetailActivity shopDetailActivity) {
      injectShopDetailActivity(shopDetailActivity);
    }

    /**
     * Mixes the parent's image, analytics and error singletons with this subcomponent's icon
     * source.
     */
    @SuppressWarnings("unchecked")
    private MapFragment injectMapFragment(MapFragment instance) {
      MapFragment_MembersInjector.injectImageSource(instance, DaggerDataComponent.this.provideImageSourceProvider.get());
      MapFragment_MembersInjector.injectShopIconSource(instance, provideShopIconSourceProvider.get());
      MapFragment_MembersInjector.injectAnalyticsManager(instance, DaggerDataComponent.this.provideAnalyticsManagerProvider.get());
      MapFragment_MembersInjector.injectErrorDataSource(instance, DaggerDataComponent.this.provideErrorDataSourceProvider.get());
      return instance;
    }

    /**
     * Runs the same eight BaseActivity injections as the parent's activity helpers, reaching into
     * the parent for each, then adds the local icon source and the parent's settings and image.
     */
    @SuppressWarnings("unchecked")
    private ShopDetailActivity injectShopDetailActivity(ShopDetailActivity instance) {
      BaseActivity_MembersInjector.injectUserRepository(instance, DaggerDataComponent.this.provideUserDataSourceProvider.get());
      BaseActivity_MembersInjector.injectAnalyticsManager(instance, DaggerDataComponent.this.provideAnalyticsManagerProvider.get());
      BaseActivity_MembersInjector.injectShopDataSource(instance, DaggerDataComponent.this.provideShopDataSourceProvider.get());
      BaseActivity_MembersInjector.injectPaymentDataSource(instance, DaggerDataComponent.this.providePaymentDataSourceProvider.get());
      BaseActivity_MembersInjector.injectSettingsDataSource(instance, DaggerDataComponent.this.provideSettingsDataSourceProvider.get());
      BaseActivity_MembersInjector.injectGenussPreferencesManager(instance, DaggerDataComponent.this.provideGenussPreferencesDataSource());
      BaseActivity_MembersInjector.injectErrorDataSource(instance, DaggerDataComponent.this.provideErrorDataSourceProvider.get());
      BaseActivity_MembersInjector.injectSdk(instance, DaggerDataComponent.this.provideSdkProvider.get());
      ShopDetailActivity_MembersInjector.injectShopIconSource(instance, provideShopIconSourceProvider.get());
      ShopDetailActivity_MembersInjector.injectSettingsDataSource(instance, DaggerDataComponent.this.provideSettingsDataSourceProvider.get());
      ShopDetailActivity_MembersInjector.injectImageSource(instance, DaggerDataComponent.this.provideImageSourceProvider.get());
      return instance;
    }
  }

  /**
   * Collects modules before construction. Setting a module twice keeps the last value, and build
   * may be called more than once, each time producing a new component.
   */
  public static final class Builder {
    private UserModule userModule;

    private DatabaseModule databaseModule;

    private UiModule uiModule;

    private PreferenceModule preferenceModule;

    private SettingsModule settingsModule;

    private PaymentModule paymentModule;

    private LocationModule locationModule;

    private AnalyticsModule analyticsModule;

    private ShopModule shopModule;

    private ErrorModule errorModule;

    private ShoppingListModule shoppingListModule;

    private ImageModule imageModule;

    private OfferModule offerModule;

    private RestModule restModule;

    private ProductModule productModule;

    private UtilModule utilModule;

    /**
     * Private so instances come only from DaggerDataComponent.builder.
     */
    private Builder() {
    }

    /**
     * Each setter rejects null with an exception and returns this for chaining. The other setters
     * below follow the same pattern.
     */
    public Builder restModule(RestModule restModule) {
      this.restModule = Preconditions.checkNotNull(restModule);
      return this;
    }

    public Builder imageModule(ImageModule imageModule) {
      this.imageModule = Preconditions.checkNotNull(imageModule);
      return this;
    }

    public Builder locationModule(LocationModule locationModule) {
      this.locationModule = Preconditions.checkNotNull(locationModule);
      return this;
    }

    public Builder uiModule(UiModule uiModule) {
      this.uiModule = Preconditions.checkNotNull(uiModule);
      return this;
    }

    public Builder userModule(UserModule userModule) {
      this.userModule = Preconditions.checkNotNull(userModule);
      return this;
    }

    public Builder analyticsModule(AnalyticsModule analyticsModule) {
      this.analyticsModule = Preconditions.checkNotNull(analyticsModule);
      return this;
    }

    public Builder shopModule(ShopModule shopModule) {
      this.shopModule = Preconditions.checkNotNull(shopModule);
      return this;
    }

    public Builder databaseModule(DatabaseModule databaseModule) {
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }

    public Builder paymentModule(PaymentModule paymentModule) {
      this.paymentModule = Preconditions.checkNotNull(paymentModule);
      return this;
    }

    public Builder utilModule(UtilModule utilModule) {
      this.utilModule = Preconditions.checkNotNull(utilModule);
      return this;
    }

    public Builder settingsModule(SettingsModule settingsModule) {
      this.settingsModule = Preconditions.checkNotNull(settingsModule);
      return this;
    }

    public Builder preferenceModule(PreferenceModule preferenceModule) {
      this.preferenceModule = Preconditions.checkNotNull(preferenceModule);
      return this;
    }

    public Builder offerModule(OfferModule offerModule) {
      this.offerModule = Preconditions.checkNotNull(offerModule);
      return this;
    }

    public Builder errorModule(ErrorModule errorModule) {
      this.errorModule = Preconditions.checkNotNull(errorModule);
      return this;
    }

    public Builder shoppingListModule(ShoppingListModule shoppingListModule) {
      this.shoppingListModule = Preconditions.checkNotNull(shoppingListModule);
      return this;
    }

    public Builder productModule(ProductModule productModule) {
      this.productModule = Preconditions.checkNotNull(productModule);
      return this;
    }

    /**
     * Validates the required modules and defaults the rest, then constructs the component. With
     * only the six required modules set, ten optional modules are created here with no-argument
     * constructors.
     */
    public DataComponent build() {
      // User, database, UI, payment, shop and error modules have no default. If any is unset, this
      // check throws before a component is created.
      Preconditions.checkBuilderRequirement(userModule, UserModule.class);
      Preconditions.checkBuilderRequirement(databaseModule, DatabaseModule.class);
      Preconditions.checkBuilderRequirement(uiModule, UiModule.class);
      // Optional module: replaced by a new instance when unset. The defaulted instance stays in
      // the builder, so a second build reuses it.
      if (preferenceModule == null) {
        this.preferenceModule = new PreferenceModule();
      }
      if (settingsModule == null) {
        this.settingsModule = new SettingsModule();
      }
      // Payment has no default, so this check throws if paymentModule was never set.
      Preconditions.checkBuilderRequirement(paymentModule, PaymentModule.class);
      if (locationModule == null) {
        this.locationModule = new LocationModule();
      }
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      // Shop and error are required as well; either one missing ends the build here.
      Preconditions.checkBuilderRequirement(shopModule, ShopModule.class);
      Preconditions.checkBuilderRequirement(errorModule, ErrorModule.class);
      if (shoppingListModule == null) {
        this.shoppingListModule = new ShoppingListModule();
      }
      if (imageModule == null) {
        this.imageModule = new ImageModule();
      }
      if (offerModule == null) {
        this.offerModule = new OfferModule();
      }
      if (restModule == null) {
        this.restModule = new RestModule();
      }
      if (productModule == null) {
        this.productModule = new ProductModule();
      }
      if (utilModule == null) {
        this.utilModule = new UtilModule();
      }
      // Module order must match the constructor's parameter order, which passes them straight to
      // initialize.
      return new DaggerDataComponent(userModule, databaseModule, uiModule, preferenceModule, settingsModule, paymentModule, locationModule, analyticsModule, shopModule, errorModule, shoppingListModule, imageModule, offerModule, restModule, productModule, utilModule);
    }
  }
}
