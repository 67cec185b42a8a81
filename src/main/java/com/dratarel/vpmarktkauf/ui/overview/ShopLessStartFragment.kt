/*
 * Shows the start screen, whose button opens the shop search sub-screen. On the first view created
 * in the process it reveals title, description and button in timed steps, and after that it shows
 * them at once. The shared companion flag is set only after the last step has run, so a view
 * destroyed mid-animation leaves it false and the next view animates again. Each resume reports
 * the start page to analytics.
 */
package com.dratarel.vpmarktkauf.ui.overview

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.dratarel.vpmarktkauf.MarktkaufApplication
import com.dratarel.vpmarktkauf.R
import de.raldetec.analytics.AnalyticsManager
import de.raldetec.analytics.data.Page
import de.raldetec.app.ui.BaseFragment
import de.raldetec.app.ui.SubActivity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ShopLessStartFragment : BaseFragment() {

    /**
     * Holds the reveal chain; it is cleared with the view so no pending step touches a destroyed
     * view, and disposed only when the fragment itself is destroyed.
     */
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    init {
        // Runs at construction, before any lifecycle callback, so analyticsManager is set by the
        // time onResume reads it.
        MarktkaufApplication.getMarktkaufDataComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_shop_less_start, container, false)

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<AppCompatButton>(de.raldetec.marktkauf.R.id.searchShop).setOnClickListener { startActivity(SubActivity.getNavigationIntent(context, R.string.scheme_sub_shops)) }

        // The timer fires once at 500 ms, so title, description and button appear at about 500,
        // 1500 and 2500 ms. Each delay moves the emission off the main thread, which is why every
        // step switches back before changing views.
        if (!animated) {
            // Reveal title, description and button one after another, only on the first display
            compositeDisposable.add(
                    Observable.timer(500, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .doAfterNext { if (requireView().findViewById<AppCompatTextView>(de.raldetec.marktkauf.R.id.title) != null) requireView().findViewById<AppCompatTextView>(de.raldetec.marktkauf.R.id.title).visibility = View.VISIBLE }
                            .delay(1000, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .doAfterNext { if (requireView().findViewById<AppCompatTextView>(de.raldetec.marktkauf.R.id.description) != null) requireView().findViewById<AppCompatTextView>(de.raldetec.marktkauf.R.id.description).visibility = View.VISIBLE }
                            .delay(1000, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .doAfterNext { if (requireView().findViewById<AppCompatButton>(de.raldetec.marktkauf.R.id.searchShop) != null) requireView().findViewById<AppCompatButton>(de.raldetec.marktkauf.R.id.searchShop).visibility = View.VISIBLE }
                            .doAfterNext { animated = true }
                            .subscribe())
        } else {
            // Reached once a full reveal has completed in this process; all three views are shown
            // without delay.
            view.findViewById<AppCompatTextView>(de.raldetec.marktkauf.R.id.title).visibility = View.VISIBLE
            view.findViewById<AppCompatTextView>(de.raldetec.marktkauf.R.id.description).visibility = View.VISIBLE
            view.findViewById<AppCompatButton>(de.raldetec.marktkauf.R.id.searchShop).visibility = View.VISIBLE
        }
    }

    override fun onResume() {
        super.onResume()

        analyticsManager.trackScreen(Page.START)
    }

    override fun onDestroyView() {
        // clear() keeps the container usable, so a view created later for the same fragment
        // instance can add a new chain.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
    }

    companion object {

        /**
         * Static for the whole process and shared by every instance; it is not saved, so it starts
         * false again in a new process.
         */
        var animated = false
    }
}
