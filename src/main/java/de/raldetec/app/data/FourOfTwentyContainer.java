/*
 * Wraps a coupon list, exposing its first four entries as separate fields and keeping a full copy
 * of the list. Equality, hashing and toString look only at the four slot fields, so any further
 * entries of the list take no part in them.
 */
package de.raldetec.app.data;

import de.raldetec.sdk.Coupon;

import java.util.ArrayList;
import java.util.List;

public class FourOfTwentyContainer {

        public static final int ACTIVATABLE_COUPON_AMOUNT = 4;

        public final Coupon firstCoupon;
        public final Coupon secondCoupon;
        public final Coupon thirdCoupon;
        public final Coupon fourthCoupon;
        /**
         * Filled once in the constructor with the caller's elements; later changes to the caller's
         * list do not reach this copy, though the coupon objects themselves are shared.
         */
        public final List<Coupon> coupons = new ArrayList<Coupon>(0);

        public FourOfTwentyContainer (List<Coupon> coupons) {
                // Each slot is set only if the list is long enough, otherwise null: a list of two
                // coupons fills firstCoupon and secondCoupon and leaves the other two null. A null
                // argument fails here on size().
                this.firstCoupon = coupons.size() > 0 ? coupons.get(0) : null;
                this.secondCoupon = coupons.size() > 1 ? coupons.get(1) : null;
                this.thirdCoupon = coupons.size() > 2 ? coupons.get(2) : null;
                this.fourthCoupon = coupons.size() > 3 ? coupons.get(3) : null;
                this.coupons.addAll(coupons);
        }

        @Override
        public String toString () {
                final StringBuilder sb = new StringBuilder("FourOfTwentyContainer{");
                sb.append("firstCoupon=").append(firstCoupon);
                sb.append(", secondCoupon=").append(secondCoupon);
                sb.append(", thirdCoupon=").append(thirdCoupon);
                sb.append(", fourthCoupon=").append(fourthCoupon);
                sb.append('}');
                return sb.toString();
        }

        @Override
        public boolean equals (Object o) {
                if (this == o) return true;
                if (o == null || getClass() != o.getClass()) return false;

                FourOfTwentyContainer that = (FourOfTwentyContainer) o;

                // Two containers built from six-coupon lists that share the first four coupons
                // compare equal even if their last two differ.
                if (firstCoupon != null ? !firstCoupon.equals(that.firstCoupon) : that.firstCoupon != null)
                        return false;
                if (secondCoupon != null ? !secondCoupon.equals(that.secondCoupon) : that.secondCoupon != null)
                        return false;
                if (thirdCoupon != null ? !thirdCoupon.equals(that.thirdCoupon) : that.thirdCoupon != null)
                        return false;
                return fourthCoupon != null ? fourthCoupon.equals(that.fourthCoupon) : that.fourthCoupon == null;
        }

        @Override
        public int hashCode () {
                int result = firstCoupon != null ? firstCoupon.hashCode() : 0;
                result = 31 * result + (secondCoupon != null ? secondCoupon.hashCode() : 0);
                result = 31 * result + (thirdCoupon != null ? thirdCoupon.hashCode() : 0);
                result = 31 * result + (fourthCoupon != null ? fourthCoupon.hashCode() : 0);
                return result;
        }
}
