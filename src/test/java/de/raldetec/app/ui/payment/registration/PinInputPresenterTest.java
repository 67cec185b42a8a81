package de.raldetec.app.ui.payment.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import de.raldetec.data.validation.FormData;
import de.raldetec.data.validation.PinStatus;
import de.raldetec.payment.PaymentRegistrationContainer;
import de.raldetec.payment.registration.RegistrationBatch;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PinInputPresenterTest {

    private final List<PinStatus> refused = new ArrayList<>();
    private final List<String> stored = new ArrayList<>();
    private PinInputPresenter presenter;

    @Before
    public void setUp() {
        presenter = new PinInputPresenter(new RegistrationBatch<PaymentRegistrationContainer>() {
            @Override
            public void init() {
            }

            @Override
            public void updateFormData(FormData formData) {
                stored.add(formData.getFormData());
            }

            @Override
            public Observable<PaymentRegistrationContainer> getRegistrationData() {
                return Observable.never();
            }
        });
        presenter.attachView(new PinInputContract.View() {
            @Override
            public void showPinValidationError(PinStatus status) {
                refused.add(status);
            }

            @Override
            public void navigateToPinVerification() {
            }

            @Override
            public void navigateToIBANInput() {
            }

            @Override
            public void clearPin() {
            }

            @Override
            public void showSuccess() {
            }

            @Override
            public void navigateToPinInput() {
            }
        });
        presenter.setRegistrationStep(RegistrationStep.PIN);
    }

    @Test
    public void acceptsAGoodPin() {
        presenter.validate("1357");

        assertTrue(refused.isEmpty());
        assertEquals("1357", stored.get(0));
    }

    @Test
    public void refusesEmptyAndGuessablePins() {
        presenter.validate("");
        presenter.validate("1111");
        presenter.validate("4321");
        presenter.validate("1221");

        assertEquals(List.of(PinStatus.INVALID_CHARACTERS, PinStatus.EQUAL_NUMBERS, PinStatus.SEQUENCE,
                PinStatus.ONLY_TWO_NUMBERS), refused);
        assertTrue(stored.isEmpty());
    }
}
