package com.velvilio.emulkeyboard.ui

/** The pages of the older portrait and landscape pagers, by their position. */
enum class SectorType(val index: Int) {
    Keyboard(0),
    Mousepad(1),
    Gamepad(2),
    MediaController(3)
}
