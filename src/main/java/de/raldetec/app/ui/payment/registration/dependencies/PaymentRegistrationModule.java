/*
 * Supplies the registration-scope objects: the step listener and viewport width passed to its
 * constructor, and a RegistrationBatch that collects form input into a
 * PaymentRegistrationContainer. The batch owns one container and a BehaviorSubject. init publishes
 * the cached registration loaded through the PaymentDataSource. Each updateFormData call writes
 * one field into the container and republishes it. Subscribers to getRegistrationData receive the
 * latest published value when they subscribe and every value after that.
 */
package de.raldetec.app.ui.payment.registration.dependencies;

import android.text.TextUtils;

import com.dratarel.wsmodule.models.Gender;

import dagger.Provides;

import de.raldetec.app.ui.payment.registration.PaymentRegistrationStepListener;
import de.raldetec.data.validation.FormData;
import de.raldetec.payment.PaymentDataSource;
import de.raldetec.payment.PaymentRegistrationContainer;
import de.raldetec.payment.registration.RegistrationBatch;
import de.raldetec.payment.registration.RegistrationScope;

import io.reactivex.Observable;
import io.reactivex.annotations.Nullable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Provides the dependencies in the payment registration scope
 */
@dagger.Module
public class PaymentRegistrationModule {

    private final PaymentRegistrationStepListener stepListener;
    private final int viewPortWidth;

    public PaymentRegistrationModule(final PaymentRegistrationStepListener stepListener, final int viewPortWidth) {
        this.stepListener = stepListener;
        this.viewPortWidth = viewPortWidth;
    }

    @Provides
    @RegistrationScope
    RegistrationBatch<PaymentRegistrationContainer> provideRegistrationBatch(final PaymentDataSource paymentDataSource) {
        return new RegistrationBatch<PaymentRegistrationContainer>() {

            // There is one mutable container per batch. Input accumulates across calls because the
            // same object is changed and re-emitted each time.
            private final PaymentRegistrationContainer registationContainer = new PaymentRegistrationContainer();
            private final BehaviorSubject<PaymentRegistrationContainer> subject = BehaviorSubject.create();

            @Override
            public void init() {
                // The container is handed to the data source and whatever it returns is emitted.
                // That result may be a different object from the one updateFormData later changes
                // and emits.
                final PaymentRegistrationContainer cachedRegistration = paymentDataSource.loadCachedRegistration(registationContainer);
                subject.onNext(cachedRegistration);
            }

            @Override
            public void updateFormData(@Nullable final FormData formData) {
                switch (formData.getContentType()) {
                    case FORENAME:
                        registationContainer.setFirstName(formData.getFormData());
                        break;
                    case NAME:
                        registationContainer.setLastName(formData.getFormData());
                        break;
                    case STREET:
                        registationContainer.setStreet(formData.getFormData());
                        break;
                    case STREET_NO:
                        registationContainer.setHouseNo(formData.getFormData());
                        break;
                    case ZIP:
                        registationContainer.setZip(formData.getFormData());
                        break;
                    case CITY:
                        registationContainer.setCity(formData.getFormData());
                        break;
                    case PHONE:
                        // A null or empty entry clears the number to an empty string. Otherwise
                        // the prefix is prepended, so digits 1234 are stored as +491234.
                        if (TextUtils.isEmpty(formData.getFormData())) {
                            registationContainer.setPhoneNumber("");
                        } else {
                            registationContainer.setPhoneNumber("+49" + formData.getFormData());
                        }
                        break;
                    case BIRTHDAY:
                        // Expects text with the day in the first two characters, the month in
                        // characters 3 and 4, and the year in the last four. A month of 05 becomes
                        // Calendar value 4 because Calendar months count from zero. Hour, minute
                        // and second keep the current time taken from getInstance.
                        final Calendar dateOfBirth = GregorianCalendar.getInstance();
                        final String dateString = formData.getFormData();
                        try {
                            dateOfBirth.set(Calendar.YEAR, Integer.parseInt(dateString.substring(dateString.length() - 4, dateString.length())));
                            dateOfBirth.set(Calendar.MONTH, Integer.parseInt(dateString.substring(3, 5)) - 1);
                            dateOfBirth.set(Calendar.DAY_OF_MONTH, Integer.parseInt(dateString.substring(0, 2)));
                            registationContainer.setDob(dateOfBirth.getTime());
                        } catch (final Exception e) {
                            registationContainer.setDob(null);
                        }
                        break;
                    case PIN:
                        registationContainer.setPin(formData.getFormData());
                        break;
                    case IBAN:
                        registationContainer.setIban(formData.getFormData());
                        break;
                    case GENDER:
                        registationContainer.setGender(Gender.fromString(formData.getFormData()));
                        break;
                }
                // Reached after every call that does not throw, including content types with no
                // case, so subscribers see the container after each update.
                subject.onNext(registationContainer);
            }

            @Override
            public Observable<PaymentRegistrationContainer> getRegistrationData() {
                return subject;
            }
        };
    }

    @Provides
    @RegistrationScope
    PaymentRegistrationStepListener provideStepListener() {
        // Returns the instance given to the constructor. The component also caches it, so every
        // consumer gets this same listener.
        return stepListener;
    }

    @Provides
    @RegistrationScope
    int provideViewPortWidth() {
        return viewPortWidth;
    }
}
