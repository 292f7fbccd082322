/*
 * Holds one row's id, optional name and icon; iconRes 0 means none.
 */
package com.velvilio.emulkeyboard.ui.launch

data class LaunchItem(
	val usageid: Int = 0,
	var usagename: String? = null,
	var iconRes: Int = 0
)
