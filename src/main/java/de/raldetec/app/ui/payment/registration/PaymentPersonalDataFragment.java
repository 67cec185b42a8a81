/*
 * Shows the personal-data step of payment registration: forename, name, street, house number,
 * postal code, city, phone and birthday fields, each of which sends its value to the presenter for
 * validation when it changes. The presenter answers through the view methods below. It marks
 * fields with errors or check marks, enables the next button, and prefills the name and address.
 * The next button validates every field again and reports the step complete to the step listener
 * only if all pass. Presenter and step listener come from the host's registration component in
 * onCreate, and the view is attached to the presenter only after every field and the button are
 * bound.
 */
package de.raldetec.app.ui.payment.registration;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;

import de.raldetec.app.R;
import de.raldetec.app.ui.BaseFragment;
import de.raldetec.app.ui.account.DateFormatter;
import de.raldetec.app.ui.payment.registration.dependencies.RegistrationComponent;
import de.raldetec.app.util.ViewUtils;
import de.raldetec.data.validation.FormData;
import de.raldetec.payment.PaymentRegistrationContainer;
import de.raldetec.ui.payment.FormTextInputLayout;
import de.raldetec.util.CoreUtils;
import de.raldetec.util.DateUtil;
import de.raldetec.util.Lists;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * View side of the contract; showProceed and showName use fields bound in onViewCreated, so those
 * callbacks must not arrive before that point.
 */
public class PaymentPersonalDataFragment extends BaseFragment implements PaymentPersonalDataContract.View {

    private PaymentPersonalDataContract.Presenter presenter;

    /**
     * Field layouts in the order added in onViewCreated: forename, name, street, house number,
     * postal code, city, phone, birthday. The presenter stops at the first invalid entry, so this
     * order decides which field's error is shown first when all are validated together.
     */
    private final List<FormTextInputLayout> formData = new ArrayList<>(0);
    private PaymentRegistrationStepListener stepListener;
    private FormTextInputLayout streetTil;
    private FormTextInputLayout nameTil;
    private FormTextInputLayout forenameTil;
    private EditText nameTv;
    private EditText forenameTv;
    private Button nextBtn;

