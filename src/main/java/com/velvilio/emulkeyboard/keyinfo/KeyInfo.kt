/*
 * Describes one key: its usage, its type, and optional output strings per modifier layer.
 */
package com.velvilio.emulkeyboard.keyinfo

data class KeyInfo(
	val usage: Usage,
	val keytype: KeyType,
	val primary: String? = null,
	val secondary: String? = null,
	val altgr: String? = null,
	val shiftaltgr: String? = null,
	var res: Int = 0,
	var notes: String? = null
)
