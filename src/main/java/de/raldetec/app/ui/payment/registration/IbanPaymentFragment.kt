/*
 * Runs the IBAN entry step of payment registration as the view half of a presenter taken from the
 * hosting activity's registration component. Each form data event from the input layout disables
 * Next, clears the error and check mark, and hands the data to the presenter for validation.
 * showValidationResult then sets the error text, check mark and Next state. Next only reports the
 * IBAN step as completed to the step listener. The presenter is attached at the end of view setup
 * and destroyed together with the fragment.
 */
package de.raldetec.app.ui.payment.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import de.raldetec.app.R
import de.raldetec.app.ui.BaseFragment
import de.raldetec.app.ui.SubActivity
import de.raldetec.app.ui.payment.registration.dependencies.RegistrationComponent
import de.raldetec.app.util.ViewUtils
import de.raldetec.app.util.maskformatter.MaskFormatter
import de.raldetec.payment.PaymentRegistrationContainer
import de.raldetec.ui.payment.FormTextInputLayout
import de.raldetec.util.CoreUtils

/**
 * V-Role Of MvP
 */
class IbanPaymentFragment : BaseFragment(), IbanPaymentContract.View {

    private lateinit var registrationComponent: RegistrationComponent
    private lateinit var presenter: IbanPaymentPresenter

    // listener notified when the step is completed
    private lateinit var stepListener: PaymentRegistrationStepListener

    private lateinit var btnNext: View
    private lateinit var inputIban: FormTextInputLayout
    private lateinit var editIban: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // dagger
        val activity = context as RegistrationComponentProvider
        // The cast above throws ClassCastException unless the host implements
        // RegistrationComponentProvider, and both the presenter and the step listener come from
        // this shared component.
        registrationComponent = activity.registrationComponent

        stepListener = registrationComponent.paymentRegistrationStepListener()
        presenter = registrationComponent.ibanInputPresenter()
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_input_iban, container, false)
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        btnNext = view.findViewById(R.id.payment_next)
        btnNext.setOnClickListener { stepListener.onCompleted(RegistrationStep.IBAN) }

        inputIban = view.findViewById<FormTextInputLayout>(R.id.iban)
        inputIban.setDelay(0)
        inputIban.setFormDataListener({ formData ->
            btnNext.isEnabled = false
            ViewUtils.showOkCheckbox(inputIban, false)
            inputIban.error = null
            presenter.validateIban(formData)
        })

        editIban = view.findViewById<EditText>(R.id.iban_edit)
        // The pattern is a group of four followed by eight more groups of four, separated by
        // spaces, giving 36 mask positions in all.
        editIban.addTextChangedListener(MaskFormatter("AA%% %%%% %%%% %%%% %%%% %%%% %%%% %%%% %%%%", editIban, false))

        view.findViewById<View>(R.id.payment_iban_info_icon).setOnClickListener {
            val intent = SubActivity.getNavigationIntent(
                    context, R.string.scheme_payment_iban_info)
            requireContext().startActivity(intent)
        }

        // autofill a test iban outside production
        if(!CoreUtils.isProduction(context))
            view.findViewById<View>(R.id.form_layer).setOnLongClickListener {
                val container = PaymentRegistrationContainer.generateTestRegistration(2015)
                val userData = container.userData
                setIban(userData.iban)
                // Returning false leaves the long click unconsumed.
                false
            }


        // This is attached only after all view fields are set, because setIban and
        // showValidationResult use editIban, inputIban and btnNext.
        presenter.attachView(this)
    }

    //
    // IbanPaymentContract
    //
    override fun setIban(iban: String) {
        // An empty iban is ignored and the current input is kept.
        if(iban.isNotEmpty()) {
            editIban.setText(iban)
            // The selection uses the field's own text length rather than the length of iban,
            // because the mask watcher may insert spaces.
            editIban.setSelection(editIban.text.toString().length)
            inputIban.validate()
        }

    }

    override fun showValidationResult(error: Boolean, proceed: Boolean, messageResId: Int) {
        if (error)
            // messageResId must name a real string when error is true, since the contract's
            // default of 0 would make getString throw.
            inputIban.error = getString(messageResId)
        else
            inputIban.error = null

        ViewUtils.showOkCheckbox(inputIban,proceed)
        btnNext.isEnabled = proceed
    }

    //
    // Public Api
    //

    /**
     * Validates the form
     */
    fun validate() {
        inputIban.validate()
    }
}
