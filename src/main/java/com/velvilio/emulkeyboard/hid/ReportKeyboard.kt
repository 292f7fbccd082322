/*
 * Encodes pressed keyboard usages from the shared cache into a keyboard report, and parses the
 * host's LED output report. make() ORs modifier usages 224-231 into the first data byte, leaves
 * the next byte zero, and fills the remaining slots with key usages 4-223 in cache order. decode()
 * checks length and ID, hands the LED byte to KbStatus, and broadcasts the result when it is
 * nonzero.
 */
package com.velvilio.emulkeyboard.hid

import android.app.Activity
import android.content.Intent
import android.util.Log
import com.velvilio.emulkeyboard.keyinfo.KbStatus
import com.velvilio.emulkeyboard.keyinfo.UsagePage
import com.velvilio.emulkeyboard.utils.Utils
import kotlin.experimental.or

class ReportKeyboard(val info: ReportInfo): ReportProcess() {

    override fun make(): ByteArray {
        val head = if (info.id == 0x00) 0 else 1

        val buffer = ByteArray(info.size) { 0u.toByte() }

        if (info.id != 0x00) {
            buffer[0] = info.id.toByte()
        }

        synchronized(uvCache) {
            var i = 0
            // Walks the cache itself rather than a copy, since this loop never removes entries.
            for (uv in uvCache) {
                if (uv.usage.usage_page == UsagePage.KEYBOARD_KEYPAD) {
                    if (uv.usage.usage_id in 4..223) {
                        // The slot limit is size-2-head. Keyboard (9 bytes, with ID) gets 6 keys at
                        // bytes 3..8, and SingleKeyboard (8 bytes, no ID) gets 6 keys at bytes
                        // 2..7.
                        if (i < info.size-2-head) {
                            // Keys beyond the slot limit are skipped without logging and stay in
                            // the cache.
                            buffer[head + 2+(i++)] = uv.usage.usage_id.toByte()
                        }
                        continue
                    }
                    // Modifier usages 224-231 map to bits 0-7 of byte head, e.g. 225 gives 0x02
                    // and 229 gives 0x20. Byte head+1 is never written.
                    if (uv.usage.usage_id == 224) {
                        buffer[head] = buffer[head] or 0x01
                        continue
                    }
                    if (uv.usage.usage_id == 225) {
                        buffer[head] = buffer[head] or 0x02
                        continue
                    }
                    if (uv.usage.usage_id == 226) {
                        buffer[head] = buffer[head] or 0x04
                        continue
                    }
                    if (uv.usage.usage_id == 227) {
                        buffer[head] = buffer[head] or 0x08
                        continue
                    }
                    if (uv.usage.usage_id == 228) {
                        buffer[head] = buffer[head] or 0x10
                        continue
                    }
                    if (uv.usage.usage_id == 229) {
                        buffer[head] = buffer[head] or 0x20
                        continue
                    }
                    if (uv.usage.usage_id == 230) {
                        buffer[head] = buffer[head] or 0x40
                        continue
                    }
                    if (uv.usage.usage_id == 231) {
                        buffer[head] = buffer[head] or 0x80.toByte()
                    }
                    // Other keyboard-page ids, such as 0-3 or anything above 231, add nothing and
                    // are not logged.
                    continue
                }
                // Usages from other pages are logged but left in the cache.
                Log.i(TAG, "Usage place error - ${uv.usage.name}")
            }
        }
        return buffer
    }

    override fun decode(activity: Activity, data: ByteArray): Boolean {
        Log.i(TAG, "Get Keyboard Out Data ${data.size}Bytes - ${Utils.byteArrayToHexStr(data)}")

        // The length must equal info.size exactly: KeyboardLedOut needs 2 bytes (ID 1, then the
        // LED byte), and SingleKeyboardOut needs just the LED byte.
        if (data.size != info.size) return false
        val head = if (info.id == 0x00) 0 else {
            if (data[0].toInt() == info.id) 1 else return false
        }

        // Masking keeps the value in 0..255, so a set top bit does not reach KbStatus as a
        // negative Int.
        val kLedState = KbStatus.setLedStatus(data[head].toInt() and 0xFF)
        // Broadcasts only for a nonzero status, but returns true either way once the length and ID
        // checks pass.
        if (kLedState != 0) {
            val intent = Intent("velvilio.ui.key_get_ledstatus")
            intent.putExtra("velvilio.ble.config_status_para",kLedState)
            activity.sendBroadcast(intent)
        }
        return true
    }
}
