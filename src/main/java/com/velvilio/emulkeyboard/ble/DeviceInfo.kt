/*
 * Device identification values, each starting as a placeholder string; systemid starts as eight
 * zero bytes.
 */
package com.velvilio.emulkeyboard.ble

data class DeviceInfo(
    var systemid: ByteArray = ByteArray(8),
    var modelname: String = "Unknow",
    var serialnumber: String = "Unknow",
    var firmware: String = "Unknow",
    var hardware: String = "Unknow",
    var software: String = "Unknow",
    var manufacturer: String = "Unknow"
)
