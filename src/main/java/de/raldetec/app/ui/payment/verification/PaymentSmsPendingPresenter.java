/*
 * Drives the SMS verification screen. onCreate injects dependencies and gives the view a fixed
 * list: two headings, the cached phone number, a numeric input and a description. onSubmit shows
 * loading, calls finishSignup with the token and reports success to view.onVerified. A
 * BaseException goes to the shared ErrorDataSource, and any other error goes to
 * view.onRegistrationFailed. The subscription is not added to compositeDisposable; the container's
 * disposed state acts as a flag, set in onDestroy, that keeps callbacks away from a destroyed
 * view.
 */
package de.raldetec.app.ui.payment.verification;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.InputType;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.analytics.data.Dimension;
import de.raldetec.analytics.data.Page;
import de.raldetec.app.BaseApplication;
import de.raldetec.app.ErrorDataSource;
import de.raldetec.app.R;
import de.raldetec.app.data.registration.SummaryData;
import de.raldetec.app.ui.common.items.BaseDataSourceItem;
import de.raldetec.app.ui.common.items.EditDataSourceItem;
import de.raldetec.app.ui.payment.registration.items.SummaryDataItem;
import de.raldetec.app.ui.payment.registration.items.SummaryTitleItem;
import de.raldetec.data.rest.BaseException;
import de.raldetec.payment.PaymentDataSource;
import de.raldetec.payment.PaymentRegistrationContainer;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class PaymentSmsPendingPresenter implements PaymentSmsPendingContract.Presenter {

    @Inject
    ErrorDataSource errorDataSource;

    @Inject
    PaymentDataSource paymentDataSource;

    @Inject
    AnalyticsManager analyticsManager;

    private final Context context;
    private final PaymentSmsPendingContract.View view;

    /**
     * Disposed in onDestroy; the callbacks in onSubmit check isDisposed before touching the view.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    PaymentSmsPendingPresenter(@NonNull Context context, @NonNull PaymentSmsPendingContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void onCreate() {
        // Must run before the list is built, because building it reads paymentDataSource.
        BaseApplication.getDataComponent().inject(this);

        List<BaseDataSourceItem> items = new ArrayList<>();

        // A null title hides top_title in SummaryTitleViewHolder, so this row shows only its
        // content text. The next row does the reverse: it has a title and null content, so its
        // main text is empty.
        items.add(new SummaryTitleItem(new SummaryData(null, context.getString(R.string.Torroro_SMSVerification_Title), false)));
        items.add(new SummaryTitleItem(new SummaryData(context.getString(R.string.Torroro_SMSVerification_Subheadline), null, false)));

        // The phone number comes from the registration cached by paymentDataSource; editable is
        // false, so the edit button stays hidden.
        items.add(new SummaryDataItem(new SummaryData(context.getString(R.string.Torroro_SMSVerification_MobilePhone), paymentDataSource.loadCachedRegistration(new PaymentRegistrationContainer()).getUserData().getCustomerPhoneNumber(), false)));
        // Passes this presenter as the item's callback; the fragment later reads this item's
        // payload and submits it.
        items.add(new EditDataSourceItem(this, InputType.TYPE_CLASS_NUMBER, 6, R.string.Payment_Registration_Token_Label, ContextCompat.getColor(context, R.color.primary_text)));
        items.add(new SummaryTitleItem(new SummaryData(context.getString(R.string.Torroro_SMSVerification_Description), null, false)));

        view.setData(items);
    }

    @Override
    public void onDestroy() {
        compositeDisposable.dispose();
    }

    @Override
    public void close() {
        view.closeActivity();
    }

    @Override
    public void changeNumber() {
        view.changePhoneNumber();
    }

    @Override
    public void trackRegistrationFailed() {
        analyticsManager.trackScreen(Page.PAYMENT_REGISTRATION_DENIED);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onSubmit(String token) {
        // The fragment clears this again in onVerified and in onRegistrationFailed.
        view.setIsLoading(true);
        // The returned subscription is not kept, which is why the CheckResult lint is suppressed;
        // the first argument is passed as null.
        paymentDataSource.finishSignup(null, token)
                .subscribe(
                        (paymentStatus) -> {
                            // Once onDestroy has disposed the container, a late result is dropped
                            // instead of reaching a destroyed view.
                            if(!compositeDisposable.isDisposed()) {
                                view.onVerified();
                            }
                        }, throwable -> {
                            // BaseException errors go to the app-wide ErrorDataSource without the
                            // isDisposed check; other errors reach the view only while the
                            // presenter is alive.
                            if(throwable instanceof BaseException) {
                                errorDataSource.errorOccurred(throwable);
                            } else {
                                if(!compositeDisposable.isDisposed()) {
                                    view.onRegistrationFailed(throwable);
                                }
                            }
                        });
    }

    @Override
    public void onReload() {

    }

    @Override
    public void trackScreen(@NotNull Page page, @NotNull Dimension... dimensions) {
        // Only the page is forwarded; any dimensions passed in are ignored.
        analyticsManager.trackScreen(page);
    }

    @NotNull
    @Override
    public CompositeDisposable getCompositeDisposable() {
        // Returns the same container that onDestroy disposes, so anything added to it by callers
        // is disposed with the presenter.
        return compositeDisposable;
    }

    @Override
    public void onPermissionGranted(String[] permissions) {

    }
    @Override
    public void onPermissionDenied(String[] permissions, boolean neverAskAgainChecked) {

    }
}
