/*
 * Loads shop images and URL images into Android views through Glide, after the remote Images
 * service supplies a URL sized for the target view. The shop overloads convert dp sizes to pixels,
 * resolve a Uri through resolveImageUri, and pass the result to Glide with the shared options set
 * up in the constructor. The LoadingImageView overloads switch a loading indicator on and off, and
 * they record finished loads in cacheIndex, keyed by shop id or URL hash. The shop overload then
 * skips the indicator for shops that are already recorded there. Capability titles map to icon
 * resources through a map that is filled from localized strings on first lookup.
 */
package de.raldetec.app.data.image.source;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dratarel.wsmodule.models.ImagePoolType;
import com.dratarel.wsmodule.remote.Images;

import de.raldetec.app.R;
import de.raldetec.app.ui.widget.LoadingImageView;
import de.raldetec.sdk.Callback;
import de.raldetec.util.ResponseUtil;

import java.util.HashMap;
import java.util.Map;

import org.threeten.bp.LocalDate;
import org.threeten.bp.MonthDay;

public class ImageRepository implements ImageSource {

	/**
	 * Quality value sent with every getImageUrl request made by resolveImageUri.
	 */
	private final static float QUALITY = 0.85f;

	private final Images images;
	private final Context context;

	/**
	 * Stays empty until the first getShopCapabilityIcon call. Its keys are the localized titles
	 * read at that moment, so a title in another language finds no entry.
	 */
	private Map<String, CapabilityDrawable> capabilityDrawableMap = new HashMap<>();
	/**
	 * Holds keys of images currently shown in a LoadingImageView: the shop id for shop loads and
	 * url.hashCode() for URL loads. Each value equals its key, and SparseIntArray.get returns 0
	 * for a missing key, so a non-zero result means the image is loaded.
	 */
	private SparseIntArray cacheIndex = new SparseIntArray();
	/**
	 * Default Glide options for every load: automatic disk caching plus the error drawable picked
	 * once in the constructor.
	 */
	private RequestOptions options;

