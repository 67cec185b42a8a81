/*
 * Shows the shop list that the parent fragment supplies. Once its view exists, it subscribes to
 * the parent's ShopSearcher stream and rebuilds all adapter items on each emission, and it
 * disposes that subscription in onDestroyView. The hosting activity has to implement
 * OnFavoriteChangeListener, which is handed to each item. Reload requests go to the parent as
 * ShopsFragment, so the parent has to be both a ShopSearcher and a ShopsFragment.
 */
package de.raldetec.app.ui.shops.list;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import de.raldetec.app.R;
import de.raldetec.app.ui.common.BaseRecyclerFragment;
import de.raldetec.app.ui.common.items.BaseDataSourceItem;
import de.raldetec.app.ui.common.items.EmptyStateContainer;
import de.raldetec.app.ui.common.items.EmptyStateDataSourceItem;
import de.raldetec.app.ui.shops.ShopSearcher;
import de.raldetec.app.ui.shops.ShopsFragment;
import de.raldetec.app.ui.widget.ShopCardView;
import de.raldetec.sdk.Shop;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ShopListFragment extends BaseRecyclerFragment<ShopListContract.Presenter> implements ShopListContract.View {

  private ShopCardView.OnFavoriteChangeListener onFavoriteChangeListener;
  private Disposable shopsDisposable;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Throws ClassCastException if the activity does not implement the listener.
    onFavoriteChangeListener = (ShopCardView.OnFavoriteChangeListener) context;
  }

  @SuppressWarnings("CheckResult")
  @Override
  public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Without a parent nothing is subscribed and the list never fills.
    if (getParentFragment() == null) return;
    shopsDisposable = ((ShopSearcher) getParentFragment()).observeShops()
        .subscribe(this::onShopsChanged);
  }

  @Nullable
  @Override
  protected RecyclerView.ItemDecoration onCreateItemDecoration() {
    // Adds top space above the first item and bottom space below the last; a single item gets
    // both.
    return new RecyclerView.ItemDecoration() {
      @Override
      public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        int position = parent.getChildAdapterPosition(view);
        if (position == 0) {
          outRect.top = getResources().getDimensionPixelOffset(R.dimen.two_and_a_half_grid_unit);
        }

        // With 5 items, position 4 gets the bottom offset.
        if (position == parent.getAdapter().getItemCount() - 1) {
          outRect.bottom = getResources().getDimensionPixelOffset(R.dimen.six_grid_unit);
        }
      }
    };
  }

  @Override
  public void onDestroyView() {
    // Disposing here stops emissions from reaching an adapter whose view is gone, and the null
    // check lets this run safely twice.
    if (shopsDisposable != null) {
      shopsDisposable.dispose();
      shopsDisposable = null;
    }
    super.onDestroyView();
  }

  @Override
  public void onDetach() {
    // Drops the activity reference so the detached fragment does not hold it.
    onFavoriteChangeListener = null;
    super.onDetach();
  }

  @Override
  public ShopListContract.Presenter createPresenter() {
    return new ShopListPresenter(this);
  }

  @Override
  public void loadShopLogoUri(ShopDataSourceItem shopItem) {
    presenter.loadImageUri(shopItem);
  }

  @Override
  public EmptyStateDataSourceItem generateNoContentItem() {
    // An action-code search shows its own no-eligible-shops text instead of the general no-results
    // text.
    int noShopsFoundStringResource = ShopsFragment.isActionCodeShopSearch(requireActivity().getIntent()) ?
        R.string.ActionCodes_Process_NoEgliableShopsFoundList_NoResults : R.string.ShopFinder_NoResults;
    return new EmptyStateDataSourceItem(
        new EmptyStateContainer()
            .setIconId(R.drawable.ic_no_market)
            .setContentText(getString(noShopsFoundStringResource)),
        presenter
    );
  }

  @Override
  public void reloadShops() {
    if (getParentFragment() == null) return;
    ((ShopsFragment) getParentFragment()).onReload();
  }

  private void onShopsChanged(List<Shop> shops) {
    // An empty list replaces all items with the empty state.
    if (shops.isEmpty()) {
      showEmptyState();
    } else {
      List<BaseDataSourceItem> shopItems = new ArrayList<>(shops.size());
      // fromIterable over a list completes synchronously, so blockingGet returns at once on the
      // calling thread.
      shopItems.addAll(Observable.fromIterable(shops)
          .map(shop -> new ShopDataSourceItem(this, onFavoriteChangeListener, shop))
          .toList()
          .blockingGet());
      adapter.setItems(shopItems);
    }
  }
}
