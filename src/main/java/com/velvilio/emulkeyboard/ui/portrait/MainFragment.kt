/*
 * Shows the portrait control screen: two stacked ViewPager2 pagers, built from
 * SectionsStateAdapter with indices 0 and 1, plus a toolbar that opens settings or switches to
 * LandscapeFragment. Pager state moves through broadcasts. Each page selection sends
 * "velvilio.ui.change_pager_save" with [pager, position, -1]. The receiver, active only between
 * onResume and onPause, selects pages, mirrors gamepad sync, swaps the pagers on screen and
 * applies GlobalSetting.alpha. onResume restores the pages saved in GlobalSetting, and onStop
 * stops GameRotation and clears the reports for five report types through mainActivity.
 */
package com.velvilio.emulkeyboard.ui.portrait

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.velvilio.emulkeyboard.GlobalSetting
import com.velvilio.emulkeyboard.MainActivity
import com.velvilio.emulkeyboard.R
import com.velvilio.emulkeyboard.hid.ReportType
import com.velvilio.emulkeyboard.ui.LandscapeFragment
import com.velvilio.emulkeyboard.utils.GameRotation

import java.io.File

class MainFragment : Fragment() {
    private lateinit var layoutFragment: ViewGroup
    private lateinit var mPagerAdapter1: SectionsStateAdapter
    private lateinit var mPagerAdapter2: SectionsStateAdapter
    lateinit var mViewPager1: ViewPager2
    lateinit var mViewPager2: ViewPager2
    /**
     * True while the pagers are shown swapped. It flips on every swap broadcast. Only translationY
     * changes, so each view's top stays at its layout position and the offsets below can be
     * computed from it.
     */
    var swaped: Boolean = false
    private lateinit var mainActivity: MainActivity

