/*
 * Contract that exposes RxJava Observable streams for the user account, its payment registration
 * state and its loyalty tier.
 */
package de.raldetec.data.user

import io.reactivex.Observable

interface UserAccountDataSource {
    fun observeUserAccount(): Observable<UserAccount>
    fun observePaymentRegistrationState(): Observable<PaymentRegistrationState>
    fun observeUserLoyaltyState(): Observable<LoyaltyState>
}
