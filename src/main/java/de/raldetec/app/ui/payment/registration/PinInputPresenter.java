/*
 * Validates PIN entries for the first PIN step and the repeat step. The fragment must first set
 * the step and attach its view. A first PIN is checked by ValidationUtil, stored in the
 * registration batch and confirmed, and after a one-second main-thread timer the flow moves on. A
 * repeated PIN is compared with the stored one, and after the same delay the flow either continues
 * or returns to PIN entry. All pending subscriptions are held in one CompositeDisposable that
 * onDestroy disposes.
 */
package de.raldetec.app.ui.payment.registration;

import android.text.TextUtils;

import de.raldetec.data.validation.ContentType;
import de.raldetec.data.validation.FormData;
import de.raldetec.data.validation.PinStatus;
import de.raldetec.payment.PaymentRegistrationContainer;
import de.raldetec.payment.registration.RegistrationBatch;
import de.raldetec.util.ValidationUtil;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class PinInputPresenter implements PinInputContract.Presenter {

    private PinInputContract.View view;
    /**
     * Holds the delay timers and comparison subscriptions. Disposing it in onDestroy stops pending
     * navigation, and RxJava disposes anything added afterwards straight away.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    private final RegistrationBatch<PaymentRegistrationContainer> registrationBatch;
    /**
     * Null until setRegistrationStep is called. While it is null or any step other than PIN or
     * REPEAT_PIN, validate does nothing.
     */
    private RegistrationStep registrationStep;

    @Inject
    public PinInputPresenter(final RegistrationBatch<PaymentRegistrationContainer> registrationBatch) {
        this.registrationBatch = registrationBatch;
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDestroy() {
        this.compositeDisposable.dispose();
    }

    @Override
    public void validate(final String pin) {
        if (this.registrationStep == RegistrationStep.PIN) {
            validatePIN(pin);
        } else if (this.registrationStep == RegistrationStep.REPEAT_PIN) {
            validatePinEqual(pin);
        }
    }

    @Override
    public void setRegistrationStep(final RegistrationStep registrationStep) {
        this.registrationStep = registrationStep;
    }

    @Override
    public void attachView(final PinInputContract.View view) {
        this.view = view;
    }

    private static Single<Long> getDelay() {
        // Waits one second and then delivers on the Android main thread, so the view callbacks
        // that follow run on the UI thread.
        return Single.timer(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread());
    }

    private void validatePIN(final String pin) {
        final PinStatus pinStatus = ValidationUtil.isPinValid(pin);
        // Any status other than OK is shown as an error, and nothing is stored or navigated.
        if (pinStatus != PinStatus.OK) {
            this.view.showPinValidationError(pinStatus);
            return;
        }

        // The PIN is stored before navigation so the repeat step can later read it back from the
        // batch.
        this.registrationBatch.updateFormData(FormData.Companion.create(pin, ContentType.PIN));
        this.view.showSuccess();
        final Disposable disposable = getDelay().subscribe(ignored -> this.view.navigateToPinVerification());
        this.compositeDisposable.add(disposable);
    }

    private void validatePinEqual(final String enteredPin) {
        // Takes only the first emission of the registration data. An empty stored PIN is filtered
        // out, so nothing is shown and no navigation happens. For example, stored "1234" and
        // entered "1243" compare false: NO_MATCH is shown at once and navigateToPinInput runs one
        // second later.
        final Disposable disposable = this.registrationBatch.getRegistrationData().firstElement().map(PaymentRegistrationContainer::getPin)
                .filter(pin -> !TextUtils.isEmpty(pin)).map(pin -> TextUtils.equals(pin, enteredPin)).flatMapSingle(isEqual -> {
                    if (isEqual) {
                        return getDelay().doAfterSuccess(ignored -> {
                            this.view.navigateToIBANInput();
                        });
                    } else {
                        this.view.showPinValidationError(PinStatus.NO_MATCH);
                        return getDelay().doAfterSuccess(ignored -> {
                            this.view.navigateToPinInput();
                        });
                    }
                }).subscribe();
        this.compositeDisposable.add(disposable);
    }

    @NotNull
    @Override
    public CompositeDisposable getCompositeDisposable() {
        return this.compositeDisposable;
    }
}
