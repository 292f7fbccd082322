/*
 * Names each HID usage the app can send as a pair: a usage page, taken from the page constants,
 * and a usage id within that page. Ids are written in hex except on the Button page. Entries are
 * grouped by page: a private page for the app's own keys, then General Desktop, Button,
 * Keyboard/Keypad, Consumer and Digitizers. Several entries carry the same pair, such as GD_Z and
 * its two trigger names, the button aliases, KP_MAC_Equal and the three Selection keys. A pair
 * alone therefore cannot tell which of those entries it came from.
 */
package com.velvilio.emulkeyboard.hid

/**
 * HID Report usage define.
 */
enum class HidUsage(val hid_usage_page:Int,val hid_usage_id:Int) {
    // HID_Usage_Page - General Desktop Page (0x01)
    Reserved_Info(THIS_PRIVATE_PAGE,0xFF),
    /** A key with no usage (a blank), and the app's own Fn key, on the same private page. */
    Reserved_0(THIS_PRIVATE_PAGE,0x00),
    Reserved_Fn(THIS_PRIVATE_PAGE,0x01),
    /**
     * The General Desktop ids start here; the Reserved entries above are on THIS_PRIVATE_PAGE
     * (0x7FFF), not page 0x01. X, Y and Z run 0x30 to 0x32, and their rotations RX, RY and RZ
     * follow at 0x33 to 0x35.
     */
    GD_X(GENERIC_DESKTOP_PAGE, 0x30),
    GD_Y(GENERIC_DESKTOP_PAGE, 0x31),
    GD_Z(GENERIC_DESKTOP_PAGE, 0x32),
    /** The two triggers when they share the Z axis: both are GD_Z. */
    GD_Z_LEFT(GENERIC_DESKTOP_PAGE, 0x32),
    GD_Z_RIGHT(GENERIC_DESKTOP_PAGE, 0x32),
    GD_RX(GENERIC_DESKTOP_PAGE, 0x33),
    GD_RY(GENERIC_DESKTOP_PAGE, 0x34),
    GD_RZ(GENERIC_DESKTOP_PAGE, 0x35),
    GD_HatSwitch(GENERIC_DESKTOP_PAGE, 0x39),
    GD_Start(GENERIC_DESKTOP_PAGE, 0x3D),
    GD_Select(GENERIC_DESKTOP_PAGE, 0x3E),
    /**
     * System power down, sleep and wake up are consecutive ids 0x81, 0x82 and 0x83; speaker mute
     * sits apart at 0xA7.
     */
    GD_SystemPowerDown(GENERIC_DESKTOP_PAGE, 0x81),
    GD_SystemSleep(GENERIC_DESKTOP_PAGE, 0x82),
    GD_SystemWakeUp(GENERIC_DESKTOP_PAGE, 0x83),
    GD_SystemSpeakerMute(GENERIC_DESKTOP_PAGE, 0xA7),

    /**
     * The four D-pad directions take 0x90 to 0x93 in the order Up, Down, Right, Left, so Left is
     * 0x90 + 3.
     */
    GD_DPAD_Up(GENERIC_DESKTOP_PAGE, 0x90),
    GD_DPAD_Down(GENERIC_DESKTOP_PAGE, 0x91),
    GD_DPAD_Right(GENERIC_DESKTOP_PAGE, 0x92),
    GD_DPAD_Left(GENERIC_DESKTOP_PAGE, 0x93),

