package de.raldetec.app.ui.offer;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import de.raldetec.analytics.data.Page;
import de.raldetec.app.BaseApplication;
import de.raldetec.app.R;
import de.raldetec.app.navigation.NavigationTarget;
import de.raldetec.app.ui.SubActivity;
import de.raldetec.app.ui.common.EmptyStateView;
import de.raldetec.app.ui.common.EndlessRecyclerFragment;
import de.raldetec.app.ui.common.items.BaseDataSourceItem;
import de.raldetec.app.ui.common.items.EmptyStateContainer;
import de.raldetec.app.ui.common.items.EmptyStateDataSourceItem;
import de.raldetec.app.ui.error.BaseSnackBar;
import de.raldetec.app.ui.offer.detail.OfferDetailFragment;
import de.raldetec.app.ui.shoppinglist.mvp.ShoppingListCountContractKt;
import de.raldetec.app.ui.widget.AddToShoppingListButton;
import de.raldetec.app.util.EmptyStateFactory;
import de.raldetec.data.settings.SettingsDataSource;
import de.raldetec.database.entity.DbShop;
import de.raldetec.sdk.Offer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Android fragment that plays the View role of OfferListContract. It creates an OfferListPresenter
 * bound to itself, forwards reload and screen tracking to it, and carries out the navigation,
 * feedback and empty-state requests the presenter makes. SettingsDataSource is injected in
 * onCreate through the data component and used when the options menu is prepared to build the
 * shopping list count action, which showShoppingListCount later updates. An empty state replaces
 * the list contents with a single item and ends the loading indicator.
 */
public class OfferListFragment extends EndlessRecyclerFragment<OfferListContract.Presenter> implements OfferListContract.View, EmptyStateView.OnReloadListener {

    /**
     * Key under which the shop is stored as a Serializable in the arguments that generateArgs
     * builds.
     */
    public static final String KEY_SHOP = "shop";

    @Inject
    SettingsDataSource settingsDataSource;

    private AddToShoppingListButton shoppingListAction;

    public static Bundle generateArgs(DbShop shop) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_SHOP, shop);

        return args;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs after super.onCreate; settingsDataSource stays null until this line has
        // run.
        BaseApplication.getDataComponent().inject(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.view_shopping_list_count, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The count action is rebuilt each time the menu is prepared; showShoppingListCount needs
        // this to have run first, or shoppingListAction is still null.
        shoppingListAction = ShoppingListCountContractKt.initShoppingListCountView(menu, settingsDataSource, requireContext());
    }

    @Override
    public void onViewCreated(@NonNull android.view.View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setBackgroundResource(R.color.bg_header);
        // Without this the options menu callbacks above are not invoked, so the count action would
        // never be created.
        setHasOptionsMenu(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tracking runs on every resume, so returning from the handout or detail screen counts as
        // a new view of the overview.
        presenter.trackScreen(Page.OFFERS_OVERVIEW);
    }

    @Override
    public OfferListPresenter createPresenter() {
        return new OfferListPresenter(getContext(), this);
    }

    @Override
    public void showHandout(DbShop shop) {
        // Opens the handout as a sub activity chosen by its scheme resource, passing the shop
        // under KEY_SHOP.
        getBaseActivity().startActivity(SubActivity.getNavigationIntent(getContext(), R.string.scheme_offers_handout, generateArgs(shop)));
    }

    @Override
    public void showOfferDetail(Offer offer) {
        // The detail screen is resolved through the navigation router by host id, and the offer
        // goes in as extras built by OfferDetailFragment.
        NavigationTarget navigationTarget = BaseApplication.getNavigationComponent(getActivity()).getNavigationRouter().fromHostId(R.string.scheme_offers_detail);
        Bundle args = OfferDetailFragment.generateArgs(offer);
        Intent intent = navigationTarget.newActivity();
        intent.putExtras(args);
        startActivity(intent);
    }

    @Override
    public void addOfferToShoppingList(Offer offer) {
        final String message = getString(R.string.ShoppingList_Search_FeedbackItemAdded, offer.getTitleApp());

        // Confirms the addition with a short snackbar anchored to the list, with empty action text
        // and no action listener.
        BaseSnackBar.createSnackBarDone(requireContext(), recyclerView, message, "", null, BaseTransientBottomBar.LENGTH_SHORT, true).show();
    }

    @Override
    public void showEmptyState(OfferListContract.Reason reason) {
        // The presenter can call this while the fragment has no context; getResources below would
        // then fail, so the call is dropped.
        if (getContext() == null) {
            return;
        }

        List<BaseDataSourceItem> items = new ArrayList<>(1);
        EmptyStateFactory emptyStateFactory = new EmptyStateFactory(getResources());

        EmptyStateContainer emptyStateContainer;
        // Any Reason not listed falls to the default branch and shows the loading error state.
        switch (reason) {
            case NO_SHOP:
                emptyStateContainer = emptyStateFactory.getNoShopEmptyState(this::navigateToShopSearch);
                break;
            case NO_OFFERS:
                emptyStateContainer = emptyStateFactory.getNoOffersEmptyState();
                break;
            default:
                emptyStateContainer = emptyStateFactory.getLoadingErrorEmpytState();
                break;
        }
        // The fragment is passed as the reload listener, so a reload tap reaches onReload and from
        // there presenter.onReload.
        items.add(new EmptyStateDataSourceItem(emptyStateContainer, this));
        // The single empty-state item replaces the list data, and loading is switched off so no
        // spinner stays over it.
        setData(items);
        setIsLoading(false);
    }

    @Override
    public void onReload() {
        presenter.onReload();
    }

    /**
     * Passed as the action of the no-shop empty state, so its button opens shop search.
     */
    private void navigateToShopSearch() {
        startActivity(SubActivity.getNavigationIntent(getContext(), R.string.scheme_sub_shops));
    }

    @Override
    public void setIsLoading(boolean isLoading) {
        super.setIsLoading(isLoading);
    }

    @Override
    public void showShoppingListCount(int count) {
        shoppingListAction.setCount(count);
    }
}
