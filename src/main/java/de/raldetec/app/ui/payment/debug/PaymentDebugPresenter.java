/*
 * Presenter that shows the current payment status as list rows on the debug screen and lets a
 * tester create, delete and use registrations. onCreate must run first: it creates the
 * CompositeDisposable and subscribes to observePayment, and each PaymentStatus emitted rebuilds
 * the whole list through generateData. Row buttons write test data through
 * PaymentPreferenceDataSource or call PaymentDataSource, then fetch a fresh status and call
 * generateData again. Errors from those calls go to ErrorDataSource. The paging and checkout
 * methods of the contract have empty bodies.
 */
package de.raldetec.app.ui.payment.debug;

import android.widget.Toast;

import androidx.annotation.Nullable;

import com.dratarel.wsmodule.models.PaymentProvider;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentProviderTenderRegistration;

import de.raldetec.app.BaseApplication;
import de.raldetec.app.ErrorDataSource;
import de.raldetec.app.data.registration.SummaryData;
import de.raldetec.app.data.user.UserDataSource;
import de.raldetec.app.ui.common.items.BaseDataSourceItem;
import de.raldetec.app.ui.common.items.ButtonItem;
import de.raldetec.app.ui.common.items.SectionHeaderDataSourceItem;
import de.raldetec.app.ui.payment.registration.items.SummaryDataItem;
import de.raldetec.payment.PaymentDataSource;
import de.raldetec.payment.PaymentPreferenceDataSource;
import de.raldetec.payment.PaymentRegistrationContainer;
import de.raldetec.payment.PaymentStatus;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class PaymentDebugPresenter implements PaymentDebugContract.Presenter {

    /**
     * The pending, success and declined buttons pass these values, in that order, to
     * PaymentRegistrationContainer.generateTestRegistration to choose which test registration is
     * saved.
     */
    public static final int YEAR_PENDING = 1920;
    public static final int YEAR_ENABLED = 1985;
    public static final int YEAR_DECLINED = 1910;
    /**
     * The BaseApplication data component sets these fields in the constructor, so they are ready
     * before onCreate runs.
     */
    @Inject
    UserDataSource userDataSource;
    @Inject
    PaymentDataSource paymentDataSource;
    @Inject
    ErrorDataSource errorDataSource;
    @Inject
    protected PaymentPreferenceDataSource preferenceDataSource;

    /**
     * Created in onCreate and disposed in onDestroy. It is null before onCreate, so onReload,
     * onDestroy and getCompositeDisposable rely on onCreate having run first.
     */
    private CompositeDisposable compositeDisposable;
    private final PaymentDebugContract.View view;
    /**
     * Used only as the context for Toast messages. The constructor declares it nullable.
     */
    private final BaseApplication context;

    public PaymentDebugPresenter(@Nullable BaseApplication context, @NotNull PaymentDebugContract.View view) {
        this.view = view;
        this.context = context;
        // Injecting here, not in onCreate, makes the data sources available as soon as the
        // presenter exists.
        BaseApplication.getDataComponent().inject(this);
    }

    /**
     * Rebuilds the list from scratch on each call and replaces the view's data at the end, so no
     * rows carry over from an earlier status. Example: with no registrations and isRegistered
     * false, the list is the TORRORO header, three create buttons, the "no registrations" summary,
     * and then the "Payment Screens" header with its four buttons.
     */
    private void generateData(PaymentStatus paymentStatus) {
        // Loading is switched off as soon as a status arrives.
        view.setIsLoading(false);

        List<BaseDataSourceItem> myModels = new ArrayList<>(0);

        boolean hasTorroroRegistration = false;

        // Each registration gets a header with its provider name, followed by the rows from
        // addRegistration. The flag records whether TORRORO was among them.
        for (PaymentProviderTenderRegistration registration : paymentStatus.getRegistrations()) {
            myModels.add(new SectionHeaderDataSourceItem(registration.getPaymentProvider().name()));
            addRegistration(myModels, registration);
            if (registration.getPaymentProvider() == PaymentProvider.TORRORO) {
                hasTorroroRegistration = true;
            }
        }

        // The create buttons appear only while no TORRORO registration exists. Once one is saved
        // and the status refreshes, they are gone.
        if (!hasTorroroRegistration) {
            myModels.add(new SectionHeaderDataSourceItem(PaymentProvider.TORRORO.name()));
            myModels.add(new ButtonItem("Pending Registrierung anlegen", item -> {
                view.setIsLoading(true);
                // The test registration is saved locally and the SMS verification flag cleared
                // before finishSignup is called with null arguments. On success, a toast is shown,
                // a fresh status is fetched and the list is rebuilt.
                preferenceDataSource.saveRegistration(PaymentRegistrationContainer.generateTestRegistration(YEAR_PENDING));
                preferenceDataSource.setSmsVerificationPending(false);
                paymentDataSource.finishSignup(null, null).subscribe(metadata -> {
                    Toast.makeText(context, "Registrierung erfolgreich angelegt!", Toast.LENGTH_SHORT).show();
                    paymentDataSource.getPaymentStatus().subscribe(paymentStatus1 -> {
                        generateData(paymentStatus1);
                        view.setIsLoading(false);
                    }, error -> errorDataSource.errorOccurred(error));
                }, error -> errorDataSource.errorOccurred(error));
            }));

            // Same sequence as the pending button, but with YEAR_ENABLED.
            myModels.add(new ButtonItem("Success Registrierung anlegen", item -> {
                view.setIsLoading(true);
                preferenceDataSource.saveRegistration(PaymentRegistrationContainer.generateTestRegistration(YEAR_ENABLED));
                preferenceDataSource.setSmsVerificationPending(false);
                paymentDataSource.finishSignup(null, null).subscribe(metadata -> {
                    Toast.makeText(context, "Registrierung erfolgreich angelegt!", Toast.LENGTH_SHORT).show();
                    paymentDataSource.getPaymentStatus().subscribe(paymentStatus12 -> {
                        generateData(paymentStatus12);
                        view.setIsLoading(false);
                    }, error -> errorDataSource.errorOccurred(error));
                }, error -> errorDataSource.errorOccurred(error));
            }));

            // Same sequence again, but with YEAR_DECLINED.
            myModels.add(new ButtonItem("Declined Registrierung anlegen", item -> {
                view.setIsLoading(true);
                preferenceDataSource.saveRegistration(PaymentRegistrationContainer.generateTestRegistration(YEAR_DECLINED));
                preferenceDataSource.setSmsVerificationPending(false);
                paymentDataSource.finishSignup(null, null).subscribe(metadata -> {
                    Toast.makeText(context, "Registrierung erfolgreich angelegt!", Toast.LENGTH_SHORT).show();
                    paymentDataSource.getPaymentStatus().subscribe(paymentStatus12 -> {
                        generateData(paymentStatus12);
                        view.setIsLoading(false);
                    }, error -> errorDataSource.errorOccurred(error));
                }, error -> errorDataSource.errorOccurred(error));
            }));
        }


        // When there are no registrations, a placeholder summary follows the TORRORO create
        // buttons.
        if (paymentStatus.getRegistrations().isEmpty()) {
            myModels.add(new SummaryDataItem(new SummaryData("", "Keine Payment-Registrierungen vorhanden", false)));
        }

        // The pay button captures this status object, not a later one, and passes it to the view.
        if (paymentStatus.isRegistered()) {
            myModels.add(new ButtonItem("Bezahlen", item -> view.collectAndPay(paymentStatus)));
        }

        // This section is added for every status, whatever the registrations are.
        myModels.add(new SectionHeaderDataSourceItem("Payment Screens"));
        myModels.add(new ButtonItem("Payment Intro", item -> view.showPaymentRegistrationIntro()));
        myModels.add(new ButtonItem("Erfolgreiche Registrierung", item -> view.showPaymentRegistrationSuccess()));
        myModels.add(new ButtonItem("Sms Verifizierung", item -> view.showPaymentSmsVerification()));
        myModels.add(new ButtonItem("Status Pending", item -> view.showPaymentRegistrationPending()));
        view.setData(myModels);
    }

    /**
     * A null registration adds no rows. Otherwise it adds a status summary, whose pin flag comes
     * from the cached payment status rather than from the registration, followed by a delete
     * button.
     */
    private void addRegistration(List<BaseDataSourceItem> myModels, @Nullable PaymentProviderTenderRegistration registration) {
        if (registration != null) {
            myModels.add(new SummaryDataItem(new SummaryData("Status: " + registration.getStatus().name(),
                    "Pin erforderlich: " + paymentDataSource.getCachedPaymentStatus().isPinRequired(), false)));
            myModels.add(new ButtonItem(registration.getPaymentProvider().name() + " Registrierung löschen", item -> {
                view.setIsLoading(true);
                // The tender to deregister is looked up from PaymentDataSource for
                // PaymentTenderType.TORRORO. After a successful call, a fresh status is fetched
                // and generateData rebuilds the list.
                paymentDataSource.deregisterPayment(paymentDataSource.getPaymentTender(PaymentStatus.PaymentTenderType.TORRORO)).subscribe(paymentStatus -> {
                    Toast.makeText(context, "Registrierung " + registration.getPaymentProvider().name() + " erfolgreich gelöscht!", Toast.LENGTH_SHORT).show();
                    paymentDataSource.getPaymentStatus().subscribe(paymentStatus1 -> {
                        generateData(paymentStatus1);
                        view.setIsLoading(false);
                    }, error -> errorDataSource.errorOccurred(error));
                }, error -> errorDataSource.errorOccurred(error));
            }));
        }
    }

    @Override
    public void onCreate() {
        // Must exist before onReload, which adds the observePayment subscription to it.
        compositeDisposable = new CompositeDisposable();
        onReload();
    }

    @Override
    public void onDestroy() {
        // Disposing ends the observePayment subscription, so later status changes no longer reach
        // generateData.
        compositeDisposable.dispose();
    }

    @Override
    public void setHasMoreContent(boolean hasMoreContent) {

    }

    @Override
    public boolean hasMoreContent() {
        // The list is a single page, so this reports that there is no more content.
        return false;
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onReload() {
        // Loading stays on until the first status emission reaches generateData.
        view.setIsLoading(true);
        compositeDisposable.add(paymentDataSource.observePayment().subscribe(paymentStatus -> generateData(paymentStatus)));
    }

    @Override
    public void onUserReloadAction() {

    }

    @NotNull
    @Override
    public CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }

    @Override
    public void pay() {

    }

    @Override
    public void payDebug() {

    }

    @Override
    public void checkout() {

    }
}
