/*
 * Sends screens and events to an AtInternetTracker built from the context. Each screen call waits
 * asynchronously for the custom vars from ATIGlobalDataSource. It then attaches seven mandatory
 * dimensions, any optional user dimensions and a page category before the caller's own dimensions.
 * Events skip this step and go straight to the tracker. Pending screen work is held in a
 * CompositeDisposable so that disabling tracking can cancel it.
 */
package de.raldetec.analytics.data.atinternet

import android.content.Context
import de.raldetec.analytics.RaldetecAnalytic
import de.raldetec.analytics.data.Dimension
import de.raldetec.analytics.data.Event
import de.raldetec.analytics.data.Page
import de.raldetec.analytics.data.create
import de.raldetec.util.LogUtil
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

@Suppress("SpellCheckingInspection")
class AtInternetAnalytic(context: Context, private val atiGlobalDataSource: ATIGlobalDataSource) :
    RaldetecAnalytic {

    val tracker = AtInternetTracker(context)
    val compositeDisposable = CompositeDisposable()

    override fun enableTracking(enable: Boolean) {
        tracker.enableTracking(enable)
        if (!enable) {
            // clear() disposes pending screen zips but leaves the composite usable, so later
            // trackScreen calls can still add to it.
            compositeDisposable.clear()
        }
    }

    /**
     * The lock covers only building and subscribing; the zip body runs later on io threads, so it
     * does not serialize the tracker calls themselves.
     */
    @Synchronized
    override fun trackScreen(inputPage: Page, vararg inputDimension: Dimension) {
        // Wraps the input in a Single so it can be zipped with the custom vars; the vararg is
        // copied to a list at that point.
        val pageInputSingle = Single.create<Pair<Page, List<Dimension>>> { emitter ->
            emitter.onSuccess(Pair(inputPage, inputDimension.toList()))
        }
        val customVars = atiGlobalDataSource.getCustomVars()

        // Zip emits only after both sources succeed; if getCustomVars fails, the error is logged
        // and no screen is tracked.
        val disposable = Single.zip(
            pageInputSingle.subscribeOn(Schedulers.io()),
            customVars.subscribeOn(Schedulers.io()),
            BiFunction<Pair<Page, List<Dimension>>, CustomVars, Unit> { stuff, customVars ->
                val page = stuff.first
                val dimension = stuff.second
                // A mutable list, so the optional user dimensions below can be appended.
                val dimensionList = generateMandatoryDimensions(customVars, page)

                val userRegionId = customVars.userRegionId
                if (userRegionId != null) {
                    dimensionList.add(
                        create(
                            Dimension.Name.USER_REGION_ID,
                            createCustomVar(ATICustomVarAppId.USER_REGION_ID.id, userRegionId)
                        )
                    )
                }

                val userMarketName = customVars.userMarketName
                if (userMarketName != null) {
                    dimensionList.add(
                        create(
                            Dimension.Name.USER_MARKET_NAME,
                            createCustomVar(ATICustomVarAppId.USER_MARKET_NAME.id, userMarketName)
                        )
                    )
                }

                val userMarketId = customVars.userMarketId
                if (userMarketId != null) {
                    dimensionList.add(
                        create(
                            Dimension.Name.USER_MARKET_ID,
                            createCustomVar(ATICustomVarAppId.USER_MARKET_ID.id, userMarketId.toInt())
                        )
                    )
                }

                // A null category means no PAGE_CATEGORY dimension is added.
                val pageCategory = ScreenExtras.getPageCategoryValueForScreenName(page.value)
                // Custom var slot 12 carries the page category
                val pageExtras = pageCategory?.let {
                    arrayOf(
                        create(
                            Dimension.Name.PAGE_CATEGORY,
                            createCustomVar(12, it)
                        )
                    )
                } ?: emptyArray()

                // Order is mandatory, optional user values, page category, then caller dimensions.
                // For example, with all three user values set and a category found, eleven
                // dimensions come before the caller's.
                val dimensionSet = dimensionList + pageExtras + dimension
                tracker.trackEvent(page.value, AtInternetTracker.Type.SCREEN, dimensionSet.toList())
            }).subscribe({ }, { LogUtil.logException(AtInternetAnalytic::class.java, it) })

        // Registered so that enableTracking(false) can cancel it before it reaches the tracker.
        compositeDisposable.add(disposable)
    }

    override fun trackEvent(eventName: Event, vararg dimension: Dimension) {
        // Runs synchronously on the caller's thread and adds no custom var dimensions.
        tracker.trackEvent(eventName.getValue(null), AtInternetTracker.Type.EVENT, dimension.toList())
    }

    override fun canTrackEvent(event: Event): Boolean {
        return event.isAtInternetEvent()
    }

    // Private

    private fun generateMandatoryDimensions(customVars: CustomVars, page: Page) = mutableListOf(
        create(
            Dimension.Name.DATA_SOURCE,
            createCustomVar(ATICustomVarAppId.DATA_SOURCE.id, customVars.dataSource)
        ),
        create(
            Dimension.Name.FAVORITE_MARKET_AMOUNT,
            createCustomVar(ATICustomVarAppId.FAVORITE_MARKET_AMOUNT.id, customVars.favoriteMarketAmount)
        ),
        create(Dimension.Name.ATI_PAGE, createCustomVar(ATICustomVarAppId.ATI_PAGE.id, page.value)),
        create(
            Dimension.Name.ATI_LEVEL2,
            createCustomVar(
                ATICustomVarAppId.ATI_LEVEL2.id,
                ScreenExtras.getLevel2ValueForScreenName(page.value)
            )
        ),

        create(
            Dimension.Name.USER_STATE,
            createCustomVar(ATICustomVarAppId.USER_STATE.id, customVars.userState.value)
        ),
        create(
            Dimension.Name.USER_PAYMENT_REGISTRATION_STATE,
            createCustomVar(
                ATICustomVarAppId.USER_PAYMENT_REGISTRATION_STATE.id,
                customVars.userPaymentRegistrationState.value
            )
        ),
        create(
            Dimension.Name.USER_LOYALTY_STATUS,
            createCustomVar(ATICustomVarAppId.USER_LOYALTY_STATUS.id, customVars.userLoyaltyStatus.value)
        )
    )

    /**
     * Accepts every screen, including a null page.
     */
    override fun canTrackScreen(page: Page?): Boolean {
        return true
    }
}
