package de.raldetec.extensions

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

/**
 * Gets double, and formats it with no or up to two decimals (e.g. 5.15 to "5.15", 5.1 to "5.1", and 5.00 to "5")
 */
fun Double.formatWithNoOrTwoDigits(): String {
    // Locale.US keeps the decimal separator a dot on every device.
    val decimalFormat = NumberFormat.getNumberInstance(Locale.US) as DecimalFormat
    decimalFormat.applyPattern("0.##")
    return decimalFormat.format(this)
}
