/*
 * Hosts two on-screen gamepad layouts, an Xbox-style one and a DualShock-style one, inside a
 * single inflated view, and shows only one of them at a time. onCreateView inflates the view and
 * caches both layout containers. onViewCreated then attaches a touch listener to each control,
 * passing the MainActivity and a Usage, and collects five LED image views. Between onStart and
 * onStop, a broadcast receiver handles two actions: one switches which layout is visible, the
 * other lights LED views according to a status number. onViewCreated reads fields that
 * onCreateView sets, so the fragment lifecycle order must hold.
 */
package com.velvilio.emulkeyboard.ui.gamepad

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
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
import com.velvilio.emulkeyboard.keyinfo.Usage

class LsXboxPs : Fragment() {

    /**
     * Set in onCreateView by casting the host activity, so hosting this fragment in any other
     * activity throws ClassCastException; every listener created by the init helpers shares it.
     */
    private lateinit var mainActivity: MainActivity
    private lateinit var layout: View
    /**
     * The two layout containers; showGamepadType makes exactly one of them visible.
     */
    private lateinit var layoutXbox1: ViewGroup
    private lateinit var layoutDs1: ViewGroup

    /**
     * LED views in fixed positions 0 to 4; the receiver addresses them by index and acts only when
     * the list holds exactly five entries.
     */
    val ivLedList: ArrayList<ImageView> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mainActivity = activity as MainActivity
        layout = inflater.inflate(R.layout.lsfragment_xbox_ps, container, false)
        layoutXbox1 = layout.findViewById(R.id.LayoutXbox1)
        layoutDs1 = layout.findViewById(R.id.LayoutDs1)
        return layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Clearing first stops duplicates if the view is created again; without it the list would
        // grow past five and the receiver's size check would silently skip every LED update.
        ivLedList.clear()
        ivLedList.add(layout.findViewById(R.id.ivLed0))
        ivLedList.add(layout.findViewById(R.id.ivLed1))
        ivLedList.add(layout.findViewById(R.id.ivLed2))
        ivLedList.add(layout.findViewById(R.id.ivLed3))
        ivLedList.add(layout.findViewById(R.id.ivLed4))
        // LEDs start hidden and off; the receiver changes only isActivated, never visibility.
        for (ivLed in ivLedList) {
            ivLed.visibility = View.GONE
            ivLed.isActivated = false
        }

        // Controls with the same ids in both layouts get the same usages, so either layout reports
        // identical inputs.
        gameBtnInit(layoutXbox1.findViewById(R.id.ivBtnL1),Usage.GAME_Button_5)
        gameBtnInit(layoutXbox1.findViewById(R.id.ivBtnR1),Usage.GAME_Button_6)
        gameBtnInit(layoutXbox1.findViewById(R.id.ivBtnLs),Usage.GAME_Button_9)
        gameBtnInit(layoutXbox1.findViewById(R.id.ivBtnRs),Usage.GAME_Button_10)
        gameBtnInit(layoutXbox1.findViewById(R.id.ivBtnBack),Usage.GAME_Button_7)
        gameBtnInit(layoutXbox1.findViewById(R.id.ivBtnStart),Usage.GAME_Button_8)
        gameBtnInit(layoutXbox1.findViewById(R.id.ivBtnLogo),Usage.GAME_Button_11)

        // Face buttons map as down=1, right=2, left=3, up=4.
        val compApad: ViewGroup = layoutXbox1.findViewById(R.id.compApad)
        gameBtnInit(compApad.findViewById(R.id.ivBtnUp),Usage.GAME_Button_4)
        gameBtnInit(compApad.findViewById(R.id.ivBtnDown),Usage.GAME_Button_1)
        gameBtnInit(compApad.findViewById(R.id.ivBtnLeft),Usage.GAME_Button_3)
        gameBtnInit(compApad.findViewById(R.id.ivBtnRight),Usage.GAME_Button_2)

        val compDpad: View = layoutXbox1.findViewById(R.id.compDpad)
        gamePovInit(compDpad, Usage.GAME_GD_HatSwitch)

        // On the Xbox layout the triggers are sliders reporting the Z and Rz axes.
        val compLz: View = layoutXbox1.findViewById(R.id.compLz)
        gameSliderInit(compLz, Usage.GAME_GD_Z)
        val compRz: View = layoutXbox1.findViewById(R.id.compRz)
        gameSliderInit(compRz, Usage.GAME_GD_Rz)

