/*
 * Holds the stored keyboard settings. init overwrites both constructor values with KB_STYLE
 * (default US) and KB_FORMAC (default false).
 */
package com.velvilio.emulkeyboard.ui

import com.velvilio.emulkeyboard.utils.Prefiles

data class KeyboardStyle (
    var isMac : Boolean = false,
    var style : KBSYTLE = KBSYTLE.US)
{
    init {
        val curSytyle = Prefiles.getString("KB_STYLE", "US")
        style = if(curSytyle != null) java.lang.Enum.valueOf(KBSYTLE::class.java,curSytyle) else KBSYTLE.US
        isMac  = Prefiles.getBoolean("KB_FORMAC", false)
    }
}
