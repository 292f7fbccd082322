package com.velvilio.emulkeyboard.ui.landscape

import com.velvilio.emulkeyboard.constants.LayoutStyle
import com.velvilio.emulkeyboard.constants.PcType
import com.velvilio.emulkeyboard.ui.keyboard.KeyModule
import com.velvilio.emulkeyboard.hid.NewUsage
import com.velvilio.emulkeyboard.ui.keyboard.KeySize
import com.velvilio.emulkeyboard.ui.keyboard.funControl
import com.velvilio.emulkeyboard.ui.keyboard.keySize15
import com.velvilio.emulkeyboard.ui.keyboard.keySize10
import com.velvilio.emulkeyboard.ui.keyboard.funcSpace
import com.velvilio.emulkeyboard.ui.keyboard.spaceSize033
import com.velvilio.emulkeyboard.ui.keyboard.funcNumeral
import com.velvilio.emulkeyboard.ui.keyboard.funcAlphabet
import com.velvilio.emulkeyboard.ui.keyboard.funLed
import com.velvilio.emulkeyboard.ui.keyboard.funHold
import com.velvilio.emulkeyboard.ui.keyboard.keySize125
import com.velvilio.emulkeyboard.ui.keyboard.keySize20
import com.velvilio.emulkeyboard.ui.keyboard.funcSingle
import com.velvilio.emulkeyboard.ui.keyboard.funcKeyPad
import com.velvilio.emulkeyboard.ui.keyboard.funcSlider
import com.velvilio.emulkeyboard.ui.keyboard.spaceLineSize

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

/*
  Windows
 */
val win_row_0 = listOf(
    KeyModule(funControl, keySize15, NewUsage.KB_Escape),
    KeyModule(funcSpace, spaceSize033),
    KeyModule(funControl, keySize10, NewUsage.KB_F1),
    KeyModule(funControl, keySize10, NewUsage.KB_F2),
    KeyModule(funControl, keySize10, NewUsage.KB_F3),
    KeyModule(funControl, keySize10, NewUsage.KB_F4),
    KeyModule(funcSpace, spaceSize033),
    KeyModule(funControl, keySize10, NewUsage.KB_F5),
    KeyModule(funControl, keySize10, NewUsage.KB_F6),
    KeyModule(funControl, keySize10, NewUsage.KB_F7),
    KeyModule(funControl, keySize10, NewUsage.KB_F8),
    KeyModule(funcSpace, spaceSize033),
    KeyModule(funControl, keySize10, NewUsage.KB_F9),
    KeyModule(funControl, keySize10, NewUsage.KB_F10),
    KeyModule(funControl, keySize10, NewUsage.KB_F11),
    KeyModule(funControl, keySize10, NewUsage.KB_F12),
)

/**
 * This row has thirteen keySize10 keys and no gaps, where win_row_0 has twelve keys plus three
 * spaceSize033 gaps. CS_Eject takes the extra slot, and Escape sends KB_MAC_Escape rather than
 * KB_Escape.
 */
val mac_row_0 = listOf(
    KeyModule(funControl, keySize15, NewUsage.KB_MAC_Escape),
    KeyModule(funControl, keySize10, NewUsage.KB_F1),
    KeyModule(funControl, keySize10, NewUsage.KB_F2),
    KeyModule(funControl, keySize10, NewUsage.KB_F3),
    KeyModule(funControl, keySize10, NewUsage.KB_F4),
    KeyModule(funControl, keySize10, NewUsage.KB_F5),
    KeyModule(funControl, keySize10, NewUsage.KB_F6),
    KeyModule(funControl, keySize10, NewUsage.KB_F7),
    KeyModule(funControl, keySize10, NewUsage.KB_F8),
    KeyModule(funControl, keySize10, NewUsage.KB_F9),
    KeyModule(funControl, keySize10, NewUsage.KB_F10),
    KeyModule(funControl, keySize10, NewUsage.KB_F11),
    KeyModule(funControl, keySize10, NewUsage.KB_F12),
    KeyModule(funControl, keySize10, NewUsage.CS_Eject),
)

/**
 * This row is thirteen keySize10 keys and one keySize15 key, like win_row_2, so the two rows come
 * out the same width.
 */
