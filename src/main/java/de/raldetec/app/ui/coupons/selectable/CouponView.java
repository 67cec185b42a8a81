/*
 * Renders one coupon as a card that can sit in the card stack and is bound through StackItemView.
 * setup() inflates one of three layouts, chosen by the current elevation, and caches its child
 * views. setCoupon() then fills text, image, label, validity and tearoff from a Coupon. Because
 * setElevation() re-inflates the layout, it must come before binding, or the bound content is
 * lost. The view also keeps the saved card position and pointer position that the stack's drag
 * handling reads and writes.
 */
package de.raldetec.app.ui.coupons.selectable;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import de.raldetec.app.BaseApplication;
import de.raldetec.app.R;
import de.raldetec.app.data.image.source.ImageSource;
import de.raldetec.app.ui.common.items.BaseDataSourceItem;
import de.raldetec.app.ui.coupons.selectable.stage.StackItemView;
import de.raldetec.app.ui.overview.LabelView;
import de.raldetec.app.ui.overview.TearoffView;
import de.raldetec.app.ui.overview.ValidityView;
import de.raldetec.app.ui.overview.items.CouponSourceItem;
import de.raldetec.app.ui.overview.items.OnItemAnimatedListener;
import de.raldetec.app.ui.widget.AddToShoppingListButton;
import de.raldetec.app.ui.widget.LoadingImageView;
import de.raldetec.app.util.ViewUtils;
import de.raldetec.sdk.ActivationType;
import de.raldetec.sdk.Coupon;
import de.raldetec.sdk.DiscountType;
import de.raldetec.util.CoreUtils;

public class CouponView extends FrameLayout implements StackItemView<CouponView> {

    // Image properties
    private static final int IMAGE_SIZE = 70;

    private TextView headline;
    private TextView title;
    private LoadingImageView image;
    private ValidityView validity;
    private LabelView label;
    private TearoffView tearoff;
    private View body;
    private AddToShoppingListButton shoppingListButton;

    /**
     * Chooses the layout in getLayoutId(). It is already NONE when the constructor calls setup(),
     * because field initializers run before the constructor body.
     */
    private StackItemView.Elevation elevation = Elevation.NONE;
    /**
     * inflate() with a non-null root returns that root, so this is the CouponView itself, and its
     * tag is what getTag() reads in the shopping list click handler.
     */
    private View itemView;

    /**
     * Card position and raw pointer position captured on ACTION_DOWN by CouponStackView. The drag
     * offset is computed from their difference.
     */
    PointF savedPosition = new PointF(0, 0);
    PointF savedPointerPosition = new PointF(0, 0);

    private BaseDataSourceItem baseDataSourceItem;

    public CouponView(@NonNull Context context) {
        this(context, null);
    }

