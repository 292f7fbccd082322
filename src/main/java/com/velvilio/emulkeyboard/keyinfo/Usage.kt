/*
 * Defines the input and output controls the emulator can report, each tagged with the report type
 * it travels in plus the usage page and usage id that identify it there. The report type, page and
 * id are independent, so the same page and id can occur in several report types. Composite entries
 * stand for a group of real entries, and getSubUsage expands them by position. The keyInfo
 * property links a constant back to its KeyInfo in the layout currently selected in GlobalSetting,
 * so its answer follows those settings at call time.
 */
package com.velvilio.emulkeyboard.keyinfo

import com.velvilio.emulkeyboard.GlobalSetting
import com.velvilio.emulkeyboard.hid.ReportType

/**
 * The three fields together are not unique: several constants share a report type, page and id
 * (the two POV composites, the two TestAll entries, IME_Enter and MEDIA_OK), so code that must
 * tell entries apart has to compare the enum constants themselves, not their numbers.
 */
enum class Usage(val reportType: ReportType, val usage_page: UsagePage, val usage_id: Int) {
    /**
     * keyInfo returns null for this constant straight away, without searching the layout.
     */
    Undefined(ReportType.Undefined, UsagePage.Undefined, 0x00),

    /**
     * These composites use the Undefined page and small ids of their own; getSubUsage turns each
     * one into a decrease entry (index 0) and an increase entry (any other index).
     */
    CS_Composite_DisplayBrightness(ReportType.Consumer, UsagePage.Undefined, 0x01),
    CS_Composite_Volume(ReportType.Consumer, UsagePage.Undefined, 0x02),
    CS_Composite_Channel(ReportType.Consumer, UsagePage.Undefined, 0x03),

    /**
     * Expands to MOUSE_GD_X for index 0 and MOUSE_GD_Y for any other index.
     */
    MOUSE_Composite_Pointer(ReportType.Mouse, UsagePage.Undefined, 0x0A),

    /**
     * The primary stick expands to GAME_GD_X and GAME_GD_Y, the secondary to GAME_GD_Rx and
     * GAME_GD_Ry, index 0 giving the first axis of each pair.
     */
    GAME_Composite_StickPrimary(ReportType.GamepadIn, UsagePage.Undefined, 0x14), // x, y
    GAME_Composite_StickSecondary(ReportType.GamepadIn, UsagePage.Undefined, 0x15), // rx, ry

    /**
     * Both POV composites carry exactly the same report type, page and id, so only the constant
     * tells them apart; each expands to four keyboard keys in the order up, right, down, left.
     */
    KB_Composite_PovKeyArrow(ReportType.Keyboard, UsagePage.Undefined, 0x1E), // POV:Keys Arrow
    KB_Composite_PovKeyWasd(ReportType.Keyboard, UsagePage.Undefined, 0x1E), // POV: Keys WASD

    /**
     * LED entries belong to the keyboard output report; KB_LED_Compose has the same page and id as
     * KB_A (0x04) and differs only by report type.
     */
    KB_LED_NumLock(ReportType.KeyboardOut, UsagePage.KEYBOARD_KEYPAD, 0x01),
    KB_LED_CapsLock(ReportType.KeyboardOut, UsagePage.KEYBOARD_KEYPAD, 0x02),
    KB_LED_ScrollLock(ReportType.KeyboardOut, UsagePage.KEYBOARD_KEYPAD, 0x03),
    KB_LED_Compose(ReportType.KeyboardOut, UsagePage.KEYBOARD_KEYPAD, 0x04),

    /**
     * The same GenericDesktop ids 0x30 to 0x32 also appear for the pen and gamepad axes; only the
     * report type separates these entries.
     */
    MOUSE_GD_X(ReportType.Mouse, UsagePage.GenericDesktop, 0x30),
    MOUSE_GD_Y(ReportType.Mouse, UsagePage.GenericDesktop, 0x31),
    MOUSE_GD_Z(ReportType.Mouse, UsagePage.GenericDesktop, 0x32),