val win_row_1 = listOf(
    KeyModule(funcNumeral, keySize10, NewUsage.KB_GraveAccent),
    KeyModule(funcNumeral, keySize10, NewUsage.KB_1_and_Symbol),
    KeyModule(funcNumeral, keySize10, NewUsage.KB_2_and_Symbol),
    KeyModule(funcNumeral, keySize10, NewUsage.KB_3_and_Symbol),
    KeyModule(funcNumeral, keySize10, NewUsage.KB_4_and_Symbol),
    KeyModule(funcNumeral, keySize10, NewUsage.KB_5_and_Symbol),
    KeyModule(funcNumeral, keySize10, NewUsage.KB_6_and_Symbol),
    KeyModule(funcNumeral, keySize10, NewUsage.KB_7_and_Symbol),
    KeyModule(funcNumeral, keySize10, NewUsage.KB_8_and_Symbol),
    KeyModule(funcNumeral, keySize10, NewUsage.KB_9_and_Symbol),
    KeyModule(funcNumeral, keySize10, NewUsage.KB_0_and_Symbol),
    KeyModule(funcNumeral, keySize10, NewUsage.KB_Minus),
    KeyModule(funcNumeral, keySize10, NewUsage.KB_Equal_and_Plus),
    KeyModule(funControl, keySize15, NewUsage.KB_Backspace),
)

/**
 * Same widths as win_row_1, with the keySize15 key moved to the front.
 */
val win_row_2 = listOf(
    KeyModule(funControl, keySize15, NewUsage.KB_Tab),
    KeyModule(funcAlphabet, keySize10, NewUsage.KB_q_and_Q),
    KeyModule(funcAlphabet, keySize10, NewUsage.KB_w_and_W),
    KeyModule(funcAlphabet, keySize10, NewUsage.KB_e_and_E),
    KeyModule(funcAlphabet, keySize10, NewUsage.KB_r_and_R),
    KeyModule(funcAlphabet, keySize10, NewUsage.KB_t_and_T),
    KeyModule(funcAlphabet, keySize10, NewUsage.KB_y_and_Y),
    KeyModule(funcAlphabet, keySize10, NewUsage.KB_u_and_U),
    KeyModule(funcAlphabet, keySize10, NewUsage.KB_i_and_I),
    KeyModule(funcAlphabet, keySize10, NewUsage.KB_o_and_O),
    KeyModule(funcAlphabet, keySize10, NewUsage.KB_p_and_P),
    KeyModule(funcNumeral, keySize10, NewUsage.KB_Bracket_Left),
    KeyModule(funcNumeral, keySize10, NewUsage.KB_Bracket_Right),
    KeyModule(funcNumeral, keySize10, NewUsage.KB_Slash),
)

/**
 * CapsLock and Return share 3.5 of width around eleven keySize10 keys, and win_row_4 gives its two
 * Shift keys 4.5 around ten. The Colemak and Dvorak rows reuse these same end widths, so all three
 * layouts keep one row outline.
 */
val win_row_3 = listOf(
    KeyModule(funLed, KeySize(dimensionWidth = 1.75f), NewUsage.KB_CapsLock),
    KeyModule(funcAlphabet, keySize10, NewUsage.KB_a_and_A),
    KeyModule(funcAlphabet, keySize10, NewUsage.KB_s_and_S),
    KeyModule(funcAlphabet, keySize10, NewUsage.KB_d_and_D),
    KeyModule(funcAlphabet, keySize10, NewUsage.KB_f_and_F),
    KeyModule(funcAlphabet, keySize10, NewUsage.KB_g_and_G),
    KeyModule(funcAlphabet, keySize10, NewUsage.KB_h_and_H),
    KeyModule(funcAlphabet, keySize10, NewUsage.KB_j_and_J),
    KeyModule(funcAlphabet, keySize10, NewUsage.KB_k_and_K),
    KeyModule(funcAlphabet, keySize10, NewUsage.KB_l_and_L),
    KeyModule(funcNumeral, keySize10, NewUsage.KB_Semicolon),
    KeyModule(funcNumeral, keySize10, NewUsage.KB_Quotation),
    KeyModule(funControl, KeySize(1.75f), NewUsage.KB_Return),
)

val win_row_4 = listOf(
    KeyModule(funHold, KeySize(2.25f), NewUsage.KB_LeftShift),
    KeyModule(funcAlphabet, keySize10, NewUsage.KB_z_and_Z),
    KeyModule(funcAlphabet, keySize10, NewUsage.KB_x_and_X),
    KeyModule(funcAlphabet, keySize10, NewUsage.KB_c_and_C),
    KeyModule(funcAlphabet, keySize10, NewUsage.KB_v_and_V),
    KeyModule(funcAlphabet, keySize10, NewUsage.KB_b_and_B),
    KeyModule(funcAlphabet, keySize10, NewUsage.KB_n_and_N),
    KeyModule(funcAlphabet, keySize10, NewUsage.KB_m_and_M),
    KeyModule(funcNumeral, keySize10, NewUsage.KB_Comma),
    KeyModule(funcNumeral, keySize10, NewUsage.KB_Period),
    KeyModule(funcNumeral, keySize10, NewUsage.KB_Division),
    KeyModule(funHold, KeySize(dimensionWidth = 2.25f), NewUsage.KB_RightShift),
)

