package com.velvilio.emulkeyboard.ui.keyboard

/**
 * Page indices run 0 to 4; KEYBOARD_LANDSCAPE (100) lies outside that range.
 */
const val KEYBOARD_ABC = 0x0;
const val KEYBOARD_NUM = 0x1;
const val KEYBOARD_FUNC = 0x2;
const val KEYBOARD_CALC = 0x3;
const val KEYBOARD_IME = 0x4;

const val KEYBOARD_LANDSCAPE = 100;
