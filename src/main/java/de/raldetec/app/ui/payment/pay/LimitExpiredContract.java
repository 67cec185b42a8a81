/*
 * Extends the pay-and-collect presenter and view contracts; the view adds one call that shows a
 * pay limit and the date the next limit applies.
 */
package de.raldetec.app.ui.payment.pay;

import de.raldetec.app.ui.common.mvp.checkout.PayAndCollectContract;

import java.math.BigDecimal;

import org.threeten.bp.LocalDate;

public interface LimitExpiredContract {

    interface Presenter extends PayAndCollectContract.Presenter {
    }

    interface View extends PayAndCollectContract.View {

        void showLimits(BigDecimal payLimit, LocalDate nextLimitValidFrom);
    }
}
