/*
 * Holds mutable user and page values. The region id, market name and market id must be passed,
 * though they may be null; the other fields have defaults.
 */
package de.raldetec.analytics.data.atinternet

import de.raldetec.data.user.LoginState
import de.raldetec.data.user.LoyaltyState
import de.raldetec.data.user.PaymentRegistrationState

data class CustomVars(
    var userRegionId: String?,
    var userMarketName: String?,
    var userMarketId: Int?,
    var dataSource: String = "app",
    var favoriteMarketAmount: Int = 0,
    var pageCategory: String = "unbekannt",
    var userState: LoginState = LoginState.ANONYMOUS,
    var userPaymentRegistrationState: PaymentRegistrationState = PaymentRegistrationState.NONE,
    var userLoyaltyStatus: LoyaltyState = LoyaltyState.BRONZE
)
