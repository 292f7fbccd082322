/*
 * Hosts one page of the portrait keyboard. It reads its group and page index from the arguments,
 * builds a five-page inner ViewPager2 (four KbCommonFragment pads plus one IME input page) and
 * restores the saved sub-page from GlobalSetting after the first layout. Menu buttons switch
 * sub-pages and broadcast the new group, page and sub-page for saving. A blank strip forwards
 * touches to the parent PortraitFragment's pager by fake drag. While started, a receiver appends
 * text to the "Show Words" view, trims it or clears it, and onPause closes the menu and clears
 * that text.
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
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.velvilio.emulkeyboard.GlobalSetting
import com.velvilio.emulkeyboard.MainActivity
import com.velvilio.emulkeyboard.R
import com.velvilio.emulkeyboard.keyinfo.PadType
import com.velvilio.emulkeyboard.ui.MainMenu
import com.velvilio.emulkeyboard.ui.PortraitFragment
import com.velvilio.emulkeyboard.ui.keyboard.KbCommonFragment
import com.velvilio.emulkeyboard.ui.keyboard.KbImeInputFragment

/**--------------------------------------------------------------------------------------------------------------
 *  Keyboard portrait fragment
 *-------------------------------------------------------------------------------------------------------------*/
class KeyboardFragment : Fragment() {
    private lateinit var currentView: View
    private lateinit var mainActivity: MainActivity
    private lateinit var viewPager: ViewPager2
    private lateinit var mainMenu: MainMenu
    private lateinit var tvShowStr: TextView
    /**
     * Chooses the parent side: 0 means mViewPager1 and GlobalSetting.mainPager1/subPager1, and any
     * other value means the second set; it stays 0 when the argument is absent.
     */
    private var pagerGroup = 0
    private var pagerNumber = 0
    /**
     * Index of the inner page shown, in 0 until keyboardPageNumber; set from GlobalSetting in
     * onViewCreated and changed only by setSubPager.
     */
    private var subPager = 0
    /**
     * Used both as the adapter's item count and as the number of menu children wired up, so
     * layoutKeyboardMenu needs at least this many children and createFragment must cover every
     * index below it.
     */
    val keyboardPageNumber = 5

