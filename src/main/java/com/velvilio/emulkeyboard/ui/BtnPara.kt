/*
 * Type codes stored in ButtonPara.type: plain key, toggle button, data value.
 */
package com.velvilio.emulkeyboard.ui

const val BUTTONTYPE_NORMAL_KEY = 0
const val BUTTONTYPE_TOGGLE_BUTTON = 1
const val BUTTONTYPE_DATA_VALUE = 2
