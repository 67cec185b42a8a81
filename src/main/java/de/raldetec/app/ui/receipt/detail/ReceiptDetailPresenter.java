/*
 * Builds the rows of a receipt detail list and feeds them to the view. The constructor injects
 * dependencies and looks up a cached Receipt by id. onCreate and onReload both run loadData, which
 * reuses the detail already stored on that Receipt or fetches it through the Sdk, storing the
 * result on the Receipt when one exists. updateList turns a ReceiptDetail into header, article,
 * separator, sum and footer items in a fixed order. onDestroy sets the detached flag, after which
 * updateList leaves the view alone.
 */
package de.raldetec.app.ui.receipt.detail;

import androidx.annotation.Nullable;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.analytics.data.Dimension;
import de.raldetec.analytics.data.Page;
import de.raldetec.app.BaseApplication;
import de.raldetec.app.ErrorDataSource;
import de.raldetec.app.data.user.UserDataSource;
import de.raldetec.app.ui.common.items.BaseDataSourceItem;
import de.raldetec.app.ui.receipt.detail.article.ReceiptArticleDataSourceItem;
import de.raldetec.app.ui.receipt.detail.article.ReceiptSumDataSourceItem;
import de.raldetec.app.ui.receipt.detail.common.ReceiptDetailsHeaderDataSourceItem;
import de.raldetec.app.ui.receipt.detail.common.ReceiptHeaderDataSourceItem;
import de.raldetec.app.ui.receipt.detail.common.SeparatorDataSourceItem;
import de.raldetec.app.ui.receipt.detail.footer.ReceiptFooterDataSourceItem;
import de.raldetec.data.rest.NetworkException;
import de.raldetec.data.settings.AppBrand;
import de.raldetec.data.settings.SettingsDataSource;
import de.raldetec.sdk.Callback;
import de.raldetec.sdk.Receipt;
import de.raldetec.sdk.ReceiptArticle;
import de.raldetec.sdk.ReceiptDetail;
import de.raldetec.sdk.ReceiptSum;
import de.raldetec.sdk.Sdk;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

/**
 * Presenter for the receipt detail.
 *
 */
public class ReceiptDetailPresenter implements ReceiptDetailContract.Presenter {
	/**
	 * Manager for tracking/analytics.
	 */
	@Inject
	AnalyticsManager analyticsManager;
	/**
	 * The <code>Sdk</code> instance.
	 */
	private final Sdk sdk;
	/**
	 * The id of the receipt of which the detail is displayed.
	 */
	private final int receiptId;
	/**
	 * This {@link UserDataSource} instance.
	 */
	@Inject
	UserDataSource userRepository;
	/**
	 * Loaded receipt to speed up loading - might be null!
	 */
	private Receipt receipt;
	/**
	 * The belonging <code>ReceiptDetailContract.View</code>.
	 */
	private final ReceiptDetailContract.View view;
	/**
	 * Indicates if the owning fragment is no longer attached to an activity or it has been destroyed.
	 */
	@SuppressWarnings("PMD.ImmutableField")
	private boolean detached;
	/**
	 * This {@link ErrorDataSource} instance.
	 */
	@Inject
	ErrorDataSource errorDataSource;
	/**
	 * This {@link SettingsDataSource} instance.
	 */
	@Inject
	SettingsDataSource settingsDataSource;

	private CompositeDisposable compositeDisposable = new CompositeDisposable();

	/**
	 * Creates a new <code>ReceiptDetailPresenter</code> for the given receipt.
	 *
	 * @param newSdk       The <code>Sdk</code> instance.
	 * @param newReceiptId The id of the receipt to show.
	 * @param view         The <code>ReceiptDetailContract.View</code> that shows the receipt.
	 */
	public ReceiptDetailPresenter(final Sdk newSdk, final int newReceiptId, final ReceiptDetailContract.View view) {
		sdk = newSdk;
		receiptId = newReceiptId;

		// Injection has to happen first, because userRepository stays null until inject runs and
		// the next line uses it.
		BaseApplication.getDataComponent().inject(this);
		receipt = userRepository.findReceiptById(receiptId);
		this.view = view;
	}

	@Override
	public void onCreate() {
		loadData();
	}