    /**
     * Mouse buttons are numbered from 1, matching the button number itself.
     */
    MOUSE_Bt1(ReportType.Mouse, UsagePage.Buttons, 1),
    MOUSE_Bt2(ReportType.Mouse, UsagePage.Buttons, 2),
    MOUSE_Bt3(ReportType.Mouse, UsagePage.Buttons, 3),
    MOUSE_Bt4(ReportType.Mouse, UsagePage.Buttons, 4),
    MOUSE_Bt5(ReportType.Mouse, UsagePage.Buttons, 5),

    PEN_GD_X(ReportType.TouchPen, UsagePage.GenericDesktop, 0x30),
    PEN_GD_Y(ReportType.TouchPen, UsagePage.GenericDesktop, 0x31),
    /**
     * InRange uses the Digitizer page, so its id 0x32 is not the same usage as the GenericDesktop
     * 0x32 used for the Z axes.
     */
    PEN_InRange(ReportType.TouchPen, UsagePage.Digitizer, 0x32),
    PEN_TipSwitch(ReportType.TouchPen, UsagePage.Digitizer, 0x42),
    PEN_BarrelSwitch(ReportType.TouchPen, UsagePage.Digitizer, 0x44),

    GAME_GD_X(ReportType.GamepadIn, UsagePage.GenericDesktop, 0x30),
    GAME_GD_Y(ReportType.GamepadIn, UsagePage.GenericDesktop, 0x31),
    GAME_GD_Z(ReportType.GamepadIn, UsagePage.GenericDesktop, 0x32),
    GAME_GD_Rx(ReportType.GamepadIn, UsagePage.GenericDesktop, 0x33),
    GAME_GD_Ry(ReportType.GamepadIn, UsagePage.GenericDesktop, 0x34),
    GAME_GD_Rz(ReportType.GamepadIn, UsagePage.GenericDesktop, 0x35),

    /**
     * The hat switch is a single GenericDesktop usage in the gamepad input report, separate from
     * the Composite_PovKey entries, which expand into keyboard keys.
     */
    GAME_GD_HatSwitch(ReportType.GamepadIn, UsagePage.GenericDesktop, 0x39),

    /**
     * Gamepad buttons 1 to 16 use ids equal to their button number, in the same Buttons page as
     * the mouse buttons.
     */
    GAME_Button_1(ReportType.GamepadIn, UsagePage.Buttons, 1),
    GAME_Button_2(ReportType.GamepadIn, UsagePage.Buttons, 2),
    GAME_Button_3(ReportType.GamepadIn, UsagePage.Buttons, 3),
    GAME_Button_4(ReportType.GamepadIn, UsagePage.Buttons, 4),
    GAME_Button_5(ReportType.GamepadIn, UsagePage.Buttons, 5),
    GAME_Button_6(ReportType.GamepadIn, UsagePage.Buttons, 6),
    GAME_Button_7(ReportType.GamepadIn, UsagePage.Buttons, 7),
    GAME_Button_8(ReportType.GamepadIn, UsagePage.Buttons, 8),
    GAME_Button_9(ReportType.GamepadIn, UsagePage.Buttons, 9),
    GAME_Button_10(ReportType.GamepadIn, UsagePage.Buttons, 10),
    GAME_Button_11(ReportType.GamepadIn, UsagePage.Buttons, 11),
    GAME_Button_12(ReportType.GamepadIn, UsagePage.Buttons, 12),
    GAME_Button_13(ReportType.GamepadIn, UsagePage.Buttons, 13),
    GAME_Button_14(ReportType.GamepadIn, UsagePage.Buttons, 14),
    GAME_Button_15(ReportType.GamepadIn, UsagePage.Buttons, 15),
    GAME_Button_16(ReportType.GamepadIn, UsagePage.Buttons, 16),

    /**
     * Start and Select are GenericDesktop usages, while Home and Back come from the Consumer page
     * even though all four travel in the gamepad input report; GD_Start, GD_Select, CS_AC_Home and
     * CS_AC_Back have the same pages and ids in the Consumer report.
     */
    GAME_GD_Start(ReportType.GamepadIn, UsagePage.GenericDesktop, 0x3D),
    GAME_GD_Select(ReportType.GamepadIn, UsagePage.GenericDesktop, 0x3E),
    GAME_AC_Home(ReportType.GamepadIn, UsagePage.Consumer, 0x223),
    GAME_AC_Back(ReportType.GamepadIn, UsagePage.Consumer, 0x224),

