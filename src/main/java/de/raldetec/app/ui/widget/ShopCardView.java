package de.raldetec.app.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import de.raldetec.app.R;
import de.raldetec.app.data.user.local.Holidays;
import de.raldetec.app.ui.SubActivity;
import de.raldetec.app.ui.shops.ShopsViewType;
import de.raldetec.app.util.HoursUtils;
import de.raldetec.data.settings.Feature;
import de.raldetec.data.settings.SettingsDataSource;
import de.raldetec.data.settings.SettingsRepository;
import de.raldetec.sdk.Shop;
import de.raldetec.util.IntentUtils;

import java.util.GregorianCalendar;

/**
 * View to show a shop card.
 */

public class ShopCardView extends LinearLayoutCompat {

  private final TextView nameView;
  private final TextView locationView;
  private final ImageView logoView;
  private final TextView addressView;
  private final TextView hoursView;
  private final View routeView;
  private final View actionsView;
  private final ImageButton favoriteView;
  private OnRouteViewClickedListener onRouteViewClickedListener;
  private final TextView genussInfoView;
  private OnFavoriteChangeListener favoriteListener;
  private Shop shop;
  private ShopsViewType sourceView = ShopsViewType.UNKNOWN;
  public static final double LOCATION_DISTANCE_IN_METERS = 0.001;
  private SettingsDataSource settingsDataSource;

  public ShopCardView(Context context) {
    this(context, null);
  }

