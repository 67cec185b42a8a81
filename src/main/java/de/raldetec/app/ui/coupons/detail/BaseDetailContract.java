/*
 * Pairs the view and presenter of a detail screen: the presenter loads the item either by shop,
 * card and a list of shop ids or by an action code, and the view receives the shop list and
 * carries out checkout and payment.
 */
package de.raldetec.app.ui.coupons.detail;

import de.raldetec.app.ui.common.mvp.checkout.PayAndCollectContract;
import de.raldetec.app.ui.common.mvp.presenter.MvpLoadingPresenter;
import de.raldetec.app.ui.common.mvp.view.MvPLoadingView;
import de.raldetec.database.entity.DbShop;

import io.reactivex.disposables.Disposable;

import java.util.List;

public interface BaseDetailContract {
    interface View extends MvPLoadingView {
        void checkout(int shopId);
        void pay();
        void payDebug();
        void updateShops(List<DbShop> shopList);
    }

    interface Presenter extends MvpLoadingPresenter, PayAndCollectContract.Presenter {
        /**
         * Both loaders return a Disposable so the caller can cancel the load when the screen is
         * destroyed.
         */
        Disposable loadItem(int shopId, int cardId, List<Integer> shopIds);
        Disposable loadItem(String actionCode);
    }
}
