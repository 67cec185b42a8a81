/*
 * Binds a receipt's date, shop name, shop address and logo into the header row. The ImageSource it
 * uses is injected when the holder is created, before any bind.
 */
package de.raldetec.app.ui.receipt.detail.common

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import de.raldetec.app.BaseApplication
import de.raldetec.app.R
import de.raldetec.app.data.image.source.ImageSource
import de.raldetec.app.ui.common.viewholder.BaseViewHolder
import de.raldetec.util.DateUtil

import javax.inject.Inject

class ReceiptHeaderViewHolder(viewGroup: ViewGroup) : BaseViewHolder<ReceiptHeaderDataSourceItem>(viewGroup, R.layout.viewholder_receipt_header) {

	@Inject
	lateinit var imageSource: ImageSource

	init {
		BaseApplication.getDataComponent().inject(this)
	}

	override fun onBindViewHolder(dataSourceItem: ReceiptHeaderDataSourceItem, diff: Bundle) {
		val receipt = dataSourceItem.payload
		itemView.findViewById<TextView>(R.id.receipt_date).text = context.getString(R.string.ReceiptDetails_Date, DateUtil.formatDateAndTime(receipt.date))
		itemView.findViewById<TextView>(R.id.receipt_shop_name).text = receipt.shopName
		val address = itemView.findViewById<TextView>(R.id.receipt_shop_address)
		// A null receiptDetail hides the address. A receiptDetail that has no address keeps the
		// view visible with empty text.
		address.text = receipt.receiptDetail?.shopAddress?.displayAddress
		address.visibility = if (receipt.receiptDetail != null) View.VISIBLE else View.GONE
		// 8 * 32 = 256 is requested as both the width and the height of the logo; the views are
		// looked up again on every bind.
		imageSource.loadImage(receipt.shopLogoId, LOGO_SIZE, LOGO_SIZE, itemView.findViewById<ImageView>(R.id.shop_logo))
	}

	companion object {
		private const val LOGO_SIZE = 8 * 32
	}
}
