/*
 * One titled text entry for the info dialog, Serializable so lists fit in a Bundle.
 */
package com.velvilio.emulkeyboard.ui.dialog

import java.io.Serializable

data class AppInfoText(
    var title: String = "Title",
    var text: String = "Information"
) : Serializable
