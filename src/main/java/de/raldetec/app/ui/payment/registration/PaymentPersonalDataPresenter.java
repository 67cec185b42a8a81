/*
 * Validates the personal-data form fields of payment registration, shows each result on the
 * attached view and records every checked value in a shared registration batch. validate walks the
 * given fields in order and applies a rule chosen by content type. A passing field is marked and
 * its value stored; a failing one stores an empty placeholder and ends the walk. attachView must
 * come first because validate and the user-data callback both call the view. It also loads the
 * account's name and gender and subscribes to the batch, so the view can enable its next button
 * and prefill once from earlier data.
 */
package de.raldetec.app.ui.payment.registration;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import de.raldetec.app.R;
import de.raldetec.data.validation.ContentType;
import de.raldetec.data.validation.FormData;
import de.raldetec.payment.PaymentRegistrationContainer;
import de.raldetec.payment.registration.RegistrationBatch;
import de.raldetec.sdk.Callback;
import de.raldetec.sdk.Sdk;
import de.raldetec.sdk.UserData;
import de.raldetec.util.DateUtil;
import de.raldetec.util.LogUtil;
import de.raldetec.util.ValidationUtil;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.DateTimeParseException;
import org.threeten.bp.format.ResolverStyle;

public class PaymentPersonalDataPresenter implements PaymentPersonalDataContract.Presenter {

    /**
     * Negative because it is used as the year offset that moves today back to the latest allowed
     * birthday.
     */
    private static final int MINIMUM_AGE = -18;

    private final Context context;
    private PaymentPersonalDataContract.View view;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    private final Sdk sdk;
    private final RegistrationBatch<PaymentRegistrationContainer> registrationBatch;

    @Inject
    public PaymentPersonalDataPresenter(Context context, Sdk sdk, RegistrationBatch<PaymentRegistrationContainer> registrationBatch) {
        this.sdk = sdk;
        this.context = context;
        this.registrationBatch = registrationBatch;
        // Each construction initialises the batch it receives before any field is validated.
        this.registrationBatch.init();
    }

