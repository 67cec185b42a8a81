/*
 * Builds the payment registration summary list from the data in RegistrationBatch and submits the
 * registration. attachView stores the view and subscribes to the data, and each emission rebuilds
 * the whole list of headings, data rows, two checkboxes and a send button, then replaces the
 * view's data. The two checkbox states live here, outlast rebuilds and decide whether sending is
 * enabled. Sending takes the first registration data, calls signUpPayment, then reports success to
 * the view or failure to ErrorDataSource. The load and send subscriptions go into one
 * CompositeDisposable that onDestroy disposes.
 */
package de.raldetec.app.ui.payment.registration.summary;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.dratarel.wsmodule.models.mobilepaymentservice.TorroroBankAccountRegistrationData;

import de.raldetec.app.ErrorDataSource;
import de.raldetec.app.R;
import de.raldetec.app.data.Link;
import de.raldetec.app.data.registration.SummaryData;
import de.raldetec.app.ui.SubActivity;
import de.raldetec.app.ui.WebviewActivity;
import de.raldetec.app.ui.common.items.ButtonItem;
import de.raldetec.app.ui.payment.registration.items.RegistrationCheckboxItem;
import de.raldetec.app.ui.payment.registration.items.SummaryDataItem;
import de.raldetec.app.ui.payment.registration.items.SummaryTitleItem;
import de.raldetec.app.util.UriGenerator;
import de.raldetec.app.util.maskformatter.InvalidTextException;
import de.raldetec.app.util.maskformatter.MaskFormatter;
import de.raldetec.payment.PaymentDataSource;
import de.raldetec.payment.PaymentRegistrationContainer;
import de.raldetec.payment.registration.RegistrationBatch;
import de.raldetec.util.DateUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class SummaryPresenter implements SummaryContract.Presenter {

    private final Context context;
    private final PaymentDataSource paymentDataSource;
    /**
     * Set by field injection after the constructor returns (see SummaryPresenter_Factory), so it
     * is null while the constructor runs.
     */
    @Inject
    ErrorDataSource errorDataSource;
    private final RegistrationBatch<PaymentRegistrationContainer> registrationBatch;
    private SummaryContract.View view;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Both checkbox states start false and outlast list rebuilds, since each rebuild passes them
     * into the new RegistrationCheckboxItem objects.
     */
    private boolean termsAndConditionsChecked;
    private boolean sepaChecked;

    @Inject
    public SummaryPresenter(Context context,
                            RegistrationBatch<PaymentRegistrationContainer> registrationBatch,
                            PaymentDataSource paymentDataSource,
                            int viewPortWidth) {
        this.registrationBatch = registrationBatch;
        this.context = context;
        this.paymentDataSource = paymentDataSource;
    }

    @Override
    public void onDestroy() {
        // By RxJava rules a disposed CompositeDisposable also disposes anything added to it later.
        this.compositeDisposable.dispose();
    }

    @Override
    public void attachView(SummaryContract.View view) {
        this.view = view;
        // Each attach calls loadData and so adds one more subscription to compositeDisposable.
        this.loadData();
    }

    private void loadData() {
        SummaryPresenter _this = this;

        // The subscription stays open, so any later emission from the batch rebuilds the list
        // through onRegistrationData.
        Disposable disposable =
                registrationBatch
                        .getRegistrationData()
                        .subscribe(_this::onRegistrationData);

        this.compositeDisposable.add(disposable);
    }

    private void onRegistrationData(PaymentRegistrationContainer container) {
        // A raw list is used because it mixes several item types that setData takes together.
        List data = new ArrayList<>(0);

        String verifyData = context.getString(R.string.PaymentRegistration_VerifyData_Title);
        String personalInfo = context.getString(R.string.UserProfile_PersonalInfo);

        // Rows are added in display order: personal heading, name, address, phone, birth date,
        // bank heading, optional IBAN, SEPA checkbox, terms checkbox, send button.
        SummaryData summaryDataTitle = new SummaryData(verifyData, personalInfo, false);
        data.add(new SummaryTitleItem(summaryDataTitle));

        TorroroBankAccountRegistrationData userData = container.getUserData();

        String firstName = userData.getCustomerFirstName();
        String lastName = userData.getCustomerLastName();
        String name = context.getString(R.string.PaymentRegistration_VerifyData_Name);
        // For example, first name A and last name B give "A B"; a null part prints as the text
        // null.
        String nameText = String.format(Locale.GERMANY, "%s %s", firstName, lastName);

        SummaryData summaryData = new SummaryData(name, nameText, true);
        // Clicking the name row asks the view to return to personal data entry.
        data.add(new SummaryDataItem(summaryData, clickedItem -> view.showPersonalData()));

        String addressStreet = userData.getAddressStreet();
        String addressHouseNo = userData.getAddressHouseNo();
        String addressPostalCode = userData.getAddressPostalCode();
        String addressCity = userData.getAddressCity();

        String address = context.getString(R.string.PaymentRegistration_VerifyData_Address);
        // Street and house number form the first line, postal code and city the second.
        String addressText = String.format(Locale.GERMANY, "%s %s\n%s %s", addressStreet, addressHouseNo, addressPostalCode, addressCity);
        summaryData = new SummaryData(address, addressText, false);
        data.add(new SummaryDataItem(summaryData));

        String phoneNumber = userData.getCustomerPhoneNumber();
        String mobilePhone = context.getString(R.string.PaymentRegistration_MobilePhone);
        summaryData = new SummaryData(mobilePhone, phoneNumber, false);
        data.add(new SummaryDataItem(summaryData));

        Date dateOfBirth = userData.getCustomerDateOfBirth();
        String birthDate = context.getString(R.string.PaymentRegistration_Birthdate);
        summaryData = new SummaryData(birthDate, DateUtil.formatDate(dateOfBirth), false);
        data.add(new SummaryDataItem(summaryData));

        String bankAccount = context.getString(R.string.PaymentRegistration_BankAccount);
        // The bank heading uses an empty first string and shows its label as the second.
        summaryData = new SummaryData("", bankAccount, false);
        data.add(new SummaryTitleItem(summaryData));

        String iban = userData.getIban();
        // isEmpty is called on the IBAN, so it must not be null; an empty IBAN leaves the row out.
        if (!iban.isEmpty()) {
            String ibanString = context.getString(R.string.PaymentRegistration_IBAN_VerifyData);

            try {
                // The masked form replaces iban only for display; onSepaLinkClick reads the raw
                // IBAN again from the batch.
                iban = MaskFormatter.applyMask("AA%% %%%% %%%% %%%% %%%% %%%% %%%% %%%% %%%%", iban);

                summaryData = new SummaryData(ibanString, iban, true);
                data.add(new SummaryDataItem(summaryData, clickedItem -> view.showIban()));
            } catch (InvalidTextException e) {
                // An IBAN that doesn't fit the mask is left out of the summary
            }
        }

        String sepaLink = context.getString(R.string.PaymentRegistration_VerifyData_SEPALink);
        // sepaLink is both the format argument of the sentence and the text of its single Link.
        String sepaConfirmation = context.getString(R.string.PaymentRegistration_VerifyData_SEPAConfirmation_Android, sepaLink);

        Link link = new Link(sepaLink, UriGenerator.buildUri(context, R.string.scheme_payment_sepa_info), this::onSepaLinkClick);
        List<Link> linkList = new ArrayList<>(1);
        linkList.add(link);

        data.add(new RegistrationCheckboxItem(sepaConfirmation,
                linkList,
                this::onSepaChecked,
                sepaChecked));


        String terms = context.getString(R.string.UserRegistration_TermsLinkText);
        String privacy = context.getString(R.string.UserRegistration_PrivacyLinkText);
        String termsUrl = context.getString(R.string.UserProfile_Settings_TermsPayment_Url);
        String privacyUrl = context.getString(R.string.UserProfile_Settings_PrivacyPayment_Url);

        // Both link texts go into one sentence, and each gets its own Link whose callback opens a
        // web page.
        String termsAndConditionsConfirmation = context.getString(R.string.PaymentRegistration_VerifyData_ConditionsConfirmation_Android,
                terms,
                privacy);

        List<Link> links = Arrays.asList(new Link(terms, Uri.parse(termsUrl), this::onTermsClicked),
                new Link(privacy, Uri.parse(privacyUrl), this::onPrivacyClicked));
        data.add(new RegistrationCheckboxItem(termsAndConditionsConfirmation,
                links,
                this::onTermsAndConditionsChecked,
                termsAndConditionsChecked));

        ButtonItem sendButton = new ButtonItem<>(context.getString(R.string.Button_Send),
                (clickedItem) -> this.onSubmit());

        // On rebuild the button follows the stored states; for example, with only SEPA ticked it
        // starts disabled.
        sendButton.setEnabled(termsAndConditionsChecked && sepaChecked);

        data.add(sendButton);

        this.view.setData(data);
    }

    /**
     * Reads only the first current registration data to fill the SEPA info screen with the
     * customer's full name and raw IBAN.
     */
    private void onSepaLinkClick(final Uri uri) {
        SummaryPresenter _this = this;
        registrationBatch.getRegistrationData()
                .firstElement()
                .subscribe(container -> {
                    Intent intent = SubActivity.getNavigationIntent(_this.context, R.string.scheme_payment_sepa_info);

                    final TorroroBankAccountRegistrationData userData = container.getUserData();
                    intent.putExtra("EXTRA_SEPA_NAME", userData.getCustomerFirstName() + " " + userData.getCustomerLastName());
                    intent.putExtra("EXTRA_SEPA_IBAN", userData.getIban());

                    _this.view.navigateTo(intent);
                });

    }

    private void onTermsClicked(final Uri uri) {
        view.navigateTo(WebviewActivity.getStartIntent(context, WebviewActivity.WebviewPage.PAYMENT_REGISTRATION_TERMS));
    }

    private void onPrivacyClicked(final Uri uri) {
        view.navigateTo(WebviewActivity.getStartIntent(context, WebviewActivity.WebviewPage.PAYMENT_REGISTRATION_PRIVACY));
    }

    private void onTermsAndConditionsChecked(boolean isChecked) {
        this.termsAndConditionsChecked = isChecked;
        checkTermsAccepted();
    }

    private void onSepaChecked(boolean isChecked) {
        this.sepaChecked = isChecked;
        checkTermsAccepted();
    }

    /**
     * Updates the existing button in place instead of rebuilding the list: ticking terms with SEPA
     * unticked keeps it disabled, ticking both enables it. Without a ButtonItem the state is still
     * stored for the next rebuild.
     */
    private void checkTermsAccepted() {
        final ButtonItem item = this.view.findFirstItem(ButtonItem.class);
        if (item != null) {
            item.setEnabled(termsAndConditionsChecked && sepaChecked);
            view.updateItem(ButtonItem.class);
        }
    }

    private void onSubmit() {
        // Loading is shown and the request started before the view hears of the click.
        requestSms();
        this.view.onSubmitCicked();
    }

    private void requestSms() {
        this.view.setIsLoading(true);

        SummaryPresenter _this = this;

        Disposable disposable =
                registrationBatch
                        .getRegistrationData()
                        .firstElement()
                        .flatMapSingle(this.paymentDataSource::signUpPayment)
                        .subscribe(status -> _this.view.onSmsSent(),
                                e -> _this.errorDataSource.errorOccurred(e));

        this.compositeDisposable.add(disposable);
    }

    @Override
    public void onCreate() {
    }

    @NotNull
    @Override
    public CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }

    @Override
    public void onReload() {
    }

}