    /**
     * The gamepad output entries use the Undefined page, so their ids 1 to 3 are only meaningful
     * within this report type.
     */
    X360_LED(ReportType.GamepadOut, UsagePage.Undefined, 0x01),
    X360_VibraterLeft(ReportType.GamepadOut, UsagePage.Undefined, 0x02),
    X360_VibraterRight(ReportType.GamepadOut, UsagePage.Undefined, 0x03),

    /**
     * Letter ids run in alphabetical order from 0x04, so KB_Z is 0x04 + 25 = 0x1D.
     */
    KB_A(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0x04),
    KB_B(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0x05),
    KB_C(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0x06),
    KB_D(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0x07),
    KB_E(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0x08),
    KB_F(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0x09),
    KB_G(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0x0A),
    KB_H(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0x0B),
    KB_I(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0x0C),
    KB_J(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0x0D),
    KB_K(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0x0E),
    KB_L(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0x0F),
    KB_M(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0x10),
    KB_N(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0x11),
    KB_O(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0x12),
    KB_P(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0x13),
    KB_Q(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0x14),
    KB_R(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0x15),
    KB_S(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0x16),
    KB_T(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0x17),
    KB_U(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0x18),
    KB_V(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0x19),
    KB_W(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0x1A),
    KB_X(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0x1B),
    KB_Y(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0x1C),
    KB_Z(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0x1D),

    /**
     * Digits run 1 to 9 from 0x1E to 0x26, and 0 comes last at 0x27.
     */
    KB_1(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0x1E),
    KB_2(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0x1F),
    KB_3(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0x20),
    KB_4(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0x21),
    KB_5(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0x22),
    KB_6(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0x23),
    KB_7(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0x24),
    KB_8(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0x25),
    KB_9(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0x26),
    KB_0(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0x27),

    KB_Return(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0x28),
    KB_Escape(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0x29),
    KB_Backspace(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0x2A),
    KB_Tab(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0x2B),
    KB_Spacebar(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0x2C),
    KB_Minus(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0x2D),
    KB_Equal_and_Plus(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0x2E),
    KB_Bracket_Left(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0x2F),
    KB_Bracket_Right(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0x30),
    KB_Slash(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0x31),
    KB_NonUs_Hashtag(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0x32),
    KB_Semicolon(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0x33),
    KB_Quotation(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0x34),
    KB_GraveAccent(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0x35),
    KB_Comma(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0x36),
    KB_Period(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0x37),
    KB_Division(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0x38),
    KB_CapsLock(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0x39),
    KB_F1(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0x3A),
    KB_F2(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0x3B),
    KB_F3(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0x3C),
    KB_F4(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0x3D),
    KB_F5(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0x3E),
    KB_F6(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0x3F),
    KB_F7(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0x40),
    KB_F8(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0x41),
    KB_F9(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0x42),
    KB_F10(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0x43),
    KB_F11(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0x44),
    KB_F12(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0x45),
    KB_PrintScreen(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0x46),
    KB_ScrollLock(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0x47),
    KB_Pause(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0x48),
    KB_Insert(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0x49),
    KB_Home(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0x4A),
    KB_PageUp(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0x4B),
    KB_Delete(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0x4C),
    KB_End(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0x4D),
    KB_PageDown(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0x4E),
    KB_RightArrow(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0x4F),
    KB_LeftArrow(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0x50),
    KB_DownArrow(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0x51),
    KB_UpArrow(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0x52),
    /**
     * Keypad entries occupy 0x53 to 0x63; the names list both meanings of each dual-purpose key.
     */
    KP_NumLock_and_Clear(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0x53),
    KP_Division(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0x54),
    KP_Multiply(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0x55),
    KP_Minus(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0x56),
    KP_Plus(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0x57),
    KP_Enter(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0x58),
    KP_1_and_End(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0x59),
    KP_2_and_DownArrow(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0x5A),
    KP_3_and_PageDown(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0x5B),
    KP_4_and_LeftArrow(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0x5C),
    KP_5(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0x5D),
    KP_6_and_RightArrow(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0x5E),
    KP_7_and_Home(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0x5F),
    KP_8_and_UpArrow(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0x60),
    KP_9_and_PageUp(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0x61),
    KP_0_and_Insert(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0x62),
    KP_Period_and_Delete(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0x63),
    KB_NonUs_Slash_Right(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0x64),
    KB_Application(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0x65),
    KB_Power(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0x66),
    KP_Equal(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0x67),
    KB_MAC_F13(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0x68),
    KB_MAC_F14(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0x69),
    KB_MAC_F15(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0x6A),

