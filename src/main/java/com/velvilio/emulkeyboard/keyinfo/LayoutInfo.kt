/*
 * Supplies on-screen key geometry. Each layout is a list of rows, and each row is a list of
 * RowLayout entries that pair a key's width with its usage. LayoutInfo.load picks a pad kind, then
 * the private loaders and the top-level loadLayoutPrim and loadLayoutSec read
 * GlobalSetting.layoutStyle and GlobalSetting.pcType on every call to choose one of the prebuilt
 * top-level lists. Row lists are built once and reused across many layouts, so editing one row
 * changes every layout that names it. Usage.Undefined entries carry only width and fill the gaps
 * that keep key columns at the same offsets from row to row.
 */
package com.velvilio.emulkeyboard.keyinfo

import com.velvilio.emulkeyboard.GlobalSetting

/**
 * Only load is public here. The primary and secondary loaders it calls are top-level functions
 * outside this object.
 */
object LayoutInfo {
    /**
     * Returns null for any pad kind without a table here: EXPAND, MOUSE, XBOXPS, GAMEPAD, ABC,
     * NUM, FUNC and CALC, so callers must handle null. Otherwise the result is one of the shared
     * top-level lists itself. It reflects the settings read at the moment of the call, so a caller
     * that keeps an earlier result still holds the old layout after a settings change.
     */
    fun load(pcType: PadType): List<List<RowLayout>>? = when (pcType) {
        PadType.PRIMARY   -> loadLayoutPrim()
        PadType.SECONDARY -> loadLayoutSec()
        PadType.EXP       -> loadLayoutExp()
        PadType.KEYBOARD  -> loadLayoutLsKeyboard()
        PadType.KEYPAD    -> loadLayoutLsKeypad()
        else -> null
    }

    /**
     * US, ShuangPin, Cangjie, Zhuyin, Wubi, Korean and Russian share the US full-keyboard rows,
     * while UK, German and French share the Eur rows; the inner when then picks the platform
     * variant. Unlike loadLayoutPrim, Russian gets no rows of its own here. Neither when has an
     * else branch, so a new LayoutStyle or PcType value will not compile until it is placed here.
     */
    private fun loadLayoutLsKeyboard(): List<List<RowLayout>> =
            when (GlobalSetting.layoutStyle) {
                LayoutStyle.US,
                LayoutStyle.ShuangPin,
                LayoutStyle.Cangjie,
                LayoutStyle.Zhuyin,
                LayoutStyle.Wubi,
                LayoutStyle.Korean,
                LayoutStyle.Russian ->
                    when (GlobalSetting.pcType) {
                        PcType.Windows -> lsUsWindows
                        PcType.Apple   -> lsUsApple
                        PcType.Android -> lsUsAndroid
                    }
                LayoutStyle.UK,
                LayoutStyle.German,
                LayoutStyle.French ->
                    when (GlobalSetting.pcType) {
                        PcType.Windows -> lsEurWindows
                        PcType.Apple   -> lsEurApple
                        PcType.Android -> lsEurAndroid
                    }
            }

    /**
     * Keypad geometry depends only on the platform, never on the layout style; Android gets
     * kpUsWindows itself through the kpUsAndroid alias.
     */
    private fun loadLayoutLsKeypad() = when (GlobalSetting.pcType) {
        PcType.Windows -> kpUsWindows
        PcType.Apple   -> kpUsApple
        PcType.Android -> kpUsAndroid
    }

    /**
     * Expansion geometry also ignores the layout style, and all three results begin with the same
     * expWindows1 row.
     */
    private fun loadLayoutExp(): List<List<RowLayout>> {
        return when (GlobalSetting.pcType) {
            PcType.Windows -> expWindows
            PcType.Apple   -> expApple
            PcType.Android -> expAndroid
        }
    }
}

/**
 * Top row of the full keyboard, 1.5 + 3 × 0.33 + 12 × 1.0 = 14.49 units wide, while every other
 * full-keyboard row defined here sums to 14.5. The three 0.33 Usage.Undefined entries split F1 to
 * F12 into groups of four. The Windows and Android layouts of both the US and Eur styles use it.
 */
val Row0_us = listOf(
    RowLayout(1.5, Usage.KB_Escape),
    RowLayout(0.33, Usage.Undefined), RowLayout(1.0, Usage.KB_F1), RowLayout(1.0, Usage.KB_F2), RowLayout(1.0, Usage.KB_F3), RowLayout(1.0, Usage.KB_F4),
    RowLayout(0.33, Usage.Undefined), RowLayout(1.0, Usage.KB_F5), RowLayout(1.0, Usage.KB_F6), RowLayout(1.0, Usage.KB_F7), RowLayout(1.0, Usage.KB_F8),
    RowLayout(0.33, Usage.Undefined), RowLayout(1.0, Usage.KB_F9), RowLayout(1.0, Usage.KB_F10), RowLayout(1.0, Usage.KB_F11), RowLayout(1.0, Usage.KB_F12)
)

/**
 * Number row: thirteen unit keys plus a 1.5 Backspace give 14.5. Every US and Eur layout shares it
 * except lsEurApple, which takes Row1_iso_mac.
 */
val Row1_us = listOf(
    RowLayout(1.0, Usage.KB_GraveAccent), RowLayout(1.0, Usage.KB_1), RowLayout(1.0, Usage.KB_2), RowLayout(1.0, Usage.KB_3),
    RowLayout(1.0, Usage.KB_4), RowLayout(1.0, Usage.KB_5), RowLayout(1.0, Usage.KB_6), RowLayout(1.0, Usage.KB_7),
    RowLayout(1.0, Usage.KB_8), RowLayout(1.0, Usage.KB_9), RowLayout(1.0, Usage.KB_0), RowLayout(1.0, Usage.KB_Minus),
    RowLayout(1.0, Usage.KB_Equal_and_Plus), RowLayout(1.5, Usage.KB_Backspace)
)

/**
 * A 1.5 Tab plus thirteen unit keys, 14.5 in all, with KB_Slash as the last key. All three US
 * layouts and lsEurApple use it.
 */
val Row2_us = listOf(
    RowLayout(1.5, Usage.KB_Tab), RowLayout(1.0, Usage.KB_Q), RowLayout(1.0, Usage.KB_W), RowLayout(1.0, Usage.KB_E),
    RowLayout(1.0, Usage.KB_R), RowLayout(1.0, Usage.KB_T), RowLayout(1.0, Usage.KB_Y), RowLayout(1.0, Usage.KB_U),
    RowLayout(1.0, Usage.KB_I), RowLayout(1.0, Usage.KB_O), RowLayout(1.0, Usage.KB_P), RowLayout(1.0, Usage.KB_Bracket_Left),
    RowLayout(1.0, Usage.KB_Bracket_Right), RowLayout(1.0, Usage.KB_Slash)
)

/**
 * CapsLock and Return each take 1.75 around eleven unit keys: 1.75 + 11 + 1.75 = 14.5. Every US
 * and Eur layout uses this same row.
 */
val Row3_us = listOf(
    RowLayout(1.75, Usage.KB_CapsLock), RowLayout(1.0, Usage.KB_A), RowLayout(1.0, Usage.KB_S), RowLayout(1.0, Usage.KB_D),
    RowLayout(1.0, Usage.KB_F), RowLayout(1.0, Usage.KB_G), RowLayout(1.0, Usage.KB_H), RowLayout(1.0, Usage.KB_J),
    RowLayout(1.0, Usage.KB_K), RowLayout(1.0, Usage.KB_L), RowLayout(1.0, Usage.KB_Semicolon), RowLayout(1.0, Usage.KB_Quotation),
    RowLayout(1.75, Usage.KB_Return)
)

/**
 * Both Shift keys are 2.25 wide around ten unit keys, 14.5 in total. The ISO shift rows shorten
 * LeftShift to 1.5 and RightShift to 2.0 to fit one extra key: 1.5 + 11 + 2.0 = 14.5.
 */
val Row4_us = listOf(
    RowLayout(2.25, Usage.KB_LeftShift), RowLayout(1.0, Usage.KB_Z), RowLayout(1.0, Usage.KB_X), RowLayout(1.0, Usage.KB_C),
    RowLayout(1.0, Usage.KB_V), RowLayout(1.0, Usage.KB_B), RowLayout(1.0, Usage.KB_N), RowLayout(1.0, Usage.KB_M),
    RowLayout(1.0, Usage.KB_Comma), RowLayout(1.0, Usage.KB_Period), RowLayout(1.0, Usage.KB_Division), RowLayout(2.25, Usage.KB_RightShift)
)

