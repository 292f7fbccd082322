/*
 * Builds the key views for a KeyBoardSetting inside its row layouts and wraps each one in a
 * KeyBtnPara, which is stored as the view's tag. One shared touch listener turns presses into
 * HidReport changes, which are sent through MainActivity, and it also broadcasts hold and
 * text-input intents. broadcastCallback handles intent actions. It can rebuild or restyle the
 * keys, latch or release hold keys, relabel shift-enabled keys, and refresh the lock LEDs and
 * labels from KbStatus. initView must run before initKeyUi and before any hold or LED intent is
 * handled, because the filtered key lists and LED key references are only filled in by initView.
 */
package com.velvilio.emulkeyboard.ui.keyboard

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.Space
import com.velvilio.emulkeyboard.GlobalSetting
import com.velvilio.emulkeyboard.MainActivity
import com.velvilio.emulkeyboard.R
import com.velvilio.emulkeyboard.constants.PcType
import com.velvilio.emulkeyboard.dev.HidReport
import com.velvilio.emulkeyboard.hid.HidUsage
import com.velvilio.emulkeyboard.utils.Vibrater

const val KEYBOARD_ABC = 0x0;
const val KEYBOARD_NUM = 0x1;
const val KEYBOARD_FUNC = 0x2;
const val KEYBOARD_CALC = 0x3;
const val KEYBOARD_IME = 0x4;

const val KEYBOARD_LANDSCAPE = 100;

class KeyBoard(val activity: Activity, val keyboard: KeyBoardSetting) {
    /**
     * The activity passed in must be a MainActivity, or this cast throws ClassCastException when
     * the object is built.
     */
    private val mainActivity = activity as MainActivity
    /**
     * Holds every KeyBtnPara that initView builds, including the return key. It is cleared at the
     * start of each rebuild so keys are not duplicated.
     */
    private val keyButtonList = ArrayList<KeyBtnPara>()
    /**
     * These four lists are filtered out of keyButtonList at the end of initView. A key can sit in
     * several of them. They stay null until the first initView, so the ?.let blocks in
     * broadcastCallback do nothing before then.
     */
    private var keyShiftList: List<KeyBtnPara>? = null
    private var keyNumLockList: List<KeyBtnPara>? = null
    private var keyCapsList: List<KeyBtnPara>? = null
    private var keyHoldList: List<KeyBtnPara>? = null
    /**
     * These are set when initView builds an LED-enabled key with CapsLock, ScrollLock or NumLock
     * usage. The key_get_ledstatus handler lights them.
     */
    private var keyParaNumlock: KeyBtnPara? = null
    private var keyParaCapslock: KeyBtnPara? = null
    private var keyParaScrolllock: KeyBtnPara? = null

    /**
     * Pressing a control key whose usage is in this list broadcasts key_input_word with no text.
     * Control keys not in the list broadcast nothing on press.
     */
    private val clearTextKey = listOf(HidUsage.KB_Return, HidUsage.KB_Backspace, HidUsage.KB_Escape, HidUsage.KB_PageUp, HidUsage.KB_PageDown, HidUsage.KB_Home, HidUsage.KB_End, HidUsage.KB_LeftArrow, HidUsage.KB_RightArrow, HidUsage.KB_UpArrow, HidUsage.KB_DownArrow, HidUsage.KP_Enter)

