/*
 * Amount with currency and an optional title; the two-argument constructor passes null as the
 * title.
 */
package de.raldetec.sdk

import java.math.BigDecimal

data class ReceiptSum(
          val title: String?,
          val amount: BigDecimal,
          val currency: String) {

  constructor(amount: BigDecimal, currency: String) : this(null, amount, currency)
}