/**
 * Windows bottom row: 1.5 + 5 × 1.25 + 5.25 + 1.5 = 14.5, with KB_Application between RightGUI and
 * RightControl.
 */
val Row5_us = listOf(
    RowLayout(1.5, Usage.KB_LeftControl), RowLayout(1.25, Usage.KB_LeftGUI), RowLayout(1.25, Usage.KB_LeftAlt), RowLayout(5.25, Usage.KB_Spacebar),
    RowLayout(1.25, Usage.KB_RightAlt), RowLayout(1.25, Usage.KB_RightGUI), RowLayout(1.25, Usage.KB_Application), RowLayout(1.5, Usage.KB_RightControl)
)

/**
 * Apple top row drops the 0.33 gaps and adds CS_Eject after F12, giving 1.5 + 13 × 1.0 = 14.5.
 * Both Apple full-keyboard layouts use it.
 */
val Row0_us_mac = listOf(
    RowLayout(1.5, Usage.KB_Escape),
    RowLayout(1.0, Usage.KB_F1), RowLayout(1.0, Usage.KB_F2), RowLayout(1.0, Usage.KB_F3),
    RowLayout(1.0, Usage.KB_F4), RowLayout(1.0, Usage.KB_F5), RowLayout(1.0, Usage.KB_F6),
    RowLayout(1.0, Usage.KB_F7), RowLayout(1.0, Usage.KB_F8), RowLayout(1.0, Usage.KB_F9),
    RowLayout(1.0, Usage.KB_F10), RowLayout(1.0, Usage.KB_F11), RowLayout(1.0, Usage.KB_F12),
    RowLayout(1.0, Usage.CS_Eject)
)

/**
 * Apple bottom row puts KB_LeftAlt before KB_LeftGUI and mirrors that order on the right, around a
 * 6.0 space bar: 4 × 1.5 + 2 × 1.25 + 6.0 = 14.5. Both lsUsApple and lsEurApple use it.
 */
val Row5_us_mac = listOf(
    RowLayout(1.5, Usage.KB_LeftControl), RowLayout(1.25, Usage.KB_LeftAlt), RowLayout(1.5, Usage.KB_LeftGUI),
    RowLayout(6.0, Usage.KB_Spacebar), RowLayout(1.5, Usage.KB_RightGUI), RowLayout(1.25, Usage.KB_RightAlt),
    RowLayout(1.5, Usage.KB_RightControl)
)

/**
 * Same widths as Row5_us_mac, but the GUI and Alt keys keep the Windows order: LeftGUI before
 * LeftAlt, RightAlt before RightGUI. Both lsUsAndroid and lsEurAndroid use it.
 */
val Row5_us_android = listOf(
    RowLayout(1.5, Usage.KB_LeftControl), RowLayout(1.25, Usage.KB_LeftGUI), RowLayout(1.5, Usage.KB_LeftAlt),
    RowLayout(6.0, Usage.KB_Spacebar), RowLayout(1.5, Usage.KB_RightAlt), RowLayout(1.25, Usage.KB_RightGUI),
    RowLayout(1.5, Usage.KB_RightControl)
)

/**
 * A separate list with the same entries and widths as Row2_us, so edits to Row2_us do not reach
 * lsEurWindows and lsEurAndroid, which take this one.
 */
val Row2_iso = listOf(
    RowLayout(1.5, Usage.KB_Tab), RowLayout(1.0, Usage.KB_Q), RowLayout(1.0, Usage.KB_W), RowLayout(1.0, Usage.KB_E), RowLayout(1.0, Usage.KB_R),
    RowLayout(1.0, Usage.KB_T), RowLayout(1.0, Usage.KB_Y), RowLayout(1.0, Usage.KB_U), RowLayout(1.0, Usage.KB_I),
    RowLayout(1.0, Usage.KB_O), RowLayout(1.0, Usage.KB_P), RowLayout(1.0, Usage.KB_Bracket_Left), RowLayout(1.0, Usage.KB_Bracket_Right),
    RowLayout(1.0, Usage.KB_Slash)
)

/**
 * ISO shift row: the extra KB_NonUs_Slash_Right right after a 1.5 LeftShift is offset by the 2.0
 * RightShift, keeping 14.5. Both lsEurWindows and lsEurAndroid use it.
 */
val Row4_iso = listOf(
    RowLayout(1.5, Usage.KB_LeftShift), RowLayout(1.0, Usage.KB_NonUs_Slash_Right), RowLayout(1.0, Usage.KB_Z), RowLayout(1.0, Usage.KB_X), RowLayout(1.0, Usage.KB_C),
    RowLayout(1.0, Usage.KB_V), RowLayout(1.0, Usage.KB_B), RowLayout(1.0, Usage.KB_N), RowLayout(1.0, Usage.KB_M),
    RowLayout(1.0, Usage.KB_Comma), RowLayout(1.0, Usage.KB_Period), RowLayout(1.0, Usage.KB_Division), RowLayout(2.0, Usage.KB_RightShift)
)

/**
 * ISO Windows bottom row: the space bar shrinks to 4.75 so the row still totals 4 × 1.5 + 3 × 1.25
 * + 4.75 = 14.5. Only lsEurWindows uses it; lsEurAndroid keeps Row5_us_android.
 */
val Row5_iso = listOf(
    RowLayout(1.5, Usage.KB_LeftControl), RowLayout(1.25, Usage.KB_LeftGUI), RowLayout(1.5, Usage.KB_LeftAlt), RowLayout(4.75, Usage.KB_Spacebar),
    RowLayout(1.5, Usage.KB_RightAlt), RowLayout(1.25, Usage.KB_RightGUI), RowLayout(1.25, Usage.KB_Application), RowLayout(1.5, Usage.KB_RightControl)
)

/**
 * KB_NonUs_Slash_Right takes the first slot, which Row1_us gives to KB_GraveAccent; the widths are
 * unchanged at 14.5.
 */
val Row1_iso_mac = listOf(
    RowLayout(1.0, Usage.KB_NonUs_Slash_Right), RowLayout(1.0, Usage.KB_1), RowLayout(1.0, Usage.KB_2), RowLayout(1.0, Usage.KB_3),
    RowLayout(1.0, Usage.KB_4), RowLayout(1.0, Usage.KB_5), RowLayout(1.0, Usage.KB_6), RowLayout(1.0, Usage.KB_7),
    RowLayout(1.0, Usage.KB_8), RowLayout(1.0, Usage.KB_9), RowLayout(1.0, Usage.KB_0), RowLayout(1.0, Usage.KB_Minus),
    RowLayout(1.0, Usage.KB_Equal_and_Plus), RowLayout(1.5, Usage.KB_Backspace)
)

/**
 * KB_GraveAccent sits beside LeftShift where Row4_iso has KB_NonUs_Slash_Right, so the two Apple
 * ISO rows trade these usages between them. The widths match Row4_iso.
 */
val Row4_iso_mac = listOf(
    RowLayout(1.5, Usage.KB_LeftShift), RowLayout(1.0, Usage.KB_GraveAccent), RowLayout(1.0, Usage.KB_Z), RowLayout(1.0, Usage.KB_X),
    RowLayout(1.0, Usage.KB_C), RowLayout(1.0, Usage.KB_V),  RowLayout(1.0, Usage.KB_B), RowLayout(1.0, Usage.KB_N),
    RowLayout(1.0, Usage.KB_M), RowLayout(1.0, Usage.KB_Comma), RowLayout(1.0, Usage.KB_Period), RowLayout(1.0, Usage.KB_Division),
    RowLayout(2.0, Usage.KB_RightShift)
)

//BMK US style Windows
val lsUsWindows = listOf(
    Row0_us, Row1_us, Row2_us, Row3_us, Row4_us, Row5_us
)

//BMK US style Apple
val lsUsApple = listOf(
    Row0_us_mac, Row1_us, Row2_us, Row3_us, Row4_us, Row5_us_mac
)

//BMK US style Android
val lsUsAndroid = listOf(
    Row0_us, Row1_us, Row2_us, Row3_us, Row4_us, Row5_us_android
)

//BMK Eur style Windows
val lsEurWindows = listOf(
    Row0_us, Row1_us, Row2_iso, Row3_us, Row4_iso, Row5_iso
)