    // HID_Usage_Page - Button Page (0x09)
    BT_Bt1(BUTTON_PAGE, 1),
    /**
     * Button ids are the button number itself, written in decimal: BT_Bt10 is usage 10 (0x0A) on
     * page 0x09.
     */
    BT_Bt2(BUTTON_PAGE, 2),
    BT_Bt3(BUTTON_PAGE, 3),
    BT_Bt4(BUTTON_PAGE, 4),
    BT_Bt5(BUTTON_PAGE, 5),
    BT_Bt6(BUTTON_PAGE, 6),
    BT_Bt7(BUTTON_PAGE, 7),
    BT_Bt8(BUTTON_PAGE, 8),
    BT_Bt9(BUTTON_PAGE, 9),
    BT_Bt10(BUTTON_PAGE, 10),
    BT_Bt11(BUTTON_PAGE, 11),
    BT_Bt12(BUTTON_PAGE, 12),
    /** The table's names of buttons 1-3 (primary, secondary, tertiary): the same usages as BT_Bt1-3. */
    BT_Bt1_Primary(BUTTON_PAGE, 1),
    BT_Bt2_Secondary(BUTTON_PAGE, 2),
    BT_Bt3_Tertiary(BUTTON_PAGE, 3),

    // HID_Usage_Page - Keyboard/Keypad Page (0x07)
    KB_a_and_A(KEYBOARD_KEYPAD_PAGE,0x04),
    /**
     * Letters take one id each in alphabet order from a at 0x04, so the nth letter is 0x03 + n: z,
     * the 26th, is 0x03 + 26 = 0x1D.
     */
    KB_b_and_B(KEYBOARD_KEYPAD_PAGE,0x05),
    KB_c_and_C(KEYBOARD_KEYPAD_PAGE,0x06),
    KB_d_and_D(KEYBOARD_KEYPAD_PAGE,0x07),
    KB_e_and_E(KEYBOARD_KEYPAD_PAGE,0x08),
    KB_f_and_F(KEYBOARD_KEYPAD_PAGE,0x09),
    KB_g_and_G(KEYBOARD_KEYPAD_PAGE,0x0A),
    KB_h_and_H(KEYBOARD_KEYPAD_PAGE,0x0B),
    KB_i_and_I(KEYBOARD_KEYPAD_PAGE,0x0C),
    KB_j_and_J(KEYBOARD_KEYPAD_PAGE,0x0D),
    KB_k_and_K(KEYBOARD_KEYPAD_PAGE,0x0E),
    KB_l_and_L(KEYBOARD_KEYPAD_PAGE,0x0F),
    KB_m_and_M(KEYBOARD_KEYPAD_PAGE,0x10),
    KB_n_and_N(KEYBOARD_KEYPAD_PAGE,0x11),
    KB_o_and_O(KEYBOARD_KEYPAD_PAGE,0x12),
    KB_p_and_P(KEYBOARD_KEYPAD_PAGE,0x13),
    KB_q_and_Q(KEYBOARD_KEYPAD_PAGE,0x14),
    KB_r_and_R(KEYBOARD_KEYPAD_PAGE,0x15),
    KB_s_and_S(KEYBOARD_KEYPAD_PAGE,0x16),
    KB_t_and_T(KEYBOARD_KEYPAD_PAGE,0x17),
    KB_u_and_U(KEYBOARD_KEYPAD_PAGE,0x18),
    KB_v_and_V(KEYBOARD_KEYPAD_PAGE,0x19),
    KB_w_and_W(KEYBOARD_KEYPAD_PAGE,0x1A),
    KB_x_and_X(KEYBOARD_KEYPAD_PAGE,0x1B),
    KB_y_and_Y(KEYBOARD_KEYPAD_PAGE,0x1C),
    KB_z_and_Z(KEYBOARD_KEYPAD_PAGE,0x1D),
    /**
     * The top-row digits put 1 to 9 at 0x1E to 0x26 and 0 last at 0x27, so digit n from 1 to 9 is
     * 0x1D + n.
     */
    KB_1_and_Symbol(KEYBOARD_KEYPAD_PAGE,0x1E),
    KB_2_and_Symbol(KEYBOARD_KEYPAD_PAGE,0x1F),
    KB_3_and_Symbol(KEYBOARD_KEYPAD_PAGE,0x20),
    KB_4_and_Symbol(KEYBOARD_KEYPAD_PAGE,0x21),
    KB_5_and_Symbol(KEYBOARD_KEYPAD_PAGE,0x22),
    KB_6_and_Symbol(KEYBOARD_KEYPAD_PAGE,0x23),
    KB_7_and_Symbol(KEYBOARD_KEYPAD_PAGE,0x24),
    KB_8_and_Symbol(KEYBOARD_KEYPAD_PAGE,0x25),
    KB_9_and_Symbol(KEYBOARD_KEYPAD_PAGE,0x26),
    KB_0_and_Symbol(KEYBOARD_KEYPAD_PAGE,0x27),
    KB_Return(KEYBOARD_KEYPAD_PAGE,0x28),
    KB_Escape(KEYBOARD_KEYPAD_PAGE,0x29),
    KB_Backspace(KEYBOARD_KEYPAD_PAGE,0x2A),
    KB_Tab(KEYBOARD_KEYPAD_PAGE,0x2B),
    KB_Spacebar(KEYBOARD_KEYPAD_PAGE,0x2C),
    KB_Minus(KEYBOARD_KEYPAD_PAGE,0x2D),
    KB_Equal_and_Plus(KEYBOARD_KEYPAD_PAGE,0x2E),
    KB_Bracket_Left(KEYBOARD_KEYPAD_PAGE,0x2F),
    KB_Bracket_Right(KEYBOARD_KEYPAD_PAGE,0x30),
    KB_Slash(KEYBOARD_KEYPAD_PAGE,0x31),
    KB_NonUs_Hashtag(KEYBOARD_KEYPAD_PAGE,0x32),
    KB_Semicolon(KEYBOARD_KEYPAD_PAGE,0x33),
    KB_Quotation(KEYBOARD_KEYPAD_PAGE,0x34),
    KB_GraveAccent(KEYBOARD_KEYPAD_PAGE,0x35),
    KB_Comma(KEYBOARD_KEYPAD_PAGE,0x36),
    KB_Period(KEYBOARD_KEYPAD_PAGE,0x37),
    KB_Division(KEYBOARD_KEYPAD_PAGE,0x38), //KB DIVISION
    KB_CapsLock(KEYBOARD_KEYPAD_PAGE,0x39),
    /**
     * F1 to F12 are contiguous, so Fn is 0x39 + n: F12 is 0x39 + 12 = 0x45.
     */
    KB_F1(KEYBOARD_KEYPAD_PAGE,0x3A),
    KB_F2(KEYBOARD_KEYPAD_PAGE,0x3B),
    KB_F3(KEYBOARD_KEYPAD_PAGE,0x3C),
    KB_F4(KEYBOARD_KEYPAD_PAGE,0x3D),
    KB_F5(KEYBOARD_KEYPAD_PAGE,0x3E),
    KB_F6(KEYBOARD_KEYPAD_PAGE,0x3F),
    KB_F7(KEYBOARD_KEYPAD_PAGE,0x40),
    KB_F8(KEYBOARD_KEYPAD_PAGE,0x41),
    KB_F9(KEYBOARD_KEYPAD_PAGE,0x42),
    KB_F10(KEYBOARD_KEYPAD_PAGE,0x43),
    KB_F11(KEYBOARD_KEYPAD_PAGE,0x44),
    KB_F12(KEYBOARD_KEYPAD_PAGE,0x45),
    KB_PrintScreen(KEYBOARD_KEYPAD_PAGE,0x46),
    KB_ScrollLock(KEYBOARD_KEYPAD_PAGE,0x47),
    KB_Pause(KEYBOARD_KEYPAD_PAGE,0x48),
    KB_Insert(KEYBOARD_KEYPAD_PAGE,0x49),
    KB_Home(KEYBOARD_KEYPAD_PAGE,0x4A),
    KB_PageUp(KEYBOARD_KEYPAD_PAGE,0x4B),
    KB_Delete(KEYBOARD_KEYPAD_PAGE,0x4C),
    KB_End(KEYBOARD_KEYPAD_PAGE,0x4D),
    KB_PageDown(KEYBOARD_KEYPAD_PAGE,0x4E),
    /**
     * The arrows run Right, Left, Down, Up from 0x4F to 0x52, which is not the order the D-pad
     * entries use.
     */
    KB_RightArrow(KEYBOARD_KEYPAD_PAGE,0x4F),
    KB_LeftArrow(KEYBOARD_KEYPAD_PAGE,0x50),
    KB_DownArrow(KEYBOARD_KEYPAD_PAGE,0x51),
    KB_UpArrow(KEYBOARD_KEYPAD_PAGE,0x52),
    KP_NumLock_and_Clear(KEYBOARD_KEYPAD_PAGE,0x53),
    KP_Division(KEYBOARD_KEYPAD_PAGE,0x54),
    KP_Multiply(KEYBOARD_KEYPAD_PAGE,0x55),
    KP_Minus(KEYBOARD_KEYPAD_PAGE,0x56),
    KP_Plus(KEYBOARD_KEYPAD_PAGE,0x57),
    KP_Enter(KEYBOARD_KEYPAD_PAGE,0x58),
    /**
     * Keypad digits follow the top-row pattern, with 1 to 9 at 0x59 to 0x61 and 0 at 0x62, so
     * keypad digit n is 0x58 + n.
     */
    KP_1_and_End(KEYBOARD_KEYPAD_PAGE,0x59),
    KP_2_and_DownArrow(KEYBOARD_KEYPAD_PAGE,0x5A),
    KP_3_and_PageDown(KEYBOARD_KEYPAD_PAGE,0x5B),
    KP_4_and_LeftArrow(KEYBOARD_KEYPAD_PAGE,0x5C),
    KP_5(KEYBOARD_KEYPAD_PAGE,0x5D),
    KP_6_and_RightArrow(KEYBOARD_KEYPAD_PAGE,0x5E),
    KP_7_and_Home(KEYBOARD_KEYPAD_PAGE,0x5F),
    KP_8_and_UpArrow(KEYBOARD_KEYPAD_PAGE,0x60),
    KP_9_and_PageUp(KEYBOARD_KEYPAD_PAGE,0x61),
    KP_0_and_Insert(KEYBOARD_KEYPAD_PAGE,0x62),
    KP_Period_and_Delete(KEYBOARD_KEYPAD_PAGE,0x63),
    KB_NonUs_Slash_Right(KEYBOARD_KEYPAD_PAGE,0x64), //Right
    KB_PC_Application(KEYBOARD_KEYPAD_PAGE,0x65),
    KB_Power(KEYBOARD_KEYPAD_PAGE,0x66),
    KP_Equal(KEYBOARD_KEYPAD_PAGE,0x67),
    /**
     * F13 to F20 continue the F-key run at 0x68 to 0x6F, so Fn is 0x5B + n: F13 is 0x5B + 13 =
     * 0x68.
     */
    KB_MAC_F13(KEYBOARD_KEYPAD_PAGE,0x68),
    KB_MAC_F14(KEYBOARD_KEYPAD_PAGE,0x69),
    KB_MAC_F15(KEYBOARD_KEYPAD_PAGE,0x6A),
    KB_MAC_F16(KEYBOARD_KEYPAD_PAGE,0x6B),
    KB_MAC_F17(KEYBOARD_KEYPAD_PAGE,0x6C),
    KB_MAC_F18(KEYBOARD_KEYPAD_PAGE,0x6D),
    KB_MAC_F19(KEYBOARD_KEYPAD_PAGE,0x6E),
    KB_MAC_F20(KEYBOARD_KEYPAD_PAGE,0x6F),
    /** Keypad = on an Apple keyboard: the same usage as KP_Equal. */
    KP_MAC_Equal(KEYBOARD_KEYPAD_PAGE,0x67),
    /**
     * Ids jump here from 0x6F to 0x76, and 0x79, between KB_Stop and KB_Undo, has no entry.
     */
    KB_Menu(KEYBOARD_KEYPAD_PAGE,0x76),
    KB_Select(KEYBOARD_KEYPAD_PAGE,0x77),
    KB_Stop(KEYBOARD_KEYPAD_PAGE,0x78),
    KB_Undo(KEYBOARD_KEYPAD_PAGE,0x7A),
    KB_Cut(KEYBOARD_KEYPAD_PAGE,0x7B),
    KB_Copy(KEYBOARD_KEYPAD_PAGE,0x7C),
    KB_Paste(KEYBOARD_KEYPAD_PAGE,0x7D),
    KB_Find(KEYBOARD_KEYPAD_PAGE,0x7E),
    /**
     * Mute and volume keys also exist on the Consumer page (CS_Mute 0xE2, CS_Volume_Up 0xE9,
     * CS_Volume_Down 0xEA) with other ids, so the entry picked decides which page and id are
     * carried.
     */
    KB_Mute(KEYBOARD_KEYPAD_PAGE,0x7F),
    KB_Volume_Up(KEYBOARD_KEYPAD_PAGE,0x80),
    KB_Volume_Down(KEYBOARD_KEYPAD_PAGE,0x81),
    // Modifiers
    KB_LeftControl(KEYBOARD_KEYPAD_PAGE,0xE0),
    /**
     * The eight modifiers fill 0xE0 to 0xE7: left Control, Shift, Alt and GUI, then the right ones
     * in the same order. Each right modifier is its left one + 4, e.g. RightShift is 0xE1 + 4 =
     * 0xE5.
     */
    KB_LeftShift(KEYBOARD_KEYPAD_PAGE,0xE1),
    KB_LeftAlt(KEYBOARD_KEYPAD_PAGE,0xE2),
    KB_LeftGUI(KEYBOARD_KEYPAD_PAGE,0xE3), //Windows,Apple,Meta
    KB_RightControl(KEYBOARD_KEYPAD_PAGE,0xE4),
    KB_RightShift(KEYBOARD_KEYPAD_PAGE,0xE5),
    KB_RightAlt(KEYBOARD_KEYPAD_PAGE,0xE6),
    KB_RightGUI(KEYBOARD_KEYPAD_PAGE,0xE7),

