/*
 * Key-type flags that decide which filtered lists a button joins and which status updates it
 * receives.
 */
package com.velvilio.emulkeyboard.keyinfo

data class KeyType(
        val type: Int,
        var controlKey: Boolean = false,
        var holdKey : Boolean = false,
        var ledEnable : Boolean = false,
        var shiftEnable : Boolean = false,
        var capsKey: Boolean = false,
        var numKey: Boolean = false,
        var altGrEnable: Boolean = false,
)