  public ShopCardView(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ShopCardView(Context context, @Nullable AttributeSet attrs,
      int defStyleAttr) {
    // The theme wrapper is passed to super, so getContext() returns it. The inflation below and
    // the cast in showRoute both rely on that.
    super(new ContextThemeWrapper(context, R.style.Module_ShopCard_Theme), attrs, defStyleAttr);
    settingsDataSource = new SettingsRepository(context);

    // A null background means neither the attributes nor the style set one. The default card then
    // gets seam padding, and any other background gets shadow padding.
    if(getBackground() == null) {
      setBackgroundResource(R.drawable.bg_default_shop_card);
      int verticalPadding = getResources().getDimensionPixelSize(R.dimen.paper_seam_height);
      setPadding(0, verticalPadding, 0, verticalPadding);
    } else {
      int standardPadding =
        getResources().getDimensionPixelSize(R.dimen.shadow_width);
      int bottomPadding =
              getResources().getDimensionPixelSize(R.dimen.shadow_width_bottom);
      setPadding(standardPadding, standardPadding, standardPadding, bottomPadding);
    }

    setOrientation(LinearLayoutCompat.VERTICAL);

    LayoutInflater.from(getContext()).inflate(R.layout.view_card_shop, this);

    nameView = findViewById(R.id.view_card_shop_name);
    logoView = findViewById(R.id.view_card_shop_logo);
    addressView = findViewById(R.id.view_card_shop_address);
    locationView = findViewById(R.id.view_card_shop_location);
    hoursView = findViewById(R.id.view_card_shop_hours);
    actionsView = findViewById(R.id.view_card_shop_actions);
    favoriteView = findViewById(R.id.view_card_shop_favorite);

    favoriteView.setOnClickListener(view -> notifyFavoriteChangeListener(view));

    routeView = findViewById(R.id.view_card_shop_route);
    routeView.setOnClickListener(view -> showRoute());

    genussInfoView = findViewById(R.id.view_card_shop_genuss);

    routeView.setOnClickListener(view -> showRoute());

    setOnClickListener(view -> showShop(view));

  }

  /**
   * Fills the CardView with the given data.
   *
   * @param shop to show data of.
   */
  public void setShop(@NonNull Shop shop) {
    // The shop is stored first because the hours text and every click handler read this.shop. The
    // listeners are set again at the end because setRecent replaces the card click with direct
    // navigation.
    this.shop = shop;
    addressView.setText(shop.address);
    nameView.setText(shop.name);

    if (settingsDataSource.isFeatureSupported(Feature.GENUSS_FILTER)) {
      showGenuss(this.shop.genuss);
    } else {
      showActions();
    }
    showFavorite(shop.favorite);
    // This replaces the address text set above with "address separator location" and hides the
    // location line until showDistance shows it again.
    showLocationAndAddress(shop.location, shop.address);
    showShopHours();

    setOnClickListener(view -> showShop(view));
    favoriteView.setOnClickListener(view -> notifyFavoriteChangeListener(view));
    routeView.setOnClickListener(view -> showRoute());
  }

  public Shop getShop() {
    return shop;
  }


  public ImageView getLogoView() {
    return logoView;
  }

  /**
   * Configures location info with distance and shop's location
   *
   * @param distance in meters
   */
  public void showDistance(float distance) {
    locationView.setVisibility(View.VISIBLE);
    // showDistance needs setShop or setRecent to have run first, because it reads shop.location.
    // At 1000 m and above the value is scaled by 0.001, so 2500 m becomes 2.5. Below that the
    // meters are shown as given.
    String location = shop.location;
    if (distance >= 1000) {
      // In the following mathematical operations we need double numbers
      locationView.setText(getContext()
          .getString(R.string.Format_Distance_Kilometers, location, distance * LOCATION_DISTANCE_IN_METERS));
    } else {
      locationView.setText(getContext()
          .getString(R.string.Format_Distance_Meters, location, distance));
    }
  }

  /**
   * Sets the appropriate icon for this view's state (favorite/not favorite)
   *
   * @param favorite whether or not the shop is favorite.
   */
  public void showFavorite(boolean favorite) {
    favoriteView.setActivated(favorite);
  }

  /**
   * Sets a listener for this views favorite state.
   *
   * @param listener to call.
   */
  public void setOnFavoriteChangeListener(OnFavoriteChangeListener listener) {
    this.favoriteListener = listener;
  }

  /**
   * Sets a listener for when the route view is clicked.
   *
   * @param onRouteViewClickedListener to delegate clicks to.
   */
  public void setOnRouteViewClickedListener(OnRouteViewClickedListener onRouteViewClickedListener) {
    this.onRouteViewClickedListener = onRouteViewClickedListener;
  }

  /**
   * Specifies the source UI binding this view.
   *
   * @param sourceView to save.
   */
  public void setSourceView(ShopsViewType sourceView) {
    this.sourceView = sourceView;
  }


  public void updateIfSame(Shop shop) {
    // This needs a shop already set, and only the favorite state is refreshed from the incoming
    // shop.
    if (this.shop.id != shop.id) return;
    showFavorite(shop.favorite);
  }

  /**
   * setRecent uses the separate button_favorite view and hides address, hours and location. A card
   * click here goes straight to details, without the genuss check in showShop.
   */
  public void setRecent(Shop shop) {
    this.shop = shop;

    findViewById(R.id.button_favorite).setVisibility(View.VISIBLE);
    findViewById(R.id.view_card_shop_address).setVisibility(View.GONE);
    findViewById(R.id.view_card_shop_hours).setVisibility(View.GONE);
    findViewById(R.id.view_card_shop_location).setVisibility(View.GONE);

    nameView.setText(shop.name);

    findViewById(R.id.button_favorite).setOnClickListener(view -> notifyFavoriteChangeListener(view));
    setOnClickListener(view -> navigateToShopDetails());
  }

  private void navigateToShopDetails() {
    Intent intent = SubActivity.getNavigationIntent(
      getContext(), R.string.scheme_shop_details, String.valueOf(shop.id));
    // The extra key must match the one the details screen reads.
    intent.putExtra("EXTRA_SHOPS_VIEW_TYPE", sourceView);
    getContext().startActivity(intent);
  }

  public void showShopCardActions(boolean visible) {
    actionsView.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  private void showRoute() {
    if (onRouteViewClickedListener != null) {
      onRouteViewClickedListener.onRouteViewClicked(shop);
    }

    // The route intent starts even when a listener is set; the listener is only notified, not used
    // as a replacement.
    IntentUtils.startRouteIntent((ContextThemeWrapper) getContext(), shop.lat, shop.lng, shop.name);
  }

  private void showLocationAndAddress(@Nullable String tag0,
                                      @Nullable String tag1) {
    addressView.setText(getContext().getString(R.string.Format_Separator, tag1, tag0));
    addressView.setVisibility(View.VISIBLE);
    locationView.setVisibility(View.GONE);
  }

  private void showShop(View view) {
    // The card opens details only for genuss shops, or when genuss points are not supported. In
    // every other case a click does nothing.
    if(shop.genuss || !settingsDataSource.isFeatureSupported(Feature.GENUSS_POINTS)) {
      navigateToShopDetails();
    }
  }

  private void showShopHours() {
    String openingStatus = HoursUtils.getNextOpeningEvent(getContext(), shop, GregorianCalendar.getInstance(), true);
    hoursView.setVisibility(View.VISIBLE);

    // An empty or null status hides the hours line on a holiday and otherwise shows the closed
    // text.
    if (!TextUtils.isEmpty(openingStatus)) {
      hoursView.setText(openingStatus);
    } else {
      if (Holidays.isHoliday(GregorianCalendar.getInstance())) {
        hoursView.setVisibility(View.GONE);
      } else {
        hoursView.setText(R.string.ShopDetails_OpeningTimes_Closed);
      }
    }
  }

  private void showGenuss(boolean shopGenuss) {
    if (shopGenuss) {
      favoriteView.setVisibility(VISIBLE);
      genussInfoView.setVisibility(View.GONE);
    } else {
      favoriteView.setVisibility(GONE);
      genussInfoView.setVisibility(VISIBLE);
    }
  }

  /**
   * Shows the actions and the favorite button and hides the genuss info.
   */
  private void showActions() {
    actionsView.setVisibility(VISIBLE);
    favoriteView.setVisibility(VISIBLE);
    genussInfoView.setVisibility(GONE);
  }

  /**
   * Notify favorite change listener for current state {@link #shop}.
   *
   * @param view of clicked favorite button.
   */
  private void notifyFavoriteChangeListener(View view) {
    // The requested state is the inverse of the icon's current state. The icon itself is not
    // flipped here; that happens only through showFavorite or updateIfSame.
    boolean favorite = !view.isActivated();

    if (favoriteListener != null) {
      favoriteListener.onFavoriteChange(shop, favorite, sourceView);
    }
  }

  /**
   * Listener for shop cards.
   */
  public interface OnFavoriteChangeListener {

    /**
     * Callback when the favorite button was clicked.
     *
     * @param shop     which was clicked.
     * @param favorite whether or not the user wants to mark this shop as favorite.
     * @param source   from which this action originated.
     */
    void onFavoriteChange(Shop shop, boolean favorite, ShopsViewType source);

  }

  /**
   * Listener for route view clicks.
   */
  public interface OnRouteViewClickedListener {
    /**
     * Callback when the route view was clicked.
     * @param shop that was clicked.
     */
    void onRouteViewClicked(Shop shop);
  }

}
