/*
 * Builds the pen input report from the shared cache, with three switch flags in one byte followed
 * by absolute X and Y as unsigned 16-bit little-endian values, all after an optional report id
 * byte. Unlike mouse movement, coordinates are not reset after writing, so the last position
 * repeats in every report until set changes it.
 */
package com.velvilio.emulkeyboard.hid

import com.velvilio.emulkeyboard.Constants
import android.util.Log
import com.velvilio.emulkeyboard.keyinfo.Usage
import kotlin.experimental.or

class ReportTouchPen(val info: ReportInfo) : ReportProcess() {
    override fun make(): ByteArray {
        val emptyID = if (info.id == 0x00) 0x00 else 0x01
        val data = ByteArray(info.size) { 0x00 }
        if (info.id != 0x00) data[0] = info.id.toByte()
        synchronized(uvCache) {
            for (uvC in uvCache.toList()) {
                when (uvC.usage) {
                    Usage.PEN_InRange       -> data[emptyID] = data[emptyID] or 0x01
                    Usage.PEN_TipSwitch     -> data[emptyID] = data[emptyID] or 0x02
                    Usage.PEN_BarrelSwitch  -> data[emptyID] = data[emptyID] or 0x04
                    Usage.PEN_GD_X          -> {
                        // Clamped to 0..tpXMax, so a negative value such as -3 is sent as 0.
                        val x = if (uvC.value > Constants.tpXMax) Constants.tpXMax
                        else if (uvC.value < 0) 0
                        else uvC.value
                        data[emptyID + 1] = (x and 0xff).toByte()
                        data[emptyID + 2] = ((x shr 8) and 0xff).toByte()
                    }
                    Usage.PEN_GD_Y          -> {
                        val y = if (uvC.value > Constants.tpYMax) Constants.tpYMax
                        else if (uvC.value < 0) 0
                        else uvC.value
                        data[emptyID + 3] = (y and 0xff).toByte()
                        data[emptyID + 4] = ((y shr 8) and 0xff).toByte()
                    }
                    else                    -> {
                        Log.i(TAG, "Usage place error - ${uvC.usage.name}")
                        // Usages this report cannot place are logged and dropped from the cache.
                        uvCache.remove(uvC)
                    }
                }
            }
        }
        return data
    }
}
