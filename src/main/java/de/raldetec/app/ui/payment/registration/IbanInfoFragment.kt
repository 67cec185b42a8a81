/*
 * Shows the IBAN info layout. Tapping the hotline button starts a call to the number in the
 * hotline text view, and tapping the root view finishes the hosting activity.
 */
package de.raldetec.app.ui.payment.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import de.raldetec.app.R
import de.raldetec.app.ui.BaseFragment
import de.raldetec.util.CoreUtils

class IbanInfoFragment: BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_info_iban, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val hotlineBtn = view.findViewById<View>(R.id.info_iban_hotline)
        val hotlineTxt = view.findViewById<TextView>(R.id.hotline)

        hotlineBtn.setOnClickListener {
            // The number is read at tap time, so it is whatever text the view holds then.
            CoreUtils.startCall(requireContext(), hotlineTxt.text.toString())
        }

        // tap anywhere closes the screen
        view.setOnClickListener{requireActivity().finish()}

    }
}
