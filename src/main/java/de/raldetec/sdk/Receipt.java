/*
 * Holds one receipt's summary in immutable public fields, plus a ReceiptDetail that can be
 * attached or cleared later through its setter. Two static helpers decide from a list of tenders
 * whether a receipt was paid through the app. One takes the mobile receipt service tender model
 * and the deprecated one takes the loyalty service model, and both apply the same rule.
 */
package de.raldetec.sdk;

import androidx.annotation.Nullable;

import com.dratarel.wsmodule.models.mobilereceiptservice.ReceiptTender;
import com.dratarel.wsmodule.models.mobilereceiptservice.ReceiptTenders;
import com.dratarel.wsmodule.models.mobilereceiptservice.TenderType;

import java.math.BigDecimal;
import java.util.Date;

public class Receipt {
    public final int id;
    public final Date date;
    public final String shopName;
    public final int transactionId;
    public final BigDecimal sum;
    public final int points;
    public final boolean payedWithApp;
    public final int shopLogoId;

    private ReceiptDetail receiptDetail;

    public Receipt(int id, Date date, String shopName, int transactionId, BigDecimal sum, int points, boolean payedWithApp, int shopLogoId) {
        this.id = id;
        this.date = date;
        this.shopName = shopName;
        this.transactionId = transactionId;
        this.sum = sum;
        this.points = points;
        this.payedWithApp = payedWithApp;
        this.shopLogoId = shopLogoId;
    }

    public ReceiptDetail getReceiptDetail() {
        return receiptDetail;
    }

    /**
     * Accepts null, so getReceiptDetail returns null until a detail is set, or again after it is
     * cleared.
     */
    public void setReceiptDetail(@Nullable final ReceiptDetail receiptDetail) {
        this.receiptDetail = receiptDetail;
    }

    public static boolean isPayedWithApp(final ReceiptTenders receiptTenders) {
        // Returns true at the first tender of type VALUEPHONE; an empty tender list yields false.
        for (ReceiptTender tender : receiptTenders) {
            if (tender.getTenderType() == TenderType.VALUEPHONE) {
                return true;
            }
        }
        return false;
    }

    @Deprecated
    public static boolean isPayedWithApp(final com.dratarel.wsmodule.models.loyaltyservice.ReceiptTenders receiptTenders) {
        for (com.dratarel.wsmodule.models.loyaltyservice.ReceiptTender tender : receiptTenders) {
            if (tender.getTenderType() == com.dratarel.wsmodule.models.loyaltyservice.TenderType.VALUEPHONE) {
                return true;
            }
        }
        return false;
    }
}