	public ImageRepository(final Images images, final Context context) {
		this.images = images;
		this.context = context;

		// On November 1st the error image is a unicorn instead of the usual placeholder.
		final MonthDay initiativeDay = MonthDay.of(11, 1);
		// Only month and day are compared, so the year is ignored. The choice is made once per
		// instance, so an instance created the day before keeps the placeholder.
		final LocalDate now = LocalDate.now();
		final boolean showUnicorn = initiativeDay.equals(MonthDay.of(now.getMonth(), now.getDayOfMonth()));

		// AUTOMATIC lets Glide decide which data and resource variants to keep on disk, based on
		// where the image comes from.
		options = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC)
				.error(showUnicorn ? R.drawable.unicorn : R.drawable.placeholder);
	}

	@Override
	public void resolveImageUri(final int shopId, final int width, final int height, final Callback<Uri> callback) {
		// Width and height arrive here already in pixels, because the loadImage overloads convert
		// from dp first. Uri::parse is handed to ResponseUtil.wrap together with the caller's
		// callback as the converter for the service response.
		images.getImageUrl(shopId, ImagePoolType.RETAILER_SHOP, width, height, QUALITY, false, ResponseUtil.wrap(callback, Uri::parse));
	}

	@Override
	public void loadImage(final int shopId, final int width, final int height, final ImageView imageView) {
		// Uses the generic placeholder as the error image, both when resolving the URL fails and
		// when Glide fails to load it.
		loadImage(shopId, width, height, imageView, R.drawable.placeholder);
	}

	@Override
	public void loadImage(final int shopId, final int width, final int height, final LoadingImageView image) {
		// Clears the previous drawable so that a reused view does not show another shop's image
		// while the new one resolves.
		image.getImageView().setImageDrawable(null);
		// The indicator is shown only when shopId has no entry in cacheIndex. A shop whose image
		// is still held by a view is expected to load from Glide's cache without visible delay.
		image.setLoading(cacheIndex.get(shopId) == 0);
		DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
		// Sizes are given in dp and converted to pixels, and the cast truncates. For example,
		// SIZE_MEDIUM 256 at density 2.0 gives 512 px, and at density 1.5 gives 384.
		resolveImageUri(shopId, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, displayMetrics),
				(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height, displayMetrics), new Callback<Uri>() {
					@Override
					public void onSuccess(@Nullable final Uri uri) {
						// A null Uri ends the load silently, leaving the view empty and the
						// loading state as set above.
						if (uri == null) return;
						// A custom target is used instead of into(ImageView) so that the indicator
						// can be cleared on both outcomes and the loaded shop can be recorded.
						Glide.with(context).setDefaultRequestOptions(options).load(uri).into(new CustomViewTarget<ImageView, Drawable>(image.getImageView()) {
							@Override
							public void onLoadFailed(@Nullable final Drawable errorDrawable) {
								// Only the indicator is cleared. The error drawable passed in is
								// not set on the view, which stays empty.
								image.setLoading(false);
							}

							@Override
							public void onResourceReady(@NonNull final Drawable resource, @Nullable final Transition<? super Drawable> transition) {
								image.setLoading(false);
								image.getImageView().setImageDrawable(resource);
								// Recording the shop lets the next load of the same shop skip the
								// indicator.
								cacheIndex.put(shopId, shopId);
							}

							@Override
							protected void onResourceCleared(@Nullable final Drawable placeholder) {
								// Glide calls this when the target's resource is released, for
								// example when the view is reused for another request. Removing
								// the entry makes the next load of this shop show the indicator
								// again.
								cacheIndex.delete(shopId);
							}
						});
					}
					@Override
					public void onError(final Throwable throwable) {
						// Resolving the URL failed, so the view stays empty with no indicator; no
						// error drawable is shown here.
						image.setLoading(false);
						image.getImageView().setImageDrawable(null);
					}
				});
	}

	@Override
	public void loadImage(String url, ImageView imageView) {
		// Plain load with the shared options: no indicator handling and no cacheIndex entry.
		Glide.with(context).setDefaultRequestOptions(options).load(url).into(imageView);
	}

	@Override
	public void loadImage(final String url, final LoadingImageView image) {
		// Unlike the shop overload, this one shows the indicator on every call and does not
		// consult cacheIndex.
		image.setLoading(true);
		Glide.with(context).setDefaultRequestOptions(options).load(Uri.parse(url)).into(new CustomViewTarget<ImageView, Drawable>(image.getImageView()) {
			@Override
			public void onLoadFailed(@Nullable Drawable errorDrawable) {
				image.setLoading(false);
			}

			@Override
			public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
				image.setLoading(false);
				image.getImageView().setImageDrawable(resource);
				// URL loads use the string's hashCode as their key in the same cacheIndex that
				// shop ids use.
				cacheIndex.put(url.hashCode(), url.hashCode());
			}

			@Override
			protected void onResourceCleared(@Nullable Drawable placeholder) {
				cacheIndex.delete(url.hashCode());
			}
		});
	}


	@DrawableRes
	@Override
	public int getShopCapabilityIcon(@NonNull final String title) {
		// Fills the map on first use, so the context's resources must be available at that point.
		if (capabilityDrawableMap.isEmpty()) initCapabilities();
		final CapabilityDrawable capabilityDrawable = capabilityDrawableMap.get(title);
		// An unknown title yields CAPABILITY_ICON_UNKOWN, which is 0 and is not a valid drawable
		// resource id.
		return capabilityDrawable != null ? capabilityDrawable.drawableId : CAPABILITY_ICON_UNKOWN;
	}

	@Override
	public void loadImage(final int shopId, final int width, final int height, final ImageView imageView, @DrawableRes final int placeHolder) {
		final DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
		resolveImageUri(shopId, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, displayMetrics),
				(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height, displayMetrics), new Callback<Uri>() {

					@Override
					public void onSuccess(@Nullable final Uri uri) {
						if (uri == null) return;

						// Replaces the constructor's error drawable with the caller's placeHolder
						// for this request.
						final RequestOptions options = ImageRepository.this.options.error(placeHolder);
						Glide.with(context).setDefaultRequestOptions(options).load(uri).into(imageView);
					}

					@Override
					public void onError(final Throwable throwable) {
						// Loading the placeholder through Glide, rather than setting it on the
						// view directly, means the request replaces any earlier Glide request on
						// the same view.
						Glide.with(context).load(placeHolder).into(imageView);
					}
				});
	}

	/**
	 * Several titles share one icon. If two entries resolve to the same title string, the later
	 * put replaces the earlier one.
	 */
	private void initCapabilities() {
		capabilityDrawableMap.put(context.getString(R.string.ShopDetails_Capability_Pharmacy_Title), new CapabilityDrawable(R.drawable.icn_service_apotheke));
		capabilityDrawableMap.put(context.getString(R.string.ShopDetails_Capability_TrainingCompany_Title), new CapabilityDrawable(R.drawable.icn_service_ausbildungsbetrieb));
		capabilityDrawableMap.put(context.getString(R.string.ShopDetails_Capability_Bakery_Title), new CapabilityDrawable(R.drawable.icn_service_backshop));
		capabilityDrawableMap.put(context.getString(R.string.ShopDetails_Capability_BakeryStation_Title), new CapabilityDrawable(R.drawable.icn_service_backstation));
		capabilityDrawableMap.put(context.getString(R.string.ShopDetails_Capability_Flowers_Title), new CapabilityDrawable(R.drawable.icn_service_blumen));
		capabilityDrawableMap.put(context.getString(R.string.ShopDetails_Capability_Cashback_Title), new CapabilityDrawable(R.drawable.icn_service_cashback));
		capabilityDrawableMap.put(context.getString(R.string.ShopDetails_Capability_MobileCoupons_Title), new CapabilityDrawable(R.drawable.icn_service_coupons));
		capabilityDrawableMap.put(context.getString(R.string.ShopDetails_Capability_Deutschlandcard_Title), new CapabilityDrawable(R.drawable.icn_service_dc));
		capabilityDrawableMap.put(context.getString(R.string.ShopDetails_Capability_NutritionService_Title), new CapabilityDrawable(R.drawable.icn_service_ernaehrungsservice));
		capabilityDrawableMap.put(context.getString(R.string.ShopDetails_Capability_Fish_Title), new CapabilityDrawable(R.drawable.icn_service_fischtheke));
		capabilityDrawableMap.put(context.getString(R.string.ShopDetails_Capability_Meat_Title), new CapabilityDrawable(R.drawable.icn_service_fleischtheke));
		capabilityDrawableMap.put(context.getString(R.string.ShopDetails_Capability_PhotoPrint_Title), new CapabilityDrawable(R.drawable.icn_service_foto));
		capabilityDrawableMap.put(context.getString(R.string.ShopDetails_Capability_Hairdresser_Title), new CapabilityDrawable(R.drawable.icn_service_friseur));
		capabilityDrawableMap.put(context.getString(R.string.ShopDetails_Capability_GenerationsMarket_Title), new CapabilityDrawable(R.drawable.icn_service_generationenmarkt));
		capabilityDrawableMap.put(context.getString(R.string.ShopDetails_Capability_GiftBasket_Title), new CapabilityDrawable(R.drawable.icn_service_geschenkkoerbe));
		capabilityDrawableMap.put(context.getString(R.string.ShopDetails_Capability_Beverages_Title), new CapabilityDrawable(R.drawable.icn_service_getraenke));
		capabilityDrawableMap.put(context.getString(R.string.ShopDetails_Capability_GlutenFree_Title), new CapabilityDrawable(R.drawable.icn_service_glutenfrei));
		capabilityDrawableMap.put(context.getString(R.string.ShopDetails_Capability_Voucher_Title), new CapabilityDrawable(R.drawable.icn_service_gutscheinkarte));
		capabilityDrawableMap.put(context.getString(R.string.ShopDetails_Capability_CellPhoneCharging_Title), new CapabilityDrawable(R.drawable.icn_service_handyaufladung));
		capabilityDrawableMap.put(context.getString(R.string.ShopDetails_Capability_HouseholdGoods_Title), new CapabilityDrawable(R.drawable.icn_service_haushaltswaren));
		capabilityDrawableMap.put(context.getString(R.string.ShopDetails_Capability_Hermes_Title), new CapabilityDrawable(R.drawable.icn_service_hermes));
		capabilityDrawableMap.put(context.getString(R.string.ShopDetails_Capability_Cheese_Title), new CapabilityDrawable(R.drawable.icn_service_kaesetheke));
		capabilityDrawableMap.put(context.getString(R.string.ShopDetails_Capability_LactoseFree_Title), new CapabilityDrawable(R.drawable.icn_service_laktosefrei));
		capabilityDrawableMap.put(context.getString(R.string.ShopDetails_Capability_Delivery_Title), new CapabilityDrawable(R.drawable.icn_service_lieferservice));
		capabilityDrawableMap.put(context.getString(R.string.ShopDetails_Capability_Lotto_Title), new CapabilityDrawable(R.drawable.icn_service_lotto));
		capabilityDrawableMap.put(context.getString(R.string.ShopDetails_Capability_Lunch_Title), new CapabilityDrawable(R.drawable.icn_service_mittagstisch));
		capabilityDrawableMap.put(context.getString(R.string.ShopDetails_Capability_Nonfood_Title), new CapabilityDrawable(R.drawable.icn_service_nonfood));
		capabilityDrawableMap.put(context.getString(R.string.ShopDetails_Capability_OnlineShop_Title), new CapabilityDrawable(R.drawable.icn_service_onlineshop));
		capabilityDrawableMap.put(context.getString(R.string.ShopDetails_Capability_Parking_Title), new CapabilityDrawable(R.drawable.icn_service_parken));
		capabilityDrawableMap.put(context.getString(R.string.ShopDetails_Capability_PartyService_Title), new CapabilityDrawable(R.drawable.icn_service_partyservice));
		capabilityDrawableMap.put(context.getString(R.string.ShopDetails_Capability_MobilePayment_Title), new CapabilityDrawable(R.drawable.icn_service_payment));
		capabilityDrawableMap.put(context.getString(R.string.ShopDetails_Capability_Pickup_Title), new CapabilityDrawable(R.drawable.icn_service_abholservice));
		capabilityDrawableMap.put(context.getString(R.string.ShopDetails_Capability_TravelAgency_Title), new CapabilityDrawable(R.drawable.icn_service_reisen));
		capabilityDrawableMap.put(context.getString(R.string.ShopDetails_Capability_Recipes_Title), new CapabilityDrawable(R.drawable.icn_service_rezeptberatung));
		capabilityDrawableMap.put(context.getString(R.string.ShopDetails_Capability_SaladBar_Title), new CapabilityDrawable(R.drawable.icn_service_salatbar));
		capabilityDrawableMap.put(context.getString(R.string.ShopDetails_Capability_Locksmith_Title), new CapabilityDrawable(R.drawable.icn_service_schluesseldienst));
		capabilityDrawableMap.put(context.getString(R.string.ShopDetails_Capability_SelfCheckOut_Title), new CapabilityDrawable(R.drawable.icn_service_selbstbezahler));
		capabilityDrawableMap.put(context.getString(R.string.ShopDetails_Capability_InStoreTV_Title), new CapabilityDrawable(R.drawable.icn_service_tv));
		capabilityDrawableMap.put(context.getString(R.string.ShopDetails_Capability_Vegan_Title), new CapabilityDrawable(R.drawable.icn_service_vegan));
		capabilityDrawableMap.put(context.getString(R.string.ShopDetails_Capability_Vegetarian_Title), new CapabilityDrawable(R.drawable.icn_service_vegetarisch));
		capabilityDrawableMap.put(context.getString(R.string.ShopDetails_Capability_Wine_Title), new CapabilityDrawable(R.drawable.icn_service_weinberatung));
		capabilityDrawableMap.put(context.getString(R.string.ShopDetails_Capability_Mobile_Title), new CapabilityDrawable(R.drawable.icn_service_mobilshop));
		capabilityDrawableMap.put(context.getString(R.string.ShopDetails_Capability_Hairdresser_Title), new CapabilityDrawable(R.drawable.icn_service_friseur));
		capabilityDrawableMap.put(context.getString(R.string.ShopDetails_Capability_Parking_Title), new CapabilityDrawable(R.drawable.icn_service_parken));
		capabilityDrawableMap.put(context.getString(R.string.ShopDetails_Capability_PhotoService_Title), new CapabilityDrawable(R.drawable.icn_service_foto));
		capabilityDrawableMap.put(context.getString(R.string.ShopDetails_Capability_DebitCards_Title), new CapabilityDrawable(R.drawable.icn_service_handyaufladung));
		capabilityDrawableMap.put(context.getString(R.string.ShopDetails_Capability_CreditCard_Title), new CapabilityDrawable(R.drawable.icn_service_kreditkarte));
		capabilityDrawableMap.put(context.getString(R.string.ShopDetails_Capability_ShoppingCoupons_Title), new CapabilityDrawable(R.drawable.icn_service_guthabenkarte));
		capabilityDrawableMap.put(context.getString(R.string.ShopDetails_Capability_PostOfficeDHL_Title), new CapabilityDrawable(R.drawable.icn_service_dhlpaketshop));
		capabilityDrawableMap.put(context.getString(R.string.ShopDetails_Capability_GenussPlus_Title), new CapabilityDrawable(R.drawable.icn_service_genuss_plus));
	}

	/**
	 * Map value that holds a drawable resource id for one capability title.
	 */
	private static class CapabilityDrawable {

		@DrawableRes
		private final int drawableId;

		private CapabilityDrawable(@DrawableRes final int drawableId) {
			this.drawableId = drawableId;
		}

	}
}
