/*
 * Fills the receipt header layout from the ReceiptDetail payload of a
 * ReceiptDetailsHeaderDataSourceItem: the formatted date, the shop name, the shop address and a
 * logo.
 */
package de.raldetec.app.ui.receipt.detail.common

import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import de.raldetec.app.R
import de.raldetec.app.ui.common.viewholder.BaseViewHolder
import de.raldetec.util.DateUtil

class ReceiptDetailsHeaderViewHolder(viewGroup: ViewGroup) : BaseViewHolder<ReceiptDetailsHeaderDataSourceItem>(viewGroup, R.layout.viewholder_receipt_header) {

	override fun onBindViewHolder(dataSourceItem: ReceiptDetailsHeaderDataSourceItem?, diff: Bundle) {
		// If the item or its payload is null, nothing is bound and the views keep their earlier
		// content.
		dataSourceItem?.payload?.let { receiptDetail ->

			itemView.findViewById<TextView>(R.id.receipt_date).text = context.getString(R.string.ReceiptDetails_Date, DateUtil.formatDateAndTime(receiptDetail.date))
			itemView.findViewById<TextView>(R.id.receipt_shop_name).text = receiptDetail.shopName
			itemView.findViewById<TextView>(R.id.receipt_shop_address).text = receiptDetail.shopAddress.displayAddress

			// The logo is the same drawable for every receipt, whatever shop it names.
			itemView.findViewById<ImageView>(R.id.shop_logo).setImageResource(R.drawable.img_logo)

		}
	}
}
