/*
 * Lists the shop filter options, each carrying the string resource id of its label, returned by
 * getName.
 */
package de.raldetec.app.ui.shops;

import androidx.annotation.StringRes;

import de.raldetec.app.R;

enum ShopFilter {
    MOBILE_PAYMENT(R.string.ShopFinder_Filter_PaymentAndCouponing),
    DEUTSCHLANDCARD(R.string.ShopFinder_Filter_DeutschlandCard),
    BAKERY(R.string.ShopFinder_Filter_Bakery),
    FISH(R.string.ShopFinder_Filter_Fish),
    BUTCHERY(R.string.ShopFinder_Filter_Meat),
    DRINKS(R.string.ShopFinder_Filter_Beverages),
    GENUSSPLUS(R.string.ShopFinder_Filter_GenussPlus),
    DELIVERY(R.string.ShopFinder_Filter_Delivery);

    /**
     * Boxed value set once in the constructor, so unboxing in getName never sees null.
     */
    Integer name;

    ShopFilter(@StringRes int name) {
        this.name = name;
    }

    @StringRes
    public int getName() {
        return name;
    }
}
