package com.velvilio.emulkeyboard.keyinfo

import kotlin.experimental.and

object WirelessStatus {
    private var ledStatus = 0.toByte()

    fun setLed(led: Byte): Boolean {
        val changed = ledStatus != (led and 1)
        // only the lowest LED bit is kept
        ledStatus = led and 1
        return changed
    }
    /**
     * Reports on when bit 0 of the last setLed argument was 1.
     */
    fun isLedOn() = ledStatus != 0.toByte()
}
