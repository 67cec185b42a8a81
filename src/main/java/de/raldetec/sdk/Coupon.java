/*
 * Immutable coupon value with public final fields; the only way to change state is
 * newActiveStateCoupon, which copies everything but the active flag. Equality and hashing look
 * only at id, active and used, so two coupons that differ just in title, dates or discount count
 * as equal. toString yields the title, or NO_TITLE when it is null.
 */
package de.raldetec.sdk;

import androidx.annotation.NonNull;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class Coupon {
    public final int id;
    public final int imageId;
    public final boolean active;
    public final boolean isNew;
    public final ActivationType activationType;
    public final CouponType type;
    public final String title;
    public final String headline;
    public final String description;
    public final BigDecimal discountValue;
    public final DiscountType discountType;
    @NonNull
    public final Date activationDate;
    @NonNull
    public final Date validUntil;
    public final List<Integer> shopIds;
    public final boolean used;
    public final Integer prio;

    /**
     * The parameter order differs from the field order (imageId comes after description, isNew
     * after used), so positional callers must follow this signature.
     */
    public Coupon(int id, boolean active, CouponType type, String title, String headline, String description, int imageId, BigDecimal discountValue, DiscountType discountType, @NonNull Date activationDate, @NonNull Date validUntil, List<Integer> shopIds, ActivationType activationType, boolean used, boolean isNew, Integer prio) {
        this.id = id;
        this.active = active;
        this.activationType = activationType;
        this.type = type;
        this.title = title;
        this.headline = headline;
        this.description = description;
        this.imageId = imageId;
        this.discountValue = discountValue;
        this.discountType = discountType;
        this.activationDate = activationDate;
        this.validUntil = validUntil;
        this.shopIds = shopIds;
        this.used = used;
        this.isNew = isNew;
        this.prio = prio;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public CouponType getType() {
        return type;
    }

    /**
     * Copies each field unchanged except active; shopIds is shared by reference with the new
     * instance.
     */
    public Coupon newActiveStateCoupon(boolean newState) {
        return new Coupon(id, newState, type, title, headline, description, imageId, discountValue, discountType, activationDate, validUntil, shopIds, activationType, used, isNew, prio);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Coupon coupon = (Coupon) o;

        if (id != coupon.id) return false;
        if (active != coupon.active) return false;
        return used == coupon.used;

    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, keeping the two consistent; for id 5, active true
        // and used false: 5*31+1 = 156, then 156*31+0 = 4836.
        int result = id;
        result = 31 * result + (active ? 1 : 0);
        result = 31 * result + (used ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return title != null ? title : "NO_TITLE";
    }
}
