package com.velvilio.emulkeyboard.ui

import com.velvilio.emulkeyboard.keypara.KeyboardLanguage

/**
 * The first keyboard's layouts (KeyboardStyle, ui/KeyBoard): the name shown in the layout menu and
 * the key legends the layout takes. The menu gives the layouts no picture (imageRes 0).
 */
enum class KBSYTLE(val str: String, val lang: KeyboardLanguage, val imageRes: Int = 0) {
    US("US", KeyboardLanguage.US),
    COLEMAK("Colemak", KeyboardLanguage.US),
    DVORAK("Dvorak", KeyboardLanguage.US),
    UK("UK", KeyboardLanguage.UK),
    GER("German", KeyboardLanguage.GER),
    FRA("French", KeyboardLanguage.FRA)
}
