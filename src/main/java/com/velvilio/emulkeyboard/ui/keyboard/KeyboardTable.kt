package com.velvilio.emulkeyboard.ui.keyboard

import com.velvilio.emulkeyboard.constants.LayoutStyle
import com.velvilio.emulkeyboard.constants.PcType
import com.velvilio.emulkeyboard.hid.NewUsage

/**
 * Each getter returns null for an unsupported row index instead of throwing, so callers must
 * handle null.
 */
object KeyboardTable {
    /**
     * Abc 按鍵排列為主的內容
     */
    fun getAbcRow(sytle: LayoutStyle, type: PcType, row: Int): List<KeyModule>? {
        // Rows 0-4 exist. Rows 0-3 depend only on layout style and row 4 only on PC type. Any
        // style other than COLEMAK or DVORAK, and any type other than Mac, gets the US rows.
        return when (row) {
            0 -> {
                when (sytle) {      // 這裡使用 when 判斷鍵盤的樣式
                    LayoutStyle.COLEMAK -> col_row0
                    LayoutStyle.DVORAK -> dvo_row0
                    else -> us_row0
                }
            }

            1 -> {      // first row
                when (sytle) {      // 這裡使用 when 判斷鍵盤的樣式
                    LayoutStyle.COLEMAK -> col_row1
                    LayoutStyle.DVORAK -> dvo_row1
                    else -> us_row1
                }
            }

            2 -> {      // second row
                when (sytle) {      // 這裡使用 when 判斷鍵盤的樣式
                    LayoutStyle.COLEMAK -> col_row2
                    LayoutStyle.DVORAK -> dvo_row2
                    else -> us_row2
                }
            }

            3 -> {      // 3row
                when (sytle) {      // 這裡使用 when 判斷鍵盤的樣式
                    LayoutStyle.COLEMAK -> col_row3
                    LayoutStyle.DVORAK -> col_row3
                    else -> us_row3
                }
            }

            4 -> {      // 4row
                // The Windows branch returns the same rows as the else branch; only Mac differs.
                when (type) {      // 這裡使用 when 判斷 PC 的類型
                    PcType.Windows -> us_row4
                    PcType.Mac -> mac_us_row4
                    else -> us_row4
                }
            }

            else -> null
        }
    }

    /**
     * 數字鍵盤為主的內容
     */
    fun getNumRow(sytle: LayoutStyle, type: PcType, row: Int): List<KeyModule>? {
        // Only DVORAK has its own number-page rows; COLEMAK shares the US ones. Row 0 is the same
        // for every style and type.
        return when (row) {
            0 -> {
                num_us_row0
            }

            1 -> {      // first row
                when (sytle) {      // 這裡使用 when 判斷鍵盤的樣式
                    LayoutStyle.DVORAK -> num_dvo_row1
                    else -> num_us_row1
                }
            }

            2 -> {      // second row
                when (sytle) {      // 這裡使用 when 判斷鍵盤的樣式
                    LayoutStyle.DVORAK -> num_dvo_row2
                    else -> num_us_row2
                }
            }

            3 -> {      // 3row
                when (sytle) {      // 這裡使用 when 判斷鍵盤的樣式
                    LayoutStyle.DVORAK -> num_dvo_row3
                    else -> num_us_row3
                }
            }

            4 -> {      // 4row
                when (type) {      // 這裡使用 when 判斷 PC 的類型
                    PcType.Windows -> num_us_row4
                    PcType.Mac -> num_mac_row4
                    else -> num_us_row4
                }
            }

            else -> null
        }
    }

    /**
     * 快捷功能鍵為主的內容
     */
    fun getFuncRow(type: PcType, row: Int): List<KeyModule>? {
        // Android gets its own row only at row 3; on every other row it falls to the else branch
        // with the Windows rows.
        return when (row) {
            0 -> {      // 0row
                when (type) {      // 這裡使用 when 判斷 PC 的類型
                    PcType.Windows -> fn_row0
                    PcType.Mac -> fn_mac_row0
                    else -> fn_row0
                }
            }

            1 -> {      // first row
                when (type) {      // 這裡使用 when 判斷 PC 的類型
                    PcType.Windows -> fn_row1
                    PcType.Mac -> fn_mac_row1
                    else -> fn_row1
                }
            }

            2 -> {      // 2row
                when (type) {      // 這裡使用 when 判斷 PC 的類型
                    PcType.Windows -> fn_row2
                    PcType.Mac -> fn_mac_row2
                    else -> fn_row2
                }
            }

            3 -> {      // 3row
                when (type) {      // 這裡使用 when 判斷 PC 的類型
                    PcType.Windows -> fn_row3
                    PcType.Mac -> fn_mac_row3
                    PcType.Android -> fn_android_row3
                    else -> fn_row3
                }
            }

            4 -> {      // 4row
                when (type) {      // 這裡使用 when 判斷 PC 的類型
                    PcType.Windows -> fn_row4
                    PcType.Mac -> fn_mac_row4
                    else -> fn_row4
                }
            }

            else -> null
        }
    }

    /**
     * 其它常用功能鍵為主的內容
     */
    fun getCalcRow(type: PcType, row: Int): List<KeyModule>? {
        // This page has only rows 0-3, so row 4 returns null here, unlike the other pages.
        return when (row) {
            0 -> {      // 0row
                when (type) {      // 這裡使用 when 判斷 PC 的類型
                    PcType.Windows -> calc_row0
                    PcType.Mac -> calc_mac_row0
                    else -> calc_row0
                }
            }

            1 -> {      // first row
                when (type) {      // 這裡使用 when 判斷 PC 的類型
                    PcType.Windows -> calc_row1
                    PcType.Mac -> calc_mac_row1
                    else -> calc_row1
                }
            }

            2 -> {      // 2row
                when (type) {      // 這裡使用 when 判斷 PC 的類型
                    PcType.Windows -> calc_row2
                    PcType.Mac -> calc_mac_row2
                    else -> calc_row2
                }
            }

            3 -> {      // 3row
                when (type) {      // 這裡使用 when 判斷 PC 的類型
                    PcType.Windows -> calc_row3
                    PcType.Mac -> calc_mac_row3
                    else -> calc_row3
                }
            }

            else -> null
        }
    }

    /**
     * 指定要的 Enter
     */
    fun getEnterKey(type: PcType, padKey: Boolean): KeyModule {
        // Mac uses its own Return and keypad Enter usages; every other PC type uses the standard
        // ones.
        return if (type == PcType.Mac) {
            // padKey picks the keypad Enter instead of the main Return key.
            val usage = if (padKey) {
                NewUsage.KP_MAC_Enter
            } else {
                NewUsage.KB_MAC_Return
            }
            // Both branches build the key with funControl, weight 1.5 and col 2, so only the usage
            // differs between PC types.
            KeyModule(funControl, KeySize(weight = 1.5f, col = 2), usage)
        } else {
            val usage = if (padKey) {
                NewUsage.KP_Enter
            } else {
                NewUsage.KB_Return
            }
            KeyModule(funControl, KeySize(weight = 1.5f, col = 2), usage)
        }
    }
}