//BMK Euro style Apple
val lsEurApple = listOf(
    Row0_us_mac, Row1_iso_mac, Row2_us, Row3_us, Row4_iso_mac, Row5_us_mac
)

//BMK Eur style Android
val lsEurAndroid = listOf(
    Row0_us, Row1_us, Row2_iso, Row3_us, Row4_iso, Row5_us_android
)

/**
 * Keypad top row: three unit keys then a 4.2 Usage.Undefined span, 7.2 units in total. That is one
 * unit wider than the 6.2 of KpRow1_win to KpRow5_win.
 */
val KpRow0_win = listOf(
    RowLayout(1.0, Usage.KB_PrintScreen), RowLayout(1.0, Usage.KB_ScrollLock), RowLayout(1.0, Usage.KB_Pause),
    RowLayout(4.2, Usage.Undefined)
)

/**
 * Navigation keys fill 0 to 3.0, a 0.2 gap follows, and the keypad keys start at 3.2. Rows 2 to 5
 * keep that 3.2 start, so the keypad keys line up in columns; the row totals 6.2.
 */
val KpRow1_win = listOf(
    RowLayout(1.0, Usage.KB_Insert), RowLayout(1.0, Usage.KB_Home), RowLayout(1.0, Usage.KB_PageUp),
    RowLayout(0.2, Usage.Undefined), RowLayout(1.0, Usage.KP_NumLock_and_Clear), RowLayout(1.0, Usage.KP_Division), RowLayout(1.0, Usage.KP_Multiply)
)

val KpRow2_win = listOf(
    RowLayout(1.0, Usage.KB_Delete), RowLayout(1.0, Usage.KB_End), RowLayout(1.0, Usage.KB_PageDown),
    RowLayout(0.2, Usage.Undefined), RowLayout(1.0, Usage.KP_7_and_Home), RowLayout(1.0, Usage.KP_8_and_UpArrow), RowLayout(1.0, Usage.KP_9_and_PageUp)
)

/**
 * The 3.2 Usage.Undefined span leaves the navigation area blank on this row, while KP_4 still
 * starts at 3.2.
 */
val KpRow3_win = listOf(
    RowLayout(3.2, Usage.Undefined), RowLayout(1.0, Usage.KP_4_and_LeftArrow), RowLayout(1.0, Usage.KP_5), RowLayout(1.0, Usage.KP_6_and_RightArrow)
)

/**
 * KB_UpArrow starts at 1.0 after a 1.0 spacer, directly above KB_DownArrow in KpRow5_win, which
 * also starts at 1.0. The 1.2 spacer then brings KP_1 to 3.0 + 0.2 = 3.2.
 */
val KpRow4_win = listOf(
    RowLayout(1.0, Usage.Undefined), RowLayout(1.0, Usage.KB_UpArrow), RowLayout(1.2, Usage.Undefined), RowLayout(1.0, Usage.KP_1_and_End), RowLayout(1.0, Usage.KP_2_and_DownArrow), RowLayout(1.0, Usage.KP_3_and_PageDown)
)

/**
 * KP_0_and_Insert is 2.0 wide, so together with KP_Period_and_Delete the row still ends at 6.2
 * like the rows above.
 */
val KpRow5_win = listOf(
    RowLayout(1.0, Usage.KB_LeftArrow), RowLayout(1.0, Usage.KB_DownArrow), RowLayout(1.0, Usage.KB_RightArrow),
    RowLayout(0.2, Usage.Undefined), RowLayout(2.0, Usage.KP_0_and_Insert), RowLayout(1.0, Usage.KP_Period_and_Delete)
)

/**
 * Its values sum to 1.0 + 2.0 + 2.0 = 5.0, matching the five rows KpRow1_win to KpRow5_win. Adding
 * 6.2 and one unit gives the 7.2 of KpRow0_win. It is the last element of kpUsWindows.
 */
val KpCol_win = listOf(
    RowLayout(1.0, Usage.KP_Minus), RowLayout(2.0, Usage.KP_Plus), RowLayout(2.0, Usage.KP_Enter)
)

/**
 * Apple keypad top row puts KB_MAC_F13 to F15 in the three slots the Windows row gives to print,
 * scroll and pause, with the same 7.2 total.
 */
val KpRow0_mac = listOf(
    RowLayout(1.0, Usage.KB_MAC_F13), RowLayout(1.0, Usage.KB_MAC_F14), RowLayout(1.0, Usage.KB_MAC_F15),
    RowLayout(4.2, Usage.Undefined)
)

/**
 * Apple variant of KpRow1_win: KB_Backspace takes the KB_Insert slot, and KP_Equal joins the
 * keypad, so KP_Multiply moves from this row into KpCol_mac. The total stays 6.2.
 */
val KpRow1_mac = listOf(
    RowLayout(1.0, Usage.KB_Backspace), RowLayout(1.0, Usage.KB_Home), RowLayout(1.0, Usage.KB_PageUp),
    RowLayout(0.2, Usage.Undefined), RowLayout(1.0, Usage.KP_NumLock_and_Clear), RowLayout(1.0, Usage.KP_Equal), RowLayout(1.0, Usage.KP_Division)
)

/**
 * Four entries summing to 5.0, the same as KpCol_win: KP_Multiply joins at 1.0 and KP_Plus drops
 * from 2.0 to 1.0. kpUsApple reuses KpRow2_win to KpRow5_win, so changes to those rows reach Apple
 * and, through kpUsAndroid, Android too.
 */
val KpCol_mac = listOf(
    RowLayout(1.0, Usage.KP_Multiply), RowLayout(1.0, Usage.KP_Minus), RowLayout(1.0, Usage.KP_Plus), RowLayout(2.0, Usage.KP_Enter)
)

//BMK TKL US (WINDOWS)
val kpUsWindows = listOf(
    KpRow0_win, KpRow1_win, KpRow2_win, KpRow3_win, KpRow4_win, KpRow5_win, KpCol_win
)

//BMK TKL US (APPLE)
val kpUsApple = listOf(
    KpRow0_mac, KpRow1_mac, KpRow2_win, KpRow3_win, KpRow4_win, KpRow5_win, KpCol_mac
)

//BMK TKL US (ANDROID)
val kpUsAndroid = kpUsWindows

/**
 * Every expansion row totals 7.5 units. This row is shared by expWindows, expApple and expAndroid,
 * so an edit here reaches all three.
 */
val expWindows1 = listOf(
    RowLayout(1.0, Usage.CS_Mute), RowLayout(3.0, Usage.CS_Composite_Volume), RowLayout(0.5, Usage.Undefined),
    RowLayout(3.0, Usage.CS_Composite_DisplayBrightness)
)

/**
 * Media row: six unit keys, a 0.5 gap, then GD_SystemPowerDown, 7.5 in all. Apple and Android use
 * their own second rows instead.
 */
val expWindows2 = listOf(
    RowLayout(1.0, Usage.CS_Stop), RowLayout(1.0, Usage.CS_Scan_Pre_Track), RowLayout(1.0, Usage.CS_Fast_Rewind),
    RowLayout(1.0, Usage.CS_Play_Pause), RowLayout(1.0, Usage.CS_Fast_Forward), RowLayout(1.0, Usage.CS_Scan_Next_Track),
    RowLayout(0.5, Usage.Undefined), RowLayout(1.0, Usage.GD_SystemPowerDown)
)

/**
 * Five unit keys followed by a 2.5 spacer fill the 7.5 width.
 */
val expWindows3 = listOf(
    RowLayout(1.0, Usage.CS_AC_Search), RowLayout(1.0, Usage.CS_AL_MachineBrowser), RowLayout(1.0, Usage.CS_AL_Mail),
    RowLayout(1.0, Usage.CS_AL_Calculator), RowLayout(1.0, Usage.CS_AL_AudioPlayer), RowLayout(2.5, Usage.Undefined)
)

/**
 * Counting from the row start, KB_UpArrow begins at 5 × 1.0 + 0.5 = 5.5, above KB_DownArrow in
 * expWindows5, which also begins at 5.5. The trailing 1.0 Usage.Undefined closes the row at 7.5.
 */
val expWindows4 = listOf(
    RowLayout(1.0, Usage.CS_AC_Home), RowLayout(1.0, Usage.CS_AC_Back), RowLayout(1.0, Usage.CS_AC_Forward),
    RowLayout(1.0, Usage.CS_AC_Refresh), RowLayout(1.0, Usage.CS_AC_Stop), RowLayout(0.5, Usage.Undefined),
    RowLayout(1.0, Usage.KB_UpArrow), RowLayout(1.0, Usage.Undefined)
)

