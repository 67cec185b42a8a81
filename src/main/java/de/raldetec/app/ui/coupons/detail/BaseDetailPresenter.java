/*
 * Base presenter for detail screens: onCreate reads the current user once, records the active shop
 * and favorite shop ids, then calls the subclass's loadItem, by action code when one was given and
 * otherwise by active shop, card id and favorites. Every subscription goes into one composite that
 * onDestroy clears. checkout, pay and payDebug pass straight back to the view.
 */
package de.raldetec.app.ui.coupons.detail;

import androidx.annotation.NonNull;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.app.data.user.UserDataSource;
import de.raldetec.database.entity.DbShop;
import de.raldetec.database.entity.DbUser;
import de.raldetec.database.entity.ShopList;
import de.raldetec.util.Lists;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public abstract class BaseDetailPresenter<V extends BaseDetailContract.View>
        implements BaseDetailContract.Presenter {
    protected final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Set only by the id constructor; the action-code constructor leaves it 0.
     */
    int itemId;
    protected String actionCode;
    protected V view;

    @Inject
    UserDataSource userDataSource;
    @Inject
    AnalyticsManager analyticsManager;

    protected DbUser dbUser;

    /**
     * Stays 0 when the user has no active shop, and that 0 is what checkout passes on.
     */
    private int activeShopId;
    private final List<Integer> favoriteShopIds = new ArrayList<>(0);

    BaseDetailPresenter(V view, int itemId) {
        this.view = view;
        this.itemId = itemId;
    }

    public BaseDetailPresenter(V view, String actionCode) {
        this.view = view;
        this.actionCode = actionCode;
    }

    @Override
    public void onCreate() {
        loadUser();
    }

    @Override
    public void onDestroy() {
        compositeDisposable.clear();
    }

    @Override
    public void onReload() {
    }

    @Override
    public void onUserReloadAction() {
    }

    private void loadUser() {
        // firstElement takes only the first user emission, so later user changes do not reload the
        // item.
        final Disposable disposable = userDataSource.observeUser().firstElement()
                .subscribe(dbUser -> {
                    this.dbUser = dbUser;

                    final ShopList shops = dbUser.shops;
                    final DbShop activeShop = shops.getActiveShop();

                    for (final DbShop favorite : shops.getFavorites()) {
                        favoriteShopIds.add(favorite.shopId);
                    }

                    activeShopId = activeShop != null ? activeShop.shopId : 0;
                    // An action code takes precedence; with neither an action code nor an active
                    // shop, nothing is loaded.
                    if (actionCode != null) {
                        compositeDisposable.add(loadItem(actionCode));
                    } else if (activeShop != null) {
                        compositeDisposable.add(loadItem(activeShop.shopId, dbUser.cardId, favoriteShopIds));
                    }
                });
        // Added so onDestroy also cancels a user lookup that has not emitted yet.
        compositeDisposable.add(disposable);
    }

    @Override
    public void checkout() {
        view.checkout(activeShopId);
    }

    @Override
    public void pay() {
        view.pay();
    }

    @Override
    public void payDebug() {
        view.payDebug();
    }


    @NonNull
    Integer[] getFavoriteShopIds() {
        // Reads dbUser, so it is valid only after loadUser has emitted; favorites with ids 3 and 7
        // give [3, 7].
        final List<Integer> favs = Lists.map(dbUser.shops.getFavorites(), favorite -> favorite.shopId);
        return favs.toArray(new Integer[favs.size()]);
    }
}
