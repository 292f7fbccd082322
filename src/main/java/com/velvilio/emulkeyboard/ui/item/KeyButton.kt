/*
 * Builds one on-screen key from a KeyInfo and turns touches on it into HID reports through
 * HidReport and MainActivity.sendReport, plus in-app broadcasts that update the text preview, LED
 * and hold state elsewhere. The constructor inflates a layout chosen from the key type and binds
 * its child views. initView then attaches one of three input handlers (a press-and-release touch
 * listener for ordinary keys, a click listener for one-shot keys, a drag listener for scroll keys)
 * and fills in labels, and setUi applies colours and background. Modifier holds, lock LEDs and
 * shift state live in the shared KbStatus object, which these handlers both read and write. The
 * on... methods let outside code push lock, shift, LED and hold changes back into the key so its
 * labels and state follow.
 */
package com.velvilio.emulkeyboard.ui.item

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.velvilio.emulkeyboard.GlobalSetting
import com.velvilio.emulkeyboard.MainActivity
import com.velvilio.emulkeyboard.R
import com.velvilio.emulkeyboard.dev.HidReport
import com.velvilio.emulkeyboard.hid.ReportType
import com.velvilio.emulkeyboard.keyinfo.KbStatus
import com.velvilio.emulkeyboard.keyinfo.KeyInfo
import com.velvilio.emulkeyboard.keyinfo.PcType
import com.velvilio.emulkeyboard.keyinfo.Usage
import com.velvilio.emulkeyboard.keyinfo.UsagePage
import com.velvilio.emulkeyboard.keyinfo.WirelessStatus
import com.velvilio.emulkeyboard.ui.keyboard.KeyTextSize
import com.velvilio.emulkeyboard.ui.keyboard.buttonRes_Round
import com.velvilio.emulkeyboard.ui.keyboard.buttonRes_RoundStretch
import com.velvilio.emulkeyboard.utils.ThisVibrator

/**
 * Wraps one inflated key view; activity must be a MainActivity, since the cast below throws
 * otherwise and every report is sent through it.
 */
class KeyButton(val activity: Activity, vg: ViewGroup, val info: KeyInfo) {
    private val mainActivity = activity as MainActivity
    val view: View
    /**
     * Read only by setUi: when true and the theme uses the round background, the stretched round
     * variant is used instead.
     */
    var stretchEnable: Boolean = false

    /**
     * Local copies of the lock LED states, seeded in init for caps and num keys and refreshed
     * through onCapslock and onNumlock; getNormalText reads these rather than KbStatus.
     */
    private var isCaps = false
    private var isNumLock = false
    /**
     * True while this modifier is latched by sticky keys. On touch-down a false value triggers the
     * key_action_hold broadcast, and on release a true value sends the key down the release path
     * instead of latching it again.
     */
    var isHold = false

    /**
     * Child views; any of them may stay null depending on which layout was inflated, so every use
     * goes through a safe call.
     */
    private var tvNormal: TextView? = null
    private var ivIco: ImageView? = null
    private var ivDec: ImageView? = null
    private var ivInc: ImageView? = null
    private var tvShift: TextView? = null
    /**
     * Drag state for scroll keys: sliderOffset is the x from which the next step is measured, and
     * sliderMoved turns true on the first move away from the touch-down point.
     */
    private var sliderMoved = false
    private var sliderOffset = 0f

    /**
     * Control keys whose press sends key_input_clear with true; the Backspace variants are handled
     * separately and send false on press.
     */
    private val clearTextKey = listOf(
        Usage.KB_Return, Usage.KB_Escape, Usage.KB_PageUp, Usage.KB_PageDown,
        Usage.KB_Home, Usage.KB_End, Usage.KB_LeftArrow, Usage.KB_RightArrow,
        Usage.KB_UpArrow, Usage.KB_DownArrow, Usage.KP_Enter
    )

