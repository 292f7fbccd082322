/*
 * Declares the fixed key tables of the emulated keyboard as top-level values. Three Int mode
 * constants feed a handful of KeyType presets, and each KeyInfo pairs a Usage with one preset,
 * optional text labels, an optional drawable and optional notes. Single KeyInfo values serve the
 * media, mouse, gamepad, game-page and IME controls, and per-layout lists serve the keyboard
 * pages. keyInfoUs is the fullest list; every other list holds a subset of usages with its own
 * labels and presets. The values are initialised in declaration order when the facade class
 * KeyInfoKt (named by the annotation instead of the default KeyInfoKtKt) loads, so each preset or
 * shared value must stay above every use of it.
 */
@file:JvmName("KeyInfoKt")

package com.velvilio.emulkeyboard.keyinfo

import com.velvilio.emulkeyboard.R

/**
 * The three mode values 0, 1 and 2 are distinct and are only ever passed as the first KeyType
 * argument here. As const vals they are inlined into callers at compile time, so changing a value
 * means recompiling every user. KeyNormal is the mode of every preset declared below except
 * FuncOneShot and FuncScroll.
 */
const val KeyNormal: Int = 0
/**
 * Within this file, only the FuncScroll preset takes this mode.
 */
const val KeyScroll: Int = 1
/**
 * Within this file, only the FuncOneShot preset takes this mode.
 */
const val KeyOneShot: Int = 2

/**
 * Each eight-argument preset is a mode followed by seven Boolean flags, counted here as flags one
 * to seven. FuncCaps sets flags four and five. Flag four is set in every preset used for character
 * rows (FuncCaps, FuncNoCaps, FuncInPad, FuncAltGrCpas, FuncAltGr) and cleared in FuncControl,
 * FuncCtrlHold and FuncWithLed. Letter rows in keyInfoUs, the Chinese lists, keyInfoKorean and
 * keyInfoRus use this preset.
 */
val FuncCaps = KeyType(KeyNormal, false, false, false, true, true, false, false)
/**
 * Identical to FuncCaps except that flag five is cleared. keyInfoUs gives it to digit and
 * punctuation rows, whose fourth argument is a different symbol rather than the upper-case letter.
 */
val FuncNoCaps = KeyType(KeyNormal, false, false, false, true, false, false, false)
/**
 * The only preset with flag six set; otherwise it matches FuncNoCaps. It is given to keypad rows
 * whose third argument is a navigation label (an arrow, "Ins", "Del", "Einfg", "Fin" and so on)
 * and whose fourth is the digit or period.
 */
val FuncInPad = KeyType(KeyNormal, false, false, false, true, false, true, false)
/**
 * FuncCaps plus flag seven. Layout lists whose rows pass a fifth and sixth string use it for
 * letter rows. In keyInfoGer and keyInfoFra it also covers digit and punctuation rows.
 */
val FuncAltGrCpas = KeyType(KeyNormal, false, false, false, true, true, false, true)
/**
 * FuncNoCaps plus flag seven, the counterpart of FuncAltGrCpas with flag five cleared. Rows that
 * pass a fifth and sixth string but have no upper-case letter pair use it, for example the digit
 * rows of keyInfoUsApple and keyInfoUKApple.
 */
val FuncAltGr = KeyType(KeyNormal, false, false, false, true, false, false, true)
/**
 * Only flag one is set, and flags four to seven are clear. It goes to non-character keys such as
 * Enter, Escape, Backspace, Tab, the function keys, the navigation keys and arrows, three mouse
 * buttons and the two IME values.
 */
val FuncControl = KeyType(KeyNormal, true, false, false, false, false, false, false)
/**
 * Sets flags one and two. Every modifier row (Control, Shift, Alt, GUI on both sides) in every
 * list uses it. keyInfoUK, keyInfoGer and keyInfoFra use it again when they relabel KB_RightAlt as
 * "AltGr".
 */
val FuncCtrlHold = KeyType(KeyNormal, true, true, false, false, false, false, false)
/**
 * Sets flags one and three. CapsLock, ScrollLock and NumLock rows use it in keyInfoUs, keyInfoGer
 * and keyInfoFra. keyInfoUsApple keeps it for CapsLock but gives KP_NumLock_and_Clear FuncControl
 * with a drawable.
 */
val FuncWithLed = KeyType(KeyNormal, true, false, true, false, false, false, false)

/**
 * Built from the mode alone, so its flags come from KeyType's defaults. Every standalone game,
 * pointer and wheel value uses it, as do keyInfoUs's Spacebar and keypad operator rows and
 * keyInfoUsApple's keypad digits.
 */
val FuncSingle = KeyType(KeyNormal)
/**
 * Used by keyInfoMedia and by the consumer-control, launcher, system and D-pad rows.
 * keyInfoUsApple is the one list that departs from it for CS_Eject, which it gives FuncControl.
 */
val FuncOneShot = KeyType(KeyOneShot)
/**
 * Used only by keyInfo_Volume and keyInfo_DisplayBrightness.
 */
val FuncScroll = KeyType(KeyScroll)

/**
 * keyInfoUs includes this same instance by reference, so a change to it also changes the keyInfoUs
 * row for MEDIA_OK.
 */
val keyInfo_MediaKeyOK = KeyInfo(Usage.MEDIA_OK, FuncSingle, "OK")
/**
 * keyInfoUs holds this instance by reference, and likewise keyInfo_DisplayBrightness.
 */
val keyInfo_Volume = KeyInfo(Usage.CS_Composite_Volume, FuncScroll)
val keyInfo_DisplayBrightness = KeyInfo(Usage.CS_Composite_DisplayBrightness, FuncScroll)
/**
 * keyInfoUs does not include this value. It has separate one-shot rows for CS_Channel_Inc and
 * CS_Channel_Dec instead.
 */
val keyInfo_Channel = KeyInfo(Usage.CS_Composite_Channel, FuncScroll)
/**
 * The arrow POV of the media pad; PovView gives it the OK key in its centre.
 */
val keyInfo_PovKeyArrow = KeyInfo(Usage.KB_Composite_PovKeyArrow, FuncSingle)
/**
 * The media pad's buttons, in the order of its layoutMediaCtl children.
 */
val keyInfoMedia = listOf(
    KeyInfo(Usage.CS_Stop, FuncOneShot, res=R.drawable.ic_media_stop),
    KeyInfo(Usage.CS_Scan_Pre_Track, FuncOneShot, res=R.drawable.ic_media_pretrack),
    KeyInfo(Usage.CS_Fast_Rewind, FuncOneShot, res=R.drawable.ic_media_rewind),
    KeyInfo(Usage.CS_Play_Pause, FuncOneShot, res=R.drawable.ic_media_playpause),
    KeyInfo(Usage.CS_Fast_Forward, FuncOneShot, res=R.drawable.ic_media_forward),
    KeyInfo(Usage.CS_Scan_Next_Track, FuncOneShot, res=R.drawable.ic_media_nexttrack),
    KeyInfo(Usage.CS_Eject, FuncOneShot, res=R.drawable.ic_media_eject),
    KeyInfo(Usage.CS_Mute, FuncOneShot, res=R.drawable.ic_volume_mute),
    KeyInfo(Usage.CS_Power, FuncOneShot, res=R.drawable.ic_power),
)
/**
 * keyInfo_MousePointer, keyInfo_RotationMouse and keyInfo_GameMousePointer all carry
 * MOUSE_Composite_Pointer and FuncSingle and differ only in drawable. Any lookup keyed on usage
 * alone cannot tell them apart.
 */
val keyInfo_MousePointer = KeyInfo(Usage.MOUSE_Composite_Pointer, FuncSingle, res=R.drawable.svg_pointer_mouse)
/**
 * Differs from keyInfo_MousePointer only in its drawable.
 */
val keyInfo_RotationMouse =  KeyInfo(Usage.MOUSE_Composite_Pointer, FuncSingle, res=R.drawable.ic_shake)
/**
 * keyInfo_MouseWheel and keyInfo_RoundWheel both carry MOUSE_GD_Z with FuncSingle and differ only
 * in drawable.
 */
val keyInfo_MouseWheel = KeyInfo(Usage.MOUSE_GD_Z, FuncSingle, res=R.drawable.btn_wheel)
val keyInfo_RoundWheel = KeyInfo(Usage.MOUSE_GD_Z, FuncSingle, res=R.drawable.btn_mouse_center)

/**
 * Gamepad halves, mouse and keys of the game pages. Pad buttons use GAME_Button_1..12 as the
 * landscape pads map them: A/Cross 1, B/Circle 2, X/Square 3, Y/Triangle 4, LB 5, RB 6, Back 7,
 * Start 8, LS 9, RS 10, home 11; LT and RT are the Z and Rz axes.
 */
val keyInfo_Xbox_A = KeyInfo(Usage.GAME_Button_1, FuncSingle, res=R.drawable.xboxbtn_a)
/**
 * The face buttons carry a drawable and no text label.
 */
val keyInfo_Xbox_B = KeyInfo(Usage.GAME_Button_2, FuncSingle, res=R.drawable.xboxbtn_b)
val keyInfo_Xbox_X = KeyInfo(Usage.GAME_Button_3, FuncSingle, res=R.drawable.xboxbtn_x)
val keyInfo_Xbox_Y = KeyInfo(Usage.GAME_Button_4, FuncSingle, res=R.drawable.xboxbtn_y)
val keyInfo_Xbox_Home = KeyInfo(Usage.GAME_Button_11, FuncSingle, res=R.drawable.ic_key_xbox)
/**
 * The PlayStation face values reuse the Xbox usages one for one: Ps_Down and Xbox_A send
 * GAME_Button_1, Ps_Right and Xbox_B GAME_Button_2, Ps_Left and Xbox_X GAME_Button_3, Ps_Up and
 * Xbox_Y GAME_Button_4. Only the drawable differs.
 */
val keyInfo_Ps_Down = KeyInfo(Usage.GAME_Button_1, FuncSingle, res=R.drawable.psbtn_down)
val keyInfo_Ps_Right = KeyInfo(Usage.GAME_Button_2, FuncSingle, res=R.drawable.psbtn_right)
val keyInfo_Ps_Left = KeyInfo(Usage.GAME_Button_3, FuncSingle, res=R.drawable.psbtn_left)
val keyInfo_Ps_Up = KeyInfo(Usage.GAME_Button_4, FuncSingle, res=R.drawable.psbtn_up)
/**
 * Shares GAME_Button_11 with keyInfo_Xbox_Home and differs only in drawable.
 */
val keyInfo_Ps_Home = KeyInfo(Usage.GAME_Button_11, FuncSingle, res=R.drawable.ic_key_playstation)
/**
 * The shoulder, Back, Start and stick-click values carry a text label and no drawable.
 */
val keyInfo_Game_LB = KeyInfo(Usage.GAME_Button_5, FuncSingle, "LB")
val keyInfo_Game_RB = KeyInfo(Usage.GAME_Button_6, FuncSingle, "RB")
val keyInfo_Game_Back = KeyInfo(Usage.GAME_Button_7, FuncSingle, "Back")
val keyInfo_Game_Start = KeyInfo(Usage.GAME_Button_8, FuncSingle, "Start")
val keyInfo_Game_LS = KeyInfo(Usage.GAME_Button_9, FuncSingle, "LS")
val keyInfo_Game_RS = KeyInfo(Usage.GAME_Button_10, FuncSingle, "RS")
/**
 * LT and RT are the only game values with both a text label and a drawable. Their usages are the Z
 * and Rz axes, not button numbers.
 */
val keyInfo_Game_LT = KeyInfo(Usage.GAME_GD_Z, FuncSingle, "LT", res=R.drawable.gamepad_lt_switch)
val keyInfo_Game_RT = KeyInfo(Usage.GAME_GD_Rz, FuncSingle, "RT", res=R.drawable.gamepad_rt_switch)
/**
 * One value for the whole hat switch, with neither label nor drawable.
 */
val keyInfo_Game_Pov = KeyInfo(Usage.GAME_GD_HatSwitch, FuncSingle)
/**
 * Both stick values use the same stick_ball drawable and are told apart only by usage.
 */
val keyInfo_GameStickPrimary = KeyInfo(Usage.GAME_Composite_StickPrimary, FuncSingle, res=R.drawable.stick_ball)
val keyInfo_GameStickSecondary = KeyInfo(Usage.GAME_Composite_StickSecondary, FuncSingle, res=R.drawable.stick_ball)
/**
 * Same usage as keyInfo_GameStickSecondary with a different drawable. It follows the same pattern
 * as keyInfo_RotationMouse beside keyInfo_MousePointer.
 */
val keyInfo_RotationGame = KeyInfo(Usage.GAME_Composite_StickSecondary, FuncSingle, res=R.drawable.ic_shake)
/**
 * The third value carrying MOUSE_Composite_Pointer, with its own drawable.
 */
val keyInfo_GameMousePointer = KeyInfo(Usage.MOUSE_Composite_Pointer, FuncSingle, res=R.drawable.svg_pointer_game)
/**
 * The mouse buttons here use FuncSingle. keyInfoUs gives the same MOUSE_Bt1 and MOUSE_Bt2 usages,
 * with the same drawables, FuncControl.
 */
val keyInfo_MouseLeft = KeyInfo(Usage.MOUSE_Bt1, FuncSingle, res=R.drawable.ic_mouse_left)
val keyInfo_MouseRight = KeyInfo(Usage.MOUSE_Bt2, FuncSingle, res=R.drawable.ic_mouse_right)
/**
 * The WASD counterpart of keyInfo_PovKeyArrow, one composite usage with no label or drawable.
 */
val keyInfo_PovKeyWasd = KeyInfo(Usage.KB_Composite_PovKeyWasd, FuncSingle)
/**
 * The game-page keyboard values send ordinary KB usages but use FuncSingle with one label.
 * keyInfoUs gives KB_F1 FuncControl and KB_Q FuncCaps with "q"/"Q", so these rows behave and read
 * differently from the layout-list rows for the same usages.
 */
val keyInfo_GameBtn_F1 = KeyInfo(Usage.KB_F1, FuncSingle, "F1")
val keyInfo_GameBtn_F2 = KeyInfo(Usage.KB_F2, FuncSingle, "F2")
/**
 * Digit labels are the bare digit only, with no shifted symbol as the keyInfoUs rows have.
 */
val keyInfo_GameBtn_1 = KeyInfo(Usage.KB_1, FuncSingle, "1")
val keyInfo_GameBtn_2 = KeyInfo(Usage.KB_2, FuncSingle, "2")
val keyInfo_GameBtn_3 = KeyInfo(Usage.KB_3, FuncSingle, "3")
val keyInfo_GameBtn_4 = KeyInfo(Usage.KB_4, FuncSingle, "4")
/**
 * The letter values are upper-case single labels, where keyInfoUs uses lower-case third and
 * upper-case fourth arguments.
 */
