package com.dratarel.wsmodule.remote;

import android.content.Context;

import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.models.mobilereceiptservice.FormattedReceipt;
import com.dratarel.wsmodule.models.mobilereceiptservice.ReceiptsList;

/**
 * Facade over MobileReceiptService. Results arrive only through the callbacks passed in.
 */
public class Receipts {

	private MobileReceiptService mobileReceiptService;

	public Receipts(Context c) {
		this.mobileReceiptService = new MobileReceiptService(c);
	}

	/**
	 * Package-private constructor that accepts a ready-made service instead of building one from a
	 * Context.
	 */
	Receipts(MobileReceiptService mobileReceiptService) {
		this.mobileReceiptService = mobileReceiptService;
	}

	////////////////// Receipt Service Methods
	//////////////////////////////////////////////

	/**
	 * Return a list of receipts
	 *  @param offset (optional)
	 * @param limit (optional)
	 * @param callback the callback
	 */
	public void getReceipts(Integer offset, Integer limit, final Response<ReceiptsList> callback) {
		this.mobileReceiptService.getAllReceipts(offset, limit, callback);
	}

	/**
	 * Return a single receipt
	 *
	 * @param receiptId Receipt id
	 * @param callback the callback
	 */
	public void getReceipt(Integer receiptId, final Response<FormattedReceipt> callback) {
		// Forwards to getFormattedReceipt, so the callback receives a FormattedReceipt.
		this.mobileReceiptService.getFormattedReceipt(receiptId, callback);
	}

	/**
	 * Make a receipt invisible
	 *
	 * @param receiptId Receipt id
	 * @param callback the callback
	 */
	public void makeReceiptInvisible(Integer receiptId, final Response<Void> callback) {
		this.mobileReceiptService.makeReceiptInvisible(receiptId, callback);
	}
}
