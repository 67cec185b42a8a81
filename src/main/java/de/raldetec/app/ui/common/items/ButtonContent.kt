/*
 * Button label and optional drawable resource id for a chalk button item.
 */
package de.raldetec.app.ui.common.items

data class ButtonContent(
    val buttonText: String,
    val iconDrawableResId: Int?
)
