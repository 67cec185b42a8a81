/*
 * Wraps a coupon's conditions text as a list item, shown by CouponConditionViewHolder.
 */
package de.raldetec.app.ui.coupons.autoactive

import de.raldetec.app.ui.common.items.BaseDataSourceItem

class CouponConditionItem(conditions: String) : BaseDataSourceItem<String>(CouponConditionViewHolder::class.java) {

    init {
        // CouponConditionViewHolder writes this payload into its condition text view.
        payload = conditions
    }

    override fun areItemsTheSameInner(other: BaseDataSourceItem<String>): Boolean {
        return payload == other.toString()
    }

    override fun areContentsTheSameInner(other: BaseDataSourceItem<String>): Boolean {
        return payload == other.toString()
    }
}
