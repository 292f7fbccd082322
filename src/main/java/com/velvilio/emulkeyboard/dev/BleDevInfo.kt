/*
 * Holds what was learned about one scanned BLE device and derives from it a key, PnP vendor,
 * product and version numbers, and feature flags. The key comes from systemid and the PnP numbers
 * from pnpid. The feature checks parse firmware as major.minor.patch, and the vendor value gates
 * product, version and the LED check.
 */
package com.velvilio.emulkeyboard.dev

import android.bluetooth.BluetoothDevice

data class BleDevInfo(
    val device: BluetoothDevice, var scanRecord: ByteArray? = null, var rssi: Int = 0,
    var systemid: ByteArray? = null, var modelname: String = "", var serialnumber: String = "",
    var firmware: String = "", var hardware: String = "", var software: String = "",
    var pnpid: ByteArray? = null
) {
    // return upper-case HEX string, two characters per byte
    private fun byteArrayToHexStr(bytearray: ByteArray): String {
        val hexArray = "0123456789ABCDEF".toByteArray()
        val hexStr = ByteArray(bytearray.size * 2)
        for (i in bytearray.indices) {
            // Masking with 0xff turns a signed byte into 0..255, so byte -91 becomes 165 (0xA5),
            // whose high nibble 10 gives 'A' and low nibble 5 gives '5'.
            val v = bytearray[i].toInt() and 0xff
            hexStr[i * 2] = hexArray[v ushr 4]
            hexStr[i * 2 + 1] = hexArray[v and 0x0f]
        }
        return String(hexStr)
    }

    fun key(): String {
        // The key is twice as long as systemid, one hex pair per byte.
        return systemid?.let {
            byteArrayToHexStr(it)
        } ?: "0000000000000000" // if null, return 16 characters of "0" .
    }

    fun blePnpVid(): Int {
        pnpid?.let {
            // Bytes 1 and 2 are read little-endian, so 01 D7 07 gives 0x07D7; any other byte 0 or
            // a null pnpid falls back to 0x000d.
            if (it[0] == 0x01.toByte()) {
                return (it[1].toInt() and 0xff) or (it[2].toInt() shl 8 and 0xff00)
            }
        }
        return 0x000d
    }

    fun blePnpPid(): Int {
        // Product id, from bytes 3 and 4 little-endian, is reported only for vendor 0x07D7; every
        // other vendor gets 0, and blePnpVer applies the same gate to bytes 5 and 6.
        if (blePnpVid() == 0x07D7) {
            pnpid?.let {
                return (it[3].toInt() and 0xff) or (it[4].toInt() shl 8 and 0xff00)
            }
        }
        return 0x0000
    }

    fun blePnpVer(): Int {
        if (blePnpVid() == 0x07D7) {
            pnpid?.let {
                return (it[5].toInt() and 0xff) or (it[6].toInt() shl 8 and 0xff00)
            }
        }
        return 0x00
    }

    fun deviceIsV0(): Boolean {// firmware version: 1.1.x or 1.2.0
        // A non-numeric part returns false from the whole function, so "1.2.0-rc" fails; fewer
        // than three parts also fail, so "1.2" is false.
        firmware.split(".").take(3).map { it.toIntOrNull() ?: return false }.let { fw ->
            if (fw.size >= 3) {
                if (fw[0] == 1 &&
                    (fw[1] == 1 || (fw[1] == 2 && fw[2] == 0))
                ) {
                    return true
                }
            }
        }
        return false
    }

    fun updateSupport(): Boolean { // firmware version 1.2 or later
        firmware.split(".").take(3).map { it.toIntOrNull() ?: return false }.let { fw ->
            if (fw.size >= 3) {
                // "2.0.0" and "1.2.5" pass, "1.1.9" does not.
                if (fw[0] > 1 || fw[0] == 1 && fw[1] >= 2) {
                    return true
                }
            }
        }
        return false
    }

    fun ledSwitchOnOffSupport(): Boolean { // vendor 0x000d with firmware version 1.2.2 or later
        firmware.split(".").take(3).map { it.toIntOrNull() ?: return false }.let { fw ->
            if (blePnpVid() == 0x000d && fw.size >= 3) {
                if (fw[0] > 1 ||
                    (fw[0] == 1 && fw[1] > 2) ||
                    ((fw[0] == 1 && fw[1] == 2) && (fw[2] >= 2))
                ) {
                    return true
                }
            }
        }
        return false
    }

    fun deviceStatusSupport(): Boolean { // firmware version 1.2.2 or later
        firmware.split(".").take(3).map { it.toIntOrNull() ?: return false }.let { fw ->
            if (fw.size >= 3) {
                // Same version rule as ledSwitchOnOffSupport without the vendor check, so "1.3.0"
                // passes for any vendor.
                if (fw[0] > 1 ||
                    (fw[0] == 1 && fw[1] > 2) ||
                    ((fw[0] == 1 && fw[1] == 2) && (fw[2] >= 2))
                ) {
                    return true
                }
            }
        }
        return false
    }

}
