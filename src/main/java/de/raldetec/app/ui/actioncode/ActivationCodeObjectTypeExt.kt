/*
 * Maps an activation code type to its analytics dimension name and tracking label. Only
 * LOYALTY_COUPON counts as a coupon; every other type is treated as a voucher.
 */
package de.raldetec.app.ui.actioncode

import com.dratarel.wsmodule.models.commonservice.ActivationCodeObjectType
import de.raldetec.analytics.data.Dimension

fun ActivationCodeObjectType.getCouponOrVoucherDimensionName() = when (this) {
    ActivationCodeObjectType.LOYALTY_COUPON -> Dimension.Name.COUPON_NAME
    else -> Dimension.Name.VOUCHER_NAME
}

fun ActivationCodeObjectType.getActionCodeType() = when (this) {
    ActivationCodeObjectType.LOYALTY_COUPON -> ActionCodeTrackingType.COUPON
    else -> ActionCodeTrackingType.VOUCHER
}.value
