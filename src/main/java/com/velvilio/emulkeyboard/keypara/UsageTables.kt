/*
 * Names HID usage page numbers; KeyPara's getLanguage matches CONSUMER_PAGE to search the
 * consumer-control mark list.
 */
package com.velvilio.emulkeyboard.keypara

const val THIS_PRIVATE_PAGE:Int = 0x00
const val GENERIC_DESKTOP_PAGE: Int = 0x01
const val GENERIC_SIMULATION_PAGE: Int = 0x02
const val CONSUMER_PAGE: Int = 0x0C
const val KEYBOARD_KEYPAD_PAGE: Int = 0x07
const val Digitizers_PAGE: Int = 0x0D

const val BUTTON_PAGE: Int = 0x09
