/*
 * Pairs a HidUsage with an integer value that can be changed later.
 */
package com.velvilio.emulkeyboard.ble

import com.velvilio.emulkeyboard.hid.HidUsage

data class UsageValue(val hidusage: HidUsage, var value: Int)
