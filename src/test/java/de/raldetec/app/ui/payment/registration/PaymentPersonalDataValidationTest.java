/*
 * Checks PaymentPersonalDataPresenter's field validation and the registration cache in
 * PaymentPreferences. The presenter gets an Sdk proxy that returns null for every call and a
 * registration batch whose data never emits, so only validate's own logic shows in the results.
 * The attached view stores error messages by view id and lists the ids it accepts. The last test
 * saves a form with a null birthday and reads it back.
 */
package de.raldetec.app.ui.payment.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import de.raldetec.app.R;
import de.raldetec.data.validation.ContentType;
import de.raldetec.data.validation.FormData;
import de.raldetec.payment.PaymentPreferences;
import de.raldetec.payment.PaymentRegistrationContainer;
import de.raldetec.payment.registration.RegistrationBatch;
import de.raldetec.sdk.Sdk;

import io.reactivex.Observable;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PaymentPersonalDataValidationTest {

    /**
     * Distinct view ids for the three fields; the view records errors and successes under these
     * keys.
     */
    private static final int FIRST_NAME = 1;
    private static final int LAST_NAME = 2;
    private static final int ZIP = 3;

    private final Application context = RuntimeEnvironment.getApplication();
    /**
     * Keyed by view id. clear removes an entry, so a field cleared by the presenter loses its old
     * message.
     */
    private final Map<Integer, String> errors = new HashMap<>();
    /**
     * A list rather than a set, so a field accepted twice would appear twice.
     */
    private final List<Integer> accepted = new ArrayList<>();
    private PaymentPersonalDataPresenter presenter;

    @Before
    public void setUp() {
        // Answers null for every method.
        Sdk sdk = (Sdk) Proxy.newProxyInstance(Sdk.class.getClassLoader(), new Class<?>[]{Sdk.class}, (proxy, method, args) -> null);
        presenter = new PaymentPersonalDataPresenter(context, sdk, new RegistrationBatch<PaymentRegistrationContainer>() {
            @Override
            public void init() {
            }

            @Override
            public void updateFormData(FormData formData) {
            }

            @Override
            public Observable<PaymentRegistrationContainer> getRegistrationData() {
                return Observable.never();
            }
        });
        presenter.attachView(new PaymentPersonalDataContract.View() {
            @Override
            public void setFormData(PaymentRegistrationContainer container) {
            }

            @Override
            public void showProceed(boolean visible) {
            }

            @Override
            public void showName(String firstName, String lastName) {
            }

            @Override
            public void clear(int viewId) {
                errors.remove(viewId);
            }

            @Override
            public void showError(int viewId, String errorMessage) {
                errors.put(viewId, errorMessage);
            }

            @Override
            public void showSuccess(int viewId) {
                accepted.add(viewId);
            }
        });
    }

    @Test
    public void acceptsACompleteAddress() {
        // All three fields pass, so validate returns true and each field's showSuccess adds its
        // id, three in all.
        assertTrue(presenter.validate(new FormData(FIRST_NAME, "Erika", ContentType.FORENAME),
                new FormData(LAST_NAME, "Mustermann", ContentType.NAME),
                new FormData(ZIP, "04109", ContentType.ZIP)));

        assertEquals(3, accepted.size());
        assertTrue(errors.isEmpty());
    }

    @Test
    public void refusesAnEmptyField() {
        assertFalse(presenter.validate(new FormData(FIRST_NAME, "", ContentType.FORENAME)));
        // Each empty field fails in its own call, and the error text names the field through its
        // own string resource.
        assertFalse(presenter.validate(new FormData(ZIP, "", ContentType.ZIP)));

        assertEquals(context.getString(R.string.PaymentRegistration_ErrorMessage_ComponentName_FirstName), errors.get(FIRST_NAME));
        assertEquals(context.getString(R.string.PaymentRegistration_ErrorMessage_ComponentName_PostalCode), errors.get(ZIP));
        // A failing field gets no success call.
        assertTrue(accepted.isEmpty());
    }

    @Test
    public void keepsTheFormWhileTheBirthdayIsIncomplete() {
        // a half typed birthday sets no date; leaving the screen saves the form
        PaymentPreferences preferences = new PaymentPreferences(context);
        // Loads the cached form into a fresh container, sets the first name and a null birthday in
        // a chain, and saves it; the null birthday must not stop the save.
        preferences.saveRegistration(preferences.loadCachedRegistration(new PaymentRegistrationContainer())
                .setFirstName("Erika").setDob(null));

        // Reading back into another fresh container shows the first name survived saving without a
        // birthday.
        assertEquals("Erika", preferences.loadCachedRegistration(new PaymentRegistrationContainer()).getUserData().getCustomerFirstName());
    }
}