val keyInfo_GameBtn_Q = KeyInfo(Usage.KB_Q, FuncSingle, "Q")
val keyInfo_GameBtn_E = KeyInfo(Usage.KB_E, FuncSingle, "E")
val keyInfo_GameBtn_R = KeyInfo(Usage.KB_R, FuncSingle, "R")
val keyInfo_GameBtn_T = KeyInfo(Usage.KB_T, FuncSingle, "T")
val keyInfo_GameBtn_F = KeyInfo(Usage.KB_F, FuncSingle, "F")
val keyInfo_GameBtn_G = KeyInfo(Usage.KB_G, FuncSingle, "G")
val keyInfo_GameBtn_Z = KeyInfo(Usage.KB_Z, FuncSingle, "Z")
val keyInfo_GameBtn_X = KeyInfo(Usage.KB_X, FuncSingle, "X")
val keyInfo_GameBtn_C = KeyInfo(Usage.KB_C, FuncSingle, "C")
val keyInfo_GameBtn_V = KeyInfo(Usage.KB_V, FuncSingle, "V")
/**
 * The "Esc" label matches keyInfoUs; only the preset differs.
 */
val keyInfo_GameBtn_Escape = KeyInfo(Usage.KB_Escape, FuncSingle, "Esc")
val keyInfo_GameBtn_Tab = KeyInfo(Usage.KB_Tab, FuncSingle, "Tab")
/**
 * Shift, Ctrl, Alt and GUI are offered on their left-side usages only. They use FuncSingle, where
 * every modifier row in the layout lists uses FuncCtrlHold.
 */
val keyInfo_GameBtn_Shift = KeyInfo(Usage.KB_LeftShift, FuncSingle, "Shift")
val keyInfo_GameBtn_Control = KeyInfo(Usage.KB_LeftControl, FuncSingle, "Ctrl")
val keyInfo_GameBtn_Alt = KeyInfo(Usage.KB_LeftAlt, FuncSingle, "Alt")
/**
 * Uses the same btnhold_guiwin drawable as the keyInfoUs KB_LeftGUI row.
 */
val keyInfo_GameBtn_Gui = KeyInfo(Usage.KB_LeftGUI, FuncSingle, res=R.drawable.btnhold_guiwin)
/**
 * The label is the word "Space", whereas keyInfoUs labels KB_Spacebar with a single space
 * character.
 */
val keyInfo_GameBtn_Spacebar = KeyInfo(Usage.KB_Spacebar, FuncSingle, "Space")
/**
 * Backspace and Enter use drawables, while keyInfoUs labels the same usages with the text
 * "Back\nSpace" and "Enter".
 */
val keyInfo_GameBtn_Backspace = KeyInfo(Usage.KB_Backspace, FuncSingle, res=R.drawable.ic_pc_backspace)
val keyInfo_GameBtn_Enter = KeyInfo(Usage.KB_Return, FuncSingle, res=R.drawable.ic_pc_return)
/**
 * The GameApple values reuse the Tab, LeftAlt, LeftGUI and Backspace usages of the plain game
 * values with Mac labels or drawables. Only the label or drawable tells each pair apart.
 */
val keyInfo_GameApple_Tab = KeyInfo(Usage.KB_Tab, FuncSingle, res=R.drawable.ic_key_mac_tab)
/**
 * "opt" and the "cmd" on the next line match the labels keyInfoUsApple gives its Alt and GUI
 * modifier rows.
 */
val keyInfo_GameApple_Alt = KeyInfo(Usage.KB_LeftAlt, FuncSingle, "opt")
val keyInfo_GameApple_Gui = KeyInfo(Usage.KB_LeftGUI, FuncSingle, "cmd")
/**
 * Sends KB_Backspace but shows ic_mac_delete, the drawable keyInfoUsApple gives its KB_Delete row.
 * keyInfoUsApple's own Backspace row uses ic_mac_backspace.
 */
val keyInfo_GameApple_Delete = KeyInfo(Usage.KB_Backspace, FuncSingle, res=R.drawable.ic_mac_delete)
/**
 * Same drawable as the GUI rows of keyInfoUsAndroid.
 */
val keyInfo_GameAndroid_Gui = KeyInfo(Usage.KB_LeftGUI, FuncSingle, res=R.drawable.btnhold_guiandroid)

/**
 * This is built from exactly the same arguments as keyInfo_Ime_MacBackSpace. Change both together
 * if they are meant to stay alike.
 */
val keyInfo_Ime_BackSpace = KeyInfo(Usage.IME_Backspace, FuncControl, res=R.drawable.btn_backspace)
val keyInfo_Ime_MacBackSpace = KeyInfo(Usage.IME_Backspace, FuncControl, res=R.drawable.btn_backspace)
/**
 * Like both backspace values, this uses FuncControl with a drawable and no text. None of the three
 * IME values is placed in any list in this file.
 */
val keyInfo_Ime_Enter = KeyInfo(Usage.IME_Enter, FuncControl, res=R.drawable.btn_enter)

/**
 * The base table has one row per usage, with no usage repeated. For character rows the third
 * argument is the plain label and the fourth the shifted one, for example KB_1 gives "1" and "!".
 * Judging by the labels, KB_Slash is the backslash key and KB_Division the slash key. Labels
 * containing "\n" hold a line break, as in "Caps\nLock". The shift rows pass three explicit nulls
 * before res, filling the slots that the Ctrl rows leave to defaults. MOUSE_Bt3 and
 * CS_AL_AddressBook carry neither label nor drawable. CS_AC_Home reuses ic_internet, and
 * CS_TestAll_Inc/Dec reuse the POV arrows.
 */
val keyInfoUs = listOf(
    KeyInfo(Usage.KB_A, FuncCaps, "a", "A"),
    KeyInfo(Usage.KB_B, FuncCaps, "b", "B"),
    KeyInfo(Usage.KB_C, FuncCaps, "c", "C"),
    KeyInfo(Usage.KB_D, FuncCaps, "d", "D"),
    KeyInfo(Usage.KB_E, FuncCaps, "e", "E"),
    KeyInfo(Usage.KB_F, FuncCaps, "f", "F"),
    KeyInfo(Usage.KB_G, FuncCaps, "g", "G"),
    KeyInfo(Usage.KB_H, FuncCaps, "h", "H"),
    KeyInfo(Usage.KB_I, FuncCaps, "i", "I"),
    KeyInfo(Usage.KB_J, FuncCaps, "j", "J"),
    KeyInfo(Usage.KB_K, FuncCaps, "k", "K"),
    KeyInfo(Usage.KB_L, FuncCaps, "l", "L"),
    KeyInfo(Usage.KB_M, FuncCaps, "m", "M"),
    KeyInfo(Usage.KB_N, FuncCaps, "n", "N"),
    KeyInfo(Usage.KB_O, FuncCaps, "o", "O"),
    KeyInfo(Usage.KB_P, FuncCaps, "p", "P"),
    KeyInfo(Usage.KB_Q, FuncCaps, "q", "Q"),
    KeyInfo(Usage.KB_R, FuncCaps, "r", "R"),
    KeyInfo(Usage.KB_S, FuncCaps, "s", "S"),
    KeyInfo(Usage.KB_T, FuncCaps, "t", "T"),
    KeyInfo(Usage.KB_U, FuncCaps, "u", "U"),
    KeyInfo(Usage.KB_V, FuncCaps, "v", "V"),
    KeyInfo(Usage.KB_W, FuncCaps, "w", "W"),
    KeyInfo(Usage.KB_X, FuncCaps, "x", "X"),
    KeyInfo(Usage.KB_Y, FuncCaps, "y", "Y"),
    KeyInfo(Usage.KB_Z, FuncCaps, "z", "Z"),

    KeyInfo(Usage.KB_1, FuncNoCaps, "1", "!"),
    KeyInfo(Usage.KB_2, FuncNoCaps, "2", "@"),
    KeyInfo(Usage.KB_3, FuncNoCaps, "3", "#"),
    KeyInfo(Usage.KB_4, FuncNoCaps, "4", "$"),
    KeyInfo(Usage.KB_5, FuncNoCaps, "5", "%"),
    KeyInfo(Usage.KB_6, FuncNoCaps, "6", "^"),
    KeyInfo(Usage.KB_7, FuncNoCaps, "7", "&"),
    KeyInfo(Usage.KB_8, FuncNoCaps, "8", "*"),
    KeyInfo(Usage.KB_9, FuncNoCaps, "9", "("),
    KeyInfo(Usage.KB_0, FuncNoCaps, "0", ")"),

    KeyInfo(Usage.KB_Return, FuncControl, "Enter"),
    KeyInfo(Usage.KB_Escape, FuncControl, "Esc"),
    KeyInfo(Usage.KB_Backspace, FuncControl, "Back\nSpace"),
    KeyInfo(Usage.KB_Tab, FuncControl, "Tab"),
    KeyInfo(Usage.KB_Spacebar, FuncSingle, " "),

    KeyInfo(Usage.KB_Minus, FuncNoCaps, "-", "_"),
    KeyInfo(Usage.KB_Equal_and_Plus, FuncNoCaps, "=", "+"),
    KeyInfo(Usage.KB_Bracket_Left, FuncNoCaps, "[", "{"),
    KeyInfo(Usage.KB_Bracket_Right, FuncNoCaps, "]", "}"),
    KeyInfo(Usage.KB_Slash, FuncNoCaps, "\\", "|"),
    KeyInfo(Usage.KB_Semicolon, FuncNoCaps, ";", ":"),
    KeyInfo(Usage.KB_Quotation, FuncNoCaps, "'", "\""),
    KeyInfo(Usage.KB_GraveAccent, FuncNoCaps, "`", "~"),
    KeyInfo(Usage.KB_Comma, FuncNoCaps, ",", "<"),
    KeyInfo(Usage.KB_Period, FuncNoCaps, ".", ">"),
    KeyInfo(Usage.KB_Division, FuncNoCaps, "/", "?"),

    KeyInfo(Usage.KB_CapsLock, FuncWithLed, "Caps\nLock"),

    KeyInfo(Usage.KB_F1, FuncControl, "F1"),
    KeyInfo(Usage.KB_F2, FuncControl, "F2"),
    KeyInfo(Usage.KB_F3, FuncControl, "F3"),
    KeyInfo(Usage.KB_F4, FuncControl, "F4"),
    KeyInfo(Usage.KB_F5, FuncControl, "F5"),
    KeyInfo(Usage.KB_F6, FuncControl, "F6"),
    KeyInfo(Usage.KB_F7, FuncControl, "F7"),
    KeyInfo(Usage.KB_F8, FuncControl, "F8"),
    KeyInfo(Usage.KB_F9, FuncControl, "F9"),
    KeyInfo(Usage.KB_F10, FuncControl, "F10"),
    KeyInfo(Usage.KB_F11, FuncControl, "F11"),
    KeyInfo(Usage.KB_F12, FuncControl, "F12"),

    KeyInfo(Usage.KB_PrintScreen, FuncControl, "Prt\nScr"),
    KeyInfo(Usage.KB_ScrollLock, FuncWithLed, "Scr\nLock"),
    KeyInfo(Usage.KB_Pause, FuncControl, "Pause"),

    KeyInfo(Usage.KB_Insert, FuncControl, "Ins"),
    KeyInfo(Usage.KB_Home, FuncControl, "Home"),
    KeyInfo(Usage.KB_PageUp, FuncControl, "Page\nUp"),
    KeyInfo(Usage.KB_Delete, FuncControl, "Del"),
    KeyInfo(Usage.KB_End, FuncControl, "End"),
    KeyInfo(Usage.KB_PageDown, FuncControl, "Page\nDown"),

    KeyInfo(Usage.KB_RightArrow, FuncControl, "→"),
    KeyInfo(Usage.KB_LeftArrow, FuncControl, "←"),
    KeyInfo(Usage.KB_DownArrow, FuncControl, "↓"),
    KeyInfo(Usage.KB_UpArrow, FuncControl, "↑"),

    KeyInfo(Usage.KP_NumLock_and_Clear, FuncWithLed, "Num\nLock"),
    KeyInfo(Usage.KP_Division, FuncSingle, "/"),
    KeyInfo(Usage.KP_Multiply, FuncSingle, "*"),
    KeyInfo(Usage.KP_Minus, FuncSingle, "-"),
    KeyInfo(Usage.KP_Plus, FuncSingle, "+"),
    KeyInfo(Usage.KP_Enter, FuncControl, "Enter"),

    KeyInfo(Usage.KP_1_and_End, FuncInPad, "↘", "1"),
    KeyInfo(Usage.KP_2_and_DownArrow, FuncInPad, "↓", "2"),
    KeyInfo(Usage.KP_3_and_PageDown, FuncInPad, "\ufe3e", "3"),
    KeyInfo(Usage.KP_4_and_LeftArrow, FuncInPad, "←", "4"),
    KeyInfo(Usage.KP_5, FuncInPad, primary="", secondary = "5"),
    KeyInfo(Usage.KP_6_and_RightArrow, FuncInPad, "→", "6"),
    KeyInfo(Usage.KP_7_and_Home, FuncInPad, "↖", "7"),
    KeyInfo(Usage.KP_8_and_UpArrow, FuncInPad, "↑", "8"),
    KeyInfo(Usage.KP_9_and_PageUp, FuncInPad, "\ufe3d", "9"),
    KeyInfo(Usage.KP_0_and_Insert, FuncInPad, "Ins", "0"),
    KeyInfo(Usage.KP_Period_and_Delete, FuncInPad, "Del", "."),

    KeyInfo(Usage.KB_Application, FuncControl, res=R.drawable.ic_winmenu),
    KeyInfo(Usage.KB_LeftControl, FuncCtrlHold, "Ctrl", res=R.drawable.btnhold_control),
    KeyInfo(Usage.KB_LeftShift, FuncCtrlHold, "Shift", null, null, null, res=R.drawable.btnhold_shift),
    KeyInfo(Usage.KB_RightControl, FuncCtrlHold, "Ctrl",res=R.drawable.btnhold_control),
    KeyInfo(Usage.KB_RightShift, FuncCtrlHold, "Shift", null, null, null, res=R.drawable.btnhold_shift),
    KeyInfo(Usage.KB_LeftAlt, FuncCtrlHold, "Alt",res = R.drawable.btnhold_alt),
    KeyInfo(Usage.KB_LeftGUI, FuncCtrlHold, res=R.drawable.btnhold_guiwin),
    KeyInfo(Usage.KB_RightAlt, FuncCtrlHold, "Alt", res=R.drawable.btnhold_alt),
    KeyInfo(Usage.KB_RightGUI, FuncCtrlHold, res=R.drawable.btnhold_guiwin),

    KeyInfo(Usage.MOUSE_Bt1, FuncControl, res=R.drawable.ic_mouse_left),
    KeyInfo(Usage.MOUSE_Bt2, FuncControl, res=R.drawable.ic_mouse_right),
    KeyInfo(Usage.MOUSE_Bt3, FuncControl),

    keyInfo_MediaKeyOK,
    keyInfo_Volume,
    keyInfo_DisplayBrightness,

    KeyInfo(Usage.CS_Power, FuncOneShot, res=R.drawable.ic_power),
    KeyInfo(Usage.CS_DisplayBrightness_Inc, FuncOneShot, res=R.drawable.ic_brightness_up),
    KeyInfo(Usage.CS_DisplayBrightness_Dec, FuncOneShot, res=R.drawable.ic_brightness_down),
    KeyInfo(Usage.CS_Channel_Inc, FuncOneShot, res=R.drawable.btn_wheel_up),
    KeyInfo(Usage.CS_Channel_Dec, FuncOneShot, res=R.drawable.btn_wheel_down),
    KeyInfo(Usage.CS_Fast_Forward, FuncOneShot, res=R.drawable.ic_media_forward),
    KeyInfo(Usage.CS_Fast_Rewind, FuncOneShot, res=R.drawable.ic_media_rewind),
    KeyInfo(Usage.CS_Scan_Next_Track, FuncOneShot, res=R.drawable.ic_media_nexttrack),
    KeyInfo(Usage.CS_Scan_Pre_Track, FuncOneShot, res=R.drawable.ic_media_pretrack),
    KeyInfo(Usage.CS_Stop, FuncOneShot, res=R.drawable.ic_media_stop),
    KeyInfo(Usage.CS_Eject, FuncOneShot, res=R.drawable.ic_media_eject),
    KeyInfo(Usage.CS_Play_Pause, FuncOneShot, res=R.drawable.ic_media_playpause),
    KeyInfo(Usage.CS_Mute, FuncOneShot, res=R.drawable.ic_volume_mute),
    KeyInfo(Usage.CS_Volume_Up, FuncOneShot, res=R.drawable.ic_volume_up),
    KeyInfo(Usage.CS_Volume_Down, FuncOneShot, res=R.drawable.ic_volume_down),

    KeyInfo(Usage.CS_AL_AudioPlayer, FuncOneShot, res=R.drawable.ic_music),
    KeyInfo(Usage.CS_AL_Mail, FuncOneShot, res=R.drawable.ic_mail),
    KeyInfo(Usage.CS_AL_AddressBook, FuncOneShot),
    KeyInfo(Usage.CS_AL_CalendarSchedule, FuncOneShot, res=R.drawable.ic_calendar),
    KeyInfo(Usage.CS_AL_Calculator, FuncOneShot, res=R.drawable.ic_calculator),
    KeyInfo(Usage.CS_AL_MachineBrowser, FuncOneShot, res=R.drawable.ic_browser),
    KeyInfo(Usage.CS_AL_InternetBrowser, FuncOneShot, res=R.drawable.ic_internet),

    KeyInfo(Usage.CS_AC_Copy, FuncOneShot, res=R.drawable.ic_copy),
    KeyInfo(Usage.CS_AC_Cut, FuncOneShot, res=R.drawable.ic_cut),
    KeyInfo(Usage.CS_AC_Paste, FuncOneShot, res=R.drawable.ic_paste),
    KeyInfo(Usage.CS_AC_Search, FuncOneShot, res=R.drawable.ic_search),
    KeyInfo(Usage.CS_AC_Home, FuncOneShot, res=R.drawable.ic_internet),
    KeyInfo(Usage.CS_AC_Back, FuncOneShot, res=R.drawable.ic_back),
    KeyInfo(Usage.CS_AC_Forward, FuncOneShot, res=R.drawable.ic_forward),
    KeyInfo(Usage.CS_AC_Stop, FuncOneShot, res=R.drawable.ic_stop),
    KeyInfo(Usage.CS_AC_Refresh, FuncOneShot, res=R.drawable.ic_refresh),

    KeyInfo(Usage.GD_SystemPowerDown, FuncOneShot, res=R.drawable.ic_power),
    KeyInfo(Usage.GD_SystemSleep, FuncOneShot, res=R.drawable.ic_sleep),

    KeyInfo(Usage.GD_DPAD_Up, FuncOneShot, res=R.drawable.ic_pov_up),
    KeyInfo(Usage.GD_DPAD_Down, FuncOneShot, res=R.drawable.ic_pov_down),
    KeyInfo(Usage.GD_DPAD_Right, FuncOneShot, res=R.drawable.ic_pov_right),
    KeyInfo(Usage.GD_DPAD_Left, FuncOneShot, res=R.drawable.ic_pov_left),

    KeyInfo(Usage.CS_CameraAccess, FuncOneShot, res=R.drawable.ic_camera),

    KeyInfo(Usage.GD_Wireless_Button, FuncOneShot, res=R.drawable.ic_wifi_status),

    KeyInfo(Usage.CS_TestAll_Inc, FuncOneShot, res=R.drawable.ic_pov_right),
    KeyInfo(Usage.CS_TestAll_Dec, FuncOneShot, res=R.drawable.ic_pov_left),
)

