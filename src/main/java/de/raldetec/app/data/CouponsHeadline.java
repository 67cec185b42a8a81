/*
 * Immutable value pairing a total coupon count with a count of coupons that can still be
 * activated. Equality, hashing and the string form all use both ints, so two instances with the
 * same numbers are interchangeable in comparisons or as map keys.
 */
package de.raldetec.app.data;

public class CouponsHeadline {

        public final int coupon_amount;
        public final int activatable_coupon_amount;

        public CouponsHeadline (int coupon_amount, int activatable_coupon_amount){
                this.coupon_amount = coupon_amount;
                this.activatable_coupon_amount = activatable_coupon_amount;
        }

        @Override
        public boolean equals (Object o){
                if (this == o) return true;
                if (o == null || getClass() != o.getClass()) return false;

                CouponsHeadline that = (CouponsHeadline) o;

                if (coupon_amount != that.coupon_amount) return false;
                return activatable_coupon_amount == that.activatable_coupon_amount;

        }

        @Override
        public int hashCode () {
                // Standard 31-multiplier combination; for (3, 1) the hash is 31 * 3 + 1 = 94.
                int result = coupon_amount;
                result = 31 * result + activatable_coupon_amount;
                return result;
        }

        @Override
        public String toString () {
                final StringBuilder sb = new StringBuilder("CouponsHeadline{");
                sb.append("coupon_amount=").append(coupon_amount);
                sb.append(", activatable_coupon_amount=").append(activatable_coupon_amount);
                sb.append('}');
                return sb.toString();
        }
}
