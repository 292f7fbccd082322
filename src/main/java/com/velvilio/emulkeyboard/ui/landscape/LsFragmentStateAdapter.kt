/*
 * Supplies the three landscape pages to the pager, mapping each position to its page fragment
 * through the SectorType indexes and passing the position to the page in its arguments.
 */
package com.velvilio.emulkeyboard.ui.landscape

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.velvilio.emulkeyboard.ui.SectorType

class LsFragmentStateAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    /**
     * Must match the number of SectorType pages mapped below; any other position falls back to the
     * keyboard page.
     */
    private val lsFragmentTotal = 3

    override fun getItemCount(): Int {
        return lsFragmentTotal
    }

    override fun createFragment(position: Int): Fragment {
        val lsFragment = when (position) {
            SectorType.Keyboard.index -> LsKeyboard()
            SectorType.Mousepad.index -> LsMouse()
            SectorType.Gamepad.index -> LsGamepad()
            else -> LsKeyboard()
        }
        lsFragment.arguments = Bundle().apply { putInt("pagerindex_number", position) }
        return lsFragment
    }

}
