/*
 * Application-wide Dagger object graph that combines the listed modules into one singleton-scoped
 * component, which other code uses in two ways. Its inject methods fill the @Inject fields and
 * methods of an already created activity, fragment, presenter, view, view holder or service. Its
 * no-argument getters hand single bindings to code that is not injected itself. plus() opens a
 * child component with shop helper bindings on top of this graph, and every type requested
 * anywhere here must be bound in one of the modules or Dagger rejects the component at build time.
 */
package de.raldetec.app.data;

import android.content.Context;

import dagger.Component;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.app.BaseApplication;
import de.raldetec.app.ErrorDataSource;
import de.raldetec.app.ErrorModule;
import de.raldetec.app.PreferenceModule;
import de.raldetec.app.UiModule;
import de.raldetec.app.UtilModule;
import de.raldetec.app.data.analytic.AnalyticsModule;
import de.raldetec.app.data.image.ImageModule;
import de.raldetec.app.data.image.source.ImageSource;
import de.raldetec.app.data.shop.FavoriteShopManager;
import de.raldetec.app.data.shop.ShopDataSource;
import de.raldetec.app.data.shop.ShopHelperComponent;
import de.raldetec.app.data.shop.ShopHelperModule;
import de.raldetec.app.data.shop.ShopModule;
import de.raldetec.app.data.shoppinglist.ShoppingListDataSource;
import de.raldetec.app.data.shoppinglist.ShoppingListModule;
import de.raldetec.app.data.user.UserDataSource;
import de.raldetec.app.data.user.UserModule;
import de.raldetec.app.navigation.DefaultRoutesFactory;
import de.raldetec.app.navigation.ui.NavigationDelegate;
import de.raldetec.app.service.AppStartedEventService;
import de.raldetec.app.service.PushFirebaseInstanceIDService;
import de.raldetec.app.service.PushFirebaseMessagingService;
import de.raldetec.app.ui.ActivationFragment;
import de.raldetec.app.ui.BaseActivity;
import de.raldetec.app.ui.BaseFragment;
import de.raldetec.app.ui.WebviewPresenter;
import de.raldetec.app.ui.account.AccountFragment;
import de.raldetec.app.ui.account.DeutschlandCardFragment;
import de.raldetec.app.ui.account.DeutschlandCardPresenter;
import de.raldetec.app.ui.account.LinkDeutschlandCardFragment;
import de.raldetec.app.ui.actioncode.TrackActivationCode;
import de.raldetec.app.ui.actioncode.landingpage.ActionCodeFragment;
import de.raldetec.app.ui.actioncode.landingpage.ActionCodePresenter;
import de.raldetec.app.ui.actioncode.stage.ActionCodeStageFragment;
import de.raldetec.app.ui.actioncode.stage.ActionCodeStagePresenter;
import de.raldetec.app.ui.checkout.CheckoutFragment;
import de.raldetec.app.ui.checkout.CheckoutPresenter;
import de.raldetec.app.ui.common.EmptyStateView;
import de.raldetec.app.ui.common.mvp.checkout.PayAndCollectPresenter;
import de.raldetec.app.ui.common.mvp.presenter.ActiveCouponViewPresenter;
import de.raldetec.app.ui.contact.ContactFragment;
import de.raldetec.app.ui.coupons.autoactive.VouchersOverviewFragment;
import de.raldetec.app.ui.coupons.detail.CouponDetailFragment;
import de.raldetec.app.ui.coupons.detail.CouponDetailPresenter;
import de.raldetec.app.ui.coupons.detail.GiftDetailFragment;
import de.raldetec.app.ui.coupons.detail.GiftDetailPresenter;
import de.raldetec.app.ui.coupons.selectable.CouponOverviewActivity;
import de.raldetec.app.ui.coupons.selectable.CouponOverviewPresenter;
import de.raldetec.app.ui.coupons.selectable.CouponStatePresenter;
import de.raldetec.app.ui.coupons.selectable.stage.CouponsStageFragment;
import de.raldetec.app.ui.coupons.selectable.stage.CouponsStagePresenter;
import de.raldetec.app.ui.debug.DebugSettingsActivity;
import de.raldetec.app.ui.login.LoginFragment;
import de.raldetec.app.ui.login.LoginPresenter;
import de.raldetec.app.ui.offer.OfferListFragment;
import de.raldetec.app.ui.offer.OfferListPresenter;
import de.raldetec.app.ui.offer.detail.OfferDetailFragment;
import de.raldetec.app.ui.offer.detail.OfferDetailPresenter;
import de.raldetec.app.ui.offer.handout.HandoutOfferFragment;
import de.raldetec.app.ui.overview.ShopPager;
import de.raldetec.app.ui.overview.ShopPagerAdapter;
import de.raldetec.app.ui.payment.PaymentIntroFragment;
import de.raldetec.app.ui.payment.PaymentPendingFragment;
import de.raldetec.app.ui.payment.debug.PaymentDebugPresenter;
import de.raldetec.app.ui.payment.pay.LimitExpiredPresenter;
import de.raldetec.app.ui.payment.pay.PinPresenter;
import de.raldetec.app.ui.payment.registration.PaymentIntroPagerFragment;
import de.raldetec.app.ui.payment.registration.PaymentPendingPagerFragment;
import de.raldetec.app.ui.payment.registration.PaymentRegistrationActivity;
import de.raldetec.app.ui.payment.registration.PaymentRegistrationSuccessFragment;
import de.raldetec.app.ui.payment.registration.summary.SummaryFragment;
import de.raldetec.app.ui.payment.registration.summary.SummaryPresenter;
import de.raldetec.app.ui.payment.verification.PaymentSmsPendingFragment;
import de.raldetec.app.ui.payment.verification.PaymentSmsPendingPresenter;
import de.raldetec.app.ui.receipt.ReceiptFragment;
import de.raldetec.app.ui.receipt.ReceiptPresenter;
import de.raldetec.app.ui.receipt.detail.ReceiptDetailPresenter;
import de.raldetec.app.ui.receipt.detail.common.ReceiptHeaderViewHolder;
import de.raldetec.app.ui.registration.RegistrationActivity;
import de.raldetec.app.ui.registration.RegistrationPresenter;
import de.raldetec.app.ui.settings.SettingsFragment;
import de.raldetec.app.ui.shoppinglist.ShoppingListPresenter;
import de.raldetec.app.ui.shoppinglist.ShoppingListScannerFragment;
import de.raldetec.app.ui.shoppinglist.ShoppingListScannerPresenter;
import de.raldetec.app.ui.shoppinglist.mvp.ShoppingListCountPresenter;
import de.raldetec.app.ui.shops.ShopsFragment;
import de.raldetec.app.ui.shops.ShopsPresenter;
import de.raldetec.app.ui.shops.detail.ShopDetailPresenter;
import de.raldetec.app.ui.shops.list.ShopListPresenter;
import de.raldetec.app.ui.shops.list.ShopViewHolder;
import de.raldetec.app.ui.status.LoyaltyFragment;
import de.raldetec.app.ui.status.StatusPagerFragment;
import de.raldetec.app.ui.status.stage.StatusStagePresenter;
import de.raldetec.app.ui.status.transaction.TransactionPresenter;
import de.raldetec.app.ui.tracing.TracingFragment;
import de.raldetec.app.ui.tracing.TracingPresenter;
import de.raldetec.app.ui.tracing.TracingScannerFragment;
import de.raldetec.app.ui.tracing.TracingScannerPresenter;
import de.raldetec.app.usecase.CheckPrivacyUseCase;
import de.raldetec.data.location.LocationModule;
import de.raldetec.data.location.LocationSource;
import de.raldetec.data.preferences.GenussPreferencesDataSource;
import de.raldetec.data.preferences.GlobalPreferencesDataSource;
import de.raldetec.data.product.CategoryMappingDataSource;
import de.raldetec.data.rest.RestModule;
import de.raldetec.data.settings.SettingsDataSource;
import de.raldetec.data.settings.SettingsModule;
import de.raldetec.data.user.UserAccountDataSource;
import de.raldetec.database.DatabaseManager;
import de.raldetec.database.DatabaseModule;
import de.raldetec.payment.PaymentDataSource;
import de.raldetec.payment.PaymentModule;
import de.raldetec.sdk.Sdk;
import de.raldetec.sdk.data.OfferModule;
import de.raldetec.sdk.products.ProductModule;
import de.raldetec.sdk.products.ProductsDataSource;
import de.raldetec.usecase.IntentUseCase;

