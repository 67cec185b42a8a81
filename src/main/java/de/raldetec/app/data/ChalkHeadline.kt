/*
 * Holds a headline's string resource and its kind, taken from the ID constants below. It also
 * holds horizontal padding dimension resources, which default to zero grid units.
 */
package de.raldetec.app.data

import androidx.annotation.StringRes

import de.raldetec.app.R

import kotlin.annotation.AnnotationRetention

class ChalkHeadline(
    @StringRes var headline: Int,
    @HeadlineId var headlineId: Int,
    val leftPaddingDimenId: Int = R.dimen.zero_grid_unit,
    val rightPaddingDimenId: Int = R.dimen.zero_grid_unit
) {

    companion object {
        const val HEADLINE_COUPON_ID = 0
        const val HEADLINE_STATUS_ID = 1
        const val HEADLINE_ACTION_CODE_ID = 2
        const val HEADLINE_TRACING_ID = 3
    }

    /**
     * Runtime retention keeps the annotation readable through reflection.
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class HeadlineId
}
