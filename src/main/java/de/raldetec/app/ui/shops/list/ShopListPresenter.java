/*
 * Resolves shop logo Uris for list items and tracks whether the presenter is attached. onCreate
 * and onDestroy toggle the attached flag, and the image callbacks check it so that late results
 * neither touch the item nor report errors. Paging is turned off: onLoadMore and setHasMoreContent
 * do nothing and hasMoreContent is always false. onReload passes the request on to the view.
 */
package de.raldetec.app.ui.shops.list;

import android.net.Uri;

import de.raldetec.app.BaseApplication;
import de.raldetec.app.ErrorDataSource;
import de.raldetec.app.data.image.source.ImageSource;
import de.raldetec.sdk.Callback;
import de.raldetec.sdk.Shop;

import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class ShopListPresenter implements ShopListContract.Presenter {

  @Inject
  ImageSource imageSource;

  @Inject
  ErrorDataSource errorDataSource;

  private final ShopListContract.View view;

  /**
   * AtomicBoolean makes writes from the lifecycle methods visible to the callbacks on whatever
   * thread they run.
   */
  private AtomicBoolean attached = new AtomicBoolean();

  private CompositeDisposable compositeDisposable = new CompositeDisposable();

  public ShopListPresenter(ShopListContract.View view) {
    this.view = view;
    BaseApplication.getDataComponent().inject(this);
  }

  @Override
  public void onCreate() {
    attached.set(true);
  }

  @Override
  public void onDestroy() {
    attached.set(false);
  }

  @Override
  public void onReload() {
    view.reloadShops();
  }

  @Override
  public void onLoadMore() {
  }

  @Override
  public void loadImageUri(ShopDataSourceItem shopItem) {
    Shop shop = shopItem.getPayload();
    // 8 * 32 = 256 for both width and height, the same size ShopViewHolder uses in loadImage.
    imageSource.resolveImageUri(shop.logoImageId,
        8 * 32,
        8 * 32,
        new Callback<Uri>() {
          @Override
          public void onSuccess(Uri parameter) {
            if (attached.get()) {
              shopItem.setLogoUri(parameter);
              // Stores the Uri on the item, then asks the view to refresh items of this class.
              view.updateItem(ShopDataSourceItem.class);
            }
          }

          @Override
          public void onError(Throwable t) {
            if (attached.get()) {
              errorDataSource.errorOccurred(t);
            }
          }
        });
  }

  @NotNull
  @Override
  public CompositeDisposable getCompositeDisposable() {
    return compositeDisposable;
  }

  @Override
  public void setHasMoreContent(boolean hasMoreContent) {
  }

  @Override
  public boolean hasMoreContent() {
    return false;
  }
}
