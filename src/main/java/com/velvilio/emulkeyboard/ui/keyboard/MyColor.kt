/*
 * Text colours stored as Long values. KeyUi converts them with toInt(), using Light and LtLight on
 * dark keys and Dark and LtDark otherwise.
 */
package com.velvilio.emulkeyboard.ui.keyboard

enum class MyColor(val value:Long){
    Dark(0xFF202020),
    LtDark(0xFF404040),
    LtLight(0xFFC0C0C0),
    Light(0xFFE0E0E0),
}