    public CouponView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public CouponView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup();
    }

    @Override
    public void setup() {
        // Clears the previously inflated layout so that re-inflation after an elevation change
        // does not stack a second copy of the card inside this view.
        super.removeAllViews();
        itemView = LayoutInflater.from(getContext())
                .inflate(getLayoutId(), this);

        headline = itemView.findViewById(R.id.headline);
        title = itemView.findViewById(R.id.title);
        image = itemView.findViewById(R.id.image);
        validity = itemView.findViewById(R.id.validity);
        label = itemView.findViewById(R.id.label);
        tearoff = itemView.findViewById(R.id.tearoff);
        body = itemView.findViewById(R.id.body);
        shoppingListButton = itemView.findViewById(R.id.btn_add_to_list);
    }

    @LayoutRes
    protected int getLayoutId() {
        // TOP and BOTTOM pick the layouts with the matching shadow; NONE and any other value fall
        // back to the plain coupon layout.
        switch (elevation) {
            case TOP:
                return R.layout.view_coupon_shadow_top;
            case BOTTOM:
                return R.layout.view_coupon_shadow_bottom;
            default:
                return R.layout.view_coupon;
        }
    }

    @Override
    public CouponView setElevation(Elevation elevation) {
        this.elevation = elevation;

        // Re-inflate the layout for the new elevation
        setup();

        return this;
    }

    /**
     * Takes a listener rather than an Animation, so it overloads View.startAnimation instead of
     * overriding it. The listener is called once the pulse animation ends.
     */
    public void startAnimation(OnItemAnimatedListener onItemAnimatedListener) {

        Animation pulseAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.pulse);
        itemView.startAnimation(pulseAnimation);
        pulseAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationStart(Animation animation) {

            }

            @Override public void onAnimationEnd(Animation animation) {
                onItemAnimatedListener.onItemAnimated();
            }

            @Override public void onAnimationRepeat(Animation animation) {

            }

        });
    }

    @Override
    public void hideValidity(boolean hide) {
        validity.forceGone(hide);
    }

    public void setActive(boolean active) {
        tearoff.setActive(active);
    }

    /**
     * The text views are hidden when their text is empty. If the validity view is not present in
     * the inflated layout, it is skipped. The coupon is stored as the view's tag so that click and
     * shopping list handlers can read it back.
     */
    public void setCoupon(Coupon coupon, ImageSource imageSource, @Nullable TearoffView.OnStatusChangeListener listener) {
        ViewUtils.setTextOrHide(headline, coupon.headline);
        ViewUtils.setTextOrHide(title, coupon.title);
        imageSource.loadImage(coupon.imageId, IMAGE_SIZE, IMAGE_SIZE, image);
        if (validity != null) {
            validity.setDates(coupon.activationDate, coupon.validUntil);
        }

        // Configure label
        LabelView.Mode couponLabelMode = LabelView.Mode.DENT_LEFT_YELLOW;
        if (coupon.discountType == DiscountType.FREE) {
            couponLabelMode = LabelView.Mode.DENT_LEFT_GREEN;
        }
        label.setValue(coupon.discountType, coupon.discountValue, couponLabelMode, false);

        itemView.setTag(coupon);

        // Configure tearoff
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) label.getLayoutParams();
        // User-activated coupons show the tearoff, so the label gets a larger end margin to make
        // room for it. The tearoff also receives the listener, the coupon as its tag, and the
        // current active state.
        if (coupon.activationType == ActivationType.USER_ACTIVATED) {
            layoutParams.setMarginEnd(label.getResources().getDimensionPixelSize(R.dimen.label_margin_with_tearoff));
            body.setBackgroundResource(R.drawable.bg_coupon_activatable);
            tearoff.setVisibility(View.VISIBLE);
            tearoff.setOnStatusChangeListener(listener);
            tearoff.setTag(coupon);
            tearoff.setActive(coupon.active);
        } else {
            body.setBackgroundResource(R.drawable.bg_overview_coupon);
            layoutParams.setMarginEnd(label.getResources().getDimensionPixelSize(R.dimen.label_margin_without_tearoff));
            tearoff.setVisibility(View.GONE);
        }
        label.setLayoutParams(layoutParams);

        boolean hasHeadline = !TextUtils.isEmpty(coupon.headline);
        // The label appears only when there is no headline and the discount type is known. For
        // example, an empty headline with discountType FREE shows a green label, while any
        // non-empty headline hides it.
        label.setVisibility(hasHeadline || coupon.discountType == DiscountType.UNKNOWN ?
                View.GONE : View.VISIBLE);

        // Highlight the activation type in extended debug mode
        if (CoreUtils.isDebugOrTestVersion(getContext())) {
            if (getContext().getApplicationContext() instanceof BaseApplication) {
                BaseApplication baseApplication = (BaseApplication) getContext().getApplicationContext();
                if (baseApplication.globalPreferencesManager.isExtendedDebug()) {
                    if (coupon.activationType == ActivationType.USER_ACTIVATED) {
                        title.setBackgroundResource(R.color.coupon_debug_user_activated);
                    } else {
                        title.setBackgroundResource(R.color.coupon_debug_status_coupon);
                    }
                }
            }
        }
    }

    public void setLimitReached(boolean hidden, boolean hasBeenActivated) {
        // The greyed-out look applies only to a hidden coupon that has not been activated. For
        // example, hidden=true with hasBeenActivated=true takes the normal branch.
        boolean changeToHidden = hidden && !hasBeenActivated;
        if (changeToHidden) {
            // A fresh activatable background is set and then mutated, so the grey color filter
            // affects only this card's drawable and not others loaded from the same resource.
            body.setBackground(ContextCompat.getDrawable(body.getContext(), R.drawable.bg_coupon_activatable));

            PorterDuffColorFilter hiddenCouponFilter = ViewUtils.getHiddenColorFilter(itemView.getContext());
            Drawable mutableDrawable = body
                    .getBackground()
                    .mutate();
            mutableDrawable.setColorFilter(hiddenCouponFilter);

            body.setBackground(mutableDrawable);
            image.setColorFilter(hiddenCouponFilter);
            // The label background is mutated before filtering for the same reason.
            label.getBackground().mutate().setColorFilter(hiddenCouponFilter);

            title.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.text_gray));
            tearoff.setHidden(true);
        } else {
            // Clears every filter the hidden branch may have set. The label background is
            // null-checked because it can be absent.
            body.getBackground().setColorFilter(null);
            image.setColorFilter(null);
            if (label.getBackground() != null) {
                label.getBackground().setColorFilter(null);
            }

            title.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.text_dark));
            tearoff.setHidden(false);
        }
    }

    @Override
    public void savePosition(Float x, Float y) {
        // A null coordinate keeps the saved value. For example, saved (10, 5) followed by
        // savePosition(null, 40f) gives (10, 40).
        float xPos = x != null ? x : savedPosition.x;
        float yPos = y != null ? y : savedPosition.y;
        // A new PointF is stored rather than mutating the old one, so a point returned earlier by
        // getSavedPosition() keeps its values.
        savedPosition = new PointF(xPos, yPos);
    }

    @Override
    public PointF getSavedPosition() {
        return savedPosition;
    }

    @Override
    public void saveCursorPosition(Float x, Float y) {
        // Both arguments are unboxed into floats here, so they must be non-null.
        savedPointerPosition = new PointF(x, y);
    }

    @Override
    public PointF getSavedPointerPosition() {
        return savedPointerPosition;
    }

    @Override
    public void setBaseSourceItem(BaseDataSourceItem baseSourceItem) {
        // The item is stored before the type check. Only a CouponSourceItem is bound, using its
        // coupon, image repository and status listener; any other item type throws.
        this.baseDataSourceItem = baseSourceItem;
        if (baseSourceItem instanceof CouponSourceItem) {
            CouponSourceItem couponSourceItem = (CouponSourceItem) baseSourceItem;
            setCoupon(couponSourceItem.getPayload(), couponSourceItem.getImageRepository(), couponSourceItem.getStatusChangeListener());
        } else {
            throw new IllegalStateException("Do not put other BaseDataSourceItem then CouponSourceItem into CouponView");
        }
    }

    @Override
    public BaseDataSourceItem getBaseDataSourceItem() {
        return baseDataSourceItem;
    }

    public interface OnAddToShoppingListListener {
        void onAddToShoppingList(Coupon coupon);
    }

    public void setShoppingListListener(@Nullable OnAddToShoppingListListener listener) {
        // A null listener leaves the button's visibility and click handler unchanged.
        if(listener == null){
            return;
        }
        // The button is shown only when the shopping_list boolean resource is true.
        boolean isShoppingListRelevant = getContext().getResources().getBoolean(R.bool.shopping_list);
        shoppingListButton.setVisibility(isShoppingListRelevant ? View.VISIBLE : View.GONE);
        shoppingListButton.setOnClickListener(view -> {
            // Reads the coupon that setCoupon stored as the tag of this view.
            Coupon coupon = (Coupon) getTag();
            listener.onAddToShoppingList(coupon);
        });
    }

    public void setShoppingListAmount(int amount) {
        shoppingListButton.setCount(amount);
    }

}
