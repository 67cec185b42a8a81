/*
 * Shows the active coupons and gift certificates as tiles in an AdapteredLinearLayout, all driven
 * by one anonymous adapter. setCoupons and setGiftCertificates copy their input into the two owned
 * lists and then call concatLists. concatLists rebuilds merged with coupons first and gift
 * certificates after them, and the adapter reads only merged. The view type of a position is the
 * index of the source list it falls in, and that type picks both the tile layout and how the tile
 * is bound. Tapping a tile starts the matching detail screen with an Intent from this view's
 * context.
 */
package de.raldetec.app.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import de.raldetec.app.R;
import de.raldetec.app.ui.AdapteredLinearLayout;
import de.raldetec.app.ui.coupons.detail.CouponDetailFragment;
import de.raldetec.app.ui.coupons.detail.GiftDetailFragment;
import de.raldetec.sdk.ActivationType;
import de.raldetec.sdk.Coupon;
import de.raldetec.sdk.CouponType;
import de.raldetec.sdk.DiscountType;
import de.raldetec.sdk.GiftCertificate;
import de.raldetec.sdk.GiftCertificateType;
import de.raldetec.util.LogUtil;
import de.raldetec.util.Lists;
import de.raldetec.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * UI Component for displaying the active coupons and gift certificates.
 */

public class ActiveView extends FrameLayout {
	/**
	 * Owned copies, refilled only by the setters, so later changes to a list passed in do not
	 * reach this view.
	 */
	private final List<Coupon> coupons = new ArrayList<>();
	private final List<GiftCertificate> giftCertificates = new ArrayList<>();
	/**
	 * Null until setImageLoader is called; while null, coupon tiles are bound without loading an
	 * image.
	 */
	@Nullable
	ImageLoader imageLoader;

	public interface ImageLoader {
		void asyncLoadImageInto(int imageId, int boundsWidthPx, int boundsHeightPx,
				ImageView target);
	}

	Lists.ConcatList<Object> merged = new Lists.ConcatList<>();

	/**
	 * These values must match the order of the lists in concatLists: coupons at index 0 and gift
	 * certificates at index 1.
	 */
	private static final int TYPE_COUPON = 0;
	private static final int TYPE_GIFTCERTIFICATE = 1;

	private final BaseAdapter adapter = new BaseAdapter() {
		@Override
		public int getCount() {
			return merged.size();
		}

		@Override
		public Object getItem(int position) {
			return merged.get(position);
		}

		@Override
		public long getItemId(int position) {
			LogUtil.logException(ActiveView.class, new UnsupportedOperationException());
			return 0;
		}

		@Nullable
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// The type decides the layout to inflate and the binding branch below; an unknown type
			// leaves layout at 0 and produces no view.
			int itemType = getItemViewType(position);

			int layout = 0;
			switch (itemType) {
				case TYPE_COUPON: {
					layout = R.layout.view_active_coupon;
					break;
				}
				case TYPE_GIFTCERTIFICATE: {
					layout = R.layout.view_active_giftcertificate;
					break;
				}
				default: {
					LogUtil.logException(ActiveView.class,
							new IllegalArgumentException("unsupported item type: " + itemType));
				}
			}

			if (layout == 0) {
				return null;
			}

			if (convertView == null) {
				convertView = LayoutInflater.from(parent.getContext()).inflate(
						layout, parent, false);
			}

			// The cast requires the parent to supply LinearLayout.LayoutParams. Width 0 with
			// weight 1 gives every tile an equal share, so three coupons and three gift
			// certificates each get one sixth.
			LinearLayout.LayoutParams layoutParams =
					(LinearLayout.LayoutParams) convertView.getLayoutParams();
			layoutParams.width = 0;
			layoutParams.weight = 1.f;
			convertView.setLayoutParams(layoutParams);

			switch (itemType) {
				case TYPE_COUPON: {
					final Coupon coupon = (Coupon) merged.get(position);
					ImageView image = convertView.findViewById(R.id.image);
					// A null entry returns the inflated layout without an image or a click
					// handler.
					if (coupon == null) {
						return convertView;
					}

					if (imageLoader != null) {
						// Requests an image for the coupon's imageId within 64 by 64 pixel bounds;
						// the loader fills the ImageView asynchronously.
						imageLoader.asyncLoadImageInto(coupon.imageId, 64, 64, image);
					}
					convertView.setOnClickListener(v -> {
						Intent details
								= CouponDetailFragment.getStartIntentCoupon(getContext(), coupon.id);
						getContext().startActivity(details);
					});
					break;
				}
				case TYPE_GIFTCERTIFICATE: {
					final GiftCertificate giftCertificate =
							(GiftCertificate) merged.get(position);

					if (giftCertificate == null) {
						return convertView;
					}

					convertView.setOnClickListener(v -> {
						Intent details = GiftDetailFragment.getStartIntentGiftCertificate(
								getContext(), giftCertificate.id);
						getContext().startActivity(details);
                    });

					String valueStr;
					// ABSOLUTE values are shown as euros and PERCENTAGE values as percent. Any
					// other discount type is logged, and this position gets no view.
					switch (giftCertificate.discountType) {
						case ABSOLUTE: {
							valueStr = StringUtils.formatEuro(giftCertificate.value, true);
							break;
						}
						case PERCENTAGE: {
							valueStr = StringUtils.formatPercent(giftCertificate.value, true);
							break;
						}
						default: {
							LogUtil.logException(ActiveView.class,
									new IllegalArgumentException(
											"no idea how to format a FREE gift certificate"));
							return null;
						}
					}

					TextView text = convertView.findViewById(R.id.text);
					text.setText(valueStr);
					break;
				}
			}

			return convertView;
		}

