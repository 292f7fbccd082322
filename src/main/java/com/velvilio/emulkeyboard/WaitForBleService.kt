package com.velvilio.emulkeyboard

import com.velvilio.emulkeyboard.ble.BleStatus
import com.velvilio.emulkeyboard.utils.Prefiles

import kotlinx.coroutines.delay

// Waits up to 30 * 100 ms for the BLE service before starting
suspend fun waitForBleService(activity: MainActivity) {
    // Polls every 100 ms for up to 30 tries, about 3 s in all.
    var count = 30
    while(activity.bleService == null && count > 0) {
        delay(100L)
        count--
    }
    // The connection starts if the service is present after the wait; otherwise the status
    // becomes INVALID.
    if (activity.bleService != null) {
        activity.connectTargetAddress = Prefiles.getString("STICK_ADDRESS", null)
        activity.startWithPermissionRequest(Constants.REQ_DEFINED_BLUETOOTH)
    }
    else {
        activity.bleStatusUpdate(BleStatus.INVALID)
    }
}