/**
 * The Mac US table. Printable rows pass four strings and use the flag-seven presets, FuncAltGrCpas
 * for letters and FuncAltGr otherwise. The fifth and sixth strings form a second pair per key, for
 * example KB_2 gives "™" and "€". It has no F1–F12, Spacebar, Pause, PrintScreen, ScrollLock or
 * keypad operator rows. Its keypad digits are FuncSingle with one label, where keyInfoUs uses
 * FuncInPad. It adds KP_Equal, KB_MAC_F13–F15 and Mac consumer keys. CS_Eject takes FuncControl
 * here instead of FuncOneShot.
 */
val keyInfoUsApple = listOf(
    KeyInfo(Usage.KB_GraveAccent, FuncAltGr, "`", "~", "`", "`"),
    KeyInfo(Usage.KB_1, FuncAltGr, "1", "!", "¡", "⁄"),
    KeyInfo(Usage.KB_2, FuncAltGr, "2", "@", "™", "€"),
    KeyInfo(Usage.KB_3, FuncAltGr, "3", "#", "£", "‹"),
    KeyInfo(Usage.KB_4, FuncAltGr, "4", "$", "¢", "›"),
    KeyInfo(Usage.KB_5, FuncAltGr, "5", "%", "∞", "ﬁ"),
    KeyInfo(Usage.KB_6, FuncAltGr, "6", "^", "§", "ﬂ"),
    KeyInfo(Usage.KB_7, FuncAltGr, "7", "&", "¶", "‡"),
    KeyInfo(Usage.KB_8, FuncAltGr, "8", "*", "•", "°"),
    KeyInfo(Usage.KB_9, FuncAltGr, "9", "(", "ª", "·"),
    KeyInfo(Usage.KB_0, FuncAltGr, "0", ")", "º", "‚"),
    KeyInfo(Usage.KB_Minus, FuncAltGr, "-", "_", "–", "—"),
    KeyInfo(Usage.KB_Equal_and_Plus, FuncAltGr, "=", "+", "≠", "±"),
    KeyInfo(Usage.KB_Q, FuncAltGrCpas, "q", "Q", "œ", "Œ"),
    KeyInfo(Usage.KB_W, FuncAltGrCpas, "w", "W", "∑", "„"),
    KeyInfo(Usage.KB_E, FuncAltGrCpas, "e", "E", "´", "´"),
    KeyInfo(Usage.KB_R, FuncAltGrCpas, "r", "R", "®", "‰"),
    KeyInfo(Usage.KB_T, FuncAltGrCpas, "t", "T", "†", "ˇ"),
    KeyInfo(Usage.KB_Y, FuncAltGrCpas, "y", "Y", "¥", "Á"),
    KeyInfo(Usage.KB_U, FuncAltGrCpas, "u", "U", "¨", "¨"),
    KeyInfo(Usage.KB_I, FuncAltGrCpas, "i", "I", "ˆ", "ˆ"),
    KeyInfo(Usage.KB_O, FuncAltGrCpas, "o", "O", "ø", "Ø"),
    KeyInfo(Usage.KB_P, FuncAltGrCpas, "p", "P", "π", "∏"),
    KeyInfo(Usage.KB_Bracket_Left, FuncAltGr, "[", "{", "“", "”"),
    KeyInfo(Usage.KB_Bracket_Right, FuncAltGr, "]", "}", "‘", "’"),
    KeyInfo(Usage.KB_Slash, FuncAltGr, "\\", "|", "«", "»"),
    KeyInfo(Usage.KB_A, FuncAltGrCpas, "a", "A", "å", "Å"),
    KeyInfo(Usage.KB_S, FuncAltGrCpas, "s", "S", "ß", "Í"),
    KeyInfo(Usage.KB_D, FuncAltGrCpas, "d", "D", "∂", "Î"),
    KeyInfo(Usage.KB_F, FuncAltGrCpas, "f", "F", "ƒ", "Ï"),
    KeyInfo(Usage.KB_G, FuncAltGrCpas, "g", "G", "©", "˝"),
    KeyInfo(Usage.KB_H, FuncAltGrCpas, "h", "H", "˙", "Ó"),
    KeyInfo(Usage.KB_J, FuncAltGrCpas, "j", "J", "∆", "Ô"),
    KeyInfo(Usage.KB_K, FuncAltGrCpas, "k", "K", "˚", "\uD83C\uDF4E"),
    KeyInfo(Usage.KB_L, FuncAltGrCpas, "l", "L", "¬", "Ò"),
    KeyInfo(Usage.KB_Semicolon, FuncAltGr, ";", ":", "…", "Ú"),
    KeyInfo(Usage.KB_Quotation, FuncAltGr, "'", "\"", "æ", "Æ"),
    KeyInfo(Usage.KB_Z, FuncAltGrCpas, "z", "Z", "Ω", "¸"),
    KeyInfo(Usage.KB_X, FuncAltGrCpas, "x", "X", "≈", "˛"),
    KeyInfo(Usage.KB_C, FuncAltGrCpas, "c", "C", "ç", "Ç"),
    KeyInfo(Usage.KB_V, FuncAltGrCpas, "v", "V", "√", "◊"),
    KeyInfo(Usage.KB_B, FuncAltGrCpas, "b", "B", "∫", "ı"),
    KeyInfo(Usage.KB_N, FuncAltGrCpas, "n", "N", "˜", "˜"),
    KeyInfo(Usage.KB_M, FuncAltGrCpas, "m", "M", "µ", "Â"),
    KeyInfo(Usage.KB_Comma, FuncAltGr, ",", "<", "≤", "¯"),
    KeyInfo(Usage.KB_Period, FuncAltGr, ".", ">", "≥", "˘"),
    KeyInfo(Usage.KB_Division, FuncAltGr, "/", "?", "÷", "¿"),
    KeyInfo(Usage.KB_Return, FuncControl, res=R.drawable.ic_enter),
    KeyInfo(Usage.KB_Escape, FuncControl, "esc"),
    KeyInfo(Usage.KB_Backspace, FuncControl, res=R.drawable.ic_mac_backspace),
    KeyInfo(Usage.KB_Tab, FuncControl, res=R.drawable.ic_tab),
    KeyInfo(Usage.KB_CapsLock, FuncWithLed, "caps"),

    KeyInfo(Usage.KB_Insert, FuncControl, "ins"),
    KeyInfo(Usage.KB_Home, FuncControl, res=R.drawable.ic_mac_home),
    KeyInfo(Usage.KB_PageUp, FuncControl, res=R.drawable.ic_mac_pageup),
    KeyInfo(Usage.KB_Delete, FuncControl, res=R.drawable.ic_mac_delete),
    KeyInfo(Usage.KB_End, FuncControl, res=R.drawable.ic_mac_end),
    KeyInfo(Usage.KB_PageDown, FuncControl, res=R.drawable.ic_mac_pagedown),

    KeyInfo(Usage.KB_RightArrow, FuncControl, "→"),
    KeyInfo(Usage.KB_LeftArrow, FuncControl, "←"),
    KeyInfo(Usage.KB_DownArrow, FuncControl, "↓"),
    KeyInfo(Usage.KB_UpArrow, FuncControl, "↑"),

    KeyInfo(Usage.KP_NumLock_and_Clear, FuncControl, res=R.drawable.ic_mac_clear),
    KeyInfo(Usage.KP_Enter, FuncControl, res=R.drawable.ic_enter),
    KeyInfo(Usage.KP_1_and_End, FuncSingle, "1"),
    KeyInfo(Usage.KP_2_and_DownArrow, FuncSingle, "2"),
    KeyInfo(Usage.KP_3_and_PageDown, FuncSingle, "3"),

    KeyInfo(Usage.KP_4_and_LeftArrow, FuncSingle, "4"),
    KeyInfo(Usage.KP_5, FuncSingle, "5"),
    KeyInfo(Usage.KP_6_and_RightArrow, FuncSingle, "6"),
    KeyInfo(Usage.KP_7_and_Home, FuncSingle, "7"),
    KeyInfo(Usage.KP_8_and_UpArrow, FuncSingle, "8"),
    KeyInfo(Usage.KP_9_and_PageUp, FuncSingle, "9"),
    KeyInfo(Usage.KP_0_and_Insert, FuncSingle, "0"),
    KeyInfo(Usage.KP_Period_and_Delete, FuncSingle, "."),
    KeyInfo(Usage.KP_Equal, FuncSingle, "="),
    KeyInfo(Usage.KB_MAC_F13, FuncControl, "F13"),
    KeyInfo(Usage.KB_MAC_F14, FuncControl, res=R.drawable.ic_brightness_down),
    KeyInfo(Usage.KB_MAC_F15, FuncControl, res=R.drawable.ic_brightness_up),

    KeyInfo(Usage.KB_LeftControl, FuncCtrlHold, "ctrl", res=R.drawable.btnhold_control),
    KeyInfo(Usage.KB_LeftShift, FuncCtrlHold, "shift", res=R.drawable.btnhold_shift),
    KeyInfo(Usage.KB_LeftAlt, FuncCtrlHold, "opt",res=R.drawable.btnhold_opt),
    KeyInfo(Usage.KB_LeftGUI, FuncCtrlHold, "cmd", res=R.drawable.btnhold_cmd),
    KeyInfo(Usage.KB_RightControl, FuncCtrlHold, "ctrl", res=R.drawable.btnhold_control),
    KeyInfo(Usage.KB_RightShift, FuncCtrlHold, "shift", res=R.drawable.btnhold_shift),
    KeyInfo(Usage.KB_RightAlt, FuncCtrlHold, "opt", res=R.drawable.btnhold_opt),
    KeyInfo(Usage.KB_RightGUI, FuncCtrlHold, "cmd", res=R.drawable.btnhold_cmd),

    KeyInfo(Usage.CS_Menu, FuncOneShot, res=R.drawable.ic_mac_homekey),
    KeyInfo(Usage.CS_AC_ShowAllWindows, FuncOneShot, res=R.drawable.ic_mac_mission),
    KeyInfo(Usage.CS_AC_ShowAllApplications, FuncOneShot, res=R.drawable.ic_mac_launchpad),
    KeyInfo(Usage.CS_Eject, FuncControl, res=R.drawable.ic_mac_eject),
    KeyInfo(Usage.CS_VoiceCommand, FuncOneShot, res=R.drawable.ic_mic),
    KeyInfo(Usage.CS_AL_Logonoff, FuncOneShot, res = android.R.drawable.ic_menu_myplaces),
)

/**
 * Ten rows: the two GUI modifiers with the Android drawable and eight one-shot consumer and camera
 * rows. CC_AutoFocus and CC_Shutter share ic_camera_shutter, so only their usage tells them apart.
 * CS_AC_Home and CS_AC_Back use Android drawables here, where keyInfoUs uses ic_internet and
 * ic_back.
 */
