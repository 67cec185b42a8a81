/*
 * Carries the display settings of one styled text row; equality and hash depend on the text alone.
 */
package de.raldetec.app.ui.common.items

import androidx.annotation.StyleRes

class StyleTextPayload(val text: String,
                       @StyleRes val style: Int,
                       val gravity: Int,
                       val leftPaddingDimenId: Int,
                       val topPaddingDimenId: Int,
                       val rightPaddingDimenId: Int,
                       val bottomPaddingDimenId: Int) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as StyleTextPayload

        // Style, gravity and padding ids are ignored, so payloads differing only in those compare
        // equal.
        return text == other.text
    }

    override fun hashCode(): Int {
        return text.hashCode()
    }
}