/**
 * The sum 1.0 + 1.0 + 2.5 = 4.5 places KB_LeftArrow at 4.5 and KB_DownArrow at 5.5, under the up
 * arrow of expWindows4.
 */
val expWindows5 = listOf(
    RowLayout(1.0, Usage.GD_Wireless_Button), RowLayout(1.0, Usage.CS_CameraAccess), RowLayout(2.5, Usage.Undefined),
    RowLayout(1.0, Usage.KB_LeftArrow), RowLayout(1.0, Usage.KB_DownArrow), RowLayout(1.0, Usage.KB_RightArrow)
)

/**
 * Four unit keys, a 2.5 spacer and CS_Power, where expWindows2 has six keys, a 0.5 gap and
 * GD_SystemPowerDown; the row still totals 7.5.
 */
val expApple2 = listOf(
    RowLayout(1.0, Usage.CS_Stop), RowLayout(1.0, Usage.CS_Fast_Rewind), RowLayout(1.0, Usage.CS_Play_Pause),
    RowLayout(1.0, Usage.CS_Fast_Forward), RowLayout(2.5, Usage.Undefined), RowLayout(1.0, Usage.CS_Power)
)

/**
 * CS_AC_ShowAllWindows and CS_AC_ShowAllApplications plus a 5.5 spacer make 7.5.
 */
val expApple3 = listOf(
    RowLayout(1.0, Usage.CS_AC_ShowAllWindows), RowLayout(1.0, Usage.CS_AC_ShowAllApplications), RowLayout(5.5, Usage.Undefined)
)

/**
 * The 3.5 spacer sets KB_UpArrow at 1.0 + 1.0 + 3.5 = 5.5, the same arrow column used in every
 * expansion layout.
 */
val expApple4 = listOf(
    RowLayout(1.0, Usage.CS_AC_Search), RowLayout(1.0, Usage.CS_VoiceCommand), RowLayout(3.5, Usage.Undefined),
    RowLayout(1.0, Usage.KB_UpArrow), RowLayout(1.0, Usage.Undefined)
)

/**
 * The sum 1.0 + 3.5 = 4.5 places KB_LeftArrow so that KB_DownArrow begins at 5.5, under the up
 * arrow of expApple4.
 */
val expApple5 = listOf(
    RowLayout(1.0, Usage.CS_Menu), RowLayout(3.5, Usage.Undefined),
    RowLayout(1.0, Usage.KB_LeftArrow), RowLayout(1.0, Usage.KB_DownArrow), RowLayout(1.0, Usage.KB_RightArrow)
)

/**
 * Four unit keys, a 1.0 spacer, CC_Shutter, a 0.5 gap and CS_Power total 7.5. CC_Shutter is the
 * only CC usage in these tables.
 */
val expAndroid2 = listOf(
    RowLayout(1.0, Usage.CS_Stop), RowLayout(1.0, Usage.CS_Fast_Rewind), RowLayout(1.0, Usage.CS_Play_Pause),
    RowLayout(1.0, Usage.CS_Fast_Forward),
    RowLayout(1.0, Usage.Undefined), RowLayout(1.0, Usage.CC_Shutter), RowLayout(0.5, Usage.Undefined),
    RowLayout(1.0, Usage.CS_Power)
)

/**
 * Six unit keys and a 1.5 spacer give 7.5.
 */
val expAndroid3 = listOf(
    RowLayout(1.0, Usage.CS_AC_Search), RowLayout(1.0, Usage.CS_SelectWWW), RowLayout(1.0, Usage.CS_AL_Mail),
    RowLayout(1.0, Usage.CS_AL_Calculator), RowLayout(1.0, Usage.CS_AL_CalendarSchedule), RowLayout(1.0, Usage.CS_SelectTelephone),
    RowLayout(1.5, Usage.Undefined)
)

/**
 * Two adjacent spacers of 0.5 and 2.0 move KB_UpArrow to 3.0 + 2.5 = 5.5. MEDIA_OK takes the last
 * unit, which the Windows and Apple rows leave as Usage.Undefined.
 */
val expAndroid4 = listOf(
    RowLayout(1.0, Usage.CS_AC_Cut), RowLayout(1.0, Usage.CS_AC_Copy), RowLayout(1.0, Usage.CS_AC_Paste),
    RowLayout(0.5, Usage.Undefined), RowLayout(2.0, Usage.Undefined), RowLayout(1.0, Usage.KB_UpArrow),
    RowLayout(1.0, Usage.MEDIA_OK)
)

/**
 * Four unit keys and a 0.5 gap put KB_LeftArrow at 4.5 and KB_DownArrow at 5.5, under the up arrow
 * of expAndroid4.
 */
val expAndroid5 = listOf(
    RowLayout(1.0, Usage.CS_AC_Back), RowLayout(1.0, Usage.CS_AC_Home), RowLayout(1.0, Usage.CS_Menu),
    RowLayout(1.0, Usage.CS_Menu_Pick), RowLayout(0.5, Usage.Undefined),
    RowLayout(1.0, Usage.KB_LeftArrow), RowLayout(1.0, Usage.KB_DownArrow), RowLayout(1.0, Usage.KB_RightArrow)
)

//BMK Expansion Windows
val expWindows = listOf(
    expWindows1, expWindows2, expWindows3, expWindows4, expWindows5
)

//BMK Expansion Apple
val expApple = listOf(
    expWindows1, expApple2, expApple3, expApple4, expApple5
)

//BMK Expansion Android
val expAndroid = listOf(
    expWindows1, expAndroid2, expAndroid3, expAndroid4, expAndroid5
)

//^-#=
val PrimRow0_us = listOf(
    RowLayout(1.0, Usage.KB_Escape), RowLayout(1.0, Usage.KB_1), RowLayout(1.0, Usage.KB_2), RowLayout(1.0, Usage.KB_3), RowLayout(1.0, Usage.KB_4),
    RowLayout(1.0, Usage.KB_5), RowLayout(1.0, Usage.KB_6), RowLayout(1.0, Usage.KB_7), RowLayout(1.0, Usage.KB_8), RowLayout(1.0, Usage.KB_9), RowLayout(1.0, Usage.KB_0)
)
/**
 * Primary pad rows are 11 units wide. PrimRow0_us has eleven unit keys, and this row centres Q to
 * P between two 0.5 spacers: 0.5 + 10 + 0.5 = 11. Every primary layout starts with PrimRow0_us.
 */
val PrimRow1_us = listOf(
    RowLayout(0.5, Usage.Undefined), RowLayout(1.0, Usage.KB_Q), RowLayout(1.0, Usage.KB_W), RowLayout(1.0, Usage.KB_E), RowLayout(1.0, Usage.KB_R),
    RowLayout(1.0, Usage.KB_T), RowLayout(1.0, Usage.KB_Y), RowLayout(1.0, Usage.KB_U), RowLayout(1.0, Usage.KB_I), RowLayout(1.0, Usage.KB_O), RowLayout(1.0, Usage.KB_P), RowLayout(0.5, Usage.Undefined)
)
/**
 * Tab takes the first unit slot, so A to L and KB_Semicolon fill the remaining ten, 11 in all.
 */
val PrimRow2_us = listOf(
    RowLayout(1.0, Usage.KB_Tab), RowLayout(1.0, Usage.KB_A), RowLayout(1.0, Usage.KB_S), RowLayout(1.0, Usage.KB_D), RowLayout(1.0, Usage.KB_F),
    RowLayout(1.0, Usage.KB_G), RowLayout(1.0, Usage.KB_H), RowLayout(1.0, Usage.KB_J), RowLayout(1.0, Usage.KB_K), RowLayout(1.0, Usage.KB_L), RowLayout(1.0, Usage.KB_Semicolon)
)
/**
 * A 1.5 CapsLock, seven letters, KB_Quotation and a 1.5 Backspace make 1.5 + 8 + 1.5 = 11.
 */
