package de.raldetec.app.ui.actioncode.stage

import de.raldetec.database.entity.DbShop
import de.raldetec.sdk.ActivationCodeVerification
import de.raldetec.sdk.Shop

import io.reactivex.functions.Function3

/**
 * Combines the code verification, the shop and the list of favorite shops into a Triple.
 */
class ActionCodeStagePresenterOnCreateInlinedZipClosure<T1, T2, T3, R> : Function3<T1, T2, T3, R> {
    /**
     * The Shop and ActivationCodeVerification casts throw at once on a wrong argument order; the
     * List and R casts are unchecked and fail only on later use.
     */
    override fun apply(t1: T1, t2: T2, t3: T3): R {
        val favorites = t3 as List<DbShop>
        val shop = t2 as Shop
        val json = t1 as ActivationCodeVerification
        return Triple(json, shop, favorites) as R
    }
}
