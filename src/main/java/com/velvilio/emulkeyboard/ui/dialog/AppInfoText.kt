package com.velvilio.emulkeyboard.ui.dialog

/**
 * One info dialog row; the adapter matches its title to choose row behaviour.
 */
data class AppInfoText(
    var title: String = "Title",
    var text: String = "Information"
)
