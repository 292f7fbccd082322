/*
 * Keeps a list of active usages and their values for each HID report type, and packs that state
 * into the byte layout of the matching report. Callers change the state through set, remove and
 * fnclr, which find the list via getUvList and edit it under one shared lock. They then call
 * bleMakeReport, which reads the list for one report type and builds a new buffer. Because set
 * updates an existing entry in place, each usage appears at most once per list and keeps its first
 * insertion position, which decides the key slot order in keyboard reports. Command and
 * KeyboardLedOut have no list, so edits to them do nothing and bleMakeReport returns null for
 * them.
 */
package com.velvilio.emulkeyboard.ble

import android.util.Log
import com.velvilio.emulkeyboard.hid.HidUsage
import kotlin.experimental.and
import kotlin.experimental.or

object BleHidReport {
    const val TAG = "Hid-Report"

    /**
     * One monitor shared by all five lists; set, remove and fnclr all take it, so even edits to
     * different report types run one at a time.
     */
    private val lock = Any()

    /**
     * Active usages per report type, in insertion order; bleMakeReport reads them in that order,
     * so the first keyboard keys added take the first key slots, and for consumer transport codes
     * the last matching entry wins.
     */
    private val uvKeyboardList = ArrayList<UsageValue>()
    private val uvConsumerList = ArrayList<UsageValue>()
    private val uvMouseList = ArrayList<UsageValue>()
    private val uvTouchPadList = ArrayList<UsageValue>()
    private val uvJoystickList = ArrayList<UsageValue>()

    init {
        uvKeyboardList.clear()
        uvConsumerList.clear()
        uvMouseList.clear()
        uvTouchPadList.clear()
        uvJoystickList.clear()
    }

    /**
     * Maps a report type to its state list; Command and KeyboardLedOut carry no usage state, so
     * they map to null and every caller treats that as a no-op.
     */
    private fun getUvList(reportinfo: ReportInfo): ArrayList<UsageValue>? {
        val uvlist = when (reportinfo) {
            ReportInfo.Keyboard -> uvKeyboardList
            ReportInfo.Consumer -> uvConsumerList
            ReportInfo.Mouse -> uvMouseList
            ReportInfo.TouchPad -> uvTouchPadList
            ReportInfo.Joystick -> uvJoystickList
            ReportInfo.Command -> null
            ReportInfo.KeyboardLedOut -> null
        }

        return uvlist
    }

    /**
     * Adds hidusage with value or, if it is already present, only replaces its value, so the list
     * never holds a usage twice and the entry keeps its position. Keys and buttons ignore the
     * value when encoded, so the default 1 just records presence; axis usages and CS_Channel read
     * it.
     */
    public fun set(reportinfo: ReportInfo, hidusage: HidUsage, value: Int = 1) {
        var uvlist = getUvList(reportinfo)
        if (uvlist != null) {
            // The lookup and the add happen together under the lock, so two concurrent set calls
            // for the same usage cannot both append it.
            synchronized(lock) {
                var uv = uvlist.firstOrNull { it.hidusage == hidusage }
                if (uv != null) {
                    uv?.value = value
                } else {
                    uvlist.add(UsageValue(hidusage, value))
                }
            }
        }
    }

    /**
     * Drops the one entry for hidusage if there is one; removing a usage that was never set, or
     * using a type without a list, changes nothing.
     */
    public fun remove(reportinfo: ReportInfo, hidusage: HidUsage) {
        var uvlist = getUvList(reportinfo)
        if (uvlist != null) {
            synchronized(lock) {
                var uv = uvlist.firstOrNull { it.hidusage == hidusage }
                if (uv != null) {
                    uvlist.remove(uv)
                }
            }
        }
    }

    /**
     * Reports whether either Shift modifier is currently held, looking only at the keyboard list
     * and without taking the lock.
     */
    public fun findShift(): Boolean {
        return uvKeyboardList.any {
            (it.hidusage == HidUsage.KB_LeftShift) || (it.hidusage == HidUsage.KB_RightShift)
        }
    }

    /**
     * Empties the state for one report type, releasing every key, button and axis value at once;
     * for types without a list, the null list makes this a no-op.
     */
    public fun fnclr(reportinfo: ReportInfo) {
        var uvlist = getUvList(reportinfo)
        synchronized(lock) {
            uvlist?.clear()
        }
    }

