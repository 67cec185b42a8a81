/*
 * Tutorial overlay that highlights the checkout barcode area, shows a copy of the code and then
 * hides itself. setCode starts two one-shot RxJava timers. After 100 ms the overlay highlights the
 * barcode and becomes visible, and after 4 s it is hidden again. Any change from visible to GONE
 * through the int setVisibility disposes the pending 4-second timer.
 */
package de.raldetec.app.ui.checkout;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import de.raldetec.app.R;
import de.raldetec.app.ui.widget.CheckBarCodeView;
import de.raldetec.app.ui.widget.OverlayView;
import de.raldetec.data.payment.PaymentType;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class CheckoutOverlayView extends OverlayView {
    View closeOverlay = findViewById(R.id.close_overlay);
    private final CheckBarCodeView checkBarCodeView;
    private Disposable disposable;

    public CheckoutOverlayView(@NonNull Context context) {
        super(context);
        closeOverlay.setOnClickListener((v -> {
            this.setVisibility(GONE);
        }));

        checkBarCodeView = findViewById(R.id.checkout_barcode_overlay);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.overlay_checkout;
    }

    @Override
    protected void setVisibility(boolean visible) {
        this.setVisibility(GONE);
    }

    public void setCode(String showedBarcode, PaymentType paymentType) {
        // delay runs on a background scheduler by default, so observeOn moves the view updates
        // onto the main thread.
        Observable.create(e -> e.onNext(true)).delay(100, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe((o) -> {
            highlightView(R.id.checkout_barcode, R.id.checkout_barcode_container);
            checkBarCodeView.setCode(showedBarcode, paymentType);
            this.setVisibility(VISIBLE);
        });
        // hide the overlay automatically after a few seconds
        disposable = Observable.create(e -> e.onNext(true)).delay(4, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe((o) -> {
            this.setVisibility(GONE);
        });
    }

    @Override
    public void setVisibility(int visibility) {
        // Disposal happens only on a change from VISIBLE to GONE. Hiding an overlay that is
        // already hidden leaves the timer running.
        final boolean wasVisible = getVisibility() == View.VISIBLE;
        super.setVisibility(visibility);
        if (wasVisible && visibility == View.GONE && disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public boolean isLightStatus() {
        return true;
    }
}
