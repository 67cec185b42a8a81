/*
 * Builds the pages of a ViewPager from its own copy of the InfoItem list. A SEARCH item, or an
 * item without a shop, becomes a search card; any other item becomes a shop card whose mode
 * follows the item type. Each page view is also the key object the pager keeps: instantiateItem
 * adds and returns it, destroyItem removes it, and isViewFromObject compares by identity. Because
 * getItemPosition always answers POSITION_NONE, every page is rebuilt after updateAdapter.
 */
package de.raldetec.app.ui.overview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import de.raldetec.app.BaseApplication;
import de.raldetec.app.data.image.source.ImageSource;
import de.raldetec.app.ui.overview.items.InfoItem;
import de.raldetec.app.ui.shops.ShopsViewType;
import de.raldetec.app.ui.widget.ShopCardView;
import de.raldetec.sdk.Shop;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Pages of the {@link ShopPager}: a shop card for each shop of the user, the shop search last.
 */
public class ShopPagerAdapter extends PagerAdapter {

    /**
     * 8 * 32 = 256, passed as both the width and the height of the requested logo image.
     */
    private static final int LOGO_SIZE = 8 * 32;

    @Inject
    ImageSource imageSource;

    private final Context context;
    private final List<InfoItem> infoItems;
    /**
     * Each shop card gets this listener when it is built, so a listener set later reaches only
     * cards built after that, for example after updateAdapter.
     */
    private ShopCardView.OnFavoriteChangeListener onFavoriteChangeListener;

    public ShopPagerAdapter(Context context, List<InfoItem> infoItems) {
        // Fills imageSource through the data component; until this runs the field is null.
        BaseApplication.getDataComponent().inject(this);
        this.context = context;
        this.infoItems = new ArrayList<>(infoItems);
    }

    public void setOnFavoriteChangeListener(ShopCardView.OnFavoriteChangeListener onFavoriteChangeListener) {
        this.onFavoriteChangeListener = onFavoriteChangeListener;
    }

    public void updateAdapter(List<InfoItem> infoItems) {
        this.infoItems.clear();
        this.infoItems.addAll(infoItems);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return infoItems.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        InfoItem item = infoItems.get(position);
        View page;
        if (item.type == InfoItem.Type.SEARCH || item.shop == null) {
            page = new SearchCardView(context);
        } else {
            Shop shop = item.shop.toShop();
            ShopCardView card = new ShopCardView(context);
            // RECENT cards use setRecent and never get showFavorite; a NEAREST card gets
            // showFavorite(false) and a FAVORITE card gets showFavorite(true).
            if (item.type == InfoItem.Type.RECENT) {
                card.setRecent(shop);
            } else {
                card.setShop(shop);
                card.showFavorite(item.type == InfoItem.Type.FAVORITE);
            }
            card.setSourceView(ShopsViewType.UNKNOWN);
            card.setOnFavoriteChangeListener(onFavoriteChangeListener);
            imageSource.loadImage(shop.logoImageId, LOGO_SIZE, LOGO_SIZE, card.getLogoView());
            page = card;
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
