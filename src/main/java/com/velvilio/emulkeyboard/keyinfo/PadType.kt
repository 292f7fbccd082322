package com.velvilio.emulkeyboard.keyinfo

enum class PadType {
    /**
     * Only the first five have layouts in LayoutInfo.load. The rest get null.
     */
    PRIMARY, SECONDARY, EXP, KEYBOARD, KEYPAD, EXPAND,
    MOUSE, XBOXPS, GAMEPAD,
    /** The older portrait keyboard's pages (letters, numbers, functions, calculator). */
    ABC, NUM, FUNC, CALC
}
