/*
 * Shows a landscape on-screen gamepad with two alternative layouts, an Xbox-style group and a
 * DS-style group, and keeps exactly one of them visible. onCreateView inflates the view and stores
 * both groups, then onViewCreated attaches a touch listener to each control, passing MainActivity
 * and a NewUsage that identifies the control. Between onStart and onStop a broadcast receiver
 * flips the visible layout and sets the activation of five LED images from a status number.
 * useGamePad is the state shared by setup and the receiver, and onPause asks MainActivity to clear
 * the gamepad input report.
 */
package com.velvilio.emulkeyboard.ui.landscape

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.velvilio.emulkeyboard.GameButtonOnTouchListener
import com.velvilio.emulkeyboard.GameSliderOnTouchListener
import com.velvilio.emulkeyboard.GameStickOnTouchListener
import com.velvilio.emulkeyboard.MainActivity
import com.velvilio.emulkeyboard.PovOnTouchListener
import com.velvilio.emulkeyboard.R
import com.velvilio.emulkeyboard.hid.HidUsage
import com.velvilio.emulkeyboard.hid.NewUsage
import com.velvilio.emulkeyboard.hid.ReportType
import com.velvilio.emulkeyboard.ui.SectorType

class LsGamepad : Fragment() {

    /**
     * Chooses the visible layout and starts at 0, so a new instance always shows the Xbox group
     * first; only the toggle broadcast changes it.
     */
    private var useGamePad:Int = 0  // 0=XBOX, 1=DS
    private lateinit var layout: View
    private lateinit var mainActivity: MainActivity
    private lateinit var layoutXbox1:ViewGroup
    private lateinit var layoutDs1:ViewGroup
    /**
     * The LED receiver only updates these views when the list holds exactly five entries, in the
     * order ivLed0 to ivLed4.
     */
    val ivLedList = ArrayList<ImageView>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The cast throws if the fragment is hosted by any other activity, because every listener
        // below needs MainActivity.
        mainActivity = activity as MainActivity
        layout = inflater.inflate(R.layout.lsfragment_gamepad, container, false)
        layoutXbox1 = layout.findViewById(R.id.LayoutXbox1)
        layoutDs1 = layout.findViewById(R.id.LayoutDs1)
        return layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // ID收集
        ivLedList.clear()
        ivLedList.add(layout.findViewById<ImageView>(R.id.ivLed0))
        ivLedList.add(layout.findViewById<ImageView>(R.id.ivLed1))
        ivLedList.add(layout.findViewById<ImageView>(R.id.ivLed2))
        ivLedList.add(layout.findViewById<ImageView>(R.id.ivLed3))
        ivLedList.add(layout.findViewById<ImageView>(R.id.ivLed4))
        // LEDs start hidden and inactive; the receiver changes only isActivated and never
        // visibility.
        for(vv in ivLedList) {
            vv.visibility = View.GONE
            vv.isActivated = false
        }

        // XBOX
        val ivBtnL1 = layoutXbox1.findViewById<View>(R.id.ivBtnL1)
        // The usage is stored in the view tag because the shared button listener is built with
        // only the activity.
        gameBtnInit(ivBtnL1, NewUsage.XBOX_BT_LB)
        val ivBtnLs = layoutXbox1.findViewById<View>(R.id.ivBtnLs)
        gameBtnInit(ivBtnLs, NewUsage.XBOX_BT_LS)
        val ivBtnBack = layoutXbox1.findViewById<View>(R.id.ivBtnBack)
        gameBtnInit(ivBtnBack, NewUsage.XBOX_BT_BACK)
        val ivBtnStart = layoutXbox1.findViewById<View>(R.id.ivBtnStart)
        gameBtnInit(ivBtnStart, NewUsage.XBOX_BT_START)
        val ivBtnR1 = layoutXbox1.findViewById<View>(R.id.ivBtnR1)
        gameBtnInit(ivBtnR1, NewUsage.XBOX_BT_RB)
        val ivBtnRs = layoutXbox1.findViewById<View>(R.id.ivBtnRs)
        gameBtnInit(ivBtnRs, NewUsage.XBOX_BT_RS)
        val ivBtnLogo = layoutXbox1.findViewById<View>(R.id.ivBtnLogo)
        gameBtnInit(ivBtnLogo, NewUsage.XBOX_BT_HOME)
        // apad
        var compView = layoutXbox1.findViewById<ViewGroup>(R.id.compApad)
        // On the Xbox face buttons up maps to Y, down to A, left to X and right to B.
        val ivBtnUp = compView.findViewById<View>(R.id.ivBtnUp)
        gameBtnInit(ivBtnUp, NewUsage.XBOX_BT_Y)
        val ivBtnDown = compView.findViewById<View>(R.id.ivBtnDown)
        gameBtnInit(ivBtnDown, NewUsage.XBOX_BT_A)
        val ivBtnLeft = compView.findViewById<View>(R.id.ivBtnLeft)
        gameBtnInit(ivBtnLeft, NewUsage.XBOX_BT_X)
        val ivBtnRight = compView.findViewById<View>(R.id.ivBtnRight)
        gameBtnInit(ivBtnRight, NewUsage.XBOX_BT_B)