	/**
	 * Updates the data list with loaded receipt.
	 */
	private void updateList(@Nullable final ReceiptDetail receiptDetail) {
		// A callback that arrives after onDestroy stops here, because with detached set no view
		// call is made. A null detail only clears the loading indicator and keeps the current
		// rows.
		if (!detached) {
			view.setIsLoading(false);

			if (receiptDetail != null) {
				final List<BaseDataSourceItem> receiptData = new ArrayList<>();

				// With a cached Receipt the header is built from that list entry, and without one
				// it is built from the detail alone.
				if (receipt != null) {
					receiptData.add(new ReceiptHeaderDataSourceItem(receipt));
				} else {
					receiptData.add(new ReceiptDetailsHeaderDataSourceItem(receiptDetail));
				}

				// SEPARATOR articles become blank rows, POINTS articles are dropped unless the
				// brand is GENUSS, and every other type becomes an article row.
				for (final ReceiptArticle receiptArticle : receiptDetail.getItems()) {
					if (receiptArticle.getType() == ReceiptArticle.Type.SEPARATOR) {
						receiptData.add(new SeparatorDataSourceItem(SeparatorDataSourceItem.Type.EMPTY));
					} else if (receiptArticle.getType() == ReceiptArticle.Type.POINTS
							&& settingsDataSource.getAppBrand() != AppBrand.GENUSS) {
						continue;
					} else {
						receiptData.add(new ReceiptArticleDataSourceItem(receiptArticle));
					}
				}

				// For example, two articles, one discount and a zero saved amount give 13 rows:
				// header, 2 articles, dotted, blank, sum, discount, blank, double dotted, blank,
				// to-pay, blank and footer.
				receiptData.add(new SeparatorDataSourceItem(SeparatorDataSourceItem.Type.DOTTED));
				receiptData.add(new SeparatorDataSourceItem(SeparatorDataSourceItem.Type.EMPTY));
				receiptData.add(new ReceiptSumDataSourceItem(ReceiptSumDataSourceItem.Type.SUM, receiptDetail.getSum()));

				for (final ReceiptSum receiptSum : receiptDetail.getDiscounts()) {
					receiptData.add(new ReceiptSumDataSourceItem(ReceiptSumDataSourceItem.Type.DISCOUNT, receiptSum));
				}

				receiptData.add(new SeparatorDataSourceItem(SeparatorDataSourceItem.Type.EMPTY));
				receiptData.add(new SeparatorDataSourceItem(SeparatorDataSourceItem.Type.DOUBLE_DOTTED));
				receiptData.add(new SeparatorDataSourceItem(SeparatorDataSourceItem.Type.EMPTY));
				receiptData.add(new ReceiptSumDataSourceItem(ReceiptSumDataSourceItem.Type.TO_PAY,
						receiptDetail.getToPay()));

				// The amount is compared as a double, so 0.00 skips the saved row while 1.50 adds
				// it.
				if (receiptDetail.getSavedAmountSum().getAmount().doubleValue() != 0d) {
					receiptData.add(new ReceiptSumDataSourceItem(ReceiptSumDataSourceItem.Type.SAVED,
							receiptDetail.getSavedAmountSum()));
				}

				receiptData.add(new SeparatorDataSourceItem(SeparatorDataSourceItem.Type.EMPTY));
				receiptData.add(new ReceiptFooterDataSourceItem(view, receiptDetail));

				view.setData(receiptData);
			}
		}
	}

	@Override
	public void onDestroy() {
		// Nothing resets this flag, so once the presenter is destroyed updateList stays inert for
		// good.
		detached = true;
	}

	private void loadData() {
		// Once a detail is stored on the cached Receipt, this call and every later reload rebuild
		// the list from it without a network request.
		if (receipt == null || receipt.getReceiptDetail() == null) {
			view.setIsLoading(true);
			sdk.getReceiptDetails(receiptId, new Callback<ReceiptDetail>() {
				@Override
				public void onSuccess(@Nullable final ReceiptDetail detail) {
					//cache receipt detail for reopening receipt detail
					if (receipt != null) {
						receipt.setReceiptDetail(detail);
					}
					updateList(detail);
				}

				@Override
				public void onError(final Throwable e) {
					if (!detached) {
						view.setIsLoading(false);
					}
					// Only a NetworkException flagged as an internal server error shows the empty
					// state. Other network failures just end loading, and non-network errors go to
					// errorDataSource.
					if (e instanceof NetworkException) {
						NetworkException networkException = (NetworkException) e;

						if (networkException.isInternalServerError()) {
							view.showEmptyState();
						}
					} else {
						errorDataSource.errorOccurred(e);
					}
				}
			});
		} else {
			updateList(receipt.getReceiptDetail());
		}
	}

	@Override
	public void onReload() {
		loadData();
	}

	@Override
	public void trackScreen(@NotNull Page page, @NotNull Dimension... dimensions) {
		analyticsManager.trackScreen(page);
	}

	@NotNull
	@Override
	public CompositeDisposable getCompositeDisposable() {
		return compositeDisposable;
	}
}