    /**
     * Builds a new buffer from the current state of one report type. The buffer has
     * reportinfo.size bytes, all zero until written, and each branch ORs bits or writes bytes at
     * fixed positions after the optional id byte. The mouse, touchpad, joystick and consumer
     * branches log unsupported usages and remove them from the state, so the next call skips them.
     */
    public fun bleMakeReport(reportinfo: ReportInfo): ByteArray? {
        // a leading report id byte shifts the payload by one
        val reportbuf_offset = if (reportinfo.id != 0) 1 else 0
        val reportbuf = ByteArray(reportinfo.size)

        // Byte 0 carries the report id only when it is nonzero, matching the shift computed in
        // reportbuf_offset.
        if (reportinfo.id != 0)
            reportbuf[0] = reportinfo.id.toByte()

        when (reportinfo) {
            // Keyboard layout after the offset: one modifier byte, one byte left at zero, then key
            // codes from offset+2 on.
            ReportInfo.Keyboard -> {
                var usage_idx = 0
                uvKeyboardList.forEach {
                    // Only usage page 7 is encoded; entries from other pages are logged but,
                    // unlike in the other branches, stay in the list and are warned about on every
                    // report.
                    if (it.hidusage.hid_usage_page == 7) {
                        var keyid = it.hidusage.hid_usage_id
                        // Ordinary key codes 0x04..0x98 fill key slots in list order. The limit
                        // size - 3 leaves room for the id, modifier and zero bytes: with a size of
                        // 9, six keys land at indices 3 through 8, and a seventh held key is left
                        // out of the report while staying in the list.
                        if ((0x04 <= keyid) && (keyid <= 0x98)) {
                            if (usage_idx < (ReportInfo.Keyboard.size - 3)) {
                                reportbuf[reportbuf_offset + 2 + usage_idx] = it.hidusage.hid_usage_id.toByte() //kb-key code
                                usage_idx++
                            }
                        } else {
                            // Modifier codes 0xE0..0xE7 each set bit (code - 0xE0) of the modifier
                            // byte, so 0xE1 sets 0x02 and 0xE5 sets 0x20; page 7 codes outside
                            // both ranges are ignored without a warning.
                            when (keyid) {
                                0xE0 -> {
                                    reportbuf[reportbuf_offset] = reportbuf[reportbuf_offset] or 0x01
                                }
                                0xE1 -> {
                                    reportbuf[reportbuf_offset] = reportbuf[reportbuf_offset] or 0x02
                                }
                                0xE2 -> {
                                    reportbuf[reportbuf_offset] = reportbuf[reportbuf_offset] or 0x04
                                }
                                0xE3 -> {
                                    reportbuf[reportbuf_offset] = reportbuf[reportbuf_offset] or 0x08
                                }
                                0xE4 -> {
                                    reportbuf[reportbuf_offset] = reportbuf[reportbuf_offset] or 0x10
                                }
                                0xE5 -> {
                                    reportbuf[reportbuf_offset] = reportbuf[reportbuf_offset] or 0x20
                                }
                                0xE6 -> {
                                    reportbuf[reportbuf_offset] = reportbuf[reportbuf_offset] or 0x40
                                }
                                0xE7 -> {
                                    reportbuf[reportbuf_offset] = reportbuf[reportbuf_offset] or 0x80.toByte()
                                }
                            }
                        }
                    } else {
                        Log.w(TAG, "Usage place error - ${it.hidusage.name}")
                    }
                }
            }
            ReportInfo.Consumer -> {
                // Byte offset+0 starts from the last page 0x09 entry with an id of 1..10, written
                // whole into its low nibble. A later entry replaces an earlier one, and ids
                // outside 1..10 are skipped. This runs before the loop so that the bits ORed there
                // survive.
                var CS_1_3 = uvConsumerList.lastOrNull { it.hidusage.hid_usage_page == 0x09 }
                if (CS_1_3 != null && CS_1_3.hidusage.hid_usage_id > 0 && CS_1_3.hidusage.hid_usage_id <= 10)
                    reportbuf[reportbuf_offset + 0] = CS_1_3.hidusage.hid_usage_id.toByte()

                // Iterates a copy because the else branch removes entries from uvConsumerList, and
                // removing from the list that forEach is walking can throw
                // ConcurrentModificationException.
                uvConsumerList.toList().forEach {
                    when (it.hidusage) {
                        // The volume keys use bits 6 and 7 of byte offset+0 and combine freely
                        // with each other and with the low-nibble code.
                        HidUsage.CS_Volume_Up -> {
                            reportbuf[reportbuf_offset + 0] = reportbuf[reportbuf_offset + 0] or 0x40
                        }
                        HidUsage.CS_Volume_Down -> {
                            reportbuf[reportbuf_offset + 0] = reportbuf[reportbuf_offset + 0] or 0x80.toByte()
                        }
                        // Transport and system functions share one 4-bit code in the low nibble of
                        // byte offset+1. The mask 0xF0 clears the previous code, so when several
                        // are held the one latest in the list wins: Play_Pause followed by Mute
                        // leaves 0x0C.
                        HidUsage.CS_Stop_Eject -> {
                            reportbuf[reportbuf_offset + 1] = (reportbuf[reportbuf_offset + 1] and (0xF0.toByte())) or 0x01
                        }
                        HidUsage.CS_Play_Pause -> {
                            reportbuf[reportbuf_offset + 1] = (reportbuf[reportbuf_offset + 1] and (0xF0.toByte())) or 0x02
                        }
                        HidUsage.CS_Play -> {
                            reportbuf[reportbuf_offset + 1] = (reportbuf[reportbuf_offset + 1] and (0xF0.toByte())) or 0x03
                        }
                        HidUsage.CS_Pause -> {
                            reportbuf[reportbuf_offset + 1] = (reportbuf[reportbuf_offset + 1] and (0xF0.toByte())) or 0x04
                        }
                        HidUsage.CS_Record -> {
                            reportbuf[reportbuf_offset + 1] = (reportbuf[reportbuf_offset + 1] and (0xF0.toByte())) or 0x05
                        }
                        HidUsage.CS_Fast_Forward -> {
                            reportbuf[reportbuf_offset + 1] = (reportbuf[reportbuf_offset + 1] and (0xF0.toByte())) or 0x06
                        }
                        HidUsage.CS_Fast_Rewind -> {
                            reportbuf[reportbuf_offset + 1] = (reportbuf[reportbuf_offset + 1] and (0xF0.toByte())) or 0x07
                        }
                        HidUsage.CS_Scan_Next_Track -> {
                            reportbuf[reportbuf_offset + 1] = (reportbuf[reportbuf_offset + 1] and (0xF0.toByte())) or 0x08
                        }
                        HidUsage.CS_Scan_Pre_Track -> {
                            reportbuf[reportbuf_offset + 1] = (reportbuf[reportbuf_offset + 1] and (0xF0.toByte())) or 0x09
                        }
                        HidUsage.CS_Stop -> {
                            reportbuf[reportbuf_offset + 1] = (reportbuf[reportbuf_offset + 1] and (0xF0.toByte())) or 0x0a
                        }
                        HidUsage.CS_Eject -> {
                            reportbuf[reportbuf_offset + 1] = (reportbuf[reportbuf_offset + 1] and (0xF0.toByte())) or 0x0b
                        }
                        HidUsage.CS_Mute -> {
                            reportbuf[reportbuf_offset + 1] = (reportbuf[reportbuf_offset + 1] and (0xF0.toByte())) or 0x0c
                        }
                        HidUsage.CS_Power -> {
                            reportbuf[reportbuf_offset + 1] = (reportbuf[reportbuf_offset + 1] and (0xF0.toByte())) or 0x0d
                        }
                        HidUsage.CS_Recall_Last -> {
                            reportbuf[reportbuf_offset + 1] = (reportbuf[reportbuf_offset + 1] and (0xF0.toByte())) or 0x0e
                        }
                        HidUsage.CS_Assign_Selection -> {
                            reportbuf[reportbuf_offset + 1] = (reportbuf[reportbuf_offset + 1] and (0xF0.toByte())) or 0x0f
                        }
                        // Selections 1..3 are a 2-bit code in bits 4-5 of byte offset+1; the mask
                        // 0xCF clears those bits and keeps the transport nibble.
                        HidUsage.CS_Selection_1 -> {
                            reportbuf[reportbuf_offset + 1] = (reportbuf[reportbuf_offset + 1] and 0xCF.toByte()) or 0x10
                        }
                        HidUsage.CS_Selection_2 -> {
                            reportbuf[reportbuf_offset + 1] = (reportbuf[reportbuf_offset + 1] and 0xCF.toByte()) or 0x20
                        }
                        HidUsage.CS_Selection_3 -> {
                            reportbuf[reportbuf_offset + 1] = (reportbuf[reportbuf_offset + 1] and 0xCF.toByte()) or 0x30
                        }
                        // Writes the same codes as CS_Channel_Inc (0x10) and CS_Channel_Dec (0x30)
                        // into bits 4-5 of byte offset+0, after clearing any earlier code with
                        // 0xCF. A value of zero or less picks 0x30, so set(Consumer, CS_Channel,
                        // -1) gives 0x30 and the default 1 gives 0x10.
                        HidUsage.CS_Channel -> {
                            reportbuf[reportbuf_offset + 0] = reportbuf[reportbuf_offset + 0] and 0xCF.toByte()
                            if (it.value <= 0)
                                reportbuf[reportbuf_offset + 0] = reportbuf[reportbuf_offset + 0] or 0x30
                            else
                                reportbuf[reportbuf_offset + 0] = reportbuf[reportbuf_offset + 0] or 0x10
                        }
                        HidUsage.CS_Channel_Inc -> {
                            reportbuf[reportbuf_offset + 0] = (reportbuf[reportbuf_offset + 0] and 0xCF.toByte()) or 0x10
                        }
                        HidUsage.CS_Channel_Dec -> {
                            reportbuf[reportbuf_offset + 0] = (reportbuf[reportbuf_offset + 0] and 0xCF.toByte()) or 0x30
                        }
                        else -> {
                            // An unsupported usage is dropped from the list after one warning, so
                            // later reports skip it. Page 0x09 entries are encoded above and stay.
                            if (it.hidusage.hid_usage_page != 0x09) {
                                Log.w(TAG, "Usage place error - ${it.hidusage.name}")
                                uvConsumerList.remove(it)
                            }
                        }
                    }
                }
            }
            // Mouse layout after the offset: button bits 0-4, then X and Y as 16-bit little-endian
            // values, then Z as one byte.
            ReportInfo.Mouse -> {
                uvMouseList.toList().forEach {
                    when (it.hidusage) {
                        HidUsage.BT_Bt1_Primary -> {
                            reportbuf[reportbuf_offset] = reportbuf[reportbuf_offset] or 0x01
                        }
                        HidUsage.BT_Bt2_Secondary -> {
                            reportbuf[reportbuf_offset] = reportbuf[reportbuf_offset] or 0x02
                        }
                        HidUsage.BT_Bt3_Tertiary -> {
                            reportbuf[reportbuf_offset] = reportbuf[reportbuf_offset] or 0x04
                        }
                        HidUsage.BT_Bt4 -> {
                            reportbuf[reportbuf_offset] = reportbuf[reportbuf_offset] or 0x08
                        }
                        HidUsage.BT_Bt5 -> {
                            reportbuf[reportbuf_offset] = reportbuf[reportbuf_offset] or 0x10
                        }
                        // Writes the low byte first, then the next byte; a value of -3 becomes
                        // 0xFD, 0xFF, and a value outside -32768..32767 loses its upper bits.
                        HidUsage.GD_X -> {
                            reportbuf[reportbuf_offset + 1] = (it.value and 0x00ff).toByte()
                            reportbuf[reportbuf_offset + 2] = ((it.value shr 8) and 0x00ff).toByte()
                        }
                        HidUsage.GD_Y -> {
                            reportbuf[reportbuf_offset + 3] = (it.value and 0x00ff).toByte()
                            reportbuf[reportbuf_offset + 4] = ((it.value shr 8) and 0x00ff).toByte()
                        }
                        // Only the low 8 bits of Z are sent, so -1 becomes 0xFF and 300 becomes
                        // 0x2C.
                        HidUsage.GD_Z -> {
                            reportbuf[reportbuf_offset + 5] = (it.value and 0xff).toByte()
                        }
                        else -> {
                            Log.w(TAG, "Usage place error - ${it.hidusage.name}")
                            // The removal is possible here because the loop walks the toList copy,
                            // not uvMouseList itself.
                            uvMouseList.remove(it)
                        }
                    }
                }
            }
            // The touchpad puts X and Y in the same places as the mouse, with the in-range, tip
            // and barrel switch bits 0-2 in the first byte and no Z byte.
            ReportInfo.TouchPad -> {
                uvTouchPadList.toList().forEach {
                    when (it.hidusage) {
                        HidUsage.DG_In_Range -> {
                            reportbuf[reportbuf_offset] = reportbuf[reportbuf_offset] or 0x01
                        }
                        HidUsage.DG_Tip_Switch -> {
                            reportbuf[reportbuf_offset] = reportbuf[reportbuf_offset] or 0x02
                        }
                        HidUsage.DG_Barrel_Switch -> {
                            reportbuf[reportbuf_offset] = reportbuf[reportbuf_offset] or 0x04
                        }
                        HidUsage.GD_X -> {
                            reportbuf[reportbuf_offset + 1] = (it.value and 0x00ff).toByte()
                            reportbuf[reportbuf_offset + 2] = ((it.value shr 8) and 0x00ff).toByte()
                        }
                        HidUsage.GD_Y -> {
                            reportbuf[reportbuf_offset + 3] = (it.value and 0x00ff).toByte()
                            reportbuf[reportbuf_offset + 4] = ((it.value shr 8) and 0x00ff).toByte()
                        }
                        else -> {
                            Log.w(TAG, "Usage place error - ${it.hidusage.name}")
                            uvTouchPadList.remove(it)
                        }
                    }
                }
            }
            // Joystick layout after the offset: six one-byte axes, then a byte whose low nibble
            // holds the hat and high nibble buttons 1-4, then a byte for buttons 5-12. This needs
            // reportinfo.size to be at least offset + 8; otherwise the last writes throw
            // ArrayIndexOutOfBoundsException.
            ReportInfo.Joystick -> {
                uvJoystickList.toList().forEach {
                    when (it.hidusage) {
                        // Each axis keeps only the low 8 bits of its value, so 200 is sent as 0xC8
                        // and -1 as 0xFF.
                        HidUsage.GD_X -> {
                            reportbuf[reportbuf_offset + 0] = it.value.toByte()
                        }
                        HidUsage.GD_Y -> {
                            reportbuf[reportbuf_offset + 1] = it.value.toByte()
                        }
                        HidUsage.GD_RX -> {
                            reportbuf[reportbuf_offset + 2] = it.value.toByte()
                        }
                        HidUsage.GD_RY -> {
                            reportbuf[reportbuf_offset + 3] = it.value.toByte()
                        }
                        HidUsage.GD_Z -> {
                            reportbuf[reportbuf_offset + 4] = it.value.toByte()
                        }
                        HidUsage.GD_RZ -> {
                            reportbuf[reportbuf_offset + 5] = it.value.toByte()
                        }
                        // The hat is masked to 4 bits so it cannot spill into the button bits; a
                        // value of 0x13 is sent as 0x03.
                        HidUsage.GD_HatSwitch -> {
                            reportbuf[reportbuf_offset + 6] = reportbuf[reportbuf_offset + 6] or (it.value and 0x0f).toByte()
                        }
                        HidUsage.BT_Bt1_Primary -> {
                            reportbuf[reportbuf_offset + 6] = reportbuf[reportbuf_offset + 6] or 0x10
                        }
                        HidUsage.BT_Bt2_Secondary -> {
                            reportbuf[reportbuf_offset + 6] = reportbuf[reportbuf_offset + 6] or 0x20
                        }
                        HidUsage.BT_Bt3_Tertiary -> {
                            reportbuf[reportbuf_offset + 6] = reportbuf[reportbuf_offset + 6] or 0x40
                        }
                        HidUsage.BT_Bt4 -> {
                            reportbuf[reportbuf_offset + 6] = reportbuf[reportbuf_offset + 6] or 0x80.toByte()
                        }
                        HidUsage.BT_Bt5 -> {
                            reportbuf[reportbuf_offset + 7] = reportbuf[reportbuf_offset + 7] or 0x01
                        }
                        HidUsage.BT_Bt6 -> {
                            reportbuf[reportbuf_offset + 7] = reportbuf[reportbuf_offset + 7] or 0x02
                        }
                        HidUsage.BT_Bt7 -> {
                            reportbuf[reportbuf_offset + 7] = reportbuf[reportbuf_offset + 7] or 0x04
                        }
                        HidUsage.BT_Bt8 -> {
                            reportbuf[reportbuf_offset + 7] = reportbuf[reportbuf_offset + 7] or 0x08
                        }
                        HidUsage.BT_Bt9 -> {
                            reportbuf[reportbuf_offset + 7] = reportbuf[reportbuf_offset + 7] or 0x10
                        }
                        HidUsage.BT_Bt10 -> {
                            reportbuf[reportbuf_offset + 7] = reportbuf[reportbuf_offset + 7] or 0x20
                        }
                        HidUsage.BT_Bt11 -> {
                            reportbuf[reportbuf_offset + 7] = reportbuf[reportbuf_offset + 7] or 0x40
                        }
                        HidUsage.BT_Bt12 -> {
                            reportbuf[reportbuf_offset + 7] = reportbuf[reportbuf_offset + 7] or 0x80.toByte()
                        }
                        else -> {
                            Log.w(TAG, "Usage place error - ${it.hidusage.name}")
                            uvJoystickList.remove(it)
                        }
                    }
                }
            }
            // These types have no state list, so the buffer built above is discarded and no report
            // is produced.
            ReportInfo.Command -> return null
            ReportInfo.KeyboardLedOut -> {
                return null
            }
        }

        return reportbuf
    }

}
