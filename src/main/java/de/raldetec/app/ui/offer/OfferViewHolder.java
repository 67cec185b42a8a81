/*
 * Binds an OfferItem into an offer row showing the image, title, price, optional description, base
 * price, discount and an add-to-list counter. A full bind wires click handlers to the item's
 * presenter. A bind whose payload bundle holds DIFF_COUNT only updates the counter, leaving image
 * loading and listeners untouched when only a shopping list quantity changed.
 */
package de.raldetec.app.ui.offer;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;

import de.raldetec.app.R;
import de.raldetec.app.ui.common.viewholder.BaseViewHolder;
import de.raldetec.app.ui.widget.AddToShoppingListButton;
import de.raldetec.app.ui.widget.PriceView;
import de.raldetec.sdk.RaldetecApiUtil;
import de.raldetec.sdk.Offer;

public class OfferViewHolder extends BaseViewHolder<OfferItem>
{
	/**
	 * Payload key meaning only the shopping list count differs from the bound row.
	 */
	public static final String DIFF_COUNT = "DIFF_COUNT";

	private final ImageView imgLogo;
	private final TextView txtOfferName;
	private final TextView txtDescription;
	private final TextView txtBasePrice;
	private final TextView txtDiscount;
	private final AddToShoppingListButton btnAddToList;
	private final PriceView priceView;

	public OfferViewHolder(ViewGroup parent)
	{
		super(parent, R.layout.viewholder_offer);
		imgLogo = itemView.findViewById(R.id.img_offer_icon);
		txtOfferName = itemView.findViewById(R.id.offer_name);
		txtDescription = itemView.findViewById(R.id.offer_description);
		txtBasePrice = itemView.findViewById(R.id.offer_base_price);
		btnAddToList = itemView.findViewById(R.id.btn_add_to_list);
		priceView = itemView.findViewById(R.id.price);
		txtDiscount = itemView.findViewById(R.id.offer_discount);
	}

	@Override
	public void onBindViewHolder(OfferItem item, @NonNull Bundle payloads)
	{
		if(!payloads.isEmpty() && payloads.containsKey(DIFF_COUNT))
		{
			btnAddToList.setCount(item.getCount());
		}
		else
		{
			Offer offer = item.getPayload();

			itemView.setOnClickListener(v -> item.getPresenter().showOfferDetail(offer));

			// Shows the bundled logo first, so a recycled row does not keep the previous offer's
			// image while Glide loads.
			imgLogo.setImageResource(R.drawable.ic_raldetec_logo);
			// The image request carries the API headers built by RaldetecApiUtil for this context.
			Glide.with(context)
			     .load(new GlideUrl(offer.getImages().getAppUrl(), RaldetecApiUtil.generateHeader(context)))
			     .into(imgLogo);

			txtOfferName.setText(offer.getTitleApp());

			// The counter and its click handler are shown only when the item has the shopping list
			// feature enabled.
			if (item.isAddToShoppingCard())
			{
				btnAddToList.setOnClickListener(v -> item.getPresenter().addOfferToShoppingList(offer));
				btnAddToList.setVisibility(View.VISIBLE);
				btnAddToList.setCount(item.getCount());
			}
			else
			{
				btnAddToList.setVisibility(View.GONE);
			}
			priceView.setPrice(offer.getPrice().getValue());

			if (!TextUtils.isEmpty(offer.getDescription()))
			{
				txtDescription.setText(offer.getDescription());
				txtDescription.setVisibility(View.VISIBLE);
			}
			else
			{
				txtDescription.setVisibility(View.GONE);
			}
			if (!TextUtils.isEmpty(offer.getBasicPrice()))
			{
				txtBasePrice.setText(offer.getBasicPrice());
				txtBasePrice.setVisibility(View.VISIBLE);
			}
			else
			{
				txtBasePrice.setVisibility(View.GONE);
			}

			// A discount is shown only for a positive percentage, inserted into the localized
			// string.
			if (offer.getDiscountInPercentage() > 0)
			{
				txtDiscount.setVisibility(View.VISIBLE);
				txtDiscount.setText(context.getString(R.string.Saving_OfferList_Discount_Android, offer.getDiscountInPercentage()));
			}
			else
			{
				txtDiscount.setVisibility(View.GONE);
			}

		}
	}

	/**
	 * The two presenter actions an offer row triggers: opening details and adding to the shopping
	 * list.
	 */
	public interface Presenter
	{
		void showOfferDetail(Offer offer);

		void addOfferToShoppingList(Offer offer);
	}
}
