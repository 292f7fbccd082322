/*
 * Hosts one page of a two-group main pager with a menu, two icon buttons that switch between two
 * sub-pages, and a strip whose touches drag the parent's main pager. The group and page index come
 * from the arguments in onCreateView. onViewCreated then restores the saved sub-page from
 * GlobalSetting, builds the menu, wires the buttons and the drag strip, and sets up the sub pager
 * last. Each sub-page choice is broadcast as a group, page and sub-page triple, and onPause
 * collapses the menu.
 */
package com.velvilio.emulkeyboard.ui.portrait

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.velvilio.emulkeyboard.GlobalSetting
import com.velvilio.emulkeyboard.R
import com.velvilio.emulkeyboard.ui.MainMenu
import com.velvilio.emulkeyboard.ui.launch.AlAcFragment

class LaunchFragment : Fragment() {
    private lateinit var mainMenu: MainMenu
    //the pager position and the sub-pager status
    private var pagerGroup = 0
    private var pagerNumber = 0
    private var subPager = 0
    //the view pager for the sub-pages
    private lateinit var pagerAdapter: SubPagerStateAdapter
    private lateinit var viewPager: ViewPager2


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val args = arguments
        // A missing key keeps the default of 0, so a fragment with no arguments acts as group 0,
        // page 0.
        if (args != null && args.containsKey("pagergroup_number")) {
            pagerGroup = args.getInt("pagergroup_number")
        }
        if (args != null && args.containsKey("pagerindex_number")) {
            pagerNumber = args.getInt("pagerindex_number")
        }
        return inflater.inflate(R.layout.fragment_launch, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mainMenu = MainMenu(activity!!, view, pagerGroup, pagerNumber)
        // The saved sub-page is used only when this page is the one stored as current for its
        // group. For example, group 1, page 2 with mainPager2 == 2 takes subPager2. Any other page
        // starts at sub-page 0.
        if(pagerGroup == 0) {
            if(GlobalSetting.mainPager1 == pagerNumber) {subPager = GlobalSetting.subPager1}
        }else {
            if(GlobalSetting.mainPager2 == pagerNumber) {subPager = GlobalSetting.subPager2}
        }

        //set the icon button to change sub-pager
        val linearLayout = view.findViewById<LinearLayout>(R.id.layoutLaunchMenu)
        // The first two children of the menu layout must be ImageViews. Child 0 selects sub-page 0
        // and child 1 selects sub-page 1.
        val imageButton01 = linearLayout.getChildAt(0) as ImageView
        imageButton01.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v:View) {
                setSubPager(0)
            }
        })
        val imageButton02 = linearLayout.getChildAt(1) as ImageView
        imageButton02.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v:View) {
                setSubPager(1)
            }
        })
        //use the touch area for main ViewPager2 to slide over the pager
        val viewPagerDragArea = view.findViewById<View>(R.id.vpDragArea)
        viewPagerDragArea.setOnTouchListener (object: View.OnTouchListener {
            var startX = 0f
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                //find the main pager 1 or 2
                var vp1: ViewPager2
                // The parent must be a MainFragment. Group 0 drives mViewPager1 and any other
                // group drives mViewPager2, looked up again on every event.
                if(pagerGroup == 0) { vp1 = (parentFragment as MainFragment).mViewPager1 }
                else { vp1 = (parentFragment as MainFragment).mViewPager2 }

                when (event.action) {
                    // Returning true on the down event keeps the move and up events coming to this
                    // listener.
                    MotionEvent.ACTION_DOWN -> {
                        startX = event.x
                        vp1.beginFakeDrag()
                        return true
                    }
                    MotionEvent.ACTION_MOVE -> {
                        // The offset is measured from the x recorded at touch-down.
                        vp1.fakeDragBy(event.x - startX)
                        return true
                    }
                    MotionEvent.ACTION_UP -> {
                        vp1.endFakeDrag()
                        return true
                    }
                }
                return false
            }
        })
        //initial the sub view pager
        pagerAdapter = SubPagerStateAdapter(this)
        viewPager = view.findViewById<ViewPager2>(R.id.vpSub)
        // Swiping is off, so the sub-page changes only through the buttons.
        viewPager.setUserInputEnabled(false)
        viewPager.setAdapter(pagerAdapter)
        // Applies the restored sub-page, or 0.
        viewPager.setCurrentItem(subPager)
    }



    override fun onPause() {
        super.onPause()
        // Collapses the menu whenever the page stops being active.
        mainMenu.expMenu(false)
    }

    /**
     * A simple pager adapter that represents 2 AlAcFragment objects, in
     * sequence.
     */
    inner class SubPagerStateAdapter(fragment: Fragment) :
        FragmentStateAdapter(fragment) {
        override fun createFragment(position: Int): Fragment {
            //create sub-pager fragment
            val alllaunchfragment = AlAcFragment()
            val bundle = Bundle()
            //use the position as index number
            bundle.putInt("subpager_number", position)
            alllaunchfragment.arguments = bundle
            return alllaunchfragment
        }

        override fun getItemCount(): Int {
            // Fixed at two, one per menu button.
            return 2
        }
    }

    private fun setSubPager(index:Int) {
        subPager = index
        viewPager.setCurrentItem(subPager)

        // The extra is an int array of group, main page and sub-page. Tapping the second button on
        // group 0, page 3 sends [0, 3, 1].
        val localIntent = Intent("velvilio.ui.change_pager_save")
        val tmpPager: IntArray = intArrayOf(pagerGroup, pagerNumber, subPager)
        localIntent.putExtra("velvilio.ble.config_pager_para", tmpPager)
        activity?.sendBroadcast(localIntent)
    }
}
