/*
 * Serializable title and text pair, with placeholder defaults for both.
 */
package com.velvilio.emulkeyboard.ui

import java.io.Serializable

data class AppInfo(var title: String = "Title", var text: String = "Information") : Serializable