val PrimRow3_us = listOf(
    RowLayout(1.5, Usage.KB_CapsLock), RowLayout(1.0, Usage.KB_Z), RowLayout(1.0, Usage.KB_X), RowLayout(1.0, Usage.KB_C),
    RowLayout(1.0, Usage.KB_V), RowLayout(1.0, Usage.KB_B), RowLayout(1.0, Usage.KB_N), RowLayout(1.0, Usage.KB_M), RowLayout(1.0, Usage.KB_Quotation), RowLayout(1.5, Usage.KB_Backspace)
)
/**
 * Five symbol keys sit between two 0.5 spacers and two 2.5 keys: 2 × 2.5 + 2 × 0.5 + 5 × 1.0 = 11.
 * The German, French and Russian shift rows keep these widths and change only usages.
 */
val PrimRow4_us = listOf(
    RowLayout(2.5, Usage.KB_LeftShift), RowLayout(0.5, Usage.Undefined),
    RowLayout(1.0, Usage.KB_Comma), RowLayout(1.0, Usage.KB_Period),
    RowLayout(1.0, Usage.KB_Division), RowLayout(1.0, Usage.KB_Minus), RowLayout(1.0, Usage.KB_Equal_and_Plus),
    RowLayout(0.5, Usage.Undefined), RowLayout(2.5, Usage.KB_Return)
)
/**
 * Four 1.5 keys and a 5.0 space bar total 11. Only UsPrimWindows and RusPrimWindows use this row;
 * the UK, German and French Windows layouts take PrimRow5_iso.
 */
val PrimRow5_us = listOf(
    RowLayout(1.5, Usage.KB_LeftControl), RowLayout(1.5, Usage.KB_LeftGUI),
    RowLayout(1.5, Usage.KB_LeftAlt), RowLayout(5.0, Usage.KB_Spacebar),
    RowLayout(1.5, Usage.KB_Application)
)

//~`&*()_
val SecRow0_us = listOf(
    RowLayout(1.0, Usage.KB_Escape), RowLayout(1.0, Usage.KB_F1), RowLayout(1.0, Usage.KB_F2), RowLayout(1.0, Usage.KB_F3), RowLayout(1.0, Usage.KB_F4),
    RowLayout(1.0, Usage.KB_F5), RowLayout(1.0, Usage.KB_F6), RowLayout(1.0, Usage.KB_F7), RowLayout(1.0, Usage.KB_F8), RowLayout(1.0, Usage.KB_F9), RowLayout(1.0, Usage.KB_F10)
)
/**
 * Secondary rows 0 and 1 are 11 units wide, and rows 2 to 5 are 10. Here the keypad group starts
 * at 0.5 + 6 + 0.5 = 7.0 and runs four keys to 11. In rows 2 to 5, KP_7, KP_4, KP_1 and KP_0 also
 * start at 7.0 and stop at 10.
 */
val SecRow1_us = listOf(
    RowLayout(0.5, Usage.Undefined), RowLayout(1.0, Usage.KB_F11), RowLayout(1.0, Usage.KB_F12), RowLayout(1.0, Usage.Undefined),
    RowLayout(1.0, Usage.KB_PrintScreen), RowLayout(1.0, Usage.KB_ScrollLock), RowLayout(1.0, Usage.KB_Pause),
    RowLayout(0.5, Usage.Undefined), RowLayout(1.0, Usage.KP_NumLock_and_Clear),
    RowLayout(1.0, Usage.KP_Division), RowLayout(1.0, Usage.KP_Multiply), RowLayout(1.0, Usage.KP_Minus)
)
/**
 * The 1.5 spacer puts KB_Insert at 3.5, the same start as KB_Delete in SecRow3_us and KB_LeftArrow
 * in SecRow5_us. Every language and Apple variant of this row keeps the 3.5 start.
 */
val SecRow2_us = listOf(
    RowLayout(1.0, Usage.KB_Bracket_Left), RowLayout(1.0, Usage.KB_Bracket_Right), RowLayout(1.5, Usage.Undefined),
    RowLayout(1.0, Usage.KB_Insert), RowLayout(1.0, Usage.KB_Home), RowLayout(1.0, Usage.KB_PageUp), RowLayout(0.5, Usage.Undefined),
    RowLayout(1.0, Usage.KP_7_and_Home), RowLayout(1.0, Usage.KP_8_and_UpArrow),
    RowLayout(1.0, Usage.KP_9_and_PageUp)
)
/**
 * A 0.5 spacer, two keys and a 1.0 spacer bring KB_Delete to 3.5; the row totals 10.
 */
val SecRow3_us = listOf(
    RowLayout(0.5, Usage.Undefined), RowLayout(1.0, Usage.KB_GraveAccent), RowLayout(1.0, Usage.KB_Slash), RowLayout(1.0, Usage.Undefined),
    RowLayout(1.0, Usage.KB_Delete), RowLayout(1.0, Usage.KB_End), RowLayout(1.0, Usage.KB_PageDown), RowLayout(0.5, Usage.Undefined),
    RowLayout(1.0, Usage.KP_4_and_LeftArrow), RowLayout(1.0, Usage.KP_5),
    RowLayout(1.0, Usage.KP_6_and_RightArrow)
)
/**
 * KB_UpArrow begins at 2.5 + 2.0 = 4.5, above KB_DownArrow in SecRow5_us, which begins at 1.5 +
 * 1.5 + 0.5 + 1.0 = 4.5. All secondary layouts share this row.
 */
val SecRow4_us = listOf(
    RowLayout(2.5, Usage.KB_RightShift), RowLayout(2.0, Usage.Undefined), RowLayout(1.0, Usage.KB_UpArrow),
    RowLayout(1.5, Usage.Undefined), RowLayout(1.0, Usage.KP_1_and_End), RowLayout(1.0, Usage.KP_2_and_DownArrow),
    RowLayout(1.0, Usage.KP_3_and_PageDown)
)
/**
 * The row totals 3.0 + 0.5 + 3.0 + 0.5 + 3.0 = 10, with the 2.0 KP_0_and_Insert keeping
 * KP_Period_and_Delete ending at 10.
 */
val SecRow5_us = listOf(
    RowLayout(1.5, Usage.KB_RightControl), RowLayout(1.5, Usage.KB_RightAlt),
    RowLayout(0.5, Usage.Undefined), RowLayout(1.0, Usage.KB_LeftArrow), RowLayout(1.0, Usage.KB_DownArrow), RowLayout(1.0, Usage.KB_RightArrow),
    RowLayout(0.5, Usage.Undefined), RowLayout(2.0, Usage.KP_0_and_Insert), RowLayout(1.0, Usage.KP_Period_and_Delete)
)
/**
 * Last row of the Windows secondary layouts. Its two 2.0 entries sum to 4.0, the count of rows
 * SecRow2_us to SecRow5_us; SecRow6_mac reaches the same 4.0 with three entries.
 */
val SecRow6_us = listOf(
    RowLayout(2.0, Usage.KP_Plus), RowLayout(2.0, Usage.KP_Enter)
)

/**
 * Three 1.5 keys and a 6.5 space bar make 11, with KB_LeftAlt before KB_LeftGUI.
 */
val PrimRow5_mac = listOf(
    RowLayout(1.5, Usage.KB_LeftControl), RowLayout(1.5, Usage.KB_LeftAlt),
    RowLayout(1.5, Usage.KB_LeftGUI), RowLayout(6.5, Usage.KB_Spacebar)
)

/**
 * Same widths as PrimRow5_mac with LeftGUI before LeftAlt; every Android primary layout uses it.
 */
val PrimRow5_android = listOf(
    RowLayout(1.5, Usage.KB_LeftControl), RowLayout(1.5, Usage.KB_LeftGUI),
    RowLayout(1.5, Usage.KB_LeftAlt), RowLayout(6.5, Usage.KB_Spacebar)
)

/**
 * KB_MAC_F13 to F15 and CS_Eject fill the 1.0 blank after KB_F12 and the print, scroll and pause
 * slots of SecRow1_us. The keypad group gains KP_Equal, so KP_Minus moves to SecRow6_mac; the
 * total stays 11.
 */
val SecRow1_mac = listOf(
    RowLayout(0.5, Usage.Undefined), RowLayout(1.0, Usage.KB_F11), RowLayout(1.0, Usage.KB_F12), RowLayout(1.0, Usage.KB_MAC_F13),
    RowLayout(1.0, Usage.KB_MAC_F14), RowLayout(1.0, Usage.KB_MAC_F15), RowLayout(1.0, Usage.CS_Eject),
    RowLayout(0.5, Usage.Undefined), RowLayout(1.0, Usage.KP_NumLock_and_Clear), RowLayout(1.0, Usage.KP_Equal), RowLayout(1.0, Usage.KP_Division), RowLayout(1.0, Usage.KP_Multiply)
)

