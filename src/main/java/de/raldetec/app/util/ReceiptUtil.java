/*
 * Builds the intent that opens the detail screen of one receipt: the receipt id is passed as text
 * to the navigation intent of SubActivity, together with the receipt detail scheme.
 */
package de.raldetec.app.util;

import android.content.Context;
import android.content.Intent;

import de.raldetec.app.R;
import de.raldetec.app.ui.SubActivity;

public final class ReceiptUtil {

    private ReceiptUtil() {
        // avoid instantiation of this class
    }

    public static Intent getIntentForReceiptDetailActivity(Context context, int receiptId) {
        return SubActivity.getNavigationIntent(context, R.string.scheme_receipt_detail_activity, String.valueOf(receiptId));
    }
}
