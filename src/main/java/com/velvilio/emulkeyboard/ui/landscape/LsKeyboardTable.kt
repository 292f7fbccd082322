/*
 * Holds the fixed key layouts for the landscape keyboard and a lookup that returns one row of them
 * by row index, layout style and host type. Each row is a list of KeyModule entries, each with a
 * function kind, a size and usually a NewUsage; FuncSpace entries built with only a size sit where
 * no key is shown. Rows 0 to 5 are the main block, rows 6 to 12 the navigation block and keypad,
 * and rows 13 to 18 the consumer-control keys. Only rows 1 to 4 depend on LayoutStyle, and all
 * other rows depend only on PcType. The tables are top-level read-only lists created once, so
 * every caller gets the same instances.
 */
package com.velvilio.emulkeyboard.ui.landscape

import com.velvilio.emulkeyboard.constants.LayoutStyle
import com.velvilio.emulkeyboard.constants.PcType
import com.velvilio.emulkeyboard.ui.keyboard.KeyModule
import com.velvilio.emulkeyboard.hid.NewUsage
import com.velvilio.emulkeyboard.ui.keyboard.KeySize
import com.velvilio.emulkeyboard.ui.keyboard.FunControl
import com.velvilio.emulkeyboard.ui.keyboard.keySize15
import com.velvilio.emulkeyboard.ui.keyboard.keySize10
import com.velvilio.emulkeyboard.ui.keyboard.FuncSpace
import com.velvilio.emulkeyboard.ui.keyboard.SpaceSize033
import com.velvilio.emulkeyboard.ui.keyboard.FuncNumeral
import com.velvilio.emulkeyboard.ui.keyboard.FuncAlphabet
import com.velvilio.emulkeyboard.ui.keyboard.FunLed
import com.velvilio.emulkeyboard.ui.keyboard.FunHold
import com.velvilio.emulkeyboard.ui.keyboard.keySize125
import com.velvilio.emulkeyboard.ui.keyboard.keySize20
import com.velvilio.emulkeyboard.ui.keyboard.FuncSingle
import com.velvilio.emulkeyboard.ui.keyboard.FuncKeyPad
import com.velvilio.emulkeyboard.ui.keyboard.FuncSlider
import com.velvilio.emulkeyboard.ui.keyboard.SpaceLineSize

/**
 * Carries no state; the lookup only picks among the top-level lists below.
 */
object LsKeyboardTable {

