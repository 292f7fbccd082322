/*
 * Handles the wireless-control report in both directions. make sets bit 0 of the first payload
 * byte while the wireless button usage is cached. decode checks an incoming output report and
 * hands its status byte to WirelessStatus, and broadcasts to the UI whenever setLed returns true.
 */
package com.velvilio.emulkeyboard.hid

import android.app.Activity
import android.content.Intent
import android.util.Log
import com.velvilio.emulkeyboard.keyinfo.Usage
import com.velvilio.emulkeyboard.keyinfo.UsagePage
import com.velvilio.emulkeyboard.keyinfo.WirelessStatus
import com.velvilio.emulkeyboard.utils.Utils
import kotlin.experimental.or

class ReportWireless (val info: ReportInfo) : ReportProcess() {
    override fun make(): ByteArray {
        val emptyID = if (info.id == 0x00) 0x00 else 0x01
        val data = ByteArray(info.size) { 0x00 }
        if (info.id != 0x00) data[0] = info.id.toByte()
        synchronized(uvCache) {
            // For any other ReportInfo, the payload stays all zero.
            if (info == ReportInfo.WirelessControl) {
                // Usages from other pages are skipped, and unplaceable ones are only logged, not
                // removed from the cache.
                uvCache.filter { it.usage.usage_page == UsagePage.GenericDesktop }.forEach {
                    when (it.usage) {
                        Usage.GD_Wireless_Button   -> data[emptyID] = data[emptyID] or 0x01
                        else ->  Log.i(TAG, "Usage place error - ${it.usage.name}")
                    }
                }
            }
        }
        return data
    }

    override fun decode(activity: Activity, data: ByteArray): Boolean {
        Log.i(TAG, "Get Wireless Out Data ${data.size}Bytes - ${Utils.byteArrayToHexStr(data)}")
        // Returns false when the length differs from info.size or the first byte is not the
        // expected report id. When an id is present, the status byte follows it.
        if (data.size != info.size) return false
        var emptyID = 0
        if (info.id != 0) {
            if (data[0].toInt() != info.id) return false
            emptyID = 1
        }
        if (WirelessStatus.setLed(data[emptyID])) {
            activity.sendBroadcast(Intent("velvilio.ui.wireless_get_ledstatus"))
        }
        return true
    }

}
