/*
 * Hosts the tracing tutorial screen as a list fragment. createPresenter builds the presenter,
 * which fills the list when the fragment starts and records a screen view on each resume.
 * Presenter callbacks come back through showBarcodeScanner and showInformation, which launch the
 * scanner sub-screen or a web page with tracing info.
 */
package de.raldetec.app.ui.tracing

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.raldetec.analytics.AnalyticsManager
import de.raldetec.analytics.data.Page
import de.raldetec.app.BaseApplication
import de.raldetec.app.R
import de.raldetec.app.ui.SubActivity
import de.raldetec.app.ui.WebviewActivity
import de.raldetec.app.ui.common.BaseRecyclerFragment
import javax.inject.Inject

class TracingFragment : BaseRecyclerFragment<TracingContract.Presenter>(), TracingContract.View {
  @Inject
  lateinit var analyticsManager: AnalyticsManager

  companion object {
    private const val BUNDLE_ARGS_SHOWN_IN_RALDETEC = "TracingFragment_SHOWN_IN_RALDETEC_APPLICATION"

    @JvmStatic
    fun newInstance(partOfRaldetec: Boolean = false): TracingFragment {
      return TracingFragment().apply {
        arguments = Bundle()
            .apply {
              putBoolean(BUNDLE_ARGS_SHOWN_IN_RALDETEC, partOfRaldetec)
            }
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setHasOptionsMenu(true)
    // Injection runs here, before anything reads the lateinit analyticsManager, which would throw
    // if read while still unset.
    BaseApplication.getDataComponent().inject(this)
  }

  override fun onViewCreated(view: android.view.View, savedInstance: Bundle?) {
    super.onViewCreated(view, savedInstance)

    // prevent the list from scrolling automatically to bring a child into view
    recyclerView.layoutManager = object : LinearLayoutManager(context) {
      // Returning false reports that no scroll took place, so a focused or resized child does not
      // shift the list.
      override fun requestChildRectangleOnScreen(parent: RecyclerView, child: android.view.View, rect: Rect, immediate: Boolean): Boolean {
        return false
      }
    }
  }

  override fun createPresenter(): TracingContract.Presenter {
    return TracingPresenter(this)
  }

  override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?): android.view.View {
    return inflater.inflate(R.layout.fragment_tracing_tutorial_page, container, false)
  }

  override fun onStart() {
    super.onStart()
    // Runs on every start, so the list is rebuilt from scratch each time the fragment becomes
    // visible again.
    presenter.onCreate()
  }

  override fun onResume() {
    super.onResume()
    // Called on every resume, so returning from the scanner or the web page counts as another view
    // of this page.
    presenter.trackScreen(Page.TRACING)
  }

  override fun showInformation() {
    startActivity(WebviewActivity.getStartIntent(requireActivity(), WebviewActivity.WebviewPage.TRACING_INFO))
  }

  override fun showBarcodeScanner() {
    // The scanner is reached through SubActivity with the scheme_tracing_scanner string resource
    // rather than by opening a fragment directly.
    startActivity(SubActivity.getNavigationIntent(context, R.string.scheme_tracing_scanner))
  }
}
