package com.velvilio.emulkeyboard.keypara

import com.velvilio.emulkeyboard.hid.HidUsage

/**
 * One key of a KeyboardButton row: its KEYTYPE_*, its size, the usage it sends and, where the key
 * has an Fn layer, the usage it sends there.
 */
data class KeyModule(
        val type: Int,
        val size: KeySize,
        val hidUsage: HidUsage,
        val hidFn: HidUsage? = null
)
