package com.velvilio.emulkeyboard.ui.keyboard

import com.velvilio.emulkeyboard.R

/**
 * Key backgrounds used by KeyUi. RoundStretch replaces Round when stretching is enabled.
 */
val ButtonRes_Square = R.drawable.key_white
val ButtonRes_Round = R.drawable.keyround_white
val  ButtonRes_RoundStretch = R.drawable.key_whiteround
