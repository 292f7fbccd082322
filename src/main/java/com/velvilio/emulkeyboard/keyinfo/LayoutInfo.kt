package com.velvilio.emulkeyboard.keyinfo

import com.velvilio.emulkeyboard.GlobalSetting

object LayoutInfo {
    /**
     * Only PRIMARY, SECONDARY, EXP, KEYBOARD and KEYPAD have layouts. Any other pad type gives
     * null. The result is read from GlobalSetting on each call, so it follows the current
     * settings.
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
     * This when is exhaustive with no else. A new LayoutStyle will not compile until it is given a
     * board here. Only UK, German and French use the Eur boards.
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
     * The keypad depends only on the host type and ignores layoutStyle.
     */
    private fun loadLayoutLsKeypad() = when (GlobalSetting.pcType) {
        PcType.Windows -> kpUsWindows
        PcType.Apple   -> kpUsApple
        PcType.Android -> kpUsAndroid
    }

    private fun loadLayoutExp(): List<List<RowLayout>> {
        return when (GlobalSetting.pcType) {
            PcType.Windows -> expWindows
            PcType.Apple   -> expApple
            PcType.Android -> expAndroid
        }
    }
}
