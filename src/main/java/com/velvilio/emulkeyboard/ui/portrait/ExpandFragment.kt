/*
 * Shows one page of a parent portrait pager, with a menu row that switches an inner ViewPager2
 * between a common expanded keyboard (position 0) and custom pads (positions 1 to 4). Arguments
 * say which parent pager group and index this page is, and a sub page stored in GlobalSetting for
 * that page is restored after the first layout. Choosing a menu entry moves the inner pager and
 * broadcasts the group, index and sub page. Adding a pad broadcasts a refresh that the receiver,
 * registered from onStart to onStop, turns into menu visibility changes. A drag strip passes
 * horizontal touches to the parent pager as a fake drag.
 */
package com.velvilio.emulkeyboard.ui.portrait

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.velvilio.emulkeyboard.GlobalSetting
import com.velvilio.emulkeyboard.MainActivity
import com.velvilio.emulkeyboard.R
import com.velvilio.emulkeyboard.keyinfo.CustomInfo
import com.velvilio.emulkeyboard.keyinfo.PadType
import com.velvilio.emulkeyboard.ui.MainMenu
import com.velvilio.emulkeyboard.ui.PortraitFragment
import com.velvilio.emulkeyboard.ui.keyboard.CustomPadFragment
import com.velvilio.emulkeyboard.ui.keyboard.KbCommonFragment

class ExpandFragment : Fragment() {

    private lateinit var layoutMenu: LinearLayout
    private lateinit var mainActivity: MainActivity
    private lateinit var viewPager: ViewPager2
    private lateinit var mainMenu: MainMenu
    /**
     * Group 0 selects mViewPager1, mainPager1 and subPager1; any other value selects the second
     * set.
     */
    private var pagerGroup: Int = 0
    private var pagerNumber = 0
    /**
     * Inner pager position: 0 is the common keyboard, 1 to 4 is a custom pad number.
     */
    private var subPager = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A missing key leaves the default of 0.
        arguments?.run {
            if (this.containsKey("pagergroup_number"))
                pagerGroup = getInt("pagergroup_number", 0)
            if (this.containsKey("pagerindex_number"))
                pagerNumber = getInt("pagerindex_number", 0)
        }
        // The cast throws if the fragment is hosted by another activity type.
        mainActivity = activity as MainActivity
        val root = inflater.inflate(R.layout.fragment_expand, container, false)
        layoutMenu = root.findViewById(R.id.layoutMenu)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mainMenu = MainMenu(mainActivity, view, pagerGroup, pagerNumber)
        // The stored sub page applies only when the stored main page equals this page; otherwise
        // subPager stays 0.
        if (pagerGroup == 0) {
            if (GlobalSetting.mainPager1 == pagerNumber)
                subPager = GlobalSetting.subPager1
        } else {
            if (GlobalSetting.mainPager2 == pagerNumber)
                subPager = GlobalSetting.subPager2
        }

        // Menu children 0 to 4 match inner pager positions one to one.
        for (i in 0..4) {
            layoutMenu.getChildAt(i).setOnClickListener {
                setSubPager(i)
            }
        }

        layoutMenu.getChildAt(5).setOnClickListener {
            if (!GlobalSetting.customEditLock) {
                // The value returned by appendNewCustomPad is used as the page to open;
                // setSubPager ignores it if it exceeds countOfCustomPad.
                setSubPager(CustomInfo.appendNewCustomPad())
                activity?.sendBroadcast(Intent("velvilio.ui.update_custom_pad"))
            }
        }

        updateCustomMenu()

        val vpDragArea = view.findViewById<View>(R.id.vpDragArea)
        var startX = 0f