val keyInfoUsAndroid = listOf(
    KeyInfo(Usage.KB_LeftGUI, FuncCtrlHold, res=R.drawable.btnhold_guiandroid),
    KeyInfo(Usage.KB_RightGUI, FuncCtrlHold, res=R.drawable.btnhold_guiandroid),

    KeyInfo(Usage.CS_Menu, FuncOneShot, res=R.drawable.ic_android_menu),
    KeyInfo(Usage.CS_Menu_Pick, FuncOneShot, res=R.drawable.ic_android_pick),
    KeyInfo(Usage.CS_AC_Home, FuncOneShot, res=R.drawable.ic_android_home),
    KeyInfo(Usage.CS_AC_Back, FuncOneShot, res=R.drawable.ic_android_back),
    KeyInfo(Usage.CS_SelectWWW, FuncOneShot, res=R.drawable.ic_internet),
    KeyInfo(Usage.CS_SelectTelephone, FuncOneShot, res=R.drawable.ic_teletype),
    KeyInfo(Usage.CC_AutoFocus, FuncOneShot, res=R.drawable.ic_camera_shutter),
    KeyInfo(Usage.CC_Shutter, FuncOneShot, res=R.drawable.ic_camera_shutter),
)

/**
 * notes holds one fragment or two fragments separated by a single space, for example "ch i" or
 * "o uo". Apart from notes, the letter rows match keyInfoUs. KB_Semicolon takes FuncCaps here,
 * whereas keyInfoUs gives that usage FuncNoCaps.
 */
val keyInfoShuangPin = listOf(
    KeyInfo(Usage.KB_A, FuncCaps, "a", "A", notes = "a"),
    KeyInfo(Usage.KB_B, FuncCaps, "b", "B", notes = "ou"),
    KeyInfo(Usage.KB_C, FuncCaps, "c", "C", notes = "iao"),
    KeyInfo(Usage.KB_D, FuncCaps, "d", "D", notes = "iang"),
    KeyInfo(Usage.KB_E, FuncCaps, "e", "E", notes = "e"),
    KeyInfo(Usage.KB_F, FuncCaps, "f", "F", notes = "en"),
    KeyInfo(Usage.KB_G, FuncCaps, "g", "G", notes = "eng"),
    KeyInfo(Usage.KB_H, FuncCaps, "h", "H", notes = "ang"),
    KeyInfo(Usage.KB_I, FuncCaps, "i", "I", notes = "ch i"),
    KeyInfo(Usage.KB_J, FuncCaps, "j", "J", notes = "an"),
    KeyInfo(Usage.KB_K, FuncCaps, "k", "K", notes = "ao"),
    KeyInfo(Usage.KB_L, FuncCaps, "l", "L", notes = "ai"),
    KeyInfo(Usage.KB_M, FuncCaps, "m", "M", notes = "ian"),
    KeyInfo(Usage.KB_N, FuncCaps, "n", "N", notes = "in"),
    KeyInfo(Usage.KB_O, FuncCaps, "o", "O", notes = "o uo"),
    KeyInfo(Usage.KB_P, FuncCaps, "p", "P", notes = "un"),
    KeyInfo(Usage.KB_Q, FuncCaps, "q", "Q", notes = "iu"),
    KeyInfo(Usage.KB_R, FuncCaps, "r", "R", notes = "uan"),
    KeyInfo(Usage.KB_S, FuncCaps, "s", "S", notes = "ong"),
    KeyInfo(Usage.KB_T, FuncCaps, "t", "T", notes = "ue"),
    KeyInfo(Usage.KB_U, FuncCaps, "u", "U", notes = "sh u"),
    KeyInfo(Usage.KB_V, FuncCaps, "v", "V", notes = "zh ui"),
    KeyInfo(Usage.KB_W, FuncCaps, "w", "W", notes = "ia ua"),
    KeyInfo(Usage.KB_X, FuncCaps, "x", "X", notes = "ie"),
    KeyInfo(Usage.KB_Y, FuncCaps, "y", "Y", notes = "ü uai"),
    KeyInfo(Usage.KB_Z, FuncCaps, "z", "Z", notes = "ei"),

    KeyInfo(Usage.KB_Semicolon, FuncCaps, ";", ":", notes = "ing"),
)

/**
 * Same usages, order and notes as keyInfoShuangPin. The letters switch to FuncAltGrCpas and
 * KB_Semicolon to FuncAltGr, and each row adds as its fifth and sixth strings exactly the pair
 * keyInfoUsApple gives that usage. For example, KB_A gives "å" and "Å" in both lists. A change to
 * either source list should be copied here.
 */
val keyInfoShuangPinApple = listOf(
    KeyInfo(Usage.KB_A, FuncAltGrCpas, "a", "A", "å", "Å", notes = "a"),
    KeyInfo(Usage.KB_B, FuncAltGrCpas, "b", "B", "∫", "ı", notes = "ou"),
    KeyInfo(Usage.KB_C, FuncAltGrCpas, "c", "C", "ç", "Ç", notes = "iao"),
    KeyInfo(Usage.KB_D, FuncAltGrCpas, "d", "D", "∂", "Î", notes = "iang"),
    KeyInfo(Usage.KB_E, FuncAltGrCpas, "e", "E", "´", "´", notes = "e"),
    KeyInfo(Usage.KB_F, FuncAltGrCpas, "f", "F", "ƒ", "Ï", notes = "en"),
    KeyInfo(Usage.KB_G, FuncAltGrCpas, "g", "G", "©", "˝", notes = "eng"),
    KeyInfo(Usage.KB_H, FuncAltGrCpas, "h", "H", "˙", "Ó", notes = "ang"),
    KeyInfo(Usage.KB_I, FuncAltGrCpas, "i", "I", "ˆ", "ˆ", notes = "ch i"),
    KeyInfo(Usage.KB_J, FuncAltGrCpas, "j", "J", "∆", "Ô", notes = "an"),
    KeyInfo(Usage.KB_K, FuncAltGrCpas, "k", "K", "˚", "\uD83C\uDF4E", notes = "ao"),
    KeyInfo(Usage.KB_L, FuncAltGrCpas, "l", "L", "¬", "Ò", notes = "ai"),
    KeyInfo(Usage.KB_M, FuncAltGrCpas, "m", "M", "µ", "Â", notes = "ian"),
    KeyInfo(Usage.KB_N, FuncAltGrCpas, "n", "N", "˜", "˜", notes = "in"),
    KeyInfo(Usage.KB_O, FuncAltGrCpas, "o", "O", "ø", "Ø", notes = "o uo"),
    KeyInfo(Usage.KB_P, FuncAltGrCpas, "p", "P", "π", "∏", notes = "un"),
    KeyInfo(Usage.KB_Q, FuncAltGrCpas, "q", "Q", "œ", "Œ", notes = "iu"),
    KeyInfo(Usage.KB_R, FuncAltGrCpas, "r", "R", "®", "‰", notes = "uan"),
    KeyInfo(Usage.KB_S, FuncAltGrCpas, "s", "S", "ß", "Í", notes = "ong"),
    KeyInfo(Usage.KB_T, FuncAltGrCpas, "t", "T", "†", "ˇ", notes = "ue"),
    KeyInfo(Usage.KB_U, FuncAltGrCpas, "u", "U", "¨", "¨", notes = "sh u"),
    KeyInfo(Usage.KB_V, FuncAltGrCpas, "v", "V", "√", "◊", notes = "zh ui"),
    KeyInfo(Usage.KB_W, FuncAltGrCpas, "w", "W", "∑", "„", notes = "ia ua"),
    KeyInfo(Usage.KB_X, FuncAltGrCpas, "x", "X", "≈", "˛", notes = "ie"),
    KeyInfo(Usage.KB_Y, FuncAltGrCpas, "y", "Y", "¥", "Á", notes = "ü uai"),
    KeyInfo(Usage.KB_Z, FuncAltGrCpas, "z", "Z", "Ω", "¸", notes = "ei"),

    KeyInfo(Usage.KB_Semicolon, FuncAltGr, ";", ":", "…", "Ú", notes = "ing"),
)

/**
 * This covers KB_A through KB_Y, 25 rows. Each row carries its own keyChar.
 */
val keyInfoWubi = listOf(
    KeyInfo(Usage.KB_A, FuncCaps, "a", "A", notes = "工"),
    KeyInfo(Usage.KB_B, FuncCaps, "b", "B", notes = "子"),
    KeyInfo(Usage.KB_C, FuncCaps, "c", "C", notes = "又"),
    KeyInfo(Usage.KB_D, FuncCaps, "d", "D", notes = "大"),
    KeyInfo(Usage.KB_E, FuncCaps, "e", "E", notes = "月"),
    KeyInfo(Usage.KB_F, FuncCaps, "f", "F", notes = "土"),
    KeyInfo(Usage.KB_G, FuncCaps, "g", "G", notes = "王"),
    KeyInfo(Usage.KB_H, FuncCaps, "h", "H", notes = "目"),
    KeyInfo(Usage.KB_I, FuncCaps, "i", "I", notes = "水"),
    KeyInfo(Usage.KB_J, FuncCaps, "j", "J", notes = "日"),
    KeyInfo(Usage.KB_K, FuncCaps, "k", "K", notes = "口"),
    KeyInfo(Usage.KB_L, FuncCaps, "l", "L", notes = "田"),
    KeyInfo(Usage.KB_M, FuncCaps, "m", "M", notes = "山"),
    KeyInfo(Usage.KB_N, FuncCaps, "n", "N", notes = "己"),
    KeyInfo(Usage.KB_O, FuncCaps, "o", "O", notes = "火"),
    KeyInfo(Usage.KB_P, FuncCaps, "p", "P", notes = "之"),
    KeyInfo(Usage.KB_Q, FuncCaps, "q", "Q", notes = "金"),
    KeyInfo(Usage.KB_R, FuncCaps, "r", "R", notes = "白"),
    KeyInfo(Usage.KB_S, FuncCaps, "s", "S", notes = "木"),
    KeyInfo(Usage.KB_T, FuncCaps, "t", "T", notes = "禾"),
    KeyInfo(Usage.KB_U, FuncCaps, "u", "U", notes = "立"),
    KeyInfo(Usage.KB_V, FuncCaps, "v", "V", notes = "女"),
    KeyInfo(Usage.KB_W, FuncCaps, "w", "W", notes = "人"),
    KeyInfo(Usage.KB_X, FuncCaps, "x", "X", notes = "幺"),
    KeyInfo(Usage.KB_Y, FuncCaps, "y", "Y", notes = "言"),
)

/**
 * keyChar matches keyInfoWubi row for row. The labels
 * match keyInfoUsApple. Keep all three in step when editing.
 */
val keyInfoWubiApple = listOf(
    KeyInfo(Usage.KB_A, FuncAltGrCpas, "a", "A", "å", "Å", notes = "工"),
    KeyInfo(Usage.KB_B, FuncAltGrCpas, "b", "B", "∫", "ı", notes = "子"),
    KeyInfo(Usage.KB_C, FuncAltGrCpas, "c", "C", "ç", "Ç", notes = "又"),
    KeyInfo(Usage.KB_D, FuncAltGrCpas, "d", "D", "∂", "Î", notes = "大"),
    KeyInfo(Usage.KB_E, FuncAltGrCpas, "e", "E", "´", "´", notes = "月"),
    KeyInfo(Usage.KB_F, FuncAltGrCpas, "f", "F", "ƒ", "Ï", notes = "土"),
    KeyInfo(Usage.KB_G, FuncAltGrCpas, "g", "G", "©", "˝", notes = "王"),
    KeyInfo(Usage.KB_H, FuncAltGrCpas, "h", "H", "˙", "Ó", notes = "目"),
    KeyInfo(Usage.KB_I, FuncAltGrCpas, "i", "I", "ˆ", "ˆ", notes = "水"),
    KeyInfo(Usage.KB_J, FuncAltGrCpas, "j", "J", "∆", "Ô", notes = "日"),
    KeyInfo(Usage.KB_K, FuncAltGrCpas, "k", "K", "˚", "\uD83C\uDF4E", notes = "口"),
    KeyInfo(Usage.KB_L, FuncAltGrCpas, "l", "L", "¬", "Ò", notes = "田"),
    KeyInfo(Usage.KB_M, FuncAltGrCpas, "m", "M", "µ", "Â", notes = "山"),
    KeyInfo(Usage.KB_N, FuncAltGrCpas, "n", "N", "˜", "˜", notes = "己"),
    KeyInfo(Usage.KB_O, FuncAltGrCpas, "o", "O", "ø", "Ø", notes = "火"),
    KeyInfo(Usage.KB_P, FuncAltGrCpas, "p", "P", "π", "∏", notes = "之"),
    KeyInfo(Usage.KB_Q, FuncAltGrCpas, "q", "Q", "œ", "Œ", notes = "金"),
    KeyInfo(Usage.KB_R, FuncAltGrCpas, "r", "R", "®", "‰", notes = "白"),
    KeyInfo(Usage.KB_S, FuncAltGrCpas, "s", "S", "ß", "Í", notes = "木"),
    KeyInfo(Usage.KB_T, FuncAltGrCpas, "t", "T", "†", "ˇ", notes = "禾"),
    KeyInfo(Usage.KB_U, FuncAltGrCpas, "u", "U", "¨", "¨", notes = "立"),
    KeyInfo(Usage.KB_V, FuncAltGrCpas, "v", "V", "√", "◊", notes = "女"),
    KeyInfo(Usage.KB_W, FuncAltGrCpas, "w", "W", "∑", "„", notes = "人"),
    KeyInfo(Usage.KB_X, FuncAltGrCpas, "x", "X", "≈", "˛", notes = "幺"),
    KeyInfo(Usage.KB_Y, FuncAltGrCpas, "y", "Y", "¥", "Á", notes = "言"),
)

/**
 * 47 rows. The 26 letter rows use FuncCaps and each carries one character in notes. The 21 digit
 * and punctuation rows use FuncNoCaps with the keyInfoUs labels and no notes. No navigation,
 * modifier or control rows appear.
 */