    // HID_Usage_Page - Consumer Page (0x0C)
    CS_Power(CONSUMER_PAGE,0x30),
    /**
     * Power, Reset and Sleep take 0x30 to 0x32, ids that the General Desktop and Digitizers
     * entries also use; only the page value tells them apart.
     */
    CS_Reset(CONSUMER_PAGE,0x31),
    CS_Sleep(CONSUMER_PAGE,0x32),
    CS_Illumination(CONSUMER_PAGE,0x35),
    CS_Menu(CONSUMER_PAGE,0x40),
    CS_Menu_Pick(CONSUMER_PAGE,0x41),
    CS_DisplayBrightness_Inc(CONSUMER_PAGE,0x6F),
    CS_DisplayBrightness_Dec(CONSUMER_PAGE,0x70),
    CS_Selection(CONSUMER_PAGE,0x80),
    /** Three Selection keys: each sends Selection (0x80). */
    CS_Selection_1(CONSUMER_PAGE,0x80),
    CS_Selection_2(CONSUMER_PAGE,0x80),
    CS_Selection_3(CONSUMER_PAGE,0x80),
    CS_Assign_Selection(CONSUMER_PAGE,0x81),
    CS_Recall_Last(CONSUMER_PAGE,0x83),
    CS_Channel(CONSUMER_PAGE,0x86),
    CS_Channel_Inc(CONSUMER_PAGE,0x9C),
    CS_Channel_Dec(CONSUMER_PAGE,0x9D),
    CS_Play(CONSUMER_PAGE,0xB0),
    CS_Pause(CONSUMER_PAGE,0xB1),
    CS_Record(CONSUMER_PAGE,0xB2),
    CS_Fast_Forward(CONSUMER_PAGE,0xB3),
    CS_Fast_Rewind(CONSUMER_PAGE,0xB4),
    CS_Scan_Next_Track(CONSUMER_PAGE,0xB5),
    CS_Scan_Pre_Track(CONSUMER_PAGE,0xB6),
    CS_Stop(CONSUMER_PAGE,0xB7),
    CS_Eject(CONSUMER_PAGE,0xB8),
    CS_Repeat(CONSUMER_PAGE,0xBC),
    CS_Stop_Eject(CONSUMER_PAGE,0xCC),
    CS_Play_Pause(CONSUMER_PAGE,0xCD),
    CS_Play_Skip(CONSUMER_PAGE,0xCE),
    CS_Volume(CONSUMER_PAGE,0xE0),
    CS_Balance(CONSUMER_PAGE,0xE1),
    CS_Mute(CONSUMER_PAGE,0xE2),
    CS_Volume_Up(CONSUMER_PAGE,0xE9),
    CS_Volume_Down(CONSUMER_PAGE,0xEA),
    /**
     * Application launch ids from here on exceed one byte (0x18A is 394), so any report field that
     * carries them must hold more than 8 bits.
     */
    CS_AL_Mail(CONSUMER_PAGE,0x18A),
    CS_AL_AddressBook(CONSUMER_PAGE,0x18D),
    CS_AL_Calculator(CONSUMER_PAGE,0x192),
    CS_AL_MachineBrowser(CONSUMER_PAGE,0x194),
    CS_AL_InternetBrowser(CONSUMER_PAGE,0x196),
    CS_AL_Dialer(CONSUMER_PAGE,0x19A),
    CS_AL_ScreenSaver(CONSUMER_PAGE,0x19E),
    CS_AL_Desktop(CONSUMER_PAGE,0x1AA),
    CS_AL_Clock(CONSUMER_PAGE,0x1B3),
    /**
     * Undo through Find are consecutive, 0x21A to 0x21F; 0x220 is skipped before Search at 0x221.
     */
    CS_AC_Undo(CONSUMER_PAGE,0x21A),
    CS_AC_Copy(CONSUMER_PAGE,0x21B),
    CS_AC_Cut(CONSUMER_PAGE,0x21C),
    CS_AC_Paste(CONSUMER_PAGE,0x21D),
    CS_AC_SelectAll(CONSUMER_PAGE,0x21E),
    CS_AC_Find(CONSUMER_PAGE,0x21F),
    CS_AC_Search(CONSUMER_PAGE,0x221),
    CS_AC_GoTo(CONSUMER_PAGE,0x222),
    CS_AC_Home(CONSUMER_PAGE,0x223),
    CS_AC_Back(CONSUMER_PAGE,0x224),
    CS_AC_Forward(CONSUMER_PAGE,0x225),
    CS_AC_Stop(CONSUMER_PAGE,0x226),
    CS_AC_Refresh(CONSUMER_PAGE,0x227),
    CS_AC_Bookmarks(CONSUMER_PAGE,0x22A),
    CS_AC_ShowAllWindows(CONSUMER_PAGE,0x29F),
    CS_AC_ShowAllApplications(CONSUMER_PAGE,0x2A2),

// HID_Usage_Page - Digitizers (0x0D)
    DG_Tip_Switch(DIGITIZERS_PAGE,0x42),
    DG_Barrel_Switch(DIGITIZERS_PAGE,0x44),
    DG_Eraser(DIGITIZERS_PAGE,0x45),
    /**
     * Digitizer entries are not in id order: In_Range 0x32, Touch 0x33 and Tip_Pressure 0x30 come
     * after the switches at 0x42 to 0x45, so ordinal order does not match usage id order.
     */
    DG_In_Range(DIGITIZERS_PAGE,0x32),
    DG_Data_Valid(DIGITIZERS_PAGE,0x37),
    DG_Touch(DIGITIZERS_PAGE,0x33),
    DG_Untouch(DIGITIZERS_PAGE,0x34),
    DG_Tap(DIGITIZERS_PAGE,0x35),
    DG_Tip_Pressure(DIGITIZERS_PAGE,0x30),
    DG_Transducer_Index(DIGITIZERS_PAGE,0x38),
}
