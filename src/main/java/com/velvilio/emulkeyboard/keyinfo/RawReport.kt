/*
 * Mutable uuid and hexreport strings, both empty from newInstance.
 */
package com.velvilio.emulkeyboard.keyinfo

data class RawReport(var uuid: String = "", var hexreport: String = "") {
    companion object {
        fun newInstance() = RawReport()
    }
}
