/*
 * Fills the dependencies of the app's activity, application, fragments and presenters from a
 * single upstream DataComponent, without building any data source itself. A caller first gets a
 * Builder, supplies the DataComponent, and calls build; after that, each public inject call hands
 * the target object to a matching private helper. Each helper fetches every dependency from the
 * stored DataComponent at the moment of injection and sets it through the Dagger members
 * injectors. Superclass-level injectors run before subclass-level ones. Every fetched value goes
 * through Preconditions.checkNotNull, so a null from the DataComponent fails the injection with a
 * NullPointerException instead of leaving a field null.
 */
package com.dratarel.vpmarktkauf.data;

import com.dratarel.vpmarktkauf.MarktkaufApplication;
import com.dratarel.vpmarktkauf.MarktkaufApplication_MembersInjector;
import com.dratarel.vpmarktkauf.ui.MarktkaufMainActivity;
import com.dratarel.vpmarktkauf.ui.MarktkaufMainActivity_MembersInjector;
import com.dratarel.vpmarktkauf.ui.MarktkaufMainPresenter;
import com.dratarel.vpmarktkauf.ui.MarktkaufMainPresenter_MembersInjector;
import com.dratarel.vpmarktkauf.ui.overview.OverviewFragment;
import com.dratarel.vpmarktkauf.ui.overview.OverviewFragment_MembersInjector;
import com.dratarel.vpmarktkauf.ui.overview.OverviewPresenter;
import com.dratarel.vpmarktkauf.ui.overview.OverviewPresenter_MembersInjector;
import com.dratarel.vpmarktkauf.ui.overview.ShopLessStartFragment;
import com.dratarel.vpmarktkauf.ui.overview.ShopLessStartFragment_MembersInjector;
import com.dratarel.vpmarktkauf.ui.profile.ProfileFragment;
import com.dratarel.vpmarktkauf.ui.profile.ProfilePaymentIntroFragment;
import com.dratarel.vpmarktkauf.ui.profile.ProfilePresenter;
import com.dratarel.vpmarktkauf.ui.profile.ProfilePresenter_MembersInjector;
import com.dratarel.vpmarktkauf.ui.profile.account.AccountPresenter;
import com.dratarel.vpmarktkauf.ui.profile.account.AccountPresenter_MembersInjector;
import com.dratarel.vpmarktkauf.ui.profile.pager.ProfilePagerFragment;
import com.dratarel.vpmarktkauf.ui.profile.pager.ProfilePagerFragment_MembersInjector;

import dagger.internal.Preconditions;

import de.raldetec.CoreApplication_MembersInjector;
import de.raldetec.app.BaseApplication_MembersInjector;
import de.raldetec.app.data.DataComponent;
import de.raldetec.app.ui.BaseActivity_MembersInjector;
import de.raldetec.app.ui.BaseFragment_MembersInjector;
import de.raldetec.app.ui.payment.registration.PaymentIntroPagerFragment_MembersInjector;
import de.raldetec.app.usecase.CheckTransactionUseCase;

/**
 * Implements MarktkaufDataComponent by delegating every binding to the wrapped DataComponent; it
 * holds no cached instances of its own apart from that reference.
 */
public final class DaggerMarktkaufDataComponent implements MarktkaufDataComponent {
  /**
   * The only state, set once in the constructor and read on every injection, so each injected
   * value is whatever the DataComponent's provision method returns at that moment.
   */
  private final DataComponent dataComponent;

  /**
   * Private, so instances come only from Builder.build, which has already rejected a missing
   * DataComponent.
   */
  private DaggerMarktkaufDataComponent(DataComponent dataComponentParam) {
    this.dataComponent = dataComponentParam;
  }