import io.objectbox.BoxStore;

import javax.inject.Singleton;

import org.jetbrains.annotations.NotNull;

@Singleton
@Component(modules = {RestModule.class, ImageModule.class, LocationModule.class,
        UiModule.class, UserModule.class, AnalyticsModule.class,
        ShopModule.class, DatabaseModule.class, PaymentModule.class,
        UtilModule.class, SettingsModule.class, PreferenceModule.class,
        OfferModule.class, ErrorModule.class, ShoppingListModule.class, ProductModule.class})
public interface DataComponent {


    // Members injection only fills fields and methods when it is called, so the application's
    // injected fields stay null until this runs and must not be read before it.
    void inject(BaseApplication baseApplication);
    void inject(AccountFragment accountFragment);
    // Dagger injects only the members visible on the parameter's static type and its supertypes,
    // so passing a subclass here fills only base-class fields. Subclasses with their own @Inject
    // fields need an overload such as inject(AccountFragment), which Java picks when the
    // argument's static type is that subclass.
    void inject(BaseFragment baseFragment);
    void inject(BaseActivity baseActivity);

    // Objects passed to any inject method are created elsewhere and Dagger fills only their
    // members; each call must use a reference of the exact static type so that the class's own
    // fields are filled along with the inherited ones.
    void inject(ActionCodeFragment codeFragment);
    void inject(ActivationFragment activationFragment);
    void inject(CouponOverviewActivity couponOverviewActivity);
    void inject(PaymentRegistrationActivity paymentRegistrationActivity);
    void inject(DeutschlandCardFragment deutschlandCardFragment);
    void inject(LinkDeutschlandCardFragment deutschlandCardFragment);
    // Parameter names such as shop have no effect on lookup; only the parameter type selects the
    // overload.
    void inject(RegistrationActivity shop);
    void inject(ShopPager shopPager);
    void inject(ShopPagerAdapter shopPagerAdapter);
    void inject(AppStartedEventService appStartedEventService);
    void inject(LoginFragment loginFragment);
    void inject(PaymentIntroFragment paymentIntroFragment);
    void inject(PaymentPendingFragment paymentPendingFragment);
    void inject(VouchersOverviewFragment vouchersOverviewFragment);
    void inject(ShoppingListScannerFragment shoppingListScannerFragment);
    void inject(TracingFragment tracingFragment);
    void inject(TracingScannerFragment tracingScannerFragment);
    void inject(GiftDetailFragment giftDetailFragment);
    void inject(ContactFragment contactFragment);
    void inject(SettingsFragment settingsFragment);
    void inject(OfferDetailFragment offerDetailFragment);
    void inject(PaymentSmsPendingFragment paymentSmsPendingFragment);
    void inject(DebugSettingsActivity debugSettingsActivity);
    // OfferListFragment can also be injected through OfferComponent; this overload resolves only
    // from this component's bindings, without the fragment-scoped child.
    void inject(OfferListFragment fragment);
    void inject(NavigationDelegate navigationDelegate);
    void inject(DefaultRoutesFactory navigationEngine);
    // @NotNull is a JetBrains nullability annotation for tooling and does not change what Dagger
    // injects.
    void inject(@NotNull WebviewPresenter presenter);

