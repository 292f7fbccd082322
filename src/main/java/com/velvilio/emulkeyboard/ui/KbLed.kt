package com.velvilio.emulkeyboard.ui

import com.velvilio.emulkeyboard.keyinfo.KbStatus

/** The host's lock LEDs for the first keyboard (ui/KeyBoard), kept where the current pads keep them. */
object KbLed {
    fun sCapslock() = KbStatus.capslockLed()
    fun sNumlock() = KbStatus.numlockLed()
    fun sScrollLock() = KbStatus.scrlockLed()
    fun setLedStatus(led: Byte) = KbStatus.setLedStatus(led.toInt() and 0xFF)
}
