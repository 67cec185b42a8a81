/*
 * List item that wraps one Shop for the recycler adapter's diffing. Two items count as the same
 * when their shop ids match, and here only the favorite flag is compared for content. When just
 * the favorite flag differs, the change payload carries FAVORITE_STATUS_CHANGED, which
 * ShopViewHolder reads to refresh only the favorite icon. The item also carries the two listeners
 * and a logo Uri that is set later.
 */
package de.raldetec.app.ui.shops.list;

import android.net.Uri;
import android.os.Bundle;

import de.raldetec.app.ui.common.items.BaseDataSourceItem;
import de.raldetec.app.ui.widget.ShopCardView;
import de.raldetec.sdk.Shop;

public class ShopDataSourceItem extends BaseDataSourceItem<Shop> {

  /**
   * Bundle key under which ShopViewHolder looks for a ShopCardDiff.
   */
  public static final String DIFF_SHOP_CARD = "DIFF_SHOP_CARD";

  private final ShopViewHolder.Listener shopListener;
  /**
   * Null until ShopListPresenter resolves the logo and sets it on this item.
   */
  private Uri logoUri;
  private final ShopCardView.OnFavoriteChangeListener favoriteChangeListener;

  public ShopDataSourceItem(ShopViewHolder.Listener shopListener, ShopCardView.OnFavoriteChangeListener favoriteChangeListener, Shop shop) {
    super(ShopViewHolder.class);
    this.shopListener = shopListener;
    this.favoriteChangeListener = favoriteChangeListener;
    setPayload(shop);
  }

  @Override
  protected boolean areItemsTheSameInner(BaseDataSourceItem<Shop> item) {
    return getPayload().id == item.getPayload().id;
  }

  @Override
  protected boolean areContentsTheSameInner(BaseDataSourceItem<Shop> item) {
    return getPayload().favorite == item.getPayload().favorite;
  }

  @Override
  public Bundle getChangePayload(BaseDataSourceItem<Shop> item) {
    // Any other difference falls back to the base payload, which leads to a full rebind.
    if (getPayload().favorite != item.getPayload().favorite) {
      Bundle diff = new Bundle();
      diff.putSerializable(DIFF_SHOP_CARD, ShopCardDiff.FAVORITE_STATUS_CHANGED);
      return diff;
    } else {
      return super.getChangePayload(item);
    }
  }

  public ShopViewHolder.Listener getShopListener() {
    return shopListener;
  }

  public Uri getLogoUri() {
    return logoUri;
  }

  public void setLogoUri(Uri logoUri) {
    this.logoUri = logoUri;
  }

  public ShopCardView.OnFavoriteChangeListener getFavoriteChangeListener() {
    return favoriteChangeListener;
  }

  public enum ShopCardDiff {
    FAVORITE_STATUS_CHANGED
  }
}
