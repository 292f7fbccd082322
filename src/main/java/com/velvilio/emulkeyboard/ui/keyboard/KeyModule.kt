/*
 * Describes one key by its flags, size and optional usage, and rewrites that usage for the target
 * platform through the two lookup maps.
 */
package com.velvilio.emulkeyboard.ui.keyboard

import com.velvilio.emulkeyboard.constants.PcType
import com.velvilio.emulkeyboard.hid.NewUsage

data class KeyModule(
    val func: KeyFunction,
    val size: KeySize,
    val keyUsage: NewUsage? = null,
    val vertical: Boolean = false
) {
    /**
     * usage 資料內容
     * 調整匹對 PC 類型
     */
    fun usageModifyType(type: PcType): NewUsage? {
        // Android swaps only the two GUI usages, and Win or any other type returns keyUsage as is.
        // A null keyUsage, as on gap entries, finds no map entry and comes back null.
        val usage = when (type) {
            PcType.Mac -> usagePctoMac[keyUsage] ?: keyUsage   // 如果 keyUsage 内容是一般按鍵，會找到對應 Mac 的 keyUsage
            PcType.Android -> usagePctoAndroid[keyUsage] ?: keyUsage
            else -> keyUsage
        }
        return usage
    }
}
