/*
 * Shows a closable info screen whose image slider, header title, confirm button and per-page text
 * all come from the arguments that newInstance writes into a Bundle. onViewCreated reads that
 * Bundle once, fills the views, and hides the confirm button, the text view and the page indicator
 * when their data is missing or not needed. Closing the screen finishes the host activity with
 * RESULT_CANCELED, and confirming finishes it with RESULT_OK.
 */
package de.raldetec.app.ui.infoslider

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import de.raldetec.app.R
import de.raldetec.app.ui.BaseFragment
import de.raldetec.app.ui.infoslider.adapter.InfoPagerAdapter
import de.raldetec.app.ui.overview.PagerIndicatorView

class InfoPagerFragment : BaseFragment() {

  /**
   * Text resource IDs indexed by page position. The list stays empty unless the arguments contain
   * KEY_TEXTS_RES_IDS, and the page-change listener reads it.
   */
  private var textResIds: List<Int> = emptyList()

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
      savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.fragment_info_pager, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // If there are no arguments, no view is set up at all: the pager gets no adapter and the
    // buttons get no listeners.
    val arguments = arguments
    if (arguments != null) {

      // Header
      requireView().findViewById<TextView>(R.id.headerTitle).text = arguments.getString(KEY_HEADER_TITLE_TEXT, "")
      requireView().findViewById<ImageView>(R.id.buttonClose).setOnClickListener { onClose() }

      // Images (Sliding)
      val imageResIds = arguments.getIntArray(KEY_IMAGES_RES_IDS)
      // The !! throws if KEY_IMAGES_RES_IDS is missing. newInstance always puts it, because
      // imageResIds is a required parameter.
      requireView().findViewById<ViewPager>(R.id.viewPager).adapter = InfoPagerAdapter(imageResIds!!.toList())

      // Confirmation button
      if (arguments.containsKey(KEY_BUTTON_CONFIRM_TEXT)) {
        requireView().findViewById<Button>(R.id.buttonConfirm).text = arguments.getString(KEY_BUTTON_CONFIRM_TEXT)
        requireView().findViewById<Button>(R.id.buttonConfirm).setOnClickListener { onConfirm() }
      } else {
        requireView().findViewById<Button>(R.id.buttonConfirm).visibility = View.GONE
      }

      // Texts (Sliding)
      if (arguments.containsKey(KEY_TEXTS_RES_IDS)) {
        val textResIds = arguments.getIntArray(KEY_TEXTS_RES_IDS)
        this.textResIds = textResIds!!.toList()
        // The first text is set here so that page 0 has text before any swipe, because the
        // listener below only reacts to page selections. first() throws if the text array passed
        // in is empty.
        requireView().findViewById<TextView>(R.id.infoText).text = requireContext().getString(this.textResIds.first())
        requireView().findViewById<ViewPager>(R.id.viewPager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
          // not necessary
          override fun onPageScrollStateChanged(state: Int) {}

          // not necessary
          override fun onPageScrolled(position: Int, positionOffset: Float,
              positionOffsetPixels: Int) {
          }

          override fun onPageSelected(position: Int) {
            with(requireView()) {
              // Pages past the end of the text list show an empty string. For example, with 3
              // images and 2 texts, page 2 shows "".
              findViewById<TextView>(R.id.infoText).text = if (position < this@InfoPagerFragment.textResIds.size) {
                requireContext().getString(this@InfoPagerFragment.textResIds[position])
              } else {
                ""
              }
            }
          }
        })
      } else {
        requireView().findViewById<TextView>(R.id.infoText).visibility = View.GONE
      }

      requireView().findViewById<PagerIndicatorView>(R.id.pagerIndicator).gravity = Gravity.CENTER
      requireView().findViewById<PagerIndicatorView>(R.id.pagerIndicator)
          .setViewPager(requireView().findViewById(R.id.viewPager))
      with(requireView().findViewById<PagerIndicatorView>(R.id.pagerIndicator)) {
        // The indicator shows only with two or more images; a single image hides it. imageResIds
        // is known to be non-null here because of the earlier !!.
        visibility = if (imageResIds.size > 1) View.VISIBLE else View.GONE
      }
    }
  }

  /**
   * Finishes the host activity with RESULT_CANCELED. If the fragment is not attached, activity is
   * null and nothing happens.
   */
  private fun onClose() {
    with(activity) {
      this?.setResult(Activity.RESULT_CANCELED)
      this?.finish()
    }
  }

  /**
   * Finishes the host activity with RESULT_OK. If activity is null, nothing happens.
   */
  private fun onConfirm() {
    activity?.run {
      setResult(Activity.RESULT_OK)
      finish()
    }
  }

  companion object {

    const val KEY_IMAGES_RES_IDS = "KEY_IMAGES_RES_IDS"
    const val KEY_HEADER_TITLE_TEXT = "KEY_HEADER_TITLE_TEXT"
    const val KEY_BUTTON_CONFIRM_TEXT = "KEY_BUTTON_CONFIRM_TEXT"
    const val KEY_TEXTS_RES_IDS = "KEY_TEXTS_RES_IDS"

    /**
     * Optional parameters that are null leave their key out of the Bundle. onViewCreated then
     * hides the confirm button or the text view, and the header falls back to "".
     */
    fun newInstance(imageResIds: IntArray,
        headerTitleText: String? = null,
        buttonConfirmText: String? = null,
        textsResIds: IntArray? = null): InfoPagerFragment = InfoPagerFragment().apply {
      arguments = Bundle().apply {
        putIntArray(KEY_IMAGES_RES_IDS, imageResIds)
        headerTitleText?.let { putString(KEY_HEADER_TITLE_TEXT, it) }
        buttonConfirmText?.let { putString(KEY_BUTTON_CONFIRM_TEXT, it) }
        textsResIds?.let { putIntArray(KEY_TEXTS_RES_IDS, it) }
      }
    }
  }
}