        compView = layoutXbox1.findViewById(R.id.compDpad)
        // Both layouts send the same hat switch usage from their direction pads.
        gamePovInit(compView, NewUsage.GAME_GD_HatSwitch)

        compView = layoutXbox1.findViewById(R.id.compLz)
        // Only the Xbox layout has analog trigger sliders; the DS layout maps L2 and R2 to plain
        // buttons further down.
        gameSliderInit(compView, NewUsage.XBOX_GD_LT)
        compView = layoutXbox1.findViewById(R.id.compRz)
        gameSliderInit(compView, NewUsage.XBOX_GD_RT)

        compView = layoutXbox1.findViewById(R.id.compStickLeft)
        // Each stick gets one axis usage, GAME_GD_X for the left stick and GAME_GD_RX for the
        // right.
        gameStickInit(compView, NewUsage.GAME_GD_X)
        compView = layoutXbox1.findViewById(R.id.compStickRight)
        gameStickInit(compView, NewUsage.GAME_GD_RX)

        // DS1
        val ivBtnL11 = layoutDs1.findViewById<View>(R.id.ivBtnL1)
        gameBtnInit(ivBtnL11, NewUsage.PS_BT_LB)
        val ivBtnL21 = layoutDs1.findViewById<View>(R.id.ivBtnL2)
        gameBtnInit(ivBtnL21, NewUsage.PS_BT_LT)
        val ivBtnLs1 = layoutDs1.findViewById<View>(R.id.ivBtnLs)
        gameBtnInit(ivBtnLs1, NewUsage.PS_BT_LS)
        val ivBtnBack1 = layoutDs1.findViewById<View>(R.id.ivBtnBack)
        gameBtnInit(ivBtnBack1, NewUsage.PS_BT_BACK)
        val ivBtnStart1 = layoutDs1.findViewById<View>(R.id.ivBtnStart)
        gameBtnInit(ivBtnStart1, NewUsage.PS_BT_START)
        val ivBtnR11 = layoutDs1.findViewById<View>(R.id.ivBtnR1)
        gameBtnInit(ivBtnR11, NewUsage.PS_BT_RB)
        val ivBtnR21 = layoutDs1.findViewById<View>(R.id.ivBtnR2)
        gameBtnInit(ivBtnR21, NewUsage.PS_BT_RT)
        val ivBtnRs1 = layoutDs1.findViewById<View>(R.id.ivBtnRs)
        gameBtnInit(ivBtnRs1, NewUsage.PS_BT_RS)
        val ivBtnLogo1 = layoutDs1.findViewById<View>(R.id.ivBtnLogo)
        gameBtnInit(ivBtnLogo1, NewUsage.PS_BT_HOME)
        // apad
        compView = layoutDs1.findViewById(R.id.compApad)
        val ivBtnUp1 = compView.findViewById<View>(R.id.ivBtnUp)
        gameBtnInit(ivBtnUp1, NewUsage.PS_BT_UP)
        val ivBtnDown1 = compView.findViewById<View>(R.id.ivBtnDown)
        gameBtnInit(ivBtnDown1, NewUsage.PS_BT_DOWN)
        val ivBtnLeft1 = compView.findViewById<View>(R.id.ivBtnLeft)
        gameBtnInit(ivBtnLeft1, NewUsage.PS_BT_LEFT)
        val ivBtnRight1 = compView.findViewById<View>(R.id.ivBtnRight)
        gameBtnInit(ivBtnRight1, NewUsage.PS_BT_RIGHT)

        compView = layoutDs1.findViewById(R.id.compDpad)
        gamePovInit(compView, NewUsage.GAME_GD_HatSwitch)

        compView = layoutDs1.findViewById(R.id.compStickLeft)
        gameStickInit(compView, NewUsage.GAME_GD_X)
        compView = layoutDs1.findViewById(R.id.compStickRight)
        gameStickInit(compView, NewUsage.GAME_GD_RX)

