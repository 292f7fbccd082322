/*
 * Binds each keyboard language to the KeyMark list KeyPara searches.
 */
package com.velvilio.emulkeyboard.keypara

enum class KeyboardLanguage(val list: List<KeyMark>) {
    US(KeyLanguage.US),
    UK(KeyLanguage.UK),
    GER(KeyLanguage.GER),
    FRA(KeyLanguage.FRA)
}
