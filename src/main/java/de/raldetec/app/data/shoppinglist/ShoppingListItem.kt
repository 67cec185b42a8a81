/*
 * Persistable shopping list entry stored with ObjectBox, plus constructors that turn a search
 * suggestion, offer, coupon or remote shopping list item into a new entry. Type and section are
 * saved as Int columns through their converters. displayCategoryId is transient, so it lives only
 * in memory and is back at 0 after loading. Every constructor passes id 0, which ObjectBox treats
 * as a new object and assigns an id on put.
 */
package de.raldetec.app.data.shoppinglist

import de.raldetec.sdk.Coupon
import de.raldetec.sdk.Offer
import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Transient

@Entity
data class ShoppingListItem(
    @Id var id: Long,           // object box ID
    var uniqueId: String,       // custom ID string
    @Convert(
        converter = ShoppingListItemTypeConverter::class,
        dbType = Int::class
    )
    var type: ShoppingListItemType,
    @Convert(
        converter = ShoppingListSectionConverter::class,
        dbType = Int::class
    )
    var section: ShoppingListSection,
    var name: String,
    var quantity: Double,
    var unit: String,
    var ingredientId: Int? = null,
    var categoryId: Int,
    var recipeName: String? = null,
    var recipeId: String? = null,
    var offerId: Int? = null,
    var couponId: Int? = null,
    @Transient var displayCategoryId: Int = 0     // category id that is assigned for displaying the item, might be different from article's category id!
) {

    /**
     * Blank generic entry with quantity 1.0, an empty unit and category 11, the same category that
     * the coupon and remote-item constructors fall back to.
     */
    constructor(): this(
        0,
        "",
        ShoppingListItemType.GENERIC_ITEM,
        ShoppingListSection.OPEN_PRODUCTS,
        "",
        1.0,
        "",
        null,
        11,
        null,
        null,
        null,
        null,
        0
    )

    /**
     * The item keeps the suggestion's own category, and like the other converting constructors it
     * starts in the open section with quantity 1.0 and unit "x".
     */
    constructor(shoppingListSearchItem: ShoppingListSearchItem) : this(
        0,
        uniqueId = shoppingListSearchItemId(shoppingListSearchItem),
        type = ShoppingListItemType.GENERIC_ITEM,
        section = ShoppingListSection.OPEN_PRODUCTS,
        name = shoppingListSearchItem.name,
        quantity = 1.0,
        unit = "x",
        ingredientId = null,
        categoryId = shoppingListSearchItem.categoryId,
        recipeName = null,
        recipeId = null,
        offerId = null,
        couponId = null
    )

    /**
     * Name and category come from the offer's app title and category id, and the OFFER type marks
     * the entry.
     */
    constructor(offer: Offer) : this(
        0,
        uniqueId = offerId(offer),
        type = ShoppingListItemType.OFFER,
        section = ShoppingListSection.OPEN_PRODUCTS,
        name = offer.titleApp,
        quantity = 1.0,
        unit = "x",
        ingredientId = null,
        categoryId = offer.category.id,
        recipeName = null,
        recipeId = null,
        offerId = null,
        couponId = null
    )

    /**
     * Coupons have no category here, so category 11 is passed positionally.
     */
    constructor(coupon: Coupon) : this(
        0,
        uniqueId = couponId(coupon),
        type = ShoppingListItemType.COUPON,
        section = ShoppingListSection.OPEN_PRODUCTS,
        name = coupon.getTitle(),
        quantity = 1.0,
        unit = "x",
        ingredientId = null,
        11,
        recipeName = null,
        recipeId = null,
        offerId = null,
        couponId = null
    )

    /**
     * Of the remote item only the name and checked flag carry over: a checked item lands in
     * DONE_PRODUCTS, an unchecked one in OPEN_PRODUCTS.
     */
    constructor(shoppingListItem: com.dratarel.wsmodule.models.shoppinglistservice.ShoppingListItem) : this(
        0,
        uniqueId = shoppingListItemId(shoppingListItem),
        type = ShoppingListItemType.GENERIC_ITEM,
        section = if (shoppingListItem.isChecked) ShoppingListSection.DONE_PRODUCTS else ShoppingListSection.OPEN_PRODUCTS,
        name = shoppingListItem.name,
        quantity = 1.0,
        unit = "x",
        ingredientId = null,
        11,
        recipeName = null,
        recipeId = null,
        offerId = null,
        couponId = null
    )
}
