/*
 * Builds the key lists for every on-screen keyboard layout, one list of KeyModule entries per row.
 * Each public function takes a row index and returns a new list in left-to-right order, or an
 * empty list for an index it does not handle: 0..5 for the main layouts, 0..1 for the pads. Main
 * layouts share their top and bottom rows through private helpers, one pair for the win_ functions
 * and one for the ios_ functions, and every entry reuses the KeySize instances declared at the
 * top. The leading number of each entry is one of the KEYTYPE values, which KeyPara.viewUpdate
 * turns into blank, text, icon or LED rendering.
 */
package com.velvilio.emulkeyboard.keypara

import com.velvilio.emulkeyboard.hid.HidUsage

/**
 * viewUpdate clears text and icon for this type and leaves textNow null; the pad lists use it with
 * Reserved_0 for gaps.
 */
const val KEYTYPE_SPACE = 0;//0 only blank
/**
 * Shows only the label getTextRes picks for the shift status, never an icon.
 */
const val KEYTYPE_WORD_ONLY = 1;//1 only text
/**
 * If getImageRes yields a resource, the icon alone is shown, centered, and the text is dropped;
 * with no resource the label is shown instead.
 */
const val KEYTYPE_WORD_OR_IMAGE = 2;//2 text or image mutual
/**
 * Label and icon side by side, centered as a group; the icon sits left of the text except on Tab,
 * where it goes right.
 */
const val KEYTYPE_WORD_AND_IMAGE = 3;//3 text and image
/**
 * Same as text-only, plus the button's activated state copied from KeyPara.isLedOn; CapsLock in
 * every main layout and NumLock and ScrollLock in the win_ pads use it.
 */
const val KEYTYPE_WORD_WITH_LED = 4;//4 led button

/**
 * Holds no mutable state: each call builds a new list, so two calls for the same row return
 * separate lists whose KeyModule entries share only KeySize instances.
 */
object KeyboardButton{
    /**
     * Shared sizes, all one row and one col except keySize12 and keySize21. Heights are 36 for the
     * top function row and 48 elsewhere; key widths are multiples of 12 (48, 60, 72, 84, 108, 192,
     * 228), so each row's width is a sum of these.
     */
    private val keySize128 = KeySize(48, 36, 1, 1)
    private val keySize188 = KeySize(72, 36, 1, 1)
    private val keySize1212 = KeySize(48, 48, 1, 1)
    private val keySize1512 = KeySize(60, 48, 1, 1)
    private val keySize1812 = KeySize(72, 48, 1, 1)
    private val keySize2112 = KeySize(84, 48, 1, 1)
    private val keySize2712 = KeySize(108, 48, 1, 1)
    private val keySize4812 = KeySize(192, 48, 1, 1)
    private val keySize5712 = KeySize(228, 48, 1, 1)
    /**
     * Double-height 48 × 96 size with col 2; used for keypad Plus and Enter in the win_ pads and
     * for Enter alone in ios_pad.
     */
    private val keySize12 = KeySize(48, 96, 1, 2)
    /**
     * Double-width 96 × 48 size with row 2; used only for keypad 0.
     */
    private val keySize21 = KeySize(96, 48, 2, 1)
    /**
     * Narrow 8-unit gaps between pad clusters: the 36-high one in the pad top rows, the 48-high
     * one in row 1.
     */
    private val spaceSize28 = KeySize(8, 36, 1, 1)
    private val spaceSize212 = KeySize(8, 48, 1, 1)

    /**
     * Function row for the win_ layouts: Escape at 72 plus thirteen 48-wide keys, 72 + 13 × 48 =
     * 696, the same total every main row below reaches, all 36 high.
     */
    private fun win_row_first(kbList: ArrayList<KeyModule>) {
        kbList.add(KeyModule(1, keySize188, HidUsage.KB_Escape))
        // F1–F4 carry no second usage; F5–F12 below each pair the F key with a consumer media or
        // volume usage.
        kbList.add(KeyModule(2, keySize128, HidUsage.KB_F1))
        kbList.add(KeyModule(2, keySize128, HidUsage.KB_F2))
        kbList.add(KeyModule(2, keySize128, HidUsage.KB_F3))
        kbList.add(KeyModule(2, keySize128, HidUsage.KB_F4))
        // The ios_ function row swaps these roles: there the consumer usage leads and F7–F12
        // become the second usage.
        kbList.add(KeyModule(2, keySize128, HidUsage.KB_F5,HidUsage.CS_Scan_Pre_Track))
        kbList.add(KeyModule(2, keySize128, HidUsage.KB_F6,HidUsage.CS_Fast_Rewind))
        kbList.add(KeyModule(2, keySize128, HidUsage.KB_F7,HidUsage.CS_Play_Pause))
        kbList.add(KeyModule(2, keySize128, HidUsage.KB_F8,HidUsage.CS_Fast_Forward))
        kbList.add(KeyModule(2, keySize128, HidUsage.KB_F9,HidUsage.CS_Scan_Next_Track))
        kbList.add(KeyModule(2, keySize128, HidUsage.KB_F10,HidUsage.CS_Mute))
        kbList.add(KeyModule(2, keySize128, HidUsage.KB_F11,HidUsage.CS_Volume_Down))
        kbList.add(KeyModule(2, keySize128, HidUsage.KB_F12,HidUsage.CS_Volume_Up))
        // Thirteenth key after Escape, holding the row at 696; the ios_ row puts CS_Eject in this
        // slot.
        kbList.add(KeyModule(2, keySize128, HidUsage.Reserved_Info))
    }


