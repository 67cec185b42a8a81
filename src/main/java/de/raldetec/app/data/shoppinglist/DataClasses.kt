/*
 * Builds string keys for shopping-list items, offers, coupons and search items: a type prefix
 * followed by a name or id.
 */
package de.raldetec.app.data.shoppinglist

import de.raldetec.sdk.Coupon
import de.raldetec.sdk.Offer

import com.dratarel.wsmodule.models.shoppinglistservice.ShoppingListItem

/**
 * Always embeds FallBackCategory.categoryId (11), so items with equal names get equal keys.
 */
fun shoppingListItemId(shoppingListItem: ShoppingListItem) = "shoppinglistitem.id = ${shoppingListItem.name}_${FallBackCategory.categoryId}"

fun offerId(offer: Offer) = "offer.id = ${offer.id}"

fun couponId(coupon: Coupon) = "coupon.id = ${coupon.id}"

fun shoppingListSearchItemId(shoppingListSearchItem: ShoppingListSearchItem) =
        "shoppingListSearchItem.id = ${shoppingListSearchItem.name}_${shoppingListSearchItem.categoryId}"