    /**
     * Modifiers sit apart at 0xE0 to 0xE7: left control, shift, alt and GUI first, then the right
     * keys in the same order, so id minus 0xE0 runs 0 to 7.
     */
    KB_LeftControl(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0xE0),
    KB_LeftShift(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0xE1),
    KB_LeftAlt(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0xE2),
    KB_LeftGUI(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0xE3),
    KB_RightControl(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0xE4),
    KB_RightShift(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0xE5),
    KB_RightAlt(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0xE6),
    KB_RightGUI(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0xE7),

    /**
     * These reuse the keyboard ids of Backspace and Return, so the report carries the same code
     * while keyInfo can still find each constant's own layout entry.
     */
    IME_Backspace(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0x2A), // same keyboard Backspace
    IME_Enter(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0x28), // same keyboard KB_Return
    MEDIA_OK(ReportType.Keyboard, UsagePage.KEYBOARD_KEYPAD, 0x28), // same keyboard KB_Return

    /**
     * Consumer entries take their ids from the Consumer page; some later ids exceed 0xFF, so any
     * field holding usage_id must be wider than one byte.
     */
    CS_Power(ReportType.Consumer, UsagePage.Consumer, 0x30),

    CS_Menu(ReportType.Consumer, UsagePage.Consumer, 0x40),
    CS_Menu_Pick(ReportType.Consumer, UsagePage.Consumer, 0x41),

    /**
     * Targets of CS_Composite_DisplayBrightness: Dec for index 0, Inc otherwise.
     */
    CS_DisplayBrightness_Inc(ReportType.Consumer, UsagePage.Consumer, 0x6F),
    CS_DisplayBrightness_Dec(ReportType.Consumer, UsagePage.Consumer, 0x70),

    CS_CameraAccess(ReportType.Consumer, UsagePage.Consumer, 0x78),

    CS_Selection(ReportType.Consumer, UsagePage.Consumer, 0x80),
    CS_Assign_Selection(ReportType.Consumer, UsagePage.Consumer, 0x81),
    CS_Recall_Last(ReportType.Consumer, UsagePage.Consumer, 0x83),

    CS_Channel(ReportType.Consumer, UsagePage.Consumer, 0x86),

    CS_SelectWWW(ReportType.Consumer, UsagePage.Consumer, 0x8A),
    CS_SelectTelephone(ReportType.Consumer, UsagePage.Consumer, 0x8C),

    /**
     * Targets of CS_Composite_Channel: Dec for index 0, Inc otherwise.
     */
    CS_Channel_Inc(ReportType.Consumer, UsagePage.Consumer, 0x9C),
    CS_Channel_Dec(ReportType.Consumer, UsagePage.Consumer, 0x9D),

    CS_Play(ReportType.Consumer, UsagePage.Consumer, 0xB0),
    CS_Pause(ReportType.Consumer, UsagePage.Consumer, 0xB1),
    CS_Record(ReportType.Consumer, UsagePage.Consumer, 0xB2),
    CS_Fast_Forward(ReportType.Consumer, UsagePage.Consumer, 0xB3),
    CS_Fast_Rewind(ReportType.Consumer, UsagePage.Consumer, 0xB4),
    CS_Scan_Next_Track(ReportType.Consumer, UsagePage.Consumer, 0xB5),
    CS_Scan_Pre_Track(ReportType.Consumer, UsagePage.Consumer, 0xB6),
    CS_Stop(ReportType.Consumer, UsagePage.Consumer, 0xB7),
    CS_Eject(ReportType.Consumer, UsagePage.Consumer, 0xB8),
    CS_Stop_Eject(ReportType.Consumer, UsagePage.Consumer, 0xCC),
    CS_Play_Pause(ReportType.Consumer, UsagePage.Consumer, 0xCD),
    CS_VoiceCommand(ReportType.Consumer, UsagePage.Consumer, 0xCF),

