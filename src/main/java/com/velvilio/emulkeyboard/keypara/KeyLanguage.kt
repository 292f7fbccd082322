/*
 * Holds fixed tables that pair HID usages with the labels and icons a key shows. Each KeyMark
 * takes a usage and, optionally, a list of label strings, a customIcon text and a customIconSrc
 * drawable resource. Some entries carry only a drawable, and some carry nothing beyond the usage.
 * THIS_APP and CS hold the app's own keys and the consumer-control keys. GENERAL holds keys whose
 * labels do not change by layout: function keys, arrows and keypad operators. US, UK, GER and FRA
 * each relabel one shared set of keyboard usages for one regional layout, so a lookup must pick a
 * table before it can read labels.
 */
package com.velvilio.emulkeyboard.keypara

import com.velvilio.emulkeyboard.R
import com.velvilio.emulkeyboard.hid.HidUsage

/**
 * Keeps every table as an immutable val built once when the object is first accessed, so the lists
 * can be shared without copying. The layout tables leave the usage codes alone and change only the
 * text, because HID keyboard usages name a key position rather than a character. GER therefore
 * labels KB_y_and_Y as "z", and FRA labels KB_a_and_A as "q". A label list usually runs unshifted
 * then shifted, as in "a","A". FRA's number row runs the other way, as in "&","1". KB_GraveAccent
 * in FRA has a single label, and KP_5 uses "" as its first label.
 */
object KeyLanguage {

    //应用相关的，收藏键、键位说明键、功能键
    val THIS_APP: List<KeyMark> = listOf(
        KeyMark(HidUsage.Reserved_0),
        KeyMark(HidUsage.Reserved_Fn,listOf("Fn"), customIcon = "fn"),
        KeyMark(HidUsage.Reserved_Info, listOf(" ★ "),customIcon = " ★ ")
    )

    //消费者
    val CS: List<KeyMark> = listOf(
        KeyMark(HidUsage.CS_Power, listOf("Power"), customIcon = "power"),
        KeyMark(HidUsage.CS_Menu, listOf("Menu"), customIcon = "menu"),
        KeyMark(HidUsage.CS_Selection_1),
        KeyMark(HidUsage.CS_Selection_2),
        KeyMark(HidUsage.CS_Selection_3),
        KeyMark(HidUsage.CS_Assign_Selection),
        KeyMark(HidUsage.CS_Recall_Last),
        KeyMark(HidUsage.CS_Play, listOf("Play"), customIcon = "play" , customIconSrc = R.drawable.ic_cs_play),
        KeyMark(HidUsage.CS_Pause, listOf("Pause"), customIcon = "pause" , customIconSrc = R.drawable.ic_cs_pause),
        KeyMark(HidUsage.CS_Record, listOf("Rec"), customIcon = "rec"),
        KeyMark(HidUsage.CS_Fast_Forward, listOf("FF"), customIcon = "ff" , customIconSrc = R.drawable.ic_cs_ff),
        KeyMark(HidUsage.CS_Fast_Rewind, listOf("FW"), customIcon = "fw" , customIconSrc = R.drawable.ic_cs_fw),
        KeyMark(HidUsage.CS_Scan_Next_Track , customIconSrc = R.drawable.ic_cs_next),
        KeyMark(HidUsage.CS_Scan_Pre_Track, customIconSrc = R.drawable.ic_cs_pre),
        KeyMark(HidUsage.CS_Stop, listOf("Stop"), customIcon = "stop" , customIconSrc = R.drawable.ic_cs_stop),
        KeyMark(HidUsage.CS_Eject, listOf("Eject"), customIcon = "eject" , customIconSrc = R.drawable.ic_cs_eject),
        KeyMark(HidUsage.CS_Stop_Eject),
        KeyMark(HidUsage.CS_Play_Pause, customIconSrc = R.drawable.ic_cs_playpause),
        KeyMark(HidUsage.CS_Play_Skip),
        KeyMark(HidUsage.CS_Volume),
        KeyMark(HidUsage.CS_Balance),
        KeyMark(HidUsage.CS_Mute, customIconSrc = R.drawable.ic_vol_mute),
        KeyMark(HidUsage.CS_Volume_Up, customIconSrc = R.drawable.ic_vol_up),
        KeyMark(HidUsage.CS_Volume_Down, customIconSrc = R.drawable.ic_vol_down)
    )

    // ====== All Platform ======