/*
    Colemak
 */

val col_row_2 = listOf(
    KeyModule(funControl, keySize15, NewUsage.KB_Tab),
    KeyModule(funcAlphabet, keySize10, NewUsage.KB_q_and_Q),
    KeyModule(funcAlphabet, keySize10, NewUsage.KB_w_and_W),
    KeyModule(funcAlphabet, keySize10, NewUsage.KB_f_and_F),
    KeyModule(funcAlphabet, keySize10, NewUsage.KB_p_and_P),
    KeyModule(funcAlphabet, keySize10, NewUsage.KB_g_and_G),
    KeyModule(funcAlphabet, keySize10, NewUsage.KB_j_and_J),
    KeyModule(funcAlphabet, keySize10, NewUsage.KB_l_and_L),
    KeyModule(funcAlphabet, keySize10, NewUsage.KB_u_and_U),
    KeyModule(funcAlphabet, keySize10, NewUsage.KB_y_and_Y),
    KeyModule(funcNumeral, keySize10, NewUsage.KB_Semicolon),
    KeyModule(funcNumeral, keySize10, NewUsage.KB_Bracket_Left),
    KeyModule(funcNumeral, keySize10, NewUsage.KB_Bracket_Right),
    KeyModule(funcNumeral, keySize10, NewUsage.KB_Slash),
)

/**
 * Each position sends the usage of the letter shown there. For example, the third key sends
 * KB_r_and_R where win_row_3 sends KB_s_and_S. KB_Semicolon moves up to col_row_2 to make room for
 * KB_o_and_O, so the row keeps thirteen entries.
 */
val col_row_3 = listOf(
    KeyModule(funLed, KeySize(dimensionWidth = 1.75f), NewUsage.KB_CapsLock),
    KeyModule(funcAlphabet, keySize10, NewUsage.KB_a_and_A),
    KeyModule(funcAlphabet, keySize10, NewUsage.KB_r_and_R),
    KeyModule(funcAlphabet, keySize10, NewUsage.KB_s_and_S),
    KeyModule(funcAlphabet, keySize10, NewUsage.KB_t_and_T),
    KeyModule(funcAlphabet, keySize10, NewUsage.KB_d_and_D),
    KeyModule(funcAlphabet, keySize10, NewUsage.KB_h_and_H),
    KeyModule(funcAlphabet, keySize10, NewUsage.KB_n_and_N),
    KeyModule(funcAlphabet, keySize10, NewUsage.KB_e_and_E),
    KeyModule(funcAlphabet, keySize10, NewUsage.KB_i_and_I),
    KeyModule(funcAlphabet, keySize10, NewUsage.KB_o_and_O),
    KeyModule(funcNumeral, keySize10, NewUsage.KB_Quotation),
    KeyModule(funControl, KeySize(1.75f), NewUsage.KB_Return),
)

/**
 * The only difference from win_row_4 is that KB_k_and_K replaces KB_n_and_N. N moves to col_row_3.
 */
val col_row_4 = listOf(
    KeyModule(funHold, KeySize(2.25f), NewUsage.KB_LeftShift),
    KeyModule(funcAlphabet, keySize10, NewUsage.KB_z_and_Z),
    KeyModule(funcAlphabet, keySize10, NewUsage.KB_x_and_X),
    KeyModule(funcAlphabet, keySize10, NewUsage.KB_c_and_C),
    KeyModule(funcAlphabet, keySize10, NewUsage.KB_v_and_V),
    KeyModule(funcAlphabet, keySize10, NewUsage.KB_b_and_B),
    KeyModule(funcAlphabet, keySize10, NewUsage.KB_k_and_K),
    KeyModule(funcAlphabet, keySize10, NewUsage.KB_m_and_M),
    KeyModule(funcNumeral, keySize10, NewUsage.KB_Comma),
    KeyModule(funcNumeral, keySize10, NewUsage.KB_Period),
    KeyModule(funcNumeral, keySize10, NewUsage.KB_Division),
    KeyModule(funHold, KeySize(dimensionWidth = 2.25f), NewUsage.KB_RightShift),
)

/*
    Dvorak
 */