    void inject(HandoutOfferFragment handoutOfferFragment);

    // Provision methods: only the return type selects the binding and the method name plays no
    // part, so renaming one leaves the graph unchanged but breaks its callers.
    Context getContext();
    // Returns the BoxStore binding; whether repeated calls yield one store depends on that
    // binding's scope in the modules.
    BoxStore provodeBoxStore();

    CheckPrivacyUseCase provideCheckPrivacyUseCase();

    // Hands the Sdk binding to code outside the graph; like every getter here it takes no
    // arguments, so all of its inputs must come from the modules.
    Sdk getSdk();

    AnalyticsManager provideAnalyticsManager();

    UserDataSource getUserDataSource();

    UserAccountDataSource provideUserAccountDataSource();


    ImageSource provideImageSource();

    LocationSource proviveLocationDataSource();

    FavoriteShopManager provideFavoriteShopManager();

    SettingsDataSource provideSettingsDataSource();

    DatabaseManager getDatabaseManager();

    CategoryMappingDataSource provideCategoryMappingDataSource();

    ProductsDataSource provideProductsDataSource();

    PaymentDataSource getPaymentDataSource();

    GlobalPreferencesDataSource provideGlobalPreferencesDataSource();

    IntentUseCase provideIntentUseCase();

    // Both of these follow the same rule as the other getters despite their prefixes: the return
    // type alone picks the binding.
    ShoppingListDataSource provShoppingListDataSource();
    ErrorDataSource prodErrorDataSource();


