/*
 * Resource ids for a link text item's style, text, optional linked text and paddings; gravity
 * defaults to center and underlining is on.
 */
package de.raldetec.app.ui.common.items

import android.view.Gravity
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import de.raldetec.app.R

data class LinkTextStyle(
        @StyleRes val textStyle: Int,
        @StringRes val textId: Int,
        @StringRes val linkedTextId: Int? = null,
        val textGravity: Int = Gravity.CENTER,
        val drawUnderLine: Boolean = true,
        val leftPaddingDimenId: Int = R.dimen.two_and_a_half_grid_unit,
        val topPaddingDimenId: Int = R.dimen.two_and_a_half_grid_unit,
        val rightPaddingDimenId: Int = R.dimen.two_and_a_half_grid_unit,
        val bottomPaddingDimenId: Int = R.dimen.two_and_a_half_grid_unit)