    val GENERAL: List<KeyMark> = listOf(
        KeyMark(HidUsage.KB_F1,listOf("F1")),
        KeyMark(HidUsage.KB_F2,listOf("F2")),
        KeyMark(HidUsage.KB_F3,listOf("F3")),
        KeyMark(HidUsage.KB_F4,listOf("F4")),
        KeyMark(HidUsage.KB_F5,listOf("F5")),
        KeyMark(HidUsage.KB_F6,listOf("F6")),
        KeyMark(HidUsage.KB_F7,listOf("F7")),
        KeyMark(HidUsage.KB_F8,listOf("F8")),
        KeyMark(HidUsage.KB_F9,listOf("F9")),
        KeyMark(HidUsage.KB_F10,listOf("F10")),
        KeyMark(HidUsage.KB_F11,listOf("F11")),
        KeyMark(HidUsage.KB_F12,listOf("F12")),

        KeyMark(HidUsage.KB_RightArrow,listOf("→"), customIcon = "→", customIconSrc = R.drawable.ic_pc_right),
        KeyMark(HidUsage.KB_LeftArrow,listOf("←"), customIcon = "←", customIconSrc = R.drawable.ic_pc_left),
        KeyMark(HidUsage.KB_DownArrow,listOf("↓"), customIcon = "↓", customIconSrc = R.drawable.ic_pc_down),
        KeyMark(HidUsage.KB_UpArrow,listOf("↑"), customIcon = "↑", customIconSrc = R.drawable.ic_pc_up),

        KeyMark(HidUsage.KP_Division,listOf("/")),
        KeyMark(HidUsage.KP_Multiply,listOf("*")),
        KeyMark(HidUsage.KP_Minus,listOf("-")),
        KeyMark(HidUsage.KP_Plus,listOf("+")),
        KeyMark(HidUsage.KB_PC_Application, customIconSrc = R.drawable.ic_win_app),

        KeyMark(HidUsage.KP_MAC_Equal,customIcon = "="),

        KeyMark(HidUsage.KB_MAC_F13,customIcon = "F13"),
        KeyMark(HidUsage.KB_MAC_F14,customIcon = "F14"),
        KeyMark(HidUsage.KB_MAC_F15,customIcon = "F15"),
        KeyMark(HidUsage.KB_MAC_F16,customIcon = "F16"),
        KeyMark(HidUsage.KB_MAC_F17,customIcon = "F17"),
        KeyMark(HidUsage.KB_MAC_F18,customIcon = "F18"),
        KeyMark(HidUsage.KB_MAC_F19,customIcon = "F19"),
        KeyMark(HidUsage.KB_MAC_F20,customIcon = "F20"),
    )


    // ====== US ======

