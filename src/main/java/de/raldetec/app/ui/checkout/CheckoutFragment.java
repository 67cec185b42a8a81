/*
 * Shows the checkout screen in one of three modes, chosen from the host of the activity's intent
 * URI. The mode is passed to a CheckoutPresenter built in onViewCreated together with the injected
 * data sources. The presenter drives the screen through the View callbacks. onShopLoaded stores
 * the shop's payment type and asks for a redeem code. onRedeemCodeResult then renders the code on
 * the barcode view and sets the expiry that updateCountdown shows on every tick. Injection in
 * onCreate must run before onViewCreated, and the presenter's lifecycle follows onStart and
 * onDestroy.
 */
package de.raldetec.app.ui.checkout;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.analytics.data.Page;
import de.raldetec.app.BaseApplication;
import de.raldetec.app.R;
import de.raldetec.app.data.image.source.ImageSource;
import de.raldetec.app.data.shop.ShopDataSource;
import de.raldetec.app.data.user.UserDataSource;
import de.raldetec.app.ui.BaseFragment;
import de.raldetec.app.ui.widget.ActiveView;
import de.raldetec.app.ui.widget.CheckBarCodeView;
import de.raldetec.app.util.UriGenerator;
import de.raldetec.data.payment.PaymentType;
import de.raldetec.data.preferences.GenussPreferencesDataSource;
import de.raldetec.data.settings.Feature;
import de.raldetec.data.settings.SettingsDataSource;
import de.raldetec.payment.data.PaymentLogin;
import de.raldetec.sdk.Coupon;
import de.raldetec.sdk.GiftCertificate;
import de.raldetec.sdk.RedeemInfo;
import de.raldetec.sdk.Shop;
import de.raldetec.util.CoreUtils;
import de.raldetec.util.Ean8Util;

