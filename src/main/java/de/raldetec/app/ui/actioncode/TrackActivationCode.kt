/*
 * Sends an analytics event with placement, campaign and creation dimensions, and adds shop and
 * advertiser dimensions when they apply. The user data source and the analytics manager are passed
 * as execution params, not through the constructor. The io scheduler is passed for both UseCase
 * scheduler arguments.
 */
package de.raldetec.app.ui.actioncode

import de.raldetec.analytics.AnalyticsManager
import de.raldetec.analytics.data.Dimension
import de.raldetec.analytics.data.Event
import de.raldetec.analytics.data.Page
import de.raldetec.analytics.data.atinternet.Level
import de.raldetec.analytics.data.create
import de.raldetec.app.BaseApplication
import de.raldetec.app.data.user.UserDataSource
import de.raldetec.database.entity.DbShop
import de.raldetec.usecase.UseCase
import de.raldetec.usecase.UseCase.None

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import kotlin.Pair

/**
 * Tracks the given event together with placement and active-shop dimensions.
 */

@Suppress("CanBeParameter")
class TrackActivationCode @JvmOverloads constructor(
    private val event: Event,
    private val generalPlacement: String,
    private val detailedPlacement: String,
    private val advertiserId: String? = null
) : UseCase<None, Pair<UserDataSource, AnalyticsManager>>(
    Schedulers.io(),
    Schedulers.io()
) {
    /**
     * Runs injection at construction, so the data component must be ready before an instance is
     * created.
     */
    init {
        BaseApplication.getDataComponent().inject(this)
    }

    override fun buildUseCaseObservable(params: Pair<UserDataSource, AnalyticsManager>): Observable<None> {
        val dataSource = params.first
        val analyticsManager = params.second
        // switchIfEmpty stands in a NoActiveShop when no shop is active, so the event is still
        // tracked. doAfterNext tracks it only after the mapped None has been delivered downstream.
        return dataSource.activeShop
                .switchIfEmpty(Maybe.just(DbShop.NoActiveShop()))
                .toObservable()
                .doAfterNext { dbShop ->
                    analyticsManager.trackEvent(
                            event,
                            *getActivationCodeMainDimensions(generalPlacement, detailedPlacement, advertiserId, dbShop)
                    )
                }.map { None() }
    }

    private fun getActivationCodeMainDimensions(
        generalPlacement: String,
        detailedPlacement: String,
            advertiserId: String? = null,
        dbShop: DbShop
    ): Array<Dimension> {
        // Every event carries these four base dimensions. Campaign ID is fixed to Level.L2 and
        // creation to the start page value.
        val dimensions = mutableListOf(
                create(Dimension.Name.GENERAL_PLACEMENT, generalPlacement),
                create(Dimension.Name.DETAILED_PLACEMENT, detailedPlacement),
                create(Dimension.Name.CAMPAIGN_ID, Level.L2),
                create(Dimension.Name.CREATION, Page.START.value)
        )

        // Shops of any type other than DEFAULT add the region alias as variant and the shop id as
        // format. For example, a default shop with no advertiser sends 4 dimensions, while a
        // non-default shop with an advertiser sends 7.
        if (dbShop.type != DbShop.Type.DEFAULT) {
            dimensions.add(create(Dimension.Name.VARIANT, dbShop.regionAlias))
            dimensions.add(create(Dimension.Name.FORMAT, dbShop.shopId))
        }

        // The advertiser dimension is added only when advertiserId is non-null.
        advertiserId?.let {
            dimensions.add(create(Dimension.Name.ADVERTISER_ID, it))
        }

        return dimensions.toTypedArray()
    }

    companion object {
        @JvmField
        val CALLTOACTION = "Call-to-action"
        @JvmField
        val AKTIONSCODE = "Aktionscode"
    }
}
