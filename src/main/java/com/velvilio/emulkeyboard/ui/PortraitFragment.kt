/*
 * Shows two stacked ViewPager2 panels over a background image, each paging through a
 * KeyboardFragment, MouseFragment, ExpandFragment and GamepadFragment. onCreateView builds the
 * pagers and forces portrait. onViewCreated restores each pager's saved page after the first
 * layout and then releases the orientation lock. While the fragment is started, a broadcast
 * receiver changes pages, swaps the two panels, updates opacity or resets the background. Whenever
 * a pager's page is selected, the fragment announces it. onConfigurationChanged moves the panels
 * between a vertical stack and a side-by-side row, and the orient_protrait and swaped flags record
 * the current arrangement so swapGroup knows which axis to move the panels along.
 */
package com.velvilio.emulkeyboard.ui

import com.velvilio.emulkeyboard.Constants
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.velvilio.emulkeyboard.GlobalSetting
import com.velvilio.emulkeyboard.MainActivity
import com.velvilio.emulkeyboard.R
import com.velvilio.emulkeyboard.ui.portrait.ExpandFragment
import com.velvilio.emulkeyboard.ui.portrait.GamepadFragment
import com.velvilio.emulkeyboard.ui.portrait.KeyboardFragment
import com.velvilio.emulkeyboard.ui.portrait.MouseFragment
import com.velvilio.emulkeyboard.utils.GameRotation

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PortraitFragment : Fragment() {

    val TAG = "PortraitFragment"

    private lateinit var layout : View
    /**
     * Set by casting the host activity in onCreateView, so the cast throws if this fragment is
     * attached to any other activity type.
     */
    private lateinit var mainActivity : MainActivity
    lateinit var tvVer: TextView

    /**
     * The two pagers sit in this LinearLayout with weight 20 each and viewPagerSpace between them
     * with weight 1. The weights are laid along whichever axis the current orientation uses.
     */
    lateinit var layoutPortrait : LinearLayout
    lateinit var viewPagerSpace : Space
    lateinit var ivBackground : ImageView

    /**
     * mViewPager1 is group 0 and mViewPager2 is group 1 in the adapters and in the
     * change_pager_save broadcasts sent from here.
     */
    lateinit var mViewPager1 : ViewPager2
    lateinit var mViewPager2 : ViewPager2


    /**
     * Records which arrangement has been applied, so onConfigurationChanged rebuilds layout params
     * only when the shape actually changes. swapGroup also reads it to choose between the Y and X
     * axis.
     */
    var orient_protrait = true
    /**
     * True while the two pagers are visually exchanged through translation. swapGroup toggles it,
     * and any pass through onConfigurationChanged clears it.
     */
    var swaped = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        mainActivity = activity as MainActivity
        layout=  inflater.inflate(R.layout.fragment_portrait, container, false)

        ivBackground = layout.findViewById(R.id.ivBackground)

        // The spacer takes the status bar height only when that height is positive; otherwise the
        // height from the layout file stays.
        val statusBarHeight = mainActivity.appStatusBarHeight
        if (statusBarHeight > 0)
        {
            layout.findViewById<Space>(R.id.spaceStatusBar)?.let{
                val sp = it.layoutParams
                sp.height = statusBarHeight;
                it.layoutParams = sp
            }
        }

        // Portrait is forced while the view is built and released in onViewCreated. This means the
        // first layout always starts from the vertical arrangement that orient_protrait = true
        // describes.
        GameRotation.isVertical = true
        orient_protrait = true
        mainActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)

        tvVer = layout.findViewById(R.id.tvAppVersion)
        tvVer.text = "1.3.28.26"

        val toolbar: Toolbar = layout.findViewById(R.id.toolbar)
        (activity as AppCompatActivity).setSupportActionBar(toolbar)

        //set background image
        var imgFile = File( activity?.filesDir, "mainimage.png" )
        if ( !imgFile.exists() )
        {
            ivBackground.setImageResource( R.drawable.img_portrait)
        }
        else
        {
            ivBackground.setImageURI(Uri.parse( imgFile.absolutePath  ))
        }

        layoutPortrait = layout.findViewById(R.id.layoutPortrait)
        viewPagerSpace = layout.findViewById(R.id.viewPagerSpace)

        mViewPager1 = layout.findViewById(R.id.viewpage1)
        // User swiping is disabled, so pages change only through setCurrentItem calls from the
        // restore in onViewCreated or from broadcasts.
        mViewPager1.setOffscreenPageLimit(1)
        mViewPager1.setUserInputEnabled(false);
        mViewPager1.setAdapter(SectionsStateAdapter(this, 0))
        // Maps the setting to opacity as (alpha + 50) / 100. For example, a setting of 30 gives
        // 0.8 and a setting of 50 gives full opacity 1.0.
        mViewPager1.alpha = (GlobalSetting.alpha + 50) / 100.0f

        mViewPager2 = layout.findViewById(R.id.viewpage2)
        mViewPager2.setOffscreenPageLimit(1)
        mViewPager2.setUserInputEnabled(false);
        mViewPager2.setAdapter(SectionsStateAdapter(this, 1))
        mViewPager2.alpha = (GlobalSetting.alpha + 50) / 100.0f

        // Every selected page, whether set by code or by restore, is broadcast as [group,
        // position, -1]. This is the same three-int layout that select_pager_item reads.
        mViewPager1.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                with (Intent("velvilio.ui.change_pager_save")) {
                    putExtra("velvilio.ble.config_pager_para", intArrayOf(0, position, -1))
                    activity?.sendBroadcast(this)
                }

            }
        })
        mViewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                with (Intent("velvilio.ui.change_pager_save")) {
                    putExtra("velvilio.ble.config_pager_para", intArrayOf(1, position, -1))
                    activity?.sendBroadcast(this)
                }
            }
        })

        return layout
    }

    /**
     * Each listener runs once, at the first global layout, and removes itself. Later layouts
     * therefore never jump back to the saved page. Passing false means the restore has no
     * smooth-scroll animation.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewPager1.viewTreeObserver.addOnGlobalLayoutListener( object  : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                mViewPager1.setCurrentItem( GlobalSetting.mainPager1, false )
                mViewPager1.viewTreeObserver.removeOnGlobalLayoutListener( this )
                Log.i(TAG, "ViewPager1 setCurrentItem: ${GlobalSetting.mainPager1}" )
            }
        })
        mViewPager2.viewTreeObserver.addOnGlobalLayoutListener( object  : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                mViewPager2.setCurrentItem( GlobalSetting.mainPager2, false )
                mViewPager2.viewTreeObserver.removeOnGlobalLayoutListener( this )
                Log.i(TAG, "ViewPager2 setCurrentItem: ${GlobalSetting.mainPager2}" )
            }
        })
        mainActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
    }

    /**
     * The screen counts as landscape only when width exceeds 1.2 × height. For example, 2340×1080
     * gives 1296 < 2340, which is landscape, while 1080×2340 gives 2808 > 1080, which is portrait.
     * A near-square 1000×1100 stays portrait because 1320 > 1000.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        val displayMetrics = resources.displayMetrics
        if (displayMetrics.heightPixels * 1.2 < displayMetrics.widthPixels){
            if ( orient_protrait) {
                orient_protrait = false
                GameRotation.isVertical = false
                layoutPortrait.orientation = LinearLayout.HORIZONTAL
                // A width of 0 with a weight splits the row horizontally: each pager gets 20/41 of
                // it and the gap gets 1/41.
                mViewPager1.layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 20.0F)
                viewPagerSpace.layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0F)
                mViewPager2.layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 20.0F)
                tvVer.visibility = View.GONE
            }

            // Swap offsets were computed from the old positions, so after a relayout they would
            // point to the wrong place. They are cleared on both axes, and the panels return to
            // their unswapped order.
            if (swaped) {
                swaped = false
                mViewPager1.translationY  = 0F
                mViewPager2.translationY  = 0F
                mViewPager1.translationX  = 0F
                mViewPager2.translationX  = 0F
            }

        } else {
            if (!orient_protrait) {
                orient_protrait = true
                GameRotation.isVertical = true
                layoutPortrait.orientation = LinearLayout.VERTICAL
                // A height of 0 with a weight splits the column vertically in the same 20:1:20
                // ratio.
                mViewPager1.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 20.0F)
                viewPagerSpace.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0F)
                mViewPager2.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 20.0F)
                tvVer.visibility = View.VISIBLE
            }

            if (swaped) {
                swaped = false
                mViewPager1.translationX  = 0F
                mViewPager2.translationX  = 0F
                mViewPager1.translationY  = 0F
                mViewPager2.translationY  = 0F
            }
        }
    }

    /**
     * Registered in onStart and unregistered in onStop, so broadcasts reach the pagers only while
     * the fragment is visible. From API 33 on, the receiver must declare itself exported to get
     * broadcasts from other apps.
     */
    override fun onStart() {
        super.onStart()
        with (IntentFilter("velvilio.ui.select_pager_item")) {
            addAction("velvilio.ui.swap_pageritem")
            addAction("velvilio.ui.swap_pager_forime")
            addAction("velvilio.ui.gamepad_sync")
            addAction("velvilio.ui.change_keybtn_alpha")
            addAction("velvilio.ui.change_background")
            if ( Build.VERSION.SDK_INT >= 33 ) {
                activity?.registerReceiver(broadcastReceiver, this, Context.RECEIVER_EXPORTED);
            }else{
                activity?.registerReceiver(broadcastReceiver, this)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        activity?.unregisterReceiver( broadcastReceiver )
        // Stopping the fragment also stops an active game rotation, through tryStopRotation.
        tryStopRotation()
    }

    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {

            when (intent.action) {
                "velvilio.ui.select_pager_item" -> {
                    // Requires at least three ints, [group, page, index], and acts only when index
                    // is -1. Group 0 moves mViewPager1 and any other value moves mViewPager2. Any
                    // exception from setCurrentItem is swallowed, so a bad page leaves the pager
                    // where it was.
                    val pager_var = intent.getIntArrayExtra("velvilio.ble.config_pager_para")
                    if (pager_var != null && pager_var.size>2) {
                        val group      = pager_var[0]
                        val pageritem  = pager_var[1]
                        val index      = pager_var[2]
                        if (index == -1) {
                            try {
                                if (group == 0) {
                                    mViewPager1.setCurrentItem(pageritem)
                                } else {
                                    mViewPager2.setCurrentItem(pageritem)
                                }
                            } catch (e: Exception) {
                            }
                        }
                    }
                }
                "velvilio.ui.swap_pageritem" ->
                    swapGroup(true)
                "velvilio.ui.swap_pager_forime" -> {
                    // The int extra names the arrangement to end in: 0 means unswapped and 1 means
                    // swapped. For example, if the panels are unswapped and the extra is 1,
                    // swapGroup runs without animation; if the extra is 0, nothing changes. If the
                    // panels are swapped, the reverse holds.
                    val pagergroup = intent.getIntExtra("velvilio.ble.config_pager_para", 0)
                    if (( swaped && pagergroup==0 ) || ( !swaped && pagergroup==1 )){
                        swapGroup(false)
                    }
                }

                "velvilio.ui.gamepad_sync" -> {
                    // Here group 0 selects mViewPager2 and any other value selects mViewPager1,
                    // the opposite of select_pager_item. After moving the page, the same three
                    // ints are sent back out as gamepad_syncsub from a Default-dispatcher
                    // coroutine.
                    val pager_var = intent.getIntArrayExtra("velvilio.ble.config_pager_para")
                    if (pager_var != null && pager_var.size>2) {
                        val group = pager_var[0]
                        val pageritem = pager_var[1]
                        val viewpage = when (group) {
                            0 -> mViewPager2
                            else -> mViewPager1
                        }
                        try {
                            viewpage.setCurrentItem(pageritem)
                            CoroutineScope(Dispatchers.Default).launch {
                                with(Intent("velvilio.ui.gamepad_syncsub")) {
                                    putExtra("velvilio.ble.config_pager_para", intArrayOf(pager_var[0], pager_var[1], pager_var[2]))
                                    activity?.sendBroadcast(this)
                                }
                            }
                        } catch (ex: Exception) { }

                    }
                }

                "velvilio.ui.change_keybtn_alpha" -> {
                    // Reapplies the current GlobalSetting.alpha with the same (alpha + 50) / 100
                    // mapping used at creation.
                    mViewPager1.alpha = (GlobalSetting.alpha + 50) / 100.0f
                    mViewPager2.alpha = (GlobalSetting.alpha + 50) / 100.0f
                }

                "velvilio.ui.change_background" -> {
                    // Only REQ_IMAGE_PORTRAIT has an effect: it resets the view to the bundled
                    // drawable. Any other id is ignored.
                    var id = intent.getIntExtra("velvilio.ble.config_value_para", 0)
                    when(id)
                    {
                        Constants.REQ_IMAGE_PORTRAIT -> ivBackground.setImageResource( R.drawable.img_portrait)
                    }
                }
            }
        }
    }

    /**
     * Both pagers use this adapter with four pages. Each created fragment receives its group and
     * page position as arguments. Because the count is 4, only positions 0–3 are requested, and
     * the else branch is a fallback.
     */
    inner class SectionsStateAdapter(fragment: Fragment,
                                     private val pagergroup : Int = 0)
        : FragmentStateAdapter(fragment) {
        override fun getItemCount() = 4
        override fun createFragment(position: Int): Fragment {
            val framgnet = when (position) {
                0 -> KeyboardFragment()
                1 -> MouseFragment()
                2 -> ExpandFragment()
                3 -> GamepadFragment()
                else -> KeyboardFragment()
            }
            Bundle().apply {
                putInt("pagergroup_number", pagergroup) //0 : portrait up; 1 : portrait down
                putInt("pagerindex_number", position) //0: keyboard; 1 : mouse; 2: expand; 3: gamepad
                framgnet.arguments = this
            }
            return framgnet
        }
    }

    /**
     * Flips swaped first, then moves each pager onto the other's slot, or back to zero when
     * unswapping. In portrait, if pager1's top is 0 and pager2's top is 500, pager1 gets
     * translationY 500 and pager2 gets -500. Landscape does the same with left edges and
     * translationX. With anim, both move together over 300 ms; without it, they jump.
     */
    private fun swapGroup( anim : Boolean) {
        swaped = !swaped
        if (orient_protrait) {
            if (anim) {
                if (swaped) {
                    val anim1 = ObjectAnimator.ofFloat(mViewPager1, "translationY", (mViewPager2.top - mViewPager1.top).toFloat() )
                    val anim2 = ObjectAnimator.ofFloat(mViewPager2, "translationY", (mViewPager1.top - mViewPager2.top).toFloat() )
                    AnimatorSet().apply {
                        playTogether(anim1, anim2)
                        duration = 300
                        start()
                    }
                } else {
                    val anim1 = ObjectAnimator.ofFloat(mViewPager1, "translationY", 0F )
                    val anim2 = ObjectAnimator.ofFloat(mViewPager2, "translationY", 0F )
                    AnimatorSet().apply {
                        playTogether(anim1, anim2)
                        duration = 300
                        start()
                    }
                }
            } else {
                if (swaped) {
                    mViewPager1.translationY  = (mViewPager2.top - mViewPager1.top).toFloat()
                    mViewPager2.translationY = (mViewPager1.top - mViewPager2.top).toFloat()
                } else {
                    mViewPager1.translationY  = 0F
                    mViewPager2.translationY  = 0F
                }
            }
        } else { // orient_protrait  = false
            if (anim) {
                if (swaped) {
                    val anim1 = ObjectAnimator.ofFloat(mViewPager1, "translationX", (mViewPager2.left - mViewPager1.left).toFloat() )
                    val anim2 = ObjectAnimator.ofFloat(mViewPager2, "translationX", (mViewPager1.left - mViewPager2.left).toFloat() )
                    AnimatorSet().apply {
                        playTogether(anim1, anim2)
                        duration = 300
                        start()
                    }
                } else {
                    val anim1 = ObjectAnimator.ofFloat(mViewPager1, "translationX", 0F )
                    val anim2 = ObjectAnimator.ofFloat(mViewPager2, "translationX", 0F )
                    AnimatorSet().apply {
                        playTogether(anim1, anim2)
                        duration = 300
                        start()
                    }
                }
            } else {
                if (swaped) {
                    mViewPager1.translationX  = (mViewPager2.left - mViewPager1.left).toFloat()
                    mViewPager2.translationX  = (mViewPager1.left - mViewPager2.left).toFloat()
                } else {
                    mViewPager1.translationX  = 0F
                    mViewPager2.translationX  = 0F
                }
            }
        }
    }
    /**
     * Acts only while rotation is active. After stopping it, this method broadcasts
     * key_set_rotation with whatever GameRotation.isActivated reports at that point.
     */
    private fun tryStopRotation(){
        if (GameRotation.isActivated) {
            GameRotation.stop()
            val iNT_EXTRA_KEY_SET_ALPHA = "velvilio.ble.config_status_para"
            with(Intent("velvilio.ui.key_set_rotation")) {
                putExtra(iNT_EXTRA_KEY_SET_ALPHA, GameRotation.isActivated)
                activity?.sendBroadcast(this)
            }
        }
    }
}
