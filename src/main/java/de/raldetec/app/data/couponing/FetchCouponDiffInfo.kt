/*
 * Pairs a shop ID with a diff state; the state-only constructor uses -1 for the ID.
 */
package de.raldetec.app.data.couponing

data class FetchCouponDiffInfo(
    val newShopId: Int = 0,
    val diffState: FetchCouponDiffState = FetchCouponDiffState.DONE_NO_DIFF
) {
    constructor(state: FetchCouponDiffState) : this(-1, state)
}
