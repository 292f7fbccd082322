/*
 * Shared constants for the BLE layer: the name match and timing values used by scanning, the
 * intent action and extra keys for status broadcasts, and one-byte command codes.
 */
package com.velvilio.emulkeyboard.ble

object BleConstants {
    /**
     * BleScan matches this case-insensitively as a substring of the trimmed advertised name.
     */
    const val BLE_DEVICE_NAME_LOWERCASE = "velvilio"
    /**
     * Scan length in milliseconds; BleScan passes it to delay before stopping the scanner.
     */
    const val ScanOverTime: Long = 4000
    const val ConnectTimeout: Int = 5
    const val ReconnectTimeout: Int = 10

    // 브로드캐스트 액션 및 엑스트라 정의
    const val BLE_STATUS_UPDATE = "app.velvilio.ble.STATUS_UPDATE"
    const val BLE_GATT_GETDATA = "app.velvilio.ble.GATT_GETDATA"
    const val EXTRA_STATUS = "app.velvilio.ble.EXTRA_STATUS"
    const val EXTRA_UUID = "app.velvilio.ble.EXTRA_UUID"
    const val EXTRA_BYTEARRAY = "app.velvilio.ble.EXTRA_DATA"

    //Ble Command
    @Suppress("unused")
    const val BLECMD_SET_MITMPASSWORD = (0xe1).toByte()
    @Suppress("unused")
    const val BLECMD_SET_DEVICENAME = (0xe2).toByte()
    @Suppress("unused")
    const val BLECMD_SET_EMULDEVICE = (0x50).toByte()
    @Suppress("unused")
    const val BLECMD_SET_COMPOSITE = (0x51).toByte()
    const val BLECMD_SET_COMMON = (0x40).toByte()
    const val BLECMD_REPORT_EMULATE = (0xa0).toByte()
    @Suppress("unused")
    const val BLECMD_GET_EMULATE = (0xa1).toByte()
    @Suppress("unused")
    const val BLECMD_SET_WRITEGROUP = (0x32).toByte()
    const val BLECMD_SWITCH_LED = (0x61).toByte()
    const val BLECMD_GET_CHECKPAGE = (0xb1).toByte()
    const val BLECMD_GET_INFOPAGE = (0xb2).toByte()
    @Suppress("unused")
    const val BLECMD_SET_ERASEPAGE = (0x31).toByte()
    const val BLECMD_GET_CIPHERTEXT = (0x91).toByte()
    const val BLEDATA_UNICODE_TEXT = (0x20).toByte()
}
