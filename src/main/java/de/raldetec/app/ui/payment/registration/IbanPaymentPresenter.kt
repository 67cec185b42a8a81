/*
 * Checks IBAN input as the user types and fills the field with any IBAN already held in the
 * registration batch. attachView stores the view and reads the batch's first registration data, so
 * it must run before validateIban, which uses the lateinit view. validateIban passes the input
 * through removeSpaces and looks up the expected length from the country prefix. iban4j validation
 * runs only once the input reaches that length, and a valid IBAN is written back to the batch.
 */
package de.raldetec.app.ui.payment.registration

import de.raldetec.app.R
import de.raldetec.data.validation.FormData
import de.raldetec.payment.PaymentDataSource
import de.raldetec.payment.PaymentRegistrationContainer
import de.raldetec.payment.registration.RegistrationBatch

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import org.iban4j.IbanFormatException
import org.iban4j.IbanUtil
import org.iban4j.InvalidCheckDigitException
import org.iban4j.UnsupportedCountryException

class IbanPaymentPresenter @Inject constructor(
  private val registrationBatch: RegistrationBatch<PaymentRegistrationContainer>,
  var paymentDataSource: PaymentDataSource
) : IbanPaymentContract.Presenter {

  private lateinit var view: IbanPaymentContract.View
  override val compositeDisposable: CompositeDisposable = CompositeDisposable()

  override fun onCreate() = Unit

  override fun onDestroy() {
    compositeDisposable.dispose()
  }

  override fun attachView(view: IbanPaymentContract.View) {
    this.view = view
    // Only the first emission of the registration data is used, and an empty stored IBAN is not
    // pushed to the view.
    compositeDisposable.add(registrationBatch.registrationData
      .firstElement()
      .toSingle()
      .map { it.userData.iban }
      .filter { it.isNotEmpty() }
      .subscribe {
        view.setIban(it)
      })
  }

  override fun validateIban(formData: FormData) {
    formData.formData = formData.formData.removeSpaces()
    val ibanStr = formData.formData.removeSpaces()
    // Input needs at least two characters to hold a country prefix; shorter input gives the view
    // no result at all.
    if (ibanStr.isNotEmpty() && ibanStr.length >= 2) {
      try {
        val expectedLength = getSupportedCountryIbanLength(ibanStr)
        // -1 means the prefix is not in SupportedCountries, so "XX12" gets the country error.
        if (expectedLength == -1) {
          view.showValidationResult(true,
            false,
            R.string.UserInputValidation_ErrorMessage_InvalidIBANCountry)
        } else if (ibanStr.length >= expectedLength) {
          IbanUtil.validate(ibanStr)
          view.showValidationResult(false, true)
          // Form data reaches the batch only when validation threw nothing.
          registrationBatch.updateFormData(formData)
        }
      } catch (e: IbanFormatException) {
        view.showValidationResult(true,
          false,
          R.string.UserInputValidation_ErrorMessage_InvalidIBAN)
      } catch (e: InvalidCheckDigitException) {
        view.showValidationResult(true,
          false,
          R.string.UserInputValidation_ErrorMessage_InvalidIBAN)
      } catch (e: UnsupportedCountryException) {
        view.showValidationResult(true,
          false,
          R.string.UserInputValidation_ErrorMessage_InvalidIBANCountry)
      }
    }
  }

  /**
   * Enum valueOf is case-sensitive, so a lowercase prefix such as "de" also yields -1.
   */
  private fun getSupportedCountryIbanLength(iban: String): Int {
    if (iban.length > 1) {
      try {
        // the two-letter country prefix selects the expected IBAN length
        val contCode = iban.substring(0, 2)
        return SupportedCountries.valueOf(contCode).ibanLength
      } catch (e: IllegalArgumentException) {
        return -1
      }
    }
    return -1
  }

  /**
   * Each constant's name is matched against the IBAN's first two characters; its value is the full
   * IBAN length expected for that prefix.
   */
  enum class SupportedCountries(
    val ibanLength: Int,
  ) {
    BE(16), BG(22), DK(18), DE(22), EE(20), FO(18), FI(18), FR(27), GR(27), GB(22),
    IE(22), IS(26), IT(27), HR(21), LV(21), LI(21), LT(20), LU(20), MT(31), NL(18), NO(15),
    AT(20), PL(28), PT(25), RO(24), SE(24), SK(24), SI(19), ES(24), CZ(24), HU(28), CY(28)
  }

}
