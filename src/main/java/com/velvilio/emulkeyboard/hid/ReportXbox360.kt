/*
 * Translates the shared usage cache into a fixed 20-byte gamepad input report without using any
 * ReportInfo, and turns incoming output reports into vibration and LED updates. make puts the hat
 * and buttons as bit flags in bytes 2 and 3 and the triggers as single bytes 4 and 5. It writes
 * the four stick axes as signed 16-bit little-endian pairs from byte 6 onward. Axis values are
 * rescaled and snapped to the end stops, or to zero, near their limits.
 */
package com.velvilio.emulkeyboard.hid

import android.app.Activity
import android.content.Intent
import android.util.Log
import com.velvilio.emulkeyboard.keyinfo.Usage
import com.velvilio.emulkeyboard.utils.ThisVibrator
import com.velvilio.emulkeyboard.utils.Utils

class ReportXbox360 : ReportProcess() {
    private val stickMax    = 32767
    private val sliderMax   = 255

    /**
     * Rescales to plus or minus stickMax, which leaves values unchanged while stickMax is 32767,
     * and snaps anything beyond 95 percent to the full value. So 31200 becomes 32767, -31200
     * becomes -32767, and 20000 stays 20000. Results stay within plus or minus 32767, so negating
     * them still fits in 16 bits.
     */
    private fun makeStickDataAdapte(i: Int): Int {
        val b = (i * stickMax) / 32767
        return when {
            b > (stickMax * 0.95) -> stickMax
            b < (-stickMax * 0.95) -> -stickMax
            else -> b
        }
    }
    /**
     * Maps 0..32767 to 0..255 by integer division, forcing the top 5 percent to 255 and the bottom
     * 5 percent, including negatives, to 0. So 16384 gives 127, 32000 gives 255 and 500 gives 0.
     * The value 255 becomes byte -1, which is 0xFF on the wire.
     */
    private fun makeSliderDataAdapte(i: Int): Byte {
        val b = (i * sliderMax) / 32767
        return when {
            b > (sliderMax * 0.95) -> sliderMax
            b < (sliderMax * 0.05) -> 0
            else -> b
        }.toByte()
    }

    override fun make(): ByteArray {
        val data = ByteArray(20) { 0x00 }
        data[0] = 0x00
        // Byte 1 carries the report length, which is 20.
        data[1] = data.size.toByte()
        synchronized(uvCache) {
            for (uvC in uvCache.toList()) {
                when (uvC.usage) {
                    Usage.GAME_GD_HatSwitch -> {
                        // Hat positions 1 to 8 become combinations of the low four bits, so 2
                        // gives 0x09 (bits 0 and 3), and any other value adds no bits. OR-ing
                        // keeps button bits already set in this byte, whatever the cache order.
                        data[2] = (when (uvC.value) {
                            1    -> 0x01
                            2    -> 0x09
                            3    -> 0x08
                            4    -> 0x0a
                            5    -> 0x02
                            6    -> 0x06
                            7    -> 0x04
                            8    -> 0x05
                            else -> 0x00
                        } or data[2].toInt()).toByte()
                    }
                    Usage.GAME_Button_8     -> data[2] = (0x10 or data[2].toInt()).toByte()
                    Usage.GAME_Button_7     -> data[2] = (0x20 or data[2].toInt()).toByte()
                    Usage.GAME_Button_9     -> data[2] = (0x40 or data[2].toInt()).toByte()
                    Usage.GAME_Button_10    -> data[2] = (0x80 or data[2].toInt()).toByte()

                    Usage.GAME_Button_5     -> data[3] = (0x01 or data[3].toInt()).toByte()
                    Usage.GAME_Button_6     -> data[3] = (0x02 or data[3].toInt()).toByte()
                    Usage.GAME_Button_11    -> data[3] = (0x04 or data[3].toInt()).toByte()
                    Usage.GAME_Button_12    -> data[3] = (0x08 or data[3].toInt()).toByte()
                    Usage.GAME_Button_1     -> data[3] = (0x10 or data[3].toInt()).toByte()
                    Usage.GAME_Button_2     -> data[3] = (0x20 or data[3].toInt()).toByte()
                    Usage.GAME_Button_3     -> data[3] = (0x40 or data[3].toInt()).toByte()
                    Usage.GAME_Button_4     -> data[3] = (0x80 or data[3].toInt()).toByte()

                    Usage.GAME_GD_Z         -> data[4] = makeSliderDataAdapte(uvC.value)
                    Usage.GAME_GD_Rz        -> data[5] = makeSliderDataAdapte(uvC.value)
                    Usage.GAME_GD_X         -> {
                        val x = makeStickDataAdapte(uvC.value)
                        data[6] = (x and 0xFF).toByte()
                        data[7] = ((x shr 8) and 0xFF).toByte()
                    }
                    // Y axes are inverted for the Xbox 360 report
                    Usage.GAME_GD_Y         -> {
                        val y = -makeStickDataAdapte(uvC.value)
                        data[8] = (y and 0xFF).toByte()
                        data[9] = ((y shr 8) and 0xFF).toByte()
                    }
                    Usage.GAME_GD_Rx        -> {
                        val rx = makeStickDataAdapte(uvC.value)
                        data[10] = (rx and 0xFF).toByte()
                        data[11] = ((rx shr 8) and 0xFF).toByte()
                    }
                    Usage.GAME_GD_Ry        -> {
                        val ry = -makeStickDataAdapte(uvC.value)
                        data[12] = (ry and 0xFF).toByte()
                        data[13] = ((ry shr 8) and 0xFF).toByte()
                    }
                    else                    -> {
                        // Usages with no place in this layout are logged and removed from the
                        // cache.
                        Log.i(TAG, "Usage place error - ${uvC.usage.name}")
                        uvCache.remove(uvC)
                    }
                }
            }
        }
        return data
    }

    /**
     * The first byte selects the kind. An 8-byte 0x00 report gives motor levels in bytes 3 and 4,
     * and a 3-byte 0x01 report gives the LED byte; motor levels are read unsigned.
     */
    override fun decode(activity: Activity, data: ByteArray): Boolean {
        if (data.isNotEmpty()) {
            when (data[0]) {
                0x00.toByte() -> {
                    if (data.size == 8) {
                        // These UsageCache objects are local and never enter uvCache.
                        val lMotor = UsageCache(Usage.X360_VibraterLeft, data[3].toInt() and 0xFF)
                        val rMotor = UsageCache(Usage.X360_VibraterRight, data[4].toInt() and 0xFF)
                        ThisVibrator.setOn(lMotor.value, rMotor.value)
                    }
                }
                0x01.toByte() -> {
                    if (data.size == 3) {
                        // The LED byte is widened without masking, so values of 0x80 and above
                        // reach the broadcast as negative numbers.
                        val mLed = UsageCache(Usage.X360_LED, data[2].toInt())
                        Intent("velvilio.ui.gamepad_get_ledstatus").apply {
                            putExtra("velvilio.ble.config_status_para", mLed.value)
                        }.also {
                            activity.sendBroadcast(it)
                        }
                    }
                }
            }
            Log.i(TAG, "Get Xbox360 Out Data ${data.size}Bytes - ${Utils.byteArrayToHexStr(data)}")
        }
        // Returns true for every input, including empty or unrecognised data, and logs only when
        // data is non-empty.
        return true
    }
}
