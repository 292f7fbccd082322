/*
 * Hosts a non-swipeable inner ViewPager2 of six gamepad pages: three pad types, each with a left
 * and a right page, indexed as type * 2 + side. The type menu and the side button both go through
 * setSubPager, which updates both icons, moves the inner pager and broadcasts the new page
 * together with this fragment's group and number. The sync button instead broadcasts the opposite
 * side's page of the current type. A receiver registered from onStart to onStop applies pages from
 * sync-sub broadcasts that carry a different group. Drags on a strip are turned into fake drags on
 * the parent PortraitFragment's pager for this group.
 */
package com.velvilio.emulkeyboard.ui.portrait

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.velvilio.emulkeyboard.GlobalSetting
import com.velvilio.emulkeyboard.MainActivity
import com.velvilio.emulkeyboard.R
import com.velvilio.emulkeyboard.ui.MainMenu
import com.velvilio.emulkeyboard.ui.PortraitFragment
import com.velvilio.emulkeyboard.ui.gamepad.GpDsLeftFragment
import com.velvilio.emulkeyboard.ui.gamepad.GpDsRightFragment
import com.velvilio.emulkeyboard.ui.gamepad.GpKeyLeftFragment
import com.velvilio.emulkeyboard.ui.gamepad.GpKeyRightFragment
import com.velvilio.emulkeyboard.ui.gamepad.GpXboxLeftFragment
import com.velvilio.emulkeyboard.ui.gamepad.GpXboxRightFragment

class GamepadFragment : Fragment() {

    private lateinit var mainActivity: MainActivity

    private lateinit var mainMenu: MainMenu

    /**
     * pagerGroup picks the parent pager and which GlobalSetting pair is consulted (0 or anything
     * else); pagerNumber is this fragment's position in that pager.
     */
    private var pagerGroup: Int = 0
    private var pagerNumber: Int = 0

    /**
     * Inner page index from 0 to 5, built as type * 2 + side; for example 3 is type 1, right side.
     */
    private var subPager: Int = 0

    private lateinit var layout: View
    private lateinit var viewPager: ViewPager2

    /**
     * True while the type option buttons (children 1 and up of layoutGameStyle) are visible.
     */
    private var menuGamepadExp: Boolean = false
    private lateinit var layoutGameStyle: LinearLayout
    private lateinit var typeBtn: ImageView

    /**
     * Indexed by subPager / 2 for the current type icon, and by child position minus one for each
     * option button.
     */
    private val menuImageRes = intArrayOf(
        R.drawable.btn_xbox,
        R.drawable.btn_playstation,
        R.drawable.btn_gamekey
    )

    private lateinit var sideBtn: ImageView