val keyInfoCangjie = listOf(
    KeyInfo(Usage.KB_A, FuncCaps, "a", "A", notes = "日"),
    KeyInfo(Usage.KB_B, FuncCaps, "b", "B", notes = "月"),
    KeyInfo(Usage.KB_C, FuncCaps, "c", "C", notes = "金"),
    KeyInfo(Usage.KB_D, FuncCaps, "d", "D", notes = "木"),
    KeyInfo(Usage.KB_E, FuncCaps, "e", "E", notes = "水"),
    KeyInfo(Usage.KB_F, FuncCaps, "f", "F", notes = "火"),
    KeyInfo(Usage.KB_G, FuncCaps, "g", "G", notes = "土"),
    KeyInfo(Usage.KB_H, FuncCaps, "h", "H", notes = "竹"),
    KeyInfo(Usage.KB_I, FuncCaps, "i", "I", notes = "戈"),
    KeyInfo(Usage.KB_J, FuncCaps, "j", "J", notes = "十"),
    KeyInfo(Usage.KB_K, FuncCaps, "k", "K", notes = "大"),
    KeyInfo(Usage.KB_L, FuncCaps, "l", "L", notes = "中"),
    KeyInfo(Usage.KB_M, FuncCaps, "m", "M", notes = "一"),
    KeyInfo(Usage.KB_N, FuncCaps, "n", "N", notes = "弓"),
    KeyInfo(Usage.KB_O, FuncCaps, "o", "O", notes = "人"),
    KeyInfo(Usage.KB_P, FuncCaps, "p", "P", notes = "心"),
    KeyInfo(Usage.KB_Q, FuncCaps, "q", "Q", notes = "手"),
    KeyInfo(Usage.KB_R, FuncCaps, "r", "R", notes = "口"),
    KeyInfo(Usage.KB_S, FuncCaps, "s", "S", notes = "尸"),
    KeyInfo(Usage.KB_T, FuncCaps, "t", "T", notes = "廿"),
    KeyInfo(Usage.KB_U, FuncCaps, "u", "U", notes = "山"),
    KeyInfo(Usage.KB_V, FuncCaps, "v", "V", notes = "女"),
    KeyInfo(Usage.KB_W, FuncCaps, "w", "W", notes = "田"),
    KeyInfo(Usage.KB_X, FuncCaps, "x", "X", notes = "難"),
    KeyInfo(Usage.KB_Y, FuncCaps, "y", "Y", notes = "卜"),
    KeyInfo(Usage.KB_Z, FuncCaps, "z", "Z", notes = "重"),

    KeyInfo(Usage.KB_GraveAccent, FuncNoCaps, "`", "~"),
    KeyInfo(Usage.KB_1, FuncNoCaps, "1", "!"),
    KeyInfo(Usage.KB_2, FuncNoCaps, "2", "@"),
    KeyInfo(Usage.KB_3, FuncNoCaps, "3", "#"),
    KeyInfo(Usage.KB_4, FuncNoCaps, "4", "$"),
    KeyInfo(Usage.KB_5, FuncNoCaps, "5", "%"),
    KeyInfo(Usage.KB_6, FuncNoCaps, "6", "^"),
    KeyInfo(Usage.KB_7, FuncNoCaps, "7", "&"),
    KeyInfo(Usage.KB_8, FuncNoCaps, "8", "*"),
    KeyInfo(Usage.KB_9, FuncNoCaps, "9", "("),
    KeyInfo(Usage.KB_0, FuncNoCaps, "0", ")"),
    KeyInfo(Usage.KB_Minus, FuncNoCaps, "-", "_"),
    KeyInfo(Usage.KB_Equal_and_Plus, FuncNoCaps, "=", "+"),
    KeyInfo(Usage.KB_Bracket_Left, FuncNoCaps, "[", "{"),
    KeyInfo(Usage.KB_Bracket_Right, FuncNoCaps, "]", "}"),
    KeyInfo(Usage.KB_Slash, FuncNoCaps, "\\", "|"),
    KeyInfo(Usage.KB_Semicolon, FuncNoCaps, ";", ":"),
    KeyInfo(Usage.KB_Quotation, FuncNoCaps, "'", "\""),
    KeyInfo(Usage.KB_Comma, FuncNoCaps, ",", "<"),
    KeyInfo(Usage.KB_Period, FuncNoCaps, ".", ">"),
    KeyInfo(Usage.KB_Division, FuncNoCaps, "/", "?"),
)

/**
 * Notes are set on all 26 letters, all ten digits, and KB_Minus, KB_Semicolon, KB_Comma, KB_Period
 * and KB_Division. The six rows KB_GraveAccent, KB_Equal_and_Plus, both brackets, KB_Slash and
 * KB_Quotation have none. KB_3, KB_4, KB_6 and KB_7 carry single spacing marks in notes rather
 * than letters. Digit rows keep FuncNoCaps even though they have notes.
 */
val keyInfoZhuyin = listOf(
    KeyInfo(Usage.KB_A, FuncCaps, "a", "A", notes = "ㄇ"),
    KeyInfo(Usage.KB_B, FuncCaps, "b", "B", notes = "ㄖ"),
    KeyInfo(Usage.KB_C, FuncCaps, "c", "C", notes = "ㄏ"),
    KeyInfo(Usage.KB_D, FuncCaps, "d", "D", notes = "ㄎ"),
    KeyInfo(Usage.KB_E, FuncCaps, "e", "E", notes = "ㄍ"),
    KeyInfo(Usage.KB_F, FuncCaps, "f", "F", notes = "ㄑ"),
    KeyInfo(Usage.KB_G, FuncCaps, "g", "G", notes = "ㄕ"),
    KeyInfo(Usage.KB_H, FuncCaps, "h", "H", notes = "ㄘ"),
    KeyInfo(Usage.KB_I, FuncCaps, "i", "I", notes = "ㄛ"),
    KeyInfo(Usage.KB_J, FuncCaps, "j", "J", notes = "ㄨ"),
    KeyInfo(Usage.KB_K, FuncCaps, "k", "K", notes = "ㄜ"),
    KeyInfo(Usage.KB_L, FuncCaps, "l", "L", notes = "ㄠ"),
    KeyInfo(Usage.KB_M, FuncCaps, "m", "M", notes = "ㄩ"),
    KeyInfo(Usage.KB_N, FuncCaps, "n", "N", notes = "ㄙ"),
    KeyInfo(Usage.KB_O, FuncCaps, "o", "O", notes = "ㄟ"),
    KeyInfo(Usage.KB_P, FuncCaps, "p", "P", notes = "ㄣ"),
    KeyInfo(Usage.KB_Q, FuncCaps, "q", "Q", notes = "ㄆ"),
    KeyInfo(Usage.KB_R, FuncCaps, "r", "R", notes = "ㄐ"),
    KeyInfo(Usage.KB_S, FuncCaps, "s", "S", notes = "ㄋ"),
    KeyInfo(Usage.KB_T, FuncCaps, "t", "T", notes = "ㄔ"),
    KeyInfo(Usage.KB_U, FuncCaps, "u", "U", notes = "ㄧ"),
    KeyInfo(Usage.KB_V, FuncCaps, "v", "V", notes = "ㄒ"),
    KeyInfo(Usage.KB_W, FuncCaps, "w", "W", notes = "ㄊ"),
    KeyInfo(Usage.KB_X, FuncCaps, "x", "X", notes = "ㄌ"),
    KeyInfo(Usage.KB_Y, FuncCaps, "y", "Y", notes = "ㄗ"),
    KeyInfo(Usage.KB_Z, FuncCaps, "z", "Z", notes = "ㄈ"),

    KeyInfo(Usage.KB_1, FuncNoCaps, "1", "!", notes = "ㄅ"),
    KeyInfo(Usage.KB_2, FuncNoCaps, "2", "@", notes = "ㄉ"),
    KeyInfo(Usage.KB_3, FuncNoCaps, "3", "#", notes = "ˇ"),
    KeyInfo(Usage.KB_4, FuncNoCaps, "4", "$", notes = "ˋ"),
    KeyInfo(Usage.KB_5, FuncNoCaps, "5", "%", notes = "ㄓ"),
    KeyInfo(Usage.KB_6, FuncNoCaps, "6", "^", notes = "ˊ"),
    KeyInfo(Usage.KB_7, FuncNoCaps, "7", "&", notes = "˙"),
    KeyInfo(Usage.KB_8, FuncNoCaps, "8", "*", notes = "ㄚ"),
    KeyInfo(Usage.KB_9, FuncNoCaps, "9", "(", notes = "ㄞ"),
    KeyInfo(Usage.KB_0, FuncNoCaps, "0", ")", notes = "ㄢ"),
    KeyInfo(Usage.KB_GraveAccent, FuncNoCaps, "`", "~"),
    KeyInfo(Usage.KB_Minus, FuncNoCaps, "-", "_", notes = "ㄦ"),
    KeyInfo(Usage.KB_Equal_and_Plus, FuncNoCaps, "=", "+"),
    KeyInfo(Usage.KB_Bracket_Left, FuncNoCaps, "[", "{"),
    KeyInfo(Usage.KB_Bracket_Right, FuncNoCaps, "]", "}"),
    KeyInfo(Usage.KB_Slash, FuncNoCaps, "\\", "|"),
    KeyInfo(Usage.KB_Semicolon, FuncNoCaps, ";", ":", notes = "ㄤ"),
    KeyInfo(Usage.KB_Quotation, FuncNoCaps, "'", "\""),
    KeyInfo(Usage.KB_Comma, FuncNoCaps, ",", "<", notes = "ㄝ"),
    KeyInfo(Usage.KB_Period, FuncNoCaps, ".", ">", notes = "ㄡ"),
    KeyInfo(Usage.KB_Division, FuncNoCaps, "/", "?", notes = "ㄥ"),
)

/**
 * The letter rows follow the physical rows Q to P, A to L, then Z to M, rather than alphabetical
 * order. Each carries one character in notes. Besides the 26 letters there is only KB_GraveAccent,
 * with no notes; no digit or punctuation rows are present.
 */
val keyInfoKorean = listOf(
    KeyInfo(Usage.KB_Q, FuncCaps, "q", "Q", notes = "ㅂ"),
    KeyInfo(Usage.KB_W, FuncCaps, "w", "W", notes = "ㅈ"),
    KeyInfo(Usage.KB_E, FuncCaps, "e", "E", notes = "ㄷ"),
    KeyInfo(Usage.KB_R, FuncCaps, "r", "R", notes = "ㄱ"),
    KeyInfo(Usage.KB_T, FuncCaps, "t", "T", notes = "ㅅ"),
    KeyInfo(Usage.KB_Y, FuncCaps, "y", "Y", notes = "ㅛ"),
    KeyInfo(Usage.KB_U, FuncCaps, "u", "U", notes = "ㅕ"),
    KeyInfo(Usage.KB_I, FuncCaps, "i", "I", notes = "ㅑ"),
    KeyInfo(Usage.KB_O, FuncCaps, "o", "O", notes = "ㅐ"),
    KeyInfo(Usage.KB_P, FuncCaps, "p", "P", notes = "ㅔ"),
    KeyInfo(Usage.KB_A, FuncCaps, "a", "A", notes = "ㅁ"),
    KeyInfo(Usage.KB_S, FuncCaps, "s", "S", notes = "ㄴ"),
    KeyInfo(Usage.KB_D, FuncCaps, "d", "D", notes = "ㅇ"),
    KeyInfo(Usage.KB_F, FuncCaps, "f", "F", notes = "ㄹ"),
    KeyInfo(Usage.KB_G, FuncCaps, "g", "G", notes = "ㅎ"),
    KeyInfo(Usage.KB_H, FuncCaps, "h", "H", notes = "ㅗ"),
    KeyInfo(Usage.KB_J, FuncCaps, "j", "J", notes = "ㅓ"),
    KeyInfo(Usage.KB_K, FuncCaps, "k", "K", notes = "ㅏ"),
    KeyInfo(Usage.KB_L, FuncCaps, "l", "L", notes = "ㅣ"),
    KeyInfo(Usage.KB_Z, FuncCaps, "z", "Z", notes = "ㅋ"),
    KeyInfo(Usage.KB_X, FuncCaps, "x", "X", notes = "ㅌ"),
    KeyInfo(Usage.KB_C, FuncCaps, "c", "C", notes = "ㅊ"),
    KeyInfo(Usage.KB_V, FuncCaps, "v", "V", notes = "ㅍ"),
    KeyInfo(Usage.KB_B, FuncCaps, "b", "B", notes = "ㅠ"),
    KeyInfo(Usage.KB_N, FuncCaps, "n", "N", notes = "ㅜ"),
    KeyInfo(Usage.KB_M, FuncCaps, "m", "M", notes = "ㅡ"),

    KeyInfo(Usage.KB_GraveAccent, FuncNoCaps, "`", "~"),
)

/**
 * 21 rows and no letters: KB_GraveAccent, the ten digits and ten punctuation keys, all FuncNoCaps
 * with two labels and no notes. KB_GraveAccent's shifted label is "₩", where the other tables give
 * "~". The remaining labels match the keyInfoUs ones.
 */
val keyInfoKoreanApple = listOf(
    KeyInfo(Usage.KB_GraveAccent, FuncNoCaps, "`", "₩"),

    KeyInfo(Usage.KB_1, FuncNoCaps, "1", "!"),
    KeyInfo(Usage.KB_2, FuncNoCaps, "2", "@"),
    KeyInfo(Usage.KB_3, FuncNoCaps, "3", "#"),
    KeyInfo(Usage.KB_4, FuncNoCaps, "4", "$"),
    KeyInfo(Usage.KB_5, FuncNoCaps, "5", "%"),
    KeyInfo(Usage.KB_6, FuncNoCaps, "6", "^"),
    KeyInfo(Usage.KB_7, FuncNoCaps, "7", "&"),
    KeyInfo(Usage.KB_8, FuncNoCaps, "8", "*"),
    KeyInfo(Usage.KB_9, FuncNoCaps, "9", "("),
    KeyInfo(Usage.KB_0, FuncNoCaps, "0", ")"),
    KeyInfo(Usage.KB_Minus, FuncNoCaps, "-", "_"),
    KeyInfo(Usage.KB_Equal_and_Plus, FuncNoCaps, "=", "+"),
    KeyInfo(Usage.KB_Bracket_Left, FuncNoCaps, "[", "{"),
    KeyInfo(Usage.KB_Bracket_Right, FuncNoCaps, "]", "}"),
    KeyInfo(Usage.KB_Slash, FuncNoCaps, "\\", "|"),
    KeyInfo(Usage.KB_Semicolon, FuncNoCaps, ";", ":"),
    KeyInfo(Usage.KB_Quotation, FuncNoCaps, "'", "\""),
    KeyInfo(Usage.KB_Comma, FuncNoCaps, ",", "<"),
    KeyInfo(Usage.KB_Period, FuncNoCaps, ".", ">"),
    KeyInfo(Usage.KB_Division, FuncNoCaps, "/", "?"),
)

/**
 * Letter rows use FuncAltGrCpas. Only A, E, I, O and U pass the acute-accented fifth and sixth
 * strings, and the rest pass two. Digits and punctuation use FuncAltGr and pass a fifth string
 * only where needed: "€" on KB_4 and "¦" on KB_GraveAccent. KB_2 shifts to a double quote, KB_3 to
 * "£" and KB_Quotation to "@". KB_Slash reads "#"/"~" with backslash and pipe as its second pair,
 * and KB_NonUs_Slash_Right repeats backslash and pipe. KB_RightAlt is relabelled "AltGr".
 */