val dvo_row_1 = listOf(
    KeyModule(funcNumeral, keySize10, NewUsage.KB_GraveAccent),
    KeyModule(funcNumeral, keySize10, NewUsage.KB_1_and_Symbol),
    KeyModule(funcNumeral, keySize10, NewUsage.KB_2_and_Symbol),
    KeyModule(funcNumeral, keySize10, NewUsage.KB_3_and_Symbol),
    KeyModule(funcNumeral, keySize10, NewUsage.KB_4_and_Symbol),
    KeyModule(funcNumeral, keySize10, NewUsage.KB_5_and_Symbol),
    KeyModule(funcNumeral, keySize10, NewUsage.KB_6_and_Symbol),
    KeyModule(funcNumeral, keySize10, NewUsage.KB_7_and_Symbol),
    KeyModule(funcNumeral, keySize10, NewUsage.KB_8_and_Symbol),
    KeyModule(funcNumeral, keySize10, NewUsage.KB_9_and_Symbol),
    KeyModule(funcNumeral, keySize10, NewUsage.KB_0_and_Symbol),
    KeyModule(funcNumeral, keySize10, NewUsage.KB_Bracket_Left),
    KeyModule(funcNumeral, keySize10, NewUsage.KB_Bracket_Right),
    KeyModule(funControl, keySize15, NewUsage.KB_Backspace),
)

/**
 * This row takes KB_Division and KB_Equal_and_Plus. Across dvo_row_1 to dvo_row_4, the Dvorak rows
 * carry the same 26 letters and ten punctuation usages as win_row_1 to win_row_4, each on exactly
 * one key.
 */
val dvo_row_2 = listOf(
    KeyModule(funControl, keySize15, NewUsage.KB_Tab),
    KeyModule(funcNumeral, keySize10, NewUsage.KB_Quotation),
    KeyModule(funcNumeral, keySize10, NewUsage.KB_Comma),
    KeyModule(funcNumeral, keySize10, NewUsage.KB_Period),
    KeyModule(funcAlphabet, keySize10, NewUsage.KB_p_and_P),
    KeyModule(funcAlphabet, keySize10, NewUsage.KB_y_and_Y),
    KeyModule(funcAlphabet, keySize10, NewUsage.KB_f_and_F),
    KeyModule(funcAlphabet, keySize10, NewUsage.KB_g_and_G),
    KeyModule(funcAlphabet, keySize10, NewUsage.KB_c_and_C),
    KeyModule(funcAlphabet, keySize10, NewUsage.KB_r_and_R),
    KeyModule(funcAlphabet, keySize10, NewUsage.KB_l_and_L),
    KeyModule(funcNumeral, keySize10, NewUsage.KB_Division),
    KeyModule(funcNumeral, keySize10, NewUsage.KB_Equal_and_Plus),
    KeyModule(funcNumeral, keySize10, NewUsage.KB_Slash),
)

/**
 * KB_Minus moves here from the number row. The row keeps the thirteen entries and the 1.75 end
 * widths of win_row_3.
 */
val dvo_row_3 = listOf(
    KeyModule(funLed, KeySize(dimensionWidth = 1.75f), NewUsage.KB_CapsLock),
    KeyModule(funcAlphabet, keySize10, NewUsage.KB_a_and_A),
    KeyModule(funcAlphabet, keySize10, NewUsage.KB_o_and_O),
    KeyModule(funcAlphabet, keySize10, NewUsage.KB_e_and_E),
    KeyModule(funcAlphabet, keySize10, NewUsage.KB_u_and_U),
    KeyModule(funcAlphabet, keySize10, NewUsage.KB_i_and_I),
    KeyModule(funcAlphabet, keySize10, NewUsage.KB_d_and_D),
    KeyModule(funcAlphabet, keySize10, NewUsage.KB_h_and_H),
    KeyModule(funcAlphabet, keySize10, NewUsage.KB_t_and_T),
    KeyModule(funcAlphabet, keySize10, NewUsage.KB_n_and_N),
    KeyModule(funcAlphabet, keySize10, NewUsage.KB_s_and_S),
    KeyModule(funcNumeral, keySize10, NewUsage.KB_Minus),
    KeyModule(funControl, KeySize(1.75f), NewUsage.KB_Return),
)

/**
 * KB_Semicolon takes the first letter slot, and KB_z_and_Z sits last before RightShift.
 */
val dvo_row_4 = listOf(
    KeyModule(funHold, KeySize(2.25f), NewUsage.KB_LeftShift),
    KeyModule(funcNumeral, keySize10, NewUsage.KB_Semicolon),
    KeyModule(funcAlphabet, keySize10, NewUsage.KB_q_and_Q),
    KeyModule(funcAlphabet, keySize10, NewUsage.KB_j_and_J),
    KeyModule(funcAlphabet, keySize10, NewUsage.KB_k_and_K),
    KeyModule(funcAlphabet, keySize10, NewUsage.KB_x_and_X),
    KeyModule(funcAlphabet, keySize10, NewUsage.KB_b_and_B),
    KeyModule(funcAlphabet, keySize10, NewUsage.KB_m_and_M),
    KeyModule(funcAlphabet, keySize10, NewUsage.KB_w_and_W),
    KeyModule(funcAlphabet, keySize10, NewUsage.KB_v_and_V),
    KeyModule(funcAlphabet, keySize10, NewUsage.KB_z_and_Z),
    KeyModule(funHold, KeySize(dimensionWidth = 2.25f), NewUsage.KB_RightShift),
)

