/*
 * Lists the kinds of HID report handled, with separate In and Out entries for several devices.
 */
package com.velvilio.emulkeyboard.hid

enum class ReportType {
    Undefined           ,
    Keyboard            ,
    KeyboardOut         ,
    Mouse               ,
    TouchPen            ,
    Consumer            ,
    GamepadIn           ,
    GamepadOut          ,
    WirelessControl     ,
    WirelessLedOut      ,
    FullConsumer        ,
    CustomIn            ,
    CustomOut           ,
}
