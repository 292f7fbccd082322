/*
 * Turns the usage cache into a fixed-size gamepad input report whose byte layout depends on the
 * ReportInfo this instance was built with. make() locks uvCache, walks a copy of it, and writes
 * each usage into its place: axes scaled to signed bytes, a 4-bit hat in a low nibble, and buttons
 * ORed in as single bits. For GamepadV2 the layout also depends on GlobalSetting.pcType. A usage
 * with no slot in the chosen layout is logged and removed from the cache. decode() only logs the
 * incoming data.
 */
package com.velvilio.emulkeyboard.hid

import android.app.Activity
import android.util.Log
import com.velvilio.emulkeyboard.GlobalSetting
import com.velvilio.emulkeyboard.keyinfo.PcType
import com.velvilio.emulkeyboard.keyinfo.Usage
import com.velvilio.emulkeyboard.utils.Utils
import kotlin.experimental.or

class ReportGamepad(val info: ReportInfo): ReportProcess() {
    /**
     * Full-scale stick magnitude; scaled results stay within -127..127 and never reach -128.
     */
    private val stickMax = 127
    private val sliderMax = 127

    /**
     * Scales a signed 16-bit value to ±127 with integer division, then snaps anything at or beyond
     * 95% of full scale (120.65) to the end stop. E.g. 31500*127/32767 = 122, which becomes 127;
     * 31000 gives 120, which stays 120.
     */
    private fun stickDataAdapte(gamepad: ReportGamepad, data: Int): Byte {
        val data_tmp = (data * gamepad.stickMax)/32767
        return if (data_tmp >=  gamepad.stickMax * 0.95)  gamepad.stickMax.toByte()
            else if (data_tmp <=  -gamepad.stickMax * 0.95)  (-gamepad.stickMax).toByte()
                else data_tmp.toByte()
    }
    /**
     * Same scaling and 5% snap as stickDataAdapte, against sliderMax; every call here passes this,
     * so both sliderMax reads are the same field.
     */
    private fun sliderDataAdapte(gamepad: ReportGamepad, data: Int): Byte {
        val data_tmp = (data * sliderMax)/32767
        return if (data_tmp >=  gamepad.sliderMax * 0.95)  sliderMax.toByte()
            else if (data_tmp <=  -gamepad.sliderMax * 0.95)  (-gamepad.sliderMax).toByte()
            else data_tmp.toByte()
    }

