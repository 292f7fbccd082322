/*
 * Callback pair for a dialog: confirm passes a code name, cancel passes nothing.
 */
package com.velvilio.emulkeyboard.ui.keyboard

interface DialogListener {
    fun onPositiveButtonClicked(codeName: String)
    fun onNegativeButtonClicked()
}
