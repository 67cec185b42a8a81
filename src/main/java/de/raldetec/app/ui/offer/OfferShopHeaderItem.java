/*
 * Wraps a shop as the payload of the header row that OfferShopHeaderViewHolder binds.
 */
package de.raldetec.app.ui.offer;

import de.raldetec.app.ui.common.items.DiffSourceItem;
import de.raldetec.database.entity.DbShop;

public class OfferShopHeaderItem extends DiffSourceItem<DbShop>
{
	public OfferShopHeaderItem(DbShop shop)
	{
		super(OfferShopHeaderViewHolder.class);
		setPayload(shop);
	}
}