    /**
     * Indexed by subPager % 2: 0 for left, 1 for right.
     */
    private val menuSideRes = intArrayOf(
        R.drawable.btn_square_left,
        R.drawable.btn_square_right
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A missing key leaves the field at 0.
        arguments?.takeIf { it.containsKey("pagergroup_number") }?.apply {
            pagerGroup = getInt("pagergroup_number")
        }
        arguments?.takeIf { it.containsKey("pagerindex_number") }?.apply {
            pagerNumber = getInt("pagerindex_number")
        }

        mainActivity = activity as MainActivity
        layout = inflater.inflate(R.layout.fragment_gamepad, container, false)

        viewPager = layout.findViewById(R.id.vpSub)
        viewPager.offscreenPageLimit = 1
        // Swiping is off, so the inner page changes only through setCurrentItem calls made by this
        // fragment.
        viewPager.isUserInputEnabled = false
        viewPager.adapter = SubPagerStateAdapter(this)
        return layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Selecting the page waits for the first layout pass, by which point subPager has been set
        // below. The listener then removes itself, so it runs only once.
        viewPager.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                viewPager.setCurrentItem(subPager, false)
                viewPager.viewTreeObserver.removeOnGlobalLayoutListener(this)
                Log.i("GamepadFragment", "ViewPager-Game setCurrentItem: $subPager")
            }
        })

        mainMenu = MainMenu(mainActivity, layout, pagerGroup, pagerNumber)

        // The saved sub page is restored only if the stored main page for this group is this
        // fragment's pagerNumber; otherwise subPager stays 0.
        if (pagerGroup == 0) {
            if (GlobalSetting.mainPager1 == pagerNumber) {
                subPager = GlobalSetting.subPager1
            }
        } else {
            if (GlobalSetting.mainPager2 == pagerNumber) {
                subPager = GlobalSetting.subPager2
            }
        }

        layoutGameStyle = layout.findViewById(R.id.layoutGamePadMenu)
        typeBtn = layoutGameStyle.getChildAt(0) as ImageView
        // For example, subPager 5 shows menuImageRes[2].
        typeBtn.setImageResource(menuImageRes[subPager / 2])
        typeBtn.setOnClickListener {
            mainMenu.expMenu(false)
            expMenuGamepad(!menuGamepadExp)
        }

        // Child i uses menuImageRes[i - 1], so the layout can have at most three option children
        // after the type button.
        var i = 1
        val count: Int = layoutGameStyle.childCount
        while (i < count) {
            val typeIndex = i
            val typeMenuBtn = layoutGameStyle.getChildAt(i) as ImageView
            typeMenuBtn.setImageResource(menuImageRes[i - 1])
            typeMenuBtn.setOnClickListener {
                // The current side is kept: with subPager 3, picking child 3 gives (3 - 1) * 2 + 1
                // = 5.
                if (subPager / 2 != typeIndex - 1) {
                    typeBtn.setImageResource(menuImageRes[typeIndex - 1])
                    setSubPager((typeIndex - 1) * 2 + subPager % 2)
                }
                expMenuGamepad(false)
            }
            layoutGameStyle.getChildAt(i).visibility = View.GONE
            i++
        }

        // The side and sync buttons are wired only when the page is below 6.
        if (subPager < 6) {
            // Each sub page paired with the page for the other side of the same pad type
            val sidePage = mapOf(0 to 1, 1 to 0, 2 to 3, 3 to 2, 4 to 5, 5 to 4)

            val layoutSideMenu = layout.findViewById<LinearLayout>(R.id.layoutGameSideMenu)
            sideBtn = layoutSideMenu.getChildAt(0) as ImageView
            sideBtn.setImageResource(menuSideRes[subPager % 2])
            sideBtn.setOnClickListener {
                mainMenu.expMenu(false)
                setSubPager(sidePage[subPager]!!)
            }

            val syncBtn = layoutSideMenu.getChildAt(1)
            syncBtn.setOnClickListener {
                mainMenu.expMenu(false)

                // Sends the partner page without changing this fragment's own page.
                val syncIntent = Intent("velvilio.ui.gamepad_sync")
                syncIntent.putExtra(
                    "velvilio.ble.config_pager_para",
                    intArrayOf(pagerGroup, pagerNumber, sidePage[subPager]!!)
                )
                activity?.sendBroadcast(syncIntent)
            }
        }

        // Drags on this area are passed on to the parent pager
        val viewPagerDragArea = layout.findViewById<View>(R.id.vpDragArea)
        // Holds the touch x from ACTION_DOWN; each move drags by the distance from that point.
        var vpX = 0f
        viewPagerDragArea.setOnTouchListener { view, motionEvent ->

            mainMenu.expMenu(false)
            // Requires the parent to be a PortraitFragment; group 0 drives mViewPager1, any other
            // group drives mViewPager2.
            val vp: ViewPager2 = if (pagerGroup == 0) {
                (parentFragment as PortraitFragment).mViewPager1
            } else {
                (parentFragment as PortraitFragment).mViewPager2
            }

            // Any other action, such as ACTION_CANCEL, returns false and does not end the fake
            // drag.
            when (motionEvent.action) {

                MotionEvent.ACTION_DOWN -> {
                    vp.beginFakeDrag()
                    vpX = motionEvent.x
                    true
                }
                MotionEvent.ACTION_MOVE -> {
                    vp.fakeDragBy(motionEvent.x - vpX)
                    true
                }
                MotionEvent.ACTION_UP -> {
                    vp.endFakeDrag()
                    true
                }
                else -> false
            }

        }
    }

    inner class SubPagerStateAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

        /**
         * Positions follow type * 2 + side, matching the icon arrays and the sidePage pairs.
         */
        override fun getItemCount(): Int = 6

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> GpXboxLeftFragment()
                1 -> GpXboxRightFragment()
                2 -> GpDsLeftFragment()
                3 -> GpDsRightFragment()
                4 -> GpKeyLeftFragment()
                else -> GpKeyRightFragment()
            }
        }
    }

    /**
     * Choosing the current index does nothing, so no save broadcast is sent. The move is animated,
     * unlike the one made on first layout.
     */
    private fun setSubPager(index: Int) {
        if (subPager != index) {
            subPager = index
            typeBtn.setImageResource(menuImageRes[subPager / 2])
            sideBtn.setImageResource(menuSideRes[subPager % 2])
            viewPager.setCurrentItem(subPager)

            val saveIntent = Intent("velvilio.ui.change_pager_save")
            saveIntent.putExtra(
                "velvilio.ble.config_pager_para",
                intArrayOf(pagerGroup, pagerNumber, subPager)
            )
            activity?.sendBroadcast(saveIntent)
        }
    }

    /**
     * Child 0, the type button, is never hidden.
     */
    private fun expMenuGamepad(exp: Boolean) {
        var i = 1
        val count: Int = layoutGameStyle.childCount
        while (i < count) {
            layoutGameStyle.getChildAt(i).visibility = if (exp) View.VISIBLE else View.GONE
            i++
        }
        menuGamepadExp = exp
    }


    /**
     * Collapses both menus so the fragment does not come back with them open.
     */
    override fun onPause() {
        super.onPause()
        mainMenu.expMenu(false)
        expMenuGamepad(false)
    }

    /**
     * Registered here and unregistered in onStop, so sync broadcasts are handled only while the
     * fragment is started.
     */
    override fun onStart() {
        super.onStart()
        val filter = IntentFilter("velvilio.ui.gamepad_syncsub")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity?.let {
                it.registerReceiver(broadcastReceiver, filter, Context.RECEIVER_EXPORTED)
            }
        } else {
            activity?.registerReceiver(broadcastReceiver, filter)
        }
    }

    override fun onStop() {
        super.onStop()
        activity?.unregisterReceiver(broadcastReceiver)
    }

    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if ("velvilio.ui.gamepad_syncsub" == intent.action) {
                val conf = intent.getIntArrayExtra("velvilio.ble.config_pager_para")
                conf?.let {
                    val pageCount = viewPager.adapter?.itemCount ?: 0
                    // The array must hold at least three ints, the page must be one of the
                    // adapter's, and the sender's group must differ from this fragment's. For
                    // example, [1, 0, 2] sent to a group 0 fragment calls setSubPager(2).
                    if (it.size >= 3 && it[2] in 0 until pageCount && pagerGroup != it[0]) {
                        setSubPager(it[2])
                    }
                }
            }
        }
    }
}