    /**
     * Returns the list for rows 0 to 18 and null for any other index, negative ones included.
     * Style checks ignore type and type checks ignore style; for example COLEMAK with Android
     * gives col_row_3 for row 3 but android_row_5 for row 5.
     */
    fun getlsKpRow(sytle: LayoutStyle, type: PcType, row: Int): List<KeyModule>? {
        when (row) {
            // Only Mac gets its own function row; Android and every other type fall to win_row_0.
            0 -> return when (type) {
                PcType.Mac -> mac_row_0
                else -> win_row_0
            }
            // COLEMAK has no numeral row of its own and gets win_row_1 here, as QWERTY does.
            1 -> return if (sytle == LayoutStyle.DVORAK) {
                dvo_row_1
            } else {
                win_row_1
            }
            // Rows 2 to 4 each pick among the Dvorak, Colemak and default tables.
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
            // The modifier row has three variants, so Android differs from Windows here but shares
            // win_row_0 above.
            5 -> return if (type == PcType.Mac) {
                mac_row_5
            } else if (type == PcType.Android) {
                android_row_5
            } else {
                win_row_5
            }
            // Rows 6 to 12 have only Mac and default variants, so Android uses the win_kp tables.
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
            // Rows 13 and 14 are the same for every type.
            13 -> return win_ke_0
            14 -> return win_ke_1
            // Mac has no row 15 of its own and gets win_ke_2 with the Windows host.
            15 -> return if (type == PcType.Android) {
                android_ke_2
            } else {
                win_ke_2
            }
            // Rows 16 to 18 each pick among Mac, Android and default tables.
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
        // Reached for any row not listed above, so a caller that walks indices upward can stop at
        // the first null.
        return null
    }
}

/*
  Windows
 */
val win_row_0 = listOf(
    KeyModule(FunControl, keySize15, NewUsage.KB_Escape),
    KeyModule(FuncSpace, SpaceSize033),
    KeyModule(FunControl, keySize10, NewUsage.KB_F1),
    KeyModule(FunControl, keySize10, NewUsage.KB_F2),
    KeyModule(FunControl, keySize10, NewUsage.KB_F3),
    KeyModule(FunControl, keySize10, NewUsage.KB_F4),
    KeyModule(FuncSpace, SpaceSize033),
    KeyModule(FunControl, keySize10, NewUsage.KB_F5),
    KeyModule(FunControl, keySize10, NewUsage.KB_F6),
    KeyModule(FunControl, keySize10, NewUsage.KB_F7),
    KeyModule(FunControl, keySize10, NewUsage.KB_F8),
    KeyModule(FuncSpace, SpaceSize033),
    KeyModule(FunControl, keySize10, NewUsage.KB_F9),
    KeyModule(FunControl, keySize10, NewUsage.KB_F10),
    KeyModule(FunControl, keySize10, NewUsage.KB_F11),
    KeyModule(FunControl, keySize10, NewUsage.KB_F12),
)

/**
 * This row has thirteen keySize10 keys and no gaps, where win_row_0 has twelve keys plus three
 * SpaceSize033 gaps. CS_Eject takes the extra slot, and Escape sends KB_MAC_Escape rather than
 * KB_Escape.
 */
val mac_row_0 = listOf(
    KeyModule(FunControl, keySize15, NewUsage.KB_MAC_Escape),
    KeyModule(FunControl, keySize10, NewUsage.KB_F1),
    KeyModule(FunControl, keySize10, NewUsage.KB_F2),
    KeyModule(FunControl, keySize10, NewUsage.KB_F3),
    KeyModule(FunControl, keySize10, NewUsage.KB_F4),
    KeyModule(FunControl, keySize10, NewUsage.KB_F5),
    KeyModule(FunControl, keySize10, NewUsage.KB_F6),
    KeyModule(FunControl, keySize10, NewUsage.KB_F7),
    KeyModule(FunControl, keySize10, NewUsage.KB_F8),
    KeyModule(FunControl, keySize10, NewUsage.KB_F9),
    KeyModule(FunControl, keySize10, NewUsage.KB_F10),
    KeyModule(FunControl, keySize10, NewUsage.KB_F11),
    KeyModule(FunControl, keySize10, NewUsage.KB_F12),
    KeyModule(FunControl, keySize10, NewUsage.CS_Eject),
)

/**
 * Thirteen keySize10 numeral entries followed by one keySize15 Backspace; dvo_row_1 keeps this
 * frame and changes only the two entries before Backspace.
 */
val win_row_1 = listOf(
    KeyModule(FuncNumeral, keySize10, NewUsage.KB_GraveAccent),
    KeyModule(FuncNumeral, keySize10, NewUsage.KB_1_and_Symbol),
    KeyModule(FuncNumeral, keySize10, NewUsage.KB_2_and_Symbol),
    KeyModule(FuncNumeral, keySize10, NewUsage.KB_3_and_Symbol),
    KeyModule(FuncNumeral, keySize10, NewUsage.KB_4_and_Symbol),
    KeyModule(FuncNumeral, keySize10, NewUsage.KB_5_and_Symbol),
    KeyModule(FuncNumeral, keySize10, NewUsage.KB_6_and_Symbol),
    KeyModule(FuncNumeral, keySize10, NewUsage.KB_7_and_Symbol),
    KeyModule(FuncNumeral, keySize10, NewUsage.KB_8_and_Symbol),
    KeyModule(FuncNumeral, keySize10, NewUsage.KB_9_and_Symbol),
    KeyModule(FuncNumeral, keySize10, NewUsage.KB_0_and_Symbol),
    KeyModule(FuncNumeral, keySize10, NewUsage.KB_Minus),
    KeyModule(FuncNumeral, keySize10, NewUsage.KB_Equal_and_Plus),
    KeyModule(FunControl, keySize15, NewUsage.KB_Backspace),
)

/**
 * Tab is keySize15 and the other thirteen entries are keySize10, the same split as win_row_1,
 * which keeps the right edges of the two rows in line.
 */
val win_row_2 = listOf(
    KeyModule(FunControl, keySize15, NewUsage.KB_Tab),
    KeyModule(FuncAlphabet, keySize10, NewUsage.KB_q_and_Q),
    KeyModule(FuncAlphabet, keySize10, NewUsage.KB_w_and_W),
    KeyModule(FuncAlphabet, keySize10, NewUsage.KB_e_and_E),
    KeyModule(FuncAlphabet, keySize10, NewUsage.KB_r_and_R),
    KeyModule(FuncAlphabet, keySize10, NewUsage.KB_t_and_T),
    KeyModule(FuncAlphabet, keySize10, NewUsage.KB_y_and_Y),
    KeyModule(FuncAlphabet, keySize10, NewUsage.KB_u_and_U),
    KeyModule(FuncAlphabet, keySize10, NewUsage.KB_i_and_I),
    KeyModule(FuncAlphabet, keySize10, NewUsage.KB_o_and_O),
    KeyModule(FuncAlphabet, keySize10, NewUsage.KB_p_and_P),
    KeyModule(FuncNumeral, keySize10, NewUsage.KB_Bracket_Left),
    KeyModule(FuncNumeral, keySize10, NewUsage.KB_Bracket_Right),
    KeyModule(FuncNumeral, keySize10, NewUsage.KB_Slash),
)

/**
 * CapsLock and Return both use weight 1.75, so the eleven keySize10 entries sit centred between
 * them; col_row_3 and dvo_row_3 reuse this frame.
 */
val win_row_3 = listOf(
    KeyModule(FunLed, KeySize(weight = 1.75f), NewUsage.KB_CapsLock),
    KeyModule(FuncAlphabet, keySize10, NewUsage.KB_a_and_A),
    KeyModule(FuncAlphabet, keySize10, NewUsage.KB_s_and_S),
    KeyModule(FuncAlphabet, keySize10, NewUsage.KB_d_and_D),
    KeyModule(FuncAlphabet, keySize10, NewUsage.KB_f_and_F),
    KeyModule(FuncAlphabet, keySize10, NewUsage.KB_g_and_G),
    KeyModule(FuncAlphabet, keySize10, NewUsage.KB_h_and_H),
    KeyModule(FuncAlphabet, keySize10, NewUsage.KB_j_and_J),
    KeyModule(FuncAlphabet, keySize10, NewUsage.KB_k_and_K),
    KeyModule(FuncAlphabet, keySize10, NewUsage.KB_l_and_L),
    KeyModule(FuncNumeral, keySize10, NewUsage.KB_Semicolon),
    KeyModule(FuncNumeral, keySize10, NewUsage.KB_Quotation),
    KeyModule(FunControl, KeySize(1.75f), NewUsage.KB_Return),
)

/**
 * Both Shift keys are FunHold with weight 2.25 around ten keySize10 entries; KB_Division takes the
 * slot right of the period.
 */
val win_row_4 = listOf(
    KeyModule(FunHold, KeySize(2.25f), NewUsage.KB_LeftShift),
    KeyModule(FuncAlphabet, keySize10, NewUsage.KB_z_and_Z),
    KeyModule(FuncAlphabet, keySize10, NewUsage.KB_x_and_X),
    KeyModule(FuncAlphabet, keySize10, NewUsage.KB_c_and_C),
    KeyModule(FuncAlphabet, keySize10, NewUsage.KB_v_and_V),
    KeyModule(FuncAlphabet, keySize10, NewUsage.KB_b_and_B),
    KeyModule(FuncAlphabet, keySize10, NewUsage.KB_n_and_N),
    KeyModule(FuncAlphabet, keySize10, NewUsage.KB_m_and_M),
    KeyModule(FuncNumeral, keySize10, NewUsage.KB_Comma),
    KeyModule(FuncNumeral, keySize10, NewUsage.KB_Period),
    KeyModule(FuncNumeral, keySize10, NewUsage.KB_Division),
    KeyModule(FunHold, KeySize(weight = 2.25f), NewUsage.KB_RightShift),
)

/*
    Colemak
 */

val col_row_2 = listOf(
    KeyModule(FunControl, keySize15, NewUsage.KB_Tab),
    KeyModule(FuncAlphabet, keySize10, NewUsage.KB_q_and_Q),
    KeyModule(FuncAlphabet, keySize10, NewUsage.KB_w_and_W),
    KeyModule(FuncAlphabet, keySize10, NewUsage.KB_f_and_F),
    KeyModule(FuncAlphabet, keySize10, NewUsage.KB_p_and_P),
    KeyModule(FuncAlphabet, keySize10, NewUsage.KB_g_and_G),
    KeyModule(FuncAlphabet, keySize10, NewUsage.KB_j_and_J),
    KeyModule(FuncAlphabet, keySize10, NewUsage.KB_l_and_L),
    KeyModule(FuncAlphabet, keySize10, NewUsage.KB_u_and_U),
    KeyModule(FuncAlphabet, keySize10, NewUsage.KB_y_and_Y),
    KeyModule(FuncNumeral, keySize10, NewUsage.KB_Semicolon),
    KeyModule(FuncNumeral, keySize10, NewUsage.KB_Bracket_Left),
    KeyModule(FuncNumeral, keySize10, NewUsage.KB_Bracket_Right),
    KeyModule(FuncNumeral, keySize10, NewUsage.KB_Slash),
)

/**
 * Ten letters and Quotation fill the eleven middle slots, where win_row_3 has nine letters,
 * Semicolon and Quotation; Semicolon moves up to col_row_2.
 */
val col_row_3 = listOf(
    KeyModule(FunLed, KeySize(weight = 1.75f), NewUsage.KB_CapsLock),
    KeyModule(FuncAlphabet, keySize10, NewUsage.KB_a_and_A),
    KeyModule(FuncAlphabet, keySize10, NewUsage.KB_r_and_R),
    KeyModule(FuncAlphabet, keySize10, NewUsage.KB_s_and_S),
    KeyModule(FuncAlphabet, keySize10, NewUsage.KB_t_and_T),
    KeyModule(FuncAlphabet, keySize10, NewUsage.KB_d_and_D),
    KeyModule(FuncAlphabet, keySize10, NewUsage.KB_h_and_H),
    KeyModule(FuncAlphabet, keySize10, NewUsage.KB_n_and_N),
    KeyModule(FuncAlphabet, keySize10, NewUsage.KB_e_and_E),
    KeyModule(FuncAlphabet, keySize10, NewUsage.KB_i_and_I),
    KeyModule(FuncAlphabet, keySize10, NewUsage.KB_o_and_O),
    KeyModule(FuncNumeral, keySize10, NewUsage.KB_Quotation),
    KeyModule(FunControl, KeySize(1.75f), NewUsage.KB_Return),
)

/**
 * Differs from win_row_4 only in the sixth letter slot, which sends KB_k_and_K where win_row_4
 * sends KB_n_and_N.
 */
val col_row_4 = listOf(
    KeyModule(FunHold, KeySize(2.25f), NewUsage.KB_LeftShift),
    KeyModule(FuncAlphabet, keySize10, NewUsage.KB_z_and_Z),
    KeyModule(FuncAlphabet, keySize10, NewUsage.KB_x_and_X),
    KeyModule(FuncAlphabet, keySize10, NewUsage.KB_c_and_C),
    KeyModule(FuncAlphabet, keySize10, NewUsage.KB_v_and_V),
    KeyModule(FuncAlphabet, keySize10, NewUsage.KB_b_and_B),
    KeyModule(FuncAlphabet, keySize10, NewUsage.KB_k_and_K),
    KeyModule(FuncAlphabet, keySize10, NewUsage.KB_m_and_M),
    KeyModule(FuncNumeral, keySize10, NewUsage.KB_Comma),
    KeyModule(FuncNumeral, keySize10, NewUsage.KB_Period),
    KeyModule(FuncNumeral, keySize10, NewUsage.KB_Division),
    KeyModule(FunHold, KeySize(weight = 2.25f), NewUsage.KB_RightShift),
)

/*
    Dvorak
 */

val dvo_row_1 = listOf(
    KeyModule(FuncNumeral, keySize10, NewUsage.KB_GraveAccent),
    KeyModule(FuncNumeral, keySize10, NewUsage.KB_1_and_Symbol),
    KeyModule(FuncNumeral, keySize10, NewUsage.KB_2_and_Symbol),
    KeyModule(FuncNumeral, keySize10, NewUsage.KB_3_and_Symbol),
    KeyModule(FuncNumeral, keySize10, NewUsage.KB_4_and_Symbol),
    KeyModule(FuncNumeral, keySize10, NewUsage.KB_5_and_Symbol),
    KeyModule(FuncNumeral, keySize10, NewUsage.KB_6_and_Symbol),
    KeyModule(FuncNumeral, keySize10, NewUsage.KB_7_and_Symbol),
    KeyModule(FuncNumeral, keySize10, NewUsage.KB_8_and_Symbol),
    KeyModule(FuncNumeral, keySize10, NewUsage.KB_9_and_Symbol),
    KeyModule(FuncNumeral, keySize10, NewUsage.KB_0_and_Symbol),
    KeyModule(FuncNumeral, keySize10, NewUsage.KB_Bracket_Left),
    KeyModule(FuncNumeral, keySize10, NewUsage.KB_Bracket_Right),
    KeyModule(FunControl, keySize15, NewUsage.KB_Backspace),
)

/**
 * Quotation, Comma and Period take the first three slots after Tab, and KB_Division and
 * KB_Equal_and_Plus take the two slots that hold the brackets in win_row_2.
 */
val dvo_row_2 = listOf(
    KeyModule(FunControl, keySize15, NewUsage.KB_Tab),
    KeyModule(FuncNumeral, keySize10, NewUsage.KB_Quotation),
    KeyModule(FuncNumeral, keySize10, NewUsage.KB_Comma),
    KeyModule(FuncNumeral, keySize10, NewUsage.KB_Period),
    KeyModule(FuncAlphabet, keySize10, NewUsage.KB_p_and_P),
    KeyModule(FuncAlphabet, keySize10, NewUsage.KB_y_and_Y),
    KeyModule(FuncAlphabet, keySize10, NewUsage.KB_f_and_F),
    KeyModule(FuncAlphabet, keySize10, NewUsage.KB_g_and_G),
    KeyModule(FuncAlphabet, keySize10, NewUsage.KB_c_and_C),
    KeyModule(FuncAlphabet, keySize10, NewUsage.KB_r_and_R),
    KeyModule(FuncAlphabet, keySize10, NewUsage.KB_l_and_L),
    KeyModule(FuncNumeral, keySize10, NewUsage.KB_Division),
    KeyModule(FuncNumeral, keySize10, NewUsage.KB_Equal_and_Plus),
    KeyModule(FuncNumeral, keySize10, NewUsage.KB_Slash),
)

/**
 * Ten letters and KB_Minus fill the middle slots, with Minus where win_row_3 has Quotation.
 */
val dvo_row_3 = listOf(
    KeyModule(FunLed, KeySize(weight = 1.75f), NewUsage.KB_CapsLock),
    KeyModule(FuncAlphabet, keySize10, NewUsage.KB_a_and_A),
    KeyModule(FuncAlphabet, keySize10, NewUsage.KB_o_and_O),
    KeyModule(FuncAlphabet, keySize10, NewUsage.KB_e_and_E),
    KeyModule(FuncAlphabet, keySize10, NewUsage.KB_u_and_U),
    KeyModule(FuncAlphabet, keySize10, NewUsage.KB_i_and_I),
    KeyModule(FuncAlphabet, keySize10, NewUsage.KB_d_and_D),
    KeyModule(FuncAlphabet, keySize10, NewUsage.KB_h_and_H),
    KeyModule(FuncAlphabet, keySize10, NewUsage.KB_t_and_T),
    KeyModule(FuncAlphabet, keySize10, NewUsage.KB_n_and_N),
    KeyModule(FuncAlphabet, keySize10, NewUsage.KB_s_and_S),
    KeyModule(FuncNumeral, keySize10, NewUsage.KB_Minus),
    KeyModule(FunControl, KeySize(1.75f), NewUsage.KB_Return),
)

/**
 * KB_Semicolon takes the first slot after LeftShift and nine letters follow, keeping ten entries
 * between the Shift keys as in win_row_4.
 */
val dvo_row_4 = listOf(
    KeyModule(FunHold, KeySize(2.25f), NewUsage.KB_LeftShift),
    KeyModule(FuncNumeral, keySize10, NewUsage.KB_Semicolon),
    KeyModule(FuncAlphabet, keySize10, NewUsage.KB_q_and_Q),
    KeyModule(FuncAlphabet, keySize10, NewUsage.KB_j_and_J),
    KeyModule(FuncAlphabet, keySize10, NewUsage.KB_k_and_K),
    KeyModule(FuncAlphabet, keySize10, NewUsage.KB_x_and_X),
    KeyModule(FuncAlphabet, keySize10, NewUsage.KB_b_and_B),
    KeyModule(FuncAlphabet, keySize10, NewUsage.KB_m_and_M),
    KeyModule(FuncAlphabet, keySize10, NewUsage.KB_w_and_W),
    KeyModule(FuncAlphabet, keySize10, NewUsage.KB_v_and_V),
    KeyModule(FuncAlphabet, keySize10, NewUsage.KB_z_and_Z),
    KeyModule(FunHold, KeySize(weight = 2.25f), NewUsage.KB_RightShift),
)

/*
    Bottom modifier rows
 */

val win_row_5 = listOf(
    KeyModule(FunHold, keySize15, NewUsage.KB_LeftControl),
    KeyModule(FunHold, keySize125, NewUsage.KB_LeftGUI),
    KeyModule(FunHold, keySize125, NewUsage.KB_LeftAlt),
    KeyModule(FuncSpace, KeySize(weight = 5.0f), NewUsage.KB_Spacebar),
    KeyModule(FunHold, keySize125, NewUsage.KB_RightAlt),
    KeyModule(FunHold, keySize125, NewUsage.KB_RightGUI),
    KeyModule(FunControl, keySize15, NewUsage.KB_PC_Application),
    KeyModule(FunHold, keySize15, NewUsage.KB_RightControl),
)

/**
 * The modifier order differs from win_row_5: Control, then Alt, then a keySize15 GUI key beside
 * the space bar, all with KB_MAC_ usages. FunHold is used only for modifier keys in this file.
 */
val mac_row_5 = listOf(
    KeyModule(FunHold, keySize125, NewUsage.KB_MAC_LeftControl),
    KeyModule(FunHold, keySize125, NewUsage.KB_MAC_LeftAlt),
    KeyModule(FunHold, keySize15, NewUsage.KB_MAC_LeftGUI),
    KeyModule(FuncSpace, KeySize(weight = 6.5f), NewUsage.KB_Spacebar),
    KeyModule(FunHold, keySize15, NewUsage.KB_MAC_RightGUI),
    KeyModule(FunHold, keySize125, NewUsage.KB_MAC_RightAlt),
    KeyModule(FunHold, keySize125, NewUsage.KB_MAC_RightControl),
)

/**
 * Same key order as win_row_5 but with Android GUI usages and no KB_PC_Application entry; the
 * space bar uses weight 6.5 as in mac_row_5, not 5.0.
 */
val android_row_5 = listOf(
    KeyModule(FunHold, keySize15, NewUsage.KB_LeftControl),
    KeyModule(FunHold, keySize125, NewUsage.KB_Android_LeftGUI),
    KeyModule(FunHold, keySize125, NewUsage.KB_LeftAlt),
    KeyModule(FuncSpace, KeySize(weight = 6.5f), NewUsage.KB_Spacebar),
    KeyModule(FunHold, keySize125, NewUsage.KB_RightAlt),
    KeyModule(FunHold, keySize125, NewUsage.KB_Android_RightGUI),
    KeyModule(FunHold, keySize15, NewUsage.KB_RightControl),
)

/*
    Navigation block and keypad
 */

val win_kp_0 = listOf(
    KeyModule(FunControl, keySize10, NewUsage.KB_PrintScreen),
    KeyModule(FunLed, keySize10, NewUsage.KB_ScrollLock),
    KeyModule(FunControl, keySize10, NewUsage.KB_Pause),
    KeyModule(FuncSpace, SpaceLineSize),
    KeyModule(FuncSpace, keySize10),
    KeyModule(FuncSpace, keySize10),
    KeyModule(FuncSpace, keySize10),
    KeyModule(FuncSpace, keySize10),
)

/**
 * FunLed is used only on the lock keys: KB_CapsLock, KB_ScrollLock and KP_NumLock_and_Clear. The
 * SpaceLineSize entry separates the navigation block from the keypad in every keypad row.
 */
val win_kp_1 = listOf(
    KeyModule(FunControl, keySize10, NewUsage.KB_Insert),
    KeyModule(FunControl, keySize10, NewUsage.KB_Home),
    KeyModule(FunControl, keySize10, NewUsage.KB_PageUp),
    KeyModule(FuncSpace, SpaceLineSize),
    KeyModule(FunLed, keySize10, NewUsage.KP_NumLock_and_Clear),
    KeyModule(FuncSingle, keySize10, NewUsage.KP_Division),
    KeyModule(FuncSingle, keySize10, NewUsage.KP_Multiply),
)

/**
 * The navigation keys here and in win_kp_1 use FunControl, not a keypad function.
 */
val win_kp_2 = listOf(
    KeyModule(FunControl, keySize10, NewUsage.KB_Delete),
    KeyModule(FunControl, keySize10, NewUsage.KB_End),
    KeyModule(FunControl, keySize10, NewUsage.KB_PageDown),
    KeyModule(FuncSpace, SpaceLineSize),
    KeyModule(FuncKeyPad, keySize10, NewUsage.KP_7_and_Home),
    KeyModule(FuncKeyPad, keySize10, NewUsage.KP_8_and_UpArrow),
    KeyModule(FuncKeyPad, keySize10, NewUsage.KP_9_and_PageUp),
)

/**
 * Three keySize10 FuncSpace entries fill the navigation columns, which hold no key in this row.
 */
val win_kp_3 = listOf(
    KeyModule(FuncSpace, keySize10),
    KeyModule(FuncSpace, keySize10),
    KeyModule(FuncSpace, keySize10),
    KeyModule(FuncSpace, SpaceLineSize),
    KeyModule(FuncKeyPad, keySize10, NewUsage.KP_4_and_LeftArrow),
    KeyModule(FuncKeyPad, keySize10, NewUsage.KP_5),
    KeyModule(FuncKeyPad, keySize10, NewUsage.KP_6_and_RightArrow),
)

/**
 * KB_UpArrow sits in the middle column between two keySize10 spaces, above KB_DownArrow in
 * win_kp_5.
 */
val win_kp_4 = listOf(
    KeyModule(FuncSpace, keySize10),
    KeyModule(FunControl, keySize10, NewUsage.KB_UpArrow),
    KeyModule(FuncSpace, keySize10),
    KeyModule(FuncSpace, SpaceLineSize),
    KeyModule(FuncKeyPad, keySize10, NewUsage.KP_1_and_End),
    KeyModule(FuncKeyPad, keySize10, NewUsage.KP_2_and_DownArrow),
    KeyModule(FuncKeyPad, keySize10, NewUsage.KP_3_and_PageDown),
)

/**
 * KP_0_and_Insert is keySize20 and is followed by one keySize10 key, where the rows above have
 * three keySize10 keypad keys.
 */
val win_kp_5 = listOf(
    KeyModule(FunControl, keySize10, NewUsage.KB_LeftArrow),
    KeyModule(FunControl, keySize10, NewUsage.KB_DownArrow),
    KeyModule(FunControl, keySize10, NewUsage.KB_RightArrow),
    KeyModule(FuncSpace, SpaceLineSize),
    KeyModule(FuncKeyPad, keySize20, NewUsage.KP_0_and_Insert),
    KeyModule(FuncKeyPad, keySize10, NewUsage.KP_Period_and_Delete),
)

/**
 * Row 12 holds keypad Minus, Plus and Enter with no SpaceLineSize entry, and every entry passes
 * true as the fourth KeyModule argument.
 */
val win_kp_6 = listOf(
    KeyModule(FuncSingle, keySize10, NewUsage.KP_Minus, true),
    KeyModule(FuncSingle, keySize20, NewUsage.KP_Plus, true),
    KeyModule(FunControl, keySize20, NewUsage.KP_Enter, true),
)

/**
 * F13 to F15 take the slots of PrintScreen, ScrollLock and Pause, and the four trailing keySize10
 * spaces match win_kp_0.
 */
val mac_kp_0 = listOf(
    KeyModule(FunControl, keySize10, NewUsage.KB_MAC_F13),
    KeyModule(FunControl, keySize10, NewUsage.KB_MAC_F14),
    KeyModule(FunControl, keySize10, NewUsage.KB_MAC_F15),
    KeyModule(FuncSpace, SpaceLineSize),
    KeyModule(FuncSpace, keySize10),
    KeyModule(FuncSpace, keySize10),
    KeyModule(FuncSpace, keySize10),
    KeyModule(FuncSpace, keySize10),
)

/**
 * The clear key uses FunControl with KP_MAC_Clear, where win_kp_1 uses FunLed for NumLock.
 * KB_Backspace takes the slot of KB_Insert.
 */
val mac_kp_1 = listOf(
    KeyModule(FunControl, keySize10, NewUsage.KB_Backspace),
    KeyModule(FunControl, keySize10, NewUsage.KB_MAC_Home),
    KeyModule(FunControl, keySize10, NewUsage.KB_MAC_PageUp),
    KeyModule(FuncSpace, SpaceLineSize),
    KeyModule(FunControl, keySize10, NewUsage.KP_MAC_Clear),
    KeyModule(FuncSingle, keySize10, NewUsage.KP_MAC_Equal),
    KeyModule(FuncSingle, keySize10, NewUsage.KP_Division),
)

/**
 * The keypad digits here use FuncSingle with KP_MAC_ usages, where the win rows use FuncKeyPad.
 */
val mac_kp_2 = listOf(
    KeyModule(FunControl, keySize10, NewUsage.KB_MAC_Delete),
    KeyModule(FunControl, keySize10, NewUsage.KB_MAC_End),
    KeyModule(FunControl, keySize10, NewUsage.KB_MAC_PageDown),
    KeyModule(FuncSpace, SpaceLineSize),
    KeyModule(FuncSingle, keySize10, NewUsage.KP_MAC_7),
    KeyModule(FuncSingle, keySize10, NewUsage.KP_MAC_8),
    KeyModule(FuncSingle, keySize10, NewUsage.KP_MAC_9),
)

/**
 * Same gap pattern as win_kp_3, with FuncSingle entries and KP_MAC digit usages.
 */
val mac_kp_3 = listOf(
    KeyModule(FuncSpace, keySize10),
    KeyModule(FuncSpace, keySize10),
    KeyModule(FuncSpace, keySize10),
    KeyModule(FuncSpace, SpaceLineSize),
    KeyModule(FuncSingle, keySize10, NewUsage.KP_MAC_4),
    KeyModule(FuncSingle, keySize10, NewUsage.KP_MAC_5),
    KeyModule(FuncSingle, keySize10, NewUsage.KP_MAC_6),
)

/**
 * The arrow keys use KB_UpArrow and the other plain KB_ arrow usages, while the navigation keys in
 * mac_kp_1 and mac_kp_2 use KB_MAC_ usages.
 */
val mac_kp_4 = listOf(
    KeyModule(FuncSpace, keySize10),
    KeyModule(FunControl, keySize10, NewUsage.KB_UpArrow),
    KeyModule(FuncSpace, keySize10),
    KeyModule(FuncSpace, SpaceLineSize),
    KeyModule(FuncSingle, keySize10, NewUsage.KP_MAC_1),
    KeyModule(FuncSingle, keySize10, NewUsage.KP_MAC_2),
    KeyModule(FuncSingle, keySize10, NewUsage.KP_MAC_3),
)

/**
 * Mirrors win_kp_5 in shape, with a keySize20 KP_MAC_0 and FuncSingle in place of FuncKeyPad.
 */
val mac_kp_5 = listOf(
    KeyModule(FunControl, keySize10, NewUsage.KB_LeftArrow),
    KeyModule(FunControl, keySize10, NewUsage.KB_DownArrow),
    KeyModule(FunControl, keySize10, NewUsage.KB_RightArrow),
    KeyModule(FuncSpace, SpaceLineSize),
    KeyModule(FuncSingle, keySize20, NewUsage.KP_MAC_0),
    KeyModule(FuncSingle, keySize10, NewUsage.KP_MAC_Period),
)

/**
 * Has four entries where win_kp_6 has three: KP_Multiply sits here because mac_kp_1 uses its slots
 * for Clear, Equal and Division, and KP_Plus is keySize10 rather than keySize20.
 */
val mac_kp_6 = listOf(
    KeyModule(FuncSingle, keySize10, NewUsage.KP_Multiply, true),
    KeyModule(FuncSingle, keySize10, NewUsage.KP_Minus, true),
    KeyModule(FuncSingle, keySize10, NewUsage.KP_Plus, true),
    KeyModule(FunControl, keySize20, NewUsage.KP_MAC_Enter, true),
)

/*
    Consumer control keys
 */

val win_ke_0 = listOf(
    KeyModule(FuncSlider, KeySize(weight = 3.0f), NewUsage.Slider_DisplayBrightness),
    KeyModule(FuncSpace, KeySize(weight = 3.0f)),
)

/**
 * KB_Mute sits left of the volume slider, and a keySize20 space ends the row.
 */
val win_ke_1 = listOf(
    KeyModule(FuncSingle, keySize10, NewUsage.CS_Mute),
    KeyModule(FuncSlider, KeySize(weight = 3.0f), NewUsage.Slider_Volume),
    KeyModule(FuncSpace, keySize20),
)

/**
 * Six transport keys with no spacer; Mac hosts get this row too, and only Android has its own row
 * 15.
 */
val win_ke_2 = listOf(
    KeyModule(FuncSingle, keySize10, NewUsage.CS_Stop),
    KeyModule(FuncSingle, keySize10, NewUsage.CS_Scan_Pre_Track),
    KeyModule(FuncSingle, keySize10, NewUsage.CS_Fast_Rewind),
    KeyModule(FuncSingle, keySize10, NewUsage.CS_Play_Pause),
    KeyModule(FuncSingle, keySize10, NewUsage.CS_Fast_Forward),
    KeyModule(FuncSingle, keySize10, NewUsage.CS_Scan_Next_Track),
)

/**
 * Five browser-control keys followed by one keySize10 space.
 */
val win_ke_3 = listOf(
    KeyModule(FuncSingle, keySize10, NewUsage.CS_AC_InternetHome),
    KeyModule(FuncSingle, keySize10, NewUsage.CS_AC_Back),
    KeyModule(FuncSingle, keySize10, NewUsage.CS_AC_Forward),
    KeyModule(FuncSingle, keySize10, NewUsage.CS_AC_Refresh),
    KeyModule(FuncSingle, keySize10, NewUsage.CS_AC_Stop),
    KeyModule(FuncSpace, keySize10),
)

/**
 * Sends CS_AL_MachineBrowser in the second slot, where android_ke_4 sends CS_AL_InternetBrowser.
 */
val win_ke_4 = listOf(
    KeyModule(FuncSingle, keySize10, NewUsage.CS_AC_Search),
    KeyModule(FuncSingle, keySize10, NewUsage.CS_AL_MachineBrowser),
    KeyModule(FuncSingle, keySize10, NewUsage.CS_AL_Mail),
    KeyModule(FuncSingle, keySize10, NewUsage.CS_AL_Calculator),
    KeyModule(FuncSpace, KeySize(weight = 2.0f)),
)

/**
 * Four keySize10 spaces push the sleep and power-down keys to the right end of the row.
 */
val win_ke_5 = listOf(
    KeyModule(FuncSpace, keySize10),
    KeyModule(FuncSpace, keySize10),
    KeyModule(FuncSpace, keySize10),
    KeyModule(FuncSpace, keySize10),
    KeyModule(FuncSingle, keySize10, NewUsage.CS_GD_SystemSleep),
    KeyModule(FuncSingle, keySize10, NewUsage.CS_GD_SystemPowerDown),
)

/**
 * Two window-overview keys followed by a weight 4.0 space.
 */
val mac_ke_3 = listOf(
    KeyModule(FuncSingle, keySize10, NewUsage.CS_AC_ShowAllWindows),
    KeyModule(FuncSingle, keySize10, NewUsage.CS_AC_ShowAllApplications),
    KeyModule(FuncSpace, KeySize(weight = 4.0f)),
)

/**
 * Only the search key, followed by a weight 5.0 space.
 */
val mac_ke_4 = listOf(
    KeyModule(FuncSingle, keySize10, NewUsage.CS_AC_Search),
    KeyModule(FuncSpace, KeySize(weight = 5.0f)),
)

/**
 * CS_Menu sits in the second slot and CS_Power at the end, with keySize10 spaces around them.
 */
val mac_ke_5 = listOf(
    KeyModule(FuncSpace, keySize10),
    KeyModule(FuncSingle, keySize10, NewUsage.CS_Menu),
    KeyModule(FuncSpace, keySize10),
    KeyModule(FuncSpace, keySize10),
    KeyModule(FuncSpace, keySize10),
    KeyModule(FuncSingle, keySize10, NewUsage.CS_Power),
)

/**
 * Four transport keys without the track-skip usages that win_ke_2 has, followed by a keySize20
 * space.
 */
val android_ke_2 = listOf(
    KeyModule(FuncSingle, keySize10, NewUsage.CS_Stop),
    KeyModule(FuncSingle, keySize10, NewUsage.CS_Fast_Rewind),
    KeyModule(FuncSingle, keySize10, NewUsage.CS_Play_Pause),
    KeyModule(FuncSingle, keySize10, NewUsage.CS_Fast_Forward),
    KeyModule(FuncSpace, keySize20),
)

/**
 * Cut, copy and paste keys followed by a weight 3.0 space.
 */
val android_ke_3 = listOf(
    KeyModule(FuncSingle, keySize10, NewUsage.CS_AC_Cut),
    KeyModule(FuncSingle, keySize10, NewUsage.CS_AC_Copy),
    KeyModule(FuncSingle, keySize10, NewUsage.CS_AC_Paste),
    KeyModule(FuncSpace, KeySize(weight = 3.0f)),
)

/**
 * Same shape as win_ke_4 apart from the browser usage in the second slot.
 */
val android_ke_4 = listOf(
    KeyModule(FuncSingle, keySize10, NewUsage.CS_AC_Search),
    KeyModule(FuncSingle, keySize10, NewUsage.CS_AL_InternetBrowser),
    KeyModule(FuncSingle, keySize10, NewUsage.CS_AL_Mail),
    KeyModule(FuncSingle, keySize10, NewUsage.CS_AL_Calculator),
    KeyModule(FuncSpace, KeySize(weight = 2.0f)),
)

/**
 * Four Android navigation keys, one keySize10 space, then CS_Power at the right end.
 */
val android_ke_5 = listOf(
    KeyModule(FuncSingle, keySize10, NewUsage.CS_Android_Back),
    KeyModule(FuncSingle, keySize10, NewUsage.CS_Android_Home),
    KeyModule(FuncSingle, keySize10, NewUsage.CS_Android_Menu),
    KeyModule(FuncSingle, keySize10, NewUsage.CS_Android_Pick),
    KeyModule(FuncSpace, keySize10),
    KeyModule(FuncSingle, keySize10, NewUsage.CS_Power),
)
