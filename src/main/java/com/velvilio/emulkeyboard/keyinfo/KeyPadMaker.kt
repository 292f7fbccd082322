/*
 * Builds a pad of key buttons from a loaded layout into the row containers that a KeyPadViewGroup
 * supplies, then keeps those buttons in step with broadcast intents. initView clears all state,
 * cancels any earlier load and starts a main-thread coroutine. That coroutine fills each row,
 * hides rows the layout lacks, derives the flag-filtered sublists and refreshes the look of every
 * button. broadcastCallback dispatches on the intent action: it rebuilds the pad, restyles keys,
 * syncs held modifiers or lights LEDs. Until a load finishes the sublists are null, so callbacks
 * that arrive earlier skip those updates through safe calls.
 */
package com.velvilio.emulkeyboard.keyinfo

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Space

import com.velvilio.emulkeyboard.GlobalSetting
import com.velvilio.emulkeyboard.ui.item.KeyButton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class KeyPadMaker(
    val activity: Activity,
    private val padType: PadType,
    val keyboard: KeyPadViewGroup,
) {
    /**
     * Every button made by the last completed load, in row order; the nullable lists below are
     * filtered snapshots of it.
     */
    private val keyBtnList = ArrayList<KeyButton>()
    private var keyShiftList: List<KeyButton>? = null
    private var keyAltGrList: List<KeyButton>? = null
    private var keyNumLockList: List<KeyButton>? = null
    private var keyCapsList: List<KeyButton>? = null
    private var keyHoldList: List<KeyButton>? = null
    /**
     * Lock keys are stored here only when their key type has ledEnable set, so a Caps Lock key
     * without it gets no LED update.
     */
    private var keyCapslock: KeyButton? = null
    private var keyNumlock: KeyButton? = null
    private var keyScrolllock: KeyButton? = null
    private var keyWireless: KeyButton? = null
    /**
     * The running layout load; it is cancelled on each rebuild so two loads never append buttons
     * into the same rows.
     */
    private var loadJob: Job? = null

    fun initView() {
        val viewGroupLayout = keyboard.layoutRow()
        // Old views and references are dropped before loading so buttons from a previous layout
        // stop receiving callbacks.
        viewGroupLayout.forEach { it.removeAllViews() }
        keyBtnList.clear()
        keyNumLockList = null
        keyCapsList = null
        keyShiftList = null
        keyAltGrList = null
        keyHoldList = null

        keyCapslock = null
        keyNumlock = null
        keyScrolllock = null
        keyWireless = null

        loadJob?.cancel()
        loadJob = CoroutineScope(Dispatchers.Main).launch {
            // If load returns null, the rows stay empty, their visibility is untouched and every
            // list stays null.
            LayoutInfo.load(padType)?.let { layoutInfo ->
                viewGroupLayout.forEachIndexed { index, viewGroup ->
                    if (layoutInfo.size > index) {
                        viewGroup.visibility = View.VISIBLE
                        layoutInfo[index].forEach { itemLayout ->
                            val keyInfo = itemLayout.usage.keyInfo
                            val keyUiView: View
                            // An Undefined usage or a missing keyInfo becomes a Space filler,
                            // which takes a share of the row but is kept out of keyBtnList.
                            if (itemLayout.usage != Usage.Undefined && keyInfo != null) {
                                val keyButton = KeyButton(activity, viewGroup, keyInfo)
                                // Only keys wider than 1.2 units stretch: a 1.5-wide key does, a
                                // 1.0-wide key does not.
                                if (itemLayout.width > 1.2) keyButton.stretchEnable = true
                                keyButton.initView()
                                keyUiView = keyButton.view
                                if (keyInfo.keytype.ledEnable) {
                                    when (keyInfo.usage) {
                                        Usage.KB_CapsLock -> keyCapslock = keyButton
                                        Usage.KB_ScrollLock -> keyScrolllock = keyButton
                                        Usage.KP_NumLock_and_Clear -> keyNumlock = keyButton
                                        else -> {}
                                    }
                                }
                                if (keyInfo.usage == Usage.GD_Wireless_Button) {
                                    keyWireless = keyButton
                                }
                                keyBtnList.add(keyButton)
                                viewGroup.addView(keyUiView)
                            } else {
                                keyUiView = Space(activity)
                                viewGroup.addView(keyUiView)
                            }
                            // In a column container the weight sets height, otherwise width; a row
                            // of widths 1 and 2 splits its length into 1/3 and 2/3.
                            if (keyboard.isCol(index)) {
                                keyUiView.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, itemLayout.width.toFloat())
                            } else {
                                keyUiView.layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, itemLayout.width.toFloat())
                            }
                        }
                    } else {
                        viewGroup.visibility = View.INVISIBLE
                    }
                }
                // The sublists are filtered only after every row is built, so they cover the whole
                // pad.
                keyShiftList = keyBtnList.filter { it.info.keytype.shiftEnable }
                keyAltGrList = keyBtnList.filter { it.info.keytype.altGrEnable }
                keyNumLockList = keyBtnList.filter { it.info.keytype.numKey }
                keyCapsList = keyBtnList.filter { it.info.keytype.capsKey }
                keyHoldList = keyBtnList.filter { it.info.keytype.holdKey }
                setKeyUi()
            }
        }
    }

    /**
     * Redraws each button; it runs after a load and again when the button UI type changes.
     */
    fun setKeyUi() {
        keyBtnList.forEach {
            it.setUi()
        }
    }

    fun broadcastCallback(intent: Intent) {
        val action = intent.action

        // keyboardPadOnly and keyboardPcType hold the same four pad types; keyboardPad leaves out
        // KEYPAD.
        val keyboardPadOnly = listOf(PadType.PRIMARY, PadType.SECONDARY, PadType.KEYBOARD, PadType.KEYPAD)
        val keyboardPcType = listOf(PadType.PRIMARY, PadType.SECONDARY, PadType.KEYBOARD, PadType.KEYPAD)
        val keyboardPad = listOf(PadType.PRIMARY, PadType.SECONDARY, PadType.KEYBOARD)
        // A PC type change always rebuilds the pad, while a layout style change rebuilds only the
        // listed pad types.
        if ("velvilio.ui.keyboard_pc_type" == action) {
            initView()
        } else if ("velvilio.ui.keyboard_layout_style" == action) {
            if (padType in keyboardPadOnly) initView()
        } else if ("velvilio.ui.change_keybtn_uitype" == action) {
            setKeyUi()
        } else if ("velvilio.ui.key_action_hold" == action) {
            // Usage.valueOf throws IllegalArgumentException if the extra names no Usage constant.
            intent.getStringExtra("velvilio.ble.config_value_para")?.let {
                whenHoldKeyAction(keyboardPcType, this, keyboardPad, Usage.valueOf(it))
            }
        } else if ("velvilio.ui.key_set_hold" == action) {
            // With a usage extra, matching hold keys take the new state and mirror it as pressed,
            // the labels refresh, and the early return skips the resync below.
            val setHold = intent.getBooleanExtra("velvilio.ble.config_status_para", false)
            intent.getStringExtra("velvilio.ble.config_value_para")?.let { usageString ->
                val changeUsage = Usage.valueOf(usageString)
                keyHoldList?.filter { it.info.usage == changeUsage }?.forEach {
                    it.onHoldSet(setHold)
                    it.view.isPressed = setHold
                }
                whenHoldKeyAction(keyboardPcType, this, keyboardPad, changeUsage)
                return
            }
            // No usage given: resync every held modifier with the current keyboard status
            keyHoldList?.filter { it.isHold }?.forEach {
                // Each of the eight modifiers takes its KbStatus flag for both the hold state and
                // the pressed look; other usages are left unchanged.
                when (it.info.usage) {
                    Usage.KB_LeftControl -> it.onHoldSet(KbStatus.ctrlLeftHold)
                    Usage.KB_LeftShift -> it.onHoldSet(KbStatus.shiftLeftHold)
                    Usage.KB_LeftAlt -> it.onHoldSet(KbStatus.altLeftHold)
                    Usage.KB_LeftGUI -> it.onHoldSet(KbStatus.guiLeftHold)
                    Usage.KB_RightControl -> it.onHoldSet(KbStatus.ctrlRightHold)
                    Usage.KB_RightShift -> it.onHoldSet(KbStatus.shiftRightHold)
                    Usage.KB_RightAlt -> it.onHoldSet(KbStatus.altRightHold)
                    Usage.KB_RightGUI -> it.onHoldSet(KbStatus.guiRightHold)
                    else -> {}
                }
                when (it.info.usage) {
                    Usage.KB_LeftControl -> it.view.isPressed = KbStatus.ctrlLeftHold
                    Usage.KB_LeftShift -> it.view.isPressed = KbStatus.shiftLeftHold
                    Usage.KB_LeftAlt -> it.view.isPressed = KbStatus.altLeftHold
                    Usage.KB_LeftGUI -> it.view.isPressed = KbStatus.guiLeftHold
                    Usage.KB_RightControl -> it.view.isPressed = KbStatus.ctrlRightHold
                    Usage.KB_RightShift -> it.view.isPressed = KbStatus.shiftRightHold
                    Usage.KB_RightAlt -> it.view.isPressed = KbStatus.altRightHold
                    Usage.KB_RightGUI -> it.view.isPressed = KbStatus.guiRightHold
                    else -> {}
                }
            }
            // Shift-sensitive labels are refreshed after the resync, because the Shift hold may
            // have changed.
            if (padType in keyboardPcType) {
                keyShiftList?.forEach { it.onShiftChange() }
            }
        } else if ("velvilio.ui.key_get_ledstatus" == action) {
            // ledStatus is a bitmask of which LEDs changed: 0x01 Num Lock, 0x02 Caps Lock, 0x04
            // Scroll Lock. The on/off state is read from KbStatus, so 0x03 refreshes Num and Caps
            // but not Scroll.
            val ledStatus = intent.getIntExtra("velvilio.ble.config_status_para", 0)
            if (ledStatus and 0x01 != 0) {
                val isOn = KbStatus.numlockLed()
                keyNumlock?.onLedOn(isOn)
                keyNumLockList?.forEach { it.onNumlock(isOn) }
            }
            if (ledStatus and 0x02 != 0) {
                val isOn = KbStatus.capslockLed()
                keyCapslock?.onLedOn(isOn)
                keyCapsList?.forEach { it.onCapslock(isOn) }
            }
            if (ledStatus and 0x04 != 0) {
                keyScrolllock?.onLedOn(KbStatus.scrlockLed())
            }
        } else if ("velvilio.ui.wireless_get_ledstatus" == action) {
            // Does nothing if the layout has no wireless button.
            keyWireless?.onLedOn(WirelessStatus.isLedOn())
        }
    }

    /**
     * Shift usages refresh shift-sensitive keys on PC-type pads. Other usages refresh AltGr keys
     * on keyboardPad types, but GUI keys do so only when the PC type is Apple, so KB_LeftGUI on a
     * non-Apple PC changes nothing.
     */
    private fun whenHoldKeyAction(keyboardPcType: List<PadType>, keyMacker: KeyPadMaker, keyboardPad: List<PadType>, usage: Usage) {
        if (usage == Usage.KB_LeftShift || usage == Usage.KB_RightShift) {
            if (keyMacker.padType in keyboardPcType) {
                keyMacker.keyShiftList?.forEach { it.onShiftChange() }
            }
        } else {
            if (keyMacker.padType in keyboardPad) {
                if (GlobalSetting.pcType == PcType.Apple || usage !in listOf(Usage.KB_LeftGUI, Usage.KB_RightGUI)) {
                    keyMacker.keyAltGrList?.forEach { it.onShiftChange() }
                }
            }
        }
    }
}
