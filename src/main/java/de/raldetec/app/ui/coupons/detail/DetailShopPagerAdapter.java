/*
 * Turns a list of shops into rows for a list-style view, each a single TextView with a route icon
 * and three lines: name, address and location. Tapping a row starts a route intent to that shop's
 * coordinates. setShopList swaps the backing list and asks for a redraw. getView stores each shop
 * as its row's tag so the shared click handler can read it back.
 */
package de.raldetec.app.ui.coupons.detail;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.Nullable;

import de.raldetec.app.R;
import de.raldetec.database.entity.DbShop;
import de.raldetec.util.IntentUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DetailShopPagerAdapter extends BaseAdapter
{
	private final Activity activity;
	/**
	 * Starts empty so getCount returns 0 before setShopList runs; a null list passed later also
	 * counts as zero rows.
	 */
	private List<DbShop> shopList = new ArrayList<>( 0 );

	public DetailShopPagerAdapter( Activity activity )
	{
		this.activity = activity;
	}

	public void setShopList( List<DbShop> shopList )
	{
		this.shopList = shopList;
		notifyDataSetChanged();
	}

	@Override
	public int getCount()
	{
		return shopList != null ? shopList.size() : 0;
	}

	@Nullable
	@Override
	public Object getItem( int position )
	{
		return null;
	}

	@Override
	public long getItemId( int position )
	{
		return 0;
	}

	@Override
	public View getView( int position, View convertView, ViewGroup parent )
	{
		if ( convertView == null )
		{
			// The inflated root is cast to TextView below, so the layout's root must be a
			// TextView; recycled rows skip inflation and are rebound.
			convertView = LayoutInflater.from( parent.getContext() ).inflate( R.layout.view_detail_action, parent, false );
		}

		DbShop shop = shopList.get( position );

		TextView txtAddress = ( TextView ) convertView;
		txtAddress.setText( shop.address );

		final int iconId = R.drawable.action_route;
		txtAddress.setCompoundDrawablesWithIntrinsicBounds( iconId, 0, 0, 0 );

		// For name "A", address "B 1" and location "C", the row reads "A\nB 1\nC".
		txtAddress.setText( String.format( Locale.GERMAN, "%s\n%s\n%s", shop.name, shop.address, shop.location ) );
		// Each bind overwrites the tag, so a recycled row always opens the route of the shop it
		// currently shows.
		convertView.setTag( shop );

		convertView.setOnClickListener( this::onShopClicked );

		return convertView;
	}

	private void onShopClicked( View v )
	{
		// Reads back the tag set in getView, so the cast only holds for rows bound by this
		// adapter.
		DbShop shop = ( DbShop ) v.getTag();
		double lat = shop.lat;
		double lng = shop.lng;
		IntentUtils.startRouteIntent( activity, lat, lng, shop.name );
	}
}