    // Creates a child component from the given module instance; it can use every binding of this
    // graph and adds shop helper ones that this component cannot see. Each call makes a new child,
    // so objects scoped inside it are not shared between calls.
    ShopHelperComponent plus(ShopHelperModule shopHelperModule);

    ShopDataSource provideShopDataSource();

    // Presenters are injected the same way as screens, so a presenter's @Inject fields stay null
    // until it is passed to its overload here.
    void inject(DeutschlandCardPresenter deutschlandCardPresenter);
    void inject(SummaryPresenter summaryPresenter);
    void inject(CouponsStageFragment couponsStageFragment);
    void inject(CouponDetailFragment originFragment);
    void inject(@NotNull RegistrationPresenter presenter);
    void inject(@NotNull ShoppingListCountPresenter presenter);
    void inject(@NotNull ActionCodeStagePresenter actionCodeStagePresenter);
    void inject(@NotNull ShoppingListPresenter shoppingListPresenter);
    void inject(@NotNull CouponsStagePresenter presenter);
    void inject(StatusStagePresenter presenter);
    void inject(OfferDetailPresenter presenter);

    void inject(ShopsFragment shopsFragment);
    void inject(@NotNull ShopsPresenter shopsPresenter);

    GenussPreferencesDataSource provideGenussPreferencesDataSource();

    void inject(ShoppingListScannerPresenter shoppingListScannerPresenter);

    void inject(TransactionPresenter transactionPresenter);

    void inject(@NotNull TrackActivationCode trackActivationCode);

    void inject(LoyaltyFragment loyaltyFragment);

    void inject(StatusPagerFragment statusPagerFragment);

    void inject(CouponOverviewPresenter couponOverviewPresenter);

    void inject(CouponStatePresenter couponStatePresenter);

    void inject(ActionCodePresenter actionCodePresenter);

    void inject(CouponDetailPresenter couponDetailPresenter);

    void inject(GiftDetailPresenter giftDetailPresenter);

    void inject(ActionCodeStageFragment actionCodeStageFragment);

    void inject(ReceiptFragment receiptFragment);

    void inject(PaymentDebugPresenter paymentDebugPresenter);

    void inject(PaymentIntroPagerFragment paymentIntroContainerFragment);

    void inject(PaymentPendingPagerFragment paymentPendingContainerFragment);

    void inject(PaymentSmsPendingPresenter paymentSmsPendingPresenter);

    void inject(LoginPresenter loginPresenter);

    void inject(ShopListPresenter shopListPresenter);

    void inject(TracingPresenter tracingPresenter);

    void inject(PinPresenter pinPresenter);

    void inject(SummaryFragment summaryFragment);
    void inject(LimitExpiredPresenter limitExpiredFragment);

    void inject(CheckoutPresenter checkoutPresenter);

    void inject(PayAndCollectPresenter payAndCollectPresenter);

    void inject(OfferListPresenter offerListPresenter);
    // Views and view holders get their own overloads too; each instance needs its own call, since
    // Dagger does not reach objects it did not create.
    void inject(EmptyStateView emptyStateView);
    void inject(CheckoutFragment checkoutFragment);
    void inject(PaymentRegistrationSuccessFragment paymentRegistrationSuccessFragment);

    void inject(ReceiptPresenter receiptPresenter);
    void inject(TracingScannerPresenter tracingScannerPresenter);
    void inject(ActiveCouponViewPresenter activeCouponViewPresenter);

    void inject(ShopDetailPresenter shopDetailPresenter);
    void inject(ShopViewHolder shopViewHolder);
    void inject(ReceiptHeaderViewHolder receiptHeaderViewHolder);
    void inject(ReceiptDetailPresenter receiptDetailPresenter);
    // Adding a new injectable class means adding an overload to this interface; without one its
    // declared fields remain unfilled.
    void inject(PushFirebaseMessagingService pushFirebaseMessagingService);
    void inject(PushFirebaseInstanceIDService pushFirebaseInstanceIDService);
}