    CS_Mute(ReportType.Consumer, UsagePage.Consumer, 0xE2),
    /**
     * Targets of CS_Composite_Volume: Down for index 0, Up otherwise.
     */
    CS_Volume_Up(ReportType.Consumer, UsagePage.Consumer, 0xE9),
    CS_Volume_Down(ReportType.Consumer, UsagePage.Consumer, 0xEA),

    /**
     * From here the ids pass 0xFF (0x183 and up), reaching 0x2A2 at the end of this range.
     */
    CS_AL_AudioPlayer(ReportType.Consumer, UsagePage.Consumer, 0x183),

    CS_AL_Mail(ReportType.Consumer, UsagePage.Consumer, 0x18A),

    CS_AL_AddressBook(ReportType.Consumer, UsagePage.Consumer, 0x18D),
    CS_AL_CalendarSchedule(ReportType.Consumer, UsagePage.Consumer, 0x18E),
    CS_AL_Calculator(ReportType.Consumer, UsagePage.Consumer, 0x192),

    CS_AL_MachineBrowser(ReportType.Consumer, UsagePage.Consumer, 0x194),

    CS_AL_InternetBrowser(ReportType.Consumer, UsagePage.Consumer, 0x196),

    CS_AL_Dialer(ReportType.Consumer, UsagePage.Consumer, 0x19A),
    CS_AL_Logonoff(ReportType.Consumer, UsagePage.Consumer, 0x19D),
    CS_AL_ScreenSaver(ReportType.Consumer, UsagePage.Consumer, 0x19E),

    CS_AC_Undo(ReportType.Consumer, UsagePage.Consumer, 0x21A),
    CS_AC_Copy(ReportType.Consumer, UsagePage.Consumer, 0x21B),
    CS_AC_Cut(ReportType.Consumer, UsagePage.Consumer, 0x21C),
    CS_AC_Paste(ReportType.Consumer, UsagePage.Consumer, 0x21D),
    CS_AC_SelectAll(ReportType.Consumer, UsagePage.Consumer, 0x21E),
    CS_AC_Find(ReportType.Consumer, UsagePage.Consumer, 0x21F),
    CS_AC_Search(ReportType.Consumer, UsagePage.Consumer, 0x221),
    CS_AC_GoTo(ReportType.Consumer, UsagePage.Consumer, 0x222),
    CS_AC_Home(ReportType.Consumer, UsagePage.Consumer, 0x223),
    CS_AC_Back(ReportType.Consumer, UsagePage.Consumer, 0x224),
    CS_AC_Forward(ReportType.Consumer, UsagePage.Consumer, 0x225),
    CS_AC_Stop(ReportType.Consumer, UsagePage.Consumer, 0x226),

    CS_AC_Refresh(ReportType.Consumer, UsagePage.Consumer, 0x227),

    CS_AC_Bookmarks(ReportType.Consumer, UsagePage.Consumer, 0x22A),

    CS_AC_ShowAllWindows(ReportType.Consumer, UsagePage.Consumer, 0x29F),

    CS_AC_ShowAllApplications(ReportType.Consumer, UsagePage.Consumer, 0x2A2),

    /**
     * These GenericDesktop usages travel in the Consumer report, showing that the page does not
     * follow from the report type.
     */
    GD_Start(ReportType.Consumer, UsagePage.GenericDesktop, 0x3D),
    GD_Select(ReportType.Consumer, UsagePage.GenericDesktop, 0x3E),

    GD_SystemPowerDown(ReportType.Consumer, UsagePage.GenericDesktop, 0x81),
    GD_SystemSleep(ReportType.Consumer, UsagePage.GenericDesktop, 0x82),
    GD_SystemWakeUp(ReportType.Consumer, UsagePage.GenericDesktop, 0x83),
    GD_SystemSpeakerMute(ReportType.Consumer, UsagePage.GenericDesktop, 0xA7),