    /**
     * Allocates a zeroed buffer on each call, so bits are only ORed in, and a button missing from
     * the cache simply stays 0. If info matches none of the three gamepad layouts, only the ID
     * byte is set.
     */
    override fun make(): ByteArray {

        // head is 1 when byte 0 holds the report ID, which shifts every field by one; e.g. Gamepad
        // (ID 1, size 9) puts X at index 1 and its last button byte at index 8.
        val head = if (info.id == 0x00) 0 else 1

        val buffer = ByteArray(info.size) { 0u.toByte() }

        if (info.id != 0x00) {
            buffer[0] = info.id.toByte()
        }
        // Holding the lock keeps the cache unchanged while the report is built; each loop walks a
        // toList() copy because the else branches remove entries during the pass.
        synchronized(uvCache) {
            // Gamepad layout: six axis bytes, then a byte with the hat in bits 0-3 and buttons 1-4
            // in bits 4-7, then buttons 5-12 in the last byte. Buttons 13-16 fall to else and are
            // removed.
            if (info == ReportInfo.Gamepad) {
                for (uv in uvCache.toList()) {
                    when (uv.usage) {
                        Usage.GAME_GD_X -> buffer[head] = stickDataAdapte(this, uv.value)
                        Usage.GAME_GD_Y -> buffer[head + 1] = stickDataAdapte(this, uv.value)
                        Usage.GAME_GD_Rx -> buffer[head + 2] = stickDataAdapte(this, uv.value)
                        Usage.GAME_GD_Ry -> buffer[head + 3] = stickDataAdapte(this, uv.value)
                        Usage.GAME_GD_Z -> buffer[head + 4] = sliderDataAdapte(this, uv.value)
                        Usage.GAME_GD_Rz -> buffer[head + 5] = sliderDataAdapte(this, uv.value)

                        // The 0xF0 mask keeps any button bits already set in this byte, and only
                        // the low 4 bits of value are used; e.g. 0x10 with value 3 gives 0x13.
                        // Because button ORs leave the low nibble alone, cache order does not
                        // matter.
                        Usage.GAME_GD_HatSwitch ->
                            buffer[head+6] = (buffer[head+6].toInt() and 0xF0 or (uv.value and 0x0F)).toByte()

                        Usage.GAME_Button_1 -> buffer[head+6] = buffer[head+6] or 0x10
                        Usage.GAME_Button_2 -> buffer[head+6] = buffer[head+6] or 0x20
                        Usage.GAME_Button_3 -> buffer[head+6] = buffer[head+6] or 0x40
                        // The Int literal 0x80 is outside Byte range, so it is converted
                        // explicitly (to -128); the smaller literals are inferred as Byte.
                        Usage.GAME_Button_4 -> buffer[head+6] = buffer[head+6] or 0x80.toByte()

                        Usage.GAME_Button_5 -> buffer[head+7] = buffer[head+7] or 0x01
                        Usage.GAME_Button_6 -> buffer[head+7] = buffer[head+7] or 0x02
                        Usage.GAME_Button_7 -> buffer[head+7] = buffer[head+7] or 0x04
                        Usage.GAME_Button_8 -> buffer[head+7] = buffer[head+7] or 0x08
                        Usage.GAME_Button_9 -> buffer[head+7] = buffer[head+7] or 0x10
                        Usage.GAME_Button_10 -> buffer[head+7] = buffer[head+7] or 0x20
                        Usage.GAME_Button_11 -> buffer[head+7] = buffer[head+7] or 0x40
                        Usage.GAME_Button_12 -> buffer[head+7] = buffer[head+7] or 0x80.toByte()

                        else -> {
                            Log.i(TAG, "Usage place error - ${uv.usage.name}")
                            uvCache.remove(uv)
                        }
                    }
                }
            } else if (info == ReportInfo.GamepadV1) {
                for (uv in uvCache.toList()) {
                    when (uv.usage) {
                        Usage.GAME_GD_X -> buffer[head] = stickDataAdapte(this, uv.value)
                        Usage.GAME_GD_Y -> buffer[head + 1] = stickDataAdapte(this, uv.value)
                        Usage.GAME_GD_Rx -> buffer[head + 2] = stickDataAdapte(this, uv.value)
                        Usage.GAME_GD_Ry -> buffer[head + 3] = stickDataAdapte(this, uv.value)
                        Usage.GAME_GD_Z -> buffer[head + 4] = sliderDataAdapte(this, uv.value)
                        Usage.GAME_GD_Rz -> buffer[head + 5] = sliderDataAdapte(this, uv.value)

                        Usage.GAME_GD_HatSwitch ->
                            buffer[head+6] = (buffer[head+6].toInt() and 0xF0 or (uv.value and 0x0F)).toByte()

                        Usage.GAME_Button_1 -> buffer[head+6] = buffer[head+6] or 0x10
                        Usage.GAME_Button_2 -> buffer[head+6] = buffer[head+6] or 0x20
                        Usage.GAME_Button_3 -> buffer[head+6] = buffer[head+6] or 0x40
                        Usage.GAME_Button_4 -> buffer[head+6] = buffer[head+6] or 0x80.toByte()

                        Usage.GAME_Button_5 -> buffer[head+7] = buffer[head+7] or 0x01
                        Usage.GAME_Button_6 -> buffer[head+7] = buffer[head+7] or 0x02
                        Usage.GAME_Button_7 -> buffer[head+7] = buffer[head+7] or 0x04
                        Usage.GAME_Button_8 -> buffer[head+7] = buffer[head+7] or 0x08
                        Usage.GAME_Button_9 -> buffer[head+7] = buffer[head+7] or 0x10
                        Usage.GAME_Button_10 -> buffer[head+7] = buffer[head+7] or 0x20
                        Usage.GAME_Button_11 -> buffer[head+7] = buffer[head+7] or 0x40
                        Usage.GAME_Button_12 -> buffer[head+7] = buffer[head+7] or 0x80.toByte()

                        else -> {
                            Log.i(TAG, "Usage place error - ${uv.usage.name}")
                            uvCache.remove(uv)
                        }
                    }
                }
            } else if (info == ReportInfo.GamepadV2) {
                for (uv in uvCache.toList()) {
                    // Android layout: Z and Rz are not sent as axes but as on/off bits 0x01 and
                    // 0x02 in head+7, so head+4 and head+5 stay zero.
                    if (GlobalSetting.pcType == PcType.Android) {
                        when (uv.usage) {
                            Usage.GAME_GD_X -> buffer[head] = stickDataAdapte(this, uv.value)
                            Usage.GAME_GD_Y -> buffer[head + 1] = stickDataAdapte(this, uv.value)
                            Usage.GAME_GD_Rx -> buffer[head + 2] = stickDataAdapte(this, uv.value)
                            Usage.GAME_GD_Ry -> buffer[head + 3] = stickDataAdapte(this, uv.value)
                            // A bit is set only when the scaled value is positive: Z = 200 scales
                            // to 0 and leaves it clear, while Z = 300 scales to 1 and sets it.
                            Usage.GAME_GD_Z -> buffer[head + 7] = buffer[head + 7] or if (sliderDataAdapte(this, uv.value) > 0)  0x01 else  0x00
                            Usage.GAME_GD_Rz -> buffer[head + 7] = buffer[head + 7] or if (sliderDataAdapte(this, uv.value) > 0) 0x02 else 0x00

                            // The hat uses the low nibble of head+8, whose bits 0x10, 0x20 and
                            // 0x40 hold buttons 8, 7 and 11.
                            Usage.GAME_GD_HatSwitch -> buffer[head + 8] = (buffer[head + 8].toInt() and 0xF0 or (uv.value and 0x0F)).toByte()

                            // Buttons 1-6 use bits 0x01, 0x02, 0x08, 0x10, 0x40 and 0x80 of
                            // head+6. Buttons 12-16 have no case in this branch and are removed.
                            Usage.GAME_Button_1 -> buffer[head + 6] = buffer[head + 6] or 0x01
                            Usage.GAME_Button_2 -> buffer[head + 6] = buffer[head + 6] or 0x02
                            Usage.GAME_Button_3 -> buffer[head + 6] = buffer[head + 6] or 0x08
                            Usage.GAME_Button_4 -> buffer[head + 6] = buffer[head + 6] or 0x10
                            Usage.GAME_Button_5 -> buffer[head + 6] = buffer[head + 6] or 0x40
                            Usage.GAME_Button_6 -> buffer[head + 6] = buffer[head + 6] or 0x80.toByte()
                            Usage.GAME_Button_7 -> buffer[head + 8] = buffer[head + 8] or 0x20
                            Usage.GAME_Button_8 -> buffer[head + 8] = buffer[head + 8] or 0x10

                            Usage.GAME_Button_9 -> buffer[head + 7] = buffer[head + 7] or 0x10
                            Usage.GAME_Button_10 -> buffer[head + 7] = buffer[head + 7] or 0x20
                            Usage.GAME_Button_11 -> buffer[head + 8] = buffer[head + 8] or 0x40

                            else -> {
                                Log.i(TAG, "Usage place error - ${uv.usage.name}")
                                uvCache.remove(uv)
                            }
                        }
                    } else {
                        // Other hosts: Z and Rz are full bytes, buttons 1-16 fill head+6 and
                        // head+7 one bit each in order, and the hat goes in the low nibble of
                        // head+8.
                        when (uv.usage) {
                            Usage.GAME_GD_X -> buffer[head] = stickDataAdapte(this, uv.value)
                            Usage.GAME_GD_Y -> buffer[head + 1] = stickDataAdapte(this, uv.value)
                            Usage.GAME_GD_Rx -> buffer[head + 2] = stickDataAdapte(this, uv.value)
                            Usage.GAME_GD_Ry -> buffer[head + 3] = stickDataAdapte(this, uv.value)
                            Usage.GAME_GD_Z -> buffer[head + 4] = sliderDataAdapte(this, uv.value)
                            Usage.GAME_GD_Rz -> buffer[head + 5] = sliderDataAdapte(this, uv.value)

                            Usage.GAME_GD_HatSwitch -> buffer[head + 8] =
                                (buffer[head + 8].toInt() and 0xF0 or (uv.value and 0x0F)).toByte()

                            Usage.GAME_Button_1 -> buffer[head + 6] = buffer[head + 6] or 0x01
                            Usage.GAME_Button_2 -> buffer[head + 6] = buffer[head + 6] or 0x02
                            Usage.GAME_Button_3 -> buffer[head + 6] = buffer[head + 6] or 0x04
                            Usage.GAME_Button_4 -> buffer[head + 6] = buffer[head + 6] or 0x08
                            Usage.GAME_Button_5 -> buffer[head + 6] = buffer[head + 6] or 0x10
                            Usage.GAME_Button_6 -> buffer[head + 6] = buffer[head + 6] or 0x20
                            Usage.GAME_Button_7 -> buffer[head + 6] = buffer[head + 6] or 0x40
                            Usage.GAME_Button_8 -> buffer[head + 6] = buffer[head + 6] or 0x80.toByte()

                            Usage.GAME_Button_9 -> buffer[head + 7] = buffer[head + 7] or 0x01
                            Usage.GAME_Button_10 -> buffer[head + 7] = buffer[head + 7] or 0x02
                            Usage.GAME_Button_11 -> buffer[head + 7] = buffer[head + 7] or 0x04
                            Usage.GAME_Button_12 -> buffer[head + 7] = buffer[head + 7] or 0x08
                            Usage.GAME_Button_13 -> buffer[head + 7] = buffer[head + 7] or 0x10
                            Usage.GAME_Button_14 -> buffer[head + 7] = buffer[head + 7] or 0x20
                            Usage.GAME_Button_15 -> buffer[head + 7] = buffer[head + 7] or 0x40
                            Usage.GAME_Button_16 -> buffer[head + 7] = buffer[head + 7] or 0x80.toByte()

                            else -> {
                                Log.i(TAG, "Usage place error - ${uv.usage.name}")
                                uvCache.remove(uv)
                            }
                        }
                    }
                }
            }
        }
        return buffer
    }

    /**
     * Only logs the data length and hex, then returns true; no state changes.
     */
    override fun decode(activity: Activity, data: ByteArray): Boolean {
        Log.i(TAG, "Get Gamepad Out Data ${data.size}Bytes - ${Utils.byteArrayToHexStr(data)}")
        return true
    }
}
