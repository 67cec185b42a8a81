/*
 * Horizontal pager of shop cards built from a ShopList, with a search card at the end; swiping to
 * a shop makes it the active shop. setShopList turns the list into InfoItems on a background
 * thread. On the main thread it then refreshes the adapter and jumps to the active shop's page
 * without running page-change handling. Swiping to a page fetches the coupon difference for that
 * shop and either switches at once or asks the user first through a dialog. Alongside this, each
 * nearest shop reported by the shop data source is saved through the user data source.
 */
package de.raldetec.app.ui.overview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import de.raldetec.app.BaseApplication;
import de.raldetec.app.R;
import de.raldetec.app.data.couponing.CouponDiff;
import de.raldetec.app.data.shop.ShopDataSource;
import de.raldetec.app.data.shop.util.ShopUtil;
import de.raldetec.app.data.user.UserDataSource;
import de.raldetec.app.ui.BaseActivity;
import de.raldetec.app.ui.DialogUtil;
import de.raldetec.app.ui.overview.items.InfoItem;
import de.raldetec.app.ui.widget.ShopCardView;
import de.raldetec.database.entity.DbShop;
import de.raldetec.database.entity.ShopList;
import de.raldetec.sdk.Shop;
import de.raldetec.ui.MvPView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import javax.inject.Inject;

public class ShopPager extends FrameLayout implements ViewPager.OnPageChangeListener, MvPView
{

    /**
     * Set by toInfoItems and read by page selection, the dialog callbacks and getActiveShopIndex.
     * Positions in this list match pager positions.
     */
    List<InfoItem> infoItems;
    private PagerIndicatorView indicator;

    @Inject
    ShopDataSource shopDataSource;

    @Inject
    UserDataSource userDataSource;

    private LockableViewPager pager;
    private ShopPagerAdapter shopPagerAdapter;

    private ShopCardView.OnFavoriteChangeListener onFavoriteChangeListener;

    /**
     * Holds subscriptions that are cleared when the view detaches. Coupon difference fetches use
     * their own container, so a new page can cancel only those.
     */
    final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private CompositeDisposable fetchDiffDisposable = new CompositeDisposable();

    public ShopPager(@NonNull Context context) {
        this(context, null);
    }

