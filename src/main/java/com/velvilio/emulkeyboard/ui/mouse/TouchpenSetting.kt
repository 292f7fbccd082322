/*
 * Gives TouchPen the pad layout and the tip and barrel button views.
 */
package com.velvilio.emulkeyboard.ui.mouse

import android.view.View
import android.view.ViewGroup

interface TouchpenSetting{
    fun getPadLayout():ViewGroup
    fun getTipButton(): View
    fun getBarrelButton(): View
}
