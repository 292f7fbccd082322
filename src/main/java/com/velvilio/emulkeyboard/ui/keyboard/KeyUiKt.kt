/*
 * Background drawable ids used by KeyUi, where RoundStretch replaces Round when stretching is
 * enabled.
 */
package com.velvilio.emulkeyboard.ui.keyboard

import com.velvilio.emulkeyboard.R

val buttonRes_Square = R.drawable.key_white
val buttonRes_Round = R.drawable.keyround_white
val  buttonRes_RoundStretch = R.drawable.key_whiteround