    private val toolbarListener: Toolbar.OnMenuItemClickListener =
        object : Toolbar.OnMenuItemClickListener {
            // Returns true for the two handled items and false for any other, so unhandled items
            // are passed on.
            override fun onMenuItemClick(item: MenuItem): Boolean {
                when (item.itemId) {
                    R.id.menuSetting -> {
                        mainActivity.showSettingDialog()
                    }
                    R.id.menuScreen -> {
                        // The new LandscapeFragment is stored in mainActivity.subfragment before
                        // it replaces this fragment in R.id.container.
                        mainActivity.subfragment = LandscapeFragment()
                        (activity as AppCompatActivity).supportFragmentManager
                            .beginTransaction()
                            .replace(R.id.container, mainActivity.subfragment)
                            .commit()
                    }
                    else -> {
                        return false
                    }
                }
                return true
            }
        }

    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if ("velvilio.ui.select_pager_item" == action) {
                // The extra is read as [pager, item, from]; a missing extra ends handling
                // silently.
                val parameters: IntArray =
                    intent.getIntArrayExtra("velvilio.ble.config_pager_para")
                        ?: return
                val pager = parameters[0]
                val item = parameters[1]
                val from = parameters[2]
                // Only requests whose third value is -1 move a pager; any other value is ignored.
                // Pager 0 means mViewPager1, and any other value means mViewPager2.
                if (from == -1) {
                    if (pager == 0)
                        mViewPager1.currentItem = item
                    else
                        mViewPager2.currentItem = item
                }
            } else if ("velvilio.ui.swap_pageritem" == action) {
                swaped = !swaped
                if (swaped) {
                    // Each pager moves by the distance between the two tops. For example, tops of
                    // 100 and 600 give +500 to pager 1 and -500 to pager 2, which exchanges their
                    // places over 300 ms.
                    val animator1 = ObjectAnimator.ofFloat(
                        mViewPager1, "translationY",
                        (mViewPager2.top - mViewPager1.top).toFloat()
                    )
                    val animator2 = ObjectAnimator.ofFloat(
                        mViewPager2, "translationY",
                        (mViewPager1.top - mViewPager2.top).toFloat()
                    )

                    val set = AnimatorSet()
                    set.playTogether(animator1, animator2)
                    set.duration = 300
                    set.start()
                } else {
                    // Animating both back to 0 returns them to their layout positions.
                    val animator1 = ObjectAnimator.ofFloat(
                        mViewPager1,
                        "translationY", 0f
                    )
                    val animator2 = ObjectAnimator.ofFloat(
                        mViewPager2,
                        "translationY", 0f
                    )
                    val set = AnimatorSet()
                    set.playTogether(animator1, animator2)
                    set.duration = 300
                    set.start()
                }
            } else if ("velvilio.ui.gamepad_sync" == action) {
                val parameters: IntArray =
                    intent.getIntArrayExtra("velvilio.ble.config_pager_para")
                        ?: return
                // The third element is not read for this action.
                val pager = parameters[0]
                val item = parameters[1]
                // Mirror the change onto the other pager
                if (pager == 0)
                    mViewPager2.currentItem = item
                else
                    mViewPager1.currentItem = item
            } else if ("velvilio.ui.change_keybtn_alpha" == action) {
                // Maps the setting to an alpha value: 50 gives 1.0 and 30 gives 0.8. onCreateView
                // uses the same formula.
                mViewPager1.alpha = (GlobalSetting.alpha + 50).toFloat() / 100.0f
                mViewPager2.alpha = (GlobalSetting.alpha + 50).toFloat() / 100.0f
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mainActivity = activity as MainActivity
        val view = inflater.inflate(R.layout.fragment_main, container, false)
        layoutFragment = view as ViewGroup
        // Locks this screen to portrait. The landscape screen is a separate fragment.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        val toolbar: Toolbar = view.findViewById(R.id.toolbar)
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        toolbar.setOnMenuItemClickListener(toolbarListener)
        // A custom "mainimage.png" in the app's files directory replaces the default portrait
        // background when it exists.
        val mainImage = File(activity?.filesDir, "mainimage.png")
        if (!mainImage.exists()) {
            layoutFragment.setBackgroundResource(R.drawable.img_portrait)
        } else {
            // The ImageView is used only to load the file into a drawable, which then becomes the
            // layout background.
            val mainImageView = ImageView(activity as Context)
            mainImageView.setImageURI(Uri.parse(mainImage.absolutePath))
            layoutFragment.background = mainImageView.drawable
        }
        mPagerAdapter1 = SectionsStateAdapter(this, 0)
        mPagerAdapter2 = SectionsStateAdapter(this, 1)
        mViewPager1 = layoutFragment.findViewById(R.id.viewpage1)
        mViewPager1.offscreenPageLimit = 3
        // Swiping is disabled, so pages change only through setCurrentItem calls from the receiver
        // or onResume.
        mViewPager1.isUserInputEnabled = false
        mViewPager1.adapter = mPagerAdapter1
        mViewPager1.alpha = (GlobalSetting.alpha + 50).toFloat() / 100.0f

        mViewPager2 = layoutFragment.findViewById(R.id.viewpage2)
        mViewPager2.offscreenPageLimit = 3
        mViewPager2.isUserInputEnabled = false
        mViewPager2.adapter = mPagerAdapter2
        mViewPager2.alpha = (GlobalSetting.alpha + 50).toFloat() / 100.0f

        // Fires for programmatic changes too, including the restore in onResume. Each selection is
        // broadcast with this pager's index (0 here, 1 below), the position and -1.
        mViewPager1.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                val intent = Intent("velvilio.ui.change_pager_save")
                intent.putExtra(
                    "velvilio.ble.config_pager_para",
                    intArrayOf(0, position, -1)
                )
                activity?.sendBroadcast(intent)
            }
        })
        mViewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                val intent = Intent("velvilio.ui.change_pager_save")
                intent.putExtra(
                    "velvilio.ble.config_pager_para",
                    intArrayOf(1, position, -1)
                )
                activity?.sendBroadcast(intent)
            }
        })
        return view
    }

    override fun onResume() {
        super.onResume()

        // The receiver is registered here and unregistered in onPause, so broadcasts sent while
        // the fragment is paused are not received.
        val filter = IntentFilter("velvilio.ui.select_pager_item")
        filter.addAction("velvilio.ui.swap_pageritem")
        filter.addAction("velvilio.ui.gamepad_sync")
        filter.addAction("velvilio.ui.change_keybtn_alpha")
        // From API 33, registerReceiver takes an export flag; this receiver is registered as
        // exported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            activity?.registerReceiver(broadcastReceiver, filter, Context.RECEIVER_EXPORTED)
        else
            activity?.registerReceiver(broadcastReceiver, filter)

        // After a 200 ms delay, both pagers jump to the saved positions in GlobalSetting without
        // smooth scrolling.
        Handler().postDelayed({
            mViewPager1.setCurrentItem(GlobalSetting.mainPager1, false)
            mViewPager2.setCurrentItem(GlobalSetting.mainPager2, false)
        }, 200)
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume. Each resume registers the receiver once and
        // each pause removes it.
        activity?.unregisterReceiver(broadcastReceiver)
    }

    override fun onStop() {
        super.onStop()
        // Runs whenever the fragment stops, including when the toolbar replaces it with
        // LandscapeFragment. It stops GameRotation and clears keyboard, mouse, touch pen, gamepad
        // and consumer reports.
        GameRotation.stop()
        mainActivity.clearReport(ReportType.Keyboard)
        mainActivity.clearReport(ReportType.Mouse)
        mainActivity.clearReport(ReportType.TouchPen)
        mainActivity.clearReport(ReportType.GamepadIn)
        mainActivity.clearReport(ReportType.Consumer)
    }

    companion object {
        /**
         * Takes no arguments and sets no state; all setup happens in onCreateView.
         */
        fun newInstance(): MainFragment {
            return MainFragment()
        }
    }
}
