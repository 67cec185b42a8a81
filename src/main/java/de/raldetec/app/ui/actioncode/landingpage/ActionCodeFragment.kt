/*
 * Shows the action-code landing screen as a recycler-based fragment and turns the presenter's view
 * calls into navigation. Its two collaborators are injected in onCreate, so they can only be used
 * after that step. onStart asks the presenter to load and onResume reports the screen view. The
 * presenter then calls the View methods, which open the tutorial slider, the stage screen, the
 * terms page, an error dialog or the main overview.
 */
package de.raldetec.app.ui.actioncode.landingpage

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.raldetec.analytics.AnalyticsManager
import de.raldetec.analytics.data.Dimension
import de.raldetec.analytics.data.Page
import de.raldetec.analytics.data.atinternet.trackActionCodeErrorDimension
import de.raldetec.app.BaseApplication
import de.raldetec.app.R
import de.raldetec.app.ui.SubActivity
import de.raldetec.app.ui.WebviewActivity
import de.raldetec.app.ui.actioncode.ActionCodeTeaserView
import de.raldetec.app.ui.actioncode.ActivationProcessUseCase
import de.raldetec.app.ui.actioncode.stage.ActionCodeStageFragment
import de.raldetec.app.ui.common.BaseRecyclerFragment
import de.raldetec.app.util.UriGenerator
import javax.inject.Inject

class ActionCodeFragment : BaseRecyclerFragment<ActionCodeContract.Presenter>(), ActionCodeContract.View {

  @Inject
  lateinit var activationProcessUseCase: ActivationProcessUseCase
  @Inject
  lateinit var analyticsManager: AnalyticsManager

  companion object {
    private const val BUNDLE_ARGS_SHOWN_IN_RALDETEC = "ActioncodeFragment_SHOWN_IN_RALDETEC_APPLICATION"

    @JvmStatic
    fun newInstance(partOfRaldetec: Boolean = false): ActionCodeFragment {
      return ActionCodeFragment().apply {
        arguments = Bundle().apply {
          putBoolean(BUNDLE_ARGS_SHOWN_IN_RALDETEC, partOfRaldetec)
        }
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setHasOptionsMenu(true)
    // Fills the lateinit fields; reading either before this line throws
    // UninitializedPropertyAccessException.
    BaseApplication.getDataComponent().inject(this)
  }

  override fun onViewCreated(view: android.view.View, savedInstance: Bundle?) {
    super.onViewCreated(view, savedInstance)
    // Both overloads of requestChildRectangleOnScreen return false, so a child that takes focus,
    // such as a text field, does not make the list scroll itself to reveal it.
    recyclerView.layoutManager = object : LinearLayoutManager(context) {
      override fun requestChildRectangleOnScreen(parent: RecyclerView, child: android.view.View, rect: Rect, immediate: Boolean) = false

      override fun requestChildRectangleOnScreen(parent: RecyclerView, child: android.view.View, rect: Rect, immediate: Boolean,
                                                 focusedChildVisible: Boolean) = false
    }
  }

  override fun createPresenter(): de.raldetec.app.ui.actioncode.landingpage.ActionCodeContract.Presenter {
    return ActionCodePresenter(this)
  }

  override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?): android.view.View = inflater.inflate(R.layout.fragment_actioncode_landingpage, container, false)

  override fun onStart() {
    super.onStart()
    // Runs on every start, not once, so the presenter loads again each time the screen becomes
    // visible, for example after a tutorial is closed.
    presenter.onCreate()
  }

  override fun onResume() {
    super.onResume()
    // Placed in onResume so each return to the foreground is tracked as a new view of the page.
    presenter.trackScreen(Page.ACTION_CODE)
  }

  override fun showCouponsTutorial() {
    val bundle = Bundle()
    // Texts and images are matched by index, four of each, one pair per slider page; changing one
    // array without the other misaligns the pages.
    val textIds: IntArray = intArrayOf(R.string.Tutorial_Couponing_Screen1, R.string.Tutorial_Couponing_Screen2, R.string.Tutorial_Couponing_Screen3, R.string.Tutorial_Couponing_Screen4)
    bundle.putIntArray("KEY_IMAGES_RES_IDS", intArrayOf(R.drawable.tutorial_coupons_1, R.drawable.tutorial_coupons_2, R.drawable.tutorial_coupons_3, R.drawable.tutorial_coupons_4))
    bundle.putIntArray("KEY_TEXTS_RES_IDS", textIds)
    // Both tutorials use the same slider scheme; only the bundle decides what is shown.
    startActivity(SubActivity.getNavigationIntent(context, R.string.scheme_gp_to_edk_slider, bundle))
  }

  override fun showActionCodeStage(activationCode: String) {
    // requireContext throws if the fragment is detached, while a null activity only skips the
    // start.
    requireContext().let { context ->
      ActionCodeStageFragment.startIntent(context, activationCode).also {
        activity?.startActivity(it)
      }
    }
  }

  override fun showPaymentTutorial() {
    val bundle = Bundle()
    val textIds: IntArray = intArrayOf(R.string.Tutorial_Payment_Screen1, R.string.Tutorial_Payment_Screen2, R.string.Tutorial_Payment_Screen3, R.string.Tutorial_Payment_Screen4)
    bundle.putIntArray("KEY_IMAGES_RES_IDS", intArrayOf(R.drawable.tutorial_payment_1, R.drawable.tutorial_payment_2, R.drawable.tutorial_payment_3, R.drawable.tutorial_payment_4))
    bundle.putIntArray("KEY_TEXTS_RES_IDS", textIds)
    startActivity(SubActivity.getNavigationIntent(context, R.string.scheme_gp_to_edk_slider, bundle))
  }

  override fun showTerms() {
    startActivity(WebviewActivity.getStartIntent(requireActivity(), WebviewActivity.WebviewPage.TERMS))
  }

  override fun showError(activationError: Exception) {
    // Without a fragment manager the whole body is skipped, so the error is neither tracked nor
    // shown.
    fragmentManager?.let { manager ->
      val errorScreenPage = Page.ACTION_CODE_FAILED
      val actionCodeDimension: Array<Dimension> = trackActionCodeErrorDimension(errorScreenPage, activationError)
      analyticsManager.trackScreen(errorScreenPage, *actionCodeDimension)
      // The dialog's button only dismisses it, so the user stays on this screen.
      activationProcessUseCase.showError(manager, activationError) { dialog, _ ->
        dialog.dismiss()
      }
    }
  }

  override fun showOverview(couponId: Int) {
    activity?.let {
      val mainOverviewIntent: Intent = Intent(Intent.ACTION_VIEW, UriGenerator.buildUri(it, R.string.scheme_main_overview))
      // NEW_TASK combined with CLEAR_TASK wipes the current task, so the overview becomes its root
      // and Back cannot return here.
      mainOverviewIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK.or(Intent.FLAG_ACTIVITY_CLEAR_TASK)
      mainOverviewIntent.putExtras(ActionCodeTeaserView.getStartBundle(couponId))
      startActivity(mainOverviewIntent)
    }
  }
}