/*
    Bottom modifier rows
 */

val win_row_5 = listOf(
    KeyModule(funHold, keySize15, NewUsage.KB_LeftControl),
    KeyModule(funHold, keySize125, NewUsage.KB_LeftGUI),
    KeyModule(funHold, keySize125, NewUsage.KB_LeftAlt),
    KeyModule(funcSpace, KeySize(dimensionWidth = 5.0f), NewUsage.KB_Spacebar),
    KeyModule(funHold, keySize125, NewUsage.KB_RightAlt),
    KeyModule(funHold, keySize125, NewUsage.KB_RightGUI),
    KeyModule(funControl, keySize15, NewUsage.KB_PC_Application),
    KeyModule(funHold, keySize15, NewUsage.KB_RightControl),
)

/**
 * The modifier order differs from win_row_5: Control, then Alt, then a keySize15 GUI key beside
 * the space bar, all with KB_MAC_ usages. funHold is used only for modifier keys in this file.
 */
val mac_row_5 = listOf(
    KeyModule(funHold, keySize125, NewUsage.KB_MAC_LeftControl),
    KeyModule(funHold, keySize125, NewUsage.KB_MAC_LeftAlt),
    KeyModule(funHold, keySize15, NewUsage.KB_MAC_LeftGUI),
    KeyModule(funcSpace, KeySize(dimensionWidth = 6.5f), NewUsage.KB_Spacebar),
    KeyModule(funHold, keySize15, NewUsage.KB_MAC_RightGUI),
    KeyModule(funHold, keySize125, NewUsage.KB_MAC_RightAlt),
    KeyModule(funHold, keySize125, NewUsage.KB_MAC_RightControl),
)

/**
 * This row is win_row_5 without the keySize15 KB_PC_Application key, and its space bar is 1.5
 * wider (6.5 against 5.0). The GUI keys use the KB_Android_ usages.
 */
val android_row_5 = listOf(
    KeyModule(funHold, keySize15, NewUsage.KB_LeftControl),
    KeyModule(funHold, keySize125, NewUsage.KB_Android_LeftGUI),
    KeyModule(funHold, keySize125, NewUsage.KB_LeftAlt),
    KeyModule(funcSpace, KeySize(dimensionWidth = 6.5f), NewUsage.KB_Spacebar),
    KeyModule(funHold, keySize125, NewUsage.KB_RightAlt),
    KeyModule(funHold, keySize125, NewUsage.KB_Android_RightGUI),
    KeyModule(funHold, keySize15, NewUsage.KB_RightControl),
)

/*
    Navigation block and keypad
 */

val win_kp_0 = listOf(
    KeyModule(funControl, keySize10, NewUsage.KB_PrintScreen),
    KeyModule(funLed, keySize10, NewUsage.KB_ScrollLock),
    KeyModule(funControl, keySize10, NewUsage.KB_Pause),
    KeyModule(funcSpace, spaceLineSize),
    KeyModule(funcSpace, keySize10),
    KeyModule(funcSpace, keySize10),
    KeyModule(funcSpace, keySize10),
    KeyModule(funcSpace, keySize10),
)

/**
 * funLed is used only on the lock keys: KB_CapsLock, KB_ScrollLock and KP_NumLock_and_Clear. The
 * spaceLineSize entry separates the navigation block from the keypad in every keypad row.
 */
val win_kp_1 = listOf(
    KeyModule(funControl, keySize10, NewUsage.KB_Insert),
    KeyModule(funControl, keySize10, NewUsage.KB_Home),
    KeyModule(funControl, keySize10, NewUsage.KB_PageUp),
    KeyModule(funcSpace, spaceLineSize),
    KeyModule(funLed, keySize10, NewUsage.KP_NumLock_and_Clear),
    KeyModule(funcSingle, keySize10, NewUsage.KP_Division),
    KeyModule(funcSingle, keySize10, NewUsage.KP_Multiply),
)

/**
 * The navigation keys here and in win_kp_1 use funControl, not a keypad function.
 */
val win_kp_2 = listOf(
    KeyModule(funControl, keySize10, NewUsage.KB_Delete),
    KeyModule(funControl, keySize10, NewUsage.KB_End),
    KeyModule(funControl, keySize10, NewUsage.KB_PageDown),
    KeyModule(funcSpace, spaceLineSize),
    KeyModule(funcKeyPad, keySize10, NewUsage.KP_7_and_Home),
    KeyModule(funcKeyPad, keySize10, NewUsage.KP_8_and_UpArrow),
    KeyModule(funcKeyPad, keySize10, NewUsage.KP_9_and_PageUp),
)

