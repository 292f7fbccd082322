/*
 * Holds the last keyboard LED byte and a shared shift flag, which KeyBoard and KeyBtnPara read
 * when drawing keys.
 */
package com.velvilio.emulkeyboard.ui.keyboard

object KbStatus {
    private var ledstatus: Byte = 0;
    var bShift: Boolean = false;

    fun setLedStatus(led: Byte): Byte {
        // The XOR marks the bits that changed. For example, old 0x03 and new 0x01 return 0x02, the
        // only bit that bCapslock reads.
        val tmp: Byte = ((ledstatus.toInt() xor led.toInt()).toByte());
        ledstatus = led;
        return tmp;
    }

    fun bNumlock(): Boolean {
        return (ledstatus.toInt() and 0x01) != 0;
    }

    fun bCapslock(): Boolean {
        return (ledstatus.toInt() and 0x02) != 0;
    }

    fun bScrollLock(): Boolean {
        return (ledstatus.toInt() and 0x04) != 0;
    }
}
