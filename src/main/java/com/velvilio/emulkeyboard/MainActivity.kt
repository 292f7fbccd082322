package com.velvilio.emulkeyboard

const val EVENT_UPDATE_STYLE = "app.common.ACTION_UPDATE_STYLE"
const val EVENT_KEYBOARD_SHIFT = "app.common.ACTION_KEYBOARD_SHIFT"
const val EVENT_KEYBOARD_FUNCTION = "app.common.ACTION_KEYBOARD_FUNCTION"
const val EVENT_KEYBOARD_LEDSTATUS = "app.common.ACTION_KEYBOARD_LEDSTATUS"
const val EVENT_EXTRA_BOOL = "Activated"
const val EVENT_EXTRA_INT = "ActiveValue"
const val EVENT_SELECTITEM_TOGGLE = "app.common.ACTION_SELECTITEM_TOGGLE"
