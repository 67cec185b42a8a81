/*
 * Declares what the registration scope exposes: four presenters, the step listener and the shared
 * RegistrationBatch. The scope annotation keeps the batch, listener and width once per component
 * instance. Context, SDK, payment data source and error data source come from a DataComponent that
 * must be supplied when the component is built.
 */
package de.raldetec.app.ui.payment.registration.dependencies;

import dagger.Component;

import de.raldetec.app.data.DataComponent;
import de.raldetec.app.ui.payment.registration.IbanPaymentPresenter;
import de.raldetec.app.ui.payment.registration.PaymentPersonalDataPresenter;
import de.raldetec.app.ui.payment.registration.PaymentRegistrationStepListener;
import de.raldetec.app.ui.payment.registration.PinInputPresenter;
import de.raldetec.app.ui.payment.registration.summary.SummaryPresenter;
import de.raldetec.payment.PaymentRegistrationContainer;
import de.raldetec.payment.registration.RegistrationBatch;
import de.raldetec.payment.registration.RegistrationScope;

@RegistrationScope
@Component(
        dependencies = {DataComponent.class},
        modules = {PaymentRegistrationModule.class}
)
public interface RegistrationComponent {

    PaymentPersonalDataPresenter personalDataPresenter();

    PinInputPresenter pinInputPresenter();

    IbanPaymentPresenter ibanInputPresenter();

    PaymentRegistrationStepListener paymentRegistrationStepListener();

    SummaryPresenter summaryPrenter();

    // Returns the same cached batch that the presenters receive, so callers can run init or
    // observe the data they share.
    RegistrationBatch<PaymentRegistrationContainer> getRegistrationBatch();
}
