/*
 * Seven usage page kinds; declaration order fixes each ordinal value.
 */
package com.velvilio.emulkeyboard.keyinfo

enum class UsagePage {
    Undefined,
    GenericDesktop,
    KEYBOARD_KEYPAD,
    Buttons,
    Consumer,
    Digitizer,
    CameraControl
}
