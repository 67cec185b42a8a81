/*
 * Supplies the two profile pages to a ViewPager and gives each page its tab title: a
 * ProfileFragment at position 0 and a SettingsFragment at position 1. The page instances are
 * created once in init, and getItem hands back those same objects.
 */
package com.dratarel.vpmarktkauf.ui.profile.pager

import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.dratarel.vpmarktkauf.R
import com.dratarel.vpmarktkauf.ui.profile.ProfileFragment
import de.raldetec.app.ui.settings.SettingsFragment

class ProfilePagerAdapter(val context: Context?, fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
    var fragments: MutableList<Fragment> = arrayListOf()

    init {
        // Inserting at the position constants keeps list order matching PROFILE_ACCOUNT_POSITION
        // and PROFILE_SETTINGS_POSITION, so getItem(0) returns the profile page.
        fragments.add(PROFILE_ACCOUNT_POSITION, ProfileFragment())
        fragments.add(PROFILE_SETTINGS_POSITION, SettingsFragment())
    }

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

    override fun getPageTitle(position: Int): CharSequence? {
        // Any position other than 0 gets the settings title. With a null context, both titles are
        // null.
        return if (position == PROFILE_ACCOUNT_POSITION) {
            context?.getString(R.string.UserProfile_SegmentedControl_Accounts)
        } else {
            context?.getString(R.string.Title_Settings)
        }
    }


    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        super.destroyItem(container, position, obj)
    }

    // Always recreate the pages when the data set changes
    override fun getItemPosition(obj: Any): Int = POSITION_NONE

    companion object {
        const val PROFILE_ACCOUNT_POSITION = 0
        const val PROFILE_SETTINGS_POSITION = 1
    }
}