    init {
        // key type 1: scroll key, key type 2: one-shot key
        if (info.keytype.type == 1) {
            view = LayoutInflater.from(activity).inflate(R.layout.keyscroll, vg, false)
        } else if (info.keytype.type == 2) {
            view = LayoutInflater.from(activity).inflate(R.layout.keybutton, vg, false)
        } else if (info.keytype.ledEnable) {
            view = LayoutInflater.from(activity).inflate(R.layout.keybuttonled, vg, false)
        } else if (info.keytype.shiftEnable && !info.keytype.numKey && (!info.keytype.capsKey || info.notes != null)) {
            view = LayoutInflater.from(activity).inflate(R.layout.keybutton1, vg, false)
        } else if (info.keytype.holdKey && info.primary != null) {
            view = LayoutInflater.from(activity).inflate(R.layout.keybutton, vg, false)
        } else {
            view = LayoutInflater.from(activity).inflate(R.layout.keybutton, vg, false)
        }

        // Seed lock flags from the current LED state so a key rebuilt mid-session shows the right
        // label at once.
        if (info.keytype.capsKey)
            isCaps = KbStatus.capslockLed()
        if (info.keytype.numKey)
            isNumLock = KbStatus.numlockLed()
        // Modifier keys copy their latched state from KbStatus and show it as both activated and
        // pressed, so a held Ctrl still looks down after the keyboard is rebuilt.
        when (info.usage) {
            Usage.KB_LeftControl -> {
                isHold = KbStatus.ctrlLeftHold
                view.isActivated = isHold
                view.isPressed = isHold
            }

            Usage.KB_LeftAlt -> {
                isHold = KbStatus.altLeftHold
                view.isActivated = isHold
                view.isPressed = isHold
            }

            Usage.KB_LeftShift -> {
                isHold = KbStatus.shiftLeftHold
                view.isActivated = isHold
                view.isPressed = isHold
            }

            Usage.KB_LeftGUI -> {
                isHold = KbStatus.guiLeftHold
                view.isActivated = isHold
                view.isPressed = isHold
            }

            Usage.KB_RightControl -> {
                isHold = KbStatus.ctrlRightHold
                view.isActivated = isHold
                view.isPressed = isHold
            }

            Usage.KB_RightAlt -> {
                isHold = KbStatus.altRightHold
                view.isActivated = isHold
                view.isPressed = isHold
            }

            Usage.KB_RightShift -> {
                isHold = KbStatus.shiftRightHold
                view.isActivated = isHold
                view.isPressed = isHold
            }

            Usage.KB_RightGUI -> {
                isHold = KbStatus.guiRightHold
                view.isActivated = isHold
                view.isPressed = isHold
            }
            // Wireless and lock keys only reflect their LED as activated; they are not marked
            // held.
            Usage.GD_Wireless_Button -> view.isActivated = WirelessStatus.isLedOn()

            Usage.KP_NumLock_and_Clear -> view.isActivated = KbStatus.numlockLed()
            Usage.KB_CapsLock -> view.isActivated = KbStatus.capslockLed()
            Usage.KB_ScrollLock -> view.isActivated = KbStatus.scrlockLed()
            else -> {}
        }

        // If the layout root is itself a TextView or ImageView it is the only label; a scroll
        // layout has only the two arrow icons; otherwise the three children are looked up by id.
        if (view is TextView) {
            tvNormal = view as TextView
        } else if (view is ImageView) {
            ivIco = view as ImageView
        } else if (info.keytype.type == 1) {
            ivIco = null
            ivDec = view.findViewById(R.id.ivDec)
            ivInc = view.findViewById(R.id.ivInc)
        } else {
            ivIco = view.findViewById(R.id.ivIco)
            tvNormal = view.findViewById(R.id.tvNormal)
            tvShift = view.findViewById(R.id.tvShift)
        }
    }

