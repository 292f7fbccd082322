/*
 * Shows a mouse control screen: a touch pad, a bar or knob scroll wheel, three momentary mouse
 * buttons and three hold toggles. Pressing a button or toggle sets or removes its Usage in
 * HidReport, and MainActivity.sendReport then sends the mouse report. Hold toggles also record
 * their state in KbStatus and broadcast set/reset intents. The fragment's own receiver, registered
 * in onStart and unregistered in onStop, turns those intents into pressed/activated view states.
 * resetAllMouseBtn releases every hold; the pad callback, each button release and onPause all call
 * it. onCreateView must run before any broadcast arrives, because the receiver touches lateinit
 * views.
 */
package com.velvilio.emulkeyboard.ui.mouse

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
import com.velvilio.emulkeyboard.hid.ReportType
import com.velvilio.emulkeyboard.keyinfo.KbStatus
import com.velvilio.emulkeyboard.keyinfo.Usage
import com.velvilio.emulkeyboard.keyinfo.keyInfo_MousePointer
import com.velvilio.emulkeyboard.keyinfo.keyInfo_MouseWheel
import com.velvilio.emulkeyboard.keyinfo.keyInfo_RotationMouse
import com.velvilio.emulkeyboard.keyinfo.keyInfo_RoundWheel
import com.velvilio.emulkeyboard.ui.item.GameBtnView
import com.velvilio.emulkeyboard.ui.item.KnobView
import com.velvilio.emulkeyboard.ui.item.WheelBarView
import com.velvilio.emulkeyboard.utils.GameRotation
import com.velvilio.emulkeyboard.utils.Prefiles
import com.velvilio.emulkeyboard.utils.ThisVibrator
import com.velvilio.emulkeyboard.utils.ThisVibrator.VibType

/**
 * 滑鼠功能鍵盤的fragment
 */
class MousePointerFragment : Fragment() {

    /**
     * Read from the fragment arguments in onCreateView; it chooses the pad's layout weight.
     */
    var isLandscape = false
    private lateinit var vgPad: ViewGroup
    private lateinit var vgButton: ViewGroup
    private lateinit var mainActivity: MainActivity

    private lateinit var ivMouseBtnLeft: ImageView
    private lateinit var ivMouseBtnRight: ImageView
    private lateinit var ivMouseBtnCenter: ImageView

    private lateinit var ivHoldLeft: ImageView
    private lateinit var ivHoldRight: ImageView
    private lateinit var ivHoldCenter: ImageView
    private lateinit var ivRotation: GameBtnView

    private lateinit var touchWheel: WheelBarView
    private lateinit var knobWheel: KnobView

    private lateinit var layout: View
    /**
     * Records where vgButton currently sits; setMouseKeyOnSide moves the view only when this
     * differs from GlobalSetting.mouseKeyDown.
     */
    var mouseKeyOnDownSide = false

    /**
     * keyViewList holds the rotation button and hold toggles, styled with isKeyBtn false;
     * keyBtnList holds the three momentary buttons.
     */
    private val keyViewList = arrayListOf<View>()
    private val keyBtnList = arrayListOf<View>()

