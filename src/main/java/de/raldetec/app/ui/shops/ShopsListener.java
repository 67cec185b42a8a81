/*
 * View callback that receives each changed shop list and extends MvPLoadingView.
 */
package de.raldetec.app.ui.shops;

import de.raldetec.app.ui.common.mvp.view.MvPLoadingView;
import de.raldetec.sdk.Shop;

import java.util.List;

public interface ShopsListener extends MvPLoadingView {

    void onShopsChanged(List<Shop> shops);
}
