/*
 * Shows a fixed header layout; binding does nothing because the row has no data, so the item and
 * diff bundle are ignored.
 */
package de.raldetec.app.ui.overview.viewholder

import android.os.Bundle
import android.view.ViewGroup

import de.raldetec.app.R
import de.raldetec.app.ui.common.items.EmptyDataSourceItem
import de.raldetec.app.ui.common.viewholder.BaseViewHolder

class XmasHeaderViewHolder(itemView: ViewGroup) : BaseViewHolder<EmptyDataSourceItem>(itemView, R.layout.viewholder_xmas_header) {

    override fun onBindViewHolder(item: EmptyDataSourceItem, diff: Bundle) = Unit
}
