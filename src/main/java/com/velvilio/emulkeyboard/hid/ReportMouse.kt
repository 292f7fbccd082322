/*
 * Packs the cached mouse usages into one input report after an optional report id byte. Button
 * flags share the first payload byte, X and Y become signed 16-bit little-endian fields, and the
 * wheel is a single signed byte. Movement values are zeroed once written, so each delta goes out
 * in one make call only, while buttons stay set until removed from the cache.
 */
package com.velvilio.emulkeyboard.hid

import com.velvilio.emulkeyboard.Constants
import android.util.Log
import com.velvilio.emulkeyboard.keyinfo.Usage
import kotlin.experimental.or

class ReportMouse(val info: ReportInfo) : ReportProcess() {
    override fun make(): ByteArray {
        // Payload starts after the report id byte when one is present
        val emptyID = if (info.id == 0x00) 0x00 else 0x01
        // info.size must reach emptyID + 6, since the wheel byte is written at that offset.
        val data = ByteArray(info.size) { 0x00 }
        if (info.id != 0x00) data[0] = info.id.toByte()
        synchronized(uvCache) {
            // Iterating a copy lets the else branch remove entries from uvCache without breaking
            // the loop, and holding the lock makes concurrent set and remove calls wait.
            for (uvC in uvCache.toList()) {
                when (uvC.usage) {
                    Usage.MOUSE_Bt1         -> data[emptyID] = data[emptyID] or 0x01
                    Usage.MOUSE_Bt2         -> data[emptyID] = data[emptyID] or 0x02
                    Usage.MOUSE_Bt3         -> data[emptyID] = data[emptyID] or 0x04
                    Usage.MOUSE_Bt4         -> data[emptyID] = data[emptyID] or 0x08
                    Usage.MOUSE_Bt5         -> data[emptyID] = data[emptyID] or 0x10
                    Usage.MOUSE_GD_X        -> {
                        // Clamped to plus or minus MaxValue_Mouse, then written low byte first, so
                        // a delta of -5 gives bytes 0xFB, 0xFF in two's complement.
                        val x = if (uvC.value > Constants.MaxValue_Mouse) Constants.MaxValue_Mouse else if (uvC.value < -Constants.MaxValue_Mouse) -Constants.MaxValue_Mouse else uvC.value
                        data[emptyID + 1] = (x and 0xff).toByte()
                        data[emptyID + 2] = ((x shr 8) and 0xff).toByte()
                        // The entry stays in the cache with value 0, so the same movement is not
                        // sent again in the next report.
                        uvC.value = 0
                    }
                    Usage.MOUSE_GD_Y        -> {
                        val y = if (uvC.value > Constants.MaxValue_Mouse) Constants.MaxValue_Mouse else if (uvC.value < -Constants.MaxValue_Mouse) -Constants.MaxValue_Mouse else uvC.value
                        data[emptyID + 3] = (y and 0xff).toByte()
                        data[emptyID + 4] = ((y shr 8) and 0xff).toByte()
                        uvC.value = 0
                    }
                    Usage.MOUSE_GD_Z        -> {
                        val z = if (uvC.value > Constants.MaxValue_Wheel) Constants.MaxValue_Wheel else if (uvC.value < -Constants.MaxValue_Wheel) -Constants.MaxValue_Wheel else uvC.value
                        // Only the low eight bits of the clamped wheel value are sent.
                        data[emptyID + 5] = (z and 0xff).toByte()
                        uvC.value = 0
                    }
                    else                    -> {
                        Log.i(TAG, "Usage place error - ${uvC.usage.name}")
                        uvCache.remove(uvC)
                    }
                }
            }
        }
        return data
    }
}
