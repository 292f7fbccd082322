/*
 * Shows two stacked ViewPager2 pagers on a screen locked to portrait, and both page over the same
 * four input fragments from SectionsStateAdapter, each with its own group number. onCreateView
 * inflates the layout and picks a background. It then wires both pagers, broadcasts each page
 * change as [group, position, -1], and restores each pager's saved page after the first layout.
 * While the fragment is resumed, a receiver lets other components select pages, swap the two
 * pagers on screen, mirror a page onto the other pager, or refresh transparency. onStop stops
 * GameRotation and asks MainActivity to clear reports of five types.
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
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.velvilio.emulkeyboard.GlobalSetting
import com.velvilio.emulkeyboard.MainActivity
import com.velvilio.emulkeyboard.R
import com.velvilio.emulkeyboard.hid.ReportType
import com.velvilio.emulkeyboard.utils.GameRotation

import java.io.File

class PortraitFragment : Fragment() {
    companion object {
        fun newInstance() = PortraitFragment()
    }
    private lateinit var  layoutFragment: ViewGroup
    private lateinit var mainActivity: MainActivity
    private lateinit var mPagerAdapter1 : SectionsStateAdapter
    private lateinit var mPagerAdapter2 : SectionsStateAdapter
    lateinit var mViewPager1: ViewPager2
    lateinit var mViewPager2: ViewPager2
    /**
     * Tracks whether the pagers are currently drawn swapped; each swap broadcast toggles it, and
     * it decides whether the next animation moves them apart or back.
     */
    var swaped:Boolean = false
    val TAG = "PortraitFragment"
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The cast throws if the host activity is not a MainActivity; the reference is kept for
        // onStop.
        mainActivity = (activity as MainActivity)
        layoutFragment = inflater.inflate(R.layout.fragment_main, container, false) as ViewGroup
        mainActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        val textview1 = layoutFragment.findViewById<TextView>(R.id.tvAppVersion)
        textview1.text = "1.2.43.12"
        val mToolbar: Toolbar = layoutFragment.findViewById(R.id.toolbar)
        (activity as AppCompatActivity).setSupportActionBar(mToolbar)
        // A file named mainimage.png in the app's internal files directory replaces the default
        // portrait background.
        val customImageFile = File(
            activity?.filesDir,
            "mainimage.png"
        )
        if(!customImageFile.exists()) {
            layoutFragment.setBackgroundResource(R.drawable.img_portrait)
        } else {
            // The image is loaded through a throwaway ImageView, and only its drawable is kept as
            // the layout background.
            val tmpImageView = ImageView(activity)
            tmpImageView.setImageURI(Uri.parse(customImageFile.absolutePath))
            layoutFragment.setBackground(tmpImageView.drawable)
        }
        mPagerAdapter1 = SectionsStateAdapter(this, 0)
        mPagerAdapter2 = SectionsStateAdapter(this, 1)
        mViewPager1 = layoutFragment.findViewById(R.id.viewpage1)
        // With FragmentTotal at 4 this limit is 3, so all four pages of each pager are kept
        // created while paging.
        mViewPager1.offscreenPageLimit = FragmentTotal - 1
        // Swiping is disabled, so pages change only through setCurrentItem, driven by the restore
        // listeners and the broadcasts handled below.
        mViewPager1.isUserInputEnabled = false
        mViewPager1.adapter = mPagerAdapter1
        // Maps the setting onto an opacity: an alpha of 30 gives (50 + 30) / 100 = 0.8, and 50
        // gives full opacity.
        mViewPager1.alpha = (50 + GlobalSetting.alpha) / 100.0f
        mViewPager2 = layoutFragment.findViewById(R.id.viewpage2)
        mViewPager2.offscreenPageLimit = FragmentTotal - 1
        mViewPager2.isUserInputEnabled = false
        mViewPager2.adapter = mPagerAdapter2
        mViewPager2.alpha = (50 + GlobalSetting.alpha) / 100.0f
        // Every page change is sent as [pager group, new position, -1] under the change_pager_save
        // action. This includes changes made by the restore listeners and the receiver.
        mViewPager1.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                val mIntent = Intent("velvilio.ui.change_pager_save")
                mIntent.putExtra("velvilio.ble.config_pager_para", intArrayOf(0, position, -1))
                activity?.sendBroadcast(mIntent)
            }
        })
        mViewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                val mIntent = Intent("velvilio.ui.change_pager_save")
                mIntent.putExtra("velvilio.ble.config_pager_para", intArrayOf(1, position, -1))
                activity?.sendBroadcast(mIntent)
            }
        })
        // Waits for the first layout pass before jumping to the saved page without animation; the
        // listener removes itself so the restore runs only once.
        mViewPager1.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                mViewPager1.setCurrentItem(GlobalSetting.mainPager1, false)
                mViewPager1.viewTreeObserver.removeOnGlobalLayoutListener(this)
                Log.i(TAG, "ViewPager1 setCurrentItem: " + GlobalSetting.mainPager1)
            }
        })
        mViewPager2.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                mViewPager2.setCurrentItem(GlobalSetting.mainPager2, false)
                mViewPager2.viewTreeObserver.removeOnGlobalLayoutListener(this)
                Log.i(TAG, "ViewPager2 setCurrentItem: " + GlobalSetting.mainPager2)
            }
        })
        return layoutFragment
    }

    override fun onResume() {
        super.onResume()
        // Registration here is paired with unregistration in onPause, so pager commands are
        // handled only while the fragment is resumed.
        val intentfilter = IntentFilter("velvilio.ui.select_pager_item")
        intentfilter.addAction("velvilio.ui.swap_pageritem")
        intentfilter.addAction("velvilio.ui.gamepad_sync")
        intentfilter.addAction("velvilio.ui.change_keybtn_alpha")
        // Android 13 and later take an explicit export flag; marking the receiver exported lets
        // broadcasts from other apps reach it too.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            activity?.registerReceiver(broadcastReceiver, intentfilter, Context.RECEIVER_EXPORTED)
        else
            activity?.registerReceiver(broadcastReceiver, intentfilter)
    }

    override fun onPause() {
        super.onPause()
        // This must mirror the registration in onResume, because unregistering a receiver that is
        // not registered throws IllegalArgumentException.
        activity?.unregisterReceiver(broadcastReceiver)
    }

    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            // The extra is [pager group, page index, flag], and the page changes only when the
            // flag is -1. A group of 0 selects on the first pager and any other value on the
            // second.
            if ("velvilio.ui.select_pager_item" == action) {
                val gmpara = intent.getIntArrayExtra("velvilio.ble.config_pager_para")
                if (gmpara != null) {
                    val pg = gmpara[0]
                    val ig = gmpara[1]
                    val cb = gmpara[2]
                    fun ItemSelection(pagergroup: Int, itemgroup: Int) {
                        if (pagergroup == 0) {
                            mViewPager1.setCurrentItem(itemgroup, true)
                        } else {
                            mViewPager2.setCurrentItem(itemgroup, true)
                        }
                    }
                    if (cb == -1) {
                        ItemSelection(pg, ig)
                    }
                }
            } else if("velvilio.ui.swap_pageritem" == action) {
                // Each pager is moved by the vertical distance between the two tops, so they trade
                // places on screen while their layout positions stay put. With tops at 100 and
                // 600, the first pager moves +500 and the second -500. The next swap animates both
                // back to zero.
                swaped = !swaped
                if(swaped) {
                    val animator1 = ObjectAnimator.ofFloat(
                        mViewPager1, "translationY",
                        (mViewPager2.top - mViewPager1.top).toFloat()
                    )
                    val animator2 = ObjectAnimator.ofFloat(
                        mViewPager2, "translationY",
                        (mViewPager1.top - mViewPager2.top).toFloat()
                    )
                    val animatorSet = AnimatorSet()
                    animatorSet.playTogether(animator1, animator2)
                    animatorSet.duration = 300
                    animatorSet.start()
                } else {
                    val animator1 = ObjectAnimator.ofFloat(
                        mViewPager1,
                        "translationY",
                        0f
                    )
                    val animator2 = ObjectAnimator.ofFloat(
                        mViewPager2,
                        "translationY",
                        0f
                    )
                    val animatorSet = AnimatorSet()
                    animatorSet.playTogether(animator1, animator2)
                    animatorSet.duration = 300
                    animatorSet.start()
                }
            } else if("velvilio.ui.gamepad_sync" == action) {
                val gmpara = intent.getIntArrayExtra("velvilio.ble.config_pager_para")
                if (gmpara != null) {
                    val pg = gmpara[0]
                    val ig = gmpara[1]
                    // Mirrors the page onto the opposite pager: group 0 moves the second pager,
                    // and any other group moves the first.
                    val cb = if(pg==0) {mViewPager2} else {mViewPager1}
                    cb.setCurrentItem(ig, true)
                }
            } else if("velvilio.ui.change_keybtn_alpha" == action) {
                // Recomputed from the current setting with the same formula used in onCreateView.
                mViewPager1.alpha = (50 + GlobalSetting.alpha) / 100.0f
                mViewPager2.alpha = (50 + GlobalSetting.alpha) / 100.0f
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Runs each time the fragment stops: GameRotation is stopped and MainActivity clears the
        // keyboard, mouse, touch pen, gamepad and consumer reports.
        GameRotation.stop()
        mainActivity.clearReport(ReportType.Keyboard)
        mainActivity.clearReport(ReportType.Mouse)
        mainActivity.clearReport(ReportType.TouchPen)
        mainActivity.clearReport(ReportType.GamepadIn)
        mainActivity.clearReport(ReportType.Consumer)
    }
}
