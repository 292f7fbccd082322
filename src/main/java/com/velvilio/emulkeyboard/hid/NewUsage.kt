/*
 * Catalogues the controls the emulated keyboard can show, tying each key, button, axis or slider
 * to its report type and HID usage, and to how it is labelled: a drawable id, a text legend and a
 * shifted legend. Many entries reuse one usage under different names and labels, so Windows, Mac,
 * Android and game-pad variants differ only in appearance, not in the usage they carry. Composite
 * controls have a null usage and point at up to four earlier entries through sub1 to sub4. Every
 * field after usage is a var on an enum singleton, so writing one changes that entry for every
 * reader in the process.
 */
package com.velvilio.emulkeyboard.hid

import com.velvilio.emulkeyboard.R

/**
 * The third positional argument is res, so an entry given three positional arguments, like
 * Reserved_Info, sets a drawable and leaves text null. res defaults to 0, which Android never
 * hands out as a resource id, so 0 means the entry has no drawable and depends on text or on
 * nothing. Constants are created in declaration order, so values() and ordinal follow this
 * listing, and inserting an entry shifts the ordinal of every entry after it.
 */
enum class NewUsage(val type: ReportType,
                    val usage: HidUsage?,
                    var res: Int = 0,
                    var text: String? = null,
                    var shift: String? = null,
                    var sub1: NewUsage? = null,
                    var sub2: NewUsage? = null,
                    var sub3: NewUsage? = null,
                    var sub4: NewUsage? = null
                    ) {
    //Keyboard Report
    Reserved_Info(ReportType.Keyboard,        HidUsage.Reserved_Info, R.drawable.ic_key_usbdevice),
    /**
     * Function keys set only text and leave shift null; GAMEBTN_F1 and GAMEBTN_F2 further down
     * reuse the KB_F1 and KB_F2 usages with the same text.
     */
    KB_F1               (ReportType.Keyboard, HidUsage.KB_F1,   text="F1"),
    KB_F2               (ReportType.Keyboard, HidUsage.KB_F2,   text="F2"),
    KB_F3               (ReportType.Keyboard, HidUsage.KB_F3,   text="F3"),
    KB_F4               (ReportType.Keyboard, HidUsage.KB_F4,   text="F4"),
    KB_F5               (ReportType.Keyboard, HidUsage.KB_F5,   text="F5"),
    KB_F6               (ReportType.Keyboard, HidUsage.KB_F6,   text="F6"),
    KB_F7               (ReportType.Keyboard, HidUsage.KB_F7,   text="F7"),
    KB_F8               (ReportType.Keyboard, HidUsage.KB_F8,   text="F8"),
    KB_F9               (ReportType.Keyboard, HidUsage.KB_F9,   text="F9"),
    KB_F10              (ReportType.Keyboard, HidUsage.KB_F10,  text="F10"),
    KB_F11              (ReportType.Keyboard, HidUsage.KB_F11,  text="F11"),
    KB_F12              (ReportType.Keyboard, HidUsage.KB_F12,  text="F12"),
    /**
     * Letter keys put the unshifted legend in text and the Shift legend in shift, e.g. KB_a_and_A
     * has text "a" and shift "A". Both legends belong to one usage, and nothing here records which
     * of the two is meant.
     */
    KB_a_and_A          (ReportType.Keyboard, HidUsage.KB_a_and_A,          text="a",   shift="A"),
    KB_b_and_B          (ReportType.Keyboard, HidUsage.KB_b_and_B,          text="b",   shift="B"),
    KB_c_and_C          (ReportType.Keyboard, HidUsage.KB_c_and_C,          text="c",   shift="C"),
    KB_d_and_D          (ReportType.Keyboard, HidUsage.KB_d_and_D,          text="d",   shift="D"),
    KB_e_and_E          (ReportType.Keyboard, HidUsage.KB_e_and_E,          text="e",   shift="E"),
    KB_f_and_F          (ReportType.Keyboard, HidUsage.KB_f_and_F,          text="f",   shift="F"),
    KB_g_and_G          (ReportType.Keyboard, HidUsage.KB_g_and_G,          text="g",   shift="G"),
    KB_h_and_H          (ReportType.Keyboard, HidUsage.KB_h_and_H,          text="h",   shift="H"),
    KB_i_and_I          (ReportType.Keyboard, HidUsage.KB_i_and_I,          text="i",   shift="I"),
    KB_j_and_J          (ReportType.Keyboard, HidUsage.KB_j_and_J,          text="j",   shift="J"),
    KB_k_and_K          (ReportType.Keyboard, HidUsage.KB_k_and_K,          text="k",   shift="K"),
    KB_l_and_L          (ReportType.Keyboard, HidUsage.KB_l_and_L,          text="l",   shift="L"),
    KB_m_and_M          (ReportType.Keyboard, HidUsage.KB_m_and_M,          text="m",   shift="M"),
    KB_n_and_N          (ReportType.Keyboard, HidUsage.KB_n_and_N,          text="n",   shift="N"),
    KB_o_and_O          (ReportType.Keyboard, HidUsage.KB_o_and_O,          text="o",   shift="O"),
    KB_p_and_P          (ReportType.Keyboard, HidUsage.KB_p_and_P,          text="p",   shift="P"),
    KB_q_and_Q          (ReportType.Keyboard, HidUsage.KB_q_and_Q,          text="q",   shift="Q"),
    KB_r_and_R          (ReportType.Keyboard, HidUsage.KB_r_and_R,          text="r",   shift="R"),
    KB_s_and_S          (ReportType.Keyboard, HidUsage.KB_s_and_S,          text="s",   shift="S"),
    KB_t_and_T          (ReportType.Keyboard, HidUsage.KB_t_and_T,          text="t",   shift="T"),
    KB_u_and_U          (ReportType.Keyboard, HidUsage.KB_u_and_U,          text="u",   shift="U"),
    KB_v_and_V          (ReportType.Keyboard, HidUsage.KB_v_and_V,          text="v",   shift="V"),
    KB_w_and_W          (ReportType.Keyboard, HidUsage.KB_w_and_W,          text="w",   shift="W"),
    KB_x_and_X          (ReportType.Keyboard, HidUsage.KB_x_and_X,          text="x",   shift="X"),
    KB_y_and_Y          (ReportType.Keyboard, HidUsage.KB_y_and_Y,          text="y",   shift="Y"),
    KB_z_and_Z          (ReportType.Keyboard, HidUsage.KB_z_and_Z,          text="z",   shift="Z"),
    /**
     * The number row uses US-layout shift legends, running from 1 and "!" through 0 and ")".
     */
    KB_1_and_Symbol     (ReportType.Keyboard, HidUsage.KB_1_and_Symbol,     text="1",   shift="!"),
    KB_2_and_Symbol     (ReportType.Keyboard, HidUsage.KB_2_and_Symbol,     text="2",   shift="@"),
    KB_3_and_Symbol     (ReportType.Keyboard, HidUsage.KB_3_and_Symbol,     text="3",   shift="#"),
    KB_4_and_Symbol     (ReportType.Keyboard, HidUsage.KB_4_and_Symbol,     text="4",   shift="$"),
    KB_5_and_Symbol     (ReportType.Keyboard, HidUsage.KB_5_and_Symbol,     text="5",   shift="%"),
    KB_6_and_Symbol     (ReportType.Keyboard, HidUsage.KB_6_and_Symbol,     text="6",   shift="^"),
    KB_7_and_Symbol     (ReportType.Keyboard, HidUsage.KB_7_and_Symbol,     text="7",   shift="&"),
    KB_8_and_Symbol     (ReportType.Keyboard, HidUsage.KB_8_and_Symbol,     text="8",   shift="*"),
    KB_9_and_Symbol     (ReportType.Keyboard, HidUsage.KB_9_and_Symbol,     text="9",   shift="("),
    KB_0_and_Symbol     (ReportType.Keyboard, HidUsage.KB_0_and_Symbol,     text="0",   shift=")"),
    KB_Semicolon        (ReportType.Keyboard, HidUsage.KB_Semicolon,        text=";",   shift=":"),
    /**
     * The shift legend is a single double-quote character; the backslash before it only escapes it
     * inside the Kotlin literal.
     */
    KB_Quotation        (ReportType.Keyboard, HidUsage.KB_Quotation,        text="'",   shift="\""),
    KB_GraveAccent      (ReportType.Keyboard, HidUsage.KB_GraveAccent,      text="`",   shift="~"),
    KB_Comma            (ReportType.Keyboard, HidUsage.KB_Comma,            text=",",   shift="<"),
    KB_Period           (ReportType.Keyboard, HidUsage.KB_Period,           text=".",   shift=">"),
    KB_Division         (ReportType.Keyboard, HidUsage.KB_Division,         text="/",   shift="?"),
    /**
     * The spacebar's text is one space character, not an empty string, and it has no shift legend.
     */
    KB_Spacebar         (ReportType.Keyboard, HidUsage.KB_Spacebar,         text=" "),
    KB_Minus            (ReportType.Keyboard, HidUsage.KB_Minus,            text="-",   shift="_"),
    KB_Equal_and_Plus   (ReportType.Keyboard, HidUsage.KB_Equal_and_Plus,   text="=",   shift="+"),
    KB_Bracket_Left     (ReportType.Keyboard, HidUsage.KB_Bracket_Left,     text="[",   shift="{"),
    KB_Bracket_Right    (ReportType.Keyboard, HidUsage.KB_Bracket_Right,    text="]",   shift="}"),
    /**
     * Going by its fields, KB_Slash is the backslash key: the literal "\\" is one backslash
     * character and its shift is "|". The forward slash, with "?", is KB_Division.
     */
    KB_Slash            (ReportType.Keyboard, HidUsage.KB_Slash,            text="\\",  shift="|"),
    /**
     * Arrow keys use arrow glyphs as their text and set no shift legend.
     */
    KB_RightArrow       (ReportType.Keyboard, HidUsage.KB_RightArrow,       text="→"),
    KB_LeftArrow        (ReportType.Keyboard, HidUsage.KB_LeftArrow,        text="←"),
    KB_DownArrow        (ReportType.Keyboard, HidUsage.KB_DownArrow,        text="↓"),
    KB_UpArrow          (ReportType.Keyboard, HidUsage.KB_UpArrow,          text="↑"),
    /**
     * The keypad operators set text only. KP_Division and KP_Minus share the legends "/" and "-"
     * with KB_Division and KB_Minus but carry different usages, so the legend alone cannot tell
     * them apart.
     */
    KP_Division         (ReportType.Keyboard, HidUsage.KP_Division,         text="/"),
    KP_Multiply         (ReportType.Keyboard, HidUsage.KP_Multiply,         text="*"),
    KP_Minus            (ReportType.Keyboard, HidUsage.KP_Minus,            text="-"),
    KP_Plus             (ReportType.Keyboard, HidUsage.KP_Plus,             text="+"),
    /**
     * These two non-US keys set neither text nor drawable, so res stays 0 and both legends are
     * null.
     */
    KB_NonUs_Hashtag    (ReportType.Keyboard, HidUsage.KB_NonUs_Hashtag),
    KB_NonUs_Slash_Right(ReportType.Keyboard, HidUsage.KB_NonUs_Slash_Right),
    /**
     * Named keys carry a word as text. Where the word has two parts, as in "Back\nSpace" or
     * "Caps\nLock", the embedded newline splits the legend into two lines.
     */
    KB_Return           (ReportType.Keyboard, HidUsage.KB_Return,           text="Enter"),
    KB_Escape           (ReportType.Keyboard, HidUsage.KB_Escape,           text="Esc"),
    KB_Backspace        (ReportType.Keyboard, HidUsage.KB_Backspace,        text="Back\nSpace"),
    KB_Tab              (ReportType.Keyboard, HidUsage.KB_Tab,              text="Tab"),
    KB_CapsLock         (ReportType.Keyboard, HidUsage.KB_CapsLock,         text="Caps\nLock"),
    KB_PrintScreen      (ReportType.Keyboard, HidUsage.KB_PrintScreen,      text="PrtScr"),
    KB_ScrollLock       (ReportType.Keyboard, HidUsage.KB_ScrollLock,       text="Scroll\nLock"),
    KB_Pause            (ReportType.Keyboard, HidUsage.KB_Pause,            text="Pause"),
    KB_Insert           (ReportType.Keyboard, HidUsage.KB_Insert,           text="Insert"),
    KB_Home             (ReportType.Keyboard, HidUsage.KB_Home,             text="Home"),
    KB_PageUp           (ReportType.Keyboard, HidUsage.KB_PageUp,           text="Page\nUp"),
    KB_Delete           (ReportType.Keyboard, HidUsage.KB_Delete,           text="Delete"),
    KB_End              (ReportType.Keyboard, HidUsage.KB_End,              text="End"),
    KB_PageDown         (ReportType.Keyboard, HidUsage.KB_PageDown,         text="Page\nDown"),
    KP_NumLock_and_Clear(ReportType.Keyboard, HidUsage.KP_NumLock_and_Clear,text="Num\nLock"),
    /**
     * KP_Enter has the same text, "Enter", as KB_Return; only the usage differs.
     */
    KP_Enter            (ReportType.Keyboard, HidUsage.KP_Enter,            text="Enter"),
    /**
     * Keypad digit keys reverse the main-row pattern: text holds the navigation legend and shift
     * holds the digit, e.g. KP_1_and_End has text "End" and shift "1". KP_MAC_1 to KP_MAC_0 below
     * reuse the same usages with only the digit as text.
     */
    KP_1_and_End        (ReportType.Keyboard, HidUsage.KP_1_and_End,        text="End",  shift="1"),
    KP_2_and_DownArrow  (ReportType.Keyboard, HidUsage.KP_2_and_DownArrow,  text="↓",  shift="2"),
    KP_3_and_PageDown   (ReportType.Keyboard, HidUsage.KP_3_and_PageDown,   text="PgDn",   shift="3"),
    KP_4_and_LeftArrow  (ReportType.Keyboard, HidUsage.KP_4_and_LeftArrow,  text="←",  shift="4"),
    KP_5                (ReportType.Keyboard, HidUsage.KP_5,                text="",   shift="5"),
    KP_6_and_RightArrow (ReportType.Keyboard, HidUsage.KP_6_and_RightArrow, text="→",  shift="6"),
    KP_7_and_Home       (ReportType.Keyboard, HidUsage.KP_7_and_Home,       text="Home", shift="7"),
    KP_8_and_UpArrow    (ReportType.Keyboard, HidUsage.KP_8_and_UpArrow,    text="↑",  shift="8"),
    KP_9_and_PageUp     (ReportType.Keyboard, HidUsage.KP_9_and_PageUp,     text="PgUp",  shift="9"),
    KP_0_and_Insert     (ReportType.Keyboard, HidUsage.KP_0_and_Insert,     text="Ins",  shift="0"),
    KP_Period_and_Delete(ReportType.Keyboard, HidUsage.KP_Period_and_Delete,text="Del",  shift="."),

    /**
     * Ctrl, Shift and Alt set both a drawable and a text, while the GUI and application keys set
     * only a drawable. Each left and right pair shares the same drawable and text and differs only
     * in usage.
     */
    KB_LeftControl      (ReportType.Keyboard, HidUsage.KB_LeftControl,      res=R.drawable.ic_key_ctrl, text="Ctrl"),
    KB_LeftShift        (ReportType.Keyboard, HidUsage.KB_LeftShift,        res=R.drawable.ic_key_shift, text="Shift"),
    KB_LeftAlt          (ReportType.Keyboard, HidUsage.KB_LeftAlt,          res=R.drawable.ic_key_alt, text="Alt"),
    KB_LeftGUI          (ReportType.Keyboard, HidUsage.KB_LeftGUI,          res=R.drawable.ic_key_win2),
    KB_RightControl     (ReportType.Keyboard, HidUsage.KB_RightControl,     res=R.drawable.ic_key_ctrl, text="Ctrl"),
    KB_RightShift       (ReportType.Keyboard, HidUsage.KB_RightShift,       res=R.drawable.ic_key_shift, text="Shift"),
    KB_RightAlt         (ReportType.Keyboard, HidUsage.KB_RightAlt,         res=R.drawable.ic_key_alt, text="Alt"),
    KB_RightGUI         (ReportType.Keyboard, HidUsage.KB_RightGUI,         res=R.drawable.ic_key_win2),
    KB_PC_Application   (ReportType.Keyboard, HidUsage.KB_PC_Application,   res=R.drawable.ic_key_app),

    //macbook
    KB_MAC_Return      (ReportType.Keyboard, HidUsage.KB_Return,      res=R.drawable.ic_key_return),
    /**
     * The Mac keys reuse the PC usages and change only the label, either as lower-case text such
     * as "esc" for Esc or as a Mac-style drawable. For example, KB_MAC_Backspace_Delete carries
     * KB_Backspace, while KB_MAC_Delete carries KB_Delete.
     */
    KB_MAC_Escape      (ReportType.Keyboard, HidUsage.KB_Escape,           text="esc"),
    KB_MAC_Backspace_Delete       (ReportType.Keyboard, HidUsage.KB_Backspace,        res=R.drawable.ic_key_mac_backspace),
    KB_MAC_Tab         (ReportType.Keyboard, HidUsage.KB_Tab,              res=R.drawable.ic_key_mac_tab),
    KB_MAC_CapsLock    (ReportType.Keyboard, HidUsage.KB_CapsLock,         text="caps\nlock"),
    KB_MAC_Insert      (ReportType.Keyboard, HidUsage.KB_Insert,           text="insert"),
    KB_MAC_Home        (ReportType.Keyboard, HidUsage.KB_Home,             text="home"),
    KB_MAC_PageUp      (ReportType.Keyboard, HidUsage.KB_PageUp,           text="page\nup"),
    KB_MAC_Delete      (ReportType.Keyboard, HidUsage.KB_Delete,           res=R.drawable.ic_key_mac_delete),
    KB_MAC_End         (ReportType.Keyboard, HidUsage.KB_End,              text="end"),
    KB_MAC_PageDown    (ReportType.Keyboard, HidUsage.KB_PageDown,         text="page\ndown"),
    /**
     * KP_MAC_Clear carries the same usage as KP_NumLock_and_Clear but is labelled "clear".
     */
    KP_MAC_Clear      (ReportType.Keyboard, HidUsage.KP_NumLock_and_Clear,      text="clear"),
    KP_MAC_Enter         (ReportType.Keyboard, HidUsage.KP_Enter,            res=R.drawable.ic_key_return),
    /**
     * Mac keypad digits set only the digit as text, with no navigation legend and no shift.
     */
    KP_MAC_1           (ReportType.Keyboard, HidUsage.KP_1_and_End,        text="1"),
    KP_MAC_2           (ReportType.Keyboard, HidUsage.KP_2_and_DownArrow,        text="2"),
    KP_MAC_3           (ReportType.Keyboard, HidUsage.KP_3_and_PageDown,        text="3"),
    KP_MAC_4           (ReportType.Keyboard, HidUsage.KP_4_and_LeftArrow,        text="4"),
    KP_MAC_5           (ReportType.Keyboard, HidUsage.KP_5,        text="5"),
    KP_MAC_6          (ReportType.Keyboard, HidUsage.KP_6_and_RightArrow,        text="6"),
    KP_MAC_7          (ReportType.Keyboard, HidUsage.KP_7_and_Home,        text="7"),
    KP_MAC_8           (ReportType.Keyboard, HidUsage.KP_8_and_UpArrow,        text="8"),
    KP_MAC_9           (ReportType.Keyboard, HidUsage.KP_9_and_PageUp,        text="9"),
    KP_MAC_0           (ReportType.Keyboard, HidUsage.KP_0_and_Insert,        text="0"),
    KP_MAC_Period      (ReportType.Keyboard, HidUsage.KP_Period_and_Delete,        text="."),
    /**
     * Mac Control and Shift keep the PC drawables but use lower-case text, "ctrl" and "shift".
     */
    KB_MAC_LeftControl (ReportType.Keyboard, HidUsage.KB_LeftControl,        res=R.drawable.ic_key_ctrl,  text="ctrl"),
    KB_MAC_LeftShift   (ReportType.Keyboard, HidUsage.KB_LeftShift,        res=R.drawable.ic_key_shift, text="shift"),
    /**
     * On the Mac the Alt usage is labelled "opt" and the GUI usage "cmd", each with its own Mac
     * drawable; the right-hand keys repeat this with the right usages.
     */
    KB_MAC_LeftAlt     (ReportType.Keyboard, HidUsage.KB_LeftAlt,        res=R.drawable.ic_key_mac_opt,   text="opt"),
    KB_MAC_LeftGUI     (ReportType.Keyboard, HidUsage.KB_LeftGUI,        res=R.drawable.ic_key_mac_cmd,   text="cmd"),
    KB_MAC_RightControl(ReportType.Keyboard, HidUsage.KB_RightControl,        res=R.drawable.ic_key_ctrl,  text="ctrl"),
    KB_MAC_RightShift  (ReportType.Keyboard, HidUsage.KB_RightShift,        res=R.drawable.ic_key_shift, text="shift"),
    KB_MAC_RightAlt    (ReportType.Keyboard, HidUsage.KB_RightAlt,        res=R.drawable.ic_key_mac_opt,   text="opt"),
    KB_MAC_RightGUI    (ReportType.Keyboard, HidUsage.KB_RightGUI,        res=R.drawable.ic_key_mac_cmd,   text="cmd"),
    /**
     * No other entry in the table uses KP_Equal.
     */
    KP_MAC_Equal       (ReportType.Keyboard, HidUsage.KP_Equal,        text="="),
    /**
     * F13 to F15 have their own usages and are labelled by text.
     */
    KB_MAC_F13         (ReportType.Keyboard, HidUsage.KB_MAC_F13,      text="F13"),
    KB_MAC_F14         (ReportType.Keyboard, HidUsage.KB_MAC_F14,      text="F14"),
    KB_MAC_F15         (ReportType.Keyboard, HidUsage.KB_MAC_F15,      text="F15"),
    /**
     * The brightness keys carry exactly the usages of KB_MAC_F14 and KB_MAC_F15, down on F14 and
     * up on F15, and show a drawable instead of text. Any reader keyed on usage cannot tell them
     * from those F-keys.
     */
    KB_MAC_BrightDown  (ReportType.Keyboard, HidUsage.KB_MAC_F14,  res=R.drawable.ic_key_brightness_down),
    KB_MAC_BrightUp    (ReportType.Keyboard, HidUsage.KB_MAC_F15,  res=R.drawable.ic_key_brightness_up),

    /**
     * The Android GUI keys carry the same usages as KB_LeftGUI and KB_RightGUI and differ only in
     * drawable.
     */
    KB_Android_LeftGUI        (ReportType.Keyboard,  HidUsage.KB_LeftGUI,          res=R.drawable.ic_key_android2),
    KB_Android_RightGUI       (ReportType.Keyboard, HidUsage.KB_RightGUI,         res=R.drawable.ic_key_android2),

    /**
     * Every keyboard-page key from KB_Power to KB_Find shares one drawable, so their appearance
     * does not tell them apart; only the usage does.
     */
    KB_Power           (ReportType.Keyboard,  HidUsage.KB_Power,          res=R.drawable.svg_ic_function_test),
    KB_Menu            (ReportType.Keyboard,  HidUsage.KB_Menu,          res=R.drawable.svg_ic_function_test),
    KB_Select          (ReportType.Keyboard,  HidUsage.KB_Select,          res=R.drawable.svg_ic_function_test),
    KB_Stop            (ReportType.Keyboard,  HidUsage.KB_Stop,          res=R.drawable.svg_ic_function_test),
    KB_Undo            (ReportType.Keyboard,  HidUsage.KB_Undo,          res=R.drawable.svg_ic_function_test),
    KB_Cut            (ReportType.Keyboard,  HidUsage.KB_Cut,          res=R.drawable.svg_ic_function_test),
    KB_Copy            (ReportType.Keyboard,  HidUsage.KB_Copy,          res=R.drawable.svg_ic_function_test),
    KB_Paste            (ReportType.Keyboard,  HidUsage.KB_Paste,          res=R.drawable.svg_ic_function_test),
    KB_Find            (ReportType.Keyboard,  HidUsage.KB_Find,          res=R.drawable.svg_ic_function_test),
    /**
     * KB_Mute and the keyboard volume keys use the same drawables as CS_Mute, CS_Volume_Up and
     * CS_Volume_Down further down. They belong to the keyboard report, not the consumer report,
     * and carry keyboard-page usages.
     */
    KB_Mute            (ReportType.Keyboard,  HidUsage.KB_Mute,          res=R.drawable.ic_key_volume_mute),
    KB_Volume_Up            (ReportType.Keyboard,  HidUsage.KB_Volume_Up,          res=R.drawable.ic_key_volume_up),
    KB_Volume_Down            (ReportType.Keyboard,  HidUsage.KB_Volume_Down,          res=R.drawable.ic_key_volume_down),

    /**
     * IMEKEY_Enter matches KB_MAC_Return and GAMEKEY_Enter in usage and drawable.
     * IMEKEY_Win_Backspace and IMEKEY_Mac_Delete both carry KB_Backspace and differ only in
     * drawable.
     */
    IMEKEY_Enter           (ReportType.Keyboard,  HidUsage.KB_Return,          res=R.drawable.ic_key_return),
    IMEKEY_Win_Backspace          (ReportType.Keyboard,  HidUsage.KB_Backspace,          res=R.drawable.ic_key_winback),
    IMEKEY_Mac_Delete           (ReportType.Keyboard,  HidUsage.KB_Backspace,          res=R.drawable.ic_key_mac_backspace),

    //Mouse Report
    MOUSE_LeftButton    (ReportType.Mouse,      HidUsage.BT_Bt1,    res=R.drawable.mousepad_mousebtn_left),
    /**
     * These mouse-pad modifiers are typed Keyboard, not Mouse, and carry keyboard modifier usages.
     * MOUSE_LeftGui, MOUSE_LeftAndroid and MOUSE_LeftCommand all carry KB_LeftGUI, and
     * MOUSE_LeftShift and MOUSE_LeftMacShift both carry KB_LeftShift. In each case only the
     * drawable differs.
     */
    MOUSE_LeftShift     (ReportType.Keyboard,   HidUsage.KB_LeftShift,   res=R.drawable.mousepad_win_shift),
    MOUSE_LeftCtrl      (ReportType.Keyboard,   HidUsage.KB_LeftControl,   res=R.drawable.mousepad_win_ctrl),
    MOUSE_LeftAlt       (ReportType.Keyboard,   HidUsage.KB_LeftAlt,   res=R.drawable.mousepad_win_alt),
    MOUSE_LeftGui       (ReportType.Keyboard,   HidUsage.KB_LeftGUI,   res=R.drawable.mousepad_win_gui),
    MOUSE_LeftAndroid   (ReportType.Keyboard,   HidUsage.KB_LeftGUI,   res=R.drawable.mousepad_android_gui),
    MOUSE_LeftMacShift  (ReportType.Keyboard,   HidUsage.KB_LeftShift,   res=R.drawable.mousepad_mac_shift),
    MOUSE_LeftControl   (ReportType.Keyboard,   HidUsage.KB_LeftControl,   res=R.drawable.mousepad_mac_control),
    MOUSE_LeftCommand   (ReportType.Keyboard,   HidUsage.KB_LeftGUI, res=R.drawable.mousepad_mac_command),
    MOUSE_LeftOption    (ReportType.Keyboard,   HidUsage.KB_LeftAlt,   res=R.drawable.mousepad_mac_option),

    /**
     * MOUSE_BT_Left carries BT_Bt1 like MOUSE_LeftButton, with a different drawable. Right is
     * BT_Bt2 and centre is BT_Bt3; the centre button has neither a drawable nor text.
     */
    MOUSE_BT_Left       (ReportType.Mouse,      HidUsage.BT_Bt1,    res=R.drawable.svg_ic_mousebtn_left),
    MOUSE_BT_Right      (ReportType.Mouse,      HidUsage.BT_Bt2,    res=R.drawable.svg_ic_mousebtn_right),
    MOUSE_BT_Center     (ReportType.Mouse,      HidUsage.BT_Bt3),
    /**
     * The X and Y axis entries set no label fields, so res is 0 and text is null.
     */
    MOUSE_GD_X          (ReportType.Mouse,      HidUsage.GD_X),
    MOUSE_GD_Y          (ReportType.Mouse,      HidUsage.GD_Y),
    /**
     * From MOUSE_GD_Z through Scroll_Wheel, all five mouse entries carry GD_Z, and GAMEKEY_Wheel
     * further down does too. They differ only in drawable and sub entries.
     */
    MOUSE_GD_Z          (ReportType.Mouse,      HidUsage.GD_Z,      res=R.drawable.keyround_white),
    WHEEL_GD_Z          (ReportType.Mouse,      HidUsage.GD_Z,      res=R.drawable.btn_mouse_center),
    /**
     * MOUSE_PageUp and MOUSE_PageDown are identical in every field, so nothing in the usage says
     * which direction is meant. Only the entry itself tells them apart.
     */
    MOUSE_PageUp        (ReportType.Mouse,      HidUsage.GD_Z),
    MOUSE_PageDown      (ReportType.Mouse,      HidUsage.GD_Z),
    /**
     * Scroll_Wheel is a composite: sub1 is the downward entry and sub2 the upward one. This is the
     * same low-then-high order the sliders use with Dec before Inc. Both sub entries must stay
     * declared above this entry, because constants are built in order and a later one would not
     * exist yet when this constructor runs.
     */
    Scroll_Wheel        (ReportType.Mouse,      HidUsage.GD_Z,      res=R.drawable.ic_key_wheel, sub1=MOUSE_PageDown,sub2=MOUSE_PageUp),

    //Digitizer Report
    DG_GD_X             (ReportType.Mouse,      HidUsage.GD_X),
    DG_GD_Y             (ReportType.Mouse,      HidUsage.GD_Y),
    /**
     * The pen switches, states, pressure and transducer index are typed TouchPen and set no label
     * fields.
     */
    DG_Tip_Switch       (ReportType.TouchPen,   HidUsage.DG_Tip_Switch),
    DG_Barrel_Switch    (ReportType.TouchPen,   HidUsage.DG_Barrel_Switch),
    DG_Eraser           (ReportType.TouchPen,   HidUsage.DG_Eraser),
    DG_In_Range         (ReportType.TouchPen,   HidUsage.DG_In_Range),
    DG_Data_Valid       (ReportType.TouchPen,   HidUsage.DG_Data_Valid),
    DG_Touch            (ReportType.TouchPen,   HidUsage.DG_Touch),
    DG_Untouch          (ReportType.TouchPen,   HidUsage.DG_Untouch),
    DG_Tap              (ReportType.TouchPen,   HidUsage.DG_Tap),
    DG_Tip_Pressure     (ReportType.TouchPen,   HidUsage.DG_Tip_Pressure),
    DG_Transducer_Index (ReportType.TouchPen,   HidUsage.DG_Transducer_Index),


    //Game Report
    GAME_GD_X           (ReportType.GamepadIn,      HidUsage.GD_X),
    GAME_GD_Y           (ReportType.GamepadIn,      HidUsage.GD_Y),
    GAME_GD_RX          (ReportType.GamepadIn,      HidUsage.GD_RX),
    GAME_GD_RY          (ReportType.GamepadIn,      HidUsage.GD_RY),
    GAME_GD_HatSwitch   (ReportType.GamepadIn,      HidUsage.GD_HatSwitch),

    /**
     * LT and RT are axes, GD_Z and GD_RZ, not buttons. The remaining Xbox controls take BT_Bt1 to
     * BT_Bt11 in the order A, B, X, Y, LB, RB, BACK, START, LS, RS, HOME.
     */
    XBOX_GD_LT      (ReportType.GamepadIn,  HidUsage.GD_Z,          text="LT"),
    XBOX_GD_RT      (ReportType.GamepadIn,  HidUsage.GD_RZ,         text="RT"),
    XBOX_BT_A       (ReportType.GamepadIn,  HidUsage.BT_Bt1,         text="A"),
    XBOX_BT_B       (ReportType.GamepadIn,  HidUsage.BT_Bt2,         text="B"),
    XBOX_BT_X       (ReportType.GamepadIn,  HidUsage.BT_Bt3,         text="X"),
    XBOX_BT_Y       (ReportType.GamepadIn,  HidUsage.BT_Bt4,         text="Y"),
    XBOX_BT_LB      (ReportType.GamepadIn,  HidUsage.BT_Bt5,         text="LB"),
    XBOX_BT_RB      (ReportType.GamepadIn,  HidUsage.BT_Bt6,         text="RB"),
    XBOX_BT_BACK    (ReportType.GamepadIn,  HidUsage.BT_Bt7,         res=R.drawable.ic_key_back),
    XBOX_BT_START   (ReportType.GamepadIn,  HidUsage.BT_Bt8,         res=R.drawable.ic_key_start),
    XBOX_BT_LS      (ReportType.GamepadIn,  HidUsage.BT_Bt9,         text="LS"),
    XBOX_BT_RS      (ReportType.GamepadIn,  HidUsage.BT_Bt10,         text="RS"),
    XBOX_BT_HOME    (ReportType.GamepadIn,  HidUsage.BT_Bt11,         res=R.drawable.ic_key_xbox),

    /**
     * Despite the BT in their names, PS_BT_LT and PS_BT_RT carry the same GD_Z and GD_RZ axes as
     * the Xbox triggers.
     */
    PS_BT_LT        (ReportType.GamepadIn,  HidUsage.GD_Z,            text="LT"),
    PS_BT_RT        (ReportType.GamepadIn,  HidUsage.GD_RZ,           text="RT"),
    /**
     * The PlayStation face buttons take the Xbox button numbers by position: up is BT_Bt4 like Y,
     * right is BT_Bt2 like B, down is BT_Bt1 like A, and left is BT_Bt3 like X. LB through HOME
     * then match the Xbox list one for one, from BT_Bt5 to BT_Bt11.
     */
    PS_BT_UP        (ReportType.GamepadIn,  HidUsage.BT_Bt4,          res=R.drawable.ic_key_ps_up),
    PS_BT_RIGHT     (ReportType.GamepadIn,  HidUsage.BT_Bt2,          res=R.drawable.ic_key_ps_right),
    PS_BT_DOWN      (ReportType.GamepadIn,  HidUsage.BT_Bt1,          res=R.drawable.ic_key_ps_down),
    PS_BT_LEFT      (ReportType.GamepadIn,  HidUsage.BT_Bt3,          res=R.drawable.ic_key_ps_left),
    PS_BT_LB        (ReportType.GamepadIn,  HidUsage.BT_Bt5,          text="LB"),
    PS_BT_RB        (ReportType.GamepadIn,  HidUsage.BT_Bt6,          text="RB"),
    PS_BT_BACK      (ReportType.GamepadIn,  HidUsage.BT_Bt7,          res=R.drawable.ic_key_back),
    PS_BT_START     (ReportType.GamepadIn,  HidUsage.BT_Bt8,          res=R.drawable.ic_key_start),
    PS_BT_LS        (ReportType.GamepadIn,  HidUsage.BT_Bt9,          text="LS"),
    PS_BT_RS        (ReportType.GamepadIn,  HidUsage.BT_Bt10,          text="RS"),
    PS_BT_HOME      (ReportType.GamepadIn,  HidUsage.BT_Bt11,         res=R.drawable.ic_key_playstation),

    /**
     * The game screen mixes report types. GAMEKEY_Mouse and GAMEKEY_Wheel are Mouse entries
     * carrying GD_X and GD_Z; the keys that follow are keyboard keys drawn with icons.
     */
    GAMEKEY_Mouse       (ReportType.Mouse,      HidUsage.GD_X,      res=R.drawable.svg_pointer_game),
    GAMEKEY_Wheel       (ReportType.Mouse,      HidUsage.GD_Z,      res=R.drawable.ic_key_wheel),
    /**
     * GAMEKEY_Spacebar sets neither drawable nor text, unlike KB_Spacebar, whose text is a single
     * space.
     */
    GAMEKEY_Spacebar    (ReportType.Keyboard,   HidUsage.KB_Spacebar),
    GAMEKEY_Enter          (ReportType.Keyboard,   HidUsage.KB_Return,   res=R.drawable.ic_key_return),
    GAMEKEY_Escape       (ReportType.Keyboard,   HidUsage.KB_Escape,  res=R.drawable.ic_key_esc),
    GAMEKEY_Backspace   (ReportType.Keyboard,   HidUsage.KB_Backspace, res=R.drawable.ic_key_winback),
    GAMEKEY_Tab         (ReportType.Keyboard,   HidUsage.KB_Tab, res=R.drawable.ic_key_wintab),
    GAMEKEY_CapsLock    (ReportType.Keyboard,   HidUsage.KB_CapsLock, res=R.drawable.svg_ic_capslock),
    GAMEKEY_LeftControl    (ReportType.Keyboard,   HidUsage.KB_LeftControl, res=R.drawable.ic_key_ctrl),
    GAMEKEY_LeftShift    (ReportType.Keyboard,   HidUsage.KB_LeftShift, res=R.drawable.ic_key_shift),
    GAMEKEY_LeftAlt     (ReportType.Keyboard,   HidUsage.KB_LeftAlt, res=R.drawable.ic_key_alt),
    GAMEKEY_LeftGui     (ReportType.Keyboard,HidUsage.KB_LeftGUI, res=R.drawable.ic_key_win1),

    /**
     * The GAMEMAC keys put Mac drawables on the same usages as the PC game keys: delete carries
     * KB_Backspace, option carries KB_LeftAlt and command carries KB_LeftGUI.
     */
    GAMEMAC_Delete       (ReportType.Keyboard, HidUsage.KB_Backspace,   res=R.drawable.ic_key_mac_backspace),
    GAMEMAC_Tab          (ReportType.Keyboard, HidUsage.KB_Tab,  res=R.drawable.ic_key_mac_tab),
    GAMEMAC_LeftAlt      (ReportType.Keyboard, HidUsage.KB_LeftAlt,  res=R.drawable.ic_key_mac_opt),
    GAMEMAC_LeftGui      (ReportType.Keyboard, HidUsage.KB_LeftGUI,  res=R.drawable.ic_key_mac_cmd),

    /**
     * GAMEANDROID_LeftGui carries KB_LeftGUI with an Android drawable that differs from the one
     * KB_Android_LeftGUI uses.
     */
    GAMEANDROID_LeftGui  (ReportType.Keyboard, HidUsage.KB_LeftGUI,  res=R.drawable.ic_key_android1),

    /**
     * The game letter and digit buttons reuse the main keyboard usages but set only an upper-case
     * or digit text and no shift legend. For example, GAMEBTN_A carries KB_a_and_A with text "A".
     */
    GAMEBTN_A           (ReportType.Keyboard,   HidUsage.KB_a_and_A, text="A"),
    GAMEBTN_C           (ReportType.Keyboard,   HidUsage.KB_c_and_C, text="C"),
    GAMEBTN_D           (ReportType.Keyboard,   HidUsage.KB_d_and_D, text="D"),
    GAMEBTN_E           (ReportType.Keyboard,   HidUsage.KB_e_and_E, text="E"),
    GAMEBTN_F           (ReportType.Keyboard,   HidUsage.KB_f_and_F, text="F"),
    GAMEBTN_G           (ReportType.Keyboard,   HidUsage.KB_g_and_G, text="G"),
    GAMEBTN_Q           (ReportType.Keyboard,   HidUsage.KB_q_and_Q, text="Q"),
    GAMEBTN_R           (ReportType.Keyboard,   HidUsage.KB_r_and_R,  text="R"),
    GAMEBTN_S           (ReportType.Keyboard,   HidUsage.KB_s_and_S ,  text="S"),
    GAMEBTN_T          (ReportType.Keyboard,   HidUsage.KB_t_and_T ,  text="T"),
    GAMEBTN_V          (ReportType.Keyboard,   HidUsage.KB_v_and_V ,  text="V"),
    GAMEBTN_W            (ReportType.Keyboard,   HidUsage.KB_w_and_W, text="W"),
    GAMEBTN_X           (ReportType.Keyboard,   HidUsage.KB_x_and_X,  text="X"),
    GAMEBTN_Z           (ReportType.Keyboard,   HidUsage.KB_z_and_Z,  text="Z"),
    GAMEBTN_1          (ReportType.Keyboard,   HidUsage.KB_1_and_Symbol ,  text="1"),
    GAMEBTN_2          (ReportType.Keyboard,   HidUsage.KB_2_and_Symbol ,  text="2"),
    GAMEBTN_3          (ReportType.Keyboard,   HidUsage.KB_3_and_Symbol ,  text="3"),
    GAMEBTN_4          (ReportType.Keyboard,   HidUsage.KB_4_and_Symbol ,  text="4"),
    GAMEBTN_F1         (ReportType.Keyboard,   HidUsage.KB_F1,     text="F1"),
    GAMEBTN_F2         (ReportType.Keyboard,   HidUsage.KB_F2,     text="F2"),

    /**
     * GAMEKEY_WASD carries no usage itself; its keys sit in sub1 to sub4, running clockwise from
     * the top: W for up, D for right, S for down, A for left. MEDIAPOV_ARROW uses the same up,
     * right, down, left order. The four GAMEBTN entries must stay declared above it.
     */
    GAMEKEY_WASD         (ReportType.Keyboard,   null,    sub1=GAMEBTN_W, sub2=GAMEBTN_D, sub3=GAMEBTN_S, sub4=GAMEBTN_A),

    /**
     * Going by its fields, CS_OK is a keyboard entry carrying KB_Return, drawn with its own OK
     * drawable.
     */
    CS_OK                (ReportType.Keyboard,   HidUsage.KB_Return,   res=R.drawable.ic_key_ok),

    /**
     * MEDIAPOV_ARROW points at the main keyboard arrow entries, so its four directions carry
     * keyboard arrow usages. The consumer D-pad arrows further down carry GD_DPAD usages instead.
     */
    MEDIAPOV_ARROW          (ReportType.Keyboard,   null,    sub1=KB_UpArrow, sub2=KB_RightArrow, sub3=KB_DownArrow, sub4=KB_LeftArrow),

    /**
     * From here on, apart from the sliders' subs, every entry is typed Consumer. CS_Power shares
     * its drawable with CS_GD_SystemPowerDown.
     */
    CS_Power            (ReportType.Consumer,   HidUsage.CS_Power,      res=R.drawable.ic_key_power),
    /**
     * The brightness increase and decrease entries are the two halves of Slider_DisplayBrightness
     * below.
     */
    CS_DisplayBrightness_Inc     (ReportType.Consumer,   HidUsage.CS_DisplayBrightness_Inc,      res=R.drawable.ic_key_brightness_up),
    CS_DisplayBrightness_Dec     (ReportType.Consumer,   HidUsage.CS_DisplayBrightness_Dec,      res=R.drawable.ic_key_brightness_down),
    CS_Menu             (ReportType.Consumer,   HidUsage.CS_Menu,       res=R.drawable.ic_key_ios_home),
    /**
     * CS_Selection and CS_Assign_Selection are the only consumer entries labelled by text, "Sel"
     * and "OK"; the rest use drawables or nothing.
     */
    CS_Selection        (ReportType.Consumer,   HidUsage.CS_Selection,  text="Sel"),
    CS_Assign_Selection (ReportType.Consumer,   HidUsage.CS_Assign_Selection, text="OK"),
    /**
     * The channel entries are the halves of Slider_Channel below.
     */
    CS_Channel_Inc      (ReportType.Consumer,   HidUsage.CS_Channel_Inc,res=R.drawable.ic_key_ch_up),
    CS_Channel_Dec      (ReportType.Consumer,   HidUsage.CS_Channel_Dec,res=R.drawable.ic_key_ch_down),
    /**
     * CS_Record and CS_Stop_Eject set neither drawable nor text.
     */
    CS_Record           (ReportType.Consumer,   HidUsage.CS_Record),
    CS_Fast_Forward     (ReportType.Consumer,   HidUsage.CS_Fast_Forward,res=R.drawable.ic_key_media_forward),
    CS_Fast_Rewind      (ReportType.Consumer,   HidUsage.CS_Fast_Rewind, res=R.drawable.ic_key_media_rewind),
    CS_Scan_Next_Track  (ReportType.Consumer,   HidUsage.CS_Scan_Next_Track, res=R.drawable.ic_key_media_nexttrack),
    CS_Scan_Pre_Track   (ReportType.Consumer,   HidUsage.CS_Scan_Pre_Track, res=R.drawable.ic_key_media_pretrack),
    CS_Stop             (ReportType.Consumer,   HidUsage.CS_Stop,res=R.drawable.ic_key_media_stop),
    CS_Eject            (ReportType.Consumer,   HidUsage.CS_Eject,res=R.drawable.ic_key_media_eject),
    CS_Stop_Eject       (ReportType.Consumer,   HidUsage.CS_Stop_Eject),
    CS_Play_Pause       (ReportType.Consumer,   HidUsage.CS_Play_Pause,res=R.drawable.ic_key_media_playpause),
    /**
     * CS_Volume_Down and CS_Volume_Up are the halves of Slider_Volume below.
     */
    CS_Mute             (ReportType.Consumer,   HidUsage.CS_Mute,       res=R.drawable.ic_key_volume_mute),
    CS_Volume_Up        (ReportType.Consumer,   HidUsage.CS_Volume_Up,  res=R.drawable.ic_key_volume_up),
    CS_Volume_Down      (ReportType.Consumer,   HidUsage.CS_Volume_Down,res=R.drawable.ic_key_volume_down),
    CS_AL_Mail          (ReportType.Consumer,   HidUsage.CS_AL_Mail,res=R.drawable.ic_key_mail),
    CS_AL_Calculator    (ReportType.Consumer,   HidUsage.CS_AL_Calculator,res=R.drawable.ic_key_calculator),
    CS_AL_MachineBrowser    (ReportType.Consumer,   HidUsage.CS_AL_MachineBrowser,res=R.drawable.ic_key_browser),
    CS_AL_InternetBrowser   (ReportType.Consumer,   HidUsage.CS_AL_InternetBrowser,res=R.drawable.ic_key_internet),
    /**
     * Several consumer entries share a usage. CS_Android_Home, CS_AC_InternetHome and CS_AC_Home
     * all carry CS_AC_Home. CS_Android_Back and CS_AC_Back both carry CS_AC_Back, and
     * CS_Android_Menu carries CS_Menu like CS_Menu. CS_Android_Home and CS_AC_Home are identical
     * in every field.
     */
    CS_Android_Home   (ReportType.Consumer,   HidUsage.CS_AC_Home,res=R.drawable.ic_key_android_home),
    CS_Android_Back   (ReportType.Consumer,   HidUsage.CS_AC_Back,res=R.drawable.ic_key_android_back),
    CS_Android_Menu   (ReportType.Consumer,   HidUsage.CS_Menu,res=R.drawable.ic_key_android_menu),
    CS_Android_Pick   (ReportType.Consumer,   HidUsage.CS_Menu_Pick,res=R.drawable.ic_key_android_pick),

    /**
     * The application-control copy, cut and paste entries carry consumer usages, while KB_Copy,
     * KB_Cut and KB_Paste above carry keyboard usages; each set has its own drawables.
     */
    CS_AC_Copy          (ReportType.Consumer,   HidUsage.CS_AC_Copy,res=R.drawable.ic_key_copy),
    CS_AC_Cut           (ReportType.Consumer,   HidUsage.CS_AC_Cut,res=R.drawable.ic_key_cut),
    CS_AC_Paste         (ReportType.Consumer,   HidUsage.CS_AC_Paste,res=R.drawable.ic_key_paste),
    CS_AC_Search        (ReportType.Consumer,   HidUsage.CS_AC_Search,res=R.drawable.ic_key_search),
    CS_AC_InternetHome  (ReportType.Consumer,   HidUsage.CS_AC_Home,res=R.drawable.ic_key_internet),
    CS_AC_Home          (ReportType.Consumer,   HidUsage.CS_AC_Home,res=R.drawable.ic_key_android_home),
    CS_AC_Back          (ReportType.Consumer,   HidUsage.CS_AC_Back, res=R.drawable.ic_key_bigarrow_left),
    CS_AC_Forward       (ReportType.Consumer,   HidUsage.CS_AC_Forward, res=R.drawable.ic_key_bigarrow_right),
    CS_AC_Stop          (ReportType.Consumer,   HidUsage.CS_AC_Stop, res=R.drawable.ic_key_stop),
    CS_AC_Refresh       (ReportType.Consumer,   HidUsage.CS_AC_Refresh, res=R.drawable.ic_key_refresh),
    /**
     * ShowAllWindows and ShowAllApplications are drawn with Mac-style drawables.
     */
    CS_AC_ShowAllWindows               (ReportType.Consumer,   HidUsage.CS_AC_ShowAllWindows,res=R.drawable.ic_key_mac_mission),
    CS_AC_ShowAllApplications               (ReportType.Consumer,   HidUsage.CS_AC_ShowAllApplications,res=R.drawable.ic_key_mac_launchpad),

    /**
     * The power, sleep and wake entries carry generic-desktop usages but are typed Consumer.
     * CS_GD_SystemSleep and CS_GD_SystemWakeUp share one drawable.
     */
    CS_GD_SystemPowerDown   (ReportType.Consumer,   HidUsage.GD_SystemPowerDown,    res=R.drawable.ic_key_power),
    CS_GD_SystemSleep       (ReportType.Consumer,   HidUsage.GD_SystemSleep,       res=R.drawable.ic_key_sleep),
    CS_GD_SystemWakeUp      (ReportType.Consumer,   HidUsage.GD_SystemWakeUp,      res=R.drawable.ic_key_sleep),

    /**
     * Each D-pad entry has an identical round-pad twin below, e.g. CS_GD_DPAD_Up and CS_UpArrow
     * both carry GD_DPAD_Up with ic_key_arrow_up. This block lists up, down, right, left, while
     * the round-pad block lists up, right, down, left.
     */
    CS_GD_DPAD_Up       (ReportType.Consumer,   HidUsage.GD_DPAD_Up,        res=R.drawable.ic_key_arrow_up),
    CS_GD_DPAD_Down     (ReportType.Consumer,   HidUsage.GD_DPAD_Down,      res=R.drawable.ic_key_arrow_down),
    CS_GD_DPAD_Right    (ReportType.Consumer,   HidUsage.GD_DPAD_Right,     res=R.drawable.ic_key_arrow_right),
    CS_GD_DPAD_Left     (ReportType.Consumer,   HidUsage.GD_DPAD_Left,      res=R.drawable.ic_key_arrow_left),
    /** The four arrows of a round pad (GamePovOnTouchListener): the D-pad usages in the consumer report. */
    CS_UpArrow          (ReportType.Consumer,   HidUsage.GD_DPAD_Up,        res=R.drawable.ic_key_arrow_up),
    CS_RightArrow       (ReportType.Consumer,   HidUsage.GD_DPAD_Right,     res=R.drawable.ic_key_arrow_right),
    CS_DownArrow        (ReportType.Consumer,   HidUsage.GD_DPAD_Down,      res=R.drawable.ic_key_arrow_down),
    CS_LeftArrow        (ReportType.Consumer,   HidUsage.GD_DPAD_Left,      res=R.drawable.ic_key_arrow_left),
    /**
     * Start and Select carry generic-desktop usages in the consumer report, each with its own
     * drawable.
     */
    CS_GD_Start         (ReportType.Consumer,   HidUsage.GD_Start,          res=R.drawable.ic_key_start),
    CS_GD_Select        (ReportType.Consumer,   HidUsage.GD_Select,         res=R.drawable.ic_key_select),

    /**
     * Each slider carries no usage itself. sub1 is the decreasing entry and sub2 the increasing
     * one, e.g. Slider_Volume holds CS_Volume_Down, then CS_Volume_Up. Every entry a slider points
     * at is declared above it, as construction order requires.
     */
    Slider_DisplayBrightness    (ReportType.Consumer,   null,    sub1=CS_DisplayBrightness_Dec, sub2=CS_DisplayBrightness_Inc),
    Slider_Volume               (ReportType.Consumer,   null,    sub1=CS_Volume_Down, sub2=CS_Volume_Up),
    /**
     * Slider_Channel is the only slider with a drawable; the other two keep res at 0 and have no
     * text.
     */
    Slider_Channel              (ReportType.Consumer,   null,    res=R.drawable.ic_key_ch, sub1=CS_Channel_Dec, sub2=CS_Channel_Inc),
}