    /**--------------------------------------------------------------------------------------------------------
     * Initialization
     *-------------------------------------------------------------------------------------------------------*/
    // Initialize fragment
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Get parameters of page group and index
        if (arguments?.containsKey("pagergroup_number") == true) {
            pagerGroup = requireArguments().getInt("pagergroup_number")
        }
        if (arguments?.containsKey("pagerindex_number") == true) {
            pagerNumber = requireArguments().getInt("pagerindex_number")
        }
        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        mainActivity = activity as MainActivity
        currentView = inflater.inflate(R.layout.fragment_keyboard, container, false)
        // ViewPager2 to switch keyboard pages
        viewPager = currentView.findViewById(R.id.vpSub) as ViewPager2
        viewPager.offscreenPageLimit = 1            // Need only off-screen rendering of one page
        viewPager.isUserInputEnabled = false        // User cannot slide through ViewPager2
        viewPager.adapter = SubPagerStateAdapter(this)
        return currentView
    }

    // Set page index for KeyboardFragment
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // onGlobalLayout runs after onViewCreated returns, so it sees the subPager restored below;
        // removing the listener makes later layouts leave the user's page alone, and passing false
        // jumps to the page without animation.
        viewPager.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                viewPager.setCurrentItem(subPager, false)
                viewPager.viewTreeObserver.removeOnGlobalLayoutListener(this)
                Log.i("KeyboardFragment", "ViewPager-Keyboard setCurrentItem: $subPager")
            }
        })
        // MainMenu
        mainMenu = MainMenu(mainActivity, currentView, pagerGroup, pagerNumber)
        // Get subPager from GlobalSetting
        if (pagerGroup == 0) {
            // The saved sub-page is restored only if this fragment is the page recorded as current
            // for its group; otherwise subPager stays 0.
            if (GlobalSetting.mainPager1 == pagerNumber) subPager = GlobalSetting.subPager1
        } else {
            if (GlobalSetting.mainPager2 == pagerNumber) subPager = GlobalSetting.subPager2
        }

        // "Show Words" can be cleared by clicking
        tvShowStr = currentView.findViewById(R.id.tvShowStr) as TextView
        tvShowStr.text = ""
        tvShowStr.setOnClickListener {
            tvShowStr.text = ""
        }

        // "Menu" for switching subpages
        val layoutKeyboardMenu = currentView.findViewById(R.id.layoutKeyboardMenu) as LinearLayout
        for (index in 0 until keyboardPageNumber) {
            val buttonTextView = layoutKeyboardMenu.getChildAt(index)
            // Each lambda captures its own loop index, so button N calls setSubPager(N).
            buttonTextView.setOnClickListener {
                setSubPager(index)
            }
        }

        // vpDragArea is a blank area used to drag the parent ViewPager by FakeDrag
        val vpDragArea = currentView.findViewById(R.id.vpDragArea) as View
        // X position recorded at ACTION_DOWN and shared by later events of the same gesture.
        var dragTouchX = 0f
        vpDragArea.setOnTouchListener{ _, motionEvent ->
            // Close MainMenu while dragging
            mainMenu.expMenu(false)
            // The parent pager is looked up on every touch event; the cast assumes the parent
            // fragment is a PortraitFragment.
            val viewPager = if (pagerGroup == 0) (parentFragment as PortraitFragment).mViewPager1 else (parentFragment as PortraitFragment).mViewPager2
            when (motionEvent.action) {
                // Start FakeDrag and record current X coordinate
                MotionEvent.ACTION_DOWN -> {
                    viewPager.beginFakeDrag()
                    dragTouchX = motionEvent.x
                    true
                }
                // End FakeDrag
                MotionEvent.ACTION_UP -> {
                    viewPager.endFakeDrag()
                    true
                }
                // During FakeDrag, move the distance of X-coordinate changes
                MotionEvent.ACTION_MOVE -> {
                    // dragTouchX is not updated here, so each call receives the distance from the
                    // ACTION_DOWN point.
                    viewPager.fakeDragBy(motionEvent.x - dragTouchX)
                    true
                }
                else -> false
            }
        }
    }

    /**--------------------------------------------------------------------------------------------------------
     * ViewPager (switch sub-pages)
     *-------------------------------------------------------------------------------------------------------*/
    // ViewPager for SubPager (view other fragments in this main-level fragment)
    inner class SubPagerStateAdapter(fragment: Fragment): FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int = keyboardPageNumber
        /**
         * Positions 0–3 index padList (ABC, NUM, FUNC, CALC in that order), and position 4 creates
         * the IME input page for this pagerGroup.
         */
        override fun createFragment(position: Int): Fragment = if (position < 4) {
            KbCommonFragment.newInstance(padList[position])
        } else {
            KbImeInputFragment.newInstance(pagerGroup)
        }
    }
    /**
     * As a property initializer this runs when the fragment is constructed, before the adapter can
     * call createFragment; its order must match the menu buttons.
     */
    val padList = listOf(PadType.ABC, PadType.NUM, PadType.FUNC, PadType.CALC)

    // Set sub-page's index
    private fun setSubPager(index: Int) {
        // Close Menu
        mainMenu.expMenu(false)
        // Tapping the button of the page already shown only closes the menu, with no page change
        // and no broadcast.
        if (subPager != index) {
            // Switch viewPager item
            subPager = index
            viewPager.currentItem = subPager
            // Save config
            val intent = Intent("velvilio.ui.change_pager_save")
            // The extra is the triple (group, page, sub-page): for group 1, page 2 and button 3 it
            // is [1, 2, 3].
            intent.putExtra("velvilio.ble.config_pager_para", intArrayOf(pagerGroup, pagerNumber, subPager))
            mainActivity.sendBroadcast(intent)
        }
    }

    /**--------------------------------------------------------------------------------------------------------
     * Register broadcast for receiving events
     *-------------------------------------------------------------------------------------------------------*/
    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // Registered only from onStart, which runs after onViewCreated has set tvShowStr.
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if ("velvilio.ui.key_input_word" == action) {
                val tmpStr = intent.getStringExtra("velvilio.ble.config_value_para")
                // A word broadcast without the string extra clears the display instead of
                // appending.
                if (tmpStr == null) {
                    tvShowStr.text = ""
                } else {
                    // Add string words to "Show Words"
                    val oldStr = tvShowStr.text.toString()
                    tvShowStr.text = oldStr + tmpStr
                }
            } else if ("velvilio.ui.key_input_clear" == action) {
                // A true flag clears everything; false or a missing flag drops the last character,
                // so "abc" becomes "ab", and empty text stays empty.
                if (intent.getBooleanExtra("velvilio.ble.config_status_para", false)) {
                    tvShowStr.text = ""
                } else {
                    val oldStr = tvShowStr.text.toString()
                    if (oldStr.isNotEmpty()) tvShowStr.text = oldStr.substring(0, oldStr.length - 1)
                }
            }
        }
    }

    // Register broadcasting
    override fun onStart() {
        super.onStart()
        val intentFilter = IntentFilter("velvilio.ui.key_input_word")
        intentFilter.addAction("velvilio.ui.key_input_clear")
        // From API 33 on, registerReceiver needs an explicit export flag, so the older overload is
        // kept for earlier versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity?.registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_EXPORTED)
        } else {
            activity?.registerReceiver(broadcastReceiver, intentFilter)
        }
    }

    // Unregister broadcasting
    override fun onStop() {
        super.onStop()
        // Pairs with the registration in onStart so each start/stop cycle registers and
        // unregisters the receiver once.
        activity?.unregisterReceiver(broadcastReceiver)
    }

    /**--------------------------------------------------------------------------------------------------------
     * Pause: close menu and clear "Show Words"
     *-------------------------------------------------------------------------------------------------------*/
    override fun onPause() {
        super.onPause()
        mainMenu.expMenu(false)
        // Text shown before the pause is discarded, so the display starts empty when the page
        // resumes.
        tvShowStr.text = ""
    }
}
