/*
 * Holds a key's weight, default 1, and col, default 0.
 */
package com.velvilio.emulkeyboard.ui.keyboard

data class KeySize(
    val weight: Float = 1f,
    val col: Int = 0
)
