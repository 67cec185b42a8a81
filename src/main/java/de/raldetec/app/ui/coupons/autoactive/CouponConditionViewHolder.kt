/*
 * Shows one coupon condition row by writing the item's payload string into the layout's condition
 * text view.
 */
package de.raldetec.app.ui.coupons.autoactive

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import de.raldetec.app.R
import de.raldetec.app.ui.TextViewHolder

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.viewholder_coupon_condition.*

class CouponConditionViewHolder(parent: ViewGroup) : TextViewHolder<CouponConditionItem>(parent,
        R.layout.viewholder_coupon_condition), LayoutContainer {
    // Returning itemView lets the synthetic condition reference resolve within this row's own
    // views.
    override val containerView: View?
        get() = itemView

    override fun onBindViewHolder(item: CouponConditionItem, diff: Bundle) {
        condition.text = item.payload
    }
}
