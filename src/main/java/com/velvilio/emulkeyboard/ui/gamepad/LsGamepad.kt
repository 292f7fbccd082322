/*
 * Shows a landscape gamepad screen whose face and shoulder buttons, Start/Select, d-pad and left
 * stick each get a touch listener carrying a HID Usage, built from MainActivity. onCreateView
 * inflates the layout and caches the LayoutGamepad container, and onViewCreated then wires every
 * control and starts in stick mode. onStart registers a receiver for
 * "velvilio.ui.toggle_landscape_gamepad", and onStop unregisters it. The receiver's int extra
 * picks whether the d-pad or the stick is visible. dpadPov and stickLeft are only assigned in
 * onViewCreated, so showGamepadType must not run before that.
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
import com.velvilio.emulkeyboard.GameStickOnTouchListener
import com.velvilio.emulkeyboard.MainActivity
import com.velvilio.emulkeyboard.PovOnTouchListener
import com.velvilio.emulkeyboard.R
import com.velvilio.emulkeyboard.keyinfo.Usage

class LsGamepad : Fragment() {

    private lateinit var mainActivity : MainActivity
    private lateinit var layout: View
    private lateinit var layoutGamepad: ViewGroup
    private lateinit var dpadPov: ViewGroup
    private lateinit var stickLeft: ViewGroup

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Requires the host to be a MainActivity: a null host throws here, and a host of another
        // type fails the cast.
        mainActivity = (activity as MainActivity?)!!
        layout = inflater.inflate(R.layout.lsfragment_gamepad, container, false)
        // Cached so that onViewCreated can look up every control inside this container.
        layoutGamepad = layout.findViewById(R.id.LayoutGamepad)
        return layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The button listener is built from the activity alone, so the Usage stored as the view
        // tag is the only per-button data attached here.
        gameBtnInit(layoutGamepad.findViewById(R.id.ivBtnA), Usage.GAME_Button_1)
        gameBtnInit(layoutGamepad.findViewById(R.id.ivBtnB), Usage.GAME_Button_2)
        gameBtnInit(layoutGamepad.findViewById(R.id.ivBtnX), Usage.GAME_Button_3)
        gameBtnInit(layoutGamepad.findViewById(R.id.ivBtnY), Usage.GAME_Button_4)
        gameBtnInit(layoutGamepad.findViewById(R.id.ivBtnL), Usage.GAME_Button_5)
        gameBtnInit(layoutGamepad.findViewById(R.id.ivBtnR), Usage.GAME_Button_6)
        // Start takes Button_8 and Select takes Button_7, the reverse of their order in the code.
        gameBtnInit(layoutGamepad.findViewById(R.id.ivBtnStart), Usage.GAME_Button_8)
        gameBtnInit(layoutGamepad.findViewById(R.id.ivBtnSelect), Usage.GAME_Button_7)
        dpadPov = layoutGamepad.findViewById(R.id.compDpad)
        gamePovInit(dpadPov, Usage.GAME_GD_HatSwitch)
        stickLeft = layoutGamepad.findViewById(R.id.compStick)
        // The stick listener gets its usage and the inner ivStickBall image, which it receives as
        // the moving part.
        stickLeft.setOnTouchListener(GameStickOnTouchListener((activity as MainActivity?)!!, Usage.GAME_Composite_StickPrimary, stickLeft.findViewById(R.id.ivStickBall)))
        // Starts in mode 0, with the stick visible and the d-pad hidden, until a broadcast picks
        // otherwise.
        showGamepadType(0);
    }

    fun gameBtnInit(view: View, usage: Usage) {
        view.tag = usage
        view.setOnTouchListener(GameButtonOnTouchListener(mainActivity))
    }

    /**
     * Collects the four arrow images in the order up, right, down, left and hands that list, with
     * the usage, to one listener on the whole d-pad container.
     */
    private fun gamePovInit(parent: View, usage: Usage) {
        val listIv: MutableList<ImageView> = mutableListOf()
        listIv.add(parent.findViewById(R.id.ivPadUp))
        listIv.add(parent.findViewById(R.id.ivPadRight))
        listIv.add(parent.findViewById(R.id.ivPadDown))
        listIv.add(parent.findViewById(R.id.ivPadLeft))
        parent.setOnTouchListener(PovOnTouchListener(mainActivity, usage, listIv, true));
    }

    override fun onStart() {
        super.onStart()
        // This action string must match the one compared in onReceive, or the toggle is never
        // applied.
        val intentFilter = IntentFilter("velvilio.ui.toggle_landscape_gamepad")
        // From API 33 a receiver for non-system broadcasts must declare whether it is exported;
        // RECEIVER_EXPORTED lets broadcasts from other apps reach it too.
        if (Build.VERSION.SDK_INT >= 33) {
            activity?.registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_EXPORTED)
        } else {
            activity?.registerReceiver(broadcastReceiver, intentFilter)
        }
    }

    override fun onStop() {
        super.onStop()
        // Unregisters the same receiver instance that onStart registered, so each start is paired
        // with one stop.
        activity?.unregisterReceiver(broadcastReceiver);
    }

    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if ("velvilio.ui.toggle_landscape_gamepad" == intent.action) {
                // A missing extra defaults to 0, which selects stick mode.
                val gamepadType = intent.getIntExtra("velvilio.ble.config_status_para", 0);
                showGamepadType(gamepadType);
            }
        }
    }

    /**
     * 0 shows the stick and hides the d-pad, 1 does the reverse, and any other value leaves both
     * unchanged; INVISIBLE keeps the hidden control's space in the layout.
     */
    fun showGamepadType(gamepadType: Int) {
        when (gamepadType) {
            0 -> {
                dpadPov.visibility = View.INVISIBLE;
                stickLeft.visibility = View.VISIBLE;
            }
            1 -> {
                dpadPov.visibility = View.VISIBLE;
                stickLeft.visibility = View.INVISIBLE;
            }
            else->{}
        }
    }

}
