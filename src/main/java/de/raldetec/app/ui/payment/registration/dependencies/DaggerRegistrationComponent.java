/*
 * Assembles the registration-scope object graph from a PaymentRegistrationModule and a
 * DataComponent, both supplied through the Builder before build. The constructor keeps the
 * DataComponent and wires four providers. The payment data source is fetched from the
 * DataComponent on each request. The registration batch, step listener and viewport width are each
 * wrapped in DoubleCheck, so one instance of each lives per component. Every presenter method
 * builds a new presenter but hands it that same cached batch, so the registration screens read and
 * write one shared state.
 */
package de.raldetec.app.ui.payment.registration.dependencies;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import de.raldetec.app.data.DataComponent;
import de.raldetec.app.ui.payment.registration.IbanPaymentPresenter;
import de.raldetec.app.ui.payment.registration.PaymentPersonalDataPresenter;
import de.raldetec.app.ui.payment.registration.PaymentRegistrationStepListener;
import de.raldetec.app.ui.payment.registration.PinInputPresenter;
import de.raldetec.app.ui.payment.registration.summary.SummaryPresenter;
import de.raldetec.app.ui.payment.registration.summary.SummaryPresenter_Factory;
import de.raldetec.app.ui.payment.registration.summary.SummaryPresenter_MembersInjector;
import de.raldetec.payment.PaymentDataSource;
import de.raldetec.payment.PaymentRegistrationContainer;
import de.raldetec.payment.registration.RegistrationBatch;

import javax.inject.Provider;

public final class DaggerRegistrationComponent implements RegistrationComponent {
  private Provider<PaymentRegistrationStepListener> provideStepListenerProvider;
  private Provider<Integer> provideViewPortWidthProvider;
  /**
   * Not cached, so each get() asks the DataComponent again. Only the batch factory reads it, and
   * because the batch itself is cached, that happens once per component.
   */
  private Provider<PaymentDataSource> getPaymentDataSourceProvider;
  private Provider<RegistrationBatch<PaymentRegistrationContainer>> provideRegistrationBatchProvider;
  private final DataComponent dataComponent;
  
  private DaggerRegistrationComponent(Builder builder) {
    this.dataComponent = builder.dataComponent;
    initialize(builder);
  }
  
  public static Builder builder() {
    return new Builder();
  }
  
  /**
   * The order matters: the data-source provider is assigned first because the batch factory
   * captures the field's current value, and assigning it later would leave the factory holding
   * null. DoubleCheck defers each module call until the first get() and returns that same result
   * on every later call.
   */
  private void initialize(final Builder builder) {
    this.getPaymentDataSourceProvider = new PaymentDataSourceProvider(builder.dataComponent);
    this.provideRegistrationBatchProvider = 
        DoubleCheck.provider(
            PaymentRegistrationModule_ProvideRegistrationBatchFactory.create(
                builder.paymentRegistrationModule, getPaymentDataSourceProvider));
    this.provideStepListenerProvider = 
        DoubleCheck.provider(
            PaymentRegistrationModule_ProvideStepListenerFactory.create(
                builder.paymentRegistrationModule));
    this.provideViewPortWidthProvider = 
        DoubleCheck.provider(
            PaymentRegistrationModule_ProvideViewPortWidthFactory.create(
                builder.paymentRegistrationModule));
  }
  
  @Override
  public PaymentPersonalDataPresenter personalDataPresenter() {
    // A new presenter is made on each call. A null context or SDK from the DataComponent fails
    // here with a NullPointerException rather than inside the presenter.
    return new PaymentPersonalDataPresenter(
        Preconditions.checkNotNull(
            dataComponent.getContext(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            dataComponent.getSdk(),
            "Cannot return null from a non-@Nullable component method"),
        provideRegistrationBatchProvider.get());
  }

  @Override
  public PinInputPresenter pinInputPresenter() {
    return new PinInputPresenter(provideRegistrationBatchProvider.get());
  }

  @Override
  public IbanPaymentPresenter ibanInputPresenter() {
    return new IbanPaymentPresenter(
        provideRegistrationBatchProvider.get(),
        Preconditions.checkNotNull(
            dataComponent.getPaymentDataSource(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public PaymentRegistrationStepListener paymentRegistrationStepListener() {
    return provideStepListenerProvider.get();
  }

  @Override
  public SummaryPresenter summaryPrenter() {
    // The presenter is constructed first and then passed to injectSummaryPresenter, so its error
    // data source is set only after its constructor has returned.
    return injectSummaryPresenter(
        SummaryPresenter_Factory.newSummaryPresenter(
            Preconditions.checkNotNull(
                dataComponent.getContext(),
                "Cannot return null from a non-@Nullable component method"),
                provideRegistrationBatchProvider.get(),
            Preconditions.checkNotNull(
                dataComponent.getPaymentDataSource(),
                "Cannot return null from a non-@Nullable component method"),
            provideViewPortWidthProvider.get()));
  }

  @Override
  public RegistrationBatch<PaymentRegistrationContainer> getRegistrationBatch() {
    return provideRegistrationBatchProvider.get();
  }

  /**
   * Sets the error data source field on an already built presenter and returns that same instance,
   * so the call can wrap the constructor call directly.
   */
  private SummaryPresenter injectSummaryPresenter(SummaryPresenter instance) {
    SummaryPresenter_MembersInjector.injectErrorDataSource(
        instance,
        Preconditions.checkNotNull(
            dataComponent.prodErrorDataSource(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }
  
  public static final class Builder {
    private PaymentRegistrationModule paymentRegistrationModule;
    private DataComponent dataComponent;
    
    private Builder() {
    }
    
    public Builder paymentRegistrationModule(
        PaymentRegistrationModule paymentRegistrationModule) {
      this.paymentRegistrationModule = Preconditions.checkNotNull(paymentRegistrationModule);
      return this;
    }
    
    public Builder dataComponent(DataComponent dataComponent) {
      this.dataComponent = Preconditions.checkNotNull(dataComponent);
      return this;
    }
    
    /**
     * Both setters already reject null. Build also fails if either setter was never called, so a
     * component never exists without its module and DataComponent.
     */
    public RegistrationComponent build() {
      Preconditions.checkBuilderRequirement(paymentRegistrationModule, PaymentRegistrationModule.class);
      Preconditions.checkBuilderRequirement(dataComponent, DataComponent.class);
      return new DaggerRegistrationComponent(this);
    }
  }
  
  /**
   * Adapts the DataComponent accessor to a Provider so the batch factory can depend on it. The
   * null check enforces the non-null contract of the component method on every get().
   */
  private static class PaymentDataSourceProvider implements Provider<PaymentDataSource> {
    private final DataComponent dataComponent;
  
    PaymentDataSourceProvider(DataComponent dataComponent) {
      this.dataComponent = dataComponent;
    }
  
    @Override
    public PaymentDataSource get() {
      return Preconditions.checkNotNull(
          dataComponent.getPaymentDataSource(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
