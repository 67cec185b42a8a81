package de.raldetec.app.ui.overview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import de.raldetec.app.R;
import de.raldetec.sdk.Coupon;
import de.raldetec.sdk.GiftCertificate;

/**
 * The strip of a coupon or gift certificate the user taps to activate or deactivate it.
 */
public class TearoffView extends AppCompatTextView {

    private static final float ALPHA_HIDDEN = 0.3f;

    public interface OnStatusChangeListener {
        /**
         * @param itemId the id of the coupon or gift certificate in the view's tag
         */
        void onStatusChange(boolean opened, int itemId);
    }

    @Nullable
    private OnStatusChangeListener onStatusChangeListener;
    private boolean active;

    public TearoffView(Context context) {
        this(context, null);
    }

    public TearoffView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(view -> {
            setActive(!active);
            if (onStatusChangeListener != null) {
                onStatusChangeListener.onStatusChange(active, getItemId());
            }
        });
    }

    public void setOnStatusChangeListener(@Nullable OnStatusChangeListener onStatusChangeListener) {
        this.onStatusChangeListener = onStatusChangeListener;
    }

    /**
     * Shows the state; the text names what a tap does to the coupon or gift certificate in the tag.
     */
    public void setActive(boolean active) {
        this.active = active;
        setActivated(active);
        boolean gift = getTag() instanceof GiftCertificate;
        if (active) {
            setText(gift ? R.string.Button_DeactivateGiftCertificate : R.string.Button_DeactivateCoupon);
        } else {
            setText(gift ? R.string.Button_ActivateGiftCertificate : R.string.Button_ActivateCoupon);
        }
    }

    private int getItemId() {
        Object item = getTag();
        if (item instanceof Coupon) {
            return ((Coupon) item).id;
        }
        return item instanceof GiftCertificate ? ((GiftCertificate) item).id : NO_ID;
    }

    /**
     * Greys out the strip and stops taps while no more can be activated.
     */
    public void setHidden(boolean hidden) {
        setEnabled(!hidden);
        setAlpha(hidden ? ALPHA_HIDDEN : 1f);
    }
}
