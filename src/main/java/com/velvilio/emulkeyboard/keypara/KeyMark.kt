package com.velvilio.emulkeyboard.keypara

import com.velvilio.emulkeyboard.hid.HidUsage

/**
 * What a key shows for one usage: its unshifted and shifted text, the text on Apple hosts, a
 * short icon word and an icon drawable. KeyPara draws imageRes, which is the icon drawable.
 */
data class KeyMark(
        val hidUsage: HidUsage,
        val textWin: List<String>? = null,
        val textIOS: String? = null,
        val customIcon: String? = null,
        val customIconSrc: Int? = null,
        val imageRes: Int? = customIconSrc
)
