/*
 * Supplies the pages of one pager by turning a position into an input fragment and tagging it with
 * its pager group and position. PortraitFragment creates one adapter per pager, with group 0 or 1.
 */
package com.velvilio.emulkeyboard.ui.portrait

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.velvilio.emulkeyboard.ui.SectorType

/**
 * Page count shared with PortraitFragment, which derives each pager's offscreen limit from it.
 */
const val FragmentTotal = 4
class SectionsStateAdapter(fragment: Fragment, private val pagergroup: Int=0): FragmentStateAdapter(fragment) {
    // pager group:  0-the first view pager, 1-the second view pager
    override fun getItemCount(): Int {
        return FragmentTotal
    }

    override fun createFragment(position: Int): Fragment {
        // Positions are matched against SectorType indices; a position that matches none of them
        // falls back to a keyboard page.
        val fragment = when {
            position == SectorType.Keyboard.index -> {
                KeyboardFragment()
            }
            position == SectorType.Mousepad.index -> {
                MouseFragment()
            }
            position == SectorType.Gamepad.index -> {
                GamepadFragment()
            }
            position == SectorType.MediaController.index -> {
                MediaFragment()
            }
            else -> {
                KeyboardFragment()
            }
        }
        // Each page receives its pager group and position as arguments under these two keys.
        fragment.arguments = Bundle().apply {
            putInt("pagergroup_number", pagergroup)
            putInt("pagerindex_number", position)
        }
        return fragment
    }
}