val keyInfoUK = listOf(
    KeyInfo(Usage.KB_A, FuncAltGrCpas, "a", "A", "á", "Á"),
    KeyInfo(Usage.KB_B, FuncAltGrCpas, "b", "B"),
    KeyInfo(Usage.KB_C, FuncAltGrCpas, "c", "C"),
    KeyInfo(Usage.KB_D, FuncAltGrCpas, "d", "D"),
    KeyInfo(Usage.KB_E, FuncAltGrCpas, "e", "E", "é", "É"),
    KeyInfo(Usage.KB_F, FuncAltGrCpas, "f", "F"),
    KeyInfo(Usage.KB_G, FuncAltGrCpas, "g", "G"),
    KeyInfo(Usage.KB_H, FuncAltGrCpas, "h", "H"),
    KeyInfo(Usage.KB_I, FuncAltGrCpas, "i", "I", "í", "Í"),
    KeyInfo(Usage.KB_J, FuncAltGrCpas, "j", "J"),
    KeyInfo(Usage.KB_K, FuncAltGrCpas, "k", "K"),
    KeyInfo(Usage.KB_L, FuncAltGrCpas, "l", "L"),
    KeyInfo(Usage.KB_M, FuncAltGrCpas, "m", "M"),
    KeyInfo(Usage.KB_N, FuncAltGrCpas, "n", "N"),
    KeyInfo(Usage.KB_O, FuncAltGrCpas, "o", "O", "ó", "Ó"),
    KeyInfo(Usage.KB_P, FuncAltGrCpas, "p", "P"),
    KeyInfo(Usage.KB_Q, FuncAltGrCpas, "q", "Q"),
    KeyInfo(Usage.KB_R, FuncAltGrCpas, "r", "R"),
    KeyInfo(Usage.KB_S, FuncAltGrCpas, "s", "S"),
    KeyInfo(Usage.KB_T, FuncAltGrCpas, "t", "T"),
    KeyInfo(Usage.KB_U, FuncAltGrCpas, "u", "U", "ú", "Ú"),
    KeyInfo(Usage.KB_V, FuncAltGrCpas, "v", "V"),
    KeyInfo(Usage.KB_W, FuncAltGrCpas, "w", "W"),
    KeyInfo(Usage.KB_X, FuncAltGrCpas, "x", "X"),
    KeyInfo(Usage.KB_Y, FuncAltGrCpas, "y", "Y"),
    KeyInfo(Usage.KB_Z, FuncAltGrCpas, "z", "Z"),

    KeyInfo(Usage.KB_1, FuncAltGr, "1", "!"),
    KeyInfo(Usage.KB_2, FuncAltGr, "2", "\""),
    KeyInfo(Usage.KB_3, FuncAltGr, "3", "£"),
    KeyInfo(Usage.KB_4, FuncAltGr, "4", "$", "€"),
    KeyInfo(Usage.KB_5, FuncAltGr, "5", "%"),
    KeyInfo(Usage.KB_6, FuncAltGr, "6", "^"),
    KeyInfo(Usage.KB_7, FuncAltGr, "7", "&"),
    KeyInfo(Usage.KB_8, FuncAltGr, "8", "*"),
    KeyInfo(Usage.KB_9, FuncAltGr, "9", "("),
    KeyInfo(Usage.KB_0, FuncAltGr, "0", ")"),

    KeyInfo(Usage.KB_Semicolon, FuncAltGr, ";", ":"),
    KeyInfo(Usage.KB_Quotation, FuncAltGr, "'", "@"),
    KeyInfo(Usage.KB_GraveAccent, FuncAltGr, "`", "¬", "¦"),
    KeyInfo(Usage.KB_Comma, FuncAltGr, ",", "<"),
    KeyInfo(Usage.KB_Period, FuncAltGr, ".", ">"),
    KeyInfo(Usage.KB_Division, FuncAltGr, "/", "?"),

    KeyInfo(Usage.KB_Minus, FuncAltGr, "-", "_"),
    KeyInfo(Usage.KB_Equal_and_Plus, FuncAltGr, "=", "+"),
    KeyInfo(Usage.KB_Bracket_Left, FuncAltGr, "[", "{"),
    KeyInfo(Usage.KB_Bracket_Right, FuncAltGr, "]", "}"),
    KeyInfo(Usage.KB_Slash, FuncAltGr, "#", "~", "\\", "|"),
    KeyInfo(Usage.KB_NonUs_Slash_Right, FuncAltGr, "\\", "|"),

    KeyInfo(Usage.KB_RightAlt, FuncCtrlHold, "AltGr", res=R.drawable.btnhold_alt),
)

/**
 * Every printable row passes four strings. KB_3 puts "£" in the shifted slot and "#" in the fifth.
 * Compared with keyInfoUsApple, several sixth strings differ, for example KB_E gives "‰" here and
 * "´" there. Both Alt rows are labelled "alt" with the btnhold_opt drawable, and no other modifier
 * or control rows are present.
 */
val keyInfoUKApple = listOf(
    KeyInfo(Usage.KB_A, FuncAltGrCpas, "a", "A", "å", "Å"),
    KeyInfo(Usage.KB_B, FuncAltGrCpas, "b", "B", "∫", "ı"),
    KeyInfo(Usage.KB_C, FuncAltGrCpas, "c", "C", "ç", "Ç"),
    KeyInfo(Usage.KB_D, FuncAltGrCpas, "d", "D", "∂", "Î"),
    KeyInfo(Usage.KB_E, FuncAltGrCpas, "e", "E", "´", "‰"),
    KeyInfo(Usage.KB_F, FuncAltGrCpas, "f", "F", "ƒ", "Ï"),
    KeyInfo(Usage.KB_G, FuncAltGrCpas, "g", "G", "©", "Ì"),
    KeyInfo(Usage.KB_H, FuncAltGrCpas, "h", "H", "˙", "Ó"),
    KeyInfo(Usage.KB_I, FuncAltGrCpas, "i", "I", "ˆ", "È"),
    KeyInfo(Usage.KB_J, FuncAltGrCpas, "j", "J", "∆", "Ô"),
    KeyInfo(Usage.KB_K, FuncAltGrCpas, "k", "K", "˚", "\uD83C\uDF4E"),
    KeyInfo(Usage.KB_L, FuncAltGrCpas, "l", "L", "¬", "Ò"),
    KeyInfo(Usage.KB_M, FuncAltGrCpas, "m", "M", "µ", "˜"),
    KeyInfo(Usage.KB_N, FuncAltGrCpas, "n", "N", "˜", "ˆ"),
    KeyInfo(Usage.KB_O, FuncAltGrCpas, "o", "O", "ø", "Ø"),
    KeyInfo(Usage.KB_P, FuncAltGrCpas, "p", "P", "π", "∏"),
    KeyInfo(Usage.KB_Q, FuncAltGrCpas, "q", "Q", "œ", "Œ"),
    KeyInfo(Usage.KB_R, FuncAltGrCpas, "r", "R", "®", "Â"),
    KeyInfo(Usage.KB_S, FuncAltGrCpas, "s", "S", "ß", "Í"),
    KeyInfo(Usage.KB_T, FuncAltGrCpas, "t", "T", "†", "Ê"),
    KeyInfo(Usage.KB_U, FuncAltGrCpas, "u", "U", "¨", "Ë"),
    KeyInfo(Usage.KB_V, FuncAltGrCpas, "v", "V", "√", "◊"),
    KeyInfo(Usage.KB_W, FuncAltGrCpas, "w", "W", "∑", "„"),
    KeyInfo(Usage.KB_X, FuncAltGrCpas, "x", "X", "≈", "Ù"),
    KeyInfo(Usage.KB_Y, FuncAltGrCpas, "y", "Y", "¥", "Á"),
    KeyInfo(Usage.KB_Z, FuncAltGrCpas, "z", "Z", "Ω", "Û"),

    KeyInfo(Usage.KB_1, FuncAltGr, "1", "!", "¡", "⁄"),
    KeyInfo(Usage.KB_2, FuncAltGr, "2", "@", "€", "™"),
    KeyInfo(Usage.KB_3, FuncAltGr, "3", "£", "#", "‹"),
    KeyInfo(Usage.KB_4, FuncAltGr, "4", "$", "¢", "›"),
    KeyInfo(Usage.KB_5, FuncAltGr, "5", "%", "∞", "ﬁ"),
    KeyInfo(Usage.KB_6, FuncAltGr, "6", "^", "§", "ﬂ"),
    KeyInfo(Usage.KB_7, FuncAltGr, "7", "&", "¶", "‡"),
    KeyInfo(Usage.KB_8, FuncAltGr, "8", "*", "•", "°"),
    KeyInfo(Usage.KB_9, FuncAltGr, "9", "(", "ª", "·"),
    KeyInfo(Usage.KB_0, FuncAltGr, "0", ")", "º", "‚"),

    KeyInfo(Usage.KB_Semicolon, FuncAltGr, ";", ":", "…", "Ú"),
    KeyInfo(Usage.KB_Quotation, FuncAltGr, "'", "\"", "æ", "Æ"),
    KeyInfo(Usage.KB_GraveAccent, FuncAltGr, "`", "~", "`", "Ÿ"),
    KeyInfo(Usage.KB_Comma, FuncAltGr, ",", "<", "≤", "¯"),
    KeyInfo(Usage.KB_Period, FuncAltGr, ".", ">", "≥", "˘"),
    KeyInfo(Usage.KB_Division, FuncAltGr, "/", "?", "÷", "¿"),

    KeyInfo(Usage.KB_Minus, FuncAltGr, "-", "_", "–", "—"),
    KeyInfo(Usage.KB_Equal_and_Plus, FuncAltGr, "=", "+", "≠", "±"),
    KeyInfo(Usage.KB_Bracket_Left, FuncAltGr, "[", "{", "“", "”"),
    KeyInfo(Usage.KB_Bracket_Right, FuncAltGr, "]", "}", "‘", "’"),
    KeyInfo(Usage.KB_Slash, FuncAltGr, "\\", "|", "«", "»"),
    KeyInfo(Usage.KB_NonUs_Slash_Right, FuncAltGr, "§", "±", "", ""),

    KeyInfo(Usage.KB_LeftAlt, FuncCtrlHold, "alt", res=R.drawable.btnhold_opt),
    KeyInfo(Usage.KB_RightAlt, FuncCtrlHold, "alt", res=R.drawable.btnhold_opt),
)

/**
 * Swaps the labels of the Y and Z usages: KB_Y shows "z" and KB_Z shows "y". KB_Semicolon,
 * KB_Quotation, KB_Bracket_Left and KB_Minus carry "ö", "ä", "ü" and "ß". Unlike keyInfoUK and
 * keyInfoGerApple, the digit row uses FuncAltGrCpas, with fifth strings on 2, 3 and 7–0 such as
 * "{" on KB_7. Navigation keys carry German text labels, and KB_PageUp and KB_PageDown are both
 * "Bild", so only their usages differ. Control is "Strg" and KB_RightAlt is "AltGr".
 */
val keyInfoGer = listOf(
    KeyInfo(Usage.KB_A, FuncAltGrCpas, "a", "A"),
    KeyInfo(Usage.KB_B, FuncAltGrCpas, "b", "B"),
    KeyInfo(Usage.KB_C, FuncAltGrCpas, "c", "C"),
    KeyInfo(Usage.KB_D, FuncAltGrCpas, "d", "D"),
    KeyInfo(Usage.KB_E, FuncAltGrCpas, "e", "E", "€"),
    KeyInfo(Usage.KB_F, FuncAltGrCpas, "f", "F"),
    KeyInfo(Usage.KB_G, FuncAltGrCpas, "g", "G"),
    KeyInfo(Usage.KB_H, FuncAltGrCpas, "h", "H"),
    KeyInfo(Usage.KB_I, FuncAltGrCpas, "i", "I"),
    KeyInfo(Usage.KB_J, FuncAltGrCpas, "j", "J"),
    KeyInfo(Usage.KB_K, FuncAltGrCpas, "k", "K"),
    KeyInfo(Usage.KB_L, FuncAltGrCpas, "l", "L"),
    KeyInfo(Usage.KB_M, FuncAltGrCpas, "m", "M", "μ"),
    KeyInfo(Usage.KB_N, FuncAltGrCpas, "n", "N"),
    KeyInfo(Usage.KB_O, FuncAltGrCpas, "o", "O"),
    KeyInfo(Usage.KB_P, FuncAltGrCpas, "p", "P"),
    KeyInfo(Usage.KB_Q, FuncAltGrCpas, "q", "Q", "@"),
    KeyInfo(Usage.KB_R, FuncAltGrCpas, "r", "R"),
    KeyInfo(Usage.KB_S, FuncAltGrCpas, "s", "S"),
    KeyInfo(Usage.KB_T, FuncAltGrCpas, "t", "T"),
    KeyInfo(Usage.KB_U, FuncAltGrCpas, "u", "U"),
    KeyInfo(Usage.KB_V, FuncAltGrCpas, "v", "V"),
    KeyInfo(Usage.KB_W, FuncAltGrCpas, "w", "W"),
    KeyInfo(Usage.KB_X, FuncAltGrCpas, "x", "X"),
    KeyInfo(Usage.KB_Y, FuncAltGrCpas, "z", "Z"),
    KeyInfo(Usage.KB_Z, FuncAltGrCpas, "y", "Y"),

    KeyInfo(Usage.KB_1, FuncAltGrCpas, "1", "!"),
    KeyInfo(Usage.KB_2, FuncAltGrCpas, "2", "\"", "²"),
    KeyInfo(Usage.KB_3, FuncAltGrCpas, "3", "§", "³"),
    KeyInfo(Usage.KB_4, FuncAltGrCpas, "4", "$"),
    KeyInfo(Usage.KB_5, FuncAltGrCpas, "5", "%"),
    KeyInfo(Usage.KB_6, FuncAltGrCpas, "6", "&"),
    KeyInfo(Usage.KB_7, FuncAltGrCpas, "7", "/", "{"),
    KeyInfo(Usage.KB_8, FuncAltGrCpas, "8", "(", "["),
    KeyInfo(Usage.KB_9, FuncAltGrCpas, "9", ")", "]"),
    KeyInfo(Usage.KB_0, FuncAltGrCpas, "0", "=", "}"),

    KeyInfo(Usage.KB_Semicolon, FuncAltGrCpas, "ö", "Ö"),
    KeyInfo(Usage.KB_Quotation, FuncAltGrCpas, "ä", "Ä"),
    KeyInfo(Usage.KB_GraveAccent, FuncAltGr, "^", "°"),
    KeyInfo(Usage.KB_Comma, FuncAltGrCpas, ",", ";"),
    KeyInfo(Usage.KB_Period, FuncAltGrCpas, ".", ":"),
    KeyInfo(Usage.KB_Division, FuncAltGr, "-", "_"),

    KeyInfo(Usage.KB_Minus, FuncAltGrCpas, "ß", "?", "\\", "ẞ"),
    KeyInfo(Usage.KB_Equal_and_Plus, FuncAltGr, "´", "`"),

    KeyInfo(Usage.KB_Bracket_Left, FuncAltGrCpas, "ü", "Ü"),
    KeyInfo(Usage.KB_Bracket_Right, FuncAltGrCpas, "+", "*", "~"),
    KeyInfo(Usage.KB_Slash, FuncAltGrCpas, "#", "'"),
    KeyInfo(Usage.KB_NonUs_Slash_Right, FuncAltGr, "<", ">", "|"),

    KeyInfo(Usage.KP_0_and_Insert, FuncInPad, "Einfg", "0"),
    KeyInfo(Usage.KP_Period_and_Delete, FuncInPad, "Entf", "."),
    KeyInfo(Usage.KB_PrintScreen, FuncControl, "Druck"),
    KeyInfo(Usage.KB_ScrollLock, FuncWithLed, "Rollen"),
    KeyInfo(Usage.KB_Insert, FuncControl, "Einfg"),
    KeyInfo(Usage.KB_Home, FuncControl, "Pos"),
    KeyInfo(Usage.KB_PageUp, FuncControl, "Bild"),
    KeyInfo(Usage.KB_Delete, FuncControl, "Entf"),
    KeyInfo(Usage.KB_End, FuncControl, "Ende"),
    KeyInfo(Usage.KB_PageDown, FuncControl, "Bild"),

    KeyInfo(Usage.KB_LeftControl, FuncCtrlHold, "Strg", res=R.drawable.btnhold_control),
    KeyInfo(Usage.KB_RightControl, FuncCtrlHold, "Strg", res=R.drawable.btnhold_control),
    KeyInfo(Usage.KB_RightAlt, FuncCtrlHold, "AltGr", res=R.drawable.btnhold_alt),
)