/**
 * Three keySize10 gaps fill the navigation columns, so the keypad keys stay in the same columns as
 * the rows above.
 */
val win_kp_3 = listOf(
    KeyModule(funcSpace, keySize10),
    KeyModule(funcSpace, keySize10),
    KeyModule(funcSpace, keySize10),
    KeyModule(funcSpace, spaceLineSize),
    KeyModule(funcKeyPad, keySize10, NewUsage.KP_4_and_LeftArrow),
    KeyModule(funcKeyPad, keySize10, NewUsage.KP_5),
    KeyModule(funcKeyPad, keySize10, NewUsage.KP_6_and_RightArrow),
)

/**
 * The gaps on either side put KB_UpArrow over KB_DownArrow in win_kp_5.
 */
val win_kp_4 = listOf(
    KeyModule(funcSpace, keySize10),
    KeyModule(funControl, keySize10, NewUsage.KB_UpArrow),
    KeyModule(funcSpace, keySize10),
    KeyModule(funcSpace, spaceLineSize),
    KeyModule(funcKeyPad, keySize10, NewUsage.KP_1_and_End),
    KeyModule(funcKeyPad, keySize10, NewUsage.KP_2_and_DownArrow),
    KeyModule(funcKeyPad, keySize10, NewUsage.KP_3_and_PageDown),
)

/**
 * KP_0_and_Insert is keySize20, so this row has two keypad entries where the rows above have
 * three.
 */
val win_kp_5 = listOf(
    KeyModule(funControl, keySize10, NewUsage.KB_LeftArrow),
    KeyModule(funControl, keySize10, NewUsage.KB_DownArrow),
    KeyModule(funControl, keySize10, NewUsage.KB_RightArrow),
    KeyModule(funcSpace, spaceLineSize),
    KeyModule(funcKeyPad, keySize20, NewUsage.KP_0_and_Insert),
    KeyModule(funcKeyPad, keySize10, NewUsage.KP_Period_and_Delete),
)

/**
 * This column sits beside win_kp_1 to win_kp_5, and its entries are the only ones with the fourth
 * argument set to true. Its sizes, keySize10, keySize20 and keySize20, line up with those five
 * rows only while keySize20 spans two keySize10 keys. win_kp_0 carries a fourth spacer above this
 * column.
 */
val win_kp_6 = listOf(
    KeyModule(funcSingle, keySize10, NewUsage.KP_Minus, true),
    KeyModule(funcSingle, keySize20, NewUsage.KP_Plus, true),
    KeyModule(funControl, keySize20, NewUsage.KP_Enter, true),
)

/**
 * F13 to F15 take the slots held by PrintScreen, ScrollLock and Pause in win_kp_0. The trailing
 * gaps match win_kp_0.
 */
val mac_kp_0 = listOf(
    KeyModule(funControl, keySize10, NewUsage.KB_MAC_F13),
    KeyModule(funControl, keySize10, NewUsage.KB_MAC_F14),
    KeyModule(funControl, keySize10, NewUsage.KB_MAC_F15),
    KeyModule(funcSpace, spaceLineSize),
    KeyModule(funcSpace, keySize10),
    KeyModule(funcSpace, keySize10),
    KeyModule(funcSpace, keySize10),
    KeyModule(funcSpace, keySize10),
)

/**
 * The clear key uses funControl with KP_MAC_Clear, where win_kp_1 uses funLed for NumLock.
 * KB_Backspace takes the slot of KB_Insert.
 */
val mac_kp_1 = listOf(
    KeyModule(funControl, keySize10, NewUsage.KB_Backspace),
    KeyModule(funControl, keySize10, NewUsage.KB_MAC_Home),
    KeyModule(funControl, keySize10, NewUsage.KB_MAC_PageUp),
    KeyModule(funcSpace, spaceLineSize),
    KeyModule(funControl, keySize10, NewUsage.KP_MAC_Clear),
    KeyModule(funcSingle, keySize10, NewUsage.KP_MAC_Equal),
    KeyModule(funcSingle, keySize10, NewUsage.KP_Division),
)

/**
 * The keypad digits here use funcSingle with KP_MAC_ usages, where the win rows use funcKeyPad.
 */
val mac_kp_2 = listOf(
    KeyModule(funControl, keySize10, NewUsage.KB_MAC_Delete),
    KeyModule(funControl, keySize10, NewUsage.KB_MAC_End),
    KeyModule(funControl, keySize10, NewUsage.KB_MAC_PageDown),
    KeyModule(funcSpace, spaceLineSize),
    KeyModule(funcSingle, keySize10, NewUsage.KP_MAC_7),
    KeyModule(funcSingle, keySize10, NewUsage.KP_MAC_8),
    KeyModule(funcSingle, keySize10, NewUsage.KP_MAC_9),
)

