/*
 * Holds the live modifier, mouse-button and LED state of the keyboard as one shared object. Each
 * modifier side has two flags, a hold flag and a pressed flag, written through setHold and
 * setPressed keyed by Usage. The query functions treat a side as active when either of its flags
 * is set. LED state is a single private bit mask, changed by setLedStatus or setLedToggle and read
 * through the three bit tests.
 */
package com.velvilio.emulkeyboard.keyinfo

import com.velvilio.emulkeyboard.GlobalSetting

//基准键盘实时状态仓库
object KbStatus
{
    var shiftLeftPressed = false
    var shiftLeftHold = false
    var shiftRightHold = false
    var shiftRightPressed = false
    var ctrlLeftHold = false
    var ctrlLeftPressed = false
    var ctrlRightHold = false
    var ctrlRightPressed = false
    var altLeftHold = false
    var altLeftPressed = false
    var altRightHold = false
    var altRightPressed = false
    var guiLeftHold = false
    var guiLeftPressed = false
    var guiRightHold = false
    var guiRightPressed = false
    var mouseLeftHold = false
    var mouseRightHold = false
    var mouseCenterHold = false
    // Usages other than the eight modifier keys fall to the empty else branch and change nothing.
    fun setHold(usage: Usage, v: Boolean)
    {
        when (usage)
        {
            Usage.KB_LeftControl  -> ctrlLeftHold = v
            Usage.KB_LeftShift    -> shiftLeftHold = v
            Usage.KB_LeftAlt      -> altLeftHold = v
            Usage.KB_LeftGUI      -> guiLeftHold = v
            Usage.KB_RightControl -> ctrlRightHold = v
            Usage.KB_RightShift   -> shiftRightHold = v
            Usage.KB_RightAlt     -> altRightHold = v
            Usage.KB_RightGUI     -> guiRightHold = v
            else                  ->
            {
            }
        }
    }

    fun setPressed(usage: Usage, v: Boolean)
    {
        when (usage)
        {
            Usage.KB_LeftControl  -> ctrlLeftPressed = v
            Usage.KB_LeftShift    -> shiftLeftPressed = v
            Usage.KB_LeftAlt      -> altLeftPressed = v
            Usage.KB_LeftGUI      -> guiLeftPressed = v
            Usage.KB_RightControl -> ctrlRightPressed = v
            Usage.KB_RightShift   -> shiftRightPressed = v
            Usage.KB_RightAlt     -> altRightPressed = v
            Usage.KB_RightGUI     -> guiRightPressed = v
            else                  ->
            {
            }
        }
    }

    private fun guiOn(): Boolean = guiLeftHold || guiRightHold || guiLeftPressed || guiRightPressed
    private fun ctrlOn(): Boolean = ctrlLeftHold || ctrlRightHold || ctrlLeftPressed || ctrlRightPressed
    fun shiftOn(): Boolean = shiftLeftHold || shiftRightHold || shiftLeftPressed || shiftRightPressed

    // On Apple, any Alt counts as AltGr only while no GUI or Ctrl is active; otherwise right Alt
    // alone, or left Alt together with either Ctrl, counts. Example: left Alt plus right Ctrl
    // gives true on other machines but false on Apple.
    fun altGrOn(): Boolean
    {
        if (GlobalSetting.pcType == PcType.Apple) //Apple电脑的特殊情况
        {
            if (!altRightHold && !altRightPressed && !altLeftHold && !altLeftPressed) return false
            return !guiOn() && !ctrlOn()
        } //Apple电脑的特殊情况结束
        return altRightHold || altRightPressed || ((altLeftHold || altLeftPressed) && ctrlOn())
    }

    const val numberlockLedBit = 1
    const val capslockLedBit = 2
    const val scrlockLedBit = 4
    private var ledstatus = 0
    // Returns the bits that differ from the previous mask, e.g. old 2, new 3 gives 1, meaning only
    // Num Lock changed.
    fun setLedStatus(led: Int): Int
    {
        val res = ledstatus xor led
        ledstatus = led
        return res
    }

    fun setLedToggle(led: Int)
    {
        ledstatus = ledstatus xor led
    }

    fun numlockLed() = (ledstatus and numberlockLedBit) != 0
    fun capslockLed() = (ledstatus and capslockLedBit) != 0
    fun scrlockLed() = (ledstatus and scrlockLedBit) != 0
}
