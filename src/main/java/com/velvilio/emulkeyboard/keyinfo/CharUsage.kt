/*
 * Holds a key usage and whether Shift or AltGr is held.
 */
package com.velvilio.emulkeyboard.keyinfo

data class CharUsage (val usage :Usage, var isShift:Boolean = false, var isAltGr :Boolean = false)
