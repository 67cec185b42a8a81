/*
 * Shows one coupon's details in the shared detail layout and passes button taps and screen
 * tracking to a CouponDetailPresenter, built from either an item id or an action code.
 * onViewCreated styles the toolbar, sets up the shopping list header when that feature is on, then
 * starts the presenter. The presenter later pushes loaded coupons into onCouponResult and the
 * activation limit into setLimitReached. The last coupon shown is kept, so repeated results switch
 * the activation panel only when its active state changes.
 */
package de.raldetec.app.ui.coupons.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import de.raldetec.analytics.data.Page;
import de.raldetec.app.BaseApplication;
import de.raldetec.app.R;
import de.raldetec.app.ui.CloseType;
import de.raldetec.app.ui.SubActivity;
import de.raldetec.app.ui.overview.LabelView;
import de.raldetec.app.ui.widget.ShoppingListHeader;
import de.raldetec.data.settings.Feature;
import de.raldetec.data.settings.SettingsDataSource;
import de.raldetec.sdk.ActivationType;
import de.raldetec.sdk.Coupon;
import de.raldetec.sdk.DiscountType;
import de.raldetec.util.DateUtil;

import javax.inject.Inject;

public class CouponDetailFragment extends BaseDetailFragment<CouponDetailContract.Presenter> implements CouponDetailContract.View {

    @Inject
    SettingsDataSource settingsDataSource;

    private ShoppingListHeader shoppingListHeader;


    /**
     * Coupon from the previous onCouponResult call, null until the first one; later results are
     * compared against it before the activation panel is reset.
     */
    private Coupon lastCoupon;

    /**
     * Set on the first pause, so only a resume that follows a pause triggers screen tracking, not
     * the first resume after creation.
     */
    private boolean wasPaused = false;

    public static Intent getStartIntentCoupon(Context context, int itemId) {
        return SubActivity.getNavigationIntent(context, R.string.scheme_coupon_detail, String.valueOf(itemId));
    }

    public static Intent getStartIntentActionCodeCoupon(@NonNull Context context, String actionCode) {
        return SubActivity.getNavigationIntent(context, R.string.scheme_coupon_detail_action_code, actionCode);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseApplication.getDataComponent().inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter's trackScreen passes on to trackCouponDetail, which tracks at most once
        // per presenter and only after a coupon has loaded.
        if (wasPaused) {
            presenter.trackScreen(Page.COUPON_DETAILS);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        wasPaused = true;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        layerToolbar.setBackgroundColor(ContextCompat.getColor(requireContext(), android.R.color.transparent));
        collapsingToolbarLayout.setStatusBarScrimResource(R.color.bg_coupon_detail);

        getBaseActivity().setCloseType(CloseType.CLOSE_DARK);

        // Used as the header image margin on all four sides; when the shopping list header is
        // shown, the top margin is replaced below.
        int padding = getResources().getDimensionPixelSize(R.dimen.two_and_a_half_grid_unit);

        shoppingListHeader = view.findViewById(R.id.shoppinglist_header);
        shoppingListHeader.initPresenter(presenter);

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) imgHeaderBg.getLayoutParams();
        params.setMargins(padding, padding, padding, padding);

        // With the shopping list feature on, the app bar grows to fit the visible header, the
        // image moves down under it, and the counter starts at zero until the presenter reports a
        // count.
        if (settingsDataSource.isFeatureSupported(Feature.SHOPPING_LIST)) {
            getBaseActivity().findViewById(R.id.appbar).getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.fourty_grid_unit);
            shoppingListHeader.setVisibility(View.VISIBLE);
            params.topMargin = getResources().getDimensionPixelSize(R.dimen.eight_grid_unit);
            updateCounter(0);
        }

        presenter.onCreate();
    }

    @Override
    public CouponDetailContract.Presenter createPresenter(int itemId) {
        return new CouponDetailPresenter(this, itemId);
    }

    @Override
    public CouponDetailContract.Presenter createPresenter(String actionCode) {
        return new CouponDetailPresenter(this, actionCode);
    }

    @Override
    public void onCouponResult(Coupon coupon) {
        // Results come in asynchronously on the main thread and may arrive after the activity is
        // gone; in that case no view is touched.
        if (getBaseActivity() == null || getBaseActivity().isDestroyed()) {
            return;
        }

        txtVadility.setDates(coupon.activationDate, coupon.validUntil);

        // The discount label shows only when there is no headline and the discount type is known;
        // FREE discounts get the green box, all others the yellow one.
        txtCouponLabel.setVisibility(TextUtils.isEmpty(coupon.headline) && coupon.discountType != DiscountType.UNKNOWN ? View.VISIBLE : View.GONE);
        txtCouponLabel.setValue(coupon.discountType,
                coupon.discountValue,
                (coupon.discountType == DiscountType.FREE ? LabelView.Mode.BOX_GREEN : LabelView.Mode.BOX_YELLOW),
                true
        );

        txtHeadline.setText(coupon.headline);
        titleView.setText(coupon.title);
        txtDescription.setText(coupon.description);
        setValidUntil(coupon.validUntil);
        imageSource.loadImage(coupon.imageId, 256, 256, imgHeaderBg);

        btnDeactivate.setText(R.string.Button_DeactivateCoupon);
        btnDeactivate.setOnClickListener(view -> presenter.onDeactivateCoupon());
        btnActivate.setText(R.string.Button_ActivateCoupon);
        btnActivate.setOnClickListener(view -> presenter.onActivateCoupon());

        txtAutoActivateInfo.setText(R.string.CouponDetails_AutoActivatedInfo);

        // Picks the activation panel by child index: 3 when activatable coupons are off, 2 or 1
        // for an active or inactive user-activated coupon, and 0 for any other activation type.
        if (!settingsDataSource.isFeatureSupported(Feature.ACTIVATABLE_COUPONS)) {
            animator.setDisplayedChild(3);
        } else if (coupon.activationType == ActivationType.USER_ACTIVATED) {
            // Only switch the activation view when the active state changed
            if (lastCoupon == null || lastCoupon.active != coupon.active) {
                if (coupon.active) {
                    animator.setDisplayedChild(2);
                } else {
                    animator.setDisplayedChild(1);
                }
            }
        } else {
            animator.setDisplayedChild(0);
        }

        txtCouponDisclaimer.setText(getString(R.string.CouponDetails_Disclaimer_Android, DateUtil.formatDate(coupon.validUntil)));
        txtCouponDisclaimer.setVisibility(View.VISIBLE);
        // Stored after all views are set, so the next call compares against the coupon now on
        // screen.
        lastCoupon = coupon;
    }

    @Override
    public void setLimitReached(boolean reached) {
        btnActivate.setEnabled(!reached);
        // Below API level 21 the button also gets a grey background, whatever the value of
        // reached.
        if(Build.VERSION.SDK_INT < 21) {
            btnActivate.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.btn_grey));
        }
    }

    @Override
    public void updateCounter(int count) {
        shoppingListHeader.updateCounter(count);
    }
}
