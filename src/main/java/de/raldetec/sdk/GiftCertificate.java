/*
 * Immutable gift certificate value with public final fields, shaped like Coupon but carrying a
 * value instead of a discount and no image, usage flag or priority. Equality and hashing consider
 * only id and active, so certificates that differ in value, title or dates but share these two are
 * equal. newActiveStateCoupon is the only way to derive a changed instance.
 */
package de.raldetec.sdk;

import androidx.annotation.NonNull;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class GiftCertificate {
    public final int id;
    public final boolean active;
    public final boolean isNew;
    public final ActivationType activationType;
    public final GiftCertificateType type;
    public final String title;
    public final String headline;
    public final String description;
    public final BigDecimal value;
    public final DiscountType discountType;
    @NonNull
    public final Date activationDate;
    @NonNull
    public final Date validUntil;
    public final List<Integer> shopIds;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GiftCertificate that = (GiftCertificate) o;

        if (id != that.id) return false;
        return active == that.active;

    }

    @Override
    public int hashCode() {
        // Matches equals by hashing only id and active; for id 7 and active false: 7*31+0 = 217.
        int result = id;
        result = 31 * result + (active ? 1 : 0);
        return result;
    }

    /**
     * Parameter order differs from field declaration order (value and discountType precede title),
     * so positional callers must follow this signature.
     */
    public GiftCertificate(int id, BigDecimal value, DiscountType discountType, String title, @NonNull Date activationDate, @NonNull Date validUntil, String headline, String description, List<Integer> shopIds, boolean active, boolean isNew, GiftCertificateType type, ActivationType activationType) {
        this.id = id;
        this.value = value;
        this.discountType = discountType;
        this.title = title;
        this.activationDate = activationDate;
        this.validUntil = validUntil;
        this.headline = headline;
        this.description = description;
        this.shopIds = shopIds;
        this.active = active;
        this.isNew = isNew;
        this.type = type;
        this.activationType = activationType;
    }

    /**
     * Returns a GiftCertificate copying every field except active; shopIds is shared by reference.
     */
    public GiftCertificate newActiveStateCoupon(boolean newState) {
        return new GiftCertificate(id, value, discountType, title, activationDate, validUntil, headline, description, shopIds, newState, isNew, type, activationType);
    }
}
