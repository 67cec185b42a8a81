/*
 * Helpers, callable from Java as ValuephoneDataUtil, that build a RetailerShop for an id and drop
 * coupons with repeated titles.
 */
@file:JvmName("ValuephoneDataUtil")

package de.raldetec.util

import com.dratarel.wsmodule.models.retailerservice.RetailerShop
import de.raldetec.sdk.Coupon

fun toRetailerShop(shopId: Int): RetailerShop {
    return RetailerShop().apply {
        setId(shopId)
        countryAlpha2 = "DE"
    }
}

fun removeDuplicateCoupons(coupons: List<Coupon>): List<Coupon> {
    // HashSet allows only unique values
    val uniqueCouponSet = HashSet<String?>()
    val uniqueCouponList: MutableList<Coupon> = ArrayList<Coupon>()
    for (coupon in coupons) {
        // Keeps the first coupon for each title, in input order. All coupons with a null title
        // after the first one are dropped.
        if (uniqueCouponSet.add(coupon.title)) {
            uniqueCouponList.add(coupon)
        }
    }
    return uniqueCouponList
}
