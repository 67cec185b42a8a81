/*
 * Base screen that shows a presenter's content in a vertical RecyclerView backed by a BaseAdapter.
 * onCreateView builds the views, the adapter and the presenter; onViewCreated then starts the
 * presenter and listens for errors. Network errors are turned into an empty-state row carrying a
 * retry button. List changes from the presenter go through the adapter's diffing methods. The
 * isLoading flag blocks overlapping loads.
 */
package de.raldetec.app.ui.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.raldetec.app.R;
import de.raldetec.app.ui.BaseFragment;
import de.raldetec.app.ui.common.items.BaseDataSourceItem;
import de.raldetec.app.ui.common.items.EmptyStateContainer;
import de.raldetec.app.ui.common.items.EmptyStateDataSourceItem;
import de.raldetec.app.ui.common.mvp.presenter.MvpLoadingPresenter;
import de.raldetec.app.ui.common.mvp.view.MvPLoadingView;
import de.raldetec.app.ui.common.mvp.view.MvPOfflineView;
import de.raldetec.app.ui.common.mvp.view.MvpRecyclerView;
import de.raldetec.data.rest.NetworkException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BaseRecyclerFragment<P extends MvpLoadingPresenter>
        extends BaseFragment
        implements MvpRecyclerView, MvPOfflineView, MvPLoadingView {


  protected P presenter;
  protected BaseAdapter adapter;

  /**
   * Read by isLoading; subclasses check it so they do not start a second load while one is
   * running.
   */
  private final AtomicBoolean isLoading = new AtomicBoolean();

  protected RecyclerView recyclerView;


  /**
   * May be absent from a custom content layout, which is why setIsLoading checks it for null.
   */
  private View loadingIndicator;

  /**
   * Final, so subclasses can change only the layout, through onCreateContentView, and the
   * decoration, through onCreateItemDecoration; the layout must contain a view with id
   * recycler_view.
   */
  @Override @CallSuper
  public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

    View contentView = this.onCreateContentView(inflater, container);

    loadingIndicator = contentView.findViewById(R.id.loading_indicator);

    // setup main recycler view
    recyclerView = contentView.findViewById(R.id.recycler_view);
    RecyclerView.ItemDecoration itemDecoration = onCreateItemDecoration();
    if (itemDecoration != null) {
      recyclerView.addItemDecoration(itemDecoration);
    }

    // EndlessRecyclerFragment casts the layout manager to LinearLayoutManager, so this must stay a
    // linear manager.
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    adapter = new BaseAdapter();
    recyclerView.setAdapter(adapter);

    // create and set presenter
    presenter = createPresenter();


    return contentView;
  }

  @SuppressWarnings("WeakerAccess")
  protected View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container) {
    return inflater.inflate(R.layout.fragment_common_recycler, container, false);
  }

  @SuppressWarnings("SameParameterValue")
  @Override public void setIsLoading(boolean isLoading) {
    if (loadingIndicator != null) {
      loadingIndicator.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }
    this.isLoading.set(isLoading);
  }


  @CallSuper @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Must come after super so that the base fragment's setup has already run.
    presenter.onCreate();

    // Any reported error ends the loading state; only NetworkException errors are shown in the
    // list.
    observeError(errorDataSource.observeErrorOccurred()
            .subscribe(errorContainer -> {
              if (errorContainer.isError()) {
                setIsLoading(false);
                if (errorContainer.getError() instanceof NetworkException) {
                  onErrorOccured((NetworkException) errorContainer.getError());
                }
              }
            }));
  }

  @Override
  public void onDestroy() {
    if (presenter != null) {
      presenter.onDestroy();
    }
    super.onDestroy();
  }

  @SuppressWarnings("unused")
  public abstract P createPresenter();


  public void addDateSourceItem(BaseDataSourceItem dataSourceItem) {
    adapter.addItem(dataSourceItem);
  }


  @SuppressWarnings("unused")
  public boolean isLoading() {
    return isLoading.get();
  }

  @SuppressWarnings("unused")
  private void setItemsOnTick(List<BaseDataSourceItem> dataSource, Long c) throws Exception {
    adapter.setItems(dataSource);
  }

  @Override
  public void setData(List<BaseDataSourceItem> dataSource) {
    adapter.setItems(dataSource);
  }

  @Override
  public void removeDateSourceItem(BaseDataSourceItem dataSourceItem) {
    adapter.removeItem(dataSourceItem);
  }


  @Override
  public void onErrorOccured(NetworkException e) {

    // Reuses an existing empty-state row when there is one and swaps only its content, so no
    // second row is added.
    EmptyStateDataSourceItem emptyList = findFirstItem(EmptyStateDataSourceItem.class);
    EmptyStateContainer container = new EmptyStateContainer();
    if (e.isOffline()) {
      container.setIconId(R.drawable.ic_offline)
              .setContentText(getString(R.string.Notification_NetworkUnreachable))
              .setBtnLabel(getString(R.string.Button_TryAgain));
    } else {
      container.setIconId(R.drawable.ic_server_fault)
              .setContentText(getString(R.string.Error_InteractionError_Coupon_Activation_Message))
              .setBtnLabel(getString(R.string.Button_TryAgain));
    }

    boolean clear = false;

    if (emptyList == null) {
      emptyList = new EmptyStateDataSourceItem(container, presenter);
      // A new error row replaces the whole list only when the list is empty or holds just the
      // minimum rows. With the default minimum of 0, five shown rows leave the list alone, while
      // zero rows become a single error row.
      clear = adapter.getItemCount() == getMinimumListItemCount() || adapter.getItemCount() == 0;
    } else {
      emptyList.setPayload(container);
    }

    if (clear) {
      List<BaseDataSourceItem> items = new ArrayList<>(0);
      items.add(emptyList);
      setData(items);
    }
    // Rebinds every empty-state row so that a changed payload shows at once.
    adapter.updateItem(EmptyStateDataSourceItem.class);
  }

  /**
   * Subclasses that always show fixed rows return their count, so that an error can still replace
   * a list holding only those rows.
   */
  protected int getMinimumListItemCount() {
    return 0;
  }

  @Nullable @SuppressWarnings("unused")
  public <T extends BaseDataSourceItem> T findFirstItem(Class<T> dataSourceItemClass) {
    return adapter.findFirstItem(dataSourceItemClass);
  }

  @Override
  public EmptyStateDataSourceItem generateNoContentItem() {
    EmptyStateContainer container = new EmptyStateContainer();
    container.setIconId(R.drawable.ic_no_content)
            .setContentText(getString(R.string.Common_EmptyState_Message));
    return new EmptyStateDataSourceItem(container, presenter);
  }

  @SuppressWarnings("unused")
  public <T extends BaseDataSourceItem> void updateItem(Class<T> dataSourceItemClass) {
    adapter.updateItem(dataSourceItemClass);
  }

  @Override
  public void showEmptyState() {
    // Fragment.getString needs an attached fragment, so nothing is built once the fragment is
    // detached.
    if (isAdded()) {
      setIsLoading(false);
      List<BaseDataSourceItem> items = new ArrayList<>(1);
      items.add(generateNoContentItem());
      setData(items);
    }
  }

  @Nullable
  protected RecyclerView.ItemDecoration onCreateItemDecoration() {
    return null;
  }


}