    val US: List<KeyMark> = listOf(
        KeyMark(HidUsage.KB_a_and_A, listOf("a","A")),
        KeyMark(HidUsage.KB_b_and_B, listOf("b","B")),
        KeyMark(HidUsage.KB_c_and_C, listOf("c","C")),
        KeyMark(HidUsage.KB_d_and_D, listOf("d","D")),

        KeyMark(HidUsage.KB_e_and_E, listOf("e","E")),
        KeyMark(HidUsage.KB_f_and_F, listOf("f","F")),
        KeyMark(HidUsage.KB_g_and_G, listOf("g","G")),
        KeyMark(HidUsage.KB_h_and_H, listOf("h","H")),

        KeyMark(HidUsage.KB_i_and_I, listOf("i","I")),
        KeyMark(HidUsage.KB_j_and_J, listOf("j","J")),
        KeyMark(HidUsage.KB_k_and_K, listOf("k","K")),
        KeyMark(HidUsage.KB_l_and_L, listOf("l","L")),

        KeyMark(HidUsage.KB_m_and_M, listOf("m","M")),
        KeyMark(HidUsage.KB_n_and_N, listOf("n","N")),
        KeyMark(HidUsage.KB_o_and_O, listOf("o","O")),
        KeyMark(HidUsage.KB_p_and_P, listOf("p","P")),

        KeyMark(HidUsage.KB_q_and_Q, listOf("q","Q")),
        KeyMark(HidUsage.KB_r_and_R, listOf("r","R")),
        KeyMark(HidUsage.KB_s_and_S, listOf("s","S")),
        KeyMark(HidUsage.KB_t_and_T, listOf("t","T")),

        KeyMark(HidUsage.KB_u_and_U, listOf("u","U")),
        KeyMark(HidUsage.KB_v_and_V, listOf("v","V")),
        KeyMark(HidUsage.KB_w_and_W, listOf("w","W")),
        KeyMark(HidUsage.KB_x_and_X, listOf("x","X")),

        KeyMark(HidUsage.KB_y_and_Y, listOf("y","Y")),
        KeyMark(HidUsage.KB_z_and_Z, listOf("z","Z")),

        KeyMark(HidUsage.KB_1_and_Symbol, listOf("1","!")),
        KeyMark(HidUsage.KB_2_and_Symbol, listOf("2","@")),
        KeyMark(HidUsage.KB_3_and_Symbol, listOf("3","#")),
        KeyMark(HidUsage.KB_4_and_Symbol, listOf("4","$")),
        KeyMark(HidUsage.KB_5_and_Symbol, listOf("5","%")),
        KeyMark(HidUsage.KB_6_and_Symbol, listOf("6","^")),
        KeyMark(HidUsage.KB_7_and_Symbol, listOf("7","&")),
        KeyMark(HidUsage.KB_8_and_Symbol, listOf("8","*")),
        KeyMark(HidUsage.KB_9_and_Symbol, listOf("9","(")),
        KeyMark(HidUsage.KB_0_and_Symbol, listOf("0",")")),

        KeyMark(HidUsage.KB_Return,listOf("Enter"), customIcon = "return", customIconSrc = R.drawable.ic_pc_return),
        KeyMark(HidUsage.KB_Escape,listOf("Esc"), customIcon = "esc"),
        KeyMark(HidUsage.KB_Backspace,listOf("Back\nSpace"), customIcon = "delete", customIconSrc = R.drawable.ic_pc_backspace),
        KeyMark(HidUsage.KB_Tab,listOf("Tab ↹"), customIcon = "tab"),
        KeyMark(HidUsage.KB_Spacebar,listOf(" ")),

        KeyMark(HidUsage.KB_Minus,listOf("-","_")),
        KeyMark(HidUsage.KB_Equal_and_Plus,listOf("=","+")),
        KeyMark(HidUsage.KB_Bracket_Left,listOf("[","{")),
        KeyMark(HidUsage.KB_Bracket_Right,listOf("]","}")),
        KeyMark(HidUsage.KB_Slash,listOf("\\","|")),
        KeyMark(HidUsage.KB_NonUs_Hashtag),
        KeyMark(HidUsage.KB_Semicolon,listOf(";",":")),
        KeyMark(HidUsage.KB_Quotation,listOf("\'","\"")),
        KeyMark(HidUsage.KB_GraveAccent,listOf("`","~")),
        KeyMark(HidUsage.KB_Comma,listOf(",","<")),
        KeyMark(HidUsage.KB_Period,listOf(".",">")),
        KeyMark(HidUsage.KB_Division,listOf("/","?")),

        KeyMark(HidUsage.KB_CapsLock,listOf("Caps Lock"), customIcon = "caps lock"),

        KeyMark(HidUsage.KB_PrintScreen,listOf("Prt Scr")),
        KeyMark(HidUsage.KB_ScrollLock,listOf("ScrLck"), customIconSrc = R.drawable.ic_mac_bright_down),
        KeyMark(HidUsage.KB_Pause,listOf("Pause"), customIconSrc = R.drawable.ic_mac_bright_up),
        KeyMark(HidUsage.KB_Insert,listOf("Insert"), customIcon = "insert"),
        KeyMark(HidUsage.KB_Home,listOf("Home"), customIcon = "home"),
        KeyMark(HidUsage.KB_PageUp,listOf("Page\nUp"), customIcon = "page\nup"),
        KeyMark(HidUsage.KB_Delete,listOf("Delete"), customIcon = "delete", customIconSrc = R.drawable.ic_pc_delete),
        KeyMark(HidUsage.KB_End,listOf("End"), customIcon = "end"),
        KeyMark(HidUsage.KB_PageDown,listOf("Page\nDown"), customIcon = "page\ndown"),

        KeyMark(HidUsage.KP_NumLock_and_Clear,listOf("Num\nLock"), customIcon = "clear",
            customIconSrc = R.drawable.ic_mac_clear

        ),
        KeyMark(HidUsage.KP_Enter,listOf("Enter"),customIcon = "return",
            customIconSrc = R.drawable.ic_pc_return
        ),

        KeyMark(HidUsage.KP_1_and_End,listOf("End", "1"), customIcon = "1"),
        KeyMark(HidUsage.KP_2_and_DownArrow,listOf("↓", "2"), customIcon = "2"),
        KeyMark(HidUsage.KP_3_and_PageDown,listOf("PgDn", "3"), customIcon = "3"),
        KeyMark(HidUsage.KP_4_and_LeftArrow,listOf("←", "4"), customIcon = "4"),
        KeyMark(HidUsage.KP_5,listOf("", "5"), customIcon = "5"),
        KeyMark(HidUsage.KP_6_and_RightArrow,listOf("→", "6"), customIcon = "6"),
        KeyMark(HidUsage.KP_7_and_Home,listOf("Home", "7"), customIcon = "7"),
        KeyMark(HidUsage.KP_8_and_UpArrow,listOf("↑", "8"), customIcon = "8"),
        KeyMark(HidUsage.KP_9_and_PageUp,listOf("PgUp", "9"), customIcon = "9"),

        KeyMark(HidUsage.KP_0_and_Insert,listOf("Ins", "0"), customIcon = "0"),
        KeyMark(HidUsage.KP_Period_and_Delete,listOf("Del", "."), customIcon = "."),

        KeyMark(HidUsage.KB_NonUs_Slash_Right),

        KeyMark(HidUsage.KB_LeftControl,listOf("Ctrl"), customIcon = "control"),
        KeyMark(HidUsage.KB_LeftShift,listOf("Shift"), customIcon = "shift",
            customIconSrc = R.drawable.ic_pc_shift
        ),
        KeyMark(HidUsage.KB_LeftAlt,listOf("Alt"), customIcon = "option"),
        KeyMark(HidUsage.KB_LeftGUI,listOf("Win"), customIcon = "command",
            customIconSrc = R.drawable.ic_win_gui
        ),
        KeyMark(HidUsage.KB_RightControl,listOf("Ctrl"), customIcon = "control"),
        KeyMark(HidUsage.KB_RightShift,listOf("Shift"), customIcon = "shift",
            customIconSrc = R.drawable.ic_pc_shift
        ),
        KeyMark(HidUsage.KB_RightAlt,listOf("Alt"), customIcon = "option"),
        KeyMark(HidUsage.KB_RightGUI,listOf("Win"), customIcon = "command",
            customIconSrc = R.drawable.ic_win_gui
        )
    )

    // ====== UK ======

