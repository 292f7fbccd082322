/*
 * Scan and connection states; BleScan broadcasts their names as the status extra.
 */
package com.velvilio.emulkeyboard.ble

enum class BleStatus {
    STOP,
    SCANNING,
    SCANSTOP,
    INVALID,
    DISCONNECT,
    CONNECTING,
    CONNECTFAIL,
    DISCOVER,
    CONNECTED
}
