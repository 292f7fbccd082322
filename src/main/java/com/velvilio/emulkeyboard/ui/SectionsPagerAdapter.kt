/*
 * Supplies the pager's three pages: the keyboard at position 0, the mouse at 1, and the gamepad
 * for any other position. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is
 * resumed, so MouseFragment's onResume runs only when its page is current.
 */
package com.velvilio.emulkeyboard.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

const val PagerTotal =3
class SectionsPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * This holds the fragment most recently created by getItem, which is not necessarily the page
     * on screen.
     */
    private var mCurrentFragment: Fragment? = null

    override fun getItem(position: Int): Fragment {
        // getItem is called to instantiate the fragment for the given page.
        mCurrentFragment = when (position) {
            0 -> KeyboardFragment.newInstance(position)
            1 -> MouseFragment.newInstance(position)
            else -> GamepadFragment.newInstance(position)
        }

        return mCurrentFragment!!
    }

    override fun getCount(): Int {
        // Show 3 total pages.
        return PagerTotal
    }

}
