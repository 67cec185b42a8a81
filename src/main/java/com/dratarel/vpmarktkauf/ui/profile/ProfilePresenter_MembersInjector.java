/*
 * Sets the three data sources a ProfilePresenter uses by assigning its fields directly. The
 * constructor only stores the providers. Later, injectMembers asks each provider for one value and
 * passes it to the matching static inject method, which writes the presenter's field. The static
 * methods can also be called alone to set a single field without a provider.
 */
package com.dratarel.vpmarktkauf.ui.profile;

import dagger.MembersInjector;

import de.raldetec.app.ErrorDataSource;
import de.raldetec.app.data.user.UserDataSource;
import de.raldetec.payment.PaymentDataSource;

import javax.inject.Provider;

public final class ProfilePresenter_MembersInjector implements MembersInjector<ProfilePresenter> {
  private final Provider<ErrorDataSource> errorDataSourceProvider;

  private final Provider<UserDataSource> userRepositoryProvider;

  private final Provider<PaymentDataSource> paymentRepositoryProvider;

  public ProfilePresenter_MembersInjector(Provider<ErrorDataSource> errorDataSourceProvider,
      Provider<UserDataSource> userRepositoryProvider,
      Provider<PaymentDataSource> paymentRepositoryProvider) {
    this.errorDataSourceProvider = errorDataSourceProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
  }

  public static MembersInjector<ProfilePresenter> create(
      Provider<ErrorDataSource> errorDataSourceProvider,
      Provider<UserDataSource> userRepositoryProvider,
      Provider<PaymentDataSource> paymentRepositoryProvider) {
    return new ProfilePresenter_MembersInjector(errorDataSourceProvider, userRepositoryProvider,
        paymentRepositoryProvider);
  }

  @Override
  public void injectMembers(ProfilePresenter instance) {
    injectErrorDataSource(instance, errorDataSourceProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectPaymentRepository(instance, paymentRepositoryProvider.get());
  }

  /**
   * Writes the field directly, so ProfilePresenter must keep errorDataSource visible to this
   * package. No null check is made, so a null argument is stored as it is.
   */
  public static void injectErrorDataSource(ProfilePresenter instance,
      ErrorDataSource errorDataSource) {
    instance.errorDataSource = errorDataSource;
  }

  public static void injectUserRepository(ProfilePresenter instance,
      UserDataSource userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectPaymentRepository(ProfilePresenter instance,
      PaymentDataSource paymentRepository) {
    // Like the other two setters, this overwrites any earlier value, so calling injectMembers
    // twice replaces all three fields.
    instance.paymentRepository = paymentRepository;
  }
}
