package de.raldetec.app.ui.payment.registration

import de.raldetec.data.validation.FormData
import de.raldetec.ui.MvPView

/**
 * Contract for communication between the {@link IbanPaymentFragment} and the {@link IbanPaymentPresenter}
 *
 */
interface IbanPaymentContract {

    /**
     * Actions the presenter can trigger on the view
     */
    interface View: MvPView {

        /**
         * Set the iban
         *
         * @param iban the iban string to set
         */
        fun setIban(iban: String)

        /**
         * Handle the validation process
         *
         * @param error "true" if an error occurred
         * @param proceed "true" if the user may proceed
         * @param messageResId res id of the message
         */
        fun showValidationResult(error: Boolean, proceed: Boolean, messageResId: Int = 0)
    }

    /**
     * Actions by a Presenter
     */
    interface Presenter : MvPLazyViewPresenter<View> {

        /**
         * The outcome is expected back through View.showValidationResult; the fragment disables
         * Next before calling this.
         */
        fun validateIban(formData: FormData)
    }
}
