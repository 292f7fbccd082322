/*
 * Holds every key row as a fixed list of KeyModule values and picks the list that fits a layout
 * style, platform type and row index. Each getter maps the row number to one of the top-level
 * lists below, and an index with no row yields null. Each list is built once and handed out by
 * reference, so all callers share the same KeyModule and KeyFunction instances. The size and
 * behaviour presets near the top are reused across the tables. The two usage maps feed
 * KeyModule.usageModifyType.
 */
package com.velvilio.emulkeyboard.ui.keyboard

import com.velvilio.emulkeyboard.constants.LayoutStyle
import com.velvilio.emulkeyboard.constants.PcType
import com.velvilio.emulkeyboard.hid.NewUsage

/**
 * Holds no state of its own: each method only chooses among the shared lists, and for Enter it
 * builds a new KeyModule.
 */
object KeyboardTable {
    /**
     * Abc 按鍵排列為主的內容
     */
    fun getAbcRow(sytle: LayoutStyle, type: PcType, row: Int): List<KeyModule>? {
        // Rows 0 to 3 depend only on the style and row 4 only on the platform; any other row
        // number, such as 5 or -1, gives null. Example: COLEMAK with Mac at row 4 returns
        // mac_us_row4, the same bottom row any other style gets on Mac.
        return when (row) {
            0 -> {
                // Styles other than COLEMAK and DVORAK fall to the us lists.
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
                    // getAbcRow returns col_row3 for DVORAK as well, so an edit to that list
                    // changes both styles.
                    LayoutStyle.DVORAK -> col_row3
                    else -> us_row3
                }
            }

            4 -> {      // 4row
                // Only Mac gets its own bottom row. Its modifier order is Control, Alt, GUI,
                // against Control, GUI, Alt for the rest. Android falls to the else branch.
                when (type) {      // 這裡使用 when 判斷 PC 的類型
                    PcType.Win -> us_row4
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
        // Row 0 is the same for every style and platform. Rows 1 to 3 split only on DVORAK, so
        // COLEMAK shares the us lists, and row 4 splits only on Mac. Rows outside 0 to 4 give
        // null.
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
                    PcType.Win -> num_us_row4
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
        // Ignores the layout style entirely. Android differs from the else branch only at row 3,
        // where it gets its own list; at rows 0 to 2 and 4 it receives the PC lists. Rows outside
        // 0 to 4 give null.
        return when (row) {
            0 -> {      // 0row
                when (type) {      // 這裡使用 when 判斷 PC 的類型
                    PcType.Win -> fn_row0
                    PcType.Mac -> fn_mac_row0
                    else -> fn_row0
                }
            }

            1 -> {      // first row
                when (type) {      // 這裡使用 when 判斷 PC 的類型
                    PcType.Win -> fn_row1
                    PcType.Mac -> fn_mac_row1
                    else -> fn_row1
                }
            }

            2 -> {      // 2row
                when (type) {      // 這裡使用 when 判斷 PC 的類型
                    PcType.Win -> fn_row2
                    PcType.Mac -> fn_mac_row2
                    else -> fn_row2
                }
            }

            3 -> {      // 3row
                when (type) {      // 這裡使用 when 判斷 PC 的類型
                    PcType.Win -> fn_row3
                    PcType.Mac -> fn_mac_row3
                    PcType.Android -> fn_android_row3
                    else -> fn_row3
                }
            }

            4 -> {      // 4row
                when (type) {      // 這裡使用 when 判斷 PC 的類型
                    PcType.Win -> fn_row4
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
        // Only four rows exist here, so row 4 already returns null, one row earlier than the other
        // getters. A caller that walks a fixed five rows must handle that null.
        return when (row) {
            0 -> {      // 0row
                // Android and any other type get the PC keypad with NumLock, while Mac gets the
                // lists built on KP_MAC_ usages.
                when (type) {      // 這裡使用 when 判斷 PC 的類型
                    PcType.Win -> calc_row0
                    PcType.Mac -> calc_mac_row0
                    else -> calc_row0
                }
            }

            1 -> {      // first row
                when (type) {      // 這裡使用 when 判斷 PC 的類型
                    PcType.Win -> calc_row1
                    PcType.Mac -> calc_mac_row1
                    else -> calc_row1
                }
            }

            2 -> {      // 2row
                when (type) {      // 這裡使用 when 判斷 PC 的類型
                    PcType.Win -> calc_row2
                    PcType.Mac -> calc_mac_row2
                    else -> calc_row2
                }
            }

            3 -> {      // 3row
                when (type) {      // 這裡使用 when 判斷 PC 的類型
                    PcType.Win -> calc_row3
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
        // Returns a new KeyModule on each call rather than a shared list entry, sized 1.5 with col
        // 2. Repeated calls with the same arguments give equal but distinct objects. No row table
        // in this file holds an Enter key, so this method is its only source here.
        return if (type == PcType.Mac) {
            // padKey picks the keypad Enter over the main Return. For example, Mac with padKey
            // true gives KP_MAC_Enter, and Win with false gives KB_Return.
            val usage = if (padKey) {
                NewUsage.KP_MAC_Enter
            } else {
                NewUsage.KB_MAC_Return
            }
            KeyModule(FunControl, KeySize(weight = 1.5f, col = 2), usage)
        } else {
            // Win, Android and any other type use the PC usages.
            val usage = if (padKey) {
                NewUsage.KP_Enter
            } else {
                NewUsage.KB_Return
            }
            KeyModule(FunControl, KeySize(weight = 1.5f, col = 2), usage)
        }
    }
}

/**
 * Weights here are given against the 1.0 that most letter keys use; all of these presets carry col
 * 0.
 */
val keySize05 = KeySize(weight = 0.5F, col = 0)
val keySize10 = KeySize(weight = 1.0F, col = 0)
val keySize125 = KeySize(weight = 1.25F, col = 0)
/**
 * 1.333 is a third of 4, so three of these total 3.999, just under the 4.0 of four unit keys. Rows
 * 0 to 2 of the fn tables use such a group of three.
 */
val keySize13 = KeySize(weight = 1.333F, col = 0)
val keySize15 = KeySize(weight = 1.5F, col = 0)
val keySize20 = KeySize(weight = 2F, col = 0)
/**
 * These two carry col = 1, while the presets above use 0.
 */
val SpaceLineSize = KeySize(weight = 0.1F, col = 1)
val SpaceSize033 = KeySize(weight = 0.33F, col = 1)

/**
 * Arguments are positional in KeyFunction's field order (controlKey, holdKey, ledEnable,
 * shiftEnable, capsKey, numKey, slider), so reordering that class changes every preset without a
 * compile error. Here shiftEnable and capsKey are set. Each preset is one shared instance with var
 * fields, so changing a flag through one key's func changes it for every key built from that
 * preset.
 */
val FuncAlphabet = KeyFunction(false, false, false, true, true, false)
/**
 * Only shiftEnable is set: letters also get capsKey, while digits and symbols do not.
 */
val FuncNumeral = KeyFunction(false, false, false, true, false, false)
/**
 * Sets shiftEnable plus numKey; the PC keypad digits use it.
 */
val FuncKeyPad = KeyFunction(false, false, false, true, false, true)
/**
 * Sets controlKey alone; Tab, Backspace, Escape, navigation and arrow keys use it.
 */
val FunControl = KeyFunction(true, false, false, false, false, false)
/**
 * Sets controlKey plus holdKey, and every Shift, Control, Alt and GUI key in these tables gets it.
 */
val FunHold = KeyFunction(true, true, false, false, false, false)
/**
 * Sets controlKey plus ledEnable, given to CapsLock, ScrollLock and the PC NumLock.
 */
val FunLed = KeyFunction(true, false, true, false, false, false)
/**
 * All flags are false. Gap entries with no usage use it, and so does the spacebar, which does have
 * a usage.
 */
val FuncSpace = KeyFunction(false, false, false, false, false, false)
/**
 * Carries the same all-false flags as FuncSpace. The tables give it to F keys, CS_ usages, keypad
 * operators and the Mac keypad digits.
 */
val FuncSingle = KeyFunction(false, false, false, false, false, false)
/**
 * Only slider is set, through the seventh positional argument.
 */
val FuncSlider = KeyFunction(false, false, false, false, false, false, true)

/**
 * usageModifyType looks this map up for Mac. Only these eight usages change, and every other usage
 * passes through. No value is also a key, so converting an already converted usage leaves it as
 * is.
 */
val usagePctoMac = mapOf(
    NewUsage.KB_Return to NewUsage.KB_MAC_Return,
    NewUsage.KB_Escape to NewUsage.KB_MAC_Escape,
    NewUsage.KB_Backspace to NewUsage.KB_MAC_Backspace_Delete,
    NewUsage.KB_Tab to NewUsage.KB_MAC_Tab,
    NewUsage.KB_CapsLock to NewUsage.KB_MAC_CapsLock,
    NewUsage.KB_LeftShift to NewUsage.KB_MAC_LeftShift,
    NewUsage.KB_RightShift to NewUsage.KB_MAC_RightShift,
    NewUsage.KB_Delete to NewUsage.KB_MAC_Delete
)
/**
 * Android swaps only the two GUI keys. For example, the KB_LeftGUI in us_row4 becomes
 * KB_Android_LeftGUI.
 */
val usagePctoAndroid = mapOf(
    NewUsage.KB_LeftGUI to NewUsage.KB_Android_LeftGUI,
    NewUsage.KB_RightGUI to NewUsage.KB_Android_RightGUI
)

/**
 * Ten unit letter keys make a total weight of 10; the list order is the left-to-right key order.
 */
val us_row0 = listOf(
    KeyModule(
        func = FuncAlphabet, size = keySize10, keyUsage = NewUsage.KB_q_and_Q
    ),
    KeyModule(
        func = FuncAlphabet, size = keySize10, keyUsage = NewUsage.KB_w_and_W
    ),
    KeyModule(
        func = FuncAlphabet, size = keySize10, keyUsage = NewUsage.KB_e_and_E
    ),
    KeyModule(
        func = FuncAlphabet, size = keySize10, keyUsage = NewUsage.KB_r_and_R
    ),
    KeyModule(
        func = FuncAlphabet, size = keySize10, keyUsage = NewUsage.KB_t_and_T
    ),
    KeyModule(
        func = FuncAlphabet, size = keySize10, keyUsage = NewUsage.KB_y_and_Y
    ),
    KeyModule(
        func = FuncAlphabet, size = keySize10, keyUsage = NewUsage.KB_u_and_U
    ),
    KeyModule(
        func = FuncAlphabet, size = keySize10, keyUsage = NewUsage.KB_i_and_I
    ),
    KeyModule(
        func = FuncAlphabet, size = keySize10, keyUsage = NewUsage.KB_o_and_O
    ),
    KeyModule(
        func = FuncAlphabet, size = keySize10, keyUsage = NewUsage.KB_p_and_P
    ),
)
/**
 * Half-width gaps at both ends frame nine letters: 0.5 + 9 + 0.5 = 10, matching row 0.
 */
val us_row1 = listOf(
    KeyModule(
        func = FuncSpace, size = keySize05
    ),
    KeyModule(
        func = FuncAlphabet, size = keySize10, keyUsage = NewUsage.KB_a_and_A
    ),
    KeyModule(
        func = FuncAlphabet, size = keySize10, keyUsage = NewUsage.KB_s_and_S
    ),
    KeyModule(
        func = FuncAlphabet, size = keySize10, keyUsage = NewUsage.KB_d_and_D
    ),
    KeyModule(
        func = FuncAlphabet, size = keySize10, keyUsage = NewUsage.KB_f_and_F
    ),
    KeyModule(
        func = FuncAlphabet, size = keySize10, keyUsage = NewUsage.KB_g_and_G
    ),
    KeyModule(
        func = FuncAlphabet, size = keySize10, keyUsage = NewUsage.KB_h_and_H
    ),
    KeyModule(
        func = FuncAlphabet, size = keySize10, keyUsage = NewUsage.KB_j_and_J
    ),
    KeyModule(
        func = FuncAlphabet, size = keySize10, keyUsage = NewUsage.KB_k_and_K
    ),
    KeyModule(
        func = FuncAlphabet, size = keySize10, keyUsage = NewUsage.KB_l_and_L
    ),
    KeyModule(
        func = FuncSpace, size = keySize05
    ),
)

/**
 * Tab 1 + seven letters + gap 0.5 + Backspace 1.5 = 10. Tab and Backspace use FunControl, so they
 * carry controlKey instead of shiftEnable.
 */
val us_row2 = listOf(
    KeyModule(
        func = FunControl, size = keySize10, keyUsage = NewUsage.KB_Tab
    ),
    KeyModule(
        func = FuncAlphabet, size = keySize10, keyUsage = NewUsage.KB_z_and_Z
    ),
    KeyModule(
        func = FuncAlphabet, size = keySize10, keyUsage = NewUsage.KB_x_and_X
    ),
    KeyModule(
        func = FuncAlphabet, size = keySize10, keyUsage = NewUsage.KB_c_and_C
    ),
    KeyModule(
        func = FuncAlphabet, size = keySize10, keyUsage = NewUsage.KB_v_and_V
    ),
    KeyModule(
        func = FuncAlphabet, size = keySize10, keyUsage = NewUsage.KB_b_and_B
    ),
    KeyModule(
        func = FuncAlphabet, size = keySize10, keyUsage = NewUsage.KB_n_and_N
    ),
    KeyModule(
        func = FuncAlphabet, size = keySize10, keyUsage = NewUsage.KB_m_and_M
    ),
    KeyModule(
        func = FuncSpace, size = keySize05
    ),
    KeyModule(
        func = FunControl, size = keySize15, keyUsage = NewUsage.KB_Backspace
    ),
)

/**
 * The sum is 1.5 + 2 + 1 + 4 = 8.5. That is 1.5 below the 10 of the rows above, the same weight
 * getEnterKey gives. The gap uses an inline KeySize equal to keySize10.
 */
val us_row3 = listOf(
    KeyModule(
        func = FunLed, size = keySize15, keyUsage = NewUsage.KB_CapsLock
    ),
    KeyModule(
        func = FunHold, size = keySize20, keyUsage = NewUsage.KB_LeftShift
    ),
    KeyModule(
        func = FuncSpace, size = KeySize(weight = 1.0F, col = 0)
    ),
    KeyModule(
        func = FuncNumeral, size = keySize10, keyUsage = NewUsage.KB_Comma
    ),
    KeyModule(
        func = FuncNumeral, size = keySize10, keyUsage = NewUsage.KB_Period
    ),
    KeyModule(
        func = FuncNumeral, size = keySize10, keyUsage = NewUsage.KB_Semicolon
    ),
    KeyModule(
        func = FuncNumeral, size = keySize10, keyUsage = NewUsage.KB_Quotation
    ),
)

/**
 * Bottom row for every non-Mac type: three held modifiers at 1.5 each and a 4.0 spacebar, 8.5 in
 * all.
 */
val us_row4 = listOf(
    KeyModule(
        func = FunHold, size = keySize15, keyUsage = NewUsage.KB_LeftControl
    ),
    KeyModule(
        func = FunHold, size = keySize15, keyUsage = NewUsage.KB_LeftGUI
    ),
    KeyModule(
        func = FunHold, size = keySize15, keyUsage = NewUsage.KB_LeftAlt
    ),
    KeyModule(
        func = FuncSpace, size = KeySize(weight = 4.0F, col = 0),
        keyUsage = NewUsage.KB_Spacebar
    ),
)

/**
 * Mac bottom row with the same widths as us_row4, already in KB_MAC_ usages. These usages are not
 * keys of usagePctoMac, so usageModifyType leaves them unchanged.
 */
val mac_us_row4 = listOf(
    KeyModule(
        func = FunHold, size = keySize15, keyUsage = NewUsage.KB_MAC_LeftControl
    ),
    KeyModule(
        func = FunHold, size = keySize15, keyUsage = NewUsage.KB_MAC_LeftAlt
    ),
    KeyModule(
        func = FunHold, size = keySize15, keyUsage = NewUsage.KB_MAC_LeftGUI
    ),
    KeyModule(
        func = FuncSpace, size = KeySize(weight = 4.0F, col = 0),
        keyUsage = NewUsage.KB_Spacebar
    ),
)

/**
 * COLEMAK top row: 0.5 + nine letters + 0.5 = 10.
 */
val col_row0 = listOf(
    KeyModule(
        func = FuncSpace, size = keySize05,
    ),
    KeyModule(
        func = FuncAlphabet, size = keySize10, keyUsage = NewUsage.KB_q_and_Q
    ),
    KeyModule(
        func = FuncAlphabet, size = keySize10, keyUsage = NewUsage.KB_w_and_W
    ),
    KeyModule(
        func = FuncAlphabet, size = keySize10, keyUsage = NewUsage.KB_f_and_F
    ),
    KeyModule(
        func = FuncAlphabet, size = keySize10, keyUsage = NewUsage.KB_p_and_P
    ),
    KeyModule(
        func = FuncAlphabet, size = keySize10, keyUsage = NewUsage.KB_g_and_G
    ),
    KeyModule(
        func = FuncAlphabet, size = keySize10, keyUsage = NewUsage.KB_j_and_J
    ),
    KeyModule(
        func = FuncAlphabet, size = keySize10, keyUsage = NewUsage.KB_l_and_L
    ),
    KeyModule(
        func = FuncAlphabet, size = keySize10, keyUsage = NewUsage.KB_u_and_U
    ),
    KeyModule(
        func = FuncAlphabet, size = keySize10, keyUsage = NewUsage.KB_y_and_Y
    ),
    KeyModule(
        func = FuncSpace, size = keySize05
    ),
)
/**
 * COLEMAK home row: ten letters with no gaps, 10 in total.
 */
val col_row1 = listOf(
    KeyModule(
        func = FuncAlphabet, size = keySize10, keyUsage = NewUsage.KB_a_and_A
    ),
    KeyModule(
        func = FuncAlphabet, size = keySize10, keyUsage = NewUsage.KB_r_and_R
    ),
    KeyModule(
        func = FuncAlphabet, size = keySize10, keyUsage = NewUsage.KB_s_and_S
    ),
    KeyModule(
        func = FuncAlphabet, size = keySize10, keyUsage = NewUsage.KB_t_and_T
    ),
    KeyModule(
        func = FuncAlphabet, size = keySize10, keyUsage = NewUsage.KB_d_and_D
    ),
    KeyModule(
        func = FuncAlphabet, size = keySize10, keyUsage = NewUsage.KB_h_and_H
    ),
    KeyModule(
        func = FuncAlphabet, size = keySize10, keyUsage = NewUsage.KB_n_and_N
    ),
    KeyModule(
        func = FuncAlphabet, size = keySize10, keyUsage = NewUsage.KB_e_and_E
    ),
    KeyModule(
        func = FuncAlphabet, size = keySize10, keyUsage = NewUsage.KB_i_and_I
    ),
    KeyModule(
        func = FuncAlphabet, size = keySize10, keyUsage = NewUsage.KB_o_and_O
    ),
)

/**
 * Tab 1 + gap 0.5 + seven letters + Backspace 1.5 = 10. Unlike us_row2, the gap sits after Tab and
 * not before Backspace.
 */
val col_row2 = listOf(
    KeyModule(
        func = FunControl, size = keySize10, keyUsage = NewUsage.KB_Tab
    ),
    KeyModule(
        func = FuncSpace, size = keySize05,
    ),
    KeyModule(
        func = FuncAlphabet, size = keySize10, keyUsage = NewUsage.KB_z_and_Z
    ),
    KeyModule(
        func = FuncAlphabet, size = keySize10, keyUsage = NewUsage.KB_x_and_X
    ),
    KeyModule(
        func = FuncAlphabet, size = keySize10, keyUsage = NewUsage.KB_c_and_C
    ),
    KeyModule(
        func = FuncAlphabet, size = keySize10, keyUsage = NewUsage.KB_v_and_V
    ),
    KeyModule(
        func = FuncAlphabet, size = keySize10, keyUsage = NewUsage.KB_b_and_B
    ),
    KeyModule(
        func = FuncAlphabet, size = keySize10, keyUsage = NewUsage.KB_k_and_K
    ),
    KeyModule(
        func = FuncAlphabet, size = keySize10, keyUsage = NewUsage.KB_m_and_M
    ),
    KeyModule(
        func = FunControl, size = keySize15, keyUsage = NewUsage.KB_Backspace
    ),
)

/**
 * 1.5 + 2 + 0.5 + 4 + 0.5 = 8.5, the same total as us_row3, with the gap split around the four
 * symbols.
 */
val col_row3 = listOf(
    KeyModule(
        func = FunLed, size = keySize15, keyUsage = NewUsage.KB_CapsLock
    ),
    KeyModule(
        func = FunHold, size = keySize20, keyUsage = NewUsage.KB_LeftShift
    ),
    KeyModule(
        func = FuncSpace, size = keySize05
    ),
    KeyModule(
        func = FuncNumeral, size = keySize10, keyUsage = NewUsage.KB_Comma
    ),
    KeyModule(
        func = FuncNumeral, size = keySize10, keyUsage = NewUsage.KB_Period
    ),
    KeyModule(
        func = FuncNumeral, size = keySize10, keyUsage = NewUsage.KB_Semicolon
    ),
    KeyModule(
        func = FuncNumeral, size = keySize10, keyUsage = NewUsage.KB_Quotation
    ),
    KeyModule(
        func = FuncSpace, size = keySize05
    ),
)

/**
 * DVORAK top row: Tab 1 + gap 0.5 + seven letters + Backspace 1.5 = 10. Tab and Backspace sit in
 * row 0 here, not in row 2.
 */
val dvo_row0 = listOf(
    KeyModule(
        func = FunControl, size = keySize10, keyUsage = NewUsage.KB_Tab
    ),
    KeyModule(
        func = FuncSpace, size = keySize05,
    ),
    KeyModule(
        func = FuncAlphabet, size = keySize10, keyUsage = NewUsage.KB_p_and_P
    ),
    KeyModule(
        func = FuncAlphabet, size = keySize10, keyUsage = NewUsage.KB_y_and_Y
    ),
    KeyModule(
        func = FuncAlphabet, size = keySize10, keyUsage = NewUsage.KB_f_and_F
    ),
    KeyModule(
        func = FuncAlphabet, size = keySize10, keyUsage = NewUsage.KB_g_and_G
    ),
    KeyModule(
        func = FuncAlphabet, size = keySize10, keyUsage = NewUsage.KB_c_and_C
    ),
    KeyModule(
        func = FuncAlphabet, size = keySize10, keyUsage = NewUsage.KB_r_and_R
    ),
    KeyModule(
        func = FuncAlphabet, size = keySize10, keyUsage = NewUsage.KB_l_and_L
    ),
    KeyModule(
        func = FunControl, size = keySize15,
        keyUsage = NewUsage.KB_Backspace
    ),
)
/**
 * Ten letters with no gaps, 10 in total.
 */
val dvo_row1 = listOf(
    KeyModule(
        func = FuncAlphabet, size = keySize10, keyUsage = NewUsage.KB_a_and_A
    ),
    KeyModule(
        func = FuncAlphabet, size = keySize10, keyUsage = NewUsage.KB_o_and_O
    ),
    KeyModule(
        func = FuncAlphabet, size = keySize10, keyUsage = NewUsage.KB_e_and_E
    ),
    KeyModule(
        func = FuncAlphabet, size = keySize10, keyUsage = NewUsage.KB_u_and_U
    ),
    KeyModule(
        func = FuncAlphabet, size = keySize10, keyUsage = NewUsage.KB_i_and_I
    ),
    KeyModule(
        func = FuncAlphabet, size = keySize10, keyUsage = NewUsage.KB_d_and_D
    ),
    KeyModule(
        func = FuncAlphabet, size = keySize10, keyUsage = NewUsage.KB_h_and_H
    ),
    KeyModule(
        func = FuncAlphabet, size = keySize10, keyUsage = NewUsage.KB_t_and_T
    ),
    KeyModule(
        func = FuncAlphabet, size = keySize10, keyUsage = NewUsage.KB_n_and_N
    ),
    KeyModule(
        func = FuncAlphabet, size = keySize10, keyUsage = NewUsage.KB_s_and_S
    ),
)

/**
 * 0.5 + nine letters + 0.5 = 10, with no Tab or Backspace in this row.
 */
val dvo_row2 = listOf(
    KeyModule(
        func = FuncSpace, size = keySize05,
    ),
    KeyModule(
        func = FuncAlphabet, size = keySize10, keyUsage = NewUsage.KB_q_and_Q
    ),
    KeyModule(
        func = FuncAlphabet, size = keySize10, keyUsage = NewUsage.KB_j_and_J
    ),
    KeyModule(
        func = FuncAlphabet, size = keySize10, keyUsage = NewUsage.KB_k_and_K
    ),
    KeyModule(
        func = FuncAlphabet, size = keySize10, keyUsage = NewUsage.KB_x_and_X
    ),
    KeyModule(
        func = FuncAlphabet, size = keySize10, keyUsage = NewUsage.KB_b_and_B
    ),
    KeyModule(
        func = FuncAlphabet, size = keySize10, keyUsage = NewUsage.KB_m_and_M
    ),
    KeyModule(
        func = FuncAlphabet, size = keySize10, keyUsage = NewUsage.KB_w_and_W
    ),
    KeyModule(
        func = FuncAlphabet, size = keySize10, keyUsage = NewUsage.KB_v_and_V
    ),
    KeyModule(
        func = FuncAlphabet, size = keySize10, keyUsage = NewUsage.KB_z_and_Z
    ),
    KeyModule(
        func = FuncSpace, size = keySize05
    ),
)

/**
 * Digit row for every style and platform: ten unit keys. They use FuncNumeral, so shiftEnable is
 * set but capsKey is not.
 */
val num_us_row0 = listOf(
    KeyModule(
        func = FuncNumeral, size = keySize10, keyUsage = NewUsage.KB_1_and_Symbol
    ),
    KeyModule(
        func = FuncNumeral, size = keySize10, keyUsage = NewUsage.KB_2_and_Symbol
    ),
    KeyModule(
        func = FuncNumeral, size = keySize10, keyUsage = NewUsage.KB_3_and_Symbol
    ),
    KeyModule(
        func = FuncNumeral, size = keySize10, keyUsage = NewUsage.KB_4_and_Symbol
    ),
    KeyModule(
        func = FuncNumeral, size = keySize10, keyUsage = NewUsage.KB_5_and_Symbol
    ),
    KeyModule(
        func = FuncNumeral, size = keySize10, keyUsage = NewUsage.KB_6_and_Symbol
    ),
    KeyModule(
        func = FuncNumeral, size = keySize10, keyUsage = NewUsage.KB_7_and_Symbol
    ),
    KeyModule(
        func = FuncNumeral, size = keySize10, keyUsage = NewUsage.KB_8_and_Symbol
    ),
    KeyModule(
        func = FuncNumeral, size = keySize10, keyUsage = NewUsage.KB_9_and_Symbol
    ),
    KeyModule(
        func = FuncNumeral, size = keySize10,
        keyUsage = NewUsage.KB_0_and_Symbol
    ),
)

/**
 * Escape 1.5 + grave 1 + 4.0 gap + three symbols + 0.5 = 10.
 */
val num_us_row1 = listOf(
    KeyModule(
        func = FunControl, size = keySize15, keyUsage = NewUsage.KB_Escape
    ),
    KeyModule(
        func = FuncNumeral, size = keySize10,
        keyUsage = NewUsage.KB_GraveAccent
    ),
    KeyModule(
        func = FuncSpace, size = KeySize(weight = 4.0F, col = 0)
    ),
    KeyModule(
        func = FuncNumeral, size = keySize10, keyUsage = NewUsage.KB_Minus
    ),
    KeyModule(
        func = FuncNumeral, size = keySize10,
        keyUsage = NewUsage.KB_Equal_and_Plus
    ),
    KeyModule(
        func = FuncNumeral, size = keySize10, keyUsage = NewUsage.KB_Slash
    ),
    KeyModule(
        func = FuncSpace, size = keySize05
    ),
)

/**
 * Tab 1 + 5.0 gap + two brackets + 0.5 + Backspace 1.5 = 10.
 */
val num_us_row2 = listOf(
    KeyModule(
        func = FunControl, size = keySize10, keyUsage = NewUsage.KB_Tab
    ),
    KeyModule(
        func = FuncSpace, size = KeySize(weight = 5.0F, col = 0)
    ),
    KeyModule(
        func = FuncNumeral, size = keySize10,
        keyUsage = NewUsage.KB_Bracket_Left
    ),
    KeyModule(
        func = FuncNumeral, size = keySize10,
        keyUsage = NewUsage.KB_Bracket_Right
    ),
    KeyModule(
        func = FuncSpace, size = keySize05
    ),
    KeyModule(
        func = FunControl, size = keySize15,
        keyUsage = NewUsage.KB_Backspace
    ),
)

/**
 * Shift 2 + 0.5 + five symbols + a trailing 1.0 gap = 8.5, the same total as the letter rows at
 * index 3.
 */
val num_us_row3 = listOf(
    KeyModule(
        func = FunHold, size = keySize20, keyUsage = NewUsage.KB_LeftShift
    ),
    KeyModule(
        func = FuncSpace, size = keySize05
    ),
    KeyModule(
        func = FuncNumeral, size = keySize10, keyUsage = NewUsage.KB_Comma
    ),
    KeyModule(
        func = FuncNumeral, size = keySize10, keyUsage = NewUsage.KB_Period
    ),
    KeyModule(
        func = FuncNumeral, size = keySize10,
        keyUsage = NewUsage.KB_Division
    ),
    KeyModule(
        func = FuncNumeral, size = keySize10,
        keyUsage = NewUsage.KB_Semicolon
    ),
    KeyModule(
        func = FuncNumeral, size = keySize10,
        keyUsage = NewUsage.KB_Quotation
    ),
    KeyModule(
        func = FuncSpace, size = keySize10,
    ),
)

/**
 * Same entries as us_row4, but a separate list, so edits here leave the letter page alone.
 */
val num_us_row4 = listOf(
    KeyModule(
        func = FunHold, size = keySize15, keyUsage = NewUsage.KB_LeftControl
    ),
    KeyModule(
        func = FunHold, size = keySize15, keyUsage = NewUsage.KB_LeftGUI
    ),
    KeyModule(
        func = FunHold, size = keySize15, keyUsage = NewUsage.KB_LeftAlt
    ),
    KeyModule(
        func = FuncSpace, size = KeySize(weight = 4.0F, col = 0),
        keyUsage = NewUsage.KB_Spacebar
    ),
)

/**
 * Same entries as mac_us_row4, 8.5 in total.
 */
val num_mac_row4 = listOf(
    KeyModule(
        func = FunHold, size = keySize15, keyUsage = NewUsage.KB_MAC_LeftControl
    ),
    KeyModule(
        func = FunHold, size = keySize15, keyUsage = NewUsage.KB_MAC_LeftAlt
    ),
    KeyModule(
        func = FunHold, size = keySize15, keyUsage = NewUsage.KB_MAC_LeftGUI
    ),
    KeyModule(
        func = FuncSpace, size = KeySize(weight = 4.0F, col = 0),
        keyUsage = NewUsage.KB_Spacebar
    ),
)

/**
 * Replaces num_us_row1 for DVORAK. The brackets take the place of minus, equal and slash, and a
 * 1.5 tail gap keeps the total at 10.
 */
val num_dvo_row1 = listOf(
    KeyModule(
        func = FunControl, size = keySize15, keyUsage = NewUsage.KB_Escape
    ),
    KeyModule(
        func = FuncNumeral, size = keySize10,
        keyUsage = NewUsage.KB_GraveAccent
    ),
    KeyModule(
        func = FuncSpace, size = KeySize(weight = 4.0F, col = 0)
    ),
    KeyModule(
        func = FuncNumeral, size = keySize10,
        keyUsage = NewUsage.KB_Bracket_Left
    ),
    KeyModule(
        func = FuncNumeral, size = keySize10,
        keyUsage = NewUsage.KB_Bracket_Right
    ),
    KeyModule(
        func = FuncSpace, size = keySize15
    ),
)

/**
 * Tab 1 + gap 1 + six symbols + 0.5 + Backspace 1.5 = 10.
 */
val num_dvo_row2 = listOf(
    KeyModule(
        func = FunControl, size = keySize10, keyUsage = NewUsage.KB_Tab
    ),
    KeyModule(
        func = FuncSpace, size = keySize10,
    ),
    KeyModule(
        func = FuncNumeral, size = keySize10,
        keyUsage = NewUsage.KB_Quotation
    ),
    KeyModule(
        func = FuncNumeral, size = keySize10, keyUsage = NewUsage.KB_Comma
    ),
    KeyModule(
        func = FuncNumeral, size = keySize10, keyUsage = NewUsage.KB_Period
    ),
    KeyModule(
        func = FuncNumeral, size = keySize10,
        keyUsage = NewUsage.KB_Division
    ),
    KeyModule(
        func = FuncNumeral, size = keySize10,
        keyUsage = NewUsage.KB_Equal_and_Plus
    ),
    KeyModule(
        func = FuncNumeral, size = keySize10, keyUsage = NewUsage.KB_Slash
    ),
    KeyModule(
        func = FuncSpace, size = keySize05
    ),
    KeyModule(
        func = FunControl, size = keySize15,
        keyUsage = NewUsage.KB_Backspace
    ),
)

/**
 * Shift 2 + 0.5 + semicolon 1 + 3.0 gap + minus 1 + gap 1 = 8.5.
 */
val num_dvo_row3 = listOf(
    KeyModule(
        func = FunHold, size = keySize20, keyUsage = NewUsage.KB_LeftShift
    ),
    KeyModule(
        func = FuncSpace, size = keySize05
    ),
    KeyModule(
        func = FuncNumeral, size = keySize10,
        keyUsage = NewUsage.KB_Semicolon
    ),
    KeyModule(
        func = FuncSpace, size = KeySize(weight = 3.0F, col = 0)
    ),
    KeyModule(
        func = FuncNumeral, size = keySize10, keyUsage = NewUsage.KB_Minus
    ),
    KeyModule(
        func = FuncSpace, size = keySize10,
    ),
)

/**
 * Escape 1.5 + F1 to F4 + 0.5 gap + three 1.333 keys = 9.999. ScrollLock uses FunLed, while its
 * neighbours use FuncSingle.
 */
val fn_row0 = listOf(
    KeyModule(
        func = FunControl, size = keySize15, keyUsage = NewUsage.KB_Escape
    ),
    KeyModule(
        func = FuncSingle, size = keySize10, keyUsage = NewUsage.KB_F1
    ),
    KeyModule(
        func = FuncSingle, size = keySize10, keyUsage = NewUsage.KB_F2
    ),
    KeyModule(
        func = FuncSingle, size = keySize10, keyUsage = NewUsage.KB_F3
    ),
    KeyModule(
        func = FuncSingle, size = keySize10, keyUsage = NewUsage.KB_F4
    ),
    KeyModule(
        func = FuncSpace, size = keySize05
    ),
    KeyModule(
        func = FuncSingle, size = keySize13,
        keyUsage = NewUsage.KB_PrintScreen
    ),
    KeyModule(
        func = FunLed, size = keySize13, keyUsage = NewUsage.KB_ScrollLock
    ),
    KeyModule(
        func = FuncSingle, size = keySize13, keyUsage = NewUsage.KB_Pause
    ),
)

/**
 * Leading 1.0 gap + F5 to F8 + 0.5 + Insert, Home and PageUp at 1.333 + 0.5 = 9.999. The
 * navigation keys use FunControl.
 */
val fn_row1 = listOf(
    KeyModule(
        func = FuncSpace, size = keySize10
    ),
    KeyModule(
        func = FuncSingle, size = keySize10, keyUsage = NewUsage.KB_F5
    ),
    KeyModule(
        func = FuncSingle, size = keySize10, keyUsage = NewUsage.KB_F6
    ),
    KeyModule(
        func = FuncSingle, size = keySize10, keyUsage = NewUsage.KB_F7
    ),
    KeyModule(
        func = FuncSingle, size = keySize10, keyUsage = NewUsage.KB_F8
    ),
    KeyModule(
        func = FuncSpace, size = keySize05
    ),
    KeyModule(
        func = FunControl, size = keySize13, keyUsage = NewUsage.KB_Insert
    ),
    KeyModule(
        func = FunControl, size = keySize13, keyUsage = NewUsage.KB_Home
    ),
    KeyModule(
        func = FunControl, size = keySize13, keyUsage = NewUsage.KB_PageUp
    ),
    KeyModule(
        func = FuncSpace, size = keySize05
    ),
)

/**
 * 0.5 + F9 to F12 + 0.5 + Delete, End and PageDown + 1.0 tail = 9.999. The end gaps swap widths
 * compared with fn_row1.
 */
val fn_row2 = listOf(
    KeyModule(
        func = FuncSpace, size = keySize05,
    ),
    KeyModule(
        func = FuncSingle, size = keySize10, keyUsage = NewUsage.KB_F9
    ),
    KeyModule(
        func = FuncSingle, size = keySize10, keyUsage = NewUsage.KB_F10
    ),
    KeyModule(
        func = FuncSingle, size = keySize10, keyUsage = NewUsage.KB_F11
    ),
    KeyModule(
        func = FuncSingle, size = keySize10, keyUsage = NewUsage.KB_F12
    ),
    KeyModule(
        func = FuncSpace, size = keySize05
    ),
    KeyModule(
        func = FunControl, size = keySize13, keyUsage = NewUsage.KB_Delete
    ),
    KeyModule(
        func = FunControl, size = keySize13, keyUsage = NewUsage.KB_End
    ),
    KeyModule(
        func = FunControl, size = keySize13, keyUsage = NewUsage.KB_PageDown
    ),
    KeyModule(
        func = FuncSpace, size = keySize10
    ),
)

/**
 * Shift 2 + application key 1.5 + 0.5 + two CS_ keys + 0.5 + UpArrow 1 + gap 1 = 8.5. UpArrow
 * therefore starts at weight 6.5, the same place DownArrow starts in fn_row4.
 */
val fn_row3 = listOf(
    KeyModule(
        func = FunHold, size = keySize20, keyUsage = NewUsage.KB_LeftShift
    ),
    KeyModule(
        func = FunControl, size = keySize15,
        keyUsage = NewUsage.KB_PC_Application
    ),
    KeyModule(
        func = FuncSpace, size = keySize05
    ),
    KeyModule(
        func = FuncSingle, size = keySize10, keyUsage = NewUsage.CS_AC_Search
    ),
    KeyModule(
        func = FuncSingle, size = keySize10,
        keyUsage = NewUsage.CS_AL_MachineBrowser
    ),
    KeyModule(
        func = FuncSpace, size = keySize05
    ),
    KeyModule(
        func = FunControl, size = keySize10,
        keyUsage = NewUsage.KB_UpArrow
    ),
    KeyModule(
        func = FuncSpace, size = keySize10
    ),
)

/**
 * 4.5 of held modifiers + a 1.0 gap put LeftArrow at 5.5, DownArrow at 6.5 and RightArrow at 7.5,
 * for 8.5 in total.
 */
val fn_row4 = listOf(
    KeyModule(
        func = FunHold, size = keySize15, keyUsage = NewUsage.KB_LeftControl
    ),
    KeyModule(
        func = FunHold, size = keySize15, keyUsage = NewUsage.KB_LeftGUI
    ),
    KeyModule(
        func = FunHold, size = keySize15, keyUsage = NewUsage.KB_LeftAlt
    ),
    KeyModule(
        func = FuncSpace, size = keySize10
    ),
    KeyModule(
        func = FunControl, size = keySize10,
        keyUsage = NewUsage.KB_LeftArrow
    ),
    KeyModule(
        func = FunControl, size = keySize10,
        keyUsage = NewUsage.KB_DownArrow
    ),
    KeyModule(
        func = FunControl, size = keySize10,
        keyUsage = NewUsage.KB_RightArrow
    ),
)

/**
 * Mac form of fn_row0 with the same widths. The three 1.333 keys carry KB_MAC_F13 and the two
 * Bright usages, all FuncSingle, so none has the LED flag.
 */
val fn_mac_row0 = listOf(
    KeyModule(
        func = FunControl, size = keySize15,
        keyUsage = NewUsage.KB_MAC_Escape
    ),
    KeyModule(
        func = FuncSingle, size = keySize10, keyUsage = NewUsage.KB_F1
    ),
    KeyModule(
        func = FuncSingle, size = keySize10, keyUsage = NewUsage.KB_F2
    ),
    KeyModule(
        func = FuncSingle, size = keySize10, keyUsage = NewUsage.KB_F3
    ),
    KeyModule(
        func = FuncSingle, size = keySize10, keyUsage = NewUsage.KB_F4
    ),
    KeyModule(
        func = FuncSpace, size = keySize05
    ),
    KeyModule(
        func = FuncSingle, size = keySize13,
        keyUsage = NewUsage.KB_MAC_F13
    ),
    KeyModule(
        func = FuncSingle, size = keySize13,
        keyUsage = NewUsage.KB_MAC_BrightDown
    ),
    KeyModule(
        func = FuncSingle, size = keySize13,
        keyUsage = NewUsage.KB_MAC_BrightUp
    ),
)

/**
 * Same widths as fn_row1, with KB_MAC_Backspace_Delete where fn_row1 has Insert.
 */
val fn_mac_row1 = listOf(
    KeyModule(
        func = FuncSpace, size = keySize10
    ),
    KeyModule(
        func = FuncSingle, size = keySize10, keyUsage = NewUsage.KB_F5
    ),
    KeyModule(
        func = FuncSingle, size = keySize10, keyUsage = NewUsage.KB_F6
    ),
    KeyModule(
        func = FuncSingle, size = keySize10, keyUsage = NewUsage.KB_F7
    ),
    KeyModule(
        func = FuncSingle, size = keySize10, keyUsage = NewUsage.KB_F8
    ),
    KeyModule(
        func = FuncSpace, size = keySize05
    ),
    KeyModule(
        func = FunControl, size = keySize13,
        keyUsage = NewUsage.KB_MAC_Backspace_Delete
    ),
    KeyModule(
        func = FunControl, size = keySize13, keyUsage = NewUsage.KB_MAC_Home
    ),
    KeyModule(
        func = FunControl, size = keySize13, keyUsage = NewUsage.KB_MAC_PageUp
    ),
    KeyModule(
        func = FuncSpace, size = keySize05
    ),
)

/**
 * Same widths as fn_row2, with Mac usages for Delete, End and PageDown.
 */
val fn_mac_row2 = listOf(
    KeyModule(
        func = FuncSpace, size = keySize05,
    ),
    KeyModule(
        func = FuncSingle, size = keySize10, keyUsage = NewUsage.KB_F9
    ),
    KeyModule(
        func = FuncSingle, size = keySize10, keyUsage = NewUsage.KB_F10
    ),
    KeyModule(
        func = FuncSingle, size = keySize10, keyUsage = NewUsage.KB_F11
    ),
    KeyModule(
        func = FuncSingle, size = keySize10, keyUsage = NewUsage.KB_F12
    ),
    KeyModule(
        func = FuncSpace, size = keySize05
    ),
    KeyModule(
        func = FunControl, size = keySize13,
        keyUsage = NewUsage.KB_MAC_Delete
    ),
    KeyModule(
        func = FunControl, size = keySize13, keyUsage = NewUsage.KB_MAC_End
    ),
    KeyModule(
        func = FunControl, size = keySize13,
        keyUsage = NewUsage.KB_MAC_PageDown
    ),
    KeyModule(
        func = FuncSpace, size = keySize10
    ),
)

/**
 * Shift 2 + 1.0 gap + three CS_ keys + 0.5 + UpArrow 1 + gap 1 = 8.5, keeping UpArrow at 6.5 as in
 * fn_row3. Shift stays KB_LeftShift, and usageModifyType(PcType.Mac) maps it to KB_MAC_LeftShift.
 */
val fn_mac_row3 = listOf(
    KeyModule(
        func = FunHold, size = keySize20, keyUsage = NewUsage.KB_LeftShift
    ),
    KeyModule(
        func = FuncSpace, size = keySize10
    ),
    KeyModule(
        func = FuncSingle, size = keySize10,
        keyUsage = NewUsage.CS_AC_ShowAllWindows
    ),
    KeyModule(
        func = FuncSingle, size = keySize10,
        keyUsage = NewUsage.CS_AC_ShowAllApplications
    ),
    KeyModule(
        func = FuncSingle, size = keySize10, keyUsage = NewUsage.CS_Menu
    ),
    KeyModule(
        func = FuncSpace, size = keySize05
    ),
    KeyModule(
        func = FunControl, size = keySize10,
        keyUsage = NewUsage.KB_UpArrow
    ),
    KeyModule(
        func = FuncSpace, size = keySize10
    ),
)

/**
 * Same layout as fn_row4, with KB_MAC_ modifiers ordered Control, Alt, GUI; the arrows keep their
 * PC usages.
 */
val fn_mac_row4 = listOf(
    KeyModule(
        func = FunHold, size = keySize15, keyUsage = NewUsage.KB_MAC_LeftControl
    ),
    KeyModule(
        func = FunHold, size = keySize15, keyUsage = NewUsage.KB_MAC_LeftAlt
    ),
    KeyModule(
        func = FunHold, size = keySize15, keyUsage = NewUsage.KB_MAC_LeftGUI
    ),
    KeyModule(
        func = FuncSpace, size = keySize10
    ),
    KeyModule(
        func = FunControl, size = keySize10,
        keyUsage = NewUsage.KB_LeftArrow
    ),
    KeyModule(
        func = FunControl, size = keySize10,
        keyUsage = NewUsage.KB_DownArrow
    ),
    KeyModule(
        func = FunControl, size = keySize10,
        keyUsage = NewUsage.KB_RightArrow
    ),
)

/**
 * getFuncRow returns this only for Android at row 3. It has the same widths as fn_mac_row3, with
 * the three CS_Android_ usages in the middle slots.
 */
val fn_android_row3 = listOf(
    KeyModule(
        func = FunHold, size = keySize20, keyUsage = NewUsage.KB_LeftShift
    ),
    KeyModule(
        func = FuncSpace, size = keySize10
    ),
    KeyModule(
        func = FuncSingle, size = keySize10, keyUsage = NewUsage.CS_Android_Back
    ),
    KeyModule(
        func = FuncSingle, size = keySize10, keyUsage = NewUsage.CS_Android_Home
    ),
    KeyModule(
        func = FuncSingle, size = keySize10, keyUsage = NewUsage.CS_Android_Menu
    ),
    KeyModule(
        func = FuncSpace, size = keySize05
    ),
    KeyModule(
        func = FunControl, size = keySize10,
        keyUsage = NewUsage.KB_UpArrow
    ),
    KeyModule(
        func = FuncSpace, size = keySize10
    ),
)

/**
 * PC keypad, six unit keys. NumLock uses FunLed and the digits use FuncKeyPad, so the digits carry
 * numKey.
 */
val calc_row0 = listOf(
    KeyModule(
        func = FunLed, size = keySize10,
        keyUsage = NewUsage.KP_NumLock_and_Clear
    ),
    KeyModule(
        func = FuncKeyPad, size = keySize10, keyUsage = NewUsage.KP_7_and_Home
    ),
    KeyModule(
        func = FuncKeyPad, size = keySize10,
        keyUsage = NewUsage.KP_8_and_UpArrow
    ),
    KeyModule(
        func = FuncKeyPad, size = keySize10,
        keyUsage = NewUsage.KP_9_and_PageUp
    ),
    KeyModule(
        func = FuncSingle, size = keySize10,
        keyUsage = NewUsage.KP_Division
    ),
    KeyModule(
        func = FunControl, size = keySize10,
        keyUsage = NewUsage.KB_Backspace
    ),
)

/**
 * Gap, three digits, multiply, gap: 6 in total, matching row 0 and leaving the last slot empty.
 */
val calc_row1 = listOf(
    KeyModule(
        func = FuncSpace, size = keySize10
    ),
    KeyModule(
        func = FuncKeyPad, size = keySize10,
        keyUsage = NewUsage.KP_4_and_LeftArrow
    ),
    KeyModule(
        func = FuncKeyPad, size = keySize10, keyUsage = NewUsage.KP_5
    ),
    KeyModule(
        func = FuncKeyPad, size = keySize10,
        keyUsage = NewUsage.KP_6_and_RightArrow
    ),
    KeyModule(
        func = FuncSingle, size = keySize10,
        keyUsage = NewUsage.KP_Multiply
    ),
    KeyModule(
        func = FuncSpace, size = keySize10
    ),
)

/**
 * Five unit entries, one fewer than rows 0 and 1, with nothing after minus.
 */
val calc_row2 = listOf(
    KeyModule(
        func = FuncSpace, size = keySize10,
    ),
    KeyModule(
        func = FuncKeyPad, size = keySize10,
        keyUsage = NewUsage.KP_1_and_End
    ),
    KeyModule(
        func = FuncKeyPad, size = keySize10,
        keyUsage = NewUsage.KP_2_and_DownArrow
    ),
    KeyModule(
        func = FuncKeyPad, size = keySize10,
        keyUsage = NewUsage.KP_3_and_PageDown
    ),
    KeyModule(
        func = FuncSingle, size = keySize10, keyUsage = NewUsage.KP_Minus
    ),
)

/**
 * Shift 1 + a double-width 0 at 2.0 + period + plus = 5.
 */
val calc_row3 = listOf(
    KeyModule(
        func = FunHold, size = keySize10, keyUsage = NewUsage.KB_LeftShift
    ),
    KeyModule(
        func = FuncKeyPad, size = KeySize(weight = 2.0F, col = 0),
        keyUsage = NewUsage.KP_0_and_Insert
    ),
    KeyModule(
        func = FuncKeyPad, size = keySize10,
        keyUsage = NewUsage.KP_Period_and_Delete
    ),
    KeyModule(
        func = FuncSingle, size = keySize10, keyUsage = NewUsage.KP_Plus
    ),
)

/**
 * Mac keypad. Clear uses FunControl, not an LED preset, and the KP_MAC_ digits use FuncSingle, so
 * they carry neither numKey nor shiftEnable. Passed through usageModifyType(PcType.Mac),
 * KB_Backspace becomes KB_MAC_Backspace_Delete.
 */
val calc_mac_row0 = listOf(
    KeyModule(
        func = FunControl, size = keySize10,
        keyUsage = NewUsage.KP_MAC_Clear
    ),
    KeyModule(
        func = FuncSingle, size = keySize10, keyUsage = NewUsage.KP_MAC_7
    ),
    KeyModule(
        func = FuncSingle, size = keySize10, keyUsage = NewUsage.KP_MAC_8
    ),
    KeyModule(
        func = FuncSingle, size = keySize10, keyUsage = NewUsage.KP_MAC_9
    ),
    KeyModule(
        func = FuncSingle, size = keySize10,
        keyUsage = NewUsage.KP_Division
    ),
    KeyModule(
        func = FunControl, size = keySize10,
        keyUsage = NewUsage.KB_Backspace
    ),
)

/**
 * Same widths as calc_row1, but the last slot holds KP_MAC_Equal where the PC list has a gap.
 */
val calc_mac_row1 = listOf(
    KeyModule(
        func = FuncSpace, size = keySize10
    ),
    KeyModule(
        func = FuncSingle, size = keySize10, keyUsage = NewUsage.KP_MAC_4
    ),
    KeyModule(
        func = FuncSingle, size = keySize10, keyUsage = NewUsage.KP_MAC_5
    ),
    KeyModule(
        func = FuncSingle, size = keySize10, keyUsage = NewUsage.KP_MAC_6
    ),
    KeyModule(
        func = FuncSingle, size = keySize10,
        keyUsage = NewUsage.KP_Multiply
    ),
    KeyModule(
        func = FuncSingle, size = keySize10,
        keyUsage = NewUsage.KP_MAC_Equal
    ),
)

/**
 * Five unit entries, like calc_row2.
 */
val calc_mac_row2 = listOf(
    KeyModule(
        func = FuncSpace, size = keySize10,
    ),
    KeyModule(
        func = FuncSingle, size = keySize10, keyUsage = NewUsage.KP_MAC_1
    ),
    KeyModule(
        func = FuncSingle, size = keySize10, keyUsage = NewUsage.KP_MAC_2
    ),
    KeyModule(
        func = FuncSingle, size = keySize10, keyUsage = NewUsage.KP_MAC_3
    ),
    KeyModule(
        func = FuncSingle, size = keySize10, keyUsage = NewUsage.KP_Minus
    ),
)

/**
 * A 1.0 gap in place of the PC Shift + 0 at 2.0 + period + plus = 5.
 */
val calc_mac_row3 = listOf(
    KeyModule(
        func = FuncSpace, size = keySize10
    ),
    KeyModule(
        func = FuncSingle, size = KeySize(weight = 2.0F, col = 0),
        keyUsage = NewUsage.KP_MAC_0
    ),
    KeyModule(
        func = FuncSingle, size = keySize10,
        keyUsage = NewUsage.KP_MAC_Period
    ),
    KeyModule(
        func = FuncSingle, size = keySize10, keyUsage = NewUsage.KP_Plus
    ),
)
