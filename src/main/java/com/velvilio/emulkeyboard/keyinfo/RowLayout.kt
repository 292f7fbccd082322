/*
 * One slot in a row: width in units, plus its usage.
 */
package com.velvilio.emulkeyboard.keyinfo

data class RowLayout(val width: Double, val usage: Usage)