import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class CheckoutFragment extends BaseFragment implements CheckoutContract.View {

    @Inject ShopDataSource shopDataSource;
    @Inject UserDataSource userRepository;
    @Inject ImageSource imageSource;
    @Inject GenussPreferencesDataSource preferencesManager;
    @Inject SettingsDataSource settingsDataSource;
    @Inject protected AnalyticsManager analyticsManager;

    private LottieAnimationView lottieLoadingView;
    /**
     * When true, setIsLoading toggles the Lottie animation instead of loadingIndicator. It is set
     * only when R.string.List_Loading names an animation.
     */
    private boolean hasLottieLoadingView = false;
    public static final String EXTRA_PIN_VALIDATION = "EXTRA_PIN_VALIDATION";
    private static final int SECONDS_PER_MINUTE = 60;
    private static final int MILLISECONDS_PER_SECOND = 1000;
    private View rootContent;
    /**
     * Set once in onViewCreated. onResume reads it to choose which page to track.
     */
    private CheckoutPresenter.Mode mode;
    public static final int REQUEST_CODE_CANCELLATION = 1;
    private CheckoutContract.Presenter presenter;
    private View loadingIndicator;
    private CheckBarCodeView checkoutBarcodeView;
    private ActiveView activeView;
    private CheckoutOverlayView checkoutOverlayView;
    private View changeShopBtn;

    /**
     * Expiry of the current code. updateCountdown does nothing while this is null, that is, before
     * the first onRedeemCodeResult.
     */
    @Nullable private Date validUntil = null;
    /**
     * Id of the last received code. The debug long-press reuses it.
     */
    private String nowId;
    /**
     * Comes from the loaded shop and stays null until onShopLoaded runs.
     */
    private PaymentType paymentType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injecting here fills the fields before onViewCreated passes them to the presenter.
        BaseApplication.getDataComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootContent = inflater.inflate(R.layout.fragment_checkout, container, false);
        return rootContent;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The activity must be started with a data URI, because getHost is called on it directly.
        // A host matching neither configured scheme falls through to CHECKOUT.
        final Uri data = getActivity().getIntent().getData();
        if (TextUtils.equals(getString(R.string.scheme_receipt_cancellation), data.getHost())) {
            this.mode = CheckoutPresenter.Mode.CANCELLATION;
        } else if (TextUtils.equals(getString(R.string.scheme_shop_payment), data.getHost())) {
            this.mode = CheckoutPresenter.Mode.PAYMENT;
        } else {
            this.mode = CheckoutPresenter.Mode.CHECKOUT;
        }

        // sdk is inherited from BaseFragment and is set by the members injector.
        this.presenter = new CheckoutPresenter(this, data, this.mode, sdk, shopDataSource, analyticsManager, userRepository, imageSource, settingsDataSource);
        final Toolbar toolbar = rootContent.findViewById(R.id.toolbar);
        getBaseActivity().setSupportActionBar(toolbar);
        final ActionBar actionBar = getBaseActivity().getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        if (settingsDataSource.isFeatureSupported(Feature.DARK_UP_BUTTON_CHECKOUT)) {
            // mutate() gives this drawable its own state, so the colour filter does not tint other
            // users of ic_menu_close.
            final Drawable upArrow = ContextCompat.getDrawable(getContext(), R.drawable.ic_menu_close).mutate();
            upArrow.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(getContext(), R.color.light_color_filter), PorterDuff.Mode.SRC_ATOP));
            toolbar.setNavigationIcon(upArrow);
        }

        this.checkoutBarcodeView = rootContent.findViewById(R.id.checkout_barcode);
        this.activeView = rootContent.findViewById(R.id.active_view);
        // The image loader calls into the presenter, so the presenter must exist before this line.
        activeView.setImageLoader(presenter::asyncLoadImageInto);
        this.loadingIndicator = rootContent.findViewById(R.id.loading_indicator);
        this.lottieLoadingView = rootContent.findViewById(R.id.loading_law);
        // The resource holds either the marker "NO_JSON", which selects the plain loading
        // indicator, or the name of the Lottie animation to play in a loop.
        String loadingLotie = getResources().getString(R.string.List_Loading);
        if(TextUtils.equals(loadingLotie,"NO_JSON")){
            lottieLoadingView.setVisibility(View.GONE);
            loadingIndicator.setVisibility(View.VISIBLE);
        }else{
            this.hasLottieLoadingView = true;
            lottieLoadingView.setAnimation(loadingLotie);
            lottieLoadingView.loop(true);
        }

        changeShopBtn = rootContent.findViewById(R.id.button_change_shop);
        changeShopBtn.setOnClickListener(v -> openShops());

        // Debug and test builds only. A long-press replays the last code as a fresh result valid
        // for 60000 ms (one minute). It first sets the first-visit flag again, so the tutorial
        // overlay appears once more.
        if (CoreUtils.isDebugOrTestVersion(getContext())) {
            rootContent.setOnLongClickListener(v -> {
                if (!TextUtils.isEmpty(nowId)) {
                    preferencesManager.setCheckoutFirstVisit(true);
                    onRedeemCodeResult(new RedeemInfo(nowId, new Date(System.currentTimeMillis() + 60000)));
                }
                return true;
            });
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, not just once, because it is tied to onStart rather than onCreate.
        this.presenter.onCreate();
    }

    @Override
    public void onResume() {
        super.onResume();
        switch(mode) {
            case CHECKOUT:
                presenter.trackScreen(Page.CHECKOUT);
                break;
            case CANCELLATION:
                presenter.trackScreen(Page.CANCEL_CHECKOUT);
                break;
            case PAYMENT:
                presenter.trackScreen(Page.PAYMENT_CODE);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.presenter.onDestroy();
    }

    @Override
    public void showActiveCoupons (List<Coupon> coupons) {
        activeView.setCoupons(coupons);
    }

    @Override
    public void showActiveGiftCertificates (List<GiftCertificate> giftCertificates) {
        activeView.setGiftCertificates(giftCertificates);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The home button closes the whole activity rather than going back inside it.
            getActivity().finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setIsLoading(boolean isLoading) {
        // Only one of the two indicators is ever used. The Lottie animation is cancelled when
        // hidden so it does not keep running while invisible.
        if(hasLottieLoadingView){
            if(isLoading){
                lottieLoadingView.setVisibility(View.VISIBLE);
                lottieLoadingView.playAnimation();
            }else{
                lottieLoadingView.setVisibility(View.GONE);
                lottieLoadingView.cancelAnimation();
            }
        }else{
            loadingIndicator.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        }

    }

    @Override
    public void showCancellation () {
        // Cancellation hides the selected-shop panel and always shows the code as a token,
        // whatever the shop's payment type.
        getBaseActivity().setTitle(R.string.Title_CancelCheckout);
        rootContent.findViewById(R.id.selected_shop).setVisibility(View.GONE);
        presenter.loadCancellation();
        checkoutBarcodeView.showType(PaymentType.TOKEN);
    }

    @Override
    public void showCheckout () {
        // Checkout and payment both call loadCheckout and differ only in the title.
        getBaseActivity().setTitle(R.string.Title_CheckoutCollect);
        presenter.loadCheckout();
    }

    @Override
    public void showPayment() {
        getBaseActivity().setTitle(getString(R.string.Title_Checkout));
        presenter.loadCheckout();
    }

    @Override
    public void openShops() {
        // The current activity is finished before the shop list opens. FLAG_ACTIVITY_CLEAR_TOP
        // closes any activities above an existing shop list in the task.
        getBaseActivity().finish();
        final Intent intent = new Intent(Intent.ACTION_VIEW, UriGenerator.buildUriWithIds(getContext(), R.string.scheme_sub_shops));
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }


    @Override
    public void showTick(long ticks) {
        // The tick count is ignored. The remaining time is always recomputed from validUntil, so
        // delayed ticks cause no drift.
        updateCountdown();
    }

    @Override
    public void onRedeemCodeResult (RedeemInfo info) {
        // For checkout and payment, a BARCODE shop gets the id converted to EAN-8 digits, and
        // every other payment type gets the raw id. If the code arrives before onShopLoaded,
        // paymentType is null, so the raw id is shown. Cancellation shows the raw id with type
        // NONE and sets RESULT_OK on the activity.
        nowId = info.nowId;

        switch (presenter.getBarcodeMode()) {
            case CHECKOUT:
            case PAYMENT:
                final String code = PaymentType.BARCODE == paymentType ? Ean8Util.nowIdToEAN8(info.nowId) : info.nowId;
                checkoutBarcodeView.setCode(code, paymentType);
                maybeShowTutorial(code, paymentType);
                break;
            case CANCELLATION:
                checkoutBarcodeView.setCode(info.nowId, PaymentType.NONE);
                getBaseActivity().setResult(Activity.RESULT_OK);
                break;
            default:
                break;
        }

        validUntil = info.validUntil;
        // Called right away so the timer text appears without waiting for the next tick.
        updateCountdown();
    }

    @Override
    public void maybeShowTutorial(String showedBarcode, PaymentType paymentType) {
        // The tutorial appears at most once per first-visit flag. The flag is cleared before the
        // overlay is built.
        if (!preferencesManager.getCheckoutFirstVisit()) {
            return;
        }
        preferencesManager.setCheckoutFirstVisit(false);

        // The overlay is created once, added to the activity's R.id.root view and reused on later
        // calls. Its layout params are changed after addView, because addView is what assigns
        // them.
        if (checkoutOverlayView == null) {
            checkoutOverlayView = new CheckoutOverlayView(getBaseActivity());
            checkoutOverlayView.setVisibility(View.GONE);
            final ViewGroup root = getBaseActivity().findViewById(R.id.root);
            root.addView(checkoutOverlayView);
            checkoutOverlayView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            checkoutOverlayView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        }

        checkoutOverlayView.setCode(showedBarcode, paymentType);
    }

    @Override
    public void updateCountdown () {
        if (validUntil == null) {
            return;
        }

        long until = validUntil.getTime() - System.currentTimeMillis();
        if (until <= 0) {
            getActivity().finish();
        }

        final int time = (int) (until / MILLISECONDS_PER_SECOND);
        final int minutes = time / SECONDS_PER_MINUTE;
        final int secs = time % SECONDS_PER_MINUTE;

        String strTimeLeft = String.format(Locale.GERMAN, "%d:%02d", minutes, secs);
        checkoutBarcodeView.setTimer(getString(R.string.CancelCheckout_Timer, strTimeLeft));
    }

    @Override
    public void showChangeShop(boolean show) {
        // INVISIBLE keeps the button's space in the layout, so the rest of the screen does not
        // shift.
        changeShopBtn.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void showBrightScreenAndLock(boolean lock) {
        // Only true changes the window: it keeps the screen on and sets full brightness (1f).
        // false leaves the window as it is.
        if (lock) {
            requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            final WindowManager.LayoutParams layout = requireActivity().getWindow().getAttributes();
            layout.screenBrightness = 1f;
            requireActivity().getWindow().setAttributes(layout);
        }
    }

    @Override
    public void onShopLoaded(Shop shop) {
        // paymentType is stored before loadRedeemCode, so onRedeemCodeResult can choose the code
        // format. NONE leaves the barcode view's type unchanged.
        paymentType = shop.paymentType;
        switch (paymentType) {
            case TOKEN:
                checkoutBarcodeView.showType(PaymentType.TOKEN);
                break;
            case BARCODE:
                checkoutBarcodeView.showType(PaymentType.BARCODE);
                break;
            case NONE:
            default:
                break;
        }

        ((TextView) rootContent.findViewById(R.id.name)).setText(shop.name);
        ((TextView) rootContent.findViewById(R.id.address)).setText(shop.address);

        // getParcelableExtra returns null when no PIN validation was passed, and that null goes to
        // the presenter as is.
        final PaymentLogin paymentLogin = getBaseActivity().getIntent().getParcelableExtra(EXTRA_PIN_VALIDATION);

        presenter.loadRedeemCode(shop.id, paymentLogin);

    }
}
