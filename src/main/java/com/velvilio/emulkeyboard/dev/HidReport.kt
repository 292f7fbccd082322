/*
 * Routes HID data to the reports of the currently emulated device. Each lookup rebuilds the report
 * list from GlobalSetting.emulDevice and emulDeviceVer, so results follow whatever is set at call
 * time, and every lookup yields null while no device is set. setData, removeData and clear find a
 * ReportInfo, accept it only if it is an input type, and hand the work to the process stored for
 * it in reportProcessInstance. The HidUsage overloads first translate to a Usage.
 */
package com.velvilio.emulkeyboard.dev

import com.velvilio.emulkeyboard.hid.BUTTON_PAGE
import com.velvilio.emulkeyboard.hid.CONSUMER_PAGE
import com.velvilio.emulkeyboard.hid.DIGITIZERS_PAGE
import com.velvilio.emulkeyboard.hid.GENERIC_DESKTOP_PAGE
import com.velvilio.emulkeyboard.hid.HidUsage
import com.velvilio.emulkeyboard.hid.KEYBOARD_KEYPAD_PAGE
import com.velvilio.emulkeyboard.keyinfo.UsagePage
import com.velvilio.emulkeyboard.GlobalSetting
import com.velvilio.emulkeyboard.hid.ReportInfo
import com.velvilio.emulkeyboard.hid.ReportType
import com.velvilio.emulkeyboard.hid.reportProcessInstance
import com.velvilio.emulkeyboard.keyinfo.Usage
import java.util.UUID

object HidReport {
    /**
     * These are the only types that setData, removeData and clear act on.
     */
    val reportInType = listOf(
        ReportType.Keyboard,
        ReportType.Mouse,
        ReportType.TouchPen,
        ReportType.Consumer,
        ReportType.GamepadIn,
        ReportType.WirelessControl,
        ReportType.FullConsumer
    )
    private val ReportOutType = listOf(
        ReportType.KeyboardOut,
        ReportType.GamepadOut,
        ReportType.WirelessLedOut,
    )

    fun getReportInfo(uuid: UUID, epIn: Boolean): ReportInfo? { // first report of the device matching the uuid
        val devReports: List<ReportInfo>? = GlobalSetting.emulDevice?.supportedReports(GlobalSetting.emulDeviceVer)
        var reportInfo: ReportInfo? = null
        // The first report in list order wins, so if two entries share a uuid, the earlier one of
        // the requested direction is returned.
        if (epIn) { // input report
            if (devReports != null) {
                for (r in devReports) {
                    if ((r.bleuuid == uuid) && (reportInType.contains(r.type))) {
                        reportInfo = r
                        break
                    }
                }
            }
        } else {// output report
            if (devReports != null) {
                for (r in devReports) {
                    if ((r.bleuuid == uuid) && (ReportOutType.contains(r.type))) {
                        reportInfo = r
                        break
                    }
                }
            }
        }
        return reportInfo
    }

    fun getReportInfo(reportType: ReportType): ReportInfo? {
        val devReports: List<ReportInfo>? = GlobalSetting.emulDevice?.supportedReports(GlobalSetting.emulDeviceVer)
        var reportInfo: ReportInfo? = null
        if (devReports != null) {
            for (r in devReports) {
                // Matches by type regardless of direction, so callers that write data recheck
                // against reportInType.
                if (r.type == reportType) {
                    reportInfo = r
                    break
                }
            }
        }
        return reportInfo
    }

    fun setData(usage: Usage, value: Int = 1) {
        // Undefined usages are dropped before any lookup; a missing report or a missing process
        // instance also makes the call do nothing.
        if (usage.reportType != ReportType.Undefined) {
            val reportInfo = getReportInfo(usage.reportType)
            if (reportInfo != null && reportInType.contains(reportInfo.type)) {
                reportProcessInstance[reportInfo]?.set(usage, value)
            }
        }
    }

    fun removeData(usage: Usage): Boolean? { // result of the report process, null if there is no input report for the usage
        if (usage.reportType != ReportType.Undefined) {
            val reportInfo = getReportInfo(usage.reportType)
            if (reportInfo != null && reportInType.contains(reportInfo.type)) {
                // A null here means no process is registered for the report, which gives the same
                // null result as no report at all.
                reportProcessInstance[reportInfo]?.let { reportProcess ->
                    return reportProcess.remove(usage)
                }
            }
        }
        return null
    }

    fun clear(usage: Usage) {
        getReportInfo(usage.reportType)?.let {
            if (reportInType.contains(it.type)) {
                // clear takes no usage, so the whole report's data is dropped, not just this
                // usage; unlike setData, there is no Undefined check before the lookup.
                reportProcessInstance[it]?.clear()
            }
        }
    }

    fun clear(reportType: ReportType) {
        getReportInfo(reportType)?.let {
            if (reportInType.contains(it.type)) {
                reportProcessInstance[it]?.clear()
            }
        }
    }


    /** The usage of this report type with the older HidUsage's page and id, or null. */
    private fun usageOf(type: ReportType, hidUsage: HidUsage?): Usage? = hidUsage?.let { h ->
        Usage.entries.firstOrNull {
            // The page enum is mapped to its numeric constant for comparison. Any other page maps
            // to -1, so it matches only a HidUsage whose page is -1, and the first match in Usage
            // declaration order is returned.
            it.reportType == type && it.usage_id == h.hid_usage_id && when (it.usage_page) {
                UsagePage.GenericDesktop -> GENERIC_DESKTOP_PAGE
                UsagePage.KEYBOARD_KEYPAD -> KEYBOARD_KEYPAD_PAGE
                UsagePage.Buttons -> BUTTON_PAGE
                UsagePage.Consumer -> CONSUMER_PAGE
                UsagePage.Digitizer -> DIGITIZERS_PAGE
                else -> -1
            } == h.hid_usage_page
        }
    }

    fun setData(type: ReportType, usage: HidUsage?, value: Int = 1) {
        // A null HidUsage, or one with no matching Usage, is ignored here; removeData returns null
        // in that case.
        usageOf(type, usage)?.let { setData(it, value) }
    }

    fun removeData(type: ReportType, usage: HidUsage?): Boolean? = usageOf(type, usage)?.let { removeData(it) }
}
