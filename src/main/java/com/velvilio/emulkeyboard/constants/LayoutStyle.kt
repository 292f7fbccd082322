package com.velvilio.emulkeyboard.constants

/**
 * Key Layout Style.
 */
enum class LayoutStyle {
    /**
     * Declaration order fixes ordinal() and values() order.
     */
    US, COLEMAK, DVORAK;
}