    /**
     * Touch handler for ordinary keys: press on ACTION_DOWN, release on ACTION_UP or
     * ACTION_CANCEL. It always returns true so the view keeps receiving the gesture, even for keys
     * that send nothing.
     */
    private val keyOntouchListener = object : View.OnTouchListener {
        override fun onTouch(view: View, event: MotionEvent): Boolean {
            val usage: Usage = info.usage

            // Keys with an undefined report type are ignored entirely, with no press feedback.
            if (usage.reportType != ReportType.Undefined) {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        view.isPressed = true
                        ThisVibrator.run(ThisVibrator.VibType.Keyboard)
                        // An undefined usage page gives press feedback and vibration but sends no
                        // report or broadcast.
                        if (usage.usage_page == UsagePage.Undefined) {
                            return true
                        }

                        // Lock keys flip the matching LED flag in KbStatus first and broadcast the
                        // same code (1 for Num Lock, 2 for Caps Lock, 4 for Scroll Lock) so
                        // listeners can refresh LED displays.
                        if (info.keytype.ledEnable) {
                            if (info.usage == Usage.KP_NumLock_and_Clear) {
                                KbStatus.setLedToggle(1)
                                val intent = Intent("velvilio.ui.key_get_ledstatus")
                                intent.putExtra("velvilio.ble.config_status_para", 1)
                                sendAppBroadcast(intent)
                            }
                            if (info.usage == Usage.KB_CapsLock) {
                                KbStatus.setLedToggle(2)
                                val intent = Intent("velvilio.ui.key_get_ledstatus")
                                intent.putExtra("velvilio.ble.config_status_para", 2)
                                sendAppBroadcast(intent)
                            }
                            if (info.usage == Usage.KB_ScrollLock) {
                                KbStatus.setLedToggle(4)
                                val intent = Intent("velvilio.ui.key_get_ledstatus")
                                intent.putExtra("velvilio.ble.config_status_para", 4)
                                sendAppBroadcast(intent)
                            }
                        }

                        // Hold keys record the physical press; the key_action_hold broadcast is
                        // sent only when the key is not already latched.
                        if (info.keytype.holdKey) {
                            KbStatus.setPressed(info.usage, true)
                            if (!isHold) {
                                val intent = Intent("velvilio.ui.key_action_hold")
                                intent.putExtra("velvilio.ble.config_value_para", usage.name)
                                sendAppBroadcast(intent)
                            }
                        }

                        // The usage is added to the report before sending. The time is stored on
                        // the view because the release branch reads it back as a Long to measure
                        // the press length.
                        HidReport.setData(usage)
                        mainActivity.sendReport(usage.reportType)
                        view.setTag(R.id.tag_view_touchdown_time, event.eventTime)

                        // Text preview: the listed navigation keys ask for a full clear and
                        // Backspace for a partial one (false). Non-control keys forward their
                        // current label only when it is exactly one character, so longer or null
                        // labels are not sent.
                        if (info.keytype.controlKey) {
                            if (clearTextKey.contains(usage)) {
                                val intent = Intent("velvilio.ui.key_input_clear")
                                intent.putExtra("velvilio.ble.config_status_para", true)
                                sendAppBroadcast(intent)
                            } else if (info.usage == Usage.KB_Backspace || info.usage == Usage.IME_Backspace) {
                                val intent = Intent("velvilio.ui.key_input_clear")
                                intent.putExtra("velvilio.ble.config_status_para", false)
                                sendAppBroadcast(intent)
                            }
                        } else {
                            val normalText = getNormalText()
                            if (normalText?.length == 1) {
                                val intent = Intent("velvilio.ui.key_input_word")
                                intent.putExtra("velvilio.ble.config_value_para", normalText)
                                sendAppBroadcast(intent)
                            }
                        }
                    }

                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        view.isPressed = false
                        if (usage.usage_page == UsagePage.Undefined)
                            return true

                        // Press duration is eventTime minus the stored touch-down time, both in
                        // milliseconds.
                        val touchdownTime = view.getTag(R.id.tag_view_touchdown_time) as Long
                        // For a hold key the release decides between latching and releasing.
                        // Example with sticky keys on: a 120 ms tap of an unlatched Shift gives
                        // 120 < 300, so Shift stays in the report and is marked held; a 400 ms
                        // press, or any tap while already held, removes it and clears the hold.
                        if (info.keytype.holdKey) {
                            KbStatus.setPressed(info.usage, false)
                            // a short tap with sticky keys enabled keeps the key held
                            if (GlobalSetting.stickyKey && !isHold && event.eventTime - touchdownTime<300) {
                                KbStatus.setHold(info.usage, true)
                                val intent = Intent("velvilio.ui.key_set_hold")
                                intent.putExtra("velvilio.ble.config_status_para", true)
                                intent.putExtra("velvilio.ble.config_value_para", usage.name)
                                sendAppBroadcast(intent)
                            } else {
                                // A report goes out only if removeData says the usage was present.
                                if (HidReport.removeData(usage) == true)
                                    mainActivity.sendReport(usage.reportType)

                                KbStatus.setHold(info.usage, false)
                                val intent = Intent("velvilio.ui.key_set_hold")
                                intent.putExtra("velvilio.ble.config_status_para", false)
                                intent.putExtra("velvilio.ble.config_value_para", usage.name)
                                sendAppBroadcast(intent)
                            }
                        } else {
                            // Ordinary keys always send the release report, even if removeData
                            // found nothing.
                            HidReport.removeData(usage)
                            mainActivity.sendReport(usage.reportType)

                            // release modifiers held by sticky keys unless they are still pressed
                            var issend1 = false
                            // Each latched modifier is cleared, but it leaves the report only if
                            // its finger is not still down (Pressed false). So a latched Shift
                            // followed by A sends Shift+A on press, then Shift alone, then an
                            // empty report here.
                            if (KbStatus.ctrlLeftHold) {
                                KbStatus.ctrlLeftHold = false
                                if (KbStatus.ctrlLeftPressed==false) {
                                    HidReport.removeData(Usage.KB_LeftControl)
                                    issend1 = true
                                }
                            }
                            if (KbStatus.shiftLeftHold) {
                                KbStatus.shiftLeftHold = false
                                if (KbStatus.shiftLeftPressed==false) {
                                    HidReport.removeData(Usage.KB_LeftShift)
                                    issend1 = true
                                }
                            }
                            if (KbStatus.altLeftHold) {
                                KbStatus.altLeftHold = false
                                if (KbStatus.altLeftPressed==false) {
                                    HidReport.removeData(Usage.KB_LeftAlt)
                                    issend1 = true
                                }
                            }
                            if (KbStatus.guiLeftHold) {
                                KbStatus.guiLeftHold = false
                                if (KbStatus.guiLeftPressed==false) {
                                    HidReport.removeData(Usage.KB_LeftGUI)
                                    issend1 = true
                                }
                            }

                            if (KbStatus.ctrlRightHold) {
                                KbStatus.ctrlRightHold = false
                                if (KbStatus.ctrlRightPressed==false) {
                                    HidReport.removeData(Usage.KB_RightControl)
                                    issend1 = true
                                }
                            }
                            if (KbStatus.shiftRightHold) {
                                KbStatus.shiftRightHold = false
                                if (KbStatus.shiftRightPressed==false) {
                                    HidReport.removeData(Usage.KB_RightShift)
                                    issend1 = true
                                }
                            }
                            if (KbStatus.altRightHold) {
                                KbStatus.altRightHold = false
                                if (KbStatus.altRightPressed==false) {
                                    HidReport.removeData(Usage.KB_RightAlt)
                                    issend1 = true
                                }
                            }
                            if (KbStatus.guiRightHold) {
                                KbStatus.guiRightHold = false
                                if (KbStatus.guiRightPressed==false) {
                                    HidReport.removeData(Usage.KB_RightGUI)
                                    issend1 = true
                                }
                            }
                            // One combined report covers every modifier removed above. This
                            // key_set_hold broadcast carries no usage name, unlike the per-key
                            // ones.
                            if (issend1) {
                                mainActivity.sendReport(usage.reportType)

                                val intent = Intent("velvilio.ui.key_set_hold")
                                intent.putExtra("velvilio.ble.config_status_para", false)
                                sendAppBroadcast(intent)
                            }

                            // a long press on backspace clears the input
                            if ((usage == Usage.KB_Backspace || usage == Usage.IME_Backspace)&&event.eventTime-touchdownTime>500) {
                                // Example: a Backspace held 650 ms sends the false clear on press
                                // and this true clear on release, since 650 > 500; a 200 ms tap
                                // sends only the first.
                                val intent = Intent("velvilio.ui.key_input_clear")
                                intent.putExtra("velvilio.ble.config_status_para", true)
                                sendAppBroadcast(intent)
                            }
                        }
                    }
                }
            }
            return true
        }
    }

    /**
     * Limits the broadcast to receivers in this app's own package by setting the target package
     * before sending.
     */
    private fun sendAppBroadcast(intent: Intent) {
        intent.setPackage(activity.packageName)
        activity.sendBroadcast(intent)
    }

    /**
     * Click handler for one-shot keys. The wireless button toggles, using the view's activated
     * state as its on/off record: the first click leaves the usage in the report and sets the LED
     * to 1, the next removes it and sets 0. Every other defined usage is sent as a complete tap:
     * press report, sendDelay, release report.
     */
    private val oneShotOnClickListener = View.OnClickListener { view ->
        val usage: Usage = info.usage
        if (usage == Usage.GD_Wireless_Button) {
            if (!view.isActivated) {
                view.isActivated = true
                HidReport.setData(usage)
                mainActivity.sendReport(usage.reportType)
                WirelessStatus.setLed(1)
                sendAppBroadcast(Intent("velvilio.ui.wireless_get_ledstatus"))
            } else {
                view.isActivated = false
                if (HidReport.removeData(usage) == true)
                    mainActivity.sendReport(usage.reportType)
                WirelessStatus.setLed(0)
                sendAppBroadcast(Intent("velvilio.ui.wireless_get_ledstatus"))
            }
        } else {
            if (usage.usage_page != UsagePage.Undefined) {
                HidReport.setData(usage)
                mainActivity.sendReport(usage.reportType)
                mainActivity.sendDelay()
                if (HidReport.removeData(usage) == true)
                    mainActivity.sendReport(usage.reportType)
            }
        }
        ThisVibrator.run(ThisVibrator.VibType.Keyboard)
    }

    /**
     * Drag handler for scroll keys, whose usage carries two sub-usages: index 0 for the decrement
     * side and index 1 for the increment side. Without both it returns false and takes no part in
     * the gesture.
     */
    private val scrollOntouchListener = object : View.OnTouchListener {
        override fun onTouch(view: View, event: MotionEvent): Boolean {
            val usage: Usage = info.usage
            val usage1: Usage? = info.usage.getSubUsage(0)
            val usage2: Usage? = info.usage.getSubUsage(1)
            if (usage1 == null || usage2 == null)
                return false

            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    view.isPressed = true
                    sliderOffset = event.x
                    sliderMoved = false
                    view.setTag(R.id.tag_view_touchdown_time, event.eventTime)
                    var subUsage: Usage? = null
                    // A touch in the left 30% or right 30% presses that side's sub-usage at once
                    // and holds it until release or the first move; the middle 40% only starts a
                    // drag. Example: width 200, x 50 < 60 presses sub-usage 0; x 150 > 140 presses
                    // sub-usage 1.
                    if (event.x < view.width * 0.3) {
                        subUsage = usage1
                    } else if (event.x > view.width * 0.7) {
                        subUsage = usage2
                    }
                    if (subUsage != null) {
                        HidReport.setData(subUsage)
                        mainActivity.sendReport(usage.reportType)
                        ThisVibrator.run(ThisVibrator.VibType.Keyboard)
                    }
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    view.isPressed = false
                    // Release clears whichever sub-usage may still be pressed from touch-down.
                    if (HidReport.removeData(usage1) == true || HidReport.removeData(usage2) == true)
                        mainActivity.sendReport(usage.reportType)
                }

                MotionEvent.ACTION_MOVE -> {
                    // The touch-down tag is reused as the time of the last handled move, so moves
                    // arriving within 10 ms of it are skipped.
                    val touchdownTime = view.getTag(R.id.tag_view_touchdown_time) as Long
                    if (event.eventTime - touchdownTime > 10) {
                        view.setTag(R.id.tag_view_touchdown_time, event.eventTime)
                        if (sliderMoved) {
                            // Each twentieth of the view width travelled since sliderOffset is one
                            // step, and toInt truncates toward zero. Example: width 200, moved +25
                            // px gives 2.5, so two taps of sub-usage 1; moved -12 px gives -1.2,
                            // so one tap of sub-usage 0. A move under 10 px gives 0, sliderOffset
                            // is left alone and the distance accumulates.
                            var step = ((event.x - sliderOffset) / view.width * 20).toInt()
                            var subUsage: Usage? = null
                            if(step<0){
                                subUsage = usage1
                                step = -step
                            } else if(step>0){
                                subUsage = usage2
                            }
                            if (subUsage != null) {
                                // Each step is a full press-and-release, with sendDelay between
                                // steps but not after the last.
                                for (i in step downTo 1) {
                                    HidReport.setData(subUsage)
                                    mainActivity.sendReport(usage.reportType)
                                    if (HidReport.removeData(subUsage) == true)
                                        mainActivity.sendReport(usage.reportType)
                                    if (i-1 > 0)
                                        mainActivity.sendDelay()
                                }
                                sliderOffset = event.x
                            }
                        } else {
                            // The first move that changes x only arms the drag. It resets the
                            // origin and releases any edge sub-usage pressed at touch-down, so the
                            // drag does not keep it held.
                            if (sliderOffset != event.x) {
                                sliderOffset = event.x
                                sliderMoved = true
                                if (HidReport.removeData(usage1) == true || HidReport.removeData(usage2) == true)
                                    mainActivity.sendReport(usage.reportType)
                            }
                        }
                    }
                }
            }
            return true
        }
    }


    /**
     * Applies the current theme from GlobalSetting.keyUiType; it touches only colours and
     * background, not listeners or labels.
     */
    fun setUi() {
        val keyUiType = GlobalSetting.keyUiType
        val ntColor = keyUiType.normalTextColor
        tvNormal?.setTextColor(ntColor)
        tvShift?.setTextColor(keyUiType.shiftTextColor)
        // LED keys keep their icon untinted, so the LED drawable shows its own colours.
        if (!info.keytype.ledEnable)
            ivIco?.setColorFilter(ntColor)
        ivInc?.setColorFilter(ntColor)
        ivDec?.setColorFilter(ntColor)

        // The stretched round background replaces the plain round one only when stretchEnable is
        // set.
        if (stretchEnable && keyUiType.resNormal == buttonRes_Round)
            view.setBackgroundResource(buttonRes_RoundStretch)
        else
            view.setBackgroundResource(keyUiType.resNormal)

        if (keyUiType.listTInt == null) {
            view.setBackgroundTintList(null)
        } else {
            // A random entry of listTInt is picked on each call, so keys in one theme can differ
            // and a rerun may recolour a key. Example: size 3 gives Math.random()*3 in [0, 3), so
            // index 0, 1 or 2. For an empty list the index is 0 and the check below fails, leaving
            // the previous tint in place.
            val index = (Math.random() * keyUiType.listTInt!!.size).toInt()
            if (index < keyUiType.listTInt!!.size) {
                view.setBackgroundTintMode(PorterDuff.Mode.MULTIPLY)
                // The colour is made fully opaque by OR-ing in the alpha byte, then multiplied
                // onto the background through a list with one enabled-state entry.
                val colors = intArrayOf(0xff000000.toInt() or keyUiType.listTInt!![index])
                val states = arrayOf(intArrayOf(android.R.attr.state_enabled))
                view.setBackgroundTintList(ColorStateList(states, colors))
            }
        }
    }

    /**
     * Attaches the input listener matching the key type and fills labels and icons; until it runs
     * the view reacts to no touches. Icons are sized to a square of KeyTextSize.image() pixels.
     */
    fun initView() {
        // One-shot keys show only the icon, and only when the key has a drawable resource.
        if (info.keytype.type == 2) {
            view.setOnClickListener(oneShotOnClickListener)

            tvNormal?.visibility = View.GONE
            tvShift?.visibility = View.GONE
            if (info.res != 0) {
                if (ivIco != null) {
                    ivIco?.visibility = View.VISIBLE
                    ivIco?.setImageResource(info.res)
                    val para = ivIco?.layoutParams!!
                    para.height = KeyTextSize.image().toInt()
                    para.width = KeyTextSize.image().toInt()
                    ivIco?.layoutParams=para
                }
            }
        } else if (info.keytype.type == 1) {
            view.setOnTouchListener(scrollOntouchListener)

            tvNormal?.visibility = View.GONE
            tvShift?.visibility = View.GONE
            // Each scroll arrow takes the drawable of its sub-usage's KeyInfo and is hidden if the
            // sub-usage, its KeyInfo or its resource is missing.
            if (ivDec != null) {
                val keyInfo = info.usage.getSubUsage(0)?.keyInfo
                if (keyInfo != null) {
                    if (keyInfo.res != 0) {
                        ivDec?.visibility = View.VISIBLE
                        ivDec?.setImageResource(keyInfo.res)
                        val para = ivDec?.layoutParams!!
                        para.height = KeyTextSize.image().toInt()
                        para.width = KeyTextSize.image().toInt()
                        ivDec?.layoutParams=para
                    } else {
                        ivDec?.visibility = View.GONE
                    }
                } else {
                    ivDec?.visibility = View.GONE
                }
            }
            if (ivInc != null) {
                val keyInfo = info.usage.getSubUsage(1)?.keyInfo
                if (keyInfo != null) {
                    if (keyInfo.res != 0) {
                        ivInc?.visibility = View.VISIBLE
                        ivInc?.setImageResource(keyInfo.res)
                        val para = ivInc?.layoutParams!!
                        para.height = KeyTextSize.image().toInt()
                        para.width = KeyTextSize.image().toInt()
                        ivInc?.layoutParams=para
                    } else {
                        ivInc?.visibility = View.GONE
                    }
                } else {
                    ivInc?.visibility = View.GONE
                }
            }
        } else {
            view.setOnTouchListener(keyOntouchListener)

            // Keys with a shifted label show the current label in tvNormal and, in tvShift, either
            // the notes text or the label the other shift state would give.
            if (info.keytype.shiftEnable && !info.keytype.numKey && (!info.keytype.capsKey || info.notes != null)) {
                var str1: String? = null
                if (tvNormal != null) {
                    tvNormal?.visibility = View.VISIBLE
                    str1 = getNormalText()
                    tvNormal?.text = str1
                    // Labels longer than one character use the small text size, single characters
                    // the normal size.
                    if (tvNormal?.text!!.length > 1)
                        tvNormal?.setTextSize(TypedValue.COMPLEX_UNIT_PX, KeyTextSize.small())
                    else
                        tvNormal?.setTextSize(TypedValue.COMPLEX_UNIT_PX, KeyTextSize.normal())
                }
                if (info.notes != null) {
                    if (tvShift != null) {
                        tvShift?.visibility = View.VISIBLE
                        tvShift?.setTextSize(TypedValue.COMPLEX_UNIT_PX, KeyTextSize.small())
                        tvShift?.text = getNotesText()
                    }
                } else {
                    if (tvShift != null) {
                        tvShift?.visibility = View.VISIBLE
                        tvShift?.setTextSize(TypedValue.COMPLEX_UNIT_PX, KeyTextSize.small())
                        tvShift?.text = getShiftText(str1)
                    }
                }
                ivIco?.visibility = View.GONE
            } else if (info.keytype.ledEnable) {
                tvShift?.visibility = View.GONE
                if (tvNormal != null) {
                    tvNormal?.visibility = View.VISIBLE
                    tvNormal?.text = getNormalText()
                    if (tvNormal?.text!!.length > 1)
                        tvNormal?.setTextSize(TypedValue.COMPLEX_UNIT_PX, KeyTextSize.small())
                    else
                        tvNormal?.setTextSize(TypedValue.COMPLEX_UNIT_PX, KeyTextSize.normal())
                }
                if (ivIco != null) {
                    ivIco?.visibility = View.VISIBLE
                    ivIco?.setImageResource(R.drawable.btnled)
                }
            } else if (info.keytype.holdKey && info.primary != null) {
                tvShift?.visibility = View.GONE
                ivIco?.visibility = View.GONE
                if (tvNormal != null) {
                    tvNormal?.visibility = View.VISIBLE
                    tvNormal?.text = getNormalText()
                    if (tvNormal?.text!!.length > 1)
                        tvNormal?.setTextSize(TypedValue.COMPLEX_UNIT_PX, KeyTextSize.small())
                    else
                        tvNormal?.setTextSize(TypedValue.COMPLEX_UNIT_PX, KeyTextSize.normal())
                }
            } else if (info.res != 0) {
                if (ivIco != null) {
                    ivIco?.visibility = View.VISIBLE
                    ivIco?.setImageResource(info.res)
                    val para = ivIco?.layoutParams!!
                    para.height = KeyTextSize.image().toInt()
                    para.width = KeyTextSize.image().toInt()
                    ivIco?.layoutParams=para
                }
                if (tvNormal != null) {
                    tvNormal?.visibility = View.GONE
                }
                if (tvShift != null) {
                    tvShift?.visibility = View.GONE
                }
            } else if (info.primary != null) {
                ivIco?.visibility = View.GONE

                if (tvNormal != null) {
                    tvNormal?.visibility = View.VISIBLE
                    tvNormal?.text = getNormalText()
                    if (tvNormal?.text!!.length > 1)
                        tvNormal?.setTextSize(TypedValue.COMPLEX_UNIT_PX, KeyTextSize.small())
                    else
                        tvNormal?.setTextSize(TypedValue.COMPLEX_UNIT_PX, KeyTextSize.normal())
                }
                if (info.notes != null) {
                    if (tvShift != null) {
                        tvShift?.text = getNotesText()
                    }
                    tvShift?.setTextSize(TypedValue.COMPLEX_UNIT_PX, KeyTextSize.small())
                } else {
                    if (tvShift != null) {
                        tvShift?.visibility = View.GONE
                    }
                }
            } else {
                if (tvNormal != null) {
                    tvNormal?.visibility = View.GONE
                }
                if (tvShift != null) {
                    tvShift?.visibility = View.GONE
                }
                if (ivIco != null) {
                    ivIco?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Picks the label for the current modifier and lock state. The altgr pair replaces
     * primary/secondary when the key supports AltGr and it is on. Caps keys on Windows or Android
     * use the shifted label when exactly one of Caps and Shift is on, so both on gives the
     * unshifted label; other PC types use it when either is on. Num keys on Windows or Android use
     * the second label only with Num Lock on and Shift off; on other PC types they fall through to
     * the plain Shift test.
     */
    fun getNormalText(): String? {
        var text: String?
        val altgr = KbStatus.altGrOn()
        val shift = KbStatus.shiftOn()
        var text1: String?
        var text2: String?
        if (info.keytype.altGrEnable && altgr) {
            text1 = info.altgr
            text2 = info.shiftaltgr
        } else {
            text1 = info.primary
            text2 = info.secondary
        }

        // Keys without shift support always show primary, ignoring AltGr.
        if (!info.keytype.shiftEnable) {
            text = info.primary
        } else if (info.keytype.capsKey) {
            if ((GlobalSetting.pcType == PcType.Windows || GlobalSetting.pcType == PcType.Android)) {
                if (isCaps != shift)
                    text = text2
                else
                    text = text1
            } else {
                if (isCaps || shift)
                    text = text2
                else
                    text = text1
            }
        } else if (info.keytype.numKey && (GlobalSetting.pcType == PcType.Windows || GlobalSetting.pcType == PcType.Android)) {
            if (isNumLock && !shift)
                text = text2
            else
                text = text1
        } else if (shift) {
            text = text2
        } else {
            text = text1
        }
        return text
    }

    /**
     * Returns the partner of normalText in the primary/secondary or altgr/shiftaltgr pair, or null
     * when it matches none; if two fields hold the same text, the first match wins.
     */
    private fun getShiftText(normalText: String?): String? {
        var text: String? = null
        if (normalText == info.primary)
            text = info.secondary
        else if (normalText == info.secondary)
            text = info.primary
        else if (normalText == info.altgr)
            text = info.shiftaltgr
        else if (normalText == info.shiftaltgr)
            text = info.altgr
        return text
    }

    private fun getNotesText(): String? {
        return info.notes
    }

    /**
     * Recomputes tvNormal from the current state; tvShift shows the notes when present, otherwise
     * the partner label from getShiftText. Unlike initView it changes neither visibility nor the
     * tvShift text size.
     */
    private fun updateText() {
        var str1: String? = null
        if (tvNormal != null) {
            str1 = getNormalText()
            tvNormal?.text = str1
            if (tvNormal?.text!!.length > 1)
                tvNormal?.setTextSize(TypedValue.COMPLEX_UNIT_PX, KeyTextSize.small())
            else
                tvNormal?.setTextSize(TypedValue.COMPLEX_UNIT_PX, KeyTextSize.normal())
        }
        if (info.notes != null) {
            if (tvShift != null) {
                tvShift?.text = info.notes
            }
        } else {
            if (tvShift != null) {
                tvShift?.text = getShiftText(str1)
            }
        }
    }

    /**
     * Shift state is not cached here because getNormalText reads KbStatus.shiftOn() each time, so
     * this only triggers a redraw for shift-aware keys.
     */
    fun onShiftChange() {
        if (info.keytype.shiftEnable)
            updateText()
    }

    /**
     * Redraws only for num keys and only when the flag actually changes.
     */
    fun onNumlock(numlock: Boolean) {
        if (info.keytype.numKey) {
            if (isNumLock != numlock) {
                isNumLock = numlock
                updateText()
            }
        }
    }

    /**
     * Keeps isCaps, which getNormalText uses, in step with the Caps Lock LED, redrawing only on a
     * change.
     */
    fun onCapslock(capslock: Boolean) {
        if (info.keytype.capsKey) {
            if (isCaps != capslock) {
                isCaps = capslock
                updateText()
            }
        }
    }

    /**
     * LED keys light only the icon view, while the wireless button marks the whole view activated,
     * matching what init sets up.
     */
    fun onLedOn(ledon: Boolean) {
        if (info.keytype.ledEnable) {
            ivIco?.isActivated = ledon
        } else if (info.usage == Usage.GD_Wireless_Button) {
            view.isActivated = ledon
        }
    }

    /**
     * Updates only the latch flag, with no visual change. The flag decides whether the next
     * touch-down broadcasts key_action_hold and whether the next release latches or releases.
     */
    fun onHoldSet(holdon: Boolean) {
        if (info.keytype.holdKey) {
            isHold = holdon
        }
    }
}
