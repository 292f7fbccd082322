package com.velvilio.emulkeyboard.hid

/**
 * Usage Table(Page)
 */

/* General Desktop Page (0x01) */
const val GENERIC_DESKTOP_PAGE = 0x01

/* Button Page (0x09) */
const val BUTTON_PAGE = 0x09

/* Consumer Page (0x0C) */
const val CONSUMER_PAGE = 0x0C

/* Digitizers Page (0x0D) */
const val DIGITIZERS_PAGE = 0x0D

/* Keyboard/Keypad Page (0x07) */
const val KEYBOARD_KEYPAD_PAGE = 0x007

/* This private page data*/
const val THIS_PRIVATE_PAGE = 0x7FFF
