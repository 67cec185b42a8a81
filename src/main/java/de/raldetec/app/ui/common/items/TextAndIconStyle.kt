/*
 * Holds an item's icon, icon text and string id; the data class equality compares all three.
 */
package de.raldetec.app.ui.common.items

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class TextAndIconStyle(@DrawableRes val iconId: Int,
                            val iconText: String,
                            @StringRes val textResId: Int)
