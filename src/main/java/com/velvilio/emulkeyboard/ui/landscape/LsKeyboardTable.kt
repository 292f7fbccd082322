package com.velvilio.emulkeyboard.ui.landscape

import com.velvilio.emulkeyboard.constants.LayoutStyle
import com.velvilio.emulkeyboard.constants.PcType
import com.velvilio.emulkeyboard.ui.keyboard.KeyModule

/**
 * Lookup from a landscape row index to its key list. Rows 1-4 depend on layout style. Rows 0 and
 * 5-12 depend only on PC type. Rows 13 and 14 depend on neither.
 */
object LsKeyboardTable {

    fun getlsKpRow(sytle: LayoutStyle, type: PcType, row: Int): List<KeyModule>? {
        when (row) {
            0 -> return when (type) {
                PcType.Mac -> mac_row_0
                else -> win_row_0
            }
            // Row 1 has no Colemak list, so Colemak uses the same row as the default style.
            1 -> return if (sytle == LayoutStyle.DVORAK) {
                dvo_row_1
            } else {
                win_row_1
            }
            2 -> return if (sytle == LayoutStyle.DVORAK) {
                dvo_row_2
            } else if (sytle == LayoutStyle.COLEMAK) {
                col_row_2
            } else {
                win_row_2
            }
            3 -> return if (sytle == LayoutStyle.DVORAK) {
                dvo_row_3
            } else if (sytle == LayoutStyle.COLEMAK) {
                col_row_3
            } else {
                win_row_3
            }
            4 -> return if (sytle == LayoutStyle.DVORAK) {
                dvo_row_4
            } else if (sytle == LayoutStyle.COLEMAK) {
                col_row_4
            } else {
                win_row_4
            }
            // Any type other than Mac or Android, including Windows, gets the win list.
            5 -> return if (type == PcType.Mac) {
                mac_row_5
            } else if (type == PcType.Android) {
                android_row_5
            } else {
                win_row_5
            }
            // The Mac/other split from here through row 12 ignores layout style entirely.
            6 -> return when (type) {
                PcType.Mac -> mac_kp_0
                else -> win_kp_0
            }
            7 -> return when (type) {
                PcType.Mac -> mac_kp_1
                else -> win_kp_1
            }
            8 -> return when (type) {
                PcType.Mac -> mac_kp_2
                else -> win_kp_2
            }
            9 -> return when (type) {
                PcType.Mac -> mac_kp_3
                else -> win_kp_3
            }
            10 -> return when (type) {
                PcType.Mac -> mac_kp_4
                else -> win_kp_4
            }
            11 -> return when (type) {
                PcType.Mac -> mac_kp_5
                else -> win_kp_5
            }
            12 -> return when (type) {
                PcType.Mac -> mac_kp_6
                else -> win_kp_6
            }
            13 -> return win_ke_0
            14 -> return win_ke_1
            // Row 15 has no Mac list, so Mac shares the win row here.
            15 -> return if (type == PcType.Android) {
                android_ke_2
            } else {
                win_ke_2
            }
            16 -> return if (type == PcType.Mac) {
                mac_ke_3
            } else if (type == PcType.Android) {
                android_ke_3
            } else {
                win_ke_3
            }
            17 -> return if (type == PcType.Mac) {
                mac_ke_4
            } else if (type == PcType.Android) {
                android_ke_4
            } else {
                win_ke_4
            }
            18 -> return if (type == PcType.Mac) {
                mac_ke_5
            } else if (type == PcType.Android) {
                android_ke_5
            } else {
                win_ke_5
            }
        }
        // Reached for negative rows or rows above 18, so callers must handle null.
        return null
    }
}
