/*
 * Wraps a ShopList as a list item bound by ShopPagerViewHolder. Any two such items count as the
 * same entry, so an update only changes the row when the ShopList values differ by equals.
 */
package de.raldetec.app.ui.overview.items;

import android.os.Bundle;

import androidx.annotation.NonNull;

import de.raldetec.app.ui.common.items.BaseDataSourceItem;
import de.raldetec.app.ui.overview.viewholder.ShopPagerViewHolder;
import de.raldetec.database.entity.ShopList;

public class ShopPagerSourceItem extends BaseDataSourceItem<ShopList>
{
	public ShopPagerSourceItem( @NonNull ShopList data )
	{
		super( ShopPagerViewHolder.class );
		setPayload( data );
	}

	/**
	 * Returning true for every other item makes a diff treat old and new instances as one entry,
	 * never as a removal plus an insertion.
	 */
	@Override
	protected boolean areItemsTheSameInner( @NonNull BaseDataSourceItem<ShopList> other )
	{
		// there can only be one
		return true;
	}

	@Override
	protected boolean areContentsTheSameInner( @NonNull BaseDataSourceItem<ShopList> other )
	{
		return getPayload().equals( other.getPayload() );
	}

	@Override
	public Bundle getChangePayload( @NonNull BaseDataSourceItem<ShopList> newItem )
	{
		// always an empty change payload
		return new Bundle();
	}
}
