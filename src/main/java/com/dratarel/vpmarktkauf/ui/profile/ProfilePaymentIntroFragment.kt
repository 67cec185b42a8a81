/*
 * Shows the payment intro pager inside the profile screen. It inflates its own layout and gives
 * the lockable view pager a PaymentIntroPagerAdapter, relying on PaymentIntroPagerFragment for the
 * rest of its behaviour.
 */
package com.dratarel.vpmarktkauf.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dratarel.vpmarktkauf.R

import de.raldetec.app.ui.overview.LockableViewPager
import de.raldetec.app.ui.payment.registration.PaymentIntroPagerFragment
import de.raldetec.ui.MvPView

class ProfilePaymentIntroFragment : PaymentIntroPagerFragment(), MvPView {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate runs, so any use of checkLogin inside the base class's
        // onCreate already sees false.
        checkLogin.set(false)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_payment_profil_intro_pager, container, false)

        val viewPager = view.findViewById<LockableViewPager>(R.id.view_pager)
        viewPager.adapter = PaymentIntroPagerAdapter(context)

        return view
    }

}