        // Each stick listener gets its own ball image to move; the left stick is primary and the
        // right is secondary.
        var compStickLeft: ViewGroup = layoutXbox1.findViewById(R.id.compStickLeft)
        val ivStickBall1st: ImageView = compStickLeft.findViewById<ImageView>(R.id.ivStickBall)
        compStickLeft.setOnTouchListener(
            GameStickOnTouchListener(activity as MainActivity, Usage.GAME_Composite_StickPrimary, ivStickBall1st)
        )

        var compStickRight: ViewGroup = layoutXbox1.findViewById(R.id.compStickRight)
        val ivStickBall2nd: ImageView = compStickRight.findViewById<ImageView>(R.id.ivStickBall)
        compStickRight.setOnTouchListener(
            GameStickOnTouchListener(activity as MainActivity, Usage.GAME_Composite_StickSecondary, ivStickBall2nd)
        )

        // DualShock-------------------

        gameBtnInit(layoutDs1.findViewById(R.id.ivBtnL1),Usage.GAME_Button_5)
        // On this layout L2 and R2 are plain buttons tagged with the Z and Rz axis usages rather
        // than sliders; the button listener reads the usage from the view tag.
        gameBtnInit(layoutDs1.findViewById(R.id.ivBtnL2),Usage.GAME_GD_Z)
        gameBtnInit(layoutDs1.findViewById(R.id.ivBtnLs),Usage.GAME_Button_9)
        gameBtnInit(layoutDs1.findViewById(R.id.ivBtnBack),Usage.GAME_Button_7)
        gameBtnInit(layoutDs1.findViewById(R.id.ivBtnStart),Usage.GAME_Button_8)
        gameBtnInit(layoutDs1.findViewById(R.id.ivBtnR1),Usage.GAME_Button_6)
        gameBtnInit(layoutDs1.findViewById(R.id.ivBtnR2),Usage.GAME_GD_Rz)
        gameBtnInit(layoutDs1.findViewById(R.id.ivBtnRs),Usage.GAME_Button_10)
        gameBtnInit(layoutDs1.findViewById(R.id.ivBtnLogo),Usage.GAME_Button_11)

        val compApadDs: ViewGroup = layoutDs1.findViewById(R.id.compApad)
        gameBtnInit(compApadDs.findViewById(R.id.ivBtnUp),Usage.GAME_Button_4)
        gameBtnInit(compApadDs.findViewById(R.id.ivBtnDown),Usage.GAME_Button_1)
        gameBtnInit(compApadDs.findViewById(R.id.ivBtnLeft),Usage.GAME_Button_3)
        gameBtnInit(compApadDs.findViewById(R.id.ivBtnRight),Usage.GAME_Button_2)

        val compDpadDs: View = layoutDs1.findViewById(R.id.compDpad)
        gamePovInit(compDpadDs, Usage.GAME_GD_HatSwitch)

        val compStickLeftDs: ViewGroup = layoutDs1.findViewById(R.id.compStickLeft)
        val ivStickBallLeftDs: ImageView = compStickLeftDs.findViewById<ImageView>(R.id.ivStickBall)
        compStickLeftDs.setOnTouchListener(
            GameStickOnTouchListener(activity as MainActivity, Usage.GAME_Composite_StickPrimary, ivStickBallLeftDs)
        )

