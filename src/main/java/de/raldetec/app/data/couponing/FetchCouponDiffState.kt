/*
 * Progress of a coupon-diff fetch: still loading, or done with or without differences.
 */
package de.raldetec.app.data.couponing

enum class FetchCouponDiffState {
    LOADING,
    DONE_HAS_DIFF,
    DONE_NO_DIFF
}