/**
 * SecRow2_us with KB_Backspace in the KB_Insert slot. The UK, German, French and Russian Apple
 * second rows make the same swap.
 */
val SecRow2_us_mac = listOf(
    RowLayout(1.0, Usage.KB_Bracket_Left), RowLayout(1.0, Usage.KB_Bracket_Right), RowLayout(1.5, Usage.Undefined),
    RowLayout(1.0, Usage.KB_Backspace), RowLayout(1.0, Usage.KB_Home), RowLayout(1.0, Usage.KB_PageUp), RowLayout(0.5, Usage.Undefined),
    RowLayout(1.0, Usage.KP_7_and_Home), RowLayout(1.0, Usage.KP_8_and_UpArrow),
    RowLayout(1.0, Usage.KP_9_and_PageUp)
)

/**
 * KB_RightAlt and KB_RightGUI take the two 1.5 modifier slots that SecRow5_us gives to
 * RightControl and RightAlt; all offsets are unchanged.
 */
val SecRow5_mac = listOf(
    RowLayout(1.5, Usage.KB_RightAlt), RowLayout(1.5, Usage.KB_RightGUI),
    RowLayout(0.5, Usage.Undefined), RowLayout(1.0, Usage.KB_LeftArrow), RowLayout(1.0, Usage.KB_DownArrow), RowLayout(1.0, Usage.KB_RightArrow),
    RowLayout(0.5, Usage.Undefined), RowLayout(2.0, Usage.KP_0_and_Insert), RowLayout(1.0, Usage.KP_Period_and_Delete)
)
/**
 * KP_Minus, KP_Plus and a 2.0 KP_Enter total 4.0, like SecRow6_us.
 */
val SecRow6_mac = listOf(
    RowLayout(1.0, Usage.KP_Minus), RowLayout(1.0, Usage.KP_Plus), RowLayout(2.0, Usage.KP_Enter)
)

/**
 * Five 1.5 keys around a 3.5 space bar make 11, with KB_RightAlt added beside KB_Application.
 */
val PrimRow5_iso = listOf(
    RowLayout(1.5, Usage.KB_LeftControl), RowLayout(1.5, Usage.KB_LeftGUI),
    RowLayout(1.5, Usage.KB_LeftAlt), RowLayout(3.5, Usage.KB_Spacebar),
    RowLayout(1.5, Usage.KB_RightAlt), RowLayout(1.5, Usage.KB_Application)
)


/**
 * Splits the 1.5 spacer of SecRow2_us into KB_Slash and a 0.5 gap, so KB_Insert still starts at
 * 3.5.
 */
val SecRow2_uk = listOf(
    RowLayout(1.0, Usage.KB_Bracket_Left), RowLayout(1.0, Usage.KB_Bracket_Right), RowLayout(1.0, Usage.KB_Slash),
    RowLayout(0.5, Usage.Undefined), RowLayout(1.0, Usage.KB_Insert), RowLayout(1.0, Usage.KB_Home), RowLayout(1.0, Usage.KB_PageUp), RowLayout(0.5, Usage.Undefined),
    RowLayout(1.0, Usage.KP_7_and_Home), RowLayout(1.0, Usage.KP_8_and_UpArrow),
    RowLayout(1.0, Usage.KP_9_and_PageUp)
)

/**
 * Same widths as SecRow3_us, with KB_NonUs_Slash_Right in the slot where that row has KB_Slash.
 * The UK, German and French secondary layouts share it on every platform.
 */
val SecRow3_iso = listOf(
    RowLayout(0.5, Usage.Undefined), RowLayout(1.0, Usage.KB_GraveAccent), RowLayout(1.0, Usage.KB_NonUs_Slash_Right), RowLayout(1.0, Usage.Undefined),
    RowLayout(1.0, Usage.KB_Delete), RowLayout(1.0, Usage.KB_End), RowLayout(1.0, Usage.KB_PageDown), RowLayout(0.5, Usage.Undefined),
    RowLayout(1.0, Usage.KP_4_and_LeftArrow), RowLayout(1.0, Usage.KP_5),
    RowLayout(1.0, Usage.KP_6_and_RightArrow)
)

/**
 * Same widths as SecRow5_us. UkSecWindows, GerSecWindows and FraSecWindows use it, and through
 * their aliases so do the Android versions.
 */
val SecRow5_iso = listOf(
    RowLayout(1.5, Usage.KB_RightControl), RowLayout(1.5, Usage.KB_LeftAlt),
    RowLayout(0.5, Usage.Undefined), RowLayout(1.0, Usage.KB_LeftArrow), RowLayout(1.0, Usage.KB_DownArrow), RowLayout(1.0, Usage.KB_RightArrow),
    RowLayout(0.5, Usage.Undefined), RowLayout(2.0, Usage.KP_0_and_Insert), RowLayout(1.0, Usage.KP_Period_and_Delete)
)

/**
 * SecRow2_uk with KB_Backspace in the KB_Insert slot.
 */
val SecRow2_uk_mac = listOf(
    RowLayout(1.0, Usage.KB_Bracket_Left), RowLayout(1.0, Usage.KB_Bracket_Right), RowLayout(1.0, Usage.KB_Slash),
    RowLayout(0.5, Usage.Undefined), RowLayout(1.0, Usage.KB_Backspace), RowLayout(1.0, Usage.KB_Home), RowLayout(1.0, Usage.KB_PageUp), RowLayout(0.5, Usage.Undefined),
    RowLayout(1.0, Usage.KP_7_and_Home), RowLayout(1.0, Usage.KP_8_and_UpArrow),
    RowLayout(1.0, Usage.KP_9_and_PageUp)
)

/**
 * PrimRow4_us with KB_Bracket_Left in the fifth symbol slot, where that row has KB_Equal_and_Plus.
 */
val PrimRow4_ger = listOf(
    RowLayout(2.5, Usage.KB_LeftShift), RowLayout(0.5, Usage.Undefined),
    RowLayout(1.0, Usage.KB_Comma), RowLayout(1.0, Usage.KB_Period),
    RowLayout(1.0, Usage.KB_Division), RowLayout(1.0, Usage.KB_Minus), RowLayout(1.0, Usage.KB_Bracket_Left),
    RowLayout(0.5, Usage.Undefined), RowLayout(2.5, Usage.KB_Return)
)

/**
 * Leads with KB_Equal_and_Plus where SecRow2_uk has KB_Bracket_Left, which PrimRow4_ger carries
 * instead; the offsets match SecRow2_uk.
 */
val SecRow2_ger = listOf(
    RowLayout(1.0, Usage.KB_Equal_and_Plus), RowLayout(1.0, Usage.KB_Bracket_Right), RowLayout(1.0, Usage.KB_Slash),
    RowLayout(0.5, Usage.Undefined), RowLayout(1.0, Usage.KB_Insert), RowLayout(1.0, Usage.KB_Home), RowLayout(1.0, Usage.KB_PageUp), RowLayout(0.5, Usage.Undefined),
    RowLayout(1.0, Usage.KP_7_and_Home), RowLayout(1.0, Usage.KP_8_and_UpArrow),
    RowLayout(1.0, Usage.KP_9_and_PageUp)
)

/**
 * SecRow2_ger with KB_Backspace in the KB_Insert slot.
 */
val SecRow2_ger_mac = listOf(
    RowLayout(1.0, Usage.KB_Equal_and_Plus), RowLayout(1.0, Usage.KB_Bracket_Right), RowLayout(1.0, Usage.KB_Slash),
    RowLayout(0.5, Usage.Undefined), RowLayout(1.0, Usage.KB_Backspace), RowLayout(1.0, Usage.KB_Home), RowLayout(1.0, Usage.KB_PageUp), RowLayout(0.5, Usage.Undefined),
    RowLayout(1.0, Usage.KP_7_and_Home), RowLayout(1.0, Usage.KP_8_and_UpArrow),
    RowLayout(1.0, Usage.KP_9_and_PageUp)
)

/**
 * KB_Bracket_Left takes the last slot, which PrimRow2_us gives to KB_Semicolon; the row totals 11.
 */
