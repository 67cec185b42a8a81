/*
 * Extends the base application so that, once the shared DataComponent is handed in, an app-level
 * Dagger component is built on top of it and kept statically, the application's own ObjectBox
 * store is injected, and ShoppingListTypeAheadRepository.exportCsvToBoxStore runs with that store
 * in the background. It also supplies, for each activity, a navigation component built from this
 * app's route factory, and a shop helper component that carries this app's shop icon resolver.
 */
package com.dratarel.vpmarktkauf;

import android.app.Activity;

import com.dratarel.vpmarktkauf.data.DaggerMarktkaufDataComponent;
import com.dratarel.vpmarktkauf.data.MarktkaufDataComponent;
import com.dratarel.vpmarktkauf.data.shop.MarktkaufShopIconResolver;
import com.dratarel.vpmarktkauf.ui.MarktkaufRoutesFactory;

import de.raldetec.app.BaseApplication;
import de.raldetec.app.data.DataComponent;
import de.raldetec.app.data.shop.ShopHelperComponent;
import de.raldetec.app.data.shop.ShopHelperModule;
import de.raldetec.app.data.shoppinglist.ShoppingListTypeAheadRepository;
import de.raldetec.app.navigation.ui.DaggerNavigationComponent;
import de.raldetec.app.navigation.ui.NavigationComponent;
import de.raldetec.app.navigation.ui.NavigationModule;

import io.objectbox.BoxStore;
import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * The Marktkauf app: the base application with the Marktkauf screens wired in and routed to.
 */
public class MarktkaufApplication extends BaseApplication {

    @Inject
    BoxStore boxStore;

    /**
     * Static so presenters and fragments can reach it through getMarktkaufDataComponent; it is
     * null until injectDependencies has run.
     */
    private static MarktkaufDataComponent marktkaufDataComponent;

    public static MarktkaufDataComponent getMarktkaufDataComponent() {
        return marktkaufDataComponent;
    }

    @Override
    public void injectDependencies(DataComponent dataComponent) {
        super.injectDependencies(dataComponent);
        marktkaufDataComponent = DaggerMarktkaufDataComponent.builder().dataComponent(dataComponent).build();
        // Must come before the Completable, because the lambda reads boxStore and this call is
        // what fills it.
        marktkaufDataComponent.inject(this);
        // Runs on the io scheduler so the main thread is not blocked; the returned Disposable is
        // not kept, so nothing cancels the job.
        Completable.fromAction(() -> ShoppingListTypeAheadRepository.exportCsvToBoxStore(this, boxStore))
                .subscribeOn(Schedulers.io()).subscribe();
    }

    @Override
    protected NavigationComponent onCreateNavigationComponent(Activity activity) {
        // A new component is built per activity because the routes factory holds that activity.
        return DaggerNavigationComponent.builder()
                .navigationModule(new NavigationModule(new MarktkaufRoutesFactory(activity), getResources()))
                .build();
    }

    @Override
    protected ShopHelperComponent onCreateShopFragmentComponent() {
        return getDataComponent().plus(new ShopHelperModule(new MarktkaufShopIconResolver()));
    }
}
