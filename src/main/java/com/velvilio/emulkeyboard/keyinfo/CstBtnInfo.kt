/*
 * Describes one custom button: its id, page, macro name, and its position and size values.
 */
package com.velvilio.emulkeyboard.keyinfo

data class CstBtnInfo(var id:Long = 0,var pageId:Int = 0, var macroName :String = "", var left: Double = 0.3, var top: Double = 0.4, var width: Double = 0.4, var height: Double =0.2) {
    companion object {
        fun newInstance() : CstBtnInfo {
            return CstBtnInfo()
        }
    }
}