val PrimRow2_fra = listOf(
    RowLayout(1.0, Usage.KB_Tab), RowLayout(1.0, Usage.KB_A), RowLayout(1.0, Usage.KB_S), RowLayout(1.0, Usage.KB_D), RowLayout(1.0, Usage.KB_F), RowLayout(1.0, Usage.KB_G),
    RowLayout(1.0, Usage.KB_H), RowLayout(1.0, Usage.KB_J), RowLayout(1.0, Usage.KB_K), RowLayout(1.0, Usage.KB_L), RowLayout(1.0, Usage.KB_Bracket_Left)
)

/**
 * KB_Semicolon takes the slot of KB_M, which moves to PrimRow4_fra.
 */
val PrimRow3_fra = listOf(
    RowLayout(1.5, Usage.KB_CapsLock), RowLayout(1.0, Usage.KB_Z), RowLayout(1.0, Usage.KB_X), RowLayout(1.0, Usage.KB_C),
    RowLayout(1.0, Usage.KB_V), RowLayout(1.0, Usage.KB_B), RowLayout(1.0, Usage.KB_N), RowLayout(1.0, Usage.KB_Semicolon), RowLayout(1.0, Usage.KB_Quotation), RowLayout(1.5, Usage.KB_Backspace)
)
/**
 * Same widths as PrimRow4_us; KB_M joins the symbol group, and KB_Division leaves it for
 * SecRow2_fra.
 */
val PrimRow4_fra = listOf(
    RowLayout(2.5, Usage.KB_LeftShift), RowLayout(0.5, Usage.Undefined),
    RowLayout(1.0, Usage.KB_M), RowLayout(1.0, Usage.KB_Comma), RowLayout(1.0, Usage.KB_Period),
    RowLayout(1.0, Usage.KB_Minus), RowLayout(1.0, Usage.KB_Equal_and_Plus), RowLayout(0.5, Usage.Undefined),
    RowLayout(2.5, Usage.KB_Return)
)

/**
 * KB_Division opens the row where SecRow2_uk has KB_Bracket_Left; the offsets are unchanged.
 */
val SecRow2_fra = listOf(
    RowLayout(1.0, Usage.KB_Division), RowLayout(1.0, Usage.KB_Bracket_Right), RowLayout(1.0, Usage.KB_Slash),
    RowLayout(0.5, Usage.Undefined), RowLayout(1.0, Usage.KB_Insert), RowLayout(1.0, Usage.KB_Home), RowLayout(1.0, Usage.KB_PageUp), RowLayout(0.5, Usage.Undefined),
    RowLayout(1.0, Usage.KP_7_and_Home), RowLayout(1.0, Usage.KP_8_and_UpArrow),
    RowLayout(1.0, Usage.KP_9_and_PageUp)
)

/**
 * SecRow2_fra with KB_Backspace in the KB_Insert slot.
 */
val SecRow2_fra_mac = listOf(
    RowLayout(1.0, Usage.KB_Division), RowLayout(1.0, Usage.KB_Bracket_Right), RowLayout(1.0, Usage.KB_Slash),
    RowLayout(0.5, Usage.Undefined), RowLayout(1.0, Usage.KB_Backspace), RowLayout(1.0, Usage.KB_Home), RowLayout(1.0, Usage.KB_PageUp), RowLayout(0.5, Usage.Undefined),
    RowLayout(1.0, Usage.KP_7_and_Home), RowLayout(1.0, Usage.KP_8_and_UpArrow),
    RowLayout(1.0, Usage.KP_9_and_PageUp)
)

/**
 * KB_GraveAccent takes a full unit in place of both 0.5 spacers of PrimRow1_us, so the letters
 * shift right by 0.5 while the row stays 11.
 */
val PrimRow1_rus = listOf(
    RowLayout(1.0, Usage.KB_GraveAccent), RowLayout(1.0, Usage.KB_Q), RowLayout(1.0, Usage.KB_W), RowLayout(1.0, Usage.KB_E), RowLayout(1.0, Usage.KB_R),
    RowLayout(1.0, Usage.KB_T), RowLayout(1.0, Usage.KB_Y), RowLayout(1.0, Usage.KB_U), RowLayout(1.0, Usage.KB_I), RowLayout(1.0, Usage.KB_O), RowLayout(1.0, Usage.KB_P)
)
/**
 * Tab 1.5 + nine letters + a 0.5 spacer = 11. KB_Semicolon is not here; PrimRow4_rus carries it
 * with both bracket keys and KB_Quotation.
 */
val PrimRow2_rus = listOf(
    RowLayout(1.5, Usage.KB_Tab), RowLayout(1.0, Usage.KB_A), RowLayout(1.0, Usage.KB_S), RowLayout(1.0, Usage.KB_D), RowLayout(1.0, Usage.KB_F),
    RowLayout(1.0, Usage.KB_G), RowLayout(1.0, Usage.KB_H), RowLayout(1.0, Usage.KB_J), RowLayout(1.0, Usage.KB_K), RowLayout(1.0, Usage.KB_L), RowLayout(0.5, Usage.Undefined)
)
/**
 * KB_Comma takes the slot that PrimRow3_us gives to KB_Quotation.
 */
val PrimRow3_rus = listOf(
    RowLayout(1.5, Usage.KB_CapsLock), RowLayout(1.0, Usage.KB_Z), RowLayout(1.0, Usage.KB_X), RowLayout(1.0, Usage.KB_C),
    RowLayout(1.0, Usage.KB_V), RowLayout(1.0, Usage.KB_B), RowLayout(1.0, Usage.KB_N), RowLayout(1.0, Usage.KB_M), RowLayout(1.0, Usage.KB_Comma), RowLayout(1.5, Usage.KB_Backspace)
)
/**
 * Same widths as PrimRow4_us; its five symbol keys are the two brackets, KB_Semicolon,
 * KB_Quotation and KB_Period.
 */
val PrimRow4_rus = listOf(
    RowLayout(2.5, Usage.KB_LeftShift), RowLayout(0.5, Usage.Undefined),
    RowLayout(1.0, Usage.KB_Bracket_Left), RowLayout(1.0, Usage.KB_Bracket_Right), RowLayout(1.0, Usage.KB_Semicolon),
    RowLayout(1.0, Usage.KB_Quotation), RowLayout(1.0, Usage.KB_Period),
    RowLayout(0.5, Usage.Undefined), RowLayout(2.5, Usage.KB_Return)
)

/**
 * KB_Minus and KB_Equal_and_Plus take the bracket slots of SecRow2_us, because both brackets sit
 * on PrimRow4_rus.
 */
val SecRow2_rus = listOf(
    RowLayout(1.0, Usage.KB_Minus), RowLayout(1.0, Usage.KB_Equal_and_Plus), RowLayout(1.5, Usage.Undefined),
    RowLayout(1.0, Usage.KB_Insert), RowLayout(1.0, Usage.KB_Home), RowLayout(1.0, Usage.KB_PageUp), RowLayout(0.5, Usage.Undefined),
    RowLayout(1.0, Usage.KP_7_and_Home), RowLayout(1.0, Usage.KP_8_and_UpArrow),
    RowLayout(1.0, Usage.KP_9_and_PageUp)
)

/**
 * SecRow2_rus with KB_Backspace in the KB_Insert slot.
 */
val SecRow2_rus_mac = listOf(
    RowLayout(1.0, Usage.KB_Minus), RowLayout(1.0, Usage.KB_Equal_and_Plus), RowLayout(1.5, Usage.Undefined),
    RowLayout(1.0, Usage.KB_Backspace), RowLayout(1.0, Usage.KB_Home), RowLayout(1.0, Usage.KB_PageUp), RowLayout(0.5, Usage.Undefined),
    RowLayout(1.0, Usage.KP_7_and_Home), RowLayout(1.0, Usage.KP_8_and_UpArrow),
    RowLayout(1.0, Usage.KP_9_and_PageUp)
)

/**
 * KB_Division and KB_Slash take the slots where SecRow3_us has KB_GraveAccent and KB_Slash.
 */
val SecRow3_rus = listOf(
    RowLayout(0.5, Usage.Undefined), RowLayout(1.0, Usage.KB_Division), RowLayout(1.0, Usage.KB_Slash), RowLayout(1.0, Usage.Undefined),
    RowLayout(1.0, Usage.KB_Delete), RowLayout(1.0, Usage.KB_End), RowLayout(1.0, Usage.KB_PageDown), RowLayout(0.5, Usage.Undefined),
    RowLayout(1.0, Usage.KP_4_and_LeftArrow), RowLayout(1.0, Usage.KP_5),
    RowLayout(1.0, Usage.KP_6_and_RightArrow)
)

