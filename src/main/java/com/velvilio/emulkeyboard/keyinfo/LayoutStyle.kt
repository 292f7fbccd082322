/*
 * Lists the selectable layout styles, each with its display label in str. getKeyInfoList maps a
 * style and a PcType to an ordered list of key info tables. Every branch ends with keyInfoUs, and
 * tables such as keyInfoUsApple or keyInfoUsAndroid come before it. The when expressions have no
 * else branch, so a new style or platform must be added to getKeyInfoList before the code
 * compiles.
 */
package com.velvilio.emulkeyboard.keyinfo

enum class LayoutStyle(val str: String) {
    US("English(US/Ansi)"),
    ShuangPin("双拼提示"),
    Wubi("五笔提示"),
    Cangjie("倉頡提示"),
    Zhuyin("注音提示"),
    Korean("한국어"),
    UK("English(UK)"),
    German("Deutsch"),
    French("Français"),
    Russian("Русский");

    /**
     * US on Windows yields a single table. On Android, ShuangPin, Wubi, Cangjie, Zhuyin and Korean
     * put the style table before keyInfoUsAndroid, while UK, German, French and Russian put
     * keyInfoUsAndroid first. Cangjie and Zhuyin use the same table on Apple as elsewhere. Korean
     * on Apple lists both keyInfoKoreanApple and keyInfoKorean.
     */
    fun getKeyInfoList(pctype: PcType): List<List<KeyInfo>> {
        return when (this) {
            LayoutStyle.US ->
                when (pctype) {
                    PcType.Windows -> listOf(keyInfoUs)
                    PcType.Apple   -> listOf(keyInfoUsApple, keyInfoUs)
                    PcType.Android -> listOf(keyInfoUsAndroid, keyInfoUs)
                }
            LayoutStyle.ShuangPin ->
                when (pctype) {
                    PcType.Windows -> listOf(keyInfoShuangPin, keyInfoUs)
                    PcType.Apple   -> listOf(keyInfoShuangPinApple, keyInfoUsApple, keyInfoUs)
                    PcType.Android -> listOf(keyInfoShuangPin, keyInfoUsAndroid, keyInfoUs)
                }
            LayoutStyle.Wubi ->
                when (pctype) {
                    PcType.Windows -> listOf(keyInfoWubi, keyInfoUs)
                    PcType.Apple   -> listOf(keyInfoWubiApple, keyInfoUsApple, keyInfoUs)
                    PcType.Android -> listOf(keyInfoWubi, keyInfoUsAndroid, keyInfoUs)
                }
            LayoutStyle.Cangjie ->
                when (pctype) {
                    PcType.Windows -> listOf(keyInfoCangjie, keyInfoUs)
                    PcType.Apple   -> listOf(keyInfoCangjie, keyInfoUsApple, keyInfoUs)
                    PcType.Android -> listOf(keyInfoCangjie, keyInfoUsAndroid, keyInfoUs)
                }
            LayoutStyle.Zhuyin ->
                when (pctype) {
                    PcType.Windows -> listOf(keyInfoZhuyin, keyInfoUs)
                    PcType.Apple   -> listOf(keyInfoZhuyin, keyInfoUsApple, keyInfoUs)
                    PcType.Android -> listOf(keyInfoZhuyin, keyInfoUsAndroid, keyInfoUs)
                }
            LayoutStyle.Korean ->
                when (pctype) {
                    PcType.Windows -> listOf(keyInfoKorean, keyInfoUs)
                    PcType.Apple   -> listOf(keyInfoKoreanApple, keyInfoKorean, keyInfoUsApple, keyInfoUs)
                    PcType.Android -> listOf(keyInfoKorean, keyInfoUsAndroid, keyInfoUs)
                }
            LayoutStyle.UK ->
                when (pctype) {
                    PcType.Windows -> listOf(keyInfoUK, keyInfoUs)
                    PcType.Apple   -> listOf(keyInfoUKApple, keyInfoUsApple, keyInfoUK, keyInfoUs)
                    PcType.Android -> listOf(keyInfoUsAndroid, keyInfoUK, keyInfoUs)
                }
            LayoutStyle.German ->
                when (pctype) {
                    PcType.Windows -> listOf(keyInfoGer, keyInfoUs)
                    PcType.Apple   -> listOf(keyInfoGerApple, keyInfoUsApple, keyInfoGer, keyInfoUs)
                    PcType.Android -> listOf(keyInfoUsAndroid, keyInfoGer, keyInfoUs)
                }
            LayoutStyle.French ->
                when (pctype) {
                    PcType.Windows -> listOf(keyInfoFra, keyInfoUs)
                    PcType.Apple   -> listOf(keyInfoFraApple, keyInfoUsApple, keyInfoFra, keyInfoUs)
                    PcType.Android -> listOf(keyInfoUsAndroid, keyInfoFra, keyInfoUs)
                }
            LayoutStyle.Russian ->
                when (pctype) {
                    PcType.Windows -> listOf(keyInfoRus, keyInfoUs)
                    PcType.Apple   -> listOf(keyInfoRusApple, keyInfoUsApple, keyInfoRus, keyInfoUs)
                    PcType.Android -> listOf(keyInfoUsAndroid, keyInfoRus, keyInfoUs)
                }
        }
    }
}