		@Override
		public int getItemViewType(int position) {
			// Gives 0 for positions in the coupon list and 1 for positions in the gift certificate
			// list, because concatLists adds the lists in that order.
			return merged.getListIndex(position);
		}

		@Override
		public int getViewTypeCount() {
			// The number of lists in merged, which is two once concatLists has run.
			return merged.getListCount();
		}
	};

	public ActiveView(Context context) {
		this(context, null);
	}

	public ActiveView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ActiveView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		LayoutInflater.from(context).inflate(R.layout.view_active, this);

		TypedArray ta = context.obtainStyledAttributes(attrs,
				R.styleable.ActiveView, 0, 0);

		// The shadow stays visible unless displayShadow is explicitly false; the TypedArray is
		// recycled right after it is read.
		boolean displayShadow = ta.getBoolean(R.styleable.ActiveView_displayShadow, true);
		ta.recycle();

		if (!displayShadow) {
			findViewById(R.id.shadow).setVisibility(View.GONE);
		}

		((AdapteredLinearLayout) findViewById(R.id.coupons)).setAdapter(adapter);

		// Runs only in the layout editor preview, filling the view with three sample coupons and
		// three sample gift certificates so that both tile layouts render.
		if (isInEditMode()) {
			setCoupons(Arrays.asList(
					new Coupon(1, true, CouponType.STATUS_COUPON, null, null, null, -1, null,
							null, new Date(), new Date(), new ArrayList<>(0), ActivationType
							.USER_ACTIVATED, false, false, null),
					new Coupon(2, true, CouponType.STATUS_COUPON, null, null, null, -1, null,
							null, new Date(), new Date(), new ArrayList<>(0), ActivationType
							.USER_ACTIVATED, false, false, null),
					new Coupon(3, true, CouponType.STATUS_COUPON, null, null, null, -1, null,
							null, new Date(), new Date(), new ArrayList<>(0), ActivationType
									.USER_ACTIVATED, false, false, null)));

			setGiftCertificates(Arrays.asList(
					new GiftCertificate(1, new BigDecimal(5), DiscountType.PERCENTAGE, null,
							new Date(), new Date(), null, null, new ArrayList<>(0), true, true,
							GiftCertificateType.DEFAULT, ActivationType.USER_ACTIVATED),
					new GiftCertificate(2, new BigDecimal(0.5), DiscountType.ABSOLUTE, null,
							new Date(), new Date(), null, null, new ArrayList<>(0), true, true,
							GiftCertificateType.DEFAULT, ActivationType.USER_ACTIVATED),
					new GiftCertificate(3, new BigDecimal(0.5), DiscountType.ABSOLUTE, null,
							new Date(), new Date(), null, null, new ArrayList<>(0), true, true,
							GiftCertificateType.DEFAULT, ActivationType.USER_ACTIVATED)));
		}
	}

	public void setCoupons(List<Coupon> coupons) {
		this.coupons.clear();
		this.coupons.addAll(coupons);

		concatLists();
	}

	public void setGiftCertificates(List<GiftCertificate> giftCertificates) {
		this.giftCertificates.clear();
		this.giftCertificates.addAll(giftCertificates);

		concatLists();
	}

	/**
	 * Coupons come first, so every coupon position comes before every gift certificate position.
	 * notifyDataSetChanged then rebinds the tiles.
	 */
	private void concatLists() {
		merged = new Lists.ConcatList<>(coupons, giftCertificates);

		adapter.notifyDataSetChanged();
	}

	/**
	 * Membership is decided by Coupon.equals against the current copy.
	 */
	public boolean hasCoupon(Coupon coupon) {
		return coupons.contains(coupon);
	}

	public void setImageLoader(@Nullable final ImageLoader imageLoader) {
		this.imageLoader = imageLoader;
	}

	public boolean hasGiftCertificate(GiftCertificate giftCertificate) {
		return giftCertificates.contains(giftCertificate);
	}
}