/**
 * Passes four strings on every printable row. The digit rows use FuncAltGr here, not FuncAltGrCpas
 * as in keyInfoGer. The Y and Z labels are swapped as in keyInfoGer. KB_GraveAccent and
 * KB_NonUs_Slash_Right trade labels relative to keyInfoGer: here GraveAccent reads "<"/">" and
 * NonUs reads "^"/"°". KB_Equal_and_Plus's fifth string "\'" is an ordinary apostrophe.
 */
val keyInfoGerApple = listOf(
    KeyInfo(Usage.KB_A, FuncAltGrCpas, "a", "A", "å", "Å"),
    KeyInfo(Usage.KB_B, FuncAltGrCpas, "b", "B", "∫", "‹"),
    KeyInfo(Usage.KB_C, FuncAltGrCpas, "c", "C", "ç", "Ç"),
    KeyInfo(Usage.KB_D, FuncAltGrCpas, "d", "D", "∂", "™"),
    KeyInfo(Usage.KB_E, FuncAltGrCpas, "e", "E", "€", "‰"),
    KeyInfo(Usage.KB_F, FuncAltGrCpas, "f", "F", "ƒ", "Ï"),
    KeyInfo(Usage.KB_G, FuncAltGrCpas, "g", "G", "©", "Ì"),
    KeyInfo(Usage.KB_H, FuncAltGrCpas, "h", "H", "ª", "Ó"),
    KeyInfo(Usage.KB_I, FuncAltGrCpas, "i", "I", "⁄", "Û"),
    KeyInfo(Usage.KB_J, FuncAltGrCpas, "j", "J", "º", "ı"),
    KeyInfo(Usage.KB_K, FuncAltGrCpas, "k", "K", "∆", "ˆ"),
    KeyInfo(Usage.KB_L, FuncAltGrCpas, "l", "L", "@", "ﬂ"),
    KeyInfo(Usage.KB_M, FuncAltGrCpas, "m", "M", "µ", "˘"),
    KeyInfo(Usage.KB_N, FuncAltGrCpas, "n", "N", "~", "›"),
    KeyInfo(Usage.KB_O, FuncAltGrCpas, "o", "O", "ø", "Ø"),
    KeyInfo(Usage.KB_P, FuncAltGrCpas, "p", "P", "π", "∏"),
    KeyInfo(Usage.KB_Q, FuncAltGrCpas, "q", "Q", "«", "»"),
    KeyInfo(Usage.KB_R, FuncAltGrCpas, "r", "R", "®", "¸"),
    KeyInfo(Usage.KB_S, FuncAltGrCpas, "s", "S", "‚", "Í"),
    KeyInfo(Usage.KB_T, FuncAltGrCpas, "t", "T", "†", "˝"),
    KeyInfo(Usage.KB_U, FuncAltGrCpas, "u", "U", "¨", "Á"),
    KeyInfo(Usage.KB_V, FuncAltGrCpas, "v", "V", "√", "◊"),
    KeyInfo(Usage.KB_W, FuncAltGrCpas, "w", "W", "∑", "„"),
    KeyInfo(Usage.KB_X, FuncAltGrCpas, "x", "X", "≈", "Ù"),
    KeyInfo(Usage.KB_Y, FuncAltGrCpas, "z", "Z", "Ω", "ˇ"),
    KeyInfo(Usage.KB_Z, FuncAltGrCpas, "y", "Y", "¥", "‡"),

    KeyInfo(Usage.KB_1, FuncAltGr, "1", "!", "¡", "¬"),
    KeyInfo(Usage.KB_2, FuncAltGr, "2", "\"", "“", "”"),
    KeyInfo(Usage.KB_3, FuncAltGr, "3", "§", "¶", "#"),
    KeyInfo(Usage.KB_4, FuncAltGr, "4", "$", "¢", "£"),
    KeyInfo(Usage.KB_5, FuncAltGr, "5", "%", "[", "ﬁ"),
    KeyInfo(Usage.KB_6, FuncAltGr, "6", "&", "]", "^"),
    KeyInfo(Usage.KB_7, FuncAltGr, "7", "/", "|", "\\"),
    KeyInfo(Usage.KB_8, FuncAltGr, "8", "(", "{", "˜"),
    KeyInfo(Usage.KB_9, FuncAltGr, "9", ")", "}", "·"),
    KeyInfo(Usage.KB_0, FuncAltGr, "0", "=", "≠", "¯"),

    KeyInfo(Usage.KB_Semicolon, FuncAltGrCpas, "ö", "Ö", "œ", "Œ"),
    KeyInfo(Usage.KB_Quotation, FuncAltGrCpas, "ä", "Ä", "æ", "Æ"),
    KeyInfo(Usage.KB_GraveAccent, FuncAltGr, "<", ">", "≤", "≥"),
    KeyInfo(Usage.KB_Comma, FuncAltGr, ",", ";", "∞", "˛"),
    KeyInfo(Usage.KB_Period, FuncAltGr, ".", ":", "…", "÷"),
    KeyInfo(Usage.KB_Division, FuncAltGr, "-", "_", "–", "—"),

    KeyInfo(Usage.KB_Minus, FuncAltGr, "ß", "?", "¿", "˙"),
    KeyInfo(Usage.KB_Equal_and_Plus, FuncAltGr, "´", "`", "\'", "˚"),

    KeyInfo(Usage.KB_Bracket_Left, FuncAltGrCpas, "ü", "Ü", "•", "°"),
    KeyInfo(Usage.KB_Bracket_Right, FuncAltGr, "+", "*", "±", "\uD83C\uDF4E"),
    KeyInfo(Usage.KB_Slash, FuncAltGr, "#", "'", "‘", "’"),
    KeyInfo(Usage.KB_NonUs_Slash_Right, FuncAltGr, "^", "°", "„", "“"),

    KeyInfo(Usage.KB_LeftAlt, FuncCtrlHold, "alt", res=R.drawable.btnhold_opt),
    KeyInfo(Usage.KB_RightAlt, FuncCtrlHold, "alt", res=R.drawable.btnhold_opt),
)

/**
 * Label swaps: KB_A shows "q" and KB_Q "a", KB_W shows "z" and KB_Z "w", KB_M shows "," and
 * KB_Semicolon "m". On the digit row the plain label is the symbol and the shifted label the
 * digit, for example KB_1 gives "&" then "1". These rows use FuncAltGrCpas with fifth strings from
 * KB_2 to KB_0. Control keys carry French text, while Home, PageUp and PageDown take the ic_mac
 * drawables. Keypad 1, 0 and period are relabelled with FuncInPad.
 */
val keyInfoFra = listOf(
    KeyInfo(Usage.KB_A, FuncAltGrCpas, "q", "Q"),
    KeyInfo(Usage.KB_B, FuncAltGrCpas, "b", "B"),
    KeyInfo(Usage.KB_C, FuncAltGrCpas, "c", "C"),
    KeyInfo(Usage.KB_D, FuncAltGrCpas, "d", "D"),
    KeyInfo(Usage.KB_E, FuncAltGrCpas, "e", "E", "€"),
    KeyInfo(Usage.KB_F, FuncAltGrCpas, "f", "F"),
    KeyInfo(Usage.KB_G, FuncAltGrCpas, "g", "G"),
    KeyInfo(Usage.KB_H, FuncAltGrCpas, "h", "H"),
    KeyInfo(Usage.KB_I, FuncAltGrCpas, "i", "I"),
    KeyInfo(Usage.KB_J, FuncAltGrCpas, "j", "J"),
    KeyInfo(Usage.KB_K, FuncAltGrCpas, "k", "K"),
    KeyInfo(Usage.KB_L, FuncAltGrCpas, "l", "L"),
    KeyInfo(Usage.KB_M, FuncAltGrCpas, ",", "?"),
    KeyInfo(Usage.KB_N, FuncAltGrCpas, "n", "N"),
    KeyInfo(Usage.KB_O, FuncAltGrCpas, "o", "O"),
    KeyInfo(Usage.KB_P, FuncAltGrCpas, "p", "P"),
    KeyInfo(Usage.KB_Q, FuncAltGrCpas, "a", "A"),
    KeyInfo(Usage.KB_R, FuncAltGrCpas, "r", "R"),
    KeyInfo(Usage.KB_S, FuncAltGrCpas, "s", "S"),
    KeyInfo(Usage.KB_T, FuncAltGrCpas, "t", "T"),
    KeyInfo(Usage.KB_U, FuncAltGrCpas, "u", "U"),
    KeyInfo(Usage.KB_V, FuncAltGrCpas, "v", "V"),
    KeyInfo(Usage.KB_W, FuncAltGrCpas, "z", "Z"),
    KeyInfo(Usage.KB_X, FuncAltGrCpas, "x", "X"),
    KeyInfo(Usage.KB_Y, FuncAltGrCpas, "y", "Y"),
    KeyInfo(Usage.KB_Z, FuncAltGrCpas, "w", "W"),

    KeyInfo(Usage.KB_1, FuncAltGrCpas, "&", "1"),
    KeyInfo(Usage.KB_2, FuncAltGrCpas, "é", "2", "~"),
    KeyInfo(Usage.KB_3, FuncAltGrCpas, "\"", "3", "#"),
    KeyInfo(Usage.KB_4, FuncAltGrCpas, "'", "4", "{"),
    KeyInfo(Usage.KB_5, FuncAltGrCpas, "(", "5", "["),
    KeyInfo(Usage.KB_6, FuncAltGrCpas, "-", "6", "|"),
    KeyInfo(Usage.KB_7, FuncAltGrCpas, "è", "7", "`"),
    KeyInfo(Usage.KB_8, FuncAltGrCpas, "_", "8", "\\"),
    KeyInfo(Usage.KB_9, FuncAltGrCpas, "ç", "9", "^"),
    KeyInfo(Usage.KB_0, FuncAltGrCpas, "à", "0", "@"),

    KeyInfo(Usage.KB_Semicolon, FuncAltGrCpas, "m", "M"),
    KeyInfo(Usage.KB_Quotation, FuncAltGrCpas, "ù", "%"),
    KeyInfo(Usage.KB_GraveAccent, FuncAltGr, "²", ""),
    KeyInfo(Usage.KB_Comma, FuncAltGrCpas, ";", "."),
    KeyInfo(Usage.KB_Period, FuncAltGrCpas, ":", "/"),
    KeyInfo(Usage.KB_Division, FuncAltGrCpas, "!", "§"),

    KeyInfo(Usage.KB_Minus, FuncAltGrCpas, ")", "°", "]"),
    KeyInfo(Usage.KB_Equal_and_Plus, FuncAltGrCpas, "=", "+", "}"),

    KeyInfo(Usage.KB_Bracket_Left, FuncAltGrCpas, "^", "¨"),
    KeyInfo(Usage.KB_Bracket_Right, FuncAltGrCpas, "$", "£", "¤"),
    KeyInfo(Usage.KB_Slash, FuncAltGrCpas, "*", "µ"),
    KeyInfo(Usage.KB_NonUs_Slash_Right, FuncAltGr, "<", ">"),

    KeyInfo(Usage.KP_1_and_End, FuncInPad, "Fin", "1"),
    KeyInfo(Usage.KP_0_and_Insert, FuncInPad, "Ins", "0"),
    KeyInfo(Usage.KP_Period_and_Delete, FuncInPad, "Suppr", "."),

    KeyInfo(Usage.KB_Return, FuncControl, "Entrée"),
    KeyInfo(Usage.KB_Escape, FuncControl, "Ech"),
    KeyInfo(Usage.KB_Backspace, FuncControl, "RetArr"),
    KeyInfo(Usage.KB_CapsLock, FuncWithLed, "Verr.maj"),
    KeyInfo(Usage.KB_PrintScreen, FuncControl, "Imp.\nécr."),
    KeyInfo(Usage.KB_ScrollLock, FuncWithLed, "Arrét\ndéfil"),
    KeyInfo(Usage.KB_Pause, FuncControl, "Pause"),
    KeyInfo(Usage.KB_Insert, FuncControl, "Ins"),
    KeyInfo(Usage.KB_Home, FuncControl, res=R.drawable.ic_mac_home),
    KeyInfo(Usage.KB_PageUp, FuncControl, res=R.drawable.ic_mac_pageup),
    KeyInfo(Usage.KB_Delete, FuncControl, "Suppr"),
    KeyInfo(Usage.KB_End, FuncControl, "Fin"),
    KeyInfo(Usage.KB_PageDown, FuncControl, res=R.drawable.ic_mac_pagedown),

    KeyInfo(Usage.KP_NumLock_and_Clear, FuncWithLed, "Ver\nNum"),

    KeyInfo(Usage.KB_LeftShift, FuncCtrlHold, "Maj", res=R.drawable.btnhold_shift),
    KeyInfo(Usage.KB_RightShift, FuncCtrlHold, "Maj", res=R.drawable.btnhold_shift),
    KeyInfo(Usage.KB_RightAlt, FuncCtrlHold, "AltGr", res=R.drawable.btnhold_alt),
)

/**
 * Same label swaps and symbol-first digit row as keyInfoFra, but every printable row passes four
 * strings. KB_M uses FuncAltGr here, while the other letter-usage rows and KB_Semicolon ("m") use
 * FuncAltGrCpas. KB_6 and KB_8 show "§" and "!" where keyInfoFra has "-" and "_", and KB_Division
 * and KB_Equal_and_Plus carry "="/"+" and "-"/"_". The only non-printable rows are Escape,
 * CapsLock, End, Shift and Alt.
 */