        // Dragging this area scrolls the parent pager
        vpDragArea.setOnTouchListener { _, event ->
            mainMenu.expMenu(false)
            // The parent pager is looked up on every touch event, which requires the parent
            // fragment to be a PortraitFragment.
            var mViewPager = when (pagerGroup) {
                0 ->
                    (parentFragment as PortraitFragment).mViewPager1
                else ->
                    (parentFragment as PortraitFragment).mViewPager2
            }
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    mViewPager.beginFakeDrag()
                    startX = event.x
                }
                MotionEvent.ACTION_MOVE -> {
                    // startX is set only on ACTION_DOWN, so each move passes the distance from the
                    // touch-down point: down at 100 and move at 130 gives fakeDragBy(30).
                    val dragX = event.x - startX
                    mViewPager.fakeDragBy(dragX)
                }
                MotionEvent.ACTION_UP -> {
                    mViewPager.endFakeDrag()
                }
                else -> return@setOnTouchListener false
            }
            // Returning true consumes the down, move and up events, so the strip keeps receiving
            // the rest of the gesture.
            true
        }

        viewPager = view.findViewById(R.id.vpSub)
        viewPager.offscreenPageLimit = 1
        // Swipes cannot change the inner page, so it changes only through setSubPager or the
        // first-layout jump.
        viewPager.isUserInputEnabled = false
        viewPager.adapter = SubPagerStateAdapter(this)

        viewPager.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Runs once after the first layout so the pager can jump without animation; a
                // saved sub page past the current custom pad count falls back to page 1, or to
                // page 0 when no custom pad exists.
                if (subPager > CustomInfo.countOfCustomPad) subPager = minOf(1, CustomInfo.countOfCustomPad)
                viewPager.setCurrentItem(subPager, false)
                viewPager.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    override fun onPause() {
        super.onPause()
        // Pausing collapses the expanded menu.
        mainMenu.expMenu(false)
    }

    override fun onStart() {
        super.onStart()
        val intentFilter = IntentFilter("velvilio.ui.update_custom_pad")
        // From API 33 the receiver needs an explicit export flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            activity?.registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_EXPORTED)
        else
            activity?.registerReceiver(broadcastReceiver, intentFilter)
    }

    override fun onStop() {
        super.onStop()
        // Unregistering here pairs with the registration in onStart.
        activity?.unregisterReceiver(broadcastReceiver)
    }


    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "velvilio.ui.update_custom_pad" -> {
                    updateCustomMenu()
                }
            }
        }
    }

    private fun setSubPager(mode: Int) {
        mainMenu.expMenu(false)
        // Choosing the current page, or a pad above the count, does nothing and sends no
        // broadcast; with two pads, mode 3 is ignored.
        if (subPager != mode && mode <= CustomInfo.countOfCustomPad) {
            subPager = mode
            viewPager.setCurrentItem(subPager)
            val intent = Intent("velvilio.ui.change_pager_save")
            // The extra is an array in the order group, index, sub page.
            intent.putExtra("velvilio.ble.config_pager_para", intArrayOf(pagerGroup, pagerNumber, subPager))
            activity?.sendBroadcast(intent)
        }
    }

    /**
     * With two pads, children 1 and 2 show, 3 and 4 are hidden, and the add entry stays visible
     * until there are four pads.
     */
    fun updateCustomMenu() {
        for (i in 1..4) {
            val child = layoutMenu.getChildAt(i)
            if (i <= CustomInfo.countOfCustomPad) {
                child.visibility = View.VISIBLE
            } else {
                child.visibility = View.GONE
            }
        }
        layoutMenu.getChildAt(5).visibility =
            if (CustomInfo.countOfCustomPad < 4)
                View.VISIBLE
            else
                View.GONE
    }

    /**
     * Always reports five pages, whatever the pad count; positions above the count can only be
     * reached through the first-layout jump, because the menu hides them and setSubPager rejects
     * them.
     */
    inner class SubPagerStateAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> KbCommonFragment.newInstance(PadType.EXP)
                else -> CustomPadFragment.newInstance(position)
            }
        }

        override fun getItemCount(): Int {
            return 5
        }
    }
}
