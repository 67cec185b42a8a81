/*
 * Shows a login button and a register button. Each button starts a SubActivity navigation intent
 * built from a scheme string resource. The fragment keeps no state and does not observe the user,
 * unlike CouponLoginIntroFragment.
 */
package de.raldetec.app.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import de.raldetec.app.R
import de.raldetec.app.ui.BaseFragment
import de.raldetec.app.ui.SubActivity

class LoginIntroFragment : BaseFragment() {

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.fragment_login_intro, null)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Login opens the scheme_login_without_clear target, the same one that
    // CouponLoginIntroFragment opens.
    requireView().findViewById<LinearLayout>(R.id.btn_login).setOnClickListener {
      startActivity(SubActivity.getNavigationIntent(context, R.string.scheme_login_without_clear))
    }

    requireView().findViewById<LinearLayout>(R.id.btn_register).setOnClickListener {
      startActivity(SubActivity.getNavigationIntent(context, R.string.scheme_registration))
    }
  }
}
