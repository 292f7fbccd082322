/*
 * Shows a portrait page of media controls: a row of image buttons, channel and volume sliders, an
 * arrow pad, and a strip that drags the parent pager. Each button tap sends a press and then a
 * release of one consumer usage through HidReport and MainActivity. The pager group and index read
 * from the arguments in onCreateView are used in onViewCreated, both for MainMenu and to choose
 * which ViewPager2 the strip moves. The buttons that get a usage are kept in keyViewList, so the
 * key style can be applied at setup and again whenever the style-change broadcast arrives while
 * the receiver is registered between onStart and onStop.
 */
package com.velvilio.emulkeyboard.ui.portrait

import android.annotation.SuppressLint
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
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.velvilio.emulkeyboard.GlobalSetting
import com.velvilio.emulkeyboard.MainActivity
import com.velvilio.emulkeyboard.R
import com.velvilio.emulkeyboard.dev.HidReport
import com.velvilio.emulkeyboard.hid.NewUsage
import com.velvilio.emulkeyboard.keyinfo.keyInfo_PovKeyArrow
import com.velvilio.emulkeyboard.ui.MainMenu
import com.velvilio.emulkeyboard.ui.item.PovView
import com.velvilio.emulkeyboard.ui.item.ScrollBtn
import com.velvilio.emulkeyboard.ui.keyboard.KeyUi
import com.velvilio.emulkeyboard.utils.Vibrater

class MediaFragment : Fragment() {

    private lateinit var mainActivity:MainActivity
    private lateinit var mainMenu: MainMenu
    /**
     * Stays 0 when the argument is missing; 0 makes the drag strip move mViewPager1, and any other
     * value mViewPager2.
     */
    private var pagerGroup = 0
    private var pagerNumber = 0
    /**
     * Holds only the buttons that received a usage in onViewCreated, which is the set the style
     * change is applied to.
     */
    private val keyViewList: ArrayList<View> = ArrayList<View>()

    //reapplies the key ui style when it changes
    private val broadcastReceiver: BroadcastReceiver = object: BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            // The action string has to match the one in the IntentFilter built in onStart.
            if ("velvilio.ui.change_keybtn_uitype" == action) {
                GlobalSetting.keyUiType.setKeyUi(keyViewList)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mainActivity = activity as MainActivity

        //group_number
        arguments?.let { bundle ->
            if (bundle.containsKey("pagergroup_number")) {
                pagerGroup = bundle.getInt("pagergroup_number")
            }
        }
        //pager_number
        arguments?.let { bundle ->
            if (bundle.containsKey("pagerindex_number")) {
                pagerNumber = bundle.getInt("pagerindex_number")
            }
        }
        return  inflater.inflate(R.layout.fragment_media, container, false)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        mainMenu = MainMenu(activity!!, view, pagerGroup,pagerNumber)
        val mediaCtlBtnGroup = view.findViewById<LinearLayout>(R.id.layoutMediaCtl)
        // Child k of layoutMediaCtl gets utils[k], so the order here is the button order in the
        // layout.
        val utils = listOf(
            NewUsage.CS_Stop,
            NewUsage.CS_Scan_Pre_Track,
            NewUsage.CS_Fast_Rewind,
            NewUsage.CS_Play_Pause,
            NewUsage.CS_Fast_Forward,
            NewUsage.CS_Scan_Next_Track,
            NewUsage.CS_Eject,
            NewUsage.CS_Mute,
            NewUsage.CS_Power
        )
        //channel and volume sliders
        val ivChannel = view.findViewById<ScrollBtn>(R.id.ivChannel)
        ivChannel.initView(mainActivity,NewUsage.Slider_Channel)
        val ivVolume = view.findViewById<ScrollBtn>(R.id.ivVolume)
        ivVolume.initView(mainActivity,NewUsage.Slider_Volume)

        //media pov arrows
        val arrowview1 = view.findViewById<PovView>(R.id.layoutMediaArrow)
        arrowview1.initView(mainActivity, keyInfo_PovKeyArrow, false)
        arrowview1.setBtnFore(null, listOf(R.drawable.ic_key_arrow_up,R.drawable.ic_key_arrow_right,R.drawable.ic_key_arrow_down,R.drawable.ic_key_arrow_left))
        arrowview1.setBackgroundResource(R.drawable.img_roundline_background)
        //ctlKey
        keyViewList.clear()
        // When the container has no children the loop is skipped and keyViewList stays empty.
        val btnCount = mediaCtlBtnGroup.childCount
        if (btnCount > 0) {
            for (k in 0 until btnCount) {
                // The cast requires every child of layoutMediaCtl to be an ImageView.
                val keyview = mediaCtlBtnGroup.getChildAt(k) as ImageView
                // Children past the nine usages are hidden; if the layout has fewer children, the
                // later usages are never shown.
                if (k< utils.size) {
                    keyViewList.add(keyview)
                    val util = utils[k]
                    keyview.setImageResource(util.res)
                    keyview.visibility = View.VISIBLE
                    // For a tap on Play_Pause the usage is set and sent, the delay lets the press
                    // register, then it is removed and a second report is sent only when
                    // removeData returns true.
                    keyview.setOnClickListener(View.OnClickListener {
                        Vibrater.run(Vibrater.VibType.Keyboard)
                        HidReport.setData(util.type, util.usage)
                        mainActivity.sendReport(util.type)
                        mainActivity.sendDelay()
                        val rt = HidReport.removeData(util.type, util.usage)
                        if (rt == true) {
                            mainActivity.sendReport(util.type)
                        }
                    })
                } else {
                    keyview.visibility = View.GONE
                }
            }
        }

        // Set on each ACTION_DOWN and not updated on move, so each ACTION_MOVE passes the distance
        // from the touch-down point.
        var oldX: Float = 0F
        val viewPagerDragArea = view.findViewById<View>(R.id.vpDragArea)
        // The parent fragment has to be a PortraitFragment for the cast to succeed.
        viewPagerDragArea.setOnTouchListener { _, motionEvent ->
            val viewPager2 = if (pagerGroup == 0) (parentFragment as PortraitFragment).mViewPager1
                                        else (parentFragment as PortraitFragment).mViewPager2
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    viewPager2.beginFakeDrag()
                    oldX = motionEvent.x
                    true
                }
                MotionEvent.ACTION_MOVE -> {
                    val offsetX = motionEvent.x - oldX
                    viewPager2.fakeDragBy(offsetX)
                    true
                }
                MotionEvent.ACTION_UP -> {
                    viewPager2.endFakeDrag()
                    true
                }
                else -> false
            }
        }
        // Runs after keyViewList is filled so the current style reaches every visible button.
        GlobalSetting.keyUiType.setKeyUi(keyViewList)
    }

    override fun onPause(){
        super.onPause()
        // Collapses the page menu whenever the page stops being in front.
        mainMenu.expMenu(false)
    }

    override fun onStart() {
        super.onStart()
        val intentFilter = IntentFilter("velvilio.ui.change_keybtn_uitype")
        // From API 33 the registration passes RECEIVER_EXPORTED; older versions use the overload
        // without flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            activity?.registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_EXPORTED)
        else
            activity?.registerReceiver(broadcastReceiver, intentFilter)
    }

    override fun onStop() {
        super.onStop()
        // Pairs with the registration in onStart, so the receiver is only active while the
        // fragment is started.
        activity?.unregisterReceiver(broadcastReceiver)
    }
}