    /**
     * Rebuilds every key view from the setting. For each module it picks a layout by function,
     * attaches a KeyBtnPara and the touch listener, records LED keys, then adds the optional
     * return key and derives the filtered lists.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun initView() {
        val keyRows = keyboard.getLayoutRow()
        keyButtonList.clear()
        for (keyRow in keyRows) {
            keyRow.removeAllViews()
        }
        val layoutInflater = LayoutInflater.from(activity)

        // The PC type chooses which usage variant each module reports and shows.
        val pcType = PcType.entries[GlobalSetting.pcType.ordinal]
        for ((ii, keyRow) in keyRows.withIndex()) {
            // When a row's module list is null, that row is left empty.
            when (val keyModuleList = keyboard.getKeyModuleList(ii)) {
                null -> {

                }
                else -> {
                    for (keyModule in keyModuleList) {
                        val usageModify = keyModule.usageModifyType(pcType)
                        val func = keyModule.func

                        // A module with no usage for this PC type becomes a plain Space. It still
                        // fills its weight in the row but has no tag or listener, so it never
                        // sends anything.
                        val view = when (usageModify) {
                            null -> Space(activity)
                            else -> {
                                // The first match wins: slider, then LED, then shift-enabled
                                // non-caps, then hold with text, then the generic button. So a key
                                // that is both ledEnable and holdKey gets keyledbtn.
                                val inflateView = when {
                                    func.slider -> layoutInflater.inflate(R.layout.keyslider1, keyRow, false)
                                    func.ledEnable -> layoutInflater.inflate(R.layout.keyledbtn, keyRow, false)
                                    (keyModule.func.shiftEnable && !keyModule.func.capsKey) -> layoutInflater.inflate(R.layout.keybutton1, keyRow, false)
                                    func.holdKey && usageModify.text != null -> layoutInflater.inflate(R.layout.keybutton2, keyRow, false)
                                    else -> layoutInflater.inflate(R.layout.keybutton3, keyRow, false)
                                }
                                // New keys take the current caps, numlock and shift state, so
                                // labels stay right after a rebuild.
                                val keyPara = KeyBtnPara(inflateView, func, usageModify, KbStatus.bCapslock(), KbStatus.bNumlock(), KbStatus.bShift)
                                keyPara.initView(activity)

                                // The listener finds the key through this tag. A view without one
                                // is not handled by onTouch.
                                inflateView.tag = keyPara
                                inflateView.setOnTouchListener(keyOntouchListener)
                                keyButtonList.add(keyPara)

                                if (func.ledEnable) {
                                    when (usageModify.usage) {
                                        HidUsage.KB_CapsLock -> keyParaCapslock = keyPara
                                        HidUsage.KB_ScrollLock -> keyParaScrolllock = keyPara
                                        HidUsage.KP_NumLock_and_Clear -> keyParaNumlock = keyPara
                                        else -> {}
                                    }
                                }

                                inflateView
                            }
                        }
                        // Vertical modules spend their weight on height, all others on width, and
                        // fill the other axis.
                        if (keyModule.vertical) {
                            view.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, keyModule.size.weight)
                        } else {
                            view.layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, keyModule.size.weight)
                        }
                        keyRow.addView(view)
                    }
                }
            }
        }
        // The return key view comes from the setting, not from the rows. It is wrapped only when
        // the module, its usage and the view are all non-null, and its caps, numlock and shift
        // flags start false.
        keyboard.getReturnModule()?.let {
            it.keyUsage?.let { keyUsage ->
                keyboard.getReturnView()?.let { view ->
                    val keyPara = KeyBtnPara(view, it.func, keyUsage)
                    keyPara.initView(activity)
                    view.tag = keyPara
                    view.setOnTouchListener(keyOntouchListener)
                    keyButtonList.add(keyPara)
                }
            }
        }

        keyShiftList = keyButtonList.filter { it.func.shiftEnable }
        keyNumLockList = keyButtonList.filter { it.func.numKey }
        keyCapsList = keyButtonList.filter { it.func.capsKey }
        keyHoldList = keyButtonList.filter { it.func.holdKey }
    }

    /**
     * Applies the current key UI type. Each key sets its dark or light colours, then all key views
     * go to setKeyUi together, so this must follow initView.
     */
    fun initKeyUi() {
        val keyUi = GlobalSetting.keyUiType
        val views = ArrayList<View>()
        for (kk in keyButtonList) {
            views.add(kk.view)
            kk.initUi(keyUi.darkKey)
        }
        keyUi.setKeyUi(views)
    }

