package com.velvilio.emulkeyboard.ble

import com.velvilio.emulkeyboard.hid.ReportType
import java.util.UUID

/**
 * The reports of the first BLE protocol (BleHidReport, the first screens): each takes its id, size,
 * characteristic and report type from the same report in hid.ReportInfo. Command writes go to the
 * command characteristic and are not built from usages.
 */
enum class ReportInfo(val id: Int, val size: Int, val bleuuid: UUID, val type: ReportType) {
    Keyboard(com.velvilio.emulkeyboard.hid.ReportInfo.Keyboard),
    Consumer(com.velvilio.emulkeyboard.hid.ReportInfo.Consumer),
    Mouse(com.velvilio.emulkeyboard.hid.ReportInfo.Mouse),
    TouchPad(com.velvilio.emulkeyboard.hid.ReportInfo.TouchPen),
    Joystick(com.velvilio.emulkeyboard.hid.ReportInfo.Gamepad),
    Command(0, 0, GattInfo.CLIENT_CHARACTERISTIC_COMMAND, ReportType.Undefined),
    KeyboardLedOut(com.velvilio.emulkeyboard.hid.ReportInfo.KeyboardLedOut);

    constructor(same: com.velvilio.emulkeyboard.hid.ReportInfo) : this(same.id, same.size, same.bleuuid, same.type)
}
