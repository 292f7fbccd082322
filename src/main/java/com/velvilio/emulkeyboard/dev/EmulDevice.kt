/*
 * Lists the devices that can be emulated, with their USB vendor and product ids, and for each one
 * the HID reports it offers. The three composite devices share report lists that vary with a
 * version number, while Xbox360 and SingleKb offer a fixed pair whatever the version.
 */
package com.velvilio.emulkeyboard.dev

import com.velvilio.emulkeyboard.hid.ReportInfo

enum class EmulDevice(val vid: Int, val pid: Int) {
    VelvilioV0(0x0451, 0x16B4),
    TiComposite(0x0451, 0xE010),
    WchComposite(0x4348, 0xE010),
    Xbox360(0x045E, 0x028E),
    SingleKb(0x045E, 0x002D)
    ;

    fun isCompositeDevice(): Boolean {
        return if (this == VelvilioV0 || this == TiComposite || this == WchComposite) true else false
    }

    fun supportedReports(ver: Int): List<ReportInfo> {
        when (this) {
            // Versions 2 and 1 get their own lists and -1 and 0 the older report set. Every other
            // version, such as 3 or -2, gets the largest set, which adds GamepadV2 and the custom
            // channel 3 reports.
            VelvilioV0, TiComposite, WchComposite -> when (ver) {
                // List order matters: HidReport takes the first entry that matches a type or uuid.
                2 -> return listOf(
                    ReportInfo.SingleKeyboard, ReportInfo.SingleKeyboardOut,
                    ReportInfo.GamepadV1, ReportInfo.MouseV1, ReportInfo.TouchPenV1,
                    ReportInfo.ConsumerV1, ReportInfo.WirelessControl, ReportInfo.WirelessLedOut,
                    ReportInfo.FullConsumer
                )
                1 -> return listOf(
                    ReportInfo.SingleKeyboard, ReportInfo.SingleKeyboardOut,
                    ReportInfo.GamepadV1, ReportInfo.MouseV1, ReportInfo.TouchPenV1,
                    ReportInfo.ConsumerV1
                )
                -1, 0 -> return listOf(
                    ReportInfo.Keyboard, ReportInfo.KeyboardLedOut, ReportInfo.Consumer,
                    ReportInfo.Mouse, ReportInfo.TouchPen, ReportInfo.Gamepad
                )
                else -> return listOf(
                    ReportInfo.SingleKeyboard, ReportInfo.SingleKeyboardOut,
                    ReportInfo.GamepadV2, ReportInfo.CustomInCh3, ReportInfo.CustomOutCh3,
                    ReportInfo.MouseV1, ReportInfo.TouchPenV1,
                    ReportInfo.ConsumerV1, ReportInfo.WirelessControl, ReportInfo.WirelessLedOut,
                    ReportInfo.FullConsumer
                )
            }
            Xbox360 -> return listOf(ReportInfo.Xbox360, ReportInfo.Xbox360Out)
            SingleKb -> return listOf(ReportInfo.SingleKeyboard, ReportInfo.SingleKeyboardOut)
        }
    }
}
