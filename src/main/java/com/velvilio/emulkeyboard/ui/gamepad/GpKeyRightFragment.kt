/*
 * Builds the right-hand gamepad panel: a mouse pad, a wheel slider, left and right mouse buttons,
 * a WASD directional pad, a rotation toggle and two edit keys, all bound to key info and to
 * MainActivity. onCreateView inflates and caches the layout, and onViewCreated wires each control
 * and gathers them into two lists. Those lists let the global key style be reapplied later. A
 * receiver registered from onStart to onStop reacts to PC-type changes, key-style changes and
 * rotation-state updates.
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
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import com.velvilio.emulkeyboard.GlobalSetting
import com.velvilio.emulkeyboard.MainActivity
import com.velvilio.emulkeyboard.R
import com.velvilio.emulkeyboard.dev.HidReport
import com.velvilio.emulkeyboard.hid.ReportType
import com.velvilio.emulkeyboard.keyinfo.KbStatus
import com.velvilio.emulkeyboard.keyinfo.PcType
import com.velvilio.emulkeyboard.keyinfo.Usage
import com.velvilio.emulkeyboard.keyinfo.keyInfo_GameApple_Delete
import com.velvilio.emulkeyboard.keyinfo.keyInfo_GameBtn_Backspace
import com.velvilio.emulkeyboard.keyinfo.keyInfo_GameBtn_Enter
import com.velvilio.emulkeyboard.keyinfo.keyInfo_GameMousePointer
import com.velvilio.emulkeyboard.keyinfo.keyInfo_MouseLeft
import com.velvilio.emulkeyboard.keyinfo.keyInfo_MouseRight
import com.velvilio.emulkeyboard.keyinfo.keyInfo_MouseWheel
import com.velvilio.emulkeyboard.keyinfo.keyInfo_PovKeyWasd
import com.velvilio.emulkeyboard.keyinfo.keyInfo_RotationMouse
import com.velvilio.emulkeyboard.ui.item.GameBtnView
import com.velvilio.emulkeyboard.ui.item.PovView
import com.velvilio.emulkeyboard.ui.item.SliderView
import com.velvilio.emulkeyboard.ui.keyboard.buttonRes_Round
import com.velvilio.emulkeyboard.ui.mouse.MousePad
import com.velvilio.emulkeyboard.utils.GameRotation

class GpKeyRightFragment : Fragment() {
    private lateinit var mainActivity: MainActivity
    private lateinit var layout: View
    private lateinit var pov: PovView
    private lateinit var ivRotation: GameBtnView
    private lateinit var svWheel: SliderView

    /**
     * Views styled with setKeyUi(list, false); keyBtnList holds the two edit keys, styled with an
     * extra true argument. Both are cleared before refilling, so a recreated view does not keep
     * stale entries.
     */
    private val keyViewList = ArrayList<View>()
    private val keyBtnList = ArrayList<View>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The cast requires the host to be MainActivity, otherwise a ClassCastException is thrown.
        mainActivity = activity as MainActivity

        layout = inflater.inflate(R.layout.card_gkeyright, container, false)
        pov = layout.findViewById(R.id.groupApad)
        return layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Looks up views through the cached layout, which is the same view onCreateView returned.
        ivRotation = layout.findViewById(R.id.ivRotation)
        ivRotation.initAsRotation(keyInfo_RotationMouse)

        val pad = layout.findViewById<MousePad>(R.id.ivMousepad)
        // Release any held mouse buttons and notify the UI
        pad.initView(keyInfo_GameMousePointer, mainActivity) {
            // Each flag is checked first, so only buttons actually held are cleared from the
            // report; one mouse report then covers all three changes.
            if (KbStatus.mouseLeftHold) {
                KbStatus.mouseLeftHold = false
                HidReport.removeData(Usage.MOUSE_Bt1)
            }
            if (KbStatus.mouseRightHold) {
                KbStatus.mouseRightHold = false
                HidReport.removeData(Usage.MOUSE_Bt2)
            }
            if (KbStatus.mouseCenterHold) {
                KbStatus.mouseCenterHold = false
                HidReport.removeData(Usage.MOUSE_Bt3)
            }
            mainActivity.sendReport(ReportType.Mouse)
            // The broadcast lets other mouse-button views drop their held state to match the
            // cleared report.
            mainActivity.sendBroadcast(Intent("velvilio.ui.mousebtn_reset_hold"))
        }

        svWheel = layout.findViewById(R.id.svWheel)
        svWheel.initView(mainActivity, keyInfo_MouseWheel)
        // Positioning waits for the first global layout, since a view's size is zero before it is
        // measured; the listener removes itself so this runs only once.
        svWheel.getViewTreeObserver().addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    svWheel.setlocation()
                    svWheel.getViewTreeObserver().removeOnGlobalLayoutListener(this)
                }
            }
        );

        val ivMouseLeft = layout.findViewById<GameBtnView>(R.id.ivMouseLeft)
        ivMouseLeft.initAsGameBtn(keyInfo_MouseLeft, mainActivity)
        val ivMouseRight = layout.findViewById<GameBtnView>(R.id.ivMouseRight)
        ivMouseRight.initAsGameBtn(keyInfo_MouseRight, mainActivity)

        pov.initView(mainActivity, keyInfo_PovKeyWasd, true)
        pov.setBtnFore(listOf("W", "D", "S", "A"), null)
        pov.setBtnBackground(buttonRes_Round)

        keyViewList.clear()
        keyViewList.add(ivMouseLeft)
        keyViewList.add(ivMouseRight)
        keyViewList.add(pov.findViewById(R.id.ivBtnUp))
        keyViewList.add(pov.findViewById(R.id.ivBtnDown))
        keyViewList.add(pov.findViewById(R.id.ivBtnLeft))
        keyViewList.add(pov.findViewById(R.id.ivBtnRight))
        // The inner btnSlider child is styled, not the slider container.
        keyViewList.add(svWheel.findViewById(R.id.btnSlider))
        keyViewList.add(ivRotation)
        // The false here, and the extra true for keyBtnList, must match the calls in the receiver
        // so a style change looks the same as the first setup.
        GlobalSetting.keyUiType.setKeyUi(keyViewList, false)

        initLayout()
    }

    /**
     * Also called from the receiver when the PC type changes, so it re-binds buttons 9 and 10 and
     * rebuilds keyBtnList each time.
     */
    fun initLayout() {
        val ivBtn9_delete = layout.findViewById<GameBtnView>(R.id.ivBtn9)
        val ivBtn10_enter = layout.findViewById<GameBtnView>(R.id.ivBtn10)

        // Apple hosts get the Apple delete key info; every other PC type gets the Backspace key
        // info.
        if (GlobalSetting.pcType == PcType.Apple) {
            ivBtn9_delete.initAsGameBtn(keyInfo_GameApple_Delete, mainActivity)
        } else {
            ivBtn9_delete.initAsGameBtn(keyInfo_GameBtn_Backspace, mainActivity)
        }
        ivBtn10_enter.initAsGameBtn(keyInfo_GameBtn_Enter, mainActivity)

        keyBtnList.clear()
        keyBtnList.add(ivBtn9_delete)
        keyBtnList.add(ivBtn10_enter)
        GlobalSetting.keyUiType.setKeyUi(keyBtnList, false, true)
    }

    override fun onStart() {
        super.onStart()
        val filter = IntentFilter("velvilio.ui.key_set_rotation")
        filter.addAction("velvilio.ui.keyboard_pc_type")
        filter.addAction("velvilio.ui.change_keybtn_uitype")

        // From API 33 a receiver for app-defined actions must declare whether it is exported;
        // RECEIVER_NOT_EXPORTED limits it to broadcasts from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity?.registerReceiver(
                broadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            activity?.registerReceiver(broadcastReceiver, filter)
        }
    }

    override fun onStop() {
        super.onStop()
        // Pairs with the registration in onStart, so no broadcast reaches the fragment while it is
        // stopped.
        activity?.unregisterReceiver(broadcastReceiver)
    }

    /**
     * Created with the fragment, so the same instance is registered and unregistered on every
     * start/stop cycle.
     */
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "velvilio.ui.keyboard_pc_type" -> {
                    initLayout()
                }

                "velvilio.ui.change_keybtn_uitype" -> {
                    // Reads the current style and reapplies it to both lists with the same
                    // arguments as the first setup.
                    val uitype = GlobalSetting.keyUiType
                    uitype.setKeyUi(keyViewList, false)
                    uitype.setKeyUi(keyBtnList, false, true)
                }

                "velvilio.ui.key_set_rotation" -> {
                    // The toggle lights only when rotation uses the composite mouse pointer and
                    // the extra is true; any other usage forces it off, whatever the extra says.
                    var isactivate = false
                    if (GameRotation.usage == Usage.MOUSE_Composite_Pointer) {
                        isactivate = intent.getBooleanExtra("velvilio.ble.config_status_para", false)
                    }
                    ivRotation.isActivated = isactivate
                }
            }
        }
    }
}
