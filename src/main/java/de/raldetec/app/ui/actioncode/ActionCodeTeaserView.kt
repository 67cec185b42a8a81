/*
 * Holds the bundle keys and the builder for starting the teaser with a coupon id.
 */
package de.raldetec.app.ui.actioncode

import android.os.Bundle

interface ActionCodeTeaserView {
    companion object {
        val ARG_HAS_COUPON_ID = "ARG_HAS_COUPON_ID"
        val ARG_COUPON_ID = "ARG_COUPON_ID"

        fun getStartBundle(couponId: Int): Bundle {
            return Bundle().apply {
                // The separate flag tells readers that an id was given, since a missing int key
                // reads back as 0.
                putBoolean(ARG_HAS_COUPON_ID, true)
                putInt(ARG_COUPON_ID, couponId)
            }
        }
    }
}
