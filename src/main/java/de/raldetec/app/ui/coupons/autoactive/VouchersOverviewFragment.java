/*
 * Shows the coupon overview list and turns the presenter's view callbacks into navigation intents
 * through SubActivity, snackbars or a one-row empty state. The settings source injected in
 * onCreate is later needed by onPrepareOptionsMenu to build the shopping-list count action, which
 * showShoppingListCount then updates. A custom item decoration adds space below a gift certificate
 * when a non-voucher row follows it. The start-page snackbar is kept in a field so a repeated call
 * or onStop can dismiss it.
 */
package de.raldetec.app.ui.coupons.autoactive;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import de.raldetec.analytics.data.Page;
import de.raldetec.app.BaseApplication;
import de.raldetec.app.R;
import de.raldetec.app.ui.SubActivity;
import de.raldetec.app.ui.common.BaseDataSource;
import de.raldetec.app.ui.common.BaseRecyclerFragment;
import de.raldetec.app.ui.common.items.BaseDataSourceItem;
import de.raldetec.app.ui.common.items.EmptyStateContainer;
import de.raldetec.app.ui.common.items.EmptyStateDataSourceItem;
import de.raldetec.app.ui.error.BaseSnackBar;
import de.raldetec.app.ui.overview.items.GiftCertificateSourceItem;
import de.raldetec.app.ui.shoppinglist.mvp.ShoppingListCountContractKt;
import de.raldetec.app.ui.widget.AddToShoppingListButton;
import de.raldetec.app.util.EmptyStateFactory;
import de.raldetec.app.util.VoucherUtil;
import de.raldetec.data.settings.SettingsDataSource;
import de.raldetec.payment.PaymentStatus;
import de.raldetec.sdk.Coupon;
import de.raldetec.sdk.GiftCertificate;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class VouchersOverviewFragment extends BaseRecyclerFragment<VouchersOverviewContract.Presenter>
        implements VouchersOverviewContract.View {

    /**
     * Filled by the inject call in onCreate and read when the options menu is prepared.
     */
    @Inject
    SettingsDataSource settingsDataSource;

    /**
     * Holds only the indefinite start-page snackbar; the added-to-list snackbar is shown and not
     * kept.
     */
    private Snackbar snackBar;
    /**
     * Replaced on every onPrepareOptionsMenu call, so showShoppingListCount writes into whichever
     * instance was built last.
     */
    private AddToShoppingListButton shoppingListAction;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs right after super.onCreate, so settingsDataSource is set before any menu
        // callback reads it.
        BaseApplication.getDataComponent().inject(this);

        // Without this the fragment's menu callbacks are not invoked and the count action never
        // appears.
        setHasOptionsMenu(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.trackScreen(Page.COUPON_OVERVIEW);
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        inflater.inflate(R.menu.view_shopping_list_count, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(final Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // Rebuilt each time the menu is prepared, so an invalidated menu gets a fresh action bound
        // to the current settings.
        shoppingListAction = ShoppingListCountContractKt.initShoppingListCountView(menu, settingsDataSource, requireContext());
    }


    @Override
    public void onStop() {
        super.onStop();
        // An indefinite snackbar would otherwise stay on screen after the fragment stops.
        if (snackBar != null) {
            snackBar.dismiss();
        }
    }

    @Override
    public VouchersOverviewContract.Presenter createPresenter() {
        return new VoucherOverviewPresenter(this, getResources());
    }

    @Override
    public void collectAndPay(PaymentStatus paymentStatus) {
        // aktuell nicht genutzt
    }

    @Override
    public void collectAndPayDebug(PaymentStatus paymentStatus) {
        // aktuell nicht genutzt
    }

    @Override
    public void showNoShopSelected() {
        // The empty state's action opens the shop search, and the single item replaces whatever
        // the list showed.
        EmptyStateContainer emptyStateContainer = new EmptyStateFactory(getResources()).getNoShopEmptyState(this::navigateToShopSearch);
        List<BaseDataSourceItem> items = new ArrayList<>(1);
        items.add(new EmptyStateDataSourceItem(emptyStateContainer, presenter));
        setData(items);
    }

    @Override
    public void showUserAccountError() {
        // aktuell nicht genutzt
    }

    @Override
    public void setPaymentLoading(boolean isLoading) {
        // aktuell nicht genutzt
    }


    @Override
    public void showCheckout(int shopId) {
        requireContext().startActivity(SubActivity.getNavigationIntent(getContext(), R.string.scheme_shop_checkout, String.valueOf(shopId)));
    }

    @Override
    public void showCouponDetail(Coupon item) {
        startActivity(SubActivity.getNavigationIntent(getContext(), R.string.scheme_coupon_detail, String.valueOf(item.id)));
    }

    @Override
    public void showGiftCertificateDetail(GiftCertificate item) {
        startActivity(SubActivity.getNavigationIntent(getContext(), R.string.scheme_gift_certificate_detail, String.valueOf(item.id)));
    }

    @Override
    public void showAddedToList(Coupon item) {
        String baseSnackBarText = getString(R.string.ShoppingList_Search_FeedbackItemAdded, item.title);

        // Anchored to the recycler view; this snackbar is not stored in snackBar, so onStop does
        // not dismiss it.
        BaseSnackBar.INSTANCE.createSnackBarDone(requireContext(),
                recyclerView,
                baseSnackBarText,
                "",
                null,
                -1,
                true).show();
    }

    @Override
    public void showStartPage() {
        // Skipped when the fragment has no view or no context, since the snackbar needs both.
        if (getView() != null && getContext() != null) {
            // Dismissing first keeps only one start-page snackbar visible when the presenter calls
            // this again.
            if (snackBar != null) {
                snackBar.dismiss();
            }

            // Stays until the user taps OK, which opens the main overview.
            snackBar = BaseSnackBar.createSnackBar(getContext(),
                    getView(),
                    getString(R.string.Saving_BenefitsList_EmptyMessage),
                    getString(R.string.Button_Ok),
                    v -> startActivity(SubActivity.getNavigationIntent(getContext(), R.string.scheme_main_overview)),
                    Snackbar.LENGTH_INDEFINITE);

            snackBar.show();
        }
    }

    @Nullable
    @Override
    protected RecyclerView.ItemDecoration onCreateItemDecoration() {
        // Offsets are decided per row from the adapter's data source, not from the child views.
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                final int itemPosition = parent.getChildAdapterPosition(view);
                // A view being removed or not yet bound reports RecyclerView.NO_POSITION (-1) and
                // gets no offset.
                if (itemPosition <= -1) return;

                final int nextItemPosition = itemPosition + 1;

                final BaseDataSource dataSource = adapter.getDataSource();

                final BaseDataSourceItem item = (BaseDataSourceItem) dataSource.get(itemPosition);
                final boolean isGiftCertificate = item instanceof GiftCertificateSourceItem;

                // Example: a gift certificate at position 2 in a list of 3 has no next item and
                // gets no padding; with a fourth row that is not a voucher, position 2 gets the
                // bottom offset.
                final boolean hasNextItem = dataSource.size() > nextItemPosition;
                // Padding is only needed when the next item is not a voucher.
                final boolean paddingNeeded = (hasNextItem && !VoucherUtil.isVoucher((BaseDataSourceItem) dataSource.get(nextItemPosition)));

                // Only gift certificate rows receive the offset; every other row keeps the zero
                // offsets left by super.
                if (isGiftCertificate && paddingNeeded) {
                    outRect.bottom = getResources().getDimensionPixelOffset(R.dimen.five_grid_unit);
                }
            }
        };
    }

    private void navigateToShopSearch() {
        startActivity(SubActivity.getNavigationIntent(getContext(), R.string.scheme_sub_shops));
    }

    @Override
    public void showShoppingListCount(int count) {
        // Relies on onPrepareOptionsMenu having already created the action.
        shoppingListAction.setCount(count);
    }
}
