/*
 * Builds the arrays of analytics dimensions sent for user events: phone-call and route clicks,
 * shopping-list changes, map searches and action-code errors. Each event function fills fixed
 * placement labels from the constants below and derives CAMPAIGN_ID by passing page.value to
 * ScreenExtras.getLevel2ValueForScreenName. Most of them also put page.value under CREATION,
 * except map search, which uses a fixed label. The overloads taking a Shop only unpack shop.id and
 * shop.regionAlias and delegate to the id-and-alias forms, so both paths emit identical arrays.
 * The arrays do not all carry the same names: the route and map-search ones have no URL entry, and
 * the error one has just two entries.
 */
@file:JvmName("ATIDimensionHelper")

package de.raldetec.analytics.data.atinternet

import de.raldetec.analytics.data.Dimension
import de.raldetec.analytics.data.Page
import de.raldetec.analytics.data.create
import de.raldetec.data.rest.ActivationCodeNotFoundException
import de.raldetec.data.rest.EmptyActivationCodeException
import de.raldetec.data.rest.LoyaltyCouponNotFoundException
import de.raldetec.data.rest.MaxActivationByUserCouponException
import de.raldetec.data.rest.MaxActivationGlobalCouponException
import de.raldetec.sdk.Shop
import java.io.Serializable

/**
 * Several constants share the same text: both route placements, and the contact and market-details
 * general placements. Reports cannot tell those apart by this value alone, and editing one
 * constant does not change its twin.
 */
const val ADVERTISERS_CALC_ROUTE = "Link"
const val ADVERTISERS_CONTACT_MARKT_WITH_PHONE = "Telefonisch"
const val CREATION_MAP_SEARCH = "Suchergebnis"
const val DETAILED_PLACEMENT_CALC_ROUTE = "Route berechnen"
const val DETAILED_PLACEMENT_CALC_ROUTE_ON_MAP_OVERLAY = "Route berechnen"
const val DETAILED_PLACEMENT_CONTACT_MARKT_WITH_PHONE = "Markt kontaktieren"
const val DETAILED_PLACEMENT_ITEM_ADDED_TO_SHOPPING_LIST = "Hinzuf\u00fcgen"
const val DETAILED_PLACEMENT_ITEM_REMOVED_FROM_SHOPPING_LIST = "Entfernen"
const val DETAILED_PLACEMENT_MAP_SEARCH = "In diesem Bereich suchen"
/**
 * EMPTY fills URL, VARIANT and FORMAT where an event has no such value, so the dimension name is
 * still present in the array.
 */
const val EMPTY = ""
const val GENERAL_PLACEMENT_CONTACT_MARKT = "Marktinfos"
const val GENERAL_PLACEMENT_MAP_SEARCH = "Karte"
const val GENERAL_PLACEMENT_MARKET_DETAILS = "Marktinfos"
const val GENERAL_PLACEMENT_MARKET_DETAILS_ON_MAP_OVERLAY = "Marktdetail"
const val GENERAL_PLACEMENT_SHOPPING_LIST = "Einkaufsliste"

/**
 * Wraps a screen custom var built from id and value as the content of one dimension. The cast to
 * Serializable throws ClassCastException at runtime if createScreenCustomVar returns something
 * that is not Serializable.
 */
fun createAtiScreenCustomDimension(id: Int, dimensionName: Dimension.Name, value: String): Dimension =
        create(dimensionName, createScreenCustomVar(id, value) as Serializable)

/**
 * Int counterpart of the String overload; the Boolean overload below funnels into this same call
 * with 1 or 0.
 */
fun createAtiScreenCustomDimension(id: Int, dimensionName: Dimension.Name, value: Int): Dimension =
        create(dimensionName, createScreenCustomVar(id, value) as Serializable)

// Booleans are tracked as numeric custom vars (1 / 0).
fun createAtiScreenCustomDimension(id: Int, dimensionName: Dimension.Name, value: Boolean): Dimension =
        create(dimensionName, createScreenCustomVar(id, if (value) 1 else 0) as Serializable)

/**
 * Use this call to track a phone call click event.
 */