        // Applies the current choice once, so the layout matches useGamePad before any toggle
        // arrives.
        if(useGamePad==0) {
            layoutXbox1.visibility = View.VISIBLE
            layoutDs1.visibility = View.GONE
        } else {
            layoutXbox1.visibility = View.GONE
            layoutDs1.visibility = View.VISIBLE
        }
    }

    fun gameBtnInit(compView:View, btnUsage:NewUsage) {
        compView.tag = btnUsage
        compView.setOnTouchListener(GameButtonOnTouchListener(mainActivity))
    }

    /**
     * The images are added clockwise, up, right, down, left, and the listener receives them in
     * that order.
     */
    private fun gamePovInit(compView:View, usage:NewUsage) {
        val ivList = ArrayList<ImageView>()
        ivList.add(compView.findViewById<ImageView>(R.id.ivPadUp))
        ivList.add(compView.findViewById<ImageView>(R.id.ivPadRight))
        ivList.add(compView.findViewById<ImageView>(R.id.ivPadDown))
        ivList.add(compView.findViewById<ImageView>(R.id.ivPadLeft))
        compView.setOnTouchListener(PovOnTouchListener(mainActivity, usage, ivList, true))
    }

    private fun gameSliderInit(compView:View, usage:NewUsage) {
        val ivSwitch = compView.findViewById<ImageView>(R.id.ivSwitch)!!
        // Chooses the trigger image by the usage's underlying HidUsage; any other usage matches
        // neither branch and keeps the layout's default image.
        when (usage.usage) {
            HidUsage.GD_Z -> ivSwitch.setImageResource(R.drawable.gamepad_lt_switch)
            HidUsage.GD_RZ -> ivSwitch.setImageResource(R.drawable.gamepad_rt_switch)
        }
        compView.setOnTouchListener(GameSliderOnTouchListener(mainActivity, usage, ivSwitch))
    }

    private fun gameStickInit(compView:View, usage:NewUsage) {
        val ivStickBall = compView.findViewById<ImageView>(R.id.ivStickBall)!!
        // Uses the same activity instance as the mainActivity field set in onCreateView, reached
        // through a second cast.
        compView.setOnTouchListener(GameStickOnTouchListener(activity as MainActivity, usage, ivStickBall))
    }

    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "velvilio.ui.toggle_landscape_pager" -> {
                    // A missing extra reads as sector 0, so the toggle then applies only if the
                    // gamepad sector index is 0.
                    val sector = intent.getIntExtra("velvilio.ble.config_pager_para", 0)
                    if(SectorType.Gamepad.index==sector) {
                        // Each matching broadcast flips between 0 and 1, so two toggles in a row
                        // return to the Xbox layout.
                        useGamePad = if(useGamePad==0) 1 else 0
                        if(useGamePad==0) {
                            layoutXbox1.visibility = View.VISIBLE
                            layoutDs1.visibility = View.GONE
                        } else {
                            layoutXbox1.visibility = View.GONE
                            layoutDs1.visibility = View.VISIBLE
                        }
                    }
                }
                "velvilio.ui.gamepad_get_ledstatus" -> {
                    val status = intent.getIntExtra("velvilio.ble.config_status_para", 0)
                    // Skips the update when the LED views have not been collected, which prevents
                    // an index error on an empty list.
                    if(ivLedList.size==5) {
                        ivLedList[0].isActivated = false
                        ivLedList[1].isActivated = false
                        ivLedList[2].isActivated = false
                        ivLedList[3].isActivated = false
                        ivLedList[4].isActivated = false
                        // All LEDs are switched off first. Status 1 lights all five, 2 to 5 light
                        // LED 0 plus one other (for example 3 lights LED 0 and LED 2), 6 to 9
                        // light a single LED from 1 to 4, and any other value, 0 included, leaves
                        // all of them off.
                        when(status) {
                            1 -> {
                                ivLedList[0].isActivated = true
                                ivLedList[1].isActivated = true
                                ivLedList[2].isActivated = true
                                ivLedList[3].isActivated = true
                                ivLedList[4].isActivated = true
                            }
                            2 -> {
                                ivLedList[0].isActivated = true
                                ivLedList[1].isActivated = true
                            }
                            3 -> {
                                ivLedList[0].isActivated = true
                                ivLedList[2].isActivated = true
                            }
                            4 -> {
                                ivLedList[0].isActivated = true
                                ivLedList[3].isActivated = true
                            }
                            5 -> {
                                ivLedList[0].isActivated = true
                                ivLedList[4].isActivated = true
                            }
                            6 -> ivLedList[1].isActivated = true
                            7 -> ivLedList[2].isActivated = true
                            8 -> ivLedList[3].isActivated = true
                            9 -> ivLedList[4].isActivated = true
                        }
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // IntentFilter可在此處設定想收到的廣播訊息
        val ff = IntentFilter("velvilio.ui.toggle_landscape_pager")
        ff.addAction("velvilio.ui.gamepad_get_ledstatus")
        // Registered on the activity only while the fragment is started, after the view exists, so
        // the receiver can use the layout and LED fields.
        activity?.registerReceiver(broadcastReceiver, ff)
    }

    override fun onStop() {
        super.onStop()
        // Must mirror the registration in onStart; unregistering a receiver that was never
        // registered throws.
        activity?.unregisterReceiver(broadcastReceiver)
    }

    override fun onPause() {
        super.onPause()
        // Runs on every pause, before onStop, and resets the gamepad input report kept by
        // MainActivity.
        mainActivity.clearReport(ReportType.GamepadIn)
    }
}
