/*
 * Displays one offer's image, title, price, unit text, description, disclaimer and validity dates,
 * with a shopping-list header whose counter the presenter updates. Once fields are injected in
 * onCreate, onViewCreated binds the views and builds an OfferDetailPresenter with this fragment as
 * its view. It then either hands the presenter an offer from the activity's intent extras or asks
 * it to load one by id. The presenter calls back into showOffer, setIsLoading and updateCounter,
 * while the fragment forwards start, resume and destroy to it.
 */
package de.raldetec.app.ui.offer.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;

import de.raldetec.analytics.data.Page;
import de.raldetec.app.BaseApplication;
import de.raldetec.app.R;
import de.raldetec.app.ui.BaseFragment;
import de.raldetec.app.ui.widget.PriceView;
import de.raldetec.app.ui.widget.ShoppingListHeader;
import de.raldetec.data.settings.Feature;
import de.raldetec.data.settings.SettingsDataSource;
import de.raldetec.sdk.RaldetecApiUtil;
import de.raldetec.sdk.Offer;
import de.raldetec.sdk.data.OfferDataSource;
import de.raldetec.util.DateUtil;

import javax.inject.Inject;

/**
 * @description Fragment for offer detail
 */
public class OfferDetailFragment extends BaseFragment implements OfferDetailContract.View {

	/**
	 * Extras keys written by the two generateArgs overloads and read back in onViewCreated; a
	 * bundle carries either one, and a parcelable offer takes precedence over an id.
	 */
	private static final String KEY_OFFER_ID = "offer_id";
	private static final String KEY_OFFER = "offer";
	private ImageView offerImageView;
	private TextView offerTitleView;
	private TextView offerSubtitleView;
	private TextView offerDescriptionView;
	private TextView offerDisclaimerView;
	private PriceView priceView;

	private ShoppingListHeader shoppingListHeader;

	private OfferDetailContract.Presenter presenter;
	private View loadingIndicatorView;

	/**
	 * Package-private rather than private so the generated members injector in this package can
	 * assign it directly.
	 */
	@Inject
	OfferDataSource offerDataSource;

	@Inject
	SettingsDataSource settingsDataSource;

	private TextView txtValid;

	@NonNull
	public static Bundle generateArgs(final Offer offer) {
		final Bundle bundle = new Bundle();
		bundle.putParcelable(KEY_OFFER, offer);
		return bundle;
	}

	@NonNull
	public static Bundle generateArgs(final int offerId) {
		final Bundle bundle = new Bundle();
		bundle.putInt(KEY_OFFER_ID, offerId);
		return bundle;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		BaseApplication.getDataComponent().inject(this);
	}

	@Override
	public @Nullable View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
									   @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_offer_detail, container, false);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		loadingIndicatorView = view.findViewById(R.id.loading_indicator);
		offerImageView = view.findViewById(R.id.offer_image);
		priceView = view.findViewById(R.id.price);
		txtValid = view.findViewById(R.id.validity);
		offerTitleView = view.findViewById(R.id.offer_title);
		offerSubtitleView = view.findViewById(R.id.offer_subtitle);
		offerDescriptionView = view.findViewById(R.id.offer_description);
		offerDisclaimerView = view.findViewById(R.id.offer_disclaimer);
		shoppingListHeader = view.findViewById(R.id.shoppinglist_header);

		// Without the feature the header keeps whatever visibility the layout gives it.
		if (settingsDataSource.isFeatureSupported(Feature.SHOPPING_LIST)) {
			shoppingListHeader.setVisibility(View.VISIBLE);
		}


		// Any error from the error source hides the loading indicator, because the presenter's
		// failed load never clears it itself.
		observeError(errorDataSource.observeErrorOccurred().subscribe(loadingError -> setIsLoading(false)));

		presenter = new OfferDetailPresenter(this, offerDataSource);
		shoppingListHeader.initPresenter(presenter);

		// Reads the hosting activity's intent extras, not the fragment's own arguments, so the
		// activity must be started with such a bundle; without extras view creation fails with an
		// IllegalStateException.
		Bundle bundle = getActivity().getIntent().getExtras();
		if (bundle == null) {
			throw new IllegalStateException("not used or offer is null!");
		}
		Offer offer = bundle.getParcelable(KEY_OFFER);

		if (offer == null) {
			// Bundle.getInt returns 0 when the id key is absent, so a bundle with neither key
			// loads id 0.
			int offerId = bundle.getInt(KEY_OFFER_ID);
			presenter.loadOffer(offerId);
		} else {
			// Only this branch subscribes to the shopping-list count, and an offer shown directly
			// needs no loading indicator.
			presenter.setOffer(offer);
			showOffer(offer);
		}

		// Resets the header to zero; a count from setOffer arrives later through the main-thread
		// scheduler and replaces it.
		updateCounter(0);
	}

	@Override
	public void onStart() {
		super.onStart();
		presenter.onCreate();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, so returning to the screen tracks it again.
		presenter.trackScreen(Page.OFFER_DETAIL);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		presenter.onDestroy();
	}

	@Override
	public void showOffer(Offer offer) {
		Glide.with(getActivity()).load(
				new GlideUrl(offer.getImages().getAppUrl(), RaldetecApiUtil.generateHeader(getContext()))).into(offerImageView);
		offerTitleView.setText(offer.getTitleApp());
		priceView.setPrice(offer.getPrice().getValue());

		// Unit and basic price go on two lines, e.g. "1 kg" and "2.99 €" give "1 kg" then "(2.99
		// €)"; with no unit the basic price is not shown.
		if (!TextUtils.isEmpty(offer.getBaseUnit())) {
			if (!TextUtils.isEmpty(offer.getBasicPrice())) {
				offerSubtitleView.setText(offer.getBaseUnit() + "\n(" + offer.getBasicPrice() + ")");
			} else {
				offerSubtitleView.setText(offer.getBaseUnit());
			}
			offerSubtitleView.setVisibility(View.VISIBLE);
		} else {
			offerSubtitleView.setVisibility(View.GONE);
		}

		if (!TextUtils.isEmpty(offer.getDescription())) {
			offerDescriptionView.setText(offer.getDescription());
			offerDescriptionView.setVisibility(View.VISIBLE);
		} else {
			offerDescriptionView.setVisibility(View.GONE);
		}

		if (!TextUtils.isEmpty(offer.getAdditionalTextApp())) {
			offerDisclaimerView.setText(offer.getAdditionalTextApp());
			offerDisclaimerView.setVisibility(View.VISIBLE);
		} else {
			offerDisclaimerView.setVisibility(View.GONE);
		}

		// Visibility depends only on the end date; the start date is formatted without its year
		// and the end date with it, into the localized from-till string.
		if (offer.getValidTill() != null) {
			txtValid.setVisibility(View.VISIBLE);
			txtValid.setText(getString(R.string.Saving_OfferList_ValidFromTill_Android,
					DateUtil.formatDateWithoutYear(offer.getValidFrom()),
					DateUtil.formatDate(offer.getValidTill())));
		} else {
			txtValid.setVisibility(View.GONE);
		}
	}

	@Override
	public void setIsLoading(boolean isLoading) {
		loadingIndicatorView.setVisibility(isLoading ? View.VISIBLE : View.GONE);
	}

	@Override
	public void updateCounter(int count) {
		shoppingListHeader.updateCounter(count);
	}
}
