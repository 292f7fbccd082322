/*
 * Frames a raw payload as: optional ID byte, a 0x20 marker, a length byte, the data, then zero
 * padding up to info.size.
 */
package com.velvilio.emulkeyboard.hid

import com.velvilio.emulkeyboard.utils.Utils

class ReportCustom(val info: ReportInfo) {
    fun makeReport(data: ByteArray): ByteArray? {
        val head = if (info.id == 0x00) 0 else 1

        val buffer = ByteArray(info.size) { 0u.toByte() }
        if (info.id != 0x00) {
            buffer[0] = info.id.toByte()
        }
        buffer[head] = 0x20u.toByte()

        // Returns null when data is longer than size-head-2, e.g. more than 16 bytes for
        // CustomInCh3 (19 bytes, ID 40).
        if (data.size > info.size-head-2) return null
        buffer[head+1] = data.size.toByte()
        Utils.byteArrayCopyToArray(buffer,head + 2, data, 0, data.size)
        return buffer
    }
}
