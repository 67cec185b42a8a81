/*
 * Hosts the two-page profile pager and reports the visible page to analytics. The adapter is built
 * with the child fragment manager, so the pages belong to this fragment. A page-change listener
 * stores the chosen index in selectedPage and tracks it, and onResume tracks it again each time
 * the fragment returns to the foreground. The analytics manager is injected in onCreate, before
 * either path can run.
 */
package com.dratarel.vpmarktkauf.ui.profile.pager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.dratarel.vpmarktkauf.MarktkaufApplication
import com.dratarel.vpmarktkauf.R
import de.raldetec.analytics.AnalyticsManager
import de.raldetec.analytics.data.Page
import de.raldetec.app.ui.BaseFragment
import javax.inject.Inject

class ProfilePagerFragment : BaseFragment() {

    private lateinit var pagerAdapter: ProfilePagerAdapter
    @Inject lateinit var analyticsManager: AnalyticsManager
    /**
     * Starts at 0, so the first resume tracks the account page.
     */
    private var selectedPage = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MarktkaufApplication.getMarktkaufDataComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view: View = inflater.inflate(R.layout.fragment_profile_pager, container, false)
        pagerAdapter = ProfilePagerAdapter(context, childFragmentManager)
        view.findViewById<ViewPager>(de.raldetec.marktkauf.R.id.fragment_shops_viewpager).adapter = pagerAdapter
        view.findViewById<ViewPager>(de.raldetec.marktkauf.R.id.fragment_shops_viewpager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                selectedPage = position
                trackScreen()
            }
        })
        return view
    }

    override fun onResume() {
        super.onResume()
        trackScreen()
    }

    private fun trackScreen() {
        // Positions other than the two constants track nothing. For example, selecting page 1
        // sends Page.PROFILE_SETTINGS.
        when (selectedPage) {
            ProfilePagerAdapter.PROFILE_ACCOUNT_POSITION -> analyticsManager.trackScreen(Page.PROFILE_ACCOUNTS)
            ProfilePagerAdapter.PROFILE_SETTINGS_POSITION -> analyticsManager.trackScreen(Page.PROFILE_SETTINGS)
        }
    }
}