/**
 * Each primary layout has six rows, and the three US ones differ only in their bottom row.
 */
val UsPrimWindows = listOf(PrimRow0_us, PrimRow1_us, PrimRow2_us, PrimRow3_us, PrimRow4_us, PrimRow5_us)
val UsPrimApple = listOf(PrimRow0_us, PrimRow1_us, PrimRow2_us, PrimRow3_us, PrimRow4_us, PrimRow5_mac)
val UsPrimAndroid = listOf(PrimRow0_us, PrimRow1_us, PrimRow2_us, PrimRow3_us, PrimRow4_us, PrimRow5_android)

/**
 * Each secondary layout has seven rows, ending with a SecRow6 list.
 */
val UsSecWindows = listOf(SecRow0_us, SecRow1_us, SecRow2_us, SecRow3_us, SecRow4_us, SecRow5_us, SecRow6_us)

val UsSecApple = listOf(SecRow0_us, SecRow1_mac, SecRow2_us_mac, SecRow3_us, SecRow4_us, SecRow5_mac, SecRow6_mac)
/**
 * Each Android secondary alias is the Windows list object itself, so for every style the Android
 * secondary pad has the Windows geometry.
 */
val UsSecAndroid = UsSecWindows

val UkPrimWindows = listOf(PrimRow0_us, PrimRow1_us, PrimRow2_us, PrimRow3_us, PrimRow4_us, PrimRow5_iso)
/**
 * The UK Apple and Android primary pads are the US lists themselves, so only the Windows UK
 * primary layout differs from US, through PrimRow5_iso.
 */
val UkPrimApple = UsPrimApple
val UkPrimAndroid = UsPrimAndroid

val UkSecWindows = listOf(SecRow0_us, SecRow1_us, SecRow2_uk, SecRow3_iso, SecRow4_us, SecRow5_iso, SecRow6_us)
val UkSecApple = listOf(SecRow0_us, SecRow1_mac, SecRow2_uk_mac, SecRow3_iso, SecRow4_us, SecRow5_mac, SecRow6_mac)
val UkSecAndroid = UkSecWindows

val GerPrimWindows = listOf(PrimRow0_us, PrimRow1_us, PrimRow2_us, PrimRow3_us, PrimRow4_ger, PrimRow5_iso)
val GerPrimApple = listOf(PrimRow0_us, PrimRow1_us, PrimRow2_us, PrimRow3_us, PrimRow4_ger, PrimRow5_mac)
val GerPrimAndroid = listOf(PrimRow0_us, PrimRow1_us, PrimRow2_us, PrimRow3_us, PrimRow4_ger, PrimRow5_android)

val GerSecWindows = listOf(SecRow0_us, SecRow1_us, SecRow2_ger, SecRow3_iso, SecRow4_us, SecRow5_iso, SecRow6_us)
val GerSecApple = listOf(SecRow0_us, SecRow1_mac, SecRow2_ger_mac, SecRow3_iso, SecRow4_us, SecRow5_mac, SecRow6_mac)
val GerSecAndroid = GerSecWindows

val FraPrimWindows = listOf(PrimRow0_us, PrimRow1_us, PrimRow2_fra, PrimRow3_fra, PrimRow4_fra, PrimRow5_iso)
val FraPrimApple = listOf(PrimRow0_us, PrimRow1_us, PrimRow2_fra, PrimRow3_fra, PrimRow4_fra, PrimRow5_mac)
val FraPrimAndroid = listOf(PrimRow0_us, PrimRow1_us, PrimRow2_fra, PrimRow3_fra, PrimRow4_fra, PrimRow5_android)

val FraSecWindows = listOf(SecRow0_us, SecRow1_us, SecRow2_fra, SecRow3_iso, SecRow4_us, SecRow5_iso, SecRow6_us)
val FraSecApple = listOf(SecRow0_us, SecRow1_mac, SecRow2_fra_mac, SecRow3_iso, SecRow4_us, SecRow5_mac, SecRow6_mac)
val FraSecAndroid = FraSecWindows

/**
 * The Russian Windows layout keeps PrimRow5_us rather than PrimRow5_iso.
 */
val RusPrimWindows = listOf(PrimRow0_us, PrimRow1_rus, PrimRow2_rus, PrimRow3_rus, PrimRow4_rus, PrimRow5_us)
val RusPrimApple = listOf(PrimRow0_us, PrimRow1_rus, PrimRow2_rus, PrimRow3_rus, PrimRow4_rus, PrimRow5_mac)
val RusPrimAndroid = listOf(PrimRow0_us, PrimRow1_rus, PrimRow2_rus, PrimRow3_rus, PrimRow4_rus, PrimRow5_android)

val RusSecWindows = listOf(SecRow0_us, SecRow1_us, SecRow2_rus, SecRow3_rus, SecRow4_us, SecRow5_us, SecRow6_us)
val RusSecApple = listOf(SecRow0_us, SecRow1_mac, SecRow2_rus_mac, SecRow3_rus, SecRow4_us, SecRow5_mac, SecRow6_mac)
val RusSecAndroid = RusSecWindows

/**
 * ShuangPin, Wubi, Cangjie, Zhuyin and Korean share the US lists, while UK, German, French and
 * Russian each have their own; the platform then picks the variant. Neither when has an else
 * branch, so a new LayoutStyle or PcType value will not compile until it is handled here.
 */
fun loadLayoutPrim(): List<List<RowLayout>> {
    val ls = GlobalSetting.layoutStyle
    return when(ls) {
        LayoutStyle.US, LayoutStyle.ShuangPin, LayoutStyle.Wubi, LayoutStyle.Cangjie, LayoutStyle.Zhuyin, LayoutStyle.Korean ->
            when(GlobalSetting.pcType) {
                PcType.Windows -> UsPrimWindows
                PcType.Apple -> UsPrimApple
                PcType.Android -> UsPrimAndroid
            }
        LayoutStyle.UK ->
            when(GlobalSetting.pcType) {
                PcType.Windows -> UkPrimWindows
                PcType.Apple -> UkPrimApple
                PcType.Android -> UkPrimAndroid
            }
        LayoutStyle.German ->
            when(GlobalSetting.pcType) {
                PcType.Windows -> GerPrimWindows
                PcType.Apple -> GerPrimApple
                PcType.Android -> GerPrimAndroid
            }
        LayoutStyle.French ->
            when(GlobalSetting.pcType) {
                PcType.Windows -> FraPrimWindows
                PcType.Apple -> FraPrimApple
                PcType.Android -> FraPrimAndroid
            }
        LayoutStyle.Russian ->
            when(GlobalSetting.pcType) {
                PcType.Windows -> RusPrimWindows
                PcType.Apple -> RusPrimApple
                PcType.Android -> RusPrimAndroid
            }
    }
}

/**
 * Uses the same style grouping as loadLayoutPrim over the secondary lists. For every style, the
 * Android branch returns the Windows list object.
 */
fun loadLayoutSec(): List<List<RowLayout>> {
    val ls = GlobalSetting.layoutStyle
    return when(ls) {
        LayoutStyle.US, LayoutStyle.ShuangPin, LayoutStyle.Wubi, LayoutStyle.Cangjie, LayoutStyle.Zhuyin, LayoutStyle.Korean ->
            when(GlobalSetting.pcType) {
                PcType.Windows -> UsSecWindows
                PcType.Apple -> UsSecApple
                PcType.Android -> UsSecAndroid
            }
        LayoutStyle.UK ->
            when(GlobalSetting.pcType) {
                PcType.Windows -> UkSecWindows
                PcType.Apple -> UkSecApple
                PcType.Android -> UkSecAndroid
            }
        LayoutStyle.German ->
            when(GlobalSetting.pcType) {
                PcType.Windows -> GerSecWindows
                PcType.Apple -> GerSecApple
                PcType.Android -> GerSecAndroid
            }
        LayoutStyle.French ->
            when(GlobalSetting.pcType) {
                PcType.Windows -> FraSecWindows
                PcType.Apple -> FraSecApple
                PcType.Android -> FraSecAndroid
            }
        LayoutStyle.Russian ->
            when(GlobalSetting.pcType) {
                PcType.Windows -> RusSecWindows
                PcType.Apple -> RusSecApple
                PcType.Android -> RusSecAndroid
            }
    }
}