    val UK = listOf(
        KeyMark(HidUsage.KB_a_and_A, listOf("a","A")),
        KeyMark(HidUsage.KB_b_and_B, listOf("b","B")),
        KeyMark(HidUsage.KB_c_and_C, listOf("c","C")),
        KeyMark(HidUsage.KB_d_and_D, listOf("d","D")),

        KeyMark(HidUsage.KB_e_and_E, listOf("e","E")),
        KeyMark(HidUsage.KB_f_and_F, listOf("f","F")),
        KeyMark(HidUsage.KB_g_and_G, listOf("g","G")),
        KeyMark(HidUsage.KB_h_and_H, listOf("h","H")),

        KeyMark(HidUsage.KB_i_and_I, listOf("i","I")),
        KeyMark(HidUsage.KB_j_and_J, listOf("j","J")),
        KeyMark(HidUsage.KB_k_and_K, listOf("k","K")),
        KeyMark(HidUsage.KB_l_and_L, listOf("l","L")),

        KeyMark(HidUsage.KB_m_and_M, listOf("m","M")),
        KeyMark(HidUsage.KB_n_and_N, listOf("n","N")),
        KeyMark(HidUsage.KB_o_and_O, listOf("o","O")),
        KeyMark(HidUsage.KB_p_and_P, listOf("p","P")),

        KeyMark(HidUsage.KB_q_and_Q, listOf("q","Q")),
        KeyMark(HidUsage.KB_r_and_R, listOf("r","R")),
        KeyMark(HidUsage.KB_s_and_S, listOf("s","S")),
        KeyMark(HidUsage.KB_t_and_T, listOf("t","T")),

        KeyMark(HidUsage.KB_u_and_U, listOf("u","U")),
        KeyMark(HidUsage.KB_v_and_V, listOf("v","V")),
        KeyMark(HidUsage.KB_w_and_W, listOf("w","W")),
        KeyMark(HidUsage.KB_x_and_X, listOf("x","X")),

        KeyMark(HidUsage.KB_y_and_Y, listOf("y","Y")),
        KeyMark(HidUsage.KB_z_and_Z, listOf("z","Z")),

        KeyMark(HidUsage.KB_1_and_Symbol, listOf("1","!")),
        KeyMark(HidUsage.KB_2_and_Symbol, listOf("2","\"")),
        KeyMark(HidUsage.KB_3_and_Symbol, listOf("3","£")),
        KeyMark(HidUsage.KB_4_and_Symbol, listOf("4","$")),
        KeyMark(HidUsage.KB_5_and_Symbol, listOf("5","%")),
        KeyMark(HidUsage.KB_6_and_Symbol, listOf("6","^")),
        KeyMark(HidUsage.KB_7_and_Symbol, listOf("7","&")),
        KeyMark(HidUsage.KB_8_and_Symbol, listOf("8","*")),
        KeyMark(HidUsage.KB_9_and_Symbol, listOf("9","(")),
        KeyMark(HidUsage.KB_0_and_Symbol, listOf("0",")")),

        KeyMark(HidUsage.KB_Return,listOf("Enter"), customIcon = "return", customIconSrc = R.drawable.ic_pc_return),
        KeyMark(HidUsage.KB_Escape,listOf("Esc"), customIcon = "esc"),
        KeyMark(HidUsage.KB_Backspace,listOf("Back\nSpace"), customIcon = "delete", customIconSrc = R.drawable.ic_pc_backspace),
        KeyMark(HidUsage.KB_Tab,listOf("Tab ↹"), customIcon = "tab"),
        KeyMark(HidUsage.KB_Spacebar,listOf(" ")),

        KeyMark(HidUsage.KB_Minus,listOf("-","_")),
        KeyMark(HidUsage.KB_Equal_and_Plus,listOf("=","+")),
        KeyMark(HidUsage.KB_Bracket_Left,listOf("[","{")),
        KeyMark(HidUsage.KB_Bracket_Right,listOf("]","}")),
        KeyMark(HidUsage.KB_Slash,listOf("#","~")),
        KeyMark(HidUsage.KB_NonUs_Hashtag,listOf("#","~")),
        KeyMark(HidUsage.KB_Semicolon,listOf(";",":")),
        KeyMark(HidUsage.KB_Quotation,listOf("\'","@")),
        KeyMark(HidUsage.KB_GraveAccent,listOf("`","¬"), customIcon = "§"),
        KeyMark(HidUsage.KB_Comma,listOf(",","<")),
        KeyMark(HidUsage.KB_Period,listOf(".",">")),
        KeyMark(HidUsage.KB_Division,listOf("/","?")),

        KeyMark(HidUsage.KB_CapsLock,listOf("Caps Lock"), customIcon = "caps lock",
            customIconSrc = R.drawable.ic_pc_caps
        ),

        KeyMark(HidUsage.KB_PrintScreen,listOf("Prt Scr")),
        KeyMark(HidUsage.KB_ScrollLock,listOf("ScrLck"), customIconSrc = R.drawable.ic_mac_bright_down),
        KeyMark(HidUsage.KB_Pause,listOf("Pause"), customIconSrc = R.drawable.ic_mac_bright_up),
        KeyMark(HidUsage.KB_Insert,listOf("Insert"), customIcon = "insert"),
        KeyMark(HidUsage.KB_Home,listOf("↖"), customIcon = "home", customIconSrc = R.drawable.ic_pc_home),
        KeyMark(HidUsage.KB_PageUp,listOf("Page\nUp"), customIcon = "page\nup", customIconSrc = R.drawable.ic_pc_pgup),
        KeyMark(HidUsage.KB_Delete,listOf("Delete"), customIcon = "delete", customIconSrc = R.drawable.ic_pc_delete),
        KeyMark(HidUsage.KB_End,listOf("End"), customIcon = "end"),
        KeyMark(HidUsage.KB_PageDown,listOf("Page\nDown"), customIcon = "page\ndown", customIconSrc = R.drawable.ic_pc_pgdn),

        KeyMark(HidUsage.KP_NumLock_and_Clear,listOf("Num\nLock"), customIcon = "clear",
            customIconSrc = R.drawable.ic_mac_clear
        ),
        KeyMark(HidUsage.KP_Enter,listOf("Enter"),customIcon = "return",
            customIconSrc = R.drawable.ic_pc_return
        ),

        KeyMark(HidUsage.KP_1_and_End,listOf("End", "1"), customIcon = "1"),
        KeyMark(HidUsage.KP_2_and_DownArrow,listOf("↓", "2"), customIcon = "2"),
        KeyMark(HidUsage.KP_3_and_PageDown,listOf("PgDn", "3"), customIcon = "3"),
        KeyMark(HidUsage.KP_4_and_LeftArrow,listOf("←", "4"), customIcon = "4"),
        KeyMark(HidUsage.KP_5,listOf("", "5"), customIcon = "5"),
        KeyMark(HidUsage.KP_6_and_RightArrow,listOf("→", "6"), customIcon = "6"),
        KeyMark(HidUsage.KP_7_and_Home,listOf("↖", "7"), customIcon = "7"),
        KeyMark(HidUsage.KP_8_and_UpArrow,listOf("↑", "8"), customIcon = "8"),
        KeyMark(HidUsage.KP_9_and_PageUp,listOf("PgUp", "9"), customIcon = "9"),

        KeyMark(HidUsage.KP_0_and_Insert,listOf("Ins", "0"), customIcon = "0"),
        KeyMark(HidUsage.KP_Period_and_Delete,listOf("Del", "."), customIcon = "."),

        KeyMark(HidUsage.KB_NonUs_Slash_Right,listOf("\\","|")),

        KeyMark(HidUsage.KB_LeftControl,listOf("Ctrl"), customIcon = "control"),
        KeyMark(HidUsage.KB_LeftShift,listOf("Shift"), customIcon = "shift",
            customIconSrc = R.drawable.ic_pc_shift
        ),
        KeyMark(HidUsage.KB_LeftAlt,listOf("Alt"), customIcon = "option"),
        KeyMark(HidUsage.KB_LeftGUI,listOf("Win"), customIcon = "command",
            customIconSrc = R.drawable.ic_win_gui
        ),
        KeyMark(HidUsage.KB_RightControl,listOf("Ctrl"), customIcon = "control"),
        KeyMark(HidUsage.KB_RightShift,listOf("Shift"), customIcon = "shift",
            customIconSrc = R.drawable.ic_pc_shift
        ),
        KeyMark(HidUsage.KB_RightAlt,listOf("AltGr"), customIcon = "option"),
        KeyMark(HidUsage.KB_RightGUI,listOf("Win"), customIcon = "command",
            customIconSrc = R.drawable.ic_win_gui
        ),
    )