fun getCallClickedDimension(shop: Shop, page: Page): Array<Dimension> = getCallClickedDimension(shop.id, shop.regionAlias, page)

/**
 * Use this call to track a phone call click event if no shop is available.
 */
fun getCallClickedDimension(shopId: Int, regionAlias: String, page: Page): Array<Dimension> = arrayOf(
        create(name = Dimension.Name.ADVERTISER_ID, value = ADVERTISERS_CONTACT_MARKT_WITH_PHONE),
        create(name = Dimension.Name.CREATION, value = page.value),
        create(name = Dimension.Name.GENERAL_PLACEMENT, value = GENERAL_PLACEMENT_CONTACT_MARKT),
        create(name = Dimension.Name.DETAILED_PLACEMENT, value = DETAILED_PLACEMENT_CONTACT_MARKT_WITH_PHONE),
        create(name = Dimension.Name.URL, value = EMPTY),
        create(name = Dimension.Name.VARIANT, value = regionAlias),
        create(name = Dimension.Name.FORMAT, value = shopId),
        create(name = Dimension.Name.CAMPAIGN_ID, value = ScreenExtras.getLevel2ValueForScreenName(page.value))
)

/**
 * Uses the product name as ADVERTISER_ID and leaves VARIANT and FORMAT empty because no shop is
 * involved. For example, adding "Milk" yields ADVERTISER_ID "Milk", GENERAL_PLACEMENT
 * "Einkaufsliste" and DETAILED_PLACEMENT "Hinzufügen", with CREATION set to page.value.
 */
fun itemAddedToShoppingListDimension(
        page: Page,
        productName: String
): Array<Dimension> = arrayOf(
        create(name = Dimension.Name.ADVERTISER_ID, value = productName),
        create(name = Dimension.Name.CREATION, value = page.value),
        create(name = Dimension.Name.GENERAL_PLACEMENT, value = GENERAL_PLACEMENT_SHOPPING_LIST),
        create(name = Dimension.Name.DETAILED_PLACEMENT, value = DETAILED_PLACEMENT_ITEM_ADDED_TO_SHOPPING_LIST),
        create(name = Dimension.Name.URL, value = EMPTY),
        create(name = Dimension.Name.VARIANT, value = EMPTY),
        create(name = Dimension.Name.FORMAT, value = EMPTY),
        create(name = Dimension.Name.CAMPAIGN_ID, value = ScreenExtras.getLevel2ValueForScreenName(page.value))
)

/**
 * Identical to the add variant except that DETAILED_PLACEMENT uses the remove label, so a change
 * to one array's shape should be made in both.
 */
fun itemDeletedFromShoppingListDimension(
        page: Page,
        productName: String
): Array<Dimension> = arrayOf(
        create(name = Dimension.Name.ADVERTISER_ID, value = productName),
        create(name = Dimension.Name.CREATION, value = page.value),
        create(name = Dimension.Name.GENERAL_PLACEMENT, value = GENERAL_PLACEMENT_SHOPPING_LIST),
        create(name = Dimension.Name.DETAILED_PLACEMENT, value = DETAILED_PLACEMENT_ITEM_REMOVED_FROM_SHOPPING_LIST),
        create(name = Dimension.Name.URL, value = EMPTY),
        create(name = Dimension.Name.VARIANT, value = EMPTY),
        create(name = Dimension.Name.FORMAT, value = EMPTY),
        create(name = Dimension.Name.CAMPAIGN_ID, value = ScreenExtras.getLevel2ValueForScreenName(page.value))
)

/**
 * Use this call to track a route event, clicked on market detail screen.
 */
fun getRouteClickedDimensionOnMarketDetail(shop: Shop, page: Page): Array<Dimension> =
        getRouteClickedDimensionOnMarketDetail(shop.id, shop.regionAlias, page)

/**
 * Use this call to track a route event, clicked on market detail screen if no shop is available.
 */