val keyInfoFraApple = listOf(
    KeyInfo(Usage.KB_A, FuncAltGrCpas, "q", "Q", "‡", "Ω"),
    KeyInfo(Usage.KB_B, FuncAltGrCpas, "b", "B", "ß", "∫"),
    KeyInfo(Usage.KB_C, FuncAltGrCpas, "c", "C", "©", "¢"),
    KeyInfo(Usage.KB_D, FuncAltGrCpas, "d", "D", "∂", "∆"),
    KeyInfo(Usage.KB_E, FuncAltGrCpas, "e", "E", "ê", "Ê"),
    KeyInfo(Usage.KB_F, FuncAltGrCpas, "f", "F", "ƒ", "·"),
    KeyInfo(Usage.KB_G, FuncAltGrCpas, "g", "G", "ﬁ", "ﬂ"),
    KeyInfo(Usage.KB_H, FuncAltGrCpas, "h", "H", "Ì", "Î"),
    KeyInfo(Usage.KB_I, FuncAltGrCpas, "i", "I", "î", "ï"),
    KeyInfo(Usage.KB_J, FuncAltGrCpas, "j", "J", "Ï", "Í"),
    KeyInfo(Usage.KB_K, FuncAltGrCpas, "k", "K", "È", "Ë"),
    KeyInfo(Usage.KB_L, FuncAltGrCpas, "l", "L", "¬", "|"),
    KeyInfo(Usage.KB_M, FuncAltGr, ",", "?", "∞", "¿"),
    KeyInfo(Usage.KB_N, FuncAltGrCpas, "n", "N", "~", "ı"),
    KeyInfo(Usage.KB_O, FuncAltGrCpas, "o", "O", "œ", "Œ"),
    KeyInfo(Usage.KB_P, FuncAltGrCpas, "p", "P", "π", "∏"),
    KeyInfo(Usage.KB_Q, FuncAltGrCpas, "a", "A", "æ", "Æ"),
    KeyInfo(Usage.KB_R, FuncAltGrCpas, "r", "R", "®", "‚"),
    KeyInfo(Usage.KB_S, FuncAltGrCpas, "s", "S", "Ò", "∑"),
    KeyInfo(Usage.KB_T, FuncAltGrCpas, "t", "T", "†", "™"),
    KeyInfo(Usage.KB_U, FuncAltGrCpas, "u", "U", "º", "ª"),
    KeyInfo(Usage.KB_V, FuncAltGrCpas, "v", "V", "◊", "√"),
    KeyInfo(Usage.KB_W, FuncAltGrCpas, "z", "Z", "Â", "Å"),
    KeyInfo(Usage.KB_X, FuncAltGrCpas, "x", "X", "≈", "⁄"),
    KeyInfo(Usage.KB_Y, FuncAltGrCpas, "y", "Y", "Ú", "Ÿ"),
    KeyInfo(Usage.KB_Z, FuncAltGrCpas, "w", "W", "‹", "›"),

    KeyInfo(Usage.KB_1, FuncAltGr, "&", "1", "\uD83C\uDF4E", "´"),
    KeyInfo(Usage.KB_2, FuncAltGr, "é", "2", "ë", "„"),
    KeyInfo(Usage.KB_3, FuncAltGr, "\"", "3", "“", "”"),
    KeyInfo(Usage.KB_4, FuncAltGr, "'", "4", "‘", "’"),
    KeyInfo(Usage.KB_5, FuncAltGr, "(", "5", "{", "["),
    KeyInfo(Usage.KB_6, FuncAltGr, "§", "6", "¶", "å"),
    KeyInfo(Usage.KB_7, FuncAltGr, "è", "7", "«", "»"),
    KeyInfo(Usage.KB_8, FuncAltGr, "!", "8", "¡", "Û"),
    KeyInfo(Usage.KB_9, FuncAltGr, "ç", "9", "Ç", "Á"),
    KeyInfo(Usage.KB_0, FuncAltGr, "à", "0", "ø", "Ø"),

    KeyInfo(Usage.KB_Semicolon, FuncAltGrCpas, "m", "M", "µ", "Ó"),
    KeyInfo(Usage.KB_Quotation, FuncAltGr, "ù", "%", "Ù", "‰"),
    KeyInfo(Usage.KB_GraveAccent, FuncAltGr, "<", ">", "≤", "≥"),
    KeyInfo(Usage.KB_Comma, FuncAltGr, ";", ".", "…", "•"),
    KeyInfo(Usage.KB_Period, FuncAltGr, ":", "/", "÷", "\\"),
    KeyInfo(Usage.KB_Division, FuncAltGr, "=", "+", "≠", "±"),

    KeyInfo(Usage.KB_Minus, FuncAltGr, ")", "°", "}", "]"),
    KeyInfo(Usage.KB_Equal_and_Plus, FuncAltGr, "-", "_", "—", "–"),

    KeyInfo(Usage.KB_Bracket_Left, FuncAltGr, "^", "¨", "ô", "Ô"),
    KeyInfo(Usage.KB_Bracket_Right, FuncAltGr, "$", "*", "€", "¥"),
    KeyInfo(Usage.KB_Slash, FuncAltGr, "`", "£", "@", "#"),
    KeyInfo(Usage.KB_NonUs_Slash_Right, FuncAltGr, "@", "#", "•", "Ÿ"),

    KeyInfo(Usage.KB_Escape, FuncControl, "éch"),
    KeyInfo(Usage.KB_CapsLock, FuncWithLed, "verr.\nmaj"),

    KeyInfo(Usage.KB_End, FuncControl, "fin"),


    KeyInfo(Usage.KB_LeftShift, FuncCtrlHold, "maj", res=R.drawable.btnhold_shift),
    KeyInfo(Usage.KB_RightShift, FuncCtrlHold, "maj", res=R.drawable.btnhold_shift),
    KeyInfo(Usage.KB_LeftAlt, FuncCtrlHold, "alt", res=R.drawable.btnhold_opt),
    KeyInfo(Usage.KB_RightAlt, FuncCtrlHold, "alt", res=R.drawable.btnhold_opt),
)

/**
 * 48 rows. Cyrillic letters sit on the 26 letter usages and on seven punctuation usages
 * (Semicolon, Quotation, GraveAccent, Comma, Period and both brackets), and all 33 use FuncCaps
 * with the lower-case letter third and upper-case fourth. Digits keep FuncNoCaps with Russian
 * shifted symbols, for example KB_3 gives "№" and KB_4 gives ";". KB_8 passes a fifth string, "₽",
 * although its preset lacks flag seven. KB_Slash and KB_NonUs_Slash_Right carry the same two
 * labels.
 */
val keyInfoRus = listOf(
    KeyInfo(Usage.KB_A, FuncCaps, "ф", "Ф"),
    KeyInfo(Usage.KB_B, FuncCaps, "и", "И"),
    KeyInfo(Usage.KB_C, FuncCaps, "с", "С"),
    KeyInfo(Usage.KB_D, FuncCaps, "в", "В"),
    KeyInfo(Usage.KB_E, FuncCaps, "у", "У"),
    KeyInfo(Usage.KB_F, FuncCaps, "а", "А"),
    KeyInfo(Usage.KB_G, FuncCaps, "п", "П"),
    KeyInfo(Usage.KB_H, FuncCaps, "р", "Р"),
    KeyInfo(Usage.KB_I, FuncCaps, "ш", "Ш"),
    KeyInfo(Usage.KB_J, FuncCaps, "о", "О"),
    KeyInfo(Usage.KB_K, FuncCaps, "л", "Л"),
    KeyInfo(Usage.KB_L, FuncCaps, "д", "Д"),
    KeyInfo(Usage.KB_M, FuncCaps, "ь", "Ь"),
    KeyInfo(Usage.KB_N, FuncCaps, "т", "Т"),
    KeyInfo(Usage.KB_O, FuncCaps, "щ", "Щ"),
    KeyInfo(Usage.KB_P, FuncCaps, "з", "З"),
    KeyInfo(Usage.KB_Q, FuncCaps, "й", "Й"),
    KeyInfo(Usage.KB_R, FuncCaps, "к", "К"),
    KeyInfo(Usage.KB_S, FuncCaps, "ы", "Ы"),
    KeyInfo(Usage.KB_T, FuncCaps, "е", "Е"),
    KeyInfo(Usage.KB_U, FuncCaps, "г", "Г"),
    KeyInfo(Usage.KB_V, FuncCaps, "м", "М"),
    KeyInfo(Usage.KB_W, FuncCaps, "ц", "Ц"),
    KeyInfo(Usage.KB_X, FuncCaps, "ч", "Ч"),
    KeyInfo(Usage.KB_Y, FuncCaps, "н", "Н"),
    KeyInfo(Usage.KB_Z, FuncCaps, "я", "Я"),

    KeyInfo(Usage.KB_1, FuncNoCaps, "1", "!"),
    KeyInfo(Usage.KB_2, FuncNoCaps, "2", "\""),
    KeyInfo(Usage.KB_3, FuncNoCaps, "3", "№"),
    KeyInfo(Usage.KB_4, FuncNoCaps, "4", ";"),
    KeyInfo(Usage.KB_5, FuncNoCaps, "5", "%"),
    KeyInfo(Usage.KB_6, FuncNoCaps, "6", ":"),
    KeyInfo(Usage.KB_7, FuncNoCaps, "7", "?"),
    KeyInfo(Usage.KB_8, FuncNoCaps, "8", "*", "₽"),
    KeyInfo(Usage.KB_9, FuncNoCaps, "9", "("),
    KeyInfo(Usage.KB_0, FuncNoCaps, "0", ")"),

    KeyInfo(Usage.KB_Semicolon, FuncCaps, "ж", "Ж"),
    KeyInfo(Usage.KB_Quotation, FuncCaps, "э", "Э"),
    KeyInfo(Usage.KB_GraveAccent, FuncCaps, "ё", "Ё"),
    KeyInfo(Usage.KB_Comma, FuncCaps, "б", "Б"),
    KeyInfo(Usage.KB_Period, FuncCaps, "ю", "Ю"),
    KeyInfo(Usage.KB_Division, FuncNoCaps, ".", ","),

    KeyInfo(Usage.KB_Minus, FuncNoCaps, "-", "_"),
    KeyInfo(Usage.KB_Equal_and_Plus, FuncNoCaps, "=", "+"),

    KeyInfo(Usage.KB_Bracket_Left, FuncCaps, "х", "Х"),
    KeyInfo(Usage.KB_Bracket_Right, FuncCaps, "ъ", "Ъ"),
    KeyInfo(Usage.KB_Slash, FuncNoCaps, "\\", "/"),
    KeyInfo(Usage.KB_NonUs_Slash_Right, FuncNoCaps, "\\", "/"),
)

/**
 * Rows follow the physical layout: KB_NonUs_Slash_Right, KB_GraveAccent, the digit row, then the
 * Q, A and Z rows. Every printable row passes four strings. The letter and Cyrillic-bearing
 * punctuation rows use FuncAltGrCpas; the digits, KB_GraveAccent, KB_NonUs_Slash_Right and
 * KB_Division use FuncAltGr. The layout differs from keyInfoRus: "ё" moves to KB_Slash,
 * KB_GraveAccent reads "]"/"[", and digit shifts change, for example KB_4 gives "%". Several rows
 * repeat their letters as the second pair, for example KB_S with "ы"/"Ы" twice.
 */
val keyInfoRusApple = listOf(
    KeyInfo(Usage.KB_NonUs_Slash_Right, FuncAltGr, ">", "<", "§", "±"),

    KeyInfo(Usage.KB_GraveAccent, FuncAltGr, "]", "[", "]", "["),

    KeyInfo(Usage.KB_1, FuncAltGr, "1", "!", "!", "|"),
    KeyInfo(Usage.KB_2, FuncAltGr, "2", "\"", "@", "“"),
    KeyInfo(Usage.KB_3, FuncAltGr, "3", "№", "#", "£"),
    KeyInfo(Usage.KB_4, FuncAltGr, "4", "%", "$", "€"),
    KeyInfo(Usage.KB_5, FuncAltGr, "5", ":", "%", "∞"),
    KeyInfo(Usage.KB_6, FuncAltGr, "6", ",", "^", "¬"),
    KeyInfo(Usage.KB_7, FuncAltGr, "7", ".", "&", "¶"),
    KeyInfo(Usage.KB_8, FuncAltGr, "8", ";", "*", "√"),
    KeyInfo(Usage.KB_9, FuncAltGr, "9", "(", "{", "’"),
    KeyInfo(Usage.KB_0, FuncAltGr, "0", ")", "}", "`"),
    KeyInfo(Usage.KB_Minus, FuncAltGr, "-", "_", "–", "—"),
    KeyInfo(Usage.KB_Equal_and_Plus, FuncAltGr, "=", "+", "»", "«"),

    KeyInfo(Usage.KB_Q, FuncAltGrCpas, "й", "Й", "ј", "Ј"),
    KeyInfo(Usage.KB_W, FuncAltGrCpas, "ц", "Ц", "џ", "Џ"),
    KeyInfo(Usage.KB_E, FuncAltGrCpas, "у", "У", "ќ", "Ќ"),
    KeyInfo(Usage.KB_R, FuncAltGrCpas, "к", "К", "®", "®"),
    KeyInfo(Usage.KB_T, FuncAltGrCpas, "е", "Е", "†", "†"),
    KeyInfo(Usage.KB_Y, FuncAltGrCpas, "н", "Н", "њ", "Њ"),
    KeyInfo(Usage.KB_U, FuncAltGrCpas, "г", "Г", "ѓ", "Ѓ"),
    KeyInfo(Usage.KB_I, FuncAltGrCpas, "ш", "Ш", "ѕ", "Ѕ"),
    KeyInfo(Usage.KB_O, FuncAltGrCpas, "щ", "Щ", "ў", "Ў"),
    KeyInfo(Usage.KB_P, FuncAltGrCpas, "з", "З", "‘", "’"),
    KeyInfo(Usage.KB_Bracket_Left, FuncAltGrCpas, "х", "Х", "“", "”"),
    KeyInfo(Usage.KB_Bracket_Right, FuncAltGrCpas, "ъ", "Ъ", "ъ", "Ъ"),
    KeyInfo(Usage.KB_Slash, FuncAltGrCpas, "ё", "Ё", "ё", "Ё"),

    KeyInfo(Usage.KB_A, FuncAltGrCpas, "ф", "Ф", "ƒ", "ƒ"),
    KeyInfo(Usage.KB_S, FuncAltGrCpas, "ы", "Ы", "ы", "Ы"),
    KeyInfo(Usage.KB_D, FuncAltGrCpas, "в", "В", "ћ", "Ћ"),
    KeyInfo(Usage.KB_F, FuncAltGrCpas, "а", "А", "÷", "÷"),
    KeyInfo(Usage.KB_G, FuncAltGrCpas, "п", "П", "©", "©"),
    KeyInfo(Usage.KB_H, FuncAltGrCpas, "р", "Р", "₽", "₽"),
    KeyInfo(Usage.KB_J, FuncAltGrCpas, "о", "О", "°", "•"),
    KeyInfo(Usage.KB_K, FuncAltGrCpas, "л", "Л", "љ", "Љ"),
    KeyInfo(Usage.KB_L, FuncAltGrCpas, "д", "Д", "∆", "∆"),
    KeyInfo(Usage.KB_Semicolon, FuncAltGrCpas, "ж", "Ж", "…", "…"),
    KeyInfo(Usage.KB_Quotation, FuncAltGrCpas, "э", "Э", "э", "Э"),

    KeyInfo(Usage.KB_Z, FuncAltGrCpas, "я", "Я", "ђ", "Ђ"),
    KeyInfo(Usage.KB_X, FuncAltGrCpas, "ч", "Ч", "≈", "≈"),
    KeyInfo(Usage.KB_C, FuncAltGrCpas, "с", "С", "≠", "≠"),
    KeyInfo(Usage.KB_V, FuncAltGrCpas, "м", "М", "µ", "µ"),
    KeyInfo(Usage.KB_B, FuncAltGrCpas, "и", "И", "и", "И"),
    KeyInfo(Usage.KB_N, FuncAltGrCpas, "т", "Т", "™", "™"),
    KeyInfo(Usage.KB_M, FuncAltGrCpas, "ь", "Ь", "~", "~"),
    KeyInfo(Usage.KB_Comma, FuncAltGrCpas, "б", "Б", "≤", "<"),
    KeyInfo(Usage.KB_Period, FuncAltGrCpas, "ю", "Ю", "≥", ">"),
    KeyInfo(Usage.KB_Division, FuncAltGr, "/", "?", "“", "„"),

    KeyInfo(Usage.KB_LeftAlt, FuncCtrlHold, "alt", res=R.drawable.btnhold_opt),
    KeyInfo(Usage.KB_RightAlt, FuncCtrlHold, "alt", res=R.drawable.btnhold_opt),
)