    companion object {
        // The flag is stored under the same key that onCreateView reads back.
        fun newInstance(isLandscape: Boolean): MousePointerFragment {
            val fragment = MousePointerFragment()
            val args = Bundle()
            args.putBoolean("arguments_fragment_parm", isLandscape)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Without arguments or the key, isLandscape keeps its current value, which starts as
        // false.
        arguments?.let {
            if (it.containsKey("arguments_fragment_parm")) {
                isLandscape = it.getBoolean("arguments_fragment_parm")
            }
        }

        // The cast throws ClassCastException if the fragment is hosted by any activity other than
        // MainActivity.
        mainActivity = activity as MainActivity
        layout = inflater.inflate(R.layout.card_mouse, container, false)
        vgButton = layout.findViewById(R.id.vgButton)
        vgPad = layout.findViewById(R.id.vgPad)
        val layoutParams = vgPad.layoutParams as LinearLayout.LayoutParams
        // Landscape gives the pad weight 4, portrait weight 5, relative to the other children of
        // the LinearLayout.
        layoutParams.weight = if (isLandscape) 4F else 5F
        vgPad.layoutParams = layoutParams
/****** Mousepad ******/
        val pad = vgPad.findViewById<MousePad>(R.id.ivMousepad)
        // The pad invokes this callback to release any held mouse buttons.
        pad.initView(keyInfo_MousePointer, mainActivity) {//設定mousepad的回呼，取消所有的滑鼠按鍵狀況
            resetAllMouseBtn()
        }

        ivRotation = vgPad.findViewById(R.id.ivRotation)
        ivRotation.initAsRotation(keyInfo_RotationMouse)//將ivRotation按鍵內容指向【自動旋轉】的內容 (keyInfo_RotationMouse = 滑鼠功能的按鍵資料)

        touchWheel = vgPad.findViewById(R.id.ivWheel)
        touchWheel.initView(mainActivity, keyInfo_MouseWheel)
        knobWheel = vgPad.findViewById(R.id.knobWheel)
        knobWheel.initView(mainActivity, keyInfo_RoundWheel)
        // Called after both wheels are initialised, because it switches the visibility of both.
        setWheel()
/****** Mouse Button ******/
        ivMouseBtnLeft = vgButton.findViewById(R.id.ivMouseLeft)
        // The tag carries the Usage that the listeners read back. Each hold toggle shares its
        // Usage with the matching momentary button, so both drive the same button bit in
        // HidReport.
        ivMouseBtnLeft.tag = Usage.MOUSE_Bt1 //指定滑鼠左鍵的資料
        ivMouseBtnLeft.setOnTouchListener(mouseBtnOnTouchListener)

        ivMouseBtnRight = vgButton.findViewById(R.id.ivMouseRight)
        ivMouseBtnRight.tag = Usage.MOUSE_Bt2 //指定滑鼠右鍵的資料
        ivMouseBtnRight.setOnTouchListener(mouseBtnOnTouchListener)

        ivMouseBtnCenter = vgButton.findViewById(R.id.ivMouseCenter)
        ivMouseBtnCenter.tag = Usage.MOUSE_Bt3 //指定滑鼠中鍵的資料
        ivMouseBtnCenter.setOnTouchListener(mouseBtnOnTouchListener)

        ivHoldLeft = vgButton.findViewById(R.id.ivHoldLeft)
        ivHoldLeft.tag = Usage.MOUSE_Bt1 //指定滑鼠左鍵的資料
        ivHoldLeft.setOnClickListener(mouseHoldKeyClickListener)

        ivHoldRight = vgButton.findViewById(R.id.ivHoldRight)
        ivHoldRight.tag = Usage.MOUSE_Bt2 //指定滑鼠右鍵的資料
        ivHoldRight.setOnClickListener(mouseHoldKeyClickListener)

        ivHoldCenter = vgButton.findViewById(R.id.ivHoldCenter)
        ivHoldCenter.tag = Usage.MOUSE_Bt3 //指定滑鼠中鍵的資料
        ivHoldCenter.setOnClickListener(mouseHoldKeyClickListener)

        // The lists are cleared because onCreateView can run again on the same instance when the
        // view is recreated; otherwise entries would pile up.
        keyViewList.clear()
        keyViewList.add(ivRotation)
        keyViewList.add(ivHoldLeft)
        keyViewList.add(ivHoldRight)
        keyViewList.add(ivHoldCenter)

        keyBtnList.clear()
        keyBtnList.add(ivMouseBtnLeft)
        keyBtnList.add(ivMouseBtnRight)
        keyBtnList.add(ivMouseBtnCenter)

        GlobalSetting.keyUiType.setKeyUi(keyBtnList, true, true)//設定滑鼠鍵的UI
        GlobalSetting.keyUiType.setKeyUi(keyViewList, false)//設定其它控制項的UI

        // Forcing false here means vgButton moves to index 1 only when GlobalSetting.mouseKeyDown
        // is true; otherwise it keeps its inflated position.
        mouseKeyOnDownSide = false
        setMouseKeyOnSide()
        return layout
    }

    /**
     * Compares the stored side with the global setting, then removes vgButton and re-adds it at
     * child index 1 (down) or 0 (up). It assumes layout is a LinearLayout.
     */
    private fun setMouseKeyOnSide() {
        if (mouseKeyOnDownSide != GlobalSetting.mouseKeyDown) {
            mouseKeyOnDownSide = GlobalSetting.mouseKeyDown
            if (mouseKeyOnDownSide) {//移動滑鼠鍵到下方
                (layout as LinearLayout).removeView(vgButton)
                (layout as LinearLayout).addView(vgButton, 1)
            } else {//移動滑鼠鍵到上方
                (layout as LinearLayout).removeView(vgButton)
                (layout as LinearLayout).addView(vgButton, 0)
            }
        }
    }

    private fun setWheel() {
        // Reads the "WHEEL_ROUND" preference, which defaults to false and so shows the bar wheel:
        // true shows the knob, false the bar.
        val round = Prefiles.getBoolean("WHEEL_ROUND", false)
        if (round) {
            knobWheel.visibility = View.VISIBLE
            touchWheel.visibility = View.GONE
        } else {
            knobWheel.visibility = View.GONE
            touchWheel.visibility = View.VISIBLE
        }
    }

    /**
     * Clears each held flag and removes its button from HidReport. One mouse report is sent only
     * if at least one removal returned true. Example: with left and center held, both are removed
     * and a single report is sent.
     */
    private fun resetAllMouseBtn() {
        var doSend = false
        if (KbStatus.mouseLeftHold) {//重置左鍵
            KbStatus.mouseLeftHold = false
            // Compared with true, so a false or null result does not trigger a send.
            if (HidReport.removeData(Usage.MOUSE_Bt1) == true)
                doSend = true
        }

        if (KbStatus.mouseRightHold) {//重置右鍵
            KbStatus.mouseRightHold = false
            if (HidReport.removeData(Usage.MOUSE_Bt2) == true)
                doSend = true
        }

        if (KbStatus.mouseCenterHold) {//重置中鍵
            KbStatus.mouseCenterHold = false
            if (HidReport.removeData(Usage.MOUSE_Bt3) == true)
                doSend = true
        }

        if (doSend)
            mainActivity.sendReport(ReportType.Mouse)

        // Sent with no extra, even when nothing was held; the receiver treats a missing name as
        // "clear all six views".
        mainActivity.sendBroadcast(Intent("velvilio.ui.mousebtn_reset_hold"))
    }

    /*****************************************************************************/
    private val mouseBtnOnTouchListener = object : View.OnTouchListener {
        // The tag must be a Usage, or the cast throws. Returning true on down keeps the view
        // receiving the later UP or CANCEL for the same gesture.
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            val usage = v.tag as Usage
            return when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    v.isPressed = true
                    ThisVibrator.run(VibType.Mousepad)//震動
                    HidReport.setData(usage)//設定滑鼠按鍵
                    mainActivity.sendReport(usage.reportType) //送報告到藍牙
                    true
                }

                // CANCEL is handled like UP, so the button is released when a parent takes over
                // the gesture.
                MotionEvent.ACTION_CANCEL,
                MotionEvent.ACTION_UP -> {
                    v.isPressed = false
                    HidReport.removeData(usage)//解除滑鼠按鍵
                    mainActivity.sendReport(usage.reportType) //送報告到藍牙
                    // Releasing any momentary button also drops every hold. Example: left is held
                    // by its toggle and right is tapped. Down sets Bt2; up removes Bt2, sends a
                    // report, then clears the left hold and sends again.
                    resetAllMouseBtn()
                    true
                }

                else -> false
            }
        }
    }

    /****************************************************************************/
    private val mouseHoldKeyClickListener = View.OnClickListener {
        // The view's isActivated state is the toggle state: activated means held.
        val usage = it.tag as Usage//抓取tag值，確認是哪個按鈕被按下
        if (it.isActivated) {//解開這個鍵
            it.isActivated = false
            // The report is sent only when the removal changed HidReport.
            if (HidReport.removeData(usage) == true)
                mainActivity.sendReport(usage.reportType)//有變更的話，才送報告

            when (usage) {
                Usage.MOUSE_Bt1 ->
                    KbStatus.mouseLeftHold = false

                Usage.MOUSE_Bt2 ->
                    KbStatus.mouseRightHold = false

                Usage.MOUSE_Bt3 ->
                    KbStatus.mouseCenterHold = false

                else -> {}
            }
            // Carries the button's enum name so the receiver clears only the matching button and
            // toggle.
            val intent = Intent("velvilio.ui.mousebtn_reset_hold")
            intent.putExtra("velvilio.ble.config_value_para", usage.name)
            mainActivity.sendBroadcast(intent)
        } else {//要保持這個鍵
            it.isActivated = true
            // The result of setData is not checked, so a report is always sent when a hold starts.
            HidReport.setData(usage)
            mainActivity.sendReport(usage.reportType)//送報告

            when (usage) {
                Usage.MOUSE_Bt1 ->
                    KbStatus.mouseLeftHold = true

                Usage.MOUSE_Bt2 ->
                    KbStatus.mouseRightHold = true

                Usage.MOUSE_Bt3 ->
                    KbStatus.mouseCenterHold = true

                else -> {}
            }
            // The receiver uses the name to show the momentary button as pressed while it is held.
            val intent = Intent("velvilio.ui.mousebtn_set_hold")
            intent.putExtra("velvilio.ble.config_value_para", usage.name)
            mainActivity.sendBroadcast(intent)
        }
        // Vibrates on both the hold and the release path.
        ThisVibrator.run(VibType.Mousepad)//震動
    }

    /**
     * Handles only the actions added to the filter in onStart. Every branch writes to lateinit
     * views set up in onCreateView.
     */
    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "velvilio.ui.key_set_rotation" -> {//有更改按鍵的設定
                    // The rotation button lights only while GameRotation targets the mouse
                    // pointer; in every other case it is cleared, whatever the extra says.
                    ivRotation.isActivated = if (GameRotation.usage == Usage.MOUSE_Composite_Pointer)
                        intent.getBooleanExtra("velvilio.ble.config_status_para", false)
                    else
                        false

                }

                "velvilio.ui.change_keybtn_uitype" -> {
                    // Reapplies the current key UI style after a style change, with the same split
                    // as in onCreateView.
                    GlobalSetting.keyUiType.setKeyUi(keyBtnList, isKeyBtn = true)//重新設定ui
                    GlobalSetting.keyUiType.setKeyUi(keyViewList, false)
                }

                "velvilio.ui.key_switch_wheel" ->
                    setWheel()

                "velvilio.ui.mousebtn_set_hold" -> {
                    // The `?: return` leaves onReceive when the name is missing or matches no
                    // Usage.
                    when (usageOf(intent.getStringExtra("velvilio.ble.config_value_para")) ?: return) {
                        Usage.MOUSE_Bt1 -> {
                            // The momentary button is shown pressed to mirror the hold toggle.
                            ivMouseBtnLeft.isPressed = true
                            ivHoldLeft.isActivated = true
                        }

                        Usage.MOUSE_Bt2 -> {
                            ivMouseBtnRight.isPressed = true
                            ivHoldRight.isActivated = true
                        }

                        Usage.MOUSE_Bt3 -> {
                            ivMouseBtnCenter.isPressed = true
                            ivHoldCenter.isActivated = true
                        }

                        else -> return
                    }
                }

                "velvilio.ui.mousebtn_reset_hold" -> {
                    // A present name resets one button; an absent name, as sent by
                    // resetAllMouseBtn, resets all of them.
                    val usageName = intent.getStringExtra("velvilio.ble.config_value_para")
                    if (usageName != null) {
                        when (usageOf(usageName)) {
                            Usage.MOUSE_Bt1 -> {
                                ivMouseBtnLeft.isPressed = false
                                ivHoldLeft.isActivated = false
                            }

                            Usage.MOUSE_Bt2 -> {
                                ivMouseBtnRight.isPressed = false
                                ivHoldRight.isActivated = false
                            }

                            Usage.MOUSE_Bt3 -> {
                                ivMouseBtnCenter.isPressed = false
                                ivHoldCenter.isActivated = false
                            }

                            else -> return
                        }
                    } else {
                        // Clears every pressed and activated state, whichever buttons were held.
                        ivMouseBtnLeft.isPressed = false
                        ivMouseBtnRight.isPressed = false
                        ivMouseBtnCenter.isPressed = false
                        ivHoldLeft.isActivated = false
                        ivHoldRight.isActivated = false
                        ivHoldCenter.isActivated = false
                    }
                }

                "velvilio.ui.mousebtn_set_mousekeyside" -> setMouseKeyOnSide()
            }
        }
    }

    /**
     * Linear search by enum name, giving null for a null or unknown name instead of throwing as
     * valueOf would.
     */
    private fun usageOf(name: String?): Usage? =
        Usage.values().firstOrNull { it.name == name }

    /*============================================================================*/
    override fun onStart() {
        super.onStart()
        // Every action that onReceive handles must be added here, or that branch never runs.
        val intentFilter = IntentFilter("velvilio.ui.key_set_rotation")
        intentFilter.addAction("velvilio.ui.mousebtn_set_hold")
        intentFilter.addAction("velvilio.ui.mousebtn_reset_hold")
        intentFilter.addAction("velvilio.ui.key_switch_wheel")
        intentFilter.addAction("velvilio.ui.change_keybtn_uitype")
        intentFilter.addAction("velvilio.ui.mousebtn_set_mousekeyside")

        // On API 33 and later, RECEIVER_NOT_EXPORTED stops the receiver from getting broadcasts
        // sent by other apps; the app's own sendBroadcast calls still arrive.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            activity?.registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
        else
            activity?.registerReceiver(broadcastReceiver, intentFilter)
    }

    /**
     * Releasing holds on pause keeps the host from seeing a mouse button stuck down after the
     * fragment leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        resetAllMouseBtn()
    }

    override fun onStop() {
        super.onStop()
        // Pairs with the registration in onStart; unregistering a receiver that was never
        // registered throws IllegalArgumentException.
        activity?.unregisterReceiver(broadcastReceiver)
    }
}