    GD_DPAD_Up(ReportType.Consumer, UsagePage.GenericDesktop, 0x90),
    GD_DPAD_Down(ReportType.Consumer, UsagePage.GenericDesktop, 0x91),
    GD_DPAD_Right(ReportType.Consumer, UsagePage.GenericDesktop, 0x92),
    GD_DPAD_Left(ReportType.Consumer, UsagePage.GenericDesktop, 0x93),

    /**
     * These two are the only entries for the WirelessControl report type.
     */
    GD_Wireless_Button(ReportType.WirelessControl, UsagePage.GenericDesktop, 0xC6),
    GD_Wireless_Led(ReportType.WirelessControl, UsagePage.GenericDesktop, 0xC7),

    /**
     * Camera control usages come from their own page but still go in the Consumer report.
     */
    CC_AutoFocus(ReportType.Consumer, UsagePage.CameraControl, 0x20),
    CC_Shutter(ReportType.Consumer, UsagePage.CameraControl, 0x21),

    /**
     * FullConsumer entries form a report type separate from Consumer.
     */
    CS_Volume(ReportType.FullConsumer, UsagePage.Consumer, 0xE0),

    /**
     * Inc and Dec have identical report type, page and id, so only the constant itself
     * distinguishes them.
     */
    CS_TestAll_Inc(ReportType.FullConsumer, UsagePage.Consumer, 0x01),
    CS_TestAll_Dec(ReportType.FullConsumer, UsagePage.Consumer, 0x01),

    /**
     * The semicolon ends the constant list and is required before the members that follow.
     */
    ;

    /**
     * Returns the part of a composite at a position, or null for every non-composite constant.
     * Two-part composites only test index == 0, so 1, 7 or a negative number all return the second
     * part. The POV composites check only index < 4, so callers must pass 0 to 3 to get a key, and
     * 4 or more returns null.
     */
    fun getSubUsage(index: Int): Usage? {
        // @formatter:off
        return when (this) {
            // Example: CS_Composite_Volume.getSubUsage(0) gives CS_Volume_Down and getSubUsage(3)
            // gives CS_Volume_Up.
            CS_Composite_DisplayBrightness -> if (index == 0) CS_DisplayBrightness_Dec else CS_DisplayBrightness_Inc
            CS_Composite_Volume -> if (index == 0) CS_Volume_Down else CS_Volume_Up
            CS_Composite_Channel -> if (index == 0) CS_Channel_Dec else CS_Channel_Inc

            MOUSE_Composite_Pointer -> if (index == 0) MOUSE_GD_X else MOUSE_GD_Y

            GAME_Composite_StickPrimary -> if (index == 0) GAME_GD_X else GAME_GD_Y
            GAME_Composite_StickSecondary -> if (index == 0) GAME_GD_Rx else GAME_GD_Ry

            // Example: index 2 picks KB_DownArrow, the third item of up, right, down, left; index
            // 4 falls to null.
            KB_Composite_PovKeyArrow -> if (index < 4) listOf(KB_UpArrow, KB_RightArrow, KB_DownArrow, KB_LeftArrow)[index] else null
            // Same directional order as the arrows: W up, D right, S down, A left.
            KB_Composite_PovKeyWasd -> if (index < 4) listOf(KB_W, KB_D, KB_S, KB_A)[index] else null

            else -> null
        }
        // @formatter:on
    }

    /**
     * Linear search through the nested KeyInfo lists that GlobalSetting.layoutStyle returns for
     * GlobalSetting.pcType, returning the first entry whose usage is this constant. Nothing is
     * cached, so changing either setting changes later results.
     */
    val keyInfo: KeyInfo?
        get() {
            // Undefined is excluded so that a layout entry left at Undefined is never returned for
            // it.
            if (this == Undefined) return null
            GlobalSetting.layoutStyle.getKeyInfoList(GlobalSetting.pcType).forEach {
                for (info in it) {
                    // Matching is by constant, so the entry for IME_Enter is not returned for
                    // KB_Return even though both carry id 0x28.
                    if (info.usage == this) {
                        // forEach is inline, so this return leaves the getter itself at the first
                        // match and does not just end the current lambda call.
                        return info
                    }
                }
            }
            // Reached when the current layout has no entry for this constant.
            return null
        }
}
