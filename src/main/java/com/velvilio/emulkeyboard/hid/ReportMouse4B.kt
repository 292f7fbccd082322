/*
 * Builds one mouse input report from the cached usage values: an optional report id byte, then a
 * button bitmask byte, X, Y and wheel bytes. X, Y and wheel entries are reset to zero as they are
 * written, so each make call reports only the motion since the previous call.
 */
package com.velvilio.emulkeyboard.hid

import android.util.Log
import com.velvilio.emulkeyboard.keyinfo.Usage
import kotlin.experimental.or

class ReportMouse4B(val info: ReportInfo) : ReportProcess() {
    // Layout: [report id], buttons, X, Y, wheel
    override fun make(): ByteArray {
        // A nonzero report id shifts every field by one byte, e.g. id 2 puts the buttons at index
        // 1 and X at index 2.
        val offset = if(info.id != 0) 1 else 0
        var ret = ByteArray(info.size)
        for (i in 0 until info.size) {
            ret[i] = 0
        }
        if(info.id != 0) {
            ret[0] = info.id.toByte()
        }
        synchronized(uvCache) {
            // The lock covers the whole pass because entries are both read and changed; looping
            // over a toList copy lets the else branch remove entries without disturbing the
            // iteration.
            for (it in uvCache.toList()) {
                when(it.usage) {
                    // Each held button ORs its own bit into the one button byte, so Bt1 and Bt3
                    // held together give 5.
                    Usage.MOUSE_Bt1 ->
                            ret[offset] = (ret[offset] or 1).toByte()
                    Usage.MOUSE_Bt2 ->
                            ret[offset] = (ret[offset] or 2).toByte()
                    Usage.MOUSE_Bt3 ->
                            ret[offset] = (ret[offset] or 4).toByte()
                    Usage.MOUSE_Bt4 ->
                            ret[offset] = (ret[offset] or 8).toByte()
                    Usage.MOUSE_Bt5 ->
                            ret[offset] = (ret[offset] or 0x10).toByte()
                    Usage.MOUSE_GD_X -> {
                        // X and Y are relative moves sent once and then zeroed. Values outside
                        // the byte range are clamped, so 300 is sent as 127.
                        ret[offset+1] = it.value.coerceIn(Byte.MIN_VALUE.toInt(), Byte.MAX_VALUE.toInt()).toByte()
                        it.value = 0
                    }
                    Usage.MOUSE_GD_Y -> {
                        ret[offset+2] = it.value.coerceIn(Byte.MIN_VALUE.toInt(), Byte.MAX_VALUE.toInt()).toByte()
                        it.value = 0
                    }
                    Usage.MOUSE_GD_Z -> {
                        // The wheel is masked rather than clamped: -1 becomes 0xFF, which is still
                        // -1 as a signed byte, but 300 wraps to 44.
                        ret[offset+3] = (it.value and 0xff).toByte()
                        it.value = 0
                    }
                    else -> {
                        // Usages this layout has no place for are logged and removed from the
                        // cache, so they are not seen again on later calls.
                        Log.i(TAG, "Usage place error - ${it.usage.name}")
                        uvCache.remove(it)
                    }
                }
            }
        }
        return ret
    }
}
