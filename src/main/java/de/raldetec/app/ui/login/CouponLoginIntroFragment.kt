/*
 * Shows login and register buttons that open navigation intents through SubActivity. It also
 * watches the stored user, and once that user's cardId is above zero it opens the coupons target
 * and removes itself. The subscription lives in observers until onDestroy clears it.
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
import de.raldetec.ui.MvPView

import io.reactivex.disposables.CompositeDisposable

class CouponLoginIntroFragment : BaseFragment(), MvPView {

  var observers = CompositeDisposable()

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.fragment_coupon_login_intro, null)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    requireView().findViewById<LinearLayout>(R.id.btn_login).setOnClickListener {
      startActivity(SubActivity.getNavigationIntent(context, R.string.scheme_login_without_clear))
    }

    requireView().findViewById<LinearLayout>(R.id.btn_register).setOnClickListener {
      startActivity(SubActivity.getNavigationIntent(context, R.string.scheme_registration))
    }

    // The subscription is added to observers so onDestroy can dispose it. If cardId is 0 or below,
    // the screen stays as it is.
    observers.add(userDataSource.observeUser().subscribe { dbUser ->
      if (dbUser.cardId > 0) {
        startActivity(SubActivity.getNavigationIntent(context, R.string.scheme_main_coupons))
        // The fragment removes itself after starting the coupons activity. The null-safe calls
        // make this a no-op when no fragmentManager is available.
        fragmentManager?.beginTransaction()?.remove(this@CouponLoginIntroFragment)?.commit()
      }
    })
  }

  override fun onDestroy() {
    // clear() disposes every subscription added in onViewCreated.
    observers.clear()
    super.onDestroy()
  }
}