    // ====== GER ======

    val GER = listOf(

        KeyMark(HidUsage.KB_a_and_A, listOf("a","A")),
        KeyMark(HidUsage.KB_b_and_B, listOf("b","B")),
        KeyMark(HidUsage.KB_c_and_C, listOf("c","C")),
        KeyMark(HidUsage.KB_d_and_D, listOf("d","D")),

        KeyMark(HidUsage.KB_e_and_E, listOf("e","E")),
        KeyMark(HidUsage.KB_f_and_F, listOf("f","F")),
        KeyMark(HidUsage.KB_g_and_G, listOf("g","G")),
        KeyMark(HidUsage.KB_h_and_H, listOf("h","H")),

        KeyMark(HidUsage.KB_i_and_I, listOf("i","I")),
        KeyMark(HidUsage.KB_j_and_J, listOf("j","J")),
        KeyMark(HidUsage.KB_k_and_K, listOf("k","K")),
        KeyMark(HidUsage.KB_l_and_L, listOf("l","L")),

        KeyMark(HidUsage.KB_m_and_M, listOf("m","M")),
        KeyMark(HidUsage.KB_n_and_N, listOf("n","N")),
        KeyMark(HidUsage.KB_o_and_O, listOf("o","O")),
        KeyMark(HidUsage.KB_p_and_P, listOf("p","P")),

        KeyMark(HidUsage.KB_q_and_Q, listOf("q","Q")),
        KeyMark(HidUsage.KB_r_and_R, listOf("r","R")),
        KeyMark(HidUsage.KB_s_and_S, listOf("s","S")),
        KeyMark(HidUsage.KB_t_and_T, listOf("t","T")),

        KeyMark(HidUsage.KB_u_and_U, listOf("u","U")),
        KeyMark(HidUsage.KB_v_and_V, listOf("v","V")),
        KeyMark(HidUsage.KB_w_and_W, listOf("w","W")),
        KeyMark(HidUsage.KB_x_and_X, listOf("x","X")),

        KeyMark(HidUsage.KB_y_and_Y, listOf("z","Z")),
        KeyMark(HidUsage.KB_z_and_Z, listOf("y","Y")),

        KeyMark(HidUsage.KB_1_and_Symbol, listOf("1","!")),
        KeyMark(HidUsage.KB_2_and_Symbol, listOf("2","\"")),
        KeyMark(HidUsage.KB_3_and_Symbol, listOf("3","§")),
        KeyMark(HidUsage.KB_4_and_Symbol, listOf("4","$")),
        KeyMark(HidUsage.KB_5_and_Symbol, listOf("5","%")),
        KeyMark(HidUsage.KB_6_and_Symbol, listOf("6","&")),
        KeyMark(HidUsage.KB_7_and_Symbol, listOf("7","/")),
        KeyMark(HidUsage.KB_8_and_Symbol, listOf("8","(")),
        KeyMark(HidUsage.KB_9_and_Symbol, listOf("9",")")),
        KeyMark(HidUsage.KB_0_and_Symbol, listOf("0","=")),

        KeyMark(HidUsage.KB_Return,listOf("Enter"), customIcon = "enter",
            customIconSrc = R.drawable.ic_pc_return
        ),
        KeyMark(HidUsage.KB_Escape,listOf("Esc"), customIcon = "esc"),
        KeyMark(HidUsage.KB_Backspace,listOf("Back\nSpace"), customIcon = "delete", customIconSrc = R.drawable.ic_pc_backspace),
        KeyMark(HidUsage.KB_Tab,listOf("Tab ↹"), customIcon = "tab"),
        KeyMark(HidUsage.KB_Spacebar,listOf(" ")),

        KeyMark(HidUsage.KB_Minus,listOf("ß","?")),
        KeyMark(HidUsage.KB_Equal_and_Plus,listOf("´","`")),
        KeyMark(HidUsage.KB_Bracket_Left,listOf("ü","Ü")),
        KeyMark(HidUsage.KB_Bracket_Right,listOf("+","*")),

        KeyMark(HidUsage.KB_Slash,listOf("#","\'")),
        KeyMark(HidUsage.KB_NonUs_Hashtag,listOf("#","’")),

        KeyMark(HidUsage.KB_Semicolon,listOf("ö","Ö")),
        KeyMark(HidUsage.KB_Quotation,listOf("ä","Ä")),
        KeyMark(HidUsage.KB_GraveAccent,listOf("^","°")),

        KeyMark(HidUsage.KB_Comma,listOf(",",";")),
        KeyMark(HidUsage.KB_Period,listOf(".",":")),
        KeyMark(HidUsage.KB_Division,listOf("-","_")),

        KeyMark(HidUsage.KB_CapsLock,listOf("Caps Lock"), customIcon = "caps",
            customIconSrc = R.drawable.ic_pc_caps
        ),

        KeyMark(HidUsage.KB_PrintScreen,listOf("Druck")),
        KeyMark(HidUsage.KB_ScrollLock,listOf("Rollen"), customIconSrc = R.drawable.ic_mac_bright_down),
        KeyMark(HidUsage.KB_Pause,listOf("Pause"), customIconSrc = R.drawable.ic_mac_bright_up),
        KeyMark(HidUsage.KB_Insert,listOf("Einfg"), customIcon = "einfg"),
        KeyMark(HidUsage.KB_Home,listOf("Pos"), customIcon = "pos", customIconSrc = R.drawable.ic_pc_home),
        KeyMark(HidUsage.KB_PageUp,listOf("Bild"), customIcon = "bild", customIconSrc = R.drawable.ic_pc_pgup),
        KeyMark(HidUsage.KB_Delete,listOf("Entf"), customIcon = "entf", customIconSrc = R.drawable.ic_pc_delete),
        KeyMark(HidUsage.KB_End,listOf("Ende"), customIcon = "ende"),
        KeyMark(HidUsage.KB_PageDown,listOf("Bild"), customIcon = "bild", customIconSrc = R.drawable.ic_pc_pgdn),

        KeyMark(HidUsage.KP_NumLock_and_Clear,listOf("Num"), customIcon = "clear",
            customIconSrc = R.drawable.ic_mac_clear
        ),
        KeyMark(HidUsage.KP_Enter,listOf("Enter"),customIcon = "return",
            customIconSrc = R.drawable.ic_pc_return
        ),

        KeyMark(HidUsage.KP_1_and_End,listOf("Ende", "1"), customIcon = "1"),
        KeyMark(HidUsage.KP_2_and_DownArrow,listOf("↓", "2"), customIcon = "2"),
        KeyMark(HidUsage.KP_3_and_PageDown,listOf("Bild", "3"), customIcon = "3"),
        KeyMark(HidUsage.KP_4_and_LeftArrow,listOf("←", "4"), customIcon = "4"),
        KeyMark(HidUsage.KP_5,listOf("", "5"), customIcon = "5"),
        KeyMark(HidUsage.KP_6_and_RightArrow,listOf("→", "6"), customIcon = "6"),
        KeyMark(HidUsage.KP_7_and_Home,listOf("↖", "7"), customIcon = "7"),
        KeyMark(HidUsage.KP_8_and_UpArrow,listOf("↑", "8"), customIcon = "8"),
        KeyMark(HidUsage.KP_9_and_PageUp,listOf("Bild", "9"), customIcon = "9"),

        KeyMark(HidUsage.KP_0_and_Insert,listOf("Einfg", "0"), customIcon = "0"),
        KeyMark(HidUsage.KP_Period_and_Delete,listOf("Entf", "."), customIcon = "."),

        KeyMark(HidUsage.KB_NonUs_Slash_Right,listOf("<",">")),

        KeyMark(HidUsage.KB_LeftControl,listOf("Strg"), customIcon = "strg"),
        KeyMark(HidUsage.KB_LeftShift,listOf("Shift"), customIcon = "shift",
            customIconSrc = R.drawable.ic_pc_shift
        ),
        KeyMark(HidUsage.KB_LeftAlt,listOf("Alt"), customIcon = "option"),
        KeyMark(HidUsage.KB_LeftGUI,listOf("Win"), customIcon = "command",
            customIconSrc = R.drawable.ic_win_gui
        ),
        KeyMark(HidUsage.KB_RightControl,listOf("Strg"), customIcon = "strg"),
        KeyMark(HidUsage.KB_RightShift,listOf("Shift"), customIcon = "shift",
            customIconSrc = R.drawable.ic_pc_shift
        ),
        KeyMark(HidUsage.KB_RightAlt,listOf("AltGr"), customIcon = "option"),
        KeyMark(HidUsage.KB_RightGUI,listOf("Win"), customIcon = "command",
            customIconSrc = R.drawable.ic_win_gui
        ),
    )

