/*
 * Holds helpers over coupons and overview items. One keeps only the coupons of the four-of-ten
 * type, and the other tells whether a list item shows a coupon or a gift certificate.
 */
package de.raldetec.app.util;

import de.raldetec.app.ui.common.items.BaseDataSourceItem;
import de.raldetec.app.ui.overview.items.CouponSourceItem;
import de.raldetec.app.ui.overview.items.GiftCertificateSourceItem;
import de.raldetec.sdk.Coupon;
import de.raldetec.sdk.CouponType;
import de.raldetec.util.Lists;

import java.util.List;

public final class VoucherUtil {

    private VoucherUtil() {
        // avoid instantiation of this class
    }

    /**
     * @return the coupons of the "4 of 10" selection
     */
    public static List<Coupon> filter4of10Coupons(List<Coupon> coupons) {
        return Lists.filter(coupons, coupon -> coupon.type == CouponType.FOUR_OF_TEN_COUPON);
    }

    public static boolean isVoucher(BaseDataSourceItem item) {
        // Any other item type gives false, and so does null, since instanceof is false for null.
        return item instanceof CouponSourceItem || item instanceof GiftCertificateSourceItem;
    }
}
