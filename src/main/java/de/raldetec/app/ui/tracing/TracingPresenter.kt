/*
 * Builds the fixed content of the tracing tutorial list and routes its clicks back to the view.
 * onCreate assembles a fixed sequence of items from resources and hands it to view.setData. The
 * scan ButtonItem carries this presenter as its click target, so taps land in onButtonClicked,
 * while the link item carries a lambda that calls view.showInformation. Dependencies are injected
 * in init, before any method reads them.
 */
package de.raldetec.app.ui.tracing

import android.content.Context
import de.raldetec.analytics.AnalyticsManager
import de.raldetec.analytics.data.Dimension
import de.raldetec.analytics.data.Page
import de.raldetec.app.BaseApplication
import de.raldetec.app.R
import de.raldetec.app.data.ChalkHeadline
import de.raldetec.app.ui.common.items.BaseDataSourceItem
import de.raldetec.app.ui.common.items.ButtonItem
import de.raldetec.app.ui.common.items.LinkTextItem
import de.raldetec.app.ui.common.items.LinkTextStyle
import de.raldetec.app.ui.common.items.SpaceItem
import de.raldetec.app.ui.common.items.StyleTextItem
import de.raldetec.app.ui.common.items.TextAndIconItem
import de.raldetec.app.ui.common.items.TutorialThreeStepsItem
import de.raldetec.app.ui.overview.items.ChalkHeadlineSourceItem
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class TracingPresenter(val view: TracingContract.View) : TracingContract.Presenter {
  override val compositeDisposable = CompositeDisposable()

  @Inject
  lateinit var analyticsManager: AnalyticsManager

  @Inject
  lateinit var context: Context

  init {
    // Must run before onCreate, since createPageData reads the lateinit context and trackScreen
    // reads analyticsManager; either would throw if read first.
    BaseApplication.getDataComponent().inject(this)
  }

  override fun onCreate() {
    view.setData(createPageData())
  }

  /**
   * Item order is display order: spacer, three-step tutorial, headline, subtitle, scan button,
   * three icon texts, info link, bottom spacer. Each SpaceItem only adds a vertical gap sized by
   * its dimen resource.
   */
  private fun createPageData(): List<BaseDataSourceItem<*>> {
    val dataModel = mutableListOf<BaseDataSourceItem<*>>()

    dataModel.add(SpaceItem(R.dimen.four_grid_unit))

    // info view
    dataModel.add(TutorialThreeStepsItem(R.drawable.img_qr_code,
        R.string.Tracing_InfoView_InfoText_Step1,
        R.drawable.img_scan,
        R.string.Tracing_InfoView_InfoText_Step2,
        R.drawable.img_learn,
        R.string.Tracing_InfoView_InfoText_Step3))

    dataModel.add(ChalkHeadlineSourceItem(ChalkHeadline(R.string.Tracing_InfoView_SectionHeader, 3, R.dimen.four_grid_unit, R.dimen.four_grid_unit)))
    dataModel.add(StyleTextItem(context.getString(R.string.Tracing_InfoView_Subtitle), R.style.Module_Text_Tracing_Description,
        leftPaddingDimenId = R.dimen.four_grid_unit,
        topPaddingDimenId = R.dimen.two_and_a_half_grid_unit,
        rightPaddingDimenId = R.dimen.four_grid_unit,
        bottomPaddingDimenId = R.dimen.one_grid_unit,
        gravity = 17))

    // Scan button
    dataModel.add(SpaceItem(R.dimen.six_and_a_half_grid_unit))
    // Passing this as the button presenter wires taps to onButtonClicked; no payload is attached.
    dataModel.add(ButtonItem<Any>(context.getString(R.string.Tracing_InfoView_buttonScan), this, null, R.dimen.four_grid_unit, R.dimen.four_grid_unit))
    dataModel.add(SpaceItem(R.dimen.six_grid_unit))

    // more information
    dataModel.add(TextAndIconItem(R.drawable.ic_fresh_fish, textResId = R.string.Tracing_InfoView_InfoText1))
    dataModel.add(SpaceItem(R.dimen.three_and_a_quarter_grid_unit))
    dataModel.add(TextAndIconItem(R.drawable.ic_lens, textResId = R.string.Tracing_InfoView_InfoText2))
    dataModel.add(SpaceItem(R.dimen.three_and_a_quarter_grid_unit))
    dataModel.add(TextAndIconItem(R.drawable.ic_news, textResId = R.string.Tracing_InfoView_InfoText3))

    // Information button
    dataModel.add(SpaceItem(R.dimen.four_grid_unit))
    // Unlike the button, the link handles its click through this lambda, calling the view
    // directly.
    dataModel.add(LinkTextItem(LinkTextStyle(R.style.Module_Text_Secondary_Link, R.string.Tracing_InfoView_buttonInformation, leftPaddingDimenId = R.dimen.zero_grid_unit, rightPaddingDimenId = R.dimen.zero_grid_unit),
        { view.showInformation() }))

    // bottom space
    dataModel.add(SpaceItem(R.dimen.eight_grid_unit))
    return dataModel
  }

  override fun onDestroy() {
    // Clearing disposes any held subscriptions but leaves the container usable afterwards.
    compositeDisposable.clear()
  }

  /**
   * Nothing to reload, since the page is built only from local resources.
   */
  override fun onReload() {}

  override fun onButtonClicked(item: ButtonItem<*>?) {
    // The item is ignored because this page has a single button, so any click opens the scanner.
    view.showBarcodeScanner()
  }

  override fun trackScreen(page: Page, vararg dimension: Dimension) {
    // Only the page is forwarded; any dimensions passed in are dropped.
    analyticsManager.trackScreen(page)
  }
}
