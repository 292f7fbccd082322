/*
 * Declares one callback through which implementers receive BleStatus values.
 */
package com.velvilio.emulkeyboard.ble

interface BleScanStatusChangeCallback {
    fun updateStatus(status: BleStatus)
}