    /**
     * number is the setting's layout number. The layout-style and hold branches below only act for
     * certain values of it.
     */
    fun broadcastCallback(intent: Intent) {
        val action = intent.action
        val number = keyboard.getNumber()
        // A layout-style intent rebuilds the keys only when number is 0, 1 or 100.
        val keyOffsetChange = listOf(0, 1, 100)     //配置键位改变
        // Shift labels follow a shift key that is merely pressed, not latched, only when number is
        // 0, 1, 3 or 100.
        val ledOffsetChange = listOf(0, 1, 3, 100)
        when {
            // A PC type change alters which usage each module maps to, so the views are rebuilt
            // and restyled.
            action == "velvilio.ui.keyboard_pc_type" -> {
                initView()
                initKeyUi()
            }
            action == "velvilio.ui.change_keybtn_uitype" -> {
                initKeyUi()
            }
            action == "velvilio.ui.keyboard_layout_style" -> {
                if (keyOffsetChange.contains(number)) {
                    initView()
                    initKeyUi()
                }
            }
            // The touch listener sends this action with true when an unlatched hold key goes down.
            // The handler lights only the icon through onHoldPress and leaves isHold unchanged.
            action == "velvilio.ui.key_action_hold" -> {
                val bHold = intent.getBooleanExtra("velvilio.ble.config_status_para", false)
                val usageId = intent.getIntExtra("velvilio.ble.config_value_para", 0)
                var bFind: KeyBtnPara? = null
                keyHoldList?.let { holds ->
                    bFind = holds.find {
                        // A key whose isHold already equals bHold is skipped. For example, a
                        // latched shift pressed again with true is not found, so its icon and the
                        // shift labels are left as they are.
                        it.isHold != bHold && it.keyUsage.usage?.hid_usage_id == usageId
                    }
                }

                bFind?.let { holdPara ->
                    holdPara.onHoldPress(bHold)
                    val shiftKey = holdPara.keyUsage.usage
                    if (ledOffsetChange.contains(number)) {
                        if (shiftKey == HidUsage.KB_LeftShift || shiftKey == HidUsage.KB_RightShift) {
                            keyShiftList?.let { shifts ->
                                shifts.forEach {
                                    it.onShift(bHold)
                                }
                            }
                        }
                    }
                }
            }
            // A non-zero usage id latches or unlatches that hold key. Usage id 0, the default when
            // no value extra is present, is handled by the release-all branch below.
            action == "velvilio.ui.key_set_hold" -> {
                val bHold = intent.getBooleanExtra("velvilio.ble.config_status_para", false)
                val usageId = intent.getIntExtra("velvilio.ble.config_value_para", 0)
                if (usageId != 0) {
                    keyHoldList?.let { holds ->
                        val bFind = holds.find {
                            it.keyUsage.usage?.hid_usage_id == usageId
                        }
                        bFind?.let { holdPara ->
                            val shiftKey = holdPara.keyUsage.usage
                            // onHoldSet updates both isHold and the icon, unlike onHoldPress.
                            holdPara.onHoldSet(bHold)
                            if (shiftKey == HidUsage.KB_LeftShift || shiftKey == HidUsage.KB_RightShift) {      //是否为SHIFT键
                                // Latching a shift key switches every shift-enabled key to its
                                // shifted label.
                                if (bHold) {
                                    keyShiftList?.let { shifts ->
                                        shifts.forEach {
                                            it.onShift(true)
                                        }
                                    }
                                } else {
                                    // When number is 100, unlatching one shift also unlatches the
                                    // other latched shift key. The labels return to unshifted only
                                    // if no shift key view is still physically pressed.
                                    if (number == 100) {
                                        // holdPara was already unlatched, so this search finds a
                                        // second latched shift key, if any.
                                        var ldShiftHold: KeyBtnPara? = null
                                        keyHoldList?.let { holds ->
                                            ldShiftHold = holds.firstOrNull {
                                                it.isHold && (it.keyUsage.usage == HidUsage.KB_LeftShift || it.keyUsage.usage == HidUsage.KB_RightShift)
                                            }
                                        }
                                        ldShiftHold?.let { shiftPara ->
                                            shiftPara.onHoldSet(false)
                                            // A view that is still pressed keeps its usage in the
                                            // report. A report is sent only when removeData
                                            // returns true.
                                            if (!shiftPara.view.isPressed && HidReport.removeData(shiftPara.keyUsage.type, shiftPara.keyUsage.usage) == true) {
                                                mainActivity.sendReport(shiftPara.keyUsage.type)
                                            }
                                        }
                                        var isRmShift: KeyBtnPara? = null
                                        keyHoldList?.let { holds ->
                                            isRmShift = holds.firstOrNull {
                                                it.view.isPressed && (it.keyUsage.usage == HidUsage.KB_LeftShift || it.keyUsage.usage == HidUsage.KB_RightShift)
                                            }
                                        }
                                        if (isRmShift == null) {
                                            keyShiftList?.let { shifts ->
                                                shifts.forEach {
                                                    it.onShift(false)
                                                }
                                            }
                                        }
                                    } else {
                                        keyShiftList?.let { shifts ->
                                            shifts.forEach {
                                                it.onShift(false)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Every latched hold key is unlatched and its usage removed unless its view is
                    // pressed. After each one, the shift labels are reset unless number is 100 and
                    // a shift key view is still pressed. When number is anything else, the reset
                    // always happens.
                    if (!bHold) {                                       //释放所有按键
                        keyHoldList?.let { holds ->
                            holds.forEach {
                                if (it.isHold) {
                                    it.onHoldSet(false)
                                    val kbKey = it.keyUsage
                                    if (!it.view.isPressed && HidReport.removeData(kbKey.type, kbKey.usage) == true) {
                                        mainActivity.sendReport(kbKey.type)
                                    }
                                    val isRmShift = if (number == 100) {
                                        var ldShiftHold: KeyBtnPara? = null
                                        keyHoldList?.let { holds ->
                                            ldShiftHold = holds.firstOrNull {
                                                it.view.isPressed && (it.keyUsage.usage == HidUsage.KB_LeftShift || it.keyUsage.usage == HidUsage.KB_RightShift)
                                            }
                                        }
                                        ldShiftHold
                                    } else {
                                        null
                                    }
                                    if (isRmShift == null) {
                                        keyShiftList?.let { shifts ->
                                            shifts.forEach {
                                                it.onShift(false)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            action == "velvilio.ui.key_get_ledstatus" -> {
                // Only the groups whose bit is set in this extra are refreshed. The on/off value
                // itself is read from KbStatus, not from the extra. For example, an extra of 0x02
                // updates only the caps LED key and the caps keys.
                val ledStatus = intent.getIntExtra("velvilio.ble.config_status_para", 0)
                ledStatus.let {
                    if (ledStatus and 0x01 != 0) {
                        val numlockOn = KbStatus.bNumlock()
                        keyParaNumlock?.onLedOn(numlockOn)
                        keyNumLockList?.let { numlocks ->
                            numlocks.forEach {
                                it.onNumlock(numlockOn)
                            }
                        }
                    }
                    if (ledStatus and 0x02 != 0) {
                        val capslockOn = KbStatus.bCapslock()
                        keyParaCapslock?.onLedOn(capslockOn)
                        keyCapsList?.let { capslocks ->
                            capslocks.forEach {
                                it.onCapslock(capslockOn)
                            }
                        }
                    }
                    if (ledStatus and 0x04 != 0) {
                        val scrollLockOn = KbStatus.bScrollLock()
                        keyParaScrolllock?.onLedOn(scrollLockOn)
                    }
                }
            }
        }
    }

    /**
     * This is one listener shared by every key view. The slider fields below therefore hold state
     * for whichever slider was touched last.
     */
    @SuppressLint("ClickableViewAccessibility")
    private val keyOntouchListener = object : View.OnTouchListener {
        private var sliderTime = 0L
        private var sliderOffset = 0F
        private var sliderMoved = false

        override fun onTouch(view: View, ev: MotionEvent): Boolean {
            (view.tag as? KeyBtnPara)?.let { keyPara ->
                if (keyPara.func.slider) {
                    keyPara.keyUsage.also {
                        if (it.sub1 != null && it.sub2 != null) {
                            when (ev.action) {
                                MotionEvent.ACTION_DOWN -> {
                                    view.isPressed = true
                                    sliderTime = ev.eventTime
                                    sliderOffset = ev.x
                                    sliderMoved = false
                                    // A touch-down in the outer 30% on either side presses sub1 or
                                    // sub2 right away. With a width of 200, x below 60 presses
                                    // sub1, x above 140 presses sub2, and the middle presses
                                    // nothing.
                                    val keyUsage = when {
                                        ev.x < view.width * 0.3 -> it.sub1
                                        ev.x > view.width * 0.7 -> it.sub2
                                        else -> null
                                    }
                                    keyUsage?.let { usage ->
                                        HidReport.setData(usage.type, usage.usage)
                                        mainActivity.sendReport(usage.type)
                                        Vibrater.run(Vibrater.VibType.Keyboard)
                                    }
                                }
                                // Both sub usages are removed. Because of the || short-circuit,
                                // the second removal is tried only when the first returns
                                // something other than true.
                                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                                    view.isPressed = false
                                    //吧按键移除操作
                                    if (HidReport.removeData(it.type, it.sub1?.usage) == true || HidReport.removeData(it.type, it.sub2?.usage) == true) {
                                        mainActivity.sendReport(it.type)
                                    }
                                }
                                MotionEvent.ACTION_MOVE -> {
                                    // Moves are processed at most once per more than 15 ms of
                                    // event time. Events in between are still consumed by the
                                    // return true at the end.
                                    if (ev.eventTime - sliderTime > 15) {
                                        sliderTime = ev.eventTime
                                        if (sliderMoved) {
                                            // Each 1/20 of the view width moved since the last
                                            // processed position produces one tap. With width 200,
                                            // moving -25 px gives -2.5, which truncates to -2, so
                                            // sub1 is tapped twice. Moves under 10 px give 0 and
                                            // return early without resetting sliderOffset, so
                                            // small moves add up.
                                            val offset = ((ev.x-sliderOffset) / view.width * 20).toInt()
                                            var timeout = offset
                                            val keySlider = when {
                                                offset < 0 -> {
                                                    timeout = -offset
                                                    it.sub1
                                                }
                                                offset > 0 -> {
                                                    it.sub2
                                                }
                                                else -> null
                                            }
                                            if (keySlider == null) {
                                                return true
                                            }
                                            // Each tap sets the usage, sends, removes it and sends
                                            // again. sendDelay runs only between taps, not after
                                            // the last one.
                                            while (timeout > 0) {
                                                HidReport.setData(keySlider.type, keySlider.usage)
                                                mainActivity.sendReport(keySlider.type)
                                                if (HidReport.removeData(keySlider.type, keySlider.usage) == true) {
                                                    mainActivity.sendReport(keySlider.type)
                                                }
                                                timeout--
                                                if (timeout > 0) {
                                                    mainActivity.sendDelay()
                                                }
                                            }
                                            sliderOffset = ev.x
                                        } else {
                                            // On the first real move, the current x becomes the
                                            // baseline and any sub key pressed at touch-down is
                                            // released, so a drag does not leave that key held.
                                            if (sliderOffset != ev.x) {
                                                sliderOffset = ev.x
                                                sliderMoved = true
                                                //吧按键移除操作
                                                if (HidReport.removeData(it.type, it.sub1?.usage) == true || HidReport.removeData(it.type, it.sub2?.usage) == true) {
                                                    mainActivity.sendReport(it.type)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            return true
                        }
                    }
                    return false
                } else {
                    // Keys whose usage is null still consume the event at the return below but do
                    // nothing.
                    keyPara.keyUsage.usage?.let { keyUsage ->
                        when (ev.action) {
                            MotionEvent.ACTION_DOWN -> {
                                view.isPressed = true
                                Vibrater.run(Vibrater.VibType.Keyboard)
                                // Keys on usage page 32767 only show the pressed state and
                                // vibrate. They send no report and no broadcast, on press or on
                                // release.
                                if (keyUsage.hid_usage_page == 32767) {
                                    return true
                                }
                                // An unlatched hold key broadcasts key_action_hold so its icon
                                // lights while the finger is down.
                                if (keyPara.func.holdKey && !keyPara.isHold) {        //配置释放按键。即刻按下
                                    val intent = Intent("velvilio.ui.key_action_hold")
                                    intent.putExtra("velvilio.ble.config_status_para", true)
                                    intent.putExtra("velvilio.ble.config_value_para", keyUsage.hid_usage_id)
                                    activity.sendBroadcast(intent)
                                }
                                // The touch-down time is kept on the view so the release can
                                // measure how long the key was held.
                                view.setTag(R.id.tag_view_touchdown_time, ev.eventTime)
                                HidReport.setData(keyPara.keyUsage.type, keyUsage)
                                mainActivity.sendReport(keyPara.keyUsage.type)
                                // Control keys in clearTextKey broadcast key_input_word with no
                                // text. Other keys broadcast their current label, limited to the
                                // app's package, but only when that label is one character long.
                                if (keyPara.func.controlKey) {
                                    if (clearTextKey.contains(keyUsage)) {
                                        val intent = Intent("velvilio.ui.key_input_word")
                                        activity.sendBroadcast(intent)
                                    }
                                } else {
                                    keyPara.getNormalText()?.let {
                                        if (it.length == 1) {
                                            val intent = Intent("velvilio.ui.key_input_word")
                                            intent.putExtra("velvilio.ble.config_value_para", it.toString())
                                            intent.setPackage(activity.packageName)
                                            activity.sendBroadcast(intent)
                                        }
                                    }
                                }
                            }
                            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                                view.isPressed = false
                                if (keyUsage.hid_usage_page == 32767) {
                                    return true
                                }
                                // This reads back the time stored at touch-down. The cast assumes
                                // that tag was set by an earlier ACTION_DOWN on this view.
                                val touchDown = view.getTag(R.id.tag_view_touchdown_time) as Long
                                if (keyPara.func.holdKey) {
                                    // A latched key, or a hold key held longer than 300 ms, asks
                                    // to be unlatched and is then removed from the report. A
                                    // shorter tap on an unlatched hold key asks to latch and
                                    // returns early, so its usage stays in the report. For
                                    // example, 120 ms latches the key and 400 ms releases it.
                                    if (keyPara.isHold || ev.eventTime - touchDown > 300) {
                                        val intent = Intent("velvilio.ui.key_set_hold")
                                        intent.putExtra("velvilio.ble.config_status_para", false)
                                        intent.putExtra("velvilio.ble.config_value_para", keyUsage.hid_usage_id)
                                        activity.sendBroadcast(intent)
                                    } else {
                                        val intent = Intent("velvilio.ui.key_set_hold")
                                        intent.putExtra("velvilio.ble.config_status_para", true)
                                        intent.putExtra("velvilio.ble.config_value_para", keyUsage.hid_usage_id)
                                        activity.sendBroadcast(intent)
                                        return true
                                    }
                                } else {
                                    // A non-hold key sends key_set_hold false with no value extra.
                                    // broadcastCallback reads that as usage id 0, which releases
                                    // all latched keys.
                                    val intent = Intent("velvilio.ui.key_set_hold")
                                    intent.putExtra("velvilio.ble.config_status_para", false)
                                    activity.sendBroadcast(intent)
                                }
                                //发送报文
                                if (HidReport.removeData(keyPara.keyUsage.type, keyUsage) == true) {
                                    mainActivity.sendReport(keyPara.keyUsage.type)
                                }
                            }
                        }
                    }
                    return true
                }
            }
            // Views whose tag is not a KeyBtnPara are left to default handling.
            return false
        }
    }
}