    /**
     * Bottom row for the win_ layouts: 72 + 60 × 3 + 192 + 60 × 3 + 72 = 696. Reserved_Fn sits
     * second, between LeftControl and LeftGUI, and the two GUI keys and the application key are
     * type 2, so an icon can replace their label.
     */
    private fun win_row_last(kbList: ArrayList<KeyModule>) {
        kbList.add(KeyModule(1, keySize1812, HidUsage.KB_LeftControl))
        kbList.add(KeyModule(1, keySize1512, HidUsage.Reserved_Fn))
        kbList.add(KeyModule(2, keySize1512, HidUsage.KB_LeftGUI))
        kbList.add(KeyModule(1, keySize1512, HidUsage.KB_LeftAlt))
        // Spacebar at 192, four times a standard 48 key.
        kbList.add(KeyModule(1, keySize4812, HidUsage.KB_Spacebar))
        kbList.add(KeyModule(1, keySize1512, HidUsage.KB_RightAlt))
        kbList.add(KeyModule(2, keySize1512, HidUsage.KB_RightGUI))
        kbList.add(KeyModule(2, keySize1512, HidUsage.KB_PC_Application))
        kbList.add(KeyModule(1, keySize1812, HidUsage.KB_RightControl))
    }

    /**
     * US layout for the win_ family, rows 0..5; any other row gives an empty list because the when
     * has no else.
     */
    fun win_us(row: Int): List<KeyModule> {
        val list = ArrayList<KeyModule>()
        when (row) {
            0 -> {
                win_row_first(list)
            }
            1 -> {
                // Number row: thirteen 48-wide keys and a 72-wide Backspace, 13 × 48 + 72 = 696.
                list.add(KeyModule(1, keySize1212, HidUsage.KB_GraveAccent))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_1_and_Symbol))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_2_and_Symbol))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_3_and_Symbol))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_4_and_Symbol))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_5_and_Symbol))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_6_and_Symbol))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_7_and_Symbol))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_8_and_Symbol))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_9_and_Symbol))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_0_and_Symbol))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_Minus))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_Equal_and_Plus))
                // Backspace is text-only type 1 here; win_eur and the ios_ layouts make it type 2.
                list.add(KeyModule(1, keySize1812, HidUsage.KB_Backspace))
            }
            2 -> {
                // Tab at 72 plus thirteen 48-wide keys (ten letters, two brackets, then KB_Slash)
                // gives 696.
                list.add(KeyModule(1, keySize1812, HidUsage.KB_Tab))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_q_and_Q))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_w_and_W))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_e_and_E))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_r_and_R))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_t_and_T))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_y_and_Y))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_u_and_U))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_i_and_I))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_o_and_O))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_p_and_P))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_Bracket_Left))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_Bracket_Right))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_Slash))
            }
            3 -> {
                // CapsLock uses the LED type, so its button follows isLedOn. With Return the row
                // is 84 + 11 × 48 + 84 = 696.
                list.add(KeyModule(4, keySize2112, HidUsage.KB_CapsLock))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_a_and_A))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_s_and_S))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_d_and_D))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_f_and_F))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_g_and_G))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_h_and_H))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_j_and_J))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_k_and_K))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_l_and_L))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_Semicolon))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_Quotation))
                // Return at 84 mirrors CapsLock, closing the row at 696.
                list.add(KeyModule(1, keySize2112, HidUsage.KB_Return))
            }
            4 -> {
                // Both Shifts are type 3, label plus icon, 108 wide: 108 + 10 × 48 + 108 = 696.
                list.add(KeyModule(3, keySize2712, HidUsage.KB_LeftShift))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_z_and_Z))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_x_and_X))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_c_and_C))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_v_and_V))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_b_and_B))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_n_and_N))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_m_and_M))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_Comma))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_Period))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_Division))
                list.add(KeyModule(3, keySize2712, HidUsage.KB_RightShift))
            }
            // Shared bottom row, used unchanged by win_colemak, win_dvorak and win_eur as well.
            5 -> {
                win_row_last(list)
            }
        }
        return list
    }

    /**
     * Colemak for the win_ family: rows 0, 1 and 5 match win_us, and rows 2–4 keep win_us's key
     * types and sizes, changing only which letter usage sits in each slot, so every row still
     * totals 696.
     */
    fun win_colemak(row: Int): List<KeyModule> {
        val list = ArrayList<KeyModule>()
        when (row) {
            0 -> {
                win_row_first(list)
            }
            1 -> {
                list.add(KeyModule(1, keySize1212, HidUsage.KB_GraveAccent))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_1_and_Symbol))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_2_and_Symbol))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_3_and_Symbol))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_4_and_Symbol))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_5_and_Symbol))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_6_and_Symbol))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_7_and_Symbol))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_8_and_Symbol))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_9_and_Symbol))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_0_and_Symbol))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_Minus))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_Equal_and_Plus))
                list.add(KeyModule(1, keySize1812, HidUsage.KB_Backspace))
            }
            2 -> {
                list.add(KeyModule(1, keySize1812, HidUsage.KB_Tab))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_q_and_Q))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_w_and_W))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_f_and_F))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_p_and_P))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_g_and_G))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_j_and_J))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_l_and_L))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_u_and_U))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_y_and_Y))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_Semicolon))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_Bracket_Left))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_Bracket_Right))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_Slash))
            }
            3 -> {
                list.add(KeyModule(4, keySize2112, HidUsage.KB_CapsLock))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_a_and_A))
                // Home row letters A R S T D H N E I O; Semicolon now sits on the row above.
                list.add(KeyModule(1, keySize1212, HidUsage.KB_r_and_R))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_s_and_S))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_t_and_T))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_d_and_D))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_h_and_H))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_n_and_N))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_e_and_E))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_i_and_I))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_o_and_O))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_Quotation))
                list.add(KeyModule(1, keySize2112, HidUsage.KB_Return))
            }
            4 -> {
                list.add(KeyModule(3, keySize2712, HidUsage.KB_LeftShift))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_z_and_Z))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_x_and_X))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_c_and_C))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_v_and_V))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_b_and_B))
                // K takes the slot that holds N in win_us, since N has moved to the home row.
                list.add(KeyModule(1, keySize1212, HidUsage.KB_k_and_K))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_m_and_M))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_Comma))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_Period))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_Division))
                list.add(KeyModule(3, keySize2712, HidUsage.KB_RightShift))
            }
            5 -> {
                win_row_last(list)
            }
        }
        return list
    }

    /**
     * Dvorak for the win_ family: rows 0 and 5 are shared, while rows 1–4 move punctuation as well
     * as letters; slot widths and types still match win_us row by row.
     */
    fun win_dvorak(row: Int): List<KeyModule> {
        val list = ArrayList<KeyModule>()
        when (row) {
            0 -> {
                win_row_first(list)
            }
            1 -> {
                list.add(KeyModule(1, keySize1212, HidUsage.KB_GraveAccent))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_1_and_Symbol))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_2_and_Symbol))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_3_and_Symbol))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_4_and_Symbol))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_5_and_Symbol))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_6_and_Symbol))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_7_and_Symbol))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_8_and_Symbol))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_9_and_Symbol))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_0_and_Symbol))
                // Brackets replace Minus and Equal_and_Plus at the end of the number row.
                list.add(KeyModule(1, keySize1212, HidUsage.KB_Bracket_Left))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_Bracket_Right))
                list.add(KeyModule(1, keySize1812, HidUsage.KB_Backspace))
            }
            2 -> {
                list.add(KeyModule(1, keySize1812, HidUsage.KB_Tab))
                // Quotation, Comma and Period fill the first three slots after Tab.
                list.add(KeyModule(1, keySize1212, HidUsage.KB_Quotation))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_Comma))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_Period))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_p_and_P))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_y_and_Y))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_f_and_F))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_g_and_G))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_c_and_C))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_r_and_R))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_l_and_L))
                // Division and Equal_and_Plus take the bracket slots; KB_Slash stays last.
                list.add(KeyModule(1, keySize1212, HidUsage.KB_Division))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_Equal_and_Plus))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_Slash))
            }
            3 -> {
                list.add(KeyModule(4, keySize2112, HidUsage.KB_CapsLock))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_a_and_A))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_o_and_O))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_e_and_E))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_u_and_U))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_i_and_I))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_d_and_D))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_h_and_H))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_t_and_T))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_n_and_N))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_s_and_S))
                // Minus moves to the slot that holds Quotation in win_us.
                list.add(KeyModule(1, keySize1212, HidUsage.KB_Minus))
                list.add(KeyModule(1, keySize2112, HidUsage.KB_Return))
            }
            4 -> {
                list.add(KeyModule(3, keySize2712, HidUsage.KB_LeftShift))
                // Semicolon opens the bottom row, which still holds ten 48-wide keys between the
                // Shifts; Comma, Period and Division have moved to row 2.
                list.add(KeyModule(1, keySize1212, HidUsage.KB_Semicolon))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_q_and_Q))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_j_and_J))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_k_and_K))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_x_and_X))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_b_and_B))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_m_and_M))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_w_and_W))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_v_and_V))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_z_and_Z))
                list.add(KeyModule(3, keySize2712, HidUsage.KB_RightShift))
            }
            5 -> {
                win_row_last(list)
            }
        }
        return list
    }

    /**
     * European variant of win_us: the same usages in rows 0–3, but Backspace, Return and both
     * Shifts become type 2, and row 4 gains KB_NonUs_Slash_Right by narrowing LeftShift.
     */
    fun win_eur(row: Int): List<KeyModule> {
        val list = ArrayList<KeyModule>()
        when (row) {
            0 -> {
                win_row_first(list)
            }
            1 -> {
                list.add(KeyModule(1, keySize1212, HidUsage.KB_GraveAccent))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_1_and_Symbol))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_2_and_Symbol))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_3_and_Symbol))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_4_and_Symbol))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_5_and_Symbol))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_6_and_Symbol))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_7_and_Symbol))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_8_and_Symbol))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_9_and_Symbol))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_0_and_Symbol))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_Minus))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_Equal_and_Plus))
                // Type 2 here against 1 in win_us: an icon, when getImageRes finds one, replaces
                // the label.
                list.add(KeyModule(2, keySize1812, HidUsage.KB_Backspace))
            }
            2 -> {
                list.add(KeyModule(1, keySize1812, HidUsage.KB_Tab))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_q_and_Q))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_w_and_W))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_e_and_E))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_r_and_R))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_t_and_T))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_y_and_Y))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_u_and_U))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_i_and_I))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_o_and_O))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_p_and_P))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_Bracket_Left))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_Bracket_Right))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_Slash))
            }
            3 -> {
                list.add(KeyModule(4, keySize2112, HidUsage.KB_CapsLock))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_a_and_A))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_s_and_S))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_d_and_D))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_f_and_F))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_g_and_G))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_h_and_H))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_j_and_J))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_k_and_K))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_l_and_L))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_Semicolon))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_Quotation))
                // Return becomes type 2 in the European layouts.
                list.add(KeyModule(2, keySize2112, HidUsage.KB_Return))
            }
            4 -> {
                // LeftShift shrinks from 108 to 60, and the extra 48 key restores 108, so 60 + 11
                // × 48 + 108 = 696.
                list.add(KeyModule(2, keySize1512, HidUsage.KB_LeftShift))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_NonUs_Slash_Right))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_z_and_Z))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_x_and_X))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_c_and_C))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_v_and_V))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_b_and_B))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_n_and_N))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_m_and_M))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_Comma))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_Period))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_Division))
                list.add(KeyModule(2, keySize2712, HidUsage.KB_RightShift))
            }
            5 -> {
                win_row_last(list)
            }
        }
        return list
    }

    /* IOS */
    private fun ios_row_first(kbList: ArrayList<KeyModule>) {
        // Function row for the ios_ layouts, 72 + 13 × 48 = 696 as in the win_ row: ScrollLock and
        // Pause lead F1 and F2, F3–F6 stand alone, and consumer usages lead the last six slots
        // with F7–F12 as their second usage.
        kbList.add(KeyModule(1, keySize188, HidUsage.KB_Escape))
        kbList.add(KeyModule(2, keySize128, HidUsage.KB_ScrollLock,HidUsage.KB_F1))
        kbList.add(KeyModule(2, keySize128, HidUsage.KB_Pause,HidUsage.KB_F2 ))
        kbList.add(KeyModule(2, keySize128, HidUsage.KB_F3))
        kbList.add(KeyModule(2, keySize128, HidUsage.KB_F4))
        kbList.add(KeyModule(2, keySize128, HidUsage.KB_F5))
        kbList.add(KeyModule(2, keySize128, HidUsage.KB_F6))
        // Reversed pairing from win_row_first, where the F key leads and the consumer usage is
        // second.
        kbList.add(KeyModule(2, keySize128, HidUsage.CS_Fast_Rewind,HidUsage.KB_F7))
        kbList.add(KeyModule(2, keySize128, HidUsage.CS_Play_Pause,HidUsage.KB_F8))
        kbList.add(KeyModule(2, keySize128, HidUsage.CS_Fast_Forward,HidUsage.KB_F9))
        kbList.add(KeyModule(2, keySize128, HidUsage.CS_Mute,HidUsage.KB_F10))
        kbList.add(KeyModule(2, keySize128, HidUsage.CS_Volume_Down,HidUsage.KB_F11))
        kbList.add(KeyModule(2, keySize128, HidUsage.CS_Volume_Up,HidUsage.KB_F12))
        // Eject fills the thirteenth slot, where the win_ row has Reserved_Info.
        kbList.add(KeyModule(2, keySize128, HidUsage.CS_Eject  ))
    }


    /**
     * Bottom row for the ios_ layouts: Reserved_Fn first, then Control, Alt and GUI on each side
     * of the Spacebar; 60 + 72 + 60 + 72 + 228 + 72 + 60 + 72 = 696. There is no application key,
     * and every key is type 1.
     */
    private fun ios_row_last(kbList: ArrayList<KeyModule>) {
        kbList.add(KeyModule(1, keySize1512, HidUsage.Reserved_Fn))
        kbList.add(KeyModule(1, keySize1812, HidUsage.KB_LeftControl))
        kbList.add(KeyModule(1, keySize1512, HidUsage.KB_LeftAlt))
        kbList.add(KeyModule(1, keySize1812, HidUsage.KB_LeftGUI))
        // 228 here against 192 in win_row_last: with one key fewer in the row, the Spacebar takes
        // up the width to reach 696.
        kbList.add(KeyModule(1, keySize5712, HidUsage.KB_Spacebar))
        kbList.add(KeyModule(1, keySize1812, HidUsage.KB_RightGUI))
        kbList.add(KeyModule(1, keySize1512, HidUsage.KB_RightAlt))
        kbList.add(KeyModule(1, keySize1812, HidUsage.KB_RightControl))
    }

    /**
     * US layout for the ios_ family: rows 1–4 list the same usages as win_us, with two
     * differences: Backspace is type 2 and carries KB_Delete as a second usage, and both Shifts
     * are type 1.
     */
    fun ios_us(row: Int): List<KeyModule> {
        val list = ArrayList<KeyModule>()
        when (row) {
            0 -> {
                ios_row_first(list)
            }
            1 -> {
                list.add(KeyModule(1, keySize1212, HidUsage.KB_GraveAccent))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_1_and_Symbol))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_2_and_Symbol))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_3_and_Symbol))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_4_and_Symbol))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_5_and_Symbol))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_6_and_Symbol))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_7_and_Symbol))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_8_and_Symbol))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_9_and_Symbol))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_0_and_Symbol))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_Minus))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_Equal_and_Plus))
                // The only key in the ios_ number rows with a second usage.
                list.add(KeyModule(2, keySize1812, HidUsage.KB_Backspace, HidUsage.KB_Delete))
            }
            2 -> {
                list.add(KeyModule(1, keySize1812, HidUsage.KB_Tab))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_q_and_Q))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_w_and_W))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_e_and_E))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_r_and_R))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_t_and_T))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_y_and_Y))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_u_and_U))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_i_and_I))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_o_and_O))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_p_and_P))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_Bracket_Left))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_Bracket_Right))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_Slash))
            }
            3 -> {
                list.add(KeyModule(4, keySize2112, HidUsage.KB_CapsLock))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_a_and_A))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_s_and_S))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_d_and_D))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_f_and_F))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_g_and_G))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_h_and_H))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_j_and_J))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_k_and_K))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_l_and_L))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_Semicolon))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_Quotation))
                list.add(KeyModule(1, keySize2112, HidUsage.KB_Return))
            }
            4 -> {
                // Type 1 here against type 3 in win_us, so the Shift shows a label without an
                // icon; width stays 108.
                list.add(KeyModule(1, keySize2712, HidUsage.KB_LeftShift))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_z_and_Z))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_x_and_X))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_c_and_C))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_v_and_V))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_b_and_B))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_n_and_N))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_m_and_M))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_Comma))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_Period))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_Division))
                list.add(KeyModule(1, keySize2712, HidUsage.KB_RightShift))
            }
            5 -> {
                ios_row_last(list)
            }
        }
        return list
    }

    /**
     * Colemak for the ios_ family: letter slots as in win_colemak, combined with the ios_ function
     * and bottom rows, the Backspace/Delete pairing and the type-1 Shifts of ios_us.
     */
    fun ios_colemak(row: Int): List<KeyModule> {
        val list = ArrayList<KeyModule>()
        when (row) {
            0 -> {
                ios_row_first(list)
            }
            1 -> {
                list.add(KeyModule(1, keySize1212, HidUsage.KB_GraveAccent))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_1_and_Symbol))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_2_and_Symbol))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_3_and_Symbol))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_4_and_Symbol))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_5_and_Symbol))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_6_and_Symbol))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_7_and_Symbol))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_8_and_Symbol))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_9_and_Symbol))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_0_and_Symbol))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_Minus))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_Equal_and_Plus))
                list.add(KeyModule(2, keySize1812, HidUsage.KB_Backspace, HidUsage.KB_Delete))
            }
            2 -> {
                list.add(KeyModule(1, keySize1812, HidUsage.KB_Tab))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_q_and_Q))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_w_and_W))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_f_and_F))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_p_and_P))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_g_and_G))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_j_and_J))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_l_and_L))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_u_and_U))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_y_and_Y))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_Semicolon))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_Bracket_Left))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_Bracket_Right))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_Slash))
            }
            3 -> {
                list.add(KeyModule(4, keySize2112, HidUsage.KB_CapsLock))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_a_and_A))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_r_and_R))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_s_and_S))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_t_and_T))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_d_and_D))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_h_and_H))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_n_and_N))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_e_and_E))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_i_and_I))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_o_and_O))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_Quotation))
                list.add(KeyModule(1, keySize2112, HidUsage.KB_Return))
            }
            4 -> {
                // Text-only 108-wide Shift, as in ios_us.
                list.add(KeyModule(1, keySize2712, HidUsage.KB_LeftShift))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_z_and_Z))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_x_and_X))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_c_and_C))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_v_and_V))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_b_and_B))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_k_and_K))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_m_and_M))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_Comma))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_Period))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_Division))
                list.add(KeyModule(1, keySize2712, HidUsage.KB_RightShift))
            }
            5 -> {
                ios_row_last(list)
            }
        }
        return list
    }

    /**
     * Dvorak for the ios_ family: letter and punctuation slots as in win_dvorak, with the ios_
     * rows 0 and 5, Backspace paired with KB_Delete, and type-1 Shifts.
     */
    fun ios_dvorak(row: Int): List<KeyModule> {
        val list = ArrayList<KeyModule>()
        when (row) {
            0 -> {
                ios_row_first(list)
            }
            1 -> {
                list.add(KeyModule(1, keySize1212, HidUsage.KB_GraveAccent))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_1_and_Symbol))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_2_and_Symbol))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_3_and_Symbol))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_4_and_Symbol))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_5_and_Symbol))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_6_and_Symbol))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_7_and_Symbol))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_8_and_Symbol))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_9_and_Symbol))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_0_and_Symbol))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_Bracket_Left))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_Bracket_Right))
                list.add(KeyModule(2, keySize1812, HidUsage.KB_Backspace, HidUsage.KB_Delete))
            }
            2 -> {
                list.add(KeyModule(1, keySize1812, HidUsage.KB_Tab))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_Quotation))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_Comma))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_Period))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_p_and_P))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_y_and_Y))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_f_and_F))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_g_and_G))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_c_and_C))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_r_and_R))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_l_and_L))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_Division))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_Equal_and_Plus))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_Slash))
            }
            3 -> {
                list.add(KeyModule(4, keySize2112, HidUsage.KB_CapsLock))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_a_and_A))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_o_and_O))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_e_and_E))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_u_and_U))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_i_and_I))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_d_and_D))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_h_and_H))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_t_and_T))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_n_and_N))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_s_and_S))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_Minus))
                list.add(KeyModule(1, keySize2112, HidUsage.KB_Return))
            }
            4 -> {
                // Semicolon opens the row as in win_dvorak; the Shifts here are type 1.
                list.add(KeyModule(1, keySize2712, HidUsage.KB_LeftShift))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_Semicolon))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_q_and_Q))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_j_and_J))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_k_and_K))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_x_and_X))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_b_and_B))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_m_and_M))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_w_and_W))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_v_and_V))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_z_and_Z))
                list.add(KeyModule(1, keySize2712, HidUsage.KB_RightShift))
            }
            5 -> {
                ios_row_last(list)
            }
        }
        return list
    }

    /**
     * European layout for the ios_ family; rows 1–4 repeat win_eur, including KB_NonUs_Slash_Right
     * and the narrowed 60-wide LeftShift, with Backspace also paired with KB_Delete.
     */
    fun ios_eur(row: Int): List<KeyModule> {
        val list = ArrayList<KeyModule>()
        when (row) {
            0 -> {
                ios_row_first(list)
            }
            1 -> {
                list.add(KeyModule(1, keySize1212, HidUsage.KB_GraveAccent))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_1_and_Symbol))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_2_and_Symbol))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_3_and_Symbol))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_4_and_Symbol))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_5_and_Symbol))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_6_and_Symbol))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_7_and_Symbol))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_8_and_Symbol))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_9_and_Symbol))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_0_and_Symbol))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_Minus))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_Equal_and_Plus))
                // Combines win_eur's type 2 with the ios_ KB_Delete pairing.
                list.add(KeyModule(2, keySize1812, HidUsage.KB_Backspace, HidUsage.KB_Delete))
            }
            2 -> {
                list.add(KeyModule(1, keySize1812, HidUsage.KB_Tab))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_q_and_Q))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_w_and_W))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_e_and_E))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_r_and_R))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_t_and_T))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_y_and_Y))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_u_and_U))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_i_and_I))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_o_and_O))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_p_and_P))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_Bracket_Left))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_Bracket_Right))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_Slash))
            }
            3 -> {
                list.add(KeyModule(4, keySize2112, HidUsage.KB_CapsLock))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_a_and_A))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_s_and_S))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_d_and_D))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_f_and_F))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_g_and_G))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_h_and_H))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_j_and_J))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_k_and_K))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_l_and_L))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_Semicolon))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_Quotation))
                list.add(KeyModule(2, keySize2112, HidUsage.KB_Return))
            }
            4 -> {
                // Type 2, as in win_eur and unlike the type-1 Shifts of ios_us; 60 + 11 × 48 + 108
                // = 696.
                list.add(KeyModule(2, keySize1512, HidUsage.KB_LeftShift))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_NonUs_Slash_Right))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_z_and_Z))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_x_and_X))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_c_and_C))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_v_and_V))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_b_and_B))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_n_and_N))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_m_and_M))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_Comma))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_Period))
                list.add(KeyModule(1, keySize1212, HidUsage.KB_Division))
                list.add(KeyModule(2, keySize2712, HidUsage.KB_RightShift))
            }
            5 -> {
                ios_row_last(list)
            }
        }
        return list
    }

    /**
     * Navigation and keypad block for the win_ US layout, two rows: row 0 is three 36-high keys (3
     * × 48 = 144) and row 1 lists the whole lower block in reading order, one group after another
     * of navigation keys, an 8-wide gap and keypad keys. Any other row yields an empty list.
     */
    fun win_pad_us(row: Int): List<KeyModule> {
        val list = ArrayList<KeyModule>()
        when (row) {
            0 -> {
                list.add(KeyModule(1, keySize128, HidUsage.KB_PrintScreen))  // Print Screen
                // ScrollLock is the LED key of row 0; Print Screen and Pause are text only.
                list.add(KeyModule(4, keySize128, HidUsage.KB_ScrollLock))  // Scroll Lock
                list.add(KeyModule(1, keySize128, HidUsage.KB_Pause))  // Pause
            }

            1 -> {
                list.add(KeyModule(1, keySize1212, HidUsage.KB_Insert))  // Insert
                list.add(KeyModule(1, keySize1212, HidUsage.KB_Home))  // Home
                list.add(KeyModule(1, keySize1212, HidUsage.KB_PageUp))  // Page Up
                // Type 0 with Reserved_0, a blank gap. Insert, Home, Page Up (144) + 8 + four
                // keypad keys (192) = 344.
                list.add(KeyModule(0, spaceSize212, HidUsage.Reserved_0))  // space

                // NumLock is type 4, so its button follows isLedOn like CapsLock.
                list.add(KeyModule(4, keySize1212, HidUsage.KP_NumLock_and_Clear))  // NumLock
                list.add(KeyModule(1, keySize1212, HidUsage.KP_Division))  // /
                list.add(KeyModule(1, keySize1212, HidUsage.KP_Multiply))  // *
                list.add(KeyModule(1, keySize1212, HidUsage.KP_Minus))  // -

                list.add(KeyModule(1, keySize1212, HidUsage.KB_Delete))  // Delete
                list.add(KeyModule(1, keySize1212, HidUsage.KB_End))  // End
                list.add(KeyModule(1, keySize1212, HidUsage.KB_PageDown))  // Page Down
                list.add(KeyModule(0, spaceSize212, HidUsage.Reserved_0))  // space

                list.add(KeyModule(1, keySize1212, HidUsage.KP_7_and_Home))  // Num 7
                list.add(KeyModule(1, keySize1212, HidUsage.KP_8_and_UpArrow))  // Num 8
                list.add(KeyModule(1, keySize1212, HidUsage.KP_9_and_PageUp))  // Num 9
                // Plus uses the 48 × 96 size; Delete, End, Page Down + gap + 7, 8, 9 + Plus gives
                // 144 + 8 + 144 + 48 = 344.
                list.add(KeyModule(1, keySize12, HidUsage.KP_Plus))  // +

                // Three blank 48-wide cells where the navigation column has no key; with the gap,
                // Num 4–6 and the blank after them this group also totals 144 + 8 + 144 + 48 =
                // 344.
                list.add(KeyModule(0, keySize1212, HidUsage.Reserved_0))  // space
                list.add(KeyModule(0, keySize1212, HidUsage.Reserved_0))  // space
                list.add(KeyModule(0, keySize1212, HidUsage.Reserved_0))  // space
                list.add(KeyModule(0, spaceSize212, HidUsage.Reserved_0))  // space

                list.add(KeyModule(1, keySize1212, HidUsage.KP_4_and_LeftArrow))  // Num 4
                list.add(KeyModule(1, keySize1212, HidUsage.KP_5))  // Num 5
                list.add(KeyModule(1, keySize1212, HidUsage.KP_6_and_RightArrow))  // Num 6
                // Blank cell in the Plus column; Plus itself, listed earlier, is 96 high.
                list.add(KeyModule(0, keySize1212, HidUsage.Reserved_0))  // space

                // Up sits between two blank cells, in the middle of the three-wide column.
                list.add(KeyModule(1, keySize1212, HidUsage.KB_UpArrow))  // Up
                list.add(KeyModule(0, keySize1212, HidUsage.Reserved_0))  // space
                list.add(KeyModule(0, spaceSize212, HidUsage.Reserved_0))  // space

                list.add(KeyModule(1, keySize1212, HidUsage.KP_1_and_End))  // Num 1
                list.add(KeyModule(1, keySize1212, HidUsage.KP_2_and_DownArrow))  // Num 2
                list.add(KeyModule(1, keySize1212, HidUsage.KP_3_and_PageDown))  // Num 3
                // Enter is 96 high like Plus; this group is 144 + 8 + 144 + 48 = 344.
                list.add(KeyModule(1, keySize12, HidUsage.KP_Enter))  // Enter

                list.add(KeyModule(1, keySize1212, HidUsage.KB_LeftArrow))  // LeftArrow
                list.add(KeyModule(1, keySize1212, HidUsage.KB_DownArrow))  // DownArrow
                list.add(KeyModule(1, keySize1212, HidUsage.KB_RightArrow))  // RightArrow
                list.add(KeyModule(0, spaceSize212, HidUsage.Reserved_0))  // space

                // Num 0 uses the 96 × 48 size; with Num . the last group is 144 + 8 + 96 + 48 =
                // 296.
                list.add(KeyModule(1, keySize21, HidUsage.KP_0_and_Insert))  // Num 0
                list.add(KeyModule(1, keySize1212, HidUsage.KP_Period_and_Delete))  // Num .
            }
        }
        return list
    }

    /**
     * Pad block for the win_ European layout: the same usages in the same order as win_pad_us,
     * with row 0 extended by an 8 gap and four blank 48-wide cells to 144 + 8 + 192 = 344, and
     * Home, Page Up, Page Down, KP_Enter and the four arrows switched to type 2.
     */
    fun win_pad_eur(row: Int): List<KeyModule> {
        val list = ArrayList<KeyModule>()
        when (row) {
            0 -> {
                list.add(KeyModule(1, keySize128, HidUsage.KB_PrintScreen)) // Print Screen
                list.add(KeyModule(4, keySize128, HidUsage.KB_ScrollLock)) // Scroll Lock
                list.add(KeyModule(1, keySize128, HidUsage.KB_Pause)) // Pause

                // Blank cells above the keypad columns, bringing row 0 to the same 344 width as
                // row 1's groups.
                list.add(KeyModule(0, spaceSize28, HidUsage.Reserved_0)) // space
                list.add(KeyModule(0, keySize128, HidUsage.Reserved_0)) // space
                list.add(KeyModule(0, keySize128, HidUsage.Reserved_0)) // space
                list.add(KeyModule(0, keySize128, HidUsage.Reserved_0)) // space
                list.add(KeyModule(0, keySize128, HidUsage.Reserved_0)) // space
            }

            1 -> {
                list.add(KeyModule(1, keySize1212, HidUsage.KB_Insert)) // Insert
                // Type 2: an icon replaces the label when the key's mark has an image resource.
                list.add(KeyModule(2, keySize1212, HidUsage.KB_Home)) // Home
                list.add(KeyModule(2, keySize1212, HidUsage.KB_PageUp)) // Page Up
                list.add(KeyModule(0, spaceSize212, HidUsage.Reserved_0)) // space

                // NumLock keeps the LED type in the European pad too.
                list.add(KeyModule(4, keySize1212, HidUsage.KP_NumLock_and_Clear)) // NumLock
                list.add(KeyModule(1, keySize1212, HidUsage.KP_Division)) // /
                list.add(KeyModule(1, keySize1212, HidUsage.KP_Multiply)) // *
                list.add(KeyModule(1, keySize1212, HidUsage.KP_Minus)) // -

                list.add(KeyModule(1, keySize1212, HidUsage.KB_Delete)) // Delete
                list.add(KeyModule(1, keySize1212, HidUsage.KB_End)) // End
                list.add(KeyModule(2, keySize1212, HidUsage.KB_PageDown)) // Page Down
                list.add(KeyModule(0, spaceSize212, HidUsage.Reserved_0)) // space

                list.add(KeyModule(1, keySize1212, HidUsage.KP_7_and_Home)) // Num 7
                list.add(KeyModule(1, keySize1212, HidUsage.KP_8_and_UpArrow)) // Num 8
                list.add(KeyModule(1, keySize1212, HidUsage.KP_9_and_PageUp)) // Num 9
                list.add(KeyModule(1, keySize12, HidUsage.KP_Plus)) // +

                list.add(KeyModule(0, keySize1212, HidUsage.Reserved_0)) // space
                list.add(KeyModule(0, keySize1212, HidUsage.Reserved_0)) // space
                list.add(KeyModule(0, keySize1212, HidUsage.Reserved_0)) // space
                list.add(KeyModule(0, spaceSize212, HidUsage.Reserved_0)) // space

                list.add(KeyModule(1, keySize1212, HidUsage.KP_4_and_LeftArrow)) // Num 4
                list.add(KeyModule(1, keySize1212, HidUsage.KP_5)) // Num 5
                list.add(KeyModule(1, keySize1212, HidUsage.KP_6_and_RightArrow)) // Num 6
                list.add(KeyModule(0, keySize1212, HidUsage.Reserved_0)) // space

                // Up is type 2 here, like the other arrows, against text-only in win_pad_us.
                list.add(KeyModule(2, keySize1212, HidUsage.KB_UpArrow)) // Up
                list.add(KeyModule(0, keySize1212, HidUsage.Reserved_0)) // space
                list.add(KeyModule(0, spaceSize212, HidUsage.Reserved_0)) // space

                list.add(KeyModule(1, keySize1212, HidUsage.KP_1_and_End)) // Num 1
                list.add(KeyModule(1, keySize1212, HidUsage.KP_2_and_DownArrow)) // Num 2
                list.add(KeyModule(1, keySize1212, HidUsage.KP_3_and_PageDown)) // Num 3
                // Enter is type 2 here and text-only in win_pad_us.
                list.add(KeyModule(2, keySize12, HidUsage.KP_Enter)) // Enter

                list.add(KeyModule(2, keySize1212, HidUsage.KB_LeftArrow)) // LeftArrow
                list.add(KeyModule(2, keySize1212, HidUsage.KB_DownArrow)) // DownArrow
                list.add(KeyModule(2, keySize1212, HidUsage.KB_RightArrow)) // RightArrow
                list.add(KeyModule(0, spaceSize212, HidUsage.Reserved_0)) // space

                // Last group, as in win_pad_us: 144 + 8 + 96 + 48 = 296.
                list.add(KeyModule(1, keySize21, HidUsage.KP_0_and_Insert)) // Num 0
                list.add(KeyModule(1, keySize1212, HidUsage.KP_Period_and_Delete)) // Num .
            }
        }
        return list
    }

    /**
     * Pad block for the ios_ layouts. Row 0 holds KB_MAC_F13–F19 split 3 + gap + 4 (144 + 8 + 192
     * = 344); row 1 replaces Insert with Reserved_Fn, adds KP_MAC_Equal, and places KP_Minus and
     * KP_Plus as regular 48 × 48 keys, leaving Enter as the only double-height key.
     */
    fun ios_pad(row: Int): List<KeyModule> {
        val list = ArrayList<KeyModule>()
        when (row) {
            0 -> {
                list.add(KeyModule(1, keySize128, HidUsage.KB_MAC_F13))  // F13
                // F14 and F15 are type 2, the other F keys type 1.
                list.add(KeyModule(2, keySize128, HidUsage.KB_MAC_F14))  // F14
                list.add(KeyModule(2, keySize128, HidUsage.KB_MAC_F15))  // F15
                list.add(KeyModule(0, spaceSize28, HidUsage.Reserved_0))  // space
                list.add(KeyModule(1, keySize128, HidUsage.KB_MAC_F16))  // F16
                list.add(KeyModule(1, keySize128, HidUsage.KB_MAC_F17))  // F17
                list.add(KeyModule(1, keySize128, HidUsage.KB_MAC_F18))  // F18
                list.add(KeyModule(1, keySize128, HidUsage.KB_MAC_F19))  // F19
            }

            1 -> {
                // Reserved_Fn occupies the slot that holds Insert in the win_ pads.
                list.add(KeyModule(1, keySize1212, HidUsage.Reserved_Fn))  // Fn
                list.add(KeyModule(2, keySize1212, HidUsage.KB_Home))  // Home
                list.add(KeyModule(2, keySize1212, HidUsage.KB_PageUp))  // Page Up
                list.add(KeyModule(0, spaceSize212, HidUsage.Reserved_0))  // space

                // NumLock is type 2 here, not the LED type it has in the win_ pads, so isLedOn
                // never reaches this button.
                list.add(KeyModule(2, keySize1212, HidUsage.KP_NumLock_and_Clear))  // NumLock
                // KP_MAC_Equal pushes Division and Multiply one slot right, and KP_Minus moves
                // down to the Num 7–9 group.
                list.add(KeyModule(1, keySize1212, HidUsage.KP_MAC_Equal))  // MAC_Equal
                list.add(KeyModule(1, keySize1212, HidUsage.KP_Division))  // /
                list.add(KeyModule(1, keySize1212, HidUsage.KP_Multiply))  // *

                list.add(KeyModule(1, keySize1212, HidUsage.KB_Delete))  // Delete
                list.add(KeyModule(1, keySize1212, HidUsage.KB_End))  // End
                list.add(KeyModule(2, keySize1212, HidUsage.KB_PageDown))  // Page Down
                list.add(KeyModule(0, spaceSize212, HidUsage.Reserved_0))  // space
                list.add(KeyModule(1, keySize1212, HidUsage.KP_7_and_Home))  // Num 7
                list.add(KeyModule(1, keySize1212, HidUsage.KP_8_and_UpArrow))  // Num 8
                list.add(KeyModule(1, keySize1212, HidUsage.KP_9_and_PageUp))  // Num 9

                // 48 × 48 here; Delete, End, Page Down + gap + 7, 8, 9 + Minus gives 144 + 8 + 144
                // + 48 = 344.
                list.add(KeyModule(1, keySize1212, HidUsage.KP_Minus))  // -

                list.add(KeyModule(0, keySize1212, HidUsage.Reserved_0))  // space
                list.add(KeyModule(0, keySize1212, HidUsage.Reserved_0))  // space
                list.add(KeyModule(0, keySize1212, HidUsage.Reserved_0))  // space

                list.add(KeyModule(0, spaceSize212, HidUsage.Reserved_0))  // space
                list.add(KeyModule(1, keySize1212, HidUsage.KP_4_and_LeftArrow))  // Num 4
                list.add(KeyModule(1, keySize1212, HidUsage.KP_5))  // Num 5
                list.add(KeyModule(1, keySize1212, HidUsage.KP_6_and_RightArrow))  // Num 6

                // Plus is a regular cell below Minus, so the blank-cells group is 144 + 8 + 144 +
                // 48 = 344.
                list.add(KeyModule(1, keySize1212, HidUsage.KP_Plus))  // +

                // Blank, Up, blank: the arrow sits in the middle of the three-wide column, as in
                // the win_ pads.
                list.add(KeyModule(0, keySize1212, HidUsage.Reserved_0))  // space
                list.add(KeyModule(2, keySize1212, HidUsage.KB_UpArrow))  // Up
                list.add(KeyModule(0, keySize1212, HidUsage.Reserved_0))  // space

                list.add(KeyModule(0, spaceSize212, HidUsage.Reserved_0))  // space
                list.add(KeyModule(1, keySize1212, HidUsage.KP_1_and_End))  // Num 1
                list.add(KeyModule(1, keySize1212, HidUsage.KP_2_and_DownArrow))  // Num 2
                list.add(KeyModule(1, keySize1212, HidUsage.KP_3_and_PageDown))  // Num 3

                // Enter, type 2 and 96 high, is the only double-height key in this pad.
                list.add(KeyModule(2, keySize12, HidUsage.KP_Enter))  // Enter

                list.add(KeyModule(2, keySize1212, HidUsage.KB_LeftArrow))  // LeftArrow
                list.add(KeyModule(2, keySize1212, HidUsage.KB_DownArrow))  // DownArrow
                list.add(KeyModule(2, keySize1212, HidUsage.KB_RightArrow))  // RightArrow
                list.add(KeyModule(0, spaceSize212, HidUsage.Reserved_0))  // space

                // Num 0 at 96 wide plus Num . gives 144 + 8 + 96 + 48 = 296 for the last group.
                list.add(KeyModule(1, keySize21, HidUsage.KP_0_and_Insert))  // Num 0
                list.add(KeyModule(1, keySize1212, HidUsage.KP_Period_and_Delete))  // Num .
            }
        }
        return list
    }
}
