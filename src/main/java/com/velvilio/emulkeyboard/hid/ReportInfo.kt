/*
 * Lists each HID report the app builds or reads, giving its report kind, GATT characteristic UUID,
 * report ID and total length in bytes, and maps most entries to the processor that handles them.
 * An id of 0 means the report has no ID byte. Otherwise the ID sits at byte 0, and size counts
 * that byte too.
 */
package com.velvilio.emulkeyboard.hid

import com.velvilio.emulkeyboard.ble.GattInfo
import java.util.UUID

enum class ReportInfo(
    val type: ReportType,
    val bleuuid: UUID,
    val id: Int,
    val size: Int
) {
    /**
     * Sizes are written as body plus ID byte: (8+1) is an 8-byte keyboard body after ID 1, and
     * SingleKeyboard's (8+0) is the same body with no ID.
     */
    Keyboard           (ReportType.Keyboard,     GattInfo.CLIENT_CHARACTERISTIC_CH1, 1,  (8+1)),
    KeyboardLedOut     (ReportType.KeyboardOut,  GattInfo.CLIENT_CHARACTERISTIC_CH1, 1,  (0+2)),
    Consumer           (ReportType.Consumer,     GattInfo.CLIENT_CHARACTERISTIC_CH1, 2,  (6+1)),
    Mouse              (ReportType.Mouse,        GattInfo.CLIENT_CHARACTERISTIC_CH1, 3,  (6+1)),
    TouchPen           (ReportType.TouchPen,     GattInfo.CLIENT_CHARACTERISTIC_CH1, 4,  (5+1)),
    /**
     * Gamepad uses the same ID (1) as Keyboard but is sent on CH2 rather than CH1.
     */
    Gamepad            (ReportType.GamepadIn,    GattInfo.CLIENT_CHARACTERISTIC_CH2, 1,  (8+1)),

    SingleKeyboard     (ReportType.Keyboard,     GattInfo.CLIENT_CHARACTERISTIC_CH1, 0,  (8+0)),
    SingleKeyboardOut  (ReportType.KeyboardOut,  GattInfo.CLIENT_CHARACTERISTIC_CH1, 0,  (0+1)),
    GamepadV1          (ReportType.GamepadIn,    GattInfo.CLIENT_CHARACTERISTIC_CH2, 33, (8+1)),
    MouseV1            (ReportType.Mouse,        GattInfo.CLIENT_CHARACTERISTIC_CH3, 0,  (6+0)),
    TouchPenV1         (ReportType.TouchPen,     GattInfo.CLIENT_CHARACTERISTIC_CH4, 65, (5+1)),
    ConsumerV1         (ReportType.Consumer,     GattInfo.CLIENT_CHARACTERISTIC_CH4, 66, (3+1)),

    Xbox360            (ReportType.GamepadIn,    GattInfo.CLIENT_CHARACTERISTIC_CH1, 0,  (12+8)),
    Xbox360Out         (ReportType.GamepadOut,   GattInfo.CLIENT_CHARACTERISTIC_CH1, 0,  (0+0)),

    /**
     * One byte longer than Gamepad to hold the extra byte at head+8.
     */
    GamepadV2          (ReportType.GamepadIn,    GattInfo.CLIENT_CHARACTERISTIC_CH2, 34, (9+1)),

    /**
     * The custom In and Out reports share ID 40 and one characteristic. Neither has an entry in
     * reportProcessInstance, so looking them up there returns null.
     */
    CustomInCh3        (ReportType.CustomIn,     GattInfo.CLIENT_CHARACTERISTIC_CH2, 40, (18+1)),
    CustomOutCh3       (ReportType.CustomOut,    GattInfo.CLIENT_CHARACTERISTIC_CH2, 40, (18+1)),

    WirelessControl    (ReportType.WirelessControl,  GattInfo.CLIENT_CHARACTERISTIC_CH4, 67, (1+1)),
    WirelessLedOut     (ReportType.WirelessLedOut,   GattInfo.CLIENT_CHARACTERISTIC_CH4, 67, (1+1)),
    FullConsumer       (ReportType.FullConsumer,     GattInfo.CLIENT_CHARACTERISTIC_CH4, 68, (2+1))
}

/**
 * Built once as a top-level value, so each ReportInfo always maps to the same processor object.
 * Xbox360 and Xbox360Out each get their own ReportXbox360, built without a ReportInfo.
 */
val reportProcessInstance = mapOf(
    ReportInfo.Keyboard          to ReportKeyboard(ReportInfo.Keyboard),
    ReportInfo.KeyboardLedOut    to ReportKeyboard(ReportInfo.KeyboardLedOut),
    ReportInfo.Consumer          to ReportConsumer(ReportInfo.Consumer),
    ReportInfo.Mouse             to ReportMouse(ReportInfo.Mouse),
    ReportInfo.TouchPen          to ReportTouchPen(ReportInfo.TouchPen),
    ReportInfo.Gamepad           to ReportGamepad(ReportInfo.Gamepad),

    ReportInfo.SingleKeyboard    to ReportKeyboard(ReportInfo.SingleKeyboard),
    ReportInfo.SingleKeyboardOut to ReportKeyboard(ReportInfo.SingleKeyboardOut),
    ReportInfo.MouseV1           to ReportMouse(ReportInfo.MouseV1),
    ReportInfo.GamepadV1         to ReportGamepad(ReportInfo.GamepadV1),
    ReportInfo.TouchPenV1        to ReportTouchPen(ReportInfo.TouchPenV1),
    ReportInfo.ConsumerV1        to ReportConsumer(ReportInfo.ConsumerV1),

    ReportInfo.Xbox360           to ReportXbox360(),
    ReportInfo.Xbox360Out        to ReportXbox360(),

    ReportInfo.GamepadV2         to ReportGamepad(ReportInfo.GamepadV2),

    ReportInfo.WirelessControl   to ReportWireless(ReportInfo.WirelessControl),
    ReportInfo.WirelessLedOut    to ReportWireless(ReportInfo.WirelessLedOut),
    ReportInfo.FullConsumer      to ReportConsumer(ReportInfo.FullConsumer)
)