  /**
   * Entry point for construction; see Builder for the required call order.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new CheckTransactionUseCase on every call from three DataComponent values, with no
   * caching, so each MarktkaufMainActivity injection receives its own use case object.
   */
  private CheckTransactionUseCase getCheckTransactionUseCase() {
    return new CheckTransactionUseCase(Preconditions.checkNotNull(dataComponent.provideGlobalPreferencesDataSource(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dataComponent.getUserDataSource(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(dataComponent.provideAnalyticsManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Each public inject overload only forwards to its private helper and drops the helper's
   * returned instance; the target object is mutated in place.
   */
  @Override
  public void inject(MarktkaufMainActivity activity) {
    injectMarktkaufMainActivity(activity);
  }

  @Override
  public void inject(MarktkaufMainPresenter expressPresenter) {
    injectMarktkaufMainPresenter(expressPresenter);
  }

  @Override
  public void inject(OverviewPresenter overviewPresenter) {
    injectOverviewPresenter(overviewPresenter);
  }

  @Override
  public void inject(ProfilePagerFragment profilePagerFragment) {
    injectProfilePagerFragment(profilePagerFragment);
  }

  @Override
  public void inject(ProfilePresenter profilePresenter) {
    injectProfilePresenter(profilePresenter);
  }

  @Override
  public void inject(ProfileFragment profileFragment) {
    injectProfileFragment(profileFragment);
  }

  @Override
  public void inject(AccountPresenter accountPresenter) {
    injectAccountPresenter(accountPresenter);
  }

  @Override
  public void inject(ProfilePaymentIntroFragment profilePaymentIntroFragment) {
    injectProfilePaymentIntroFragment(profilePaymentIntroFragment);
  }

  /**
   * Takes the MarktkaufApplication; the whole dependency list is set in
   * injectMarktkaufApplication.
   */
  @Override
  public void inject(MarktkaufApplication genussApplication) {
    injectMarktkaufApplication(genussApplication);
  }

  @Override
  public void inject(OverviewFragment overviewFragment) {
    injectOverviewFragment(overviewFragment);
  }

  @Override
  public void inject(ShopLessStartFragment shopLessStartFragment) {
    injectShopLessStartFragment(shopLessStartFragment);
  }

  /**
   * Sets eight dependencies through BaseActivity_MembersInjector, then the activity-specific use
   * case, so the base-class fields are populated before the subclass field.
   */
  private MarktkaufMainActivity injectMarktkaufMainActivity(MarktkaufMainActivity instance) {
    // The message names a non-@Nullable component method, so a null here points at the
    // DataComponent's provision method rather than at this class.
    BaseActivity_MembersInjector.injectUserRepository(instance, Preconditions.checkNotNull(dataComponent.getUserDataSource(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, Preconditions.checkNotNull(dataComponent.provideAnalyticsManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectShopDataSource(instance, Preconditions.checkNotNull(dataComponent.provideShopDataSource(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectPaymentDataSource(instance, Preconditions.checkNotNull(dataComponent.getPaymentDataSource(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectSettingsDataSource(instance, Preconditions.checkNotNull(dataComponent.provideSettingsDataSource(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectGenussPreferencesManager(instance, Preconditions.checkNotNull(dataComponent.provideGenussPreferencesDataSource(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectErrorDataSource(instance, Preconditions.checkNotNull(dataComponent.prodErrorDataSource(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectSdk(instance, Preconditions.checkNotNull(dataComponent.getSdk(), "Cannot return null from a non-@Nullable component method"));
    // The only non-DataComponent dependency in the class; it is constructed here via
    // getCheckTransactionUseCase, after the base-class fields are set.
    MarktkaufMainActivity_MembersInjector.injectCheckTransactionUseCase(instance, getCheckTransactionUseCase());
    return instance;
  }

  /**
   * Needs just one dependency: the user data source.
   */
  private MarktkaufMainPresenter injectMarktkaufMainPresenter(
      MarktkaufMainPresenter instance) {
    MarktkaufMainPresenter_MembersInjector.injectUserDataSource(instance, Preconditions.checkNotNull(dataComponent.getUserDataSource(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The analytics manager is passed to a setter named injectRaldetecAnalytic; the name differs but
   * the source is provideAnalyticsManager.
   */
  private OverviewPresenter injectOverviewPresenter(OverviewPresenter instance) {
    OverviewPresenter_MembersInjector.injectUserDataSource(instance, Preconditions.checkNotNull(dataComponent.getUserDataSource(), "Cannot return null from a non-@Nullable component method"));
    OverviewPresenter_MembersInjector.injectErrorDataSource(instance, Preconditions.checkNotNull(dataComponent.prodErrorDataSource(), "Cannot return null from a non-@Nullable component method"));
    OverviewPresenter_MembersInjector.injectRaldetecAnalytic(instance, Preconditions.checkNotNull(dataComponent.provideAnalyticsManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets the three BaseFragment dependencies shared by all fragments here, then adds the analytics
   * manager at the ProfilePagerFragment level.
   */
  private ProfilePagerFragment injectProfilePagerFragment(
      ProfilePagerFragment instance) {
    BaseFragment_MembersInjector.injectUserDataSource(instance, Preconditions.checkNotNull(dataComponent.getUserDataSource(), "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectErrorDataSource(instance, Preconditions.checkNotNull(dataComponent.prodErrorDataSource(), "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectSdk(instance, Preconditions.checkNotNull(dataComponent.getSdk(), "Cannot return null from a non-@Nullable component method"));
    ProfilePagerFragment_MembersInjector.injectAnalyticsManager(instance, Preconditions.checkNotNull(dataComponent.provideAnalyticsManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * getUserDataSource and getPaymentDataSource supply the setters named injectUserRepository and
   * injectPaymentRepository.
   */
  private ProfilePresenter injectProfilePresenter(ProfilePresenter instance) {
    ProfilePresenter_MembersInjector.injectErrorDataSource(instance, Preconditions.checkNotNull(dataComponent.prodErrorDataSource(), "Cannot return null from a non-@Nullable component method"));
    ProfilePresenter_MembersInjector.injectUserRepository(instance, Preconditions.checkNotNull(dataComponent.getUserDataSource(), "Cannot return null from a non-@Nullable component method"));
    ProfilePresenter_MembersInjector.injectPaymentRepository(instance, Preconditions.checkNotNull(dataComponent.getPaymentDataSource(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Receives only the three BaseFragment-level dependencies, with nothing class-specific.
   */
  private ProfileFragment injectProfileFragment(ProfileFragment instance) {
    BaseFragment_MembersInjector.injectUserDataSource(instance, Preconditions.checkNotNull(dataComponent.getUserDataSource(), "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectErrorDataSource(instance, Preconditions.checkNotNull(dataComponent.prodErrorDataSource(), "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectSdk(instance, Preconditions.checkNotNull(dataComponent.getSdk(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Needs the user data source and the settings data source.
   */
  private AccountPresenter injectAccountPresenter(AccountPresenter instance) {
    AccountPresenter_MembersInjector.injectUserRepository(instance, Preconditions.checkNotNull(dataComponent.getUserDataSource(), "Cannot return null from a non-@Nullable component method"));
    AccountPresenter_MembersInjector.injectSettingsDataSource(instance, Preconditions.checkNotNull(dataComponent.provideSettingsDataSource(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Runs the BaseFragment injector and then the PaymentIntroPagerFragment injector, so the user
   * and error data sources are fetched and set twice, once per injector level.
   */
  private ProfilePaymentIntroFragment injectProfilePaymentIntroFragment(
      ProfilePaymentIntroFragment instance) {
    BaseFragment_MembersInjector.injectUserDataSource(instance, Preconditions.checkNotNull(dataComponent.getUserDataSource(), "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectErrorDataSource(instance, Preconditions.checkNotNull(dataComponent.prodErrorDataSource(), "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectSdk(instance, Preconditions.checkNotNull(dataComponent.getSdk(), "Cannot return null from a non-@Nullable component method"));
    // Second fetch of getUserDataSource for this fragment; whether it equals the one set above
    // depends on the DataComponent.
    PaymentIntroPagerFragment_MembersInjector.injectUserDataSource(instance, Preconditions.checkNotNull(dataComponent.getUserDataSource(), "Cannot return null from a non-@Nullable component method"));
    PaymentIntroPagerFragment_MembersInjector.injectPaymentDataSource(instance, Preconditions.checkNotNull(dataComponent.getPaymentDataSource(), "Cannot return null from a non-@Nullable component method"));
    PaymentIntroPagerFragment_MembersInjector.injectErrorDataSource(instance, Preconditions.checkNotNull(dataComponent.prodErrorDataSource(), "Cannot return null from a non-@Nullable component method"));
    PaymentIntroPagerFragment_MembersInjector.injectAnalyticsManager(instance, Preconditions.checkNotNull(dataComponent.provideAnalyticsManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Order is CoreApplication injector, then BaseApplication injector, then MarktkaufApplication
   * injector, following the levels of the injector classes.
   */
  private MarktkaufApplication injectMarktkaufApplication(MarktkaufApplication instance) {
    // getDatabaseManager is called here and again for BaseApplication below, so both levels get a
    // database manager from the same provision method.
    CoreApplication_MembersInjector.injectDbManager(instance, Preconditions.checkNotNull(dataComponent.getDatabaseManager(), "Cannot return null from a non-@Nullable component method"));
    BaseApplication_MembersInjector.injectUserDataSource(instance, Preconditions.checkNotNull(dataComponent.getUserDataSource(), "Cannot return null from a non-@Nullable component method"));
    BaseApplication_MembersInjector.injectAnalyticsManager(instance, Preconditions.checkNotNull(dataComponent.provideAnalyticsManager(), "Cannot return null from a non-@Nullable component method"));
    BaseApplication_MembersInjector.injectGlobalPreferencesDataSource(instance, Preconditions.checkNotNull(dataComponent.provideGlobalPreferencesDataSource(), "Cannot return null from a non-@Nullable component method"));
    // Second request to getDatabaseManager, this time for the BaseApplication-level field.
    BaseApplication_MembersInjector.injectDbManager(instance, Preconditions.checkNotNull(dataComponent.getDatabaseManager(), "Cannot return null from a non-@Nullable component method"));
    // provideGlobalPreferencesDataSource feeds both this setter and
    // injectGlobalPreferencesDataSource two lines up, each through a separate call.
    BaseApplication_MembersInjector.injectGlobalPreferencesManager(instance, Preconditions.checkNotNull(dataComponent.provideGlobalPreferencesDataSource(), "Cannot return null from a non-@Nullable component method"));
    // The box store comes from the DataComponent method spelled provodeBoxStore and is the only
    // MarktkaufApplication-level dependency.
    MarktkaufApplication_MembersInjector.injectBoxStore(instance, Preconditions.checkNotNull(dataComponent.provodeBoxStore(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Three BaseFragment dependencies first, then the settings data source for the OverviewFragment
   * level.
   */
  private OverviewFragment injectOverviewFragment(OverviewFragment instance) {
    BaseFragment_MembersInjector.injectUserDataSource(instance, Preconditions.checkNotNull(dataComponent.getUserDataSource(), "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectErrorDataSource(instance, Preconditions.checkNotNull(dataComponent.prodErrorDataSource(), "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectSdk(instance, Preconditions.checkNotNull(dataComponent.getSdk(), "Cannot return null from a non-@Nullable component method"));
    OverviewFragment_MembersInjector.injectSettingsDataSource(instance, Preconditions.checkNotNull(dataComponent.provideSettingsDataSource(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Same BaseFragment trio as the other fragments, followed by the analytics manager at the
   * ShopLessStartFragment level.
   */
  private ShopLessStartFragment injectShopLessStartFragment(ShopLessStartFragment instance) {
    BaseFragment_MembersInjector.injectUserDataSource(instance, Preconditions.checkNotNull(dataComponent.getUserDataSource(), "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectErrorDataSource(instance, Preconditions.checkNotNull(dataComponent.prodErrorDataSource(), "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectSdk(instance, Preconditions.checkNotNull(dataComponent.getSdk(), "Cannot return null from a non-@Nullable component method"));
    ShopLessStartFragment_MembersInjector.injectAnalyticsManager(instance, Preconditions.checkNotNull(dataComponent.provideAnalyticsManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Collects the single required DataComponent before creating the component; it can be reused,
   * and each build returns a new component wrapping the DataComponent held at that time.
   */
  public static final class Builder {
    /**
     * Stays null until the setter is called, which is what build checks.
     */
    private DataComponent dataComponent;

    private Builder() {
    }

    /**
     * Fails fast with a NullPointerException on a null argument; calling it again replaces the
     * earlier DataComponent.
     */
    public Builder dataComponent(DataComponent dataComponent) {
      this.dataComponent = Preconditions.checkNotNull(dataComponent);
      return this;
    }

    /**
     * Must be called after dataComponent(...); with the requirement met it wraps the stored
     * DataComponent in a new component.
     */
    public MarktkaufDataComponent build() {
      // Throws IllegalStateException when dataComponent(...) was never called, so a component can
      // never exist with a null DataComponent.
      Preconditions.checkBuilderRequirement(dataComponent, DataComponent.class);
      // The Builder keeps its reference, so later builds from it share the same DataComponent.
      return new DaggerMarktkaufDataComponent(dataComponent);
    }
  }
}
