/*
 * Binds a ShopDataSourceItem to a ShopCardView. A diff bundle carrying FAVORITE_STATUS_CHANGED
 * updates only the favorite icon. Any other bind sets the shop, the listener and the source view,
 * then loads the logo through the injected ImageSource.
 */
package de.raldetec.app.ui.shops.list;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import de.raldetec.app.BaseApplication;
import de.raldetec.app.R;
import de.raldetec.app.data.image.source.ImageSource;
import de.raldetec.app.ui.common.viewholder.BaseViewHolder;
import de.raldetec.app.ui.shops.ShopsViewType;
import de.raldetec.app.ui.widget.ShopCardView;
import de.raldetec.sdk.Shop;

import javax.inject.Inject;

public class ShopViewHolder extends BaseViewHolder<ShopDataSourceItem> {

  @Inject
  ImageSource imageSource;

  private final ShopCardView shopView;

  public ShopViewHolder(ViewGroup parent) {
    super(parent, R.layout.viewholder_shop);
    // Relies on viewholder_shop having a ShopCardView as its root, or the cast fails.
    shopView = (ShopCardView) itemView;
  }

  @Override
  public void onBindViewHolder(ShopDataSourceItem item, @NonNull Bundle diff) {
    if (diff.containsKey(ShopDataSourceItem.DIFF_SHOP_CARD)) {
      // A missing or null value falls through to the full bind.
      ShopDataSourceItem.ShopCardDiff shopDiff = (ShopDataSourceItem.ShopCardDiff) diff.getSerializable(ShopDataSourceItem.DIFF_SHOP_CARD);
      if (shopDiff != null) {
        switch (shopDiff) {
          case FAVORITE_STATUS_CHANGED:
            shopView.showFavorite(item.getPayload().favorite);
            // Returning skips the full rebind and the logo reload.
            return;
        }
      }
    }
    // No usable partial diff: bind the whole card
    Shop shop = item.getPayload();
    shopView.setShop(shop);
    shopView.setOnFavoriteChangeListener(item.getFavoriteChangeListener());
    shopView.setSourceView(ShopsViewType.LIST);
    // Injection runs on each full bind, just before imageSource is first used; the favorite-only
    // path never needs it.
    BaseApplication.getDataComponent().inject(this);
    imageSource.loadImage(shop.logoImageId, 8 * 32, 8 * 32, shopView.getLogoView());
  }

  /**
   * Implemented by ShopListFragment, which passes the item on to the presenter's loadImageUri.
   */
  public interface Listener {
    void loadShopLogoUri(ShopDataSourceItem shopItem);
  }
}
