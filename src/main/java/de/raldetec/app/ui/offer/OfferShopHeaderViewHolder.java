/*
 * Shows a header row with the shop's name and, beneath it, its address and location separated by a
 * comma, all read from the item's DbShop payload.
 */
package de.raldetec.app.ui.offer;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import de.raldetec.app.R;
import de.raldetec.app.ui.common.viewholder.BaseViewHolder;
import de.raldetec.database.entity.DbShop;

public class OfferShopHeaderViewHolder extends BaseViewHolder<OfferShopHeaderItem>
{
	private final TextView txtShop;
	private final TextView txtAddress;

	public OfferShopHeaderViewHolder(ViewGroup parent)
	{
		super(parent, R.layout.viewholder_offer_shop);
		txtShop = itemView.findViewById(R.id.shop_title);
		txtAddress = itemView.findViewById(R.id.shop_address);
	}

	@Override
	public void onBindViewHolder(OfferShopHeaderItem item, @NonNull Bundle payloads)
	{
		DbShop shop = item.getPayload();
		txtShop.setText(shop.name);
		txtAddress.setText(shop.address + ", " + shop.location);
	}
}