fun getRouteClickedDimensionOnMarketDetail(shopId: Int, regionAlias: String, page: Page): Array<Dimension> = arrayOf(
        create(name = Dimension.Name.ADVERTISER_ID, value = ADVERTISERS_CALC_ROUTE),
        create(name = Dimension.Name.CREATION, value = page.value),
        create(name = Dimension.Name.GENERAL_PLACEMENT, value = GENERAL_PLACEMENT_MARKET_DETAILS),
        create(name = Dimension.Name.DETAILED_PLACEMENT, value = DETAILED_PLACEMENT_CALC_ROUTE),
        create(name = Dimension.Name.VARIANT, value = regionAlias),
        create(name = Dimension.Name.FORMAT, value = shopId.toString()),
        create(name = Dimension.Name.CAMPAIGN_ID, value = ScreenExtras.getLevel2ValueForScreenName(page.value))
)

/**
 * Use this call to track a route event, clicked on map overlay.
 */
fun getRouteClickedOnMapOverlayDimension(shop: Shop, page: Page): Array<Dimension> =
        getRouteClickedOnMapOverlayDimension(shop.id, shop.regionAlias, page)

/**
 * Use this call to track a route event, clicked on map overlay if no shop is available.
 */
fun getRouteClickedOnMapOverlayDimension(shopId: Int, regionAlias: String, page: Page): Array<Dimension> = arrayOf(
        create(name = Dimension.Name.ADVERTISER_ID, value = shopId),
        create(name = Dimension.Name.CREATION, value = page.value),
        create(name = Dimension.Name.GENERAL_PLACEMENT, value = GENERAL_PLACEMENT_MARKET_DETAILS_ON_MAP_OVERLAY),
        create(name = Dimension.Name.DETAILED_PLACEMENT, value = DETAILED_PLACEMENT_CALC_ROUTE_ON_MAP_OVERLAY),
        create(name = Dimension.Name.VARIANT, value = regionAlias),
        create(name = Dimension.Name.FORMAT, value = shopId),
        create(name = Dimension.Name.CAMPAIGN_ID, value = ScreenExtras.getLevel2ValueForScreenName(page.value))
)

/**
 * Use this call to track a map area change event.
 */
fun getMapSearchDimension(page: Page): Array<Dimension> = arrayOf(
        create(name = Dimension.Name.CAMPAIGN_ID, value = ScreenExtras.getLevel2ValueForScreenName(page.value)),
        create(name = Dimension.Name.CREATION, value = CREATION_MAP_SEARCH),
        create(name = Dimension.Name.DETAILED_PLACEMENT, value = DETAILED_PLACEMENT_MAP_SEARCH),
        create(name = Dimension.Name.FORMAT, value = EMPTY),
        create(name = Dimension.Name.GENERAL_PLACEMENT, value = GENERAL_PLACEMENT_MAP_SEARCH),
        create(name = Dimension.Name.VARIANT, value = EMPTY)
)

/**
 * Turns an activation failure into dimensions for the given page; the exception only selects the
 * message text and is not itself tracked.
 */
fun trackActionCodeErrorDimension(page: Page, error: Exception): Array<Dimension> {

    // The first matching branch wins, so a subclass listed after its parent type would never be
    // reached. An empty code and an unknown code both report the same invalid-code text, and any
    // exception not listed, such as an IOException, falls back to the generic activation-failed
    // text.
    val atiErrorMessage = when (error) {
        is EmptyActivationCodeException -> "Aktionscode ung\u00fcltig"
        is MaxActivationByUserCouponException -> "Aktionscode bereits eingel\u00f6st"
        is MaxActivationGlobalCouponException -> "Aktionscodes max Anzahl erreicht"
        is ActivationCodeNotFoundException -> "Aktionscode ung\u00fcltig"
        is LoyaltyCouponNotFoundException -> "Aktionscode abgelaufen"
        else -> "Aktivierung fehlgeschlagen"
    }

    // Unlike the event helpers, only CAMPAIGN_ID and the error are sent. The message is wrapped
    // through createScreenCustomVar with id 1 rather than passed as a plain string.
    return arrayOf(
            create(name = Dimension.Name.CAMPAIGN_ID, value = ScreenExtras.getLevel2ValueForScreenName(page.value)),
            create(name = Dimension.Name.ERROR_MESSAGE, value = createScreenCustomVar(1, atiErrorMessage) as Serializable)
    )
}
