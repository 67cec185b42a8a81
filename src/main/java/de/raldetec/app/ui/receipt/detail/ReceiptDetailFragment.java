/*
 * Shows one receipt's detail as a list. onCreate reads the receipt id from the last path segment
 * of the launching intent's data, and createPresenter hands that id to a ReceiptDetailPresenter.
 * The cancel action opens a cancellation screen whose OK result also closes this screen with
 * RESULT_OK.
 */
package de.raldetec.app.ui.receipt.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import de.raldetec.analytics.data.Page;
import de.raldetec.app.R;
import de.raldetec.app.ui.SubActivity;
import de.raldetec.app.ui.common.BaseRecyclerFragment;
import de.raldetec.app.ui.receipt.detail.footer.ReceiptFooterDataSourceItem;
import de.raldetec.util.LogUtil;

public class ReceiptDetailFragment extends BaseRecyclerFragment<ReceiptDetailContract.Presenter> implements ReceiptDetailContract.View {

	private int receiptId;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// A missing intent, missing data or a non-numeric last segment leaves receiptId at 0, and
		// a parse failure is only logged; for data ending in /42 the id becomes 42.
		if (getActivity().getIntent() != null && getActivity().getIntent().getData() != null) {
			try {
				receiptId = Integer.parseInt(getActivity().getIntent().getData().getLastPathSegment());
			} catch (final NumberFormatException e) {
				LogUtil.logException(getClass(), e);
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		presenter.trackScreen(Page.RECEIPTS_DETAILS);
	}

	@Override
	public ReceiptDetailContract.Presenter createPresenter() {
		// Reads receiptId, so the parsed id only reaches the presenter if this runs after
		// onCreate.
		return new ReceiptDetailPresenter(sdk, receiptId, this);
	}

	@Override
	public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// request code 1: receipt cancellation
		if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
			onReceiptCanceled();
		}
	}

	@Override
	public void onReceiptCanceled() {
		// Passing RESULT_OK up tells the activity that opened this detail that the receipt was
		// canceled, before this screen closes.
		getActivity().setResult(Activity.RESULT_OK);
		getActivity().finish();
	}

	@Override
	public void onCancelReceiptClicked(final ReceiptFooterDataSourceItem item) {
		// Request code 1 must match the check in onActivityResult, and the cancellation screen is
		// addressed by the footer's transaction id, not by receiptId.
		startActivityForResult(SubActivity.getNavigationIntent(
				getContext(),
				R.string.scheme_receipt_cancellation,
				String.valueOf(item.getPayload().getTransactionId())),
				1);
	}
}