/**
 * These gaps mirror win_kp_3, so the digits line up with mac_kp_2.
 */
val mac_kp_3 = listOf(
    KeyModule(funcSpace, keySize10),
    KeyModule(funcSpace, keySize10),
    KeyModule(funcSpace, keySize10),
    KeyModule(funcSpace, spaceLineSize),
    KeyModule(funcSingle, keySize10, NewUsage.KP_MAC_4),
    KeyModule(funcSingle, keySize10, NewUsage.KP_MAC_5),
    KeyModule(funcSingle, keySize10, NewUsage.KP_MAC_6),
)

/**
 * This row mirrors win_kp_4, keeping KB_UpArrow centred over KB_DownArrow.
 */
val mac_kp_4 = listOf(
    KeyModule(funcSpace, keySize10),
    KeyModule(funControl, keySize10, NewUsage.KB_UpArrow),
    KeyModule(funcSpace, keySize10),
    KeyModule(funcSpace, spaceLineSize),
    KeyModule(funcSingle, keySize10, NewUsage.KP_MAC_1),
    KeyModule(funcSingle, keySize10, NewUsage.KP_MAC_2),
    KeyModule(funcSingle, keySize10, NewUsage.KP_MAC_3),
)

/**
 * KP_MAC_0 is keySize20, which leaves two entries after the separator.
 */
val mac_kp_5 = listOf(
    KeyModule(funControl, keySize10, NewUsage.KB_LeftArrow),
    KeyModule(funControl, keySize10, NewUsage.KB_DownArrow),
    KeyModule(funControl, keySize10, NewUsage.KB_RightArrow),
    KeyModule(funcSpace, spaceLineSize),
    KeyModule(funcSingle, keySize20, NewUsage.KP_MAC_0),
    KeyModule(funcSingle, keySize10, NewUsage.KP_MAC_Period),
)

/**
 * This column has four entries where win_kp_6 has three. KP_Multiply moves here from the top
 * keypad row, and KP_Plus shrinks to keySize10. With keySize20 equal to two keySize10, the column
 * height matches win_kp_6.
 */
val mac_kp_6 = listOf(
    KeyModule(funcSingle, keySize10, NewUsage.KP_Multiply, true),
    KeyModule(funcSingle, keySize10, NewUsage.KP_Minus, true),
    KeyModule(funcSingle, keySize10, NewUsage.KP_Plus, true),
    KeyModule(funControl, keySize20, NewUsage.KP_MAC_Enter, true),
)

/*
    Consumer control keys
 */

val win_ke_0 = listOf(
    KeyModule(funcSlider, KeySize(dimensionWidth = 3.0f), NewUsage.Slider_DisplayBrightness),
    KeyModule(funcSpace, KeySize(dimensionWidth = 3.0f)),
)

/**
 * Every consumer row pairs n keySize10 keys with sliders or gaps totalling 6.0 minus n. For
 * example, mac_ke_4 has one key and a 5.0 gap, and android_ke_3 has three keys and a 3.0 gap. This
 * row has one key, a 3.0 slider and a keySize20 gap.
 */
val win_ke_1 = listOf(
    KeyModule(funcSingle, keySize10, NewUsage.CS_Mute),
    KeyModule(funcSlider, KeySize(dimensionWidth = 3.0f), NewUsage.Slider_Volume),
    KeyModule(funcSpace, keySize20),
)

/**
 * This row is six keys with no gap, so it needs no padding.
 */
val win_ke_2 = listOf(
    KeyModule(funcSingle, keySize10, NewUsage.CS_Stop),
    KeyModule(funcSingle, keySize10, NewUsage.CS_Scan_Pre_Track),
    KeyModule(funcSingle, keySize10, NewUsage.CS_Fast_Rewind),
    KeyModule(funcSingle, keySize10, NewUsage.CS_Play_Pause),
    KeyModule(funcSingle, keySize10, NewUsage.CS_Fast_Forward),
    KeyModule(funcSingle, keySize10, NewUsage.CS_Scan_Next_Track),
)

/**
 * Five keys plus one keySize10 gap make six slots.
 */
val win_ke_3 = listOf(
    KeyModule(funcSingle, keySize10, NewUsage.CS_AC_InternetHome),
    KeyModule(funcSingle, keySize10, NewUsage.CS_AC_Back),
    KeyModule(funcSingle, keySize10, NewUsage.CS_AC_Forward),
    KeyModule(funcSingle, keySize10, NewUsage.CS_AC_Refresh),
    KeyModule(funcSingle, keySize10, NewUsage.CS_AC_Stop),
    KeyModule(funcSpace, keySize10),
)

