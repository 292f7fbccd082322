/*
 * Shows one mouse page inside a parent pager group, with a drag strip and a single-page inner
 * pager holding a MousePointerFragment. Group and index come from the fragment arguments, and the
 * saved sub-page is restored from GlobalSetting once the view is created. Touches on the drag
 * strip move the parent PortraitFragment's pager for this group, since the inner pager ignores
 * user input. MainMenu is built in onViewCreated and collapsed on drag, on pause and on sub-page
 * change. A sub-page change broadcasts group, index and sub-page together.
 */
package com.velvilio.emulkeyboard.ui.portrait

import android.annotation.SuppressLint
import android.content.Intent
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
import com.velvilio.emulkeyboard.ui.MainMenu
import com.velvilio.emulkeyboard.ui.PortraitFragment
import com.velvilio.emulkeyboard.ui.mouse.MousePointerFragment

class MouseFragment: Fragment() {
    private lateinit var mainActivity: MainActivity
    private lateinit var mainMenu: MainMenu
    private lateinit var viewPager:ViewPager2

    /**
     * Group 0 selects mViewPager1 and the mainPager1/subPager1 pair, and any other value selects
     * the second set.
     */
    private var pagerGroup = 0
    private var pagerNumber = 0
    private var subPager = 0

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // When the arguments or a key are missing, the field keeps its default of 0.
        arguments?.takeIf { it.containsKey("pagergroup_number") }?.apply{
            pagerGroup = getInt("pagergroup_number")
        }
        arguments?.takeIf { it.containsKey("pagerindex_number") }?.apply{
            pagerNumber = getInt("pagerindex_number")
        }
        mainActivity = (activity as MainActivity)
        return inflater.inflate(R.layout.fragment_mouse, container, false)
    }
    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mainMenu = MainMenu(mainActivity, view, pagerGroup, pagerNumber)
        // The saved sub-page applies only when the saved main page equals this page's index, and
        // otherwise subPager stays 0.
        if (pagerGroup == 0){
            if (GlobalSetting.mainPager1 == pagerNumber) subPager = GlobalSetting.subPager1
        }else{
            if (GlobalSetting.mainPager2 == pagerNumber) subPager = GlobalSetting.subPager2
        }
        //按钮+手势监听
        val mouseMenu = view.findViewById<LinearLayout>(R.id.layoutMouseMenu)
        val vpDragArea = view.findViewById<View>(R.id.vpDragArea)
        // The first two children of the mouse menu are hidden on this page.
        mouseMenu.getChildAt(0).visibility = View.GONE
        mouseMenu.getChildAt(1).visibility = View.GONE
        // Drags on this area are forwarded to the parent pager as fake drags
        var startX = 0f
        // The parent fragment is cast to PortraitFragment on every touch, so it must be that type.
        // The menu is collapsed before each event is handled.
        vpDragArea.setOnTouchListener { _, motionEvent ->
            mainMenu.expMenu(false)
            val mainPager = if (pagerGroup == 0){
                (parentFragment as PortraitFragment).mViewPager1
            }else{
                (parentFragment as PortraitFragment).mViewPager2
            }
            when(motionEvent.action){
                MotionEvent.ACTION_DOWN -> {
                    mainPager.beginFakeDrag()
                    startX = motionEvent.x
                    true
                }
                MotionEvent.ACTION_MOVE -> {
                    // The offset is measured from the down position, not the last move. For
                    // example, down at x=100, then moves to 110 and 120, gives offsets of 10 and
                    // then 20.
                    val offsetX = (motionEvent.x - startX)
                    mainPager.fakeDragBy(offsetX)
                    true
                }
                MotionEvent.ACTION_UP -> {
                    mainPager.endFakeDrag()
                    true
                }
                else -> false
            }
        }
        viewPager = view.findViewById(R.id.vpSub)
        viewPager.offscreenPageLimit = 1
        // Swipes are ignored here, so the page changes only through setCurrentItem calls.
        viewPager.isUserInputEnabled = false
        viewPager.adapter = SubPagerStateAdapter(this)
        // The restore waits for the first global layout, and the listener then removes itself so
        // the restore runs only once.
        viewPager.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                viewPager.setCurrentItem(subPager, false)
                viewPager.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }
    override fun onPause() {
        super.onPause()
        // Collapses the menu so it is not left open when the page pauses.
        mainMenu.expMenu(false)
    }
    inner class SubPagerStateAdapter(fragment: Fragment): FragmentStateAdapter(fragment){
        /**
         * Every position returns a new MousePointerFragment, and the item count is fixed at 1.
         */
        override fun createFragment(position: Int): Fragment {
            return MousePointerFragment()
        }

        override fun getItemCount(): Int {
            return 1
        }
    }
    private fun setSubPager(index:Int){
        mainMenu.expMenu(false)
        // An unchanged index sends no broadcast. Otherwise the array carries the values in this
        // order: group, page index, sub-page.
        if (subPager != index) {
            subPager = index
            viewPager.currentItem = subPager
            activity?.sendBroadcast(Intent("velvilio.ui.change_pager_save").apply {
                putExtra("velvilio.ble.config_pager_para", intArrayOf(pagerGroup, pagerNumber, subPager))
            })
        }
    }
}