    /**
     * Holds the delayed focus move started in showName, so destroying the fragment cancels it.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The hosting context must implement RegistrationComponentProvider, or this cast throws
        // ClassCastException; presenter and step listener both come from the same component.
        RegistrationComponent registrationComponent = ((RegistrationComponentProvider) getContext()).getRegistrationComponent();
        presenter = registrationComponent.personalDataPresenter();
        stepListener = registrationComponent.paymentRegistrationStepListener();
        presenter.onCreate();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_personal_data, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The fragment can outlive its view, so without clearing, a second onViewCreated would
        // append a second set of layouts next to the stale ones.
        formData.clear();
        forenameTil = view.findViewById(R.id.payment_forename);
        formData.add(forenameTil);
        // Each field listener validates only its own value, so a failing field does not stop
        // another field from being checked when it changes.
        forenameTil.setFormDataListener(formData -> presenter.validate(formData));
        forenameTv = view.findViewById(R.id.payment_forename_edittext);

        nameTil = view.findViewById(R.id.payment_name);
        formData.add(nameTil);
        nameTil.setFormDataListener(formData -> presenter.validate(formData));
        nameTv = view.findViewById(R.id.payment_name_edittext);

        streetTil = view.<FormTextInputLayout>findViewById(R.id.payment_street);
        formData.add(streetTil);
        streetTil.setFormDataListener(formData -> presenter.validate(formData));

        FormTextInputLayout streetNoTil = view.findViewById(R.id.payment_street_no);
        formData.add(streetNoTil);
        streetNoTil.setFormDataListener(formData -> presenter.validate(formData));

        FormTextInputLayout zipTil = view.findViewById(R.id.payment_zip);
        formData.add(zipTil);
        zipTil.setFormDataListener(formData -> presenter.validate(formData));

        FormTextInputLayout cityTil = view.findViewById(R.id.payment_city);
        formData.add(cityTil);
        cityTil.setFormDataListener(formData -> presenter.validate(formData));

        FormTextInputLayout phoneTil = view.findViewById(R.id.payment_phone);
        formData.add(phoneTil);
        phoneTil.setFormDataListener(formData -> presenter.validate(formData));

        FormTextInputLayout birthdayTil = view.findViewById(R.id.payment_birthday);
        formData.add(birthdayTil);
        // getEditText can return null, in which case the birthday field gets no DateFormatter.
        EditText editText = birthdayTil.getEditText();
        if (editText != null) {
            editText.addTextChangedListener(new DateFormatter(editText));
        }
        birthdayTil.setFormDataListener(formData -> presenter.validate(formData));

        nextBtn = view.findViewById(R.id.payment_next);
        // Validates every field again on click rather than relying on the button's enabled state;
        // the step is reported complete only when the presenter returns true for the whole array.
        nextBtn.setOnClickListener(v -> {
            List<FormData> dataList = Lists.map(formData, FormTextInputLayout::getFormData);
            FormData[] dataArray = dataList.toArray(new FormData[dataList.size()]);
            if (presenter.validate(dataArray)) {
                stepListener.onCompleted(RegistrationStep.PERSONAL_DATA);
            }
        });

        // Outside production, a long press on the form layer fills the form with generated test
        // data through the same path as saved registration data; returning false leaves the long
        // click unconsumed.
        if (!CoreUtils.isProduction(getContext())) {
            View formLayer = view.findViewById(R.id.form_layer);
            formLayer.setOnLongClickListener(v -> {
                setFormData(PaymentRegistrationContainer.generateTestRegistration(1985));
                return false;
            });
        }

        // Attached last because attaching loads user data and subscribes to registration data, and
        // those callbacks use nextBtn, the name fields and streetTil bound above.
        presenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        compositeDisposable.dispose();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void setFormData(PaymentRegistrationContainer paymentRegistrationContainer) {
        // Prefills only when the stored data has a phone number, and leaves the name fields to
        // showName. getView() is dereferenced directly, so this needs a live view.
        if (!TextUtils.isEmpty(paymentRegistrationContainer.getUserData().getCustomerPhoneNumber())) {
            EditText streetEditText = getView().findViewById(R.id.payment_street_edittext);
            streetEditText.setText(paymentRegistrationContainer.getUserData().getAddressStreet());
            // Each requestFocus moves focus on to the next field, so after this block focus rests
            // on the birthday field.
            streetEditText.requestFocus();

            EditText houseNoEditText = getView().findViewById(R.id.payment_street_no_edittext);
            houseNoEditText.setText(paymentRegistrationContainer.getUserData().getAddressHouseNo());
            houseNoEditText.requestFocus();

            EditText zipEditText = getView().findViewById(R.id.payment_zip_edittext);
            zipEditText.setText(paymentRegistrationContainer.getUserData().getAddressPostalCode());
            zipEditText.requestFocus();

            EditText cityEditText = getView().findViewById(R.id.payment_city_edittext);
            cityEditText.setText(paymentRegistrationContainer.getUserData().getAddressCity());
            cityEditText.requestFocus();

            EditText phoneEditText = getView().findViewById(R.id.payment_phone_edittext);
            // Shows the stored number without its first three characters; a twelve-character
            // stored value puts its last nine characters in the field.
            phoneEditText.setText(paymentRegistrationContainer.getUserData().getCustomerPhoneNumber().substring(3, paymentRegistrationContainer.getUserData().getCustomerPhoneNumber().length()));
            phoneEditText.requestFocus();

            EditText birthdayEditText = getView().findViewById(R.id.payment_birthday_edittext);
            birthdayEditText.setText(DateUtil.formatDate(paymentRegistrationContainer.getUserData().getCustomerDateOfBirth()));
            birthdayEditText.requestFocus();

            // Validating the prefilled fields marks them in the UI and, through the presenter,
            // writes their values into the registration batch.
            List<FormData> dataList = Lists.map(formData, FormTextInputLayout::getFormData);
            FormData[] dataArray = dataList.toArray(new FormData[dataList.size()]);
            presenter.validate(dataArray);
        }
    }

    @Override
    public void clear(@IdRes int viewId) {
        // A null message removes the error, and showError also hides the check mark.
        showError(viewId, null);
    }

    @Override
    public void showError(@IdRes int viewId, @Nullable String errorMessage) {
        // Does nothing when the view is gone or the id does not resolve to a TextInputLayout, so
        // presenter callbacks that arrive late are ignored.
        View view = getView();
        if (view != null) {
            View subView = view.findViewById(viewId);
            if (subView instanceof TextInputLayout) {
                TextInputLayout subViewTil = (TextInputLayout) subView;
                subViewTil.setError(errorMessage);
                ViewUtils.showOkCheckbox(subViewTil, false);
            }
        }
    }

    @Override
    public void showSuccess(@IdRes int viewId) {
        View view = getView();
        if (view != null) {
            View subView = view.findViewById(viewId);
            if (subView instanceof TextInputLayout) {
                TextInputLayout subViewTil = (TextInputLayout) subView;
                ViewUtils.showOkCheckbox(subViewTil, true);
                subViewTil.setError(null);
            }
        }
    }

    @Override
    public void showProceed(boolean isValid) {
        nextBtn.setEnabled(isValid);
    }

    @Override
    public void showName(String forename, String name) {
        forenameTv.setText(forename);
        nameTv.setText(name);

        // Validates the prefilled names directly from the layouts' ids and content types, so they
        // are checked and stored without any typing.
        presenter.validate(new FormData(forenameTil.getId(), forename, forenameTil.getContentType()));
        presenter.validate(new FormData(nameTil.getId(), name, nameTil.getContentType()));

        // Move the focus to the street field after one second
        Disposable disposable = Observable.timer(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(i -> {
                    if (streetTil.getEditText() != null) {
                        streetTil.getEditText().requestFocus();
                    }
                });
        // Tracked so that destroying the fragment within the second cancels the focus move.
        compositeDisposable.add(disposable);
    }
}