    @Override
    public boolean validate(FormData... formDataArray) {
        String errorMessage;
        boolean valid = true;

        for (FormData formDataItem : formDataArray) {
            String formDataValue = formDataItem.getFormData();
            ContentType formDataContentType = formDataItem.getContentType();

            switch (formDataContentType) {

                case FORENAME:
                    errorMessage = context.getString(R.string.PaymentRegistration_ErrorMessage_ComponentName_FirstName);
                    valid = showValidationError(formDataItem, formDataValue, errorMessage);
                    break;

                case NAME:
                    errorMessage = context.getString(R.string.PaymentRegistration_ErrorMessage_ComponentName_LastName);
                    valid = showValidationError(formDataItem, formDataValue, errorMessage);
                    break;

                case STREET:
                    errorMessage = context.getString(R.string.PaymentRegistration_ErrorMessage_ComponentName_Street);
                    valid = showValidationError(formDataItem, formDataValue, errorMessage);
                    break;

                case STREET_NO:
                    errorMessage = context.getString(R.string.PaymentRegistration_ErrorMessage_ComponentName_StreetNumber);
                    valid = !TextUtils.isEmpty(formDataValue);
                    if (!valid) {
                        view.showError(formDataItem.getViewId(), errorMessage);
                    }
                    break;

                case ZIP:
                    errorMessage = context.getString(R.string.PaymentRegistration_ErrorMessage_ComponentName_PostalCode);
                    if (!ValidationUtil.isZipCodeValid(formDataValue)) {
                        valid = false;
                        view.showError(formDataItem.getViewId(), errorMessage);
                    }
                    break;

                case CITY:
                    errorMessage = context.getString(R.string.PaymentRegistration_ErrorMessage_ComponentName_City);
                    valid = showValidationError(formDataItem, formDataValue, errorMessage);
                    break;

                case PHONE:
                    errorMessage = context.getString(R.string.PaymentRegistration_ErrorMessage_ComponentName_MobilePhone);

                    // Leading zeros are stripped before checking, and the stripped value replaces
                    // the item, so it is what gets stored: "00170" becomes "170". An input of only
                    // zeros becomes empty and fails.
                    while (formDataValue.startsWith("0")) {
                        formDataValue = formDataValue.substring(1);
                    }
                    formDataItem = new FormData(formDataItem.getViewId(), formDataValue, formDataItem.getContentType());

                    if (TextUtils.isEmpty(formDataValue) || !TextUtils.isDigitsOnly(formDataValue)) {
                        valid = false;
                        view.showError(formDataItem.getViewId(), errorMessage);
                    }
                    break;

                case BIRTHDAY:
                    errorMessage = context.getString(R.string.PaymentRegistration_ErrorMessage_ComponentName_Birthdate);

                    // STRICT resolution with the uuuu year rejects days that do not exist in their
                    // month, such as the 31st of February, instead of adjusting them; anything not
                    // in day.month.year form fails to parse too.
                    DateTimeFormatter formatter = DateTimeFormatter.ofPattern("dd.MM.uuuu", Locale.GERMANY).withResolverStyle(ResolverStyle.STRICT);
                    try {
                        LocalDate localBirthday = LocalDate.parse(formDataValue, formatter);
                        Date birthday = DateUtil.toDate(localBirthday);
                        Calendar cal = GregorianCalendar.getInstance();
                        cal.setTime(new Date());
                        // Moves today back 18 years. A birthday after that instant means the
                        // person is under 18, and the field gets the dedicated birthday message
                        // instead of the format message.
                        cal.roll(GregorianCalendar.YEAR, MINIMUM_AGE);

                        if (birthday.after(cal.getTime())) {
                            valid = false;
                            errorMessage = context.getString(R.string.Error_BirthdayNotValid);
                            view.showError(formDataItem.getViewId(), errorMessage);
                        }
                    } catch (DateTimeParseException e) {
                        valid = false;
                        view.showError(formDataItem.getViewId(), errorMessage);
                    }
                    break;
                default:
                    break;
            }

            // A failed field is stored as an empty value with id -1, so the batch never keeps
            // rejected input for that content type.
            if (valid) {
                view.showSuccess(formDataItem.getViewId());
            } else {
                formDataItem = new FormData(-1, "", formDataItem.getContentType());
            }
            registrationBatch.updateFormData(formDataItem);

            // Fields after the first failure are neither validated nor stored.
            if (!valid) {
                break;
            }
        }

        return valid;
    }

    private boolean showValidationError(FormData formData, String value, String errorMessage) {
        boolean valid = true;
        // Names, street and city need at least two characters: "A" fails and "Al" passes.
        if ((value == null) || (value.length() <= 1)) {
            valid = false;
            view.showError(formData.getViewId(), errorMessage);
        }
        return valid;
    }

    private void loadUserData() {
        sdk.getUser(new Callback<UserData>() {
            @Override
            public void onSuccess(@Nullable UserData userData) {
                // A null user leaves gender unset and the name fields empty; errors are only
                // logged.
                if (userData != null) {
                    // Gender is stored under its enum constant's name.
                    registrationBatch.updateFormData(FormData.Companion.create(userData.gender.name(), ContentType.GENDER));
                    view.showName(userData.firstName, userData.lastName);
                }
            }

            @Override
            public void onError(Throwable t) {
                LogUtil.logException(PaymentPersonalDataPresenter.class, t);
            }
        });
    }

    @Override
    public void onCreate() {
        // no-op
    }

    @Override
    public void onDestroy() {
        // Disposes both attachView subscriptions. A disposed CompositeDisposable disposes anything
        // added later at once, so subscriptions from a later attachView would not stay active.
        compositeDisposable.dispose();
    }

    @Override
    public void attachView(PaymentPersonalDataContract.View view) {
        this.view = view;
        loadUserData();
        // Emits the personal-data validity after each batch change so the view can enable or
        // disable proceeding.
        compositeDisposable.add(registrationBatch.getRegistrationData()
                .subscribe(data -> view.showProceed(data.isPersonalDataValid())));

        // Fill the form only with the first emitted registration data
        compositeDisposable.add(registrationBatch.getRegistrationData().firstElement().toSingle()
                .subscribe(view::setFormData));
    }

    @NotNull
    @Override
    public CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }
}