    public ShopPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Dependencies are injected before the layout is built, because onCreateView starts observing
     * shops through them.
     */
    public ShopPager(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        BaseApplication.getDataComponent().inject(this);
        onCreateView(LayoutInflater.from(context), this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The hosting context must implement the favorite change listener, or this cast throws
        // when the view is attached.
        onFavoriteChangeListener = (ShopCardView.OnFavoriteChangeListener) getContext();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        onFavoriteChangeListener = null;
        compositeDisposable.clear();
    }

    public void setShopList(ShopList shopList) {
        // Steps before observeOn run on the io thread, so the conversion and the write to
        // infoItems happen there. The adapter update, the index lookup and the page jump run on
        // the main thread.
        Observable.just(shopList)
                .map(ShopUtil::filterRecent)
                .map(this::toInfoItems)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(infoItems -> updatePager())
                .flatMap(this::getActiveShopIndex)
                .doOnNext(index -> setPage(index))
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    private void onCreateView(LayoutInflater inflater, @Nullable ViewGroup container) {
        View rootView = inflater.inflate(R.layout.view_shop_pager, container);
        pager = (LockableViewPager) rootView.findViewById(R.id.shop_pager);

        /*  Use some dimension to make all shop cards always the same width */
        final int shopCardWidth = getResources().getDimensionPixelSize(R.dimen.pager_page_unit);
        // Example: with a unit of 8 px, each side gets 24 px of padding and pages are 16 px apart.
        // With clipping off, neighbouring cards show inside the padding.
        pager.setPadding(shopCardWidth * 3, 0, shopCardWidth * 3, 0);
        pager.setPageMargin(shopCardWidth * 2);
        pager.setClipToPadding(false);
        pager.addOnPageChangeListener(this);

        /* Start with an empty adapter until shops are set */
        shopPagerAdapter = new ShopPagerAdapter(getContext(), new ArrayList<>(0));
        pager.setAdapter(shopPagerAdapter);
        indicator = (PagerIndicatorView) rootView.findViewById(R.id.pager_indicator);

        observeShops();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        InfoItem info = infoItems.get(position);
        if(info.type == InfoItem.Type.SEARCH)
            return;

        if(info.shop != null) {
            // Clearing first cancels a fetch still running for a shop swiped to earlier, so only
            // the latest selection decides. If the fetch fails, the shop is made active without
            // asking.
            fetchDiffDisposable.clear();
            final int shopId = info.shop.shopId;
            final Shop shop = info.shop.toShop();
            fetchDiffDisposable.add(userDataSource.fetchCouponDiff(shopId).subscribe(
                    diff -> handleCouponDiff(diff, info.shop, shop),
                    throwable -> changeActiveShop(info.shop)));
        }
    }

    private void handleCouponDiff(CouponDiff diff, DbShop dbShop, Shop shop) {
        // Only ALL or SOME show the dialog; any other difference makes the swiped shop active
        // directly.
        if(EnumSet.of(CouponDiff.ALL, CouponDiff.SOME).contains(diff)) {
            ((BaseActivity)getContext()).showDialog(DialogUtil.getShopCouponsChanged(getContext(), diff, new DialogUtil.ShopChangeListener() {
                @Override
                public void onConfirmActiveShopChange(Shop shop) {
                    // Every item whose shop id matches the confirmed shop is saved as active, so a
                    // shop listed twice is saved twice.
                    compositeDisposable.add(Observable.fromIterable(infoItems)
                            .filter(item -> item.shop != null && item.shop.shopId == shop.id)
                            .subscribe(item -> changeActiveShop(item.shop)));
                }

                @Override
                public void onCancelActiveShopChange(Shop shop) {
                    // Cancelling moves the pager back to the page of the shop that is still
                    // active.
                    compositeDisposable.add(getActiveShopIndex(infoItems).subscribe(index -> setPage(index)));
                }
            }, shop));
        } else {
            changeActiveShop(dbShop);
        }
    }

    final void setPage(int index) {
        // Does nothing when the pager is already there. Otherwise the listener is removed around
        // the jump, so programmatic moves start no coupon fetch or dialog. The jump is immediate,
        // with no smooth scrolling.
        if(pager.getCurrentItem() == index) {
            return;
        }

        pager.removeOnPageChangeListener(this);
        pager.setCurrentItem(index, false);
        pager.addOnPageChangeListener(this);
    }

    private void observeShops() {
        // Each nearest shop emitted is written to the user's saved shops. This starts in the
        // constructor and stops when the view detaches.
        Disposable shopsDisposable = shopDataSource.observeNearestShop().flatMap(dbShop
                -> userDataSource.saveShop(dbShop).toObservable()).subscribe();
        compositeDisposable.add(shopsDisposable);
    }

    /**
     * Emits one index per active shop item. Each index starts at that item's first position, but
     * if an item with the same shop id sits on the current page, that page is returned instead.
     * Example: with nearest A active, favorite A active and search, and page 1 shown, both emit 1,
     * so the pager stays put.
     */
    final Observable<Integer> getActiveShopIndex(List<InfoItem> infoItems) {
        return Observable.fromIterable(infoItems).filter(item -> item.type != InfoItem.Type.SEARCH && item.shop != null && item.shop.isActive)
                .map(infoItems::indexOf)
                .map(index -> {
                    InfoItem fromIndex = infoItems.get(index);
                    for(int i = 0; i < infoItems.size(); i++) {
                        InfoItem temp = infoItems.get(i);
                        if(temp.type != InfoItem.Type.SEARCH && temp.shop != null && temp.shop.shopId == fromIndex.shop.shopId &&
                                i == pager.getCurrentItem()) {
                            return i;
                        }
                    }
                    return index;
                });
    }

    private void updatePager() {
        if (shopPagerAdapter == null) {
            shopPagerAdapter = new ShopPagerAdapter(getContext(), infoItems);
            shopPagerAdapter.setOnFavoriteChangeListener(onFavoriteChangeListener);
            pager.setAdapter(shopPagerAdapter);
        }
        else {
            shopPagerAdapter.setOnFavoriteChangeListener(onFavoriteChangeListener);
            shopPagerAdapter.updateAdapter(infoItems);
            // The indicator shows only for more than one item. The search card always counts, so a
            // single shop already gives two items.
            indicator.setVisibility(infoItems.size() > 1 ? VISIBLE : GONE);
        }
    }

    private List<InfoItem> toInfoItems(ShopList shops) {
        infoItems = new ArrayList<>(0);
        for (DbShop shop : shops) {
            // Shop types other than nearest, favorite and recent are left out.
            switch(shop.type) {
                case NEAREST: infoItems.add(InfoItem.nearest(shop));
                    break;
                case FAVORITE: infoItems.add(InfoItem.favorite(shop));
                    break;
                case RECENT: infoItems.add(InfoItem.recent(shop));
                    break;
            }
        }
        // Appended after all shops, so the search card is always last and the list is never empty.
        infoItems.add(InfoItem.search());
        return infoItems;
    }

    final void changeActiveShop(DbShop shop) {
        if(shop != null) {
            // Saves a copy of the shop flagged as active; the original DbShop is left unchanged.
            final DbShop activeShop = new DbShop.Builder(shop).setActive(true).build();
            final Disposable shopDisposable = userDataSource.saveShop(activeShop).subscribe();
            compositeDisposable.add(shopDisposable);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