    // ====== FRA ======

    val FRA = listOf(
        KeyMark(HidUsage.KB_a_and_A, listOf("q","Q")),
        KeyMark(HidUsage.KB_b_and_B, listOf("b","B")),
        KeyMark(HidUsage.KB_c_and_C, listOf("c","C")),
        KeyMark(HidUsage.KB_d_and_D, listOf("d","D")),

        KeyMark(HidUsage.KB_e_and_E, listOf("e","E")),
        KeyMark(HidUsage.KB_f_and_F, listOf("f","F")),
        KeyMark(HidUsage.KB_g_and_G, listOf("g","G")),
        KeyMark(HidUsage.KB_h_and_H, listOf("h","H")),

        KeyMark(HidUsage.KB_i_and_I, listOf("i","I")),
        KeyMark(HidUsage.KB_j_and_J, listOf("j","J")),
        KeyMark(HidUsage.KB_k_and_K, listOf("k","K")),
        KeyMark(HidUsage.KB_l_and_L, listOf("l","L")),

        KeyMark(HidUsage.KB_m_and_M, listOf(",","?")),
        KeyMark(HidUsage.KB_n_and_N, listOf("n","N")),
        KeyMark(HidUsage.KB_o_and_O, listOf("o","O")),
        KeyMark(HidUsage.KB_p_and_P, listOf("p","P")),

        KeyMark(HidUsage.KB_q_and_Q, listOf("a","A")),
        KeyMark(HidUsage.KB_r_and_R, listOf("r","R")),
        KeyMark(HidUsage.KB_s_and_S, listOf("s","S")),
        KeyMark(HidUsage.KB_t_and_T, listOf("t","T")),

        KeyMark(HidUsage.KB_u_and_U, listOf("u","U")),
        KeyMark(HidUsage.KB_v_and_V, listOf("v","V")),
        KeyMark(HidUsage.KB_w_and_W, listOf("z","Z")),
        KeyMark(HidUsage.KB_x_and_X, listOf("x","X")),

        KeyMark(HidUsage.KB_y_and_Y, listOf("y","Y")),
        KeyMark(HidUsage.KB_z_and_Z, listOf("w","W")),

        KeyMark(HidUsage.KB_1_and_Symbol, listOf("&","1")),
        KeyMark(HidUsage.KB_2_and_Symbol, listOf("é","2")),
        KeyMark(HidUsage.KB_3_and_Symbol, listOf("\"","3")),
        KeyMark(HidUsage.KB_4_and_Symbol, listOf("'","4")),
        KeyMark(HidUsage.KB_5_and_Symbol, listOf("(","5")),
        KeyMark(HidUsage.KB_6_and_Symbol, listOf("-","6")),
        KeyMark(HidUsage.KB_7_and_Symbol, listOf("è","7")),
        KeyMark(HidUsage.KB_8_and_Symbol, listOf("_","8")),
        KeyMark(HidUsage.KB_9_and_Symbol, listOf("ç","9")),
        KeyMark(HidUsage.KB_0_and_Symbol, listOf("à","0")),

        KeyMark(HidUsage.KB_Return,listOf("Entrée"), customIcon = "entrée",
            customIconSrc = R.drawable.ic_pc_return
        ),
        KeyMark(HidUsage.KB_Escape,listOf("Echap"), customIcon = "echap"),
        KeyMark(HidUsage.KB_Backspace,listOf("RetArr"), customIcon = "suppr", customIconSrc = R.drawable.ic_pc_backspace),
        KeyMark(HidUsage.KB_Tab,listOf("Tab ↹"), customIcon = "tab"),
        KeyMark(HidUsage.KB_Spacebar,listOf(" ")),

        KeyMark(HidUsage.KB_Minus,listOf(")","°")),
        KeyMark(HidUsage.KB_Equal_and_Plus,listOf("=","+")),
        KeyMark(HidUsage.KB_Bracket_Left,listOf("^","¨")),
        KeyMark(HidUsage.KB_Bracket_Right,listOf("$","£")),

        KeyMark(HidUsage.KB_Slash,listOf("*","µ")),
        KeyMark(HidUsage.KB_NonUs_Hashtag,listOf("<",">")),

        KeyMark(HidUsage.KB_Semicolon,listOf("m","M")),
        KeyMark(HidUsage.KB_Quotation,listOf("ù","%")),
        KeyMark(HidUsage.KB_GraveAccent,listOf("²")),


        KeyMark(HidUsage.KB_Comma,listOf(";",".")),
        KeyMark(HidUsage.KB_Period,listOf(":","/")),
        KeyMark(HidUsage.KB_Division,listOf("!","§")),

        KeyMark(HidUsage.KB_CapsLock,listOf("Verr.maj"), customIcon = "verr.maj",
            customIconSrc = R.drawable.ic_pc_caps
        ),

        KeyMark(HidUsage.KB_PrintScreen,listOf("Imp.\nécr.")),
        KeyMark(HidUsage.KB_ScrollLock,listOf("Arrét\ndéfil"), customIconSrc = R.drawable.ic_mac_bright_down),
        KeyMark(HidUsage.KB_Pause,listOf("Pause"), customIconSrc = R.drawable.ic_mac_bright_up),
        KeyMark(HidUsage.KB_Insert,listOf("Inser"), customIcon = "inser"),
        KeyMark(HidUsage.KB_Home,listOf("Origine"), customIcon = "origine", customIconSrc = R.drawable.ic_pc_home),
        KeyMark(HidUsage.KB_PageUp,listOf("Pg\nPréc."), customIcon = "pg\npréc.", customIconSrc = R.drawable.ic_pc_pgup),
        KeyMark(HidUsage.KB_Delete,listOf("Suppr"), customIcon = "suppr", customIconSrc = R.drawable.ic_pc_delete),
        KeyMark(HidUsage.KB_End,listOf("Fin"), customIcon = "fin"),
        KeyMark(HidUsage.KB_PageDown,listOf("Pg\nSuiv."), customIcon = "pg\nsuiv.", customIconSrc = R.drawable.ic_pc_pgdn),

        KeyMark(HidUsage.KP_NumLock_and_Clear,listOf("Ver\nNum"), customIcon = "clear",
            customIconSrc = R.drawable.ic_mac_clear
        ),
        KeyMark(HidUsage.KP_Enter,listOf("Entrée"),customIcon = "return",
            customIconSrc = R.drawable.ic_pc_return
        ),

        KeyMark(HidUsage.KP_1_and_End,listOf("Fin", "1"), customIcon = "1"),
        KeyMark(HidUsage.KP_2_and_DownArrow,listOf("↓", "2"), customIcon = "2"),
        KeyMark(HidUsage.KP_3_and_PageDown,listOf("PgSv", "3"), customIcon = "3"),
        KeyMark(HidUsage.KP_4_and_LeftArrow,listOf("←", "4"), customIcon = "4"),
        KeyMark(HidUsage.KP_5,listOf("", "5"), customIcon = "5"),
        KeyMark(HidUsage.KP_6_and_RightArrow,listOf("→", "6"), customIcon = "6"),
        KeyMark(HidUsage.KP_7_and_Home,listOf("↖", "7"), customIcon = "7"),
        KeyMark(HidUsage.KP_8_and_UpArrow,listOf("↑", "8"), customIcon = "8"),
        KeyMark(HidUsage.KP_9_and_PageUp,listOf("PgPr", "9"), customIcon = "9"),

        KeyMark(HidUsage.KP_0_and_Insert,listOf("Ins", "0"), customIcon = "0"),
        KeyMark(HidUsage.KP_Period_and_Delete,listOf("Suppr", "."), customIcon = "."),

        KeyMark(HidUsage.KB_NonUs_Slash_Right,listOf("«","»")),

        KeyMark(HidUsage.KB_LeftControl,listOf("Ctrl"), customIcon = "control"),
        KeyMark(HidUsage.KB_LeftShift,listOf("Maj"), customIcon = "maj",
            customIconSrc = R.drawable.ic_pc_shift
        ),
        KeyMark(HidUsage.KB_LeftAlt,listOf("Alt"), customIcon = "option"),
        KeyMark(HidUsage.KB_LeftGUI,listOf("Win"), customIcon = "command",
            customIconSrc = R.drawable.ic_win_gui
        ),
        KeyMark(HidUsage.KB_RightControl,listOf("Ctrl"), customIcon = "control"),
        KeyMark(HidUsage.KB_RightShift,listOf("Maj"), customIcon = "maj",
            customIconSrc = R.drawable.ic_pc_shift
        ),
        KeyMark(HidUsage.KB_RightAlt,listOf("AltGr"), customIcon = "option"),
        KeyMark(HidUsage.KB_RightGUI,listOf("Win"), customIcon = "command",
            customIconSrc = R.drawable.ic_win_gui
        ),
    )
}