/**
 * Four keys plus a 2.0 gap. android_ke_4 differs only by sending CS_AL_InternetBrowser here.
 */
val win_ke_4 = listOf(
    KeyModule(funcSingle, keySize10, NewUsage.CS_AC_Search),
    KeyModule(funcSingle, keySize10, NewUsage.CS_AL_MachineBrowser),
    KeyModule(funcSingle, keySize10, NewUsage.CS_AL_Mail),
    KeyModule(funcSingle, keySize10, NewUsage.CS_AL_Calculator),
    KeyModule(funcSpace, KeySize(dimensionWidth = 2.0f)),
)

/**
 * Four leading gaps push the sleep and power-down keys into the last two slots. mac_ke_5 and
 * android_ke_5 also keep their power key in the sixth slot.
 */
val win_ke_5 = listOf(
    KeyModule(funcSpace, keySize10),
    KeyModule(funcSpace, keySize10),
    KeyModule(funcSpace, keySize10),
    KeyModule(funcSpace, keySize10),
    KeyModule(funcSingle, keySize10, NewUsage.CS_GD_SystemSleep),
    KeyModule(funcSingle, keySize10, NewUsage.CS_GD_SystemPowerDown),
)

/**
 * Two keys and a 4.0 gap.
 */
val mac_ke_3 = listOf(
    KeyModule(funcSingle, keySize10, NewUsage.CS_AC_ShowAllWindows),
    KeyModule(funcSingle, keySize10, NewUsage.CS_AC_ShowAllApplications),
    KeyModule(funcSpace, KeySize(dimensionWidth = 4.0f)),
)

/**
 * One key and a 5.0 gap.
 */
val mac_ke_4 = listOf(
    KeyModule(funcSingle, keySize10, NewUsage.CS_AC_Search),
    KeyModule(funcSpace, KeySize(dimensionWidth = 5.0f)),
)

/**
 * CS_Menu takes the second slot and CS_Power the sixth, with gaps between them.
 */
val mac_ke_5 = listOf(
    KeyModule(funcSpace, keySize10),
    KeyModule(funcSingle, keySize10, NewUsage.CS_Menu),
    KeyModule(funcSpace, keySize10),
    KeyModule(funcSpace, keySize10),
    KeyModule(funcSpace, keySize10),
    KeyModule(funcSingle, keySize10, NewUsage.CS_Power),
)

/**
 * Compared with win_ke_2, this row drops the two track-scan keys and fills their width with a
 * keySize20 gap.
 */
val android_ke_2 = listOf(
    KeyModule(funcSingle, keySize10, NewUsage.CS_Stop),
    KeyModule(funcSingle, keySize10, NewUsage.CS_Fast_Rewind),
    KeyModule(funcSingle, keySize10, NewUsage.CS_Play_Pause),
    KeyModule(funcSingle, keySize10, NewUsage.CS_Fast_Forward),
    KeyModule(funcSpace, keySize20),
)

/**
 * Three editing keys and a 3.0 gap.
 */
val android_ke_3 = listOf(
    KeyModule(funcSingle, keySize10, NewUsage.CS_AC_Cut),
    KeyModule(funcSingle, keySize10, NewUsage.CS_AC_Copy),
    KeyModule(funcSingle, keySize10, NewUsage.CS_AC_Paste),
    KeyModule(funcSpace, KeySize(dimensionWidth = 3.0f)),
)

/**
 * Same shape as win_ke_4.
 */
val android_ke_4 = listOf(
    KeyModule(funcSingle, keySize10, NewUsage.CS_AC_Search),
    KeyModule(funcSingle, keySize10, NewUsage.CS_AL_InternetBrowser),
    KeyModule(funcSingle, keySize10, NewUsage.CS_AL_Mail),
    KeyModule(funcSingle, keySize10, NewUsage.CS_AL_Calculator),
    KeyModule(funcSpace, KeySize(dimensionWidth = 2.0f)),
)

/**
 * The four CS_Android_ usages take the first four slots. CS_Power stays in the sixth.
 */
val android_ke_5 = listOf(
    KeyModule(funcSingle, keySize10, NewUsage.CS_Android_Back),
    KeyModule(funcSingle, keySize10, NewUsage.CS_Android_Home),
    KeyModule(funcSingle, keySize10, NewUsage.CS_Android_Menu),
    KeyModule(funcSingle, keySize10, NewUsage.CS_Android_Pick),
    KeyModule(funcSpace, keySize10),
    KeyModule(funcSingle, keySize10, NewUsage.CS_Power),
)
