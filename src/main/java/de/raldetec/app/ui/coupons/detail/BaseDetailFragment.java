/*
 * Base for detail screens that read the item to show from the activity's deep link, create a
 * presenter for it and bind the shared detail layout. The link's host decides whether its last
 * path segment is an action code or a numeric id, and the matching abstract createPresenter,
 * supplied by subclasses, builds the presenter; a link that fails to parse finishes the activity.
 * Views are looked up once in onViewCreated and kept in fields for subclasses, while the shop list
 * and its adapter are managed here through updateShops. The presenter's checkout and pay calls
 * come back to checkout, pay and payDebug.
 */
package de.raldetec.app.ui.coupons.detail;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.raldetec.app.R;
import de.raldetec.app.data.image.source.ImageSource;
import de.raldetec.app.data.shop.util.ShopUtil;
import de.raldetec.app.ui.AdapteredLinearLayout;
import de.raldetec.app.ui.BaseFragment;
import de.raldetec.app.ui.SubActivity;
import de.raldetec.app.ui.overview.LabelView;
import de.raldetec.app.ui.overview.ValidityView;
import de.raldetec.data.settings.Feature;
import de.raldetec.data.settings.SettingsDataSource;
import de.raldetec.database.entity.DbShop;
import de.raldetec.payment.PaymentDataSource;
import de.raldetec.util.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public abstract class BaseDetailFragment<P extends BaseDetailContract.Presenter>
        extends BaseFragment implements BaseDetailContract.View {

    protected static final int IMAGE_WIDTH = 256;
    protected static final int IMAGE_HEIGHT = 256;

    /**
     * Counted up from 0 as 0, 1, 2 and 3, so each constant names a distinct child position.
     */
    protected static final int ANIMATOR_CHILD_INFO_TEXT = 0;
    protected static final int ANIMATOR_CHILD_ACTIVATE_BUTTON = ANIMATOR_CHILD_INFO_TEXT + 1;
    protected static final int ANIMATOR_CHILD_DEACTIVATE_BUTTON = ANIMATOR_CHILD_ACTIVATE_BUTTON + 1;
    protected static final int ANIMATOR_CHILD_CHECKOUT = ANIMATOR_CHILD_DEACTIVATE_BUTTON + 1;

    /**
     * Stays null when the deep link is missing or fails to parse; onDestroy checks for that.
     */
    protected P presenter;

    protected android.view.View layerToolbar;
    protected CollapsingToolbarLayout collapsingToolbarLayout;
    protected TextView titleView;
    protected TextView txtValidUntil;
    protected TextView txtHeadline;
    protected ImageView imgHeaderBg;
    protected TextView txtDescription;
    protected TextView txtCouponDisclaimer;
    protected TextView txtGiftValue;
    protected ValidityView txtVadility;
    protected LabelView txtCouponLabel;
    protected TextView txtAutoActivateInfo;
    protected Button btnActivate;
    protected Button btnDeactivate;
    protected Button btnCheckout;
    protected ViewAnimator animator;

    private TextView shopTitleHeader;
    private AdapteredLinearLayout shopsView;

    private DetailShopPagerAdapter shopsAdapter;
    /**
     * Starts empty so reads before the first updateShops see no shops rather than null.
     */
    protected List<DbShop> shopList = new ArrayList<>(0);

    @Inject
    ImageSource imageSource;

    @Inject
    SettingsDataSource settingsDataSource;

    @Inject
    PaymentDataSource paymentDataSource;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here so it already exists when onViewCreated attaches it to shopsView.
        shopsAdapter = new DetailShopPagerAdapter(getBaseActivity());
    }

    @Nullable
    @Override
    public android.view.View onCreateView(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup container,
                                          @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_base_detail, container, false);
    }

    @Override
    public void onViewCreated(@NonNull android.view.View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getBaseActivity().setTransparentToolbar();
        getBaseActivity().setAppbarShadow(false);

        layerToolbar = view.findViewById(R.id.toolbar_layer);
        collapsingToolbarLayout = view.findViewById(R.id.collapsing_toolbar);
        txtCouponDisclaimer = view.findViewById(R.id.coupon_disclaimer);
        txtHeadline = view.findViewById(R.id.headline);
        titleView = view.findViewById(R.id.title);
        txtValidUntil = view.findViewById(R.id.txt_valid_until);
        txtDescription = view.findViewById(R.id.txt_description);

        imgHeaderBg = view.findViewById(R.id.img_header_bg);
        txtGiftValue = view.findViewById(R.id.txt_gift_value);
        txtCouponLabel = view.findViewById(R.id.coupon_label);
        txtVadility = view.findViewById(R.id.txt_vadility);
        btnActivate = view.findViewById(R.id.btn_activate);
        btnDeactivate = view.findViewById(R.id.btn_deactivate);
        btnCheckout = view.findViewById(R.id.btn_checkout);
        animator = view.findViewById(R.id.animator);
        txtAutoActivateInfo = view.findViewById(R.id.txt_auto_activate_info);

        shopTitleHeader = view.findViewById(R.id.shop_header);
        shopsView = view.findViewById(R.id.shops);
        shopsView.setAdapter(shopsAdapter);

        // Any exception from reading or parsing the link, such as NumberFormatException, finishes
        // the activity.
        try {
            final Uri data = getBaseActivity().getIntent().getData();
            if (data != null) {
                // Example: a host equal to an action-code scheme with last segment "ABC1" gives
                // createPresenter("ABC1"); any other host with segment "123" gives
                // createPresenter(123), while "abc" throws and ends the activity.
                if (isActionCodeRequest(data.getHost())) {
                    final String lastPathSegment = data.getLastPathSegment();
                    presenter = createPresenter(lastPathSegment);
                } else {
                    final int lastPathSegment = Integer.parseInt(data.getLastPathSegment());
                    presenter = createPresenter(lastPathSegment);
                }
            } else {
                // A missing link is reported to the error source, and the activity keeps running
                // without a presenter.
                errorDataSource.errorOccurred(new IllegalArgumentException("Host of deeplink uri cannot be null."));
            }
        } catch (Exception e) {
            getBaseActivity().finish();
        }

        // The checkout button goes through the presenter, which supplies the active shop id.
        btnCheckout.setOnClickListener(view1 -> presenter.checkout());

        // The pay button is shown and wired only when this feature is supported; otherwise it is
        // left untouched.
        if (settingsDataSource.isFeatureSupported(Feature.FAB_CHECKOUT)) {
            final FloatingActionButton fab = view.findViewById(R.id.fab_pay);
            fab.show();

            fab.setOnClickListener(view1 -> presenter.pay());
            // A long press starts the debug payment flow.
            fab.setOnLongClickListener(view12 -> {
                presenter.payDebug();
                return false;
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    public void setIsLoading(boolean b) {
    }

    /**
     * Called with the parsed id when the link's host is not one of the action-code schemes.
     */
    public abstract P createPresenter(int id);

    /**
     * Called with the raw last path segment when the host is one of the two action-code schemes.
     */
    public abstract P createPresenter(String actionCode);

    /**
     * Fills the validity line with the date formatted by DateUtil.DATE_FORMAT_MEDIUM.
     */
    protected void setValidUntil(Date validUntil) {
        txtValidUntil.setText(getString(R.string.Overview_Coupons_ValidUntil,
                DateUtil.DATE_FORMAT_MEDIUM.format(validUntil)));
    }

    @Override
    public void updateShops(List<DbShop> shopList) {
        // The list is kept by reference and handed to the adapter; header and list are hidden
        // together when it is empty and shown together otherwise.
        this.shopList = shopList;
        shopTitleHeader.setVisibility(this.shopList.isEmpty() ? android.view.View.GONE : android.view.View.VISIBLE);
        shopsView.setVisibility(!this.shopList.isEmpty() ? android.view.View.VISIBLE : android.view.View.GONE);
        shopsAdapter.setShopList(this.shopList);
    }

    @Override
    public void pay() {
        // Passes the payment status last cached by the payment source.
        ShopUtil.collectAndPay(getBaseActivity(), paymentDataSource.getCachedPaymentStatus());
    }

    @Override
    public void payDebug() {
        ShopUtil.collectAndPayDebug(getBaseActivity());
    }

    @Override
    public void checkout(int shopId) {
        // The shop id is passed as text into the checkout navigation intent.
        requireContext().startActivity(SubActivity.getNavigationIntent(getContext(), R.string.scheme_shop_checkout, String.valueOf(shopId)));
    }

    private boolean isActionCodeRequest(String host) {
        // TextUtils.equals returns false for a null host, so a link without a host is handled as a
        // numeric id.
        final boolean isOfferActionCode = TextUtils.equals(host, getString(R.string.scheme_coupon_detail_action_code));
        final boolean isGiftCertificateActionCode = TextUtils.equals(host, getString(R.string.scheme_gift_certificate_detail_action_code));

        return isOfferActionCode || isGiftCertificateActionCode;
    }
}
