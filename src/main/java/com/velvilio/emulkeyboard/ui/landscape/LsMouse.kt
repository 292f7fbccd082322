/*
 * Landscape fragment that shows either a mouse pad (pointer pad, scroll wheel, rotation control,
 * mouse buttons and toggle keys) or a touch-pen pad, and forwards their input through
 * MainActivity. onCreateView inflates the layout and shows one of the two pads, onViewCreated
 * wires every child view to MainActivity, and onStart registers a receiver for seven UI actions
 * until onStop. The shared flag useTouchPad decides which pad is visible and whether setWheel may
 * change the wheel. Each toggle key keeps its NewUsage in its view tag, which the receiver reads
 * back when it releases held keys. onPause stops GameRotation and clears the keyboard, mouse and
 * touch-pen reports.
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
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.velvilio.emulkeyboard.GlobalSetting
import com.velvilio.emulkeyboard.MainActivity
import com.velvilio.emulkeyboard.MouseBtnOnToggleClickListener
import com.velvilio.emulkeyboard.MouseBtnOnTouchListener
import com.velvilio.emulkeyboard.R
import com.velvilio.emulkeyboard.constants.PcType
import com.velvilio.emulkeyboard.dev.HidReport
import com.velvilio.emulkeyboard.hid.HidUsage
import com.velvilio.emulkeyboard.hid.NewUsage
import com.velvilio.emulkeyboard.hid.ReportType
import com.velvilio.emulkeyboard.ui.SectorType
import com.velvilio.emulkeyboard.ui.item.MousePad
import com.velvilio.emulkeyboard.ui.item.RotationView
import com.velvilio.emulkeyboard.ui.item.ScrollBtn
import com.velvilio.emulkeyboard.ui.item.StickView
import com.velvilio.emulkeyboard.ui.mouse.TouchPen
import com.velvilio.emulkeyboard.ui.mouse.TouchpenSetting
import com.velvilio.emulkeyboard.utils.GameRotation

class LsMouse : Fragment() {

    private lateinit var layout: View
    /**
     * Five toggle views in layout order: index 0 is fixed to the left mouse button, and indexes 1
     * to 4 get modifier usages from initLayoutMouseKey.
     */
    private lateinit var ivHoldkeyList: List<ImageView>
    private lateinit var mainActivity: MainActivity

    /**
     * False by default, so the mouse pad shows first; only the toggle broadcast flips it.
     */
    private var useTouchPad = false
    private lateinit var layoutMousepad: ViewGroup
    private lateinit var touchWheel: ScrollBtn
    private lateinit var stickWheel: StickView
    private lateinit var ivRotation: RotationView

    private lateinit var layoutTouchpad: ViewGroup
    private lateinit var ivBtnTip: ImageView
    private lateinit var ivBtnBarrel: ImageView
    private lateinit var thisTouchpen: TouchPen

    /**
     * Registered in onStart, which runs after onViewCreated, so the lateinit views it touches are
     * already assigned.
     */
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when(intent.action) {
                "velvilio.ui.keyboard_pc_type" -> {
                    // Reassigns only list indexes 1 to 4; index 0 keeps the left button.
                    initLayoutMouseKey()
                }

                "velvilio.ui.toggle_landscape_pager" -> {
                    // switch between the mouse pad and the touch pen pad
                    if(SectorType.Mousepad.index == intent.getIntExtra("velvilio.ble.config_pager_para", 0)) {
                        // setWheel is not called here, so the wheel choice stays as it was when
                        // the pad was last shown.
                        useTouchPad = !useTouchPad
                        if (useTouchPad) {
                            layoutMousepad.visibility = View.GONE
                            layoutTouchpad.visibility = View.VISIBLE
                        }else {
                            layoutMousepad.visibility = View.VISIBLE
                            layoutTouchpad.visibility = View.GONE
                        }
                    }
                }

                "velvilio.ui.key_set_rotation" -> {
                    // Active only if GameRotation's key usage is GD_X and the status extra is
                    // true; any other case clears it.
                    ivRotation.isActivated = GameRotation.keyUsage?.usage == HidUsage.GD_X &&
                            intent.getBooleanExtra("velvilio.ble.config_status_para", false)
                }

                "velvilio.ui.key_set_hold" -> {
                    val status = intent.getBooleanExtra("velvilio.ble.config_status_para", false)
                    val type = intent.getIntExtra("velvilio.ble.config_value_para", 0)
                    // release all held toggle keys
                    if (!status && type == 0) {
                        ivHoldkeyList.forEach { children ->
                            if (children.isActivated) {
                                children.isActivated = false
                                // The tag was set by mouseKeyInit, which puts a NewUsage on each
                                // toggle view.
                                val usage = children.tag as NewUsage
                                // A report is sent only when removeData returns true; a false or
                                // null result sends nothing.
                                if (HidReport.removeData(usage.type, usage.usage) == true) {
                                    mainActivity.sendReport(usage.type)
                                }
                            }
                        }
                    }
                }

                "velvilio.ui.key_switch_wheel" -> {
                    setWheel()
                }

                "velvilio.ui.mousebtn_tip_hold" -> {
                    // Mirrors a hold state that is reported by broadcast rather than set by a tap
                    // on this view.
                    ivBtnTip.isActivated = intent.getBooleanExtra("velvilio.ble.config_status_para", false)
                }

                "velvilio.ui.mousebtn_barrel_hold" -> {
                    ivBtnBarrel.isActivated = intent.getBooleanExtra("velvilio.ble.config_status_para", false)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Assumes the host activity is MainActivity; any other host makes this cast throw.
        mainActivity = activity as MainActivity
        layout = inflater.inflate(R.layout.lsfragment_mouse, container, false)

        layoutMousepad = layout.findViewById(R.id.FrameMousePad)
        layoutTouchpad = layout.findViewById(R.id.FrameTouchPad)
        // Reapplies the stored flag, so a recreated view shows the pad that was last chosen.
        if (useTouchPad) {
            layoutMousepad.visibility = View.GONE
            layoutTouchpad.visibility = View.VISIBLE
        }else {
            layoutMousepad.visibility = View.VISIBLE
            layoutTouchpad.visibility = View.GONE
        }

        return layout
    }

    /**
     * Does nothing while the touch pad is shown. Otherwise GlobalSetting.stickWheelEnable picks
     * the stick wheel or the touch wheel, and the other one is hidden.
     */
    private fun setWheel() {
        if (!useTouchPad) {
            if (GlobalSetting.stickWheelEnable) {
                stickWheel.visibility = View.VISIBLE
                touchWheel.visibility = View.GONE
            } else {
                stickWheel.visibility = View.GONE
                touchWheel.visibility = View.VISIBLE
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        layoutMousepad.findViewById<MousePad>(R.id.ivMousepad).initView(NewUsage.MOUSE_GD_X, mainActivity)

        touchWheel = layoutMousepad.findViewById(R.id.ivWheel)
        touchWheel.initView(mainActivity, NewUsage.Scroll_Wheel)

        stickWheel = layoutMousepad.findViewById(R.id.svWheel)
        stickWheel.initView(mainActivity, NewUsage.WHEEL_GD_Z)
        // Called after both wheels are assigned, because setWheel uses both.
        setWheel()

        ivRotation = layout.findViewById(R.id.ivRotation)
        ivRotation.initView(NewUsage.MOUSE_GD_X, false)

        val ivMouseLeft = layoutMousepad.findViewById<ImageView>(R.id.ivMouseLeft)
        ivMouseLeft.tag = NewUsage.MOUSE_BT_Left
        ivMouseLeft.setOnTouchListener(MouseBtnOnTouchListener(mainActivity))

        val ivMouseRight = layoutMousepad.findViewById<ImageView>(R.id.ivMouseRight)
        ivMouseRight.tag = NewUsage.MOUSE_BT_Right
        ivMouseRight.setOnTouchListener(MouseBtnOnTouchListener(mainActivity))

        val ivMouseCenter = layoutMousepad.findViewById<ImageView>(R.id.ivMouseCenter)
        ivMouseCenter.tag = NewUsage.MOUSE_BT_Center
        ivMouseCenter.setOnTouchListener(MouseBtnOnTouchListener(mainActivity))

        // The order of ids sets the indexes used by mouseKeyInit and initLayoutMouseKey.
        ivHoldkeyList = listOf(
            *listOf(R.id.ivToggleLeft, R.id.ivToggleKey0, R.id.ivToggleKey1, R.id.ivToggleKey2, R.id.ivToggleKey3).map {
                layoutMousepad.findViewById<ImageView>(it)
            }.toTypedArray()
        )

        // Assigned before initLayoutMouseKey, which fills only indexes 1 to 4.
        mouseKeyInit(ivHoldkeyList[0], NewUsage.MOUSE_LeftButton)
        initLayoutMouseKey()

        ivBtnTip = layoutTouchpad.findViewById(R.id.ivBtnTip)
        ivBtnBarrel = layoutTouchpad.findViewById(R.id.ivBtnBarrel)
        // Adapter that gives TouchPen the pad layout and the tip and barrel views without exposing
        // the fragment.
        val touchpenView = object: TouchpenSetting {
            override fun getPadLayout(): ViewGroup {
                return layoutTouchpad.findViewById(R.id.ivTouchpad)
            }
            override fun getTipButton(): View {
                return ivBtnTip
            }
            override fun getBarrelButton(): View {
                return ivBtnBarrel
            }
        }
        thisTouchpen = TouchPen(activity as MainActivity, touchpenView)
        thisTouchpen.initView()
    }

    /**
     * Runs from onViewCreated and on the pc-type broadcast. GlobalSetting.pcType is compared with
     * enum names; a value matching none of the three leaves the existing usages and tags on
     * indexes 1 to 4.
     */
    fun initLayoutMouseKey() {
        val pcType = GlobalSetting.pcType

        // modifier toggle keys depend on the target system
        when (pcType) {
            PcType.Win.name -> {
                mouseKeyInit(ivHoldkeyList[1], NewUsage.MOUSE_LeftShift)
                mouseKeyInit(ivHoldkeyList[2], NewUsage.MOUSE_LeftCtrl)
                mouseKeyInit(ivHoldkeyList[3], NewUsage.MOUSE_LeftGui)
                mouseKeyInit(ivHoldkeyList[4], NewUsage.MOUSE_LeftAlt)
            }
            PcType.Android.name -> {
                mouseKeyInit(ivHoldkeyList[1], NewUsage.MOUSE_LeftShift)
                mouseKeyInit(ivHoldkeyList[2], NewUsage.MOUSE_LeftCtrl)
                mouseKeyInit(ivHoldkeyList[3], NewUsage.MOUSE_LeftAndroid)
                mouseKeyInit(ivHoldkeyList[4], NewUsage.MOUSE_LeftAlt)
            }
            PcType.Mac.name -> {
                mouseKeyInit(ivHoldkeyList[1], NewUsage.MOUSE_LeftMacShift)
                mouseKeyInit(ivHoldkeyList[2], NewUsage.MOUSE_LeftControl)
                mouseKeyInit(ivHoldkeyList[3], NewUsage.MOUSE_LeftOption)
                mouseKeyInit(ivHoldkeyList[4], NewUsage.MOUSE_LeftCommand)
            }
        }
    }

    private fun mouseKeyInit(view: View, btnUsage: NewUsage) {
        view.tag = btnUsage
        // A res of 0 means no icon, so the layout's current image is kept.
        if (btnUsage.res != 0) {
            (view as ImageView).setImageResource(btnUsage.res)
        }
        // Each call installs a new listener that replaces the earlier one, so reassigning on a
        // pc-type change leaves no old listener behind.
        view.setOnClickListener(MouseBtnOnToggleClickListener(mainActivity))
    }

    override fun onStart() {
        super.onStart()
        val filter = IntentFilter("velvilio.ui.keyboard_pc_type")
        filter.addAction("velvilio.ui.toggle_landscape_pager")
        filter.addAction("velvilio.ui.key_set_rotation")
        filter.addAction("velvilio.ui.key_set_hold")
        filter.addAction("velvilio.ui.key_switch_wheel")
        filter.addAction("velvilio.ui.mousebtn_tip_hold")
        filter.addAction("velvilio.ui.mousebtn_barrel_hold")
        // Registration is skipped while no activity is attached. RECEIVER_NOT_EXPORTED admits only
        // broadcasts from this app.
        activity?.let {
            ContextCompat.registerReceiver(it, broadcastReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
        }
    }

    override fun onStop() {
        super.onStop()
        // Pairs with the registration in onStart.
        activity?.unregisterReceiver(broadcastReceiver)
    }

    override fun onPause() {
        super.onPause()
        // Stops rotation before the three report types are cleared, so input held on this screen
        // is cleared whenever the fragment pauses.
        GameRotation.stop()
        mainActivity.clearReport(ReportType.Keyboard)
        mainActivity.clearReport(ReportType.Mouse)
        mainActivity.clearReport(ReportType.TouchPen)
    }

}
