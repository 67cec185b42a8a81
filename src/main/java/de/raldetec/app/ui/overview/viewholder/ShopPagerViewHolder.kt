/*
 * Binds a row that hands the item's shop list to a nested pager view.
 */
package de.raldetec.app.ui.overview.viewholder

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import de.raldetec.app.R
import de.raldetec.app.ui.common.viewholder.BaseViewHolder
import de.raldetec.app.ui.overview.items.ShopPagerSourceItem

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.viewholder_shop_pager.*

class ShopPagerViewHolder(viewParent: ViewGroup) : BaseViewHolder<ShopPagerSourceItem>(viewParent, R.layout.viewholder_shop_pager), LayoutContainer {

    override val containerView: View?
        get() = itemView

    override fun onBindViewHolder(item: ShopPagerSourceItem, diff: Bundle) {
        // The diff bundle is ignored, so every bind, including partial ones, passes the whole list
        // again.
        shop_pager_nested.setShopList(item.payload)
    }
}