        val compStickRightDs: ViewGroup = layoutDs1.findViewById(R.id.compStickRight)
        val ivStickBallRightDs: ImageView = compStickRightDs.findViewById<ImageView>(R.id.ivStickBall)
        compStickRightDs.setOnTouchListener(
            GameStickOnTouchListener(activity as MainActivity, Usage.GAME_Composite_StickSecondary, ivStickBallRightDs)
        )
        // Every newly created view starts on the Xbox layout, whatever toggle was received before.
        showGamepadType(0)
    }

    /**
     * The usage goes into the view tag because GameButtonOnTouchListener is built with only the
     * activity; each view gets its own listener instance.
     */
    fun gameBtnInit(view: View, usage: Usage) {
        view.tag = usage
        view.setOnTouchListener(GameButtonOnTouchListener(mainActivity))
    }

    /**
     * The four arrow images are passed in the order up, right, down, left.
     */
    private fun gamePovInit(viewPad: View, usage: Usage) {
        val ivPadUp: ImageView = viewPad.findViewById(R.id.ivPadUp)
        val ivPadRight: ImageView = viewPad.findViewById(R.id.ivPadRight)
        val ivPadDown: ImageView = viewPad.findViewById(R.id.ivPadDown)
        val ivPadLeft: ImageView = viewPad.findViewById(R.id.ivPadLeft)
        viewPad.setOnTouchListener(
            PovOnTouchListener(mainActivity, usage, listOf(ivPadUp, ivPadRight, ivPadDown, ivPadLeft), true)
        )
    }

    private fun gameSliderInit(viewSlider: View, usage: Usage) {
        val ivSwitch: ImageView = viewSlider.findViewById(R.id.ivSwitch)
        // Any usage other than Z or Rz keeps the image defined in the layout.
        if (usage == Usage.GAME_GD_Z) {
            ivSwitch.setImageResource(R.drawable.gamepad_lt_switch)
        } else if (usage == Usage.GAME_GD_Rz) {
            ivSwitch.setImageResource(R.drawable.gamepad_rt_switch)
        }
        viewSlider.setOnTouchListener(GameSliderOnTouchListener(mainActivity, usage, ivSwitch))
    }

    /**
     * Registration is tied to start and stop, so broadcasts arrive only while the fragment is
     * started; a null activity skips registration.
     */
    override fun onStart() {
        super.onStart()
        val filter = IntentFilter("velvilio.ui.gamepad_get_ledstatus")
        filter.addAction("velvilio.ui.toggle_landscape_gamepad")
        // From Android 13 the export flag must be stated explicitly; RECEIVER_EXPORTED also
        // accepts these actions from other apps.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity
                ?.registerReceiver(broadcastReceiver, filter, Context.RECEIVER_EXPORTED)
        } else {
            activity
                ?.registerReceiver(broadcastReceiver, filter)
        }
    }

    /**
     * Pairs with the registration in onStart.
     */
    override fun onStop() {
        super.onStop()
        activity
            ?.unregisterReceiver(broadcastReceiver)
    }


    /**
     * 0 shows the Xbox layout and 1 shows the DualShock layout; any other value, for example 2,
     * leaves the current layout unchanged.
     */
    fun showGamepadType(gamepadType: Int) {
        when (gamepadType) {
            0 -> {
                layoutXbox1.visibility = View.VISIBLE
                layoutDs1.visibility = View.GONE
            }
            1 -> {
                layoutXbox1.visibility = View.GONE
                layoutDs1.visibility = View.VISIBLE
            }
        }
    }


    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.getAction()

            if("velvilio.ui.toggle_landscape_gamepad" == action) {
                // A missing extra defaults to 0, which shows the Xbox layout.
                val para = intent.getIntExtra("velvilio.ble.config_status_para", 0)
                showGamepadType(para)
                return
            }
            if ("velvilio.ui.gamepad_get_ledstatus" == action) {
                val para = intent.getIntExtra("velvilio.ble.config_status_para", 0)
                // Guards the index access below, because the list is empty until onViewCreated
                // fills it.
                if (ivLedList.size == 5) {
                    // Resetting all five first makes each broadcast replace the previous pattern
                    // completely instead of adding to it.
                    ivLedList[0].isActivated = false
                    ivLedList[1].isActivated = false
                    ivLedList[2].isActivated = false
                    ivLedList[3].isActivated = false
                    ivLedList[4].isActivated = false
                    // 1 lights all five LEDs. 2 to 5 light index 0 plus index para-1, so 3 lights
                    // 0 and 2. 6 to 9 light only index para-5, so 8 lights index 3. Any other
                    // value, including the default 0, leaves all LEDs off.
                    when (para) {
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
                        6 -> {
                            ivLedList[1].isActivated = true
                        }
                        7 -> {
                            ivLedList[2].isActivated = true
                        }
                        8 -> {
                            ivLedList[3].isActivated = true
                        }
                        9 -> {
                            ivLedList[4].isActivated = true
                        }
                    }
                }
            }
        }
    }

}
