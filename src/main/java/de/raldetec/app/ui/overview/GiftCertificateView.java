/*
 * Renders a gift certificate card and acts as an item in a draggable stack of cards. setup
 * inflates one of three layouts chosen by elevation and caches the child views;
 * setGiftCertificate, called directly or through setBaseSourceItem, fills them from a certificate.
 * setElevation re-runs setup, which drops all bound content, so the certificate must be bound
 * again afterwards. The stack stores the card's position and its pointer position here.
 */
package de.raldetec.app.ui.overview;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.raldetec.app.R;
import de.raldetec.app.ui.common.items.BaseDataSourceItem;
import de.raldetec.app.ui.coupons.selectable.stage.StackItemView;
import de.raldetec.app.ui.overview.items.GiftCertificateSourceItem;
import de.raldetec.app.ui.overview.items.OnItemAnimatedListener;
import de.raldetec.app.ui.overview.viewholder.GiftCertificateViewHolder;
import de.raldetec.app.util.ViewUtils;
import de.raldetec.sdk.ActivationType;
import de.raldetec.sdk.DiscountType;
import de.raldetec.sdk.GiftCertificate;
import de.raldetec.util.LogUtil;
import de.raldetec.util.StringUtils;

public class GiftCertificateView extends FrameLayout implements StackItemView<GiftCertificateView> {

    /**
     * Saved card position, starting at the origin and updated by savePosition.
     */
    PointF savedPosition = new PointF(0, 0);
    /**
     * Saved pointer position, set only through saveCursorPosition.
     */
    PointF savedPointerPosition = new PointF(0, 0);

    private TextView headline;
    private ValidityView validity;
    private TextView value;
    private TearoffView tearoff;
    private TextView title;
    private View body;
    private View itemView;
    private BaseDataSourceItem baseDataSourceItem;

    /**
     * NONE selects the plain layout; TOP and BOTTOM select the shadowed variants.
     */
    private StackItemView.Elevation elevation = StackItemView.Elevation.NONE;

    public GiftCertificateView(@NonNull final Context context) {
        this(context, null);
    }

    public GiftCertificateView(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public GiftCertificateView(@NonNull final Context context, @Nullable final AttributeSet attrs, @AttrRes final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup();
    }

    @Override
    public void setup() {
        // Clears the children of an earlier inflation so a layout switch does not stack two
        // layouts.
        removeAllViews();
        // Inflating with this as root returns this view, so itemView is the card itself.
        itemView = LayoutInflater.from(getContext()).inflate(getLayoutId(), this);

        headline = itemView.findViewById(R.id.headline);
        title = itemView.findViewById(R.id.title);
        value = itemView.findViewById(R.id.value);
        validity = itemView.findViewById(R.id.validity);
        tearoff = itemView.findViewById(R.id.tearoff);
        body = itemView.findViewById(R.id.body);
    }

    @LayoutRes
    protected int getLayoutId() {
        switch (elevation) {
            case TOP:
                return R.layout.view_giftcertificate_shadow_top;
            case BOTTOM:
                return R.layout.view_giftcertificate_shadow_bottom;
            default:
                return R.layout.view_giftcertificate;
        }
    }

    public void setGiftCertificate(GiftCertificate giftCertificate, TearoffView.OnStatusChangeListener onStatusChangeListener) {
        // FREE logs an exception and leaves the value text as it was.
        switch (giftCertificate.discountType) {
            case ABSOLUTE:
                value.setText(StringUtils.formatEuro(giftCertificate.value, true));
                break;
            case PERCENTAGE:
                value.setText(StringUtils.formatPercent(giftCertificate.value, true));
                break;
            case FREE:
                LogUtil.logException(GiftCertificateViewHolder.class, new IllegalArgumentException("what is a free giftcertificate?"));
                break;
        }

        ViewUtils.setTextOrHide(headline, giftCertificate.headline);
        ViewUtils.setTextOrHide(title, giftCertificate.title);

        // Dates are set only when a validity view was found in the inflated layout.
        if (validity != null) {
            validity.setDates(giftCertificate.activationDate, giftCertificate.validUntil);
        }

        itemView.setTag(giftCertificate);

        // User-activated certificates get the tear-off control, which carries the certificate as
        // its tag for the status listener.
        if (giftCertificate.activationType == ActivationType.USER_ACTIVATED) {
            body.setBackgroundResource(R.drawable.overview_giftcertificate_activatable_bg);

            tearoff.setVisibility(VISIBLE);
            tearoff.setOnStatusChangeListener(onStatusChangeListener);
            tearoff.setTag(giftCertificate);
            tearoff.setActive(giftCertificate.active);
        } else {
            // Other certificates get a background by discount type: percent for PERCENTAGE, euro
            // for ABSOLUTE and FREE.
            if (giftCertificate.discountType == DiscountType.PERCENTAGE) {
                body.setBackgroundResource(R.drawable.bg_overview_giftcertificate_percent);
            } else {
                body.setBackgroundResource(R.drawable.bg_overview_giftcertificate_euro);
            }

            tearoff.setVisibility(GONE);
        }
    }

    public TearoffView getTearoff() {
        return tearoff;
    }

    @Override
    public void savePosition(Float newX, Float newY) {
        // A null argument keeps that coordinate: saving (null, 50) over (10, 20) gives (10, 50).
        // The PointF is always replaced, not changed in place.
        float x = newX != null ? newX : savedPosition.x;
        float y = newY != null ? newY : savedPosition.y;
        savedPosition = new PointF(x, y);
    }

    @Override
    public PointF getSavedPosition() {
        return savedPosition;
    }

    @Override
    public void saveCursorPosition(Float x, Float y) {
        // Both values are unboxed, so neither may be null.
        savedPointerPosition = new PointF(x, y);
    }

    @Override
    public PointF getSavedPointerPosition() {
        return savedPointerPosition;
    }

    @Override
    public BaseDataSourceItem getBaseDataSourceItem() {
        return baseDataSourceItem;
    }

    @Override
    public void setBaseSourceItem(BaseDataSourceItem item) {
        baseDataSourceItem = item;
        // Any other item type throws IllegalStateException.
        if (!(item instanceof GiftCertificateSourceItem)) {
            throw new IllegalStateException("Do not put other BaseDataSourceItem then GiftCertificateSourceItem into GiftCertificateView");
        }
        GiftCertificateSourceItem gcItem = (GiftCertificateSourceItem) item;
        // Binds the item's certificate together with its status listener.
        this.setGiftCertificate(gcItem.getPayload(), gcItem.getOnStatusChangeListener());

    }

    public void startAnimation(final OnItemAnimatedListener onItemAnimatedListener) {
        // Plays the pulse animation on the card and reports its end to the listener.
        Animation animation = AnimationUtils.loadAnimation(getContext(),
                R.anim.pulse);
        itemView.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                onItemAnimatedListener.onItemAnimated();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }


    @Override
    public GiftCertificateView setElevation(Elevation elevation) {
        // Re-inflates the card in the layout for the new elevation and returns this for chaining;
        // content must be bound again.
        this.elevation = elevation;
        setup();

        return this;
    }

    @Override
    public void hideValidity(boolean doHide) {
        // Delegates to the validity view, so the current layout must contain one.
        validity.forceGone(doHide);
    }

}
