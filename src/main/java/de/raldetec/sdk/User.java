/*
 * User holds a loyalty member's current tier, point balance and the optional date the tier
 * expires. The nested Status enum has three tiers. Each tier builds its Android resource ids
 * (badge, title, benefit texts, upgrade and downgrade notes) once, in its constructor, from its
 * statusId, and stores a per-tier point amount. Points still needed to reach a tier are the sum of
 * the amounts of the tiers from the current one up to, but not including, the target, minus the
 * user's balance.
 */
package de.raldetec.sdk;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import de.raldetec.core.R;

import java.io.Serializable;
import java.util.Date;

@SuppressWarnings("unused")
public class User implements Serializable {

    public final Status status;

    public final int points;

    public final Date statusExpires;

    public User(Status status, int points, @Nullable Date statusExpires) {
        this.status = status;
        this.points = points;
        this.statusExpires = statusExpires;
    }

    public enum Status {
        /**
         * First argument is the statusId that init() switches on; second is the tier's point
         * amount returned by getMaxPoints and summed in getStatusUpgradePoints.
         */
        BRONZE(0, 500), SILVER(1, 1000), GOLD(2, 1000);

        @DrawableRes
        private int logoId;
        @StringRes
        private int titleId;
        @StringRes
        private int benefitTitleId;
        @StringRes
        private int upgradeId;

        @StringRes
        private int downgradeId;
        private int points;
        private int[] benefits = new int[0];
        private final int statusId;

        /**
         * statusId 0 gives bronze, 1 gives silver, and any other value falls to gold. Bronze
         * stores 0 instead of an upgrade text and gold stores 0 instead of a downgrade text.
         */
        private void init() {
            switch (statusId) {
                case 0:
                    this.logoId = R.drawable.statusbadge_small_bronze;
                    this.titleId = R.string.LoyaltyStatus_Bronze;
                    this.benefitTitleId = R.string.LoyaltyStatusDetails_Benefits_Bronze_Title;
                    this.downgradeId = R.string.LoyaltyStatusDetails_StatusCard_StatusInfo_Downgrade_Bronze;
                    this.upgradeId = 0;
                    this.benefits = new int[]{R.string.LoyaltyStatusDetails_Benefits_Bronze_Benefit1,
                            R.string.LoyaltyStatusDetails_Benefits_Bronze_Benefit2,
                            R.string.LoyaltyStatusDetails_Benefits_Bronze_Benefit3,
                            R.string.LoyaltyStatusDetails_Benefits_Bronze_Benefit4};
                    break;

                case 1:
                    this.logoId = R.drawable.statusbadge_small_silver;
                    this.titleId = R.string.LoyaltyStatus_Silver;
                    this.benefitTitleId = R.string.LoyaltyStatusDetails_Benefits_Silver_Title;
                    this.downgradeId = R.string.LoyaltyStatusDetails_StatusCard_StatusInfo_Downgrade_Silver;
                    this.upgradeId = R.string.LoyaltyStatusDetails_StatusCard_StatusInfo_Upgrade_Silver;
                    this.benefits = new int[]{R.string.LoyaltyStatusDetails_Benefits_Silver_Benefit1,
                            R.string.LoyaltyStatusDetails_Benefits_Silver_Benefit2,
                            R.string.LoyaltyStatusDetails_Benefits_Silver_Benefit3,
                            R.string.LoyaltyStatusDetails_Benefits_Silver_Benefit4};
                    break;

                default:
                    this.logoId = R.drawable.statusbadge_small_gold;
                    this.titleId = R.string.LoyaltyStatus_Gold;
                    this.benefitTitleId = R.string.LoyaltyStatusDetails_Benefits_Gold_Title;
                    this.downgradeId = 0;
                    this.upgradeId = R.string.LoyaltyStatusDetails_StatusCard_StatusInfo_Upgrade_Gold;
                    this.benefits = new int[]{R.string.LoyaltyStatusDetails_Benefits_Gold_Benefit1,
                            R.string.LoyaltyStatusDetails_Benefits_Gold_Benefit2,
                            R.string.LoyaltyStatusDetails_Benefits_Gold_Benefit3,
                            R.string.LoyaltyStatusDetails_Benefits_Gold_Benefit4};
                    break;
            }
        }

        Status(int statusId, int points) {
            this.statusId = statusId;
            this.points = points;

            // Must come after statusId is assigned, because init() reads it. Enum constructors run
            // once per constant, so these ids never change afterwards.
            init();
        }

        /**
         * The internal array is returned directly, not copied, so writing to it changes what later
         * callers see.
         */
        public int[] getBenefits() {
            return benefits;
        }

        @DrawableRes
        public int getLogoId() {
            return logoId;
        }

        @StringRes
        public int getTitleId() {
            return titleId;
        }

        @StringRes
        public int getBenefitTitleId() {
            return benefitTitleId;
        }

        @StringRes
        public int getUpgradeId() {
            return upgradeId;
        }

        public int getMaxPoints() {
            return points;
        }

        @StringRes
        public int getDowngradeId() {
            return downgradeId;
        }

        /**
         * Null counts as BRONZE. Example: GOLD.getStatusUpgradePoints(BRONZE) adds BRONZE 500 and
         * SILVER 1000, giving 1500. When the target is at or below the given tier, the loop does
         * not run and the result is 0.
         */
        public int getStatusUpgradePoints(@Nullable Status status) {
            int points = 0;

            if (status == null) status = BRONZE;

            for (int ordinal = status.ordinal(); ordinal < this.ordinal(); ordinal++) {
                points += values()[ordinal].points;
            }

            return points;
        }


        /**
         * Example: a SILVER user with 300 points asking GOLD gets 1000 - 300 = 700. The result is
         * negative when the balance is larger than the sum.
         */
        public int getStatusUpgradePoints(User user){
            return this.getStatusUpgradePoints(user.status) - user.points;
        }
    }

}
