package de.raldetec.app.util;

import android.content.Context;

import de.raldetec.app.R;
import de.raldetec.app.ui.SubActivity;
import de.raldetec.app.ui.WebviewActivity;
import de.raldetec.payment.PaymentStatus;

public class RaldetecUtil {

    /**
     * Use this to navigate to the correct place after subscribing to Raldetec-Pay, depending
     * on whether a successful registration or an additional identification was requested.
     *
     * @param context Android context
     * @param status  new PaymentStatus after registration
     */
    public static void navigateOnPaymentRegistration(Context context, PaymentStatus status) {
        // A registered status opens the success screen. Any other status opens the
        // pending-registration web page with the status's identification URL.
        if (status.isRegistered())
            context.startActivity(SubActivity.getNavigationIntent(context, R.string.scheme_payment_success));
        else
            context.startActivity(WebviewActivity.getStartIntent(context, WebviewActivity.WebviewPage.PAYMENT_REGISTRATION_PENDING, status.getIdentificationUrl()));
    }
}
